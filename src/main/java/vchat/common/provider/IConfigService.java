/*
 * ARouter provider contract with one call, startService, given a Context.
 */
package vchat.common.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IConfigService extends IProvider {

    void startService(Context context);

}

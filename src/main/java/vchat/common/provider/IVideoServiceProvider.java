/*
 * ARouter provider contract with one boolean query, getCallStatus.
 */
package vchat.common.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IVideoServiceProvider extends IProvider {
    boolean getCallStatus();
}

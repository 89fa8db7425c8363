/*
 * Registers the shared beauty preview screen under this routing path, adding nothing.
 */
package vchat.account.login.view

import com.alibaba.android.arouter.facade.annotation.Route

import vchat.common.beauty.BeautyPreviewActivity

@Route(path = "/common/beauty/preview")
class MineBeautyPreviewActivity : BeautyPreviewActivity() {

}

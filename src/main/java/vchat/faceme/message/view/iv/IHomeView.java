package vchat.faceme.message.view.iv;

import com.brinotia.deercommon.basemvp.IBaseView;

/**
 * View of HomePresenterImpl; the presenter asks nothing of it beyond its context.
 */
public interface IHomeView extends IBaseView {
}

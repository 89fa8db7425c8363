package vchat.square.contract;

import vchat.common.mvp.ForegroundPresenter;
import vchat.common.mvp.ForegroundView;
import vchat.square.model.DynamicContent;
import vchat.square.model.DynamicContentData;

public interface ContentListContract {

    public interface View extends ForegroundView {

        /**
         * 展示列表数据
         *
         * @param datas  数据
         * @param reload 重新加载
         */
        void showContentList(DynamicContentData datas, boolean reload);

        /**
         * 数据加载错误
         *
         * @param code 错误编码
         * @param msg  提示信息
         */
        void showLoadError(int code, String msg);

        /**
         * Outcome of a praise request for the item at position.
         */
        void onPraiseResult(int position, long id, long userId, boolean isPraise);

        /**
         * Outcome of a delete request; msg explains a failure.
         */
        void onDeleteResult(DynamicContent content, int position, boolean isSuccess, String msg);

    }

    /**
     * 列表基类
     */
    public abstract class Presenter extends ForegroundPresenter<View> {
    }
}

/*
 * Declares the contract for one sticker catalog page: the presenter requests stickers by catalog
 * and page and applies the result, and the view toggles an empty state.
 */
package vchat.faceme.message.presenter;

import vchat.faceme.message.model.MemeCatalogItemBean;

public interface MemeStickerItemContract {
    interface Presenter {
        void initView(String type);

        /**
         * pageNumber picks which page of the catalog is requested.
         */
        void setStickerRequest(MemeCatalogItemBean.Catalog catalog, int pageNumber);

        void setStickerData(MemeCatalogItemBean beans);

        void onDestroy();
    }

    interface View {
        void hideOrShowEmptyView(boolean isShow);

    }
}

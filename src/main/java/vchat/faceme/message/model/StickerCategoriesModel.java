/*
 * ViewModel that loads emoji sticker categories once and exposes them with the selected index as
 * LiveData. fetchIfNull starts a background request only when no request is running and no list is
 * loaded yet. The result sets the index back to 0, posts the list and clears the fetching flag,
 * and an error only clears the flag. The list therefore stays null after a failure, and a later
 * fetchIfNull call retries.
 */
package vchat.faceme.message.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.annotations.SerializedName;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.rxtools.RxTools;

import java.util.ArrayList;
import java.util.List;

public class StickerCategoriesModel extends ViewModel {

    /**
     * Starts at 0 and is reset to 0 on each successful load, so index 0 refers to the first
     * category of the new list.
     */
    private MutableLiveData<Integer> curIndex = new MutableLiveData<Integer>(0);
    private MutableLiveData<List<StickerCategoryItem>> dataList = new MutableLiveData<>();
    /**
     * Guards against duplicate requests while one is running; it is cleared on both success and
     * error.
     */
    private MutableLiveData<Boolean> fetching = new MutableLiveData<>(false);

    public void fetchIfNull() {
        // Both the null check and the true check are needed because getValue returns a boxed
        // Boolean.
        if (this.fetching.getValue() != null && fetching.getValue()) {
            return;
        }
        // Once a list has been posted, further calls do nothing, so the data is fetched at most
        // once per successful load.
        if (this.dataList.getValue() != null) {
            return;
        }
        // postValue is asynchronous, so the flag is not necessarily set by the time this method
        // returns.
        this.fetching.postValue(true);
        RxTools.executeOnDefaultPool(new RxTools.AbsThreadCallBack<Res>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only the flag is reset, leaving dataList null so that fetchIfNull can run again.
                fetching.postValue(false);
            }

            @Override
            public void onDone(Res stickerCategoryRes) {
                // Uses setValue, which needs the main thread, while the other updates use
                // postValue.
                curIndex.setValue(0);
                dataList.postValue(stickerCategoryRes.catalogs);
                fetching.postValue(false);
            }

            @Override
            public Res onExecute(Object param) {
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/matche/common/commonApi/GetEmojiStickerCate");
                // Runs on the default pool via RxTools and parses the response into the private
                // Res wrapper.
                return builder.buildSync(Res.class).getMethod();
            }
        });
    }

    /**
     * Returns the mutable instance so callers can write the selected index directly.
     */
    public MutableLiveData<Integer> getCurIndex() {
        return this.curIndex;
    }

    /**
     * Exposed as read-only LiveData, so only this ViewModel can change the list.
     */
    public LiveData<List<StickerCategoryItem>> getDataList() {
        return this.dataList;
    }

    /**
     * Used only to unwrap cate_list; the empty default keeps catalogs non-null when the field is
     * absent.
     */
    private static class Res {
        @SerializedName("cate_list")
        List<StickerCategoryItem> catalogs = new ArrayList<>();
    }


    /**
     * Fields are private and set by Gson from id, icon and icon_selected, and only getters are
     * exposed.
     */
    public static class StickerCategoryItem {
        @SerializedName("id")
        private int id;
        @SerializedName("icon")
        private String icon;
        @SerializedName("icon_selected")
        private String icon_selected;

        public String getIcon() {
            return this.icon;
        }

        public String getIcon_selected() {
            return this.icon_selected;
        }

        public int getId() {
            return this.id;
        }
    }
}

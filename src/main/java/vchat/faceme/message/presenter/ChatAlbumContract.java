/*
 * Album picker contract: the view receives an adapter, the selected count and the items to send,
 * while the presenter loads local media and starts sending.
 */
package vchat.faceme.message.presenter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vchat.faceme.message.model.AlbumBean;

public interface ChatAlbumContract {
    interface View{
        void setAdapter(RecyclerView.Adapter adapter);

        void refreshNum(int selectSize);

        void sendPicture(List<AlbumBean> data);
    }

    interface Presenter{
        void sycLocalPictures(boolean isOnlyVideo);

        void sendPicture();
    }
}

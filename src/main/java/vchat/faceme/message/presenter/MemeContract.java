/*
 * Declares the contract for the meme panel: the presenter sets up content in a child fragment
 * manager for a type and handles bottom item clicks.
 */
package vchat.faceme.message.presenter;

import androidx.fragment.app.FragmentManager;

public interface MemeContract {

    interface Presenter {
        void initMeme(FragmentManager childFragmentManager, String type);

        void handleOnBottomItemClick(android.view.View v);

        void onDestroy();
    }

    interface View {
    }
}

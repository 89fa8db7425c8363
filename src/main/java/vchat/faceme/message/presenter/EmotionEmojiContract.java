/*
 * Contract for the emoji panel: the presenter loads a list of typed Items and tells the view
 * whether the edit box is empty, alongside the exec start and end callbacks.
 */
package vchat.faceme.message.presenter;

import java.util.List;

import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.ForegroundPresenter;
import vchat.common.mvp.ForegroundView;

public interface EmotionEmojiContract {
    /**
     * Pairs a type code (file, history or description) with the text to display.
     */
    public static class Item {
        public static int TYPE_FILE = 0;
        public static int TYPE_HISTORY = 1;
        public static int TYPE_DES = 2;

        private int type;

        public int getType() {
            return type;
        }

        public CharSequence getValue() {
            return value;
        }

        private CharSequence value;

        public Item(int type, CharSequence value) {
            this.type = type;
            this.value = value;
        }
    }

    interface View extends ForegroundView {

        void onLoadEmoji(List<Item> list);


        @Override
        void onExecStart(ExecPresenter.Exec<?> task);

        @Override
        void onExecEnd(ExecPresenter.Exec<?> task);

        /**
         * Receives true when the conversation input is reported as empty.
         */
        void onEditEmpty(boolean empty);
    }

    abstract class Presenter extends ForegroundPresenter<View> {
        public abstract void loadEmojis();
    }
}

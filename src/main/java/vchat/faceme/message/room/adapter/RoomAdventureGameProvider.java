/*
 * Renders an adventure-game announcement row: the creator's round avatar, a two-colour line naming
 * the creator and the game, and a comma-separated list of players who answered. Rows whose message
 * carries no Adventure are returned from before any view is touched.
 */
package vchat.faceme.message.room.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.kevin.core.app.KlCore;
import com.kevin.core.imageloader.FaceImageView;

import java.util.List;

import vchat.common.greendao.user.UserBase;
import vchat.common.im.bean.RoomMessage;
import vchat.common.voice.Adventure;
import vchat.common.voice.AdventurePlayer;
import vchat.faceme.message.R;

public class RoomAdventureGameProvider extends BaseItemProvider<RoomMessage, BaseViewHolder> {
    @Override
    public int layout() {
        return R.layout.item_roomadventure;
    }

    @Override
    public void convert(BaseViewHolder helper, RoomMessage item, int position) {
        Adventure adventure = item.getAdventure();
        if (adventure == null) {
            return;
        }
        AppCompatTextView tvGame = helper.getView(R.id.adventure_content);
        FaceImageView userIcon = helper.getView(R.id.user_avatar);
        AppCompatTextView tvAnswer = helper.getView(R.id.adventure_answers);
        UserBase creatorInfo = adventure.getCreator();
        userIcon.setAsCircle();
        userIcon.setPlaceholderRes(R.drawable.default_avatar);
        // A missing creator gives a null URL rather than skipping the call.
        userIcon.setImageUrl(creatorInfo != null ? creatorInfo.getThumbnailAvatar() : null);
        StringBuilder sbAnswers = new StringBuilder();
        List<AdventurePlayer> answers = adventure.getAnswers();
        String started = KlCore.getApplicationContext().getString(R.string.common_text_started);
        String gameName = " " + KlCore.getApplicationContext().getString(R.string.adventure_game_name);
        if (answers != null) {
            int i = 0;
            // Builds "@A,@B,@C". The counter i tracks position so that a comma follows every name
            // except the last. A null answers list leaves the text empty.
            for (AdventurePlayer player : answers) {
                sbAnswers.append("@").append(player.getUser().getNickname());
                if (i != answers.size() - 1) {
                    sbAnswers.append(",");
                }
                i++;
            }
        }
        String name = creatorInfo != null ? creatorInfo.getNickname() : " ";
        String first = name + " " + started;
        SpannableString str = new SpannableString(first + gameName);
        str.setSpan(new ForegroundColorSpan(0xffffffff), 0, first.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Example: name "Ann" and started "started" give first "Ann started" (11 chars). A
        // gameName of " Game" (5 chars) makes the whole text 16 chars, so chars 0-10 are white and
        // 12-15 yellow, leaving the separating space at 11 uncoloured.
        str.setSpan(new ForegroundColorSpan(0xffffc300), first.length() + 1, first.length() + gameName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGame.setText(str);
        tvAnswer.setText(sbAnswers);
    }

    @Override
    public int viewType() {
        return RoomAdapter.ADVENTURE_MSG;
    }
}

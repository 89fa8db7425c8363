/*
 * Extends the shared emotion provider contract with operations used inside the message module.
 * These cover counting, querying, recording and removing emoji history, sticker history and
 * sticker favorites. They also turn a meme tool into a sticker item and send key codes, emoji text
 * or stickers to the input keyboard.
 */
package vchat.faceme.message.provider.emotion;

import android.content.Context;

import java.util.List;

import vchat.common.provider.emotion.IEmotionProvider;
import vchat.faceme.message.model.MemeItemBean;

public interface EmotionInternalProviderImp extends IEmotionProvider {


    StickerItem fromTools(MemeItemBean.Tool tool);


    long getEmojiHistoryCount();


    long getStickerFavoriteCount();


    long getStickerHistoryCount();


    @Override
    void init(Context context);


    void insertOrUpdateEmojiHistory(String emoji);


    void insertOrUpdateFavorite(StickerNativeItem itemVo);


    void insertOrUpdateHistory(StickerNativeItem itemVo);


    List<String> queryEmojiHistory();


    List<StickerNativeItem> queryStickerFavorite();


    List<StickerNativeItem> queryStickerHistory();


    boolean removeFavorite(String url);


    boolean removeHistory(String PicUrl);


    @Override
    void sendToKeyBoard(int keyCode);


    @Override
    void sendToKeyBoard(CharSequence emojiStr);


    void sendToKeyBoard(int width, StickerNativeItem itemVo);


    void sendToKeyBoard(StickerItem itemVo);
}

/*
 * Converts media message payloads between a file on disk and a Base64 string, for handlers built
 * on the Rong message handler. encodeMessage reads the bytes behind the content's uri, stores them
 * as Base64 and keeps a copy at the given path. decodeMessage goes the other way: it writes the
 * Base64 bytes to that path when no file exists there yet, then points the uri at the file.
 * getPath builds such a path inside the thumbnail directory from the message's identity, and
 * saveFile does the write. A content with a nonzero fakeId skips both conversions.
 */
package vchat.common.greendao.im.base;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import io.rong.common.FileUtils;
import io.rong.common.RLog;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.MessageHandler;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import vchat.common.util.SavePathUtils;

public abstract class BaseMessageHandler<T extends MessageContent> extends MessageHandler<T> {
  public BaseMessageHandler(Context context) {
    super(context);
  }

  protected static String getPath(Message message, String name) {
    String str = SavePathUtils.getThumbDir();
    // The id and sent time are both numbers, so Java adds them before the name is concatenated.
    // For example, id 5, time 1000 and name "a.amr" give "1005a.amr".
    name = message.getMessageId() + message.getSentTime() + name;
    return str + "/" + name;
  }

  protected static File saveFile(byte[] data, String path) throws IOException {
    File file = new File(path);
    // Opening a FileOutputStream creates the file or truncates an existing one, so a second save
    // to the same path replaces its contents.
    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
    bufferedOutputStream.write(data);
    bufferedOutputStream.flush();
    bufferedOutputStream.close();
    return file;
  }

  public void decodeMessage(MessageContent content, String path) {
    BaseMediaMessageBean baseMediaMessageBean = (BaseMediaMessageBean)content;
    // Locally created messages keep pointing at their local file
    if (baseMediaMessageBean.fakeId != 0L) {
      if (baseMediaMessageBean.getLocalPath() != null)
        baseMediaMessageBean.uri = baseMediaMessageBean.getLocalPath();
      return;
    }
    File file = new File(path);
    // Decoding is skipped when a file already exists at path, so a message decoded twice reuses
    // the first copy.
    if (!TextUtils.isEmpty(((BaseMediaMessageBean)content).base64) && !file.exists())
      try {
        file = saveFile(Base64.decode(baseMediaMessageBean.base64, Base64.NO_WRAP), path);
      } catch (IllegalArgumentException illegalArgumentException) {
        RLog.e("ImVoiceHandler", "afterDecodeMessage Not Base64 Content!");
        RLog.e("ImVoiceHandler", "IllegalArgumentException ", illegalArgumentException);
      } catch (IOException ioException) {
        RLog.e("ImVoiceHandler", "IOException ", ioException);
      }
    baseMediaMessageBean.uri = Uri.fromFile(file);
    // The string is dropped once the payload lives on disk; from here on the uri carries the
    // content.
    baseMediaMessageBean.base64 = null;
  }

  public void encodeMessage(Message message, String path) {
    BaseMediaMessageBean baseMediaMessageBean = (BaseMediaMessageBean)message.getContent();
    if (baseMediaMessageBean.fakeId != 0L)
      return;
    byte[] arrayOfByte = FileUtils.getByteFromUri(baseMediaMessageBean.uri);
    File file = null;
    try {
      // The payload has no line breaks.
      baseMediaMessageBean.base64 = Base64.encodeToString(arrayOfByte, Base64.NO_WRAP);
      // No copy is written when the uri already points at the target path, which would otherwise
      // rewrite the file onto itself.
      if (!baseMediaMessageBean.uri.getPath().equals(path))
        file = saveFile(arrayOfByte, path);
    } catch (IllegalArgumentException illegalArgumentException) {
      RLog.e("ImMessageHandler", "beforeEncodeMessage Not Base64 Content!");
      RLog.e("ImMessageHandler", "IllegalArgumentException ", illegalArgumentException);
    } catch (IOException ioException) {
      RLog.e("ImMessageHandler", "IOException ", ioException);
    }
    if (file != null && file.exists())
      baseMediaMessageBean.uri = Uri.fromFile(file);
  }
}

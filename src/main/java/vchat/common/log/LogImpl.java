/*
 * Turns queued LogEvent objects into JSON lines and appends them to a log file. The constructor
 * registers the instance with the LogUpload singleton both as its log implementation and as its
 * uploader. upload hands the queue to saveEvents. On an IO thread, saveEvents wraps each event
 * with a timestamp and status, serializes it with Gson and appends it to filePath. Completion
 * arrives on the Android main thread, where the queue is cleared and the ISave callback runs.
 */
package vchat.common.log;

import com.kevin.core.utils.GsonUtil;
import com.kevin.core.utils.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import vchat.common.log.bean.LogContent;
import vchat.common.log.bean.LogEvent;
import vchat.common.log.bean.LogInfo;
import vchat.common.log.upload.IUpload;
import vchat.common.log.upload.LogUpload;

public class LogImpl implements IUpload {
  LogDelegate delegate;
  String filePath = "";
  /**
   * Gates saveEvents: while false, nothing is written and the ISave callback is not invoked.
   */
  boolean enabled = false;
  /**
   * A Vector, so each call on it is synchronized between the caller and the IO worker.
   */
  Vector<LogEvent> events;

  public LogImpl() {
    events = new Vector<>();
    LogUpload.getInstance().setLogImpl(this);
    LogUpload.getInstance().setUploader(this);
  }

  private String formatEvent(LogEvent event) {
    LogContent logContent = new LogContent();
    LogInfo logInfo = new LogInfo();
    logInfo.setStatus("正常");
    logInfo.setTime(getCurrentTime());
    logInfo.setEvent(event);
    logContent.setInfo(logInfo);
    // Each link may be null, so app, device and user info are attached only when a builder with an
    // IInfo is present.
    if (delegate != null && delegate.builder != null && delegate.builder.info != null) {
      logContent.setAppInfo(delegate.builder.info.getAppInfo());
      logContent.setDeviceInfo(delegate.builder.info.getDeviceInfo());
      logContent.setUserInfo(delegate.builder.info.getUserInfo());
    }
    String json = GsonUtil.toJson(logContent);
    LogUtil.log("log content:" + json);
    return json;
  }

  public static String getCurrentTime() {
    Date date = new Date();
    // A new formatter per call, since SimpleDateFormat is not thread-safe and this runs on IO
    // worker threads.
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    return dateFormat.format(date);
  }

  public String getFilePath() {
    return filePath;
  }

  public void saveEvents(Vector<LogEvent> events, final ISave onSave) {
    if (!enabled) {
      return;
    }
    // A null or empty list completes at once on the caller's thread without touching the file.
    if (events == null || events.size() <= 0) {
      if (onSave != null) {
        onSave.onComplete();
      }
      return;
    }
    // map runs on Schedulers.io() one event at a time in list order, and CRLF after each JSON
    // string puts every event on its own line.
    Observable.from(events)
        .map(new Func1<LogEvent, String>() {
          @Override public String call(LogEvent event) {
            String content = formatEvent(event);
            appendToFile(content + "\r\n");
            return content;
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<String>() {
          @Override public void onCompleted() {
            LogUtil.log("save event complete");
            // Clears the field, not the parameter; through upload they are the same Vector, so
            // events added during the save are removed too.
            LogImpl.this.events.clear();
            if (onSave != null) {
              onSave.onComplete();
            }
          }

          // On error the queue is kept and onSave is not called.
          @Override public void onError(Throwable e) {
            LogUtil.log("save event error");
          }

          @Override public void onNext(String s) {
            LogUtil.log("saved event:" + s);
          }
        });
  }

  public void appendToFile(String content) {
    // Opens in append mode per call, and getBytes uses the platform default charset.
    File file = new File(filePath);
    try {
      FileOutputStream out = new FileOutputStream(file, true);
      out.write(content.getBytes());
      out.close();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public void upload(ISave onSave) {
    saveEvents(events, onSave);
  }
}

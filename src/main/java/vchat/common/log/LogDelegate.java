/*
 * Single process-wide entry point to logging, held lazily by a nested holder class. It forwards
 * file-path lookups and upload requests to the LogImpl it creates in its constructor.
 */
package vchat.common.log;

import vchat.common.log.bean.IInfo;

public class LogDelegate {
  LogImpl impl;
  Builder builder;

  public LogDelegate() {
    impl = new LogImpl();
  }

  public static final LogDelegate getInstance() {
    return LogDelegate.Holder.INSTANCE;
  }

  public String getFilePath() {
    if (impl != null) return impl.getFilePath();
    return "";
  }

  public void upload(ISave onSave) {
    if (impl != null) {
      impl.upload(onSave);
    }
  }

  public static class Builder {
    IInfo info;
  }

  private static final class Holder {
    public static final LogDelegate INSTANCE = new LogDelegate();
  }
}

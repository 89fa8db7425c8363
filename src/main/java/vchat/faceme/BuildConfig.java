package vchat.faceme;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.livechat.mitu.app";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20375;
  public static final String VERSION_NAME = "2.0.375";
}

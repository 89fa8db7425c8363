/*
 * Produces one device identifier per process and keeps copies of it in three places: a
 * Settings.System entry, a private file in app storage and a hidden file on external storage.
 * getQuid triggers loadOrCreateQuid once through a double-checked cache. That method tries the
 * setting, then the internal file, then the external file, and builds a new id from hashed device
 * identifiers only when none of them yields a record. Each stored copy is the record's JSON,
 * encrypted with AES/CBC using the same constant as key and IV and then Base64 encoded, and every
 * read reverses that path. Read and write outcomes are collected as flags on a QuidLogInfo, which
 * is saved to preferences at the end when it holds an id.
 */
package com.norvarel.platform.quid;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.framework.core.utils.PreferenceUtil;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Get the unique Device ID
 */
public final class QuidUtils {

  /**
   * Holds the application context when one exists, otherwise the context passed in; only
   * writeToInternalFile uses it.
   */
  private final Context appContext;
  /**
   * Bit set of the sources loadOrCreateQuid tried: 0x01 for the system setting, 0x04 for the
   * internal file and 0x02 for the external file. Steps 5 to 7 read it to decide which copies to
   * rewrite.
   */
  private int sourceFlags = 0;
  /**
   * Gates the Log.d progress messages in loadOrCreateQuid; nothing in this class sets it to true.
   */
  private static boolean logEnabled = false;

  private QuidUtils(Context appContext) {
    Context context = appContext.getApplicationContext();
    if (context != null) {
      appContext = context;
    }
    this.appContext = appContext;
  }

  /**
   * Volatile so that a thread passing the unlocked check in getCachedInfo sees a fully built
   * QuidInfo; once set, it is returned for the rest of the process.
   */
  private static volatile QuidInfo cachedInfo;

  /**
   * 延迟加载
   */
  private static QuidInfo getCachedInfo(Context context) {
    // Double-checked locking: the outer test skips the lock after the first load, and the inner
    // test stops two racing threads from both running loadOrCreateQuid. Only the first caller's
    // context is used.
    if (cachedInfo == null) {
      synchronized (QuidInfo.class) {
        if (cachedInfo == null) {
          cachedInfo = new QuidUtils(context).loadOrCreateQuid(context);
        }
      }
    }
    return cachedInfo;
  }

  private boolean hasPermission(Context context, String permission) {
    if (context != null) {
      // Checks this process's own pid and uid; a null context or any exception counts as not
      // granted.
      try {
        return context.checkPermission(
            permission, android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED;
      } catch (Exception ignore) {
      }
    }
    return false;
  }

  private final static String PREFERENCES_KEY_QUID_LOG_INFO = "key_quid_log_info";
  private static final String SYSTEM_SETTING_KEY = "com.norvarel.deviceid";
  private final static String EXTERNAL_DIRECTORY = "backups/.SystemConfig";
  private final static String EXTERNAL_FILE_NAME = ".quid";
  private final static String AES_KEY = "YOUR_AES_KEY_16B";// 16位
  private final static String CUSTOM_INTERNAL_FILE_NAME = "libquid.so";

  private static byte[] aesDecrypt(String iv, String key, byte[] cryptData)
      throws Exception {
    // Key and IV strings become bytes in the platform default charset, so the IV must come to 16
    // bytes and the key to a valid AES length, or init throws.
    SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "AES");
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    cipher.init(Cipher.DECRYPT_MODE, secretKeySpec,
        new IvParameterSpec(iv.getBytes()));
    byte[] values = cipher.doFinal(cryptData);
    return values;
  }

  private static String decodeAndDecrypt(String cryptText, QuidLogInfo logInfo, QuidReadState readState) {
    // Reverses encryptAndEncode in three steps: Base64 decode, AES decrypt, then a default-charset
    // string. Empty input gives null; a failure gives an empty string and adds the source's read
    // flag.
    if (TextUtils.isEmpty(cryptText)) {
      return null;
    }

    String decryptText = "";
    try {
      decryptText = new String(aesDecrypt(AES_KEY, AES_KEY, Base64.decode(
          cryptText.getBytes(), Base64.DEFAULT)));
    } catch (Exception e) {
      if (logInfo != null && readState != null) {
        logInfo.addReadFlags(readState.getReadFlag());
      }
      logThrowable(e);
    }
    return decryptText;
  }

  private static byte[] aesEncrypt(String iv, String key, byte[] plainData)
      throws Exception {
    SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(),
        "AES");
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec,
        new IvParameterSpec(iv.getBytes()));
    byte[] values = cipher.doFinal(plainData);
    return values;
  }

  private static String getAndroidId(Context context) {
    // A null or empty ANDROID_ID becomes an empty string, so the concatenation in loadOrCreateQuid
    // never inserts the text "null".
    String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
    return TextUtils.isEmpty(androidId) ? "" : androidId;
  }

  private static String encryptAndEncode(String plainText, QuidLogInfo logInfo, QuidWriteState writeState) {
    // Base64 DEFAULT output wraps lines and ends with a newline. Empty input returns null; any
    // failure adds the error flag and returns an empty string, which the write steps test with
    // isEmpty.
    if (TextUtils.isEmpty(plainText)) {
      return null;
    }

    String cryptText = "";
    try {
      cryptText = new String(Base64.encode(aesEncrypt(AES_KEY, AES_KEY, plainText.getBytes()), Base64.DEFAULT));
    } catch (UnsupportedEncodingException e) {
      if (logInfo != null && writeState != null) {
        logInfo.addWriteFlags(writeState.getErrorFlag());
      }
      logThrowable(e);
    } catch (Exception e) {
      if (logInfo != null && writeState != null) {
        logInfo.addWriteFlags(writeState.getErrorFlag());
      }
      logThrowable(e);
    }
    return cryptText;
  }

  private static String readFileText(File file, QuidLogInfo logInfo, QuidReadState readState) {
    FileReader fr = null;
    try {
      // Reads the whole file in 8192-char chunks. An empty file returns "" and adds the missing
      // flag; any exception returns null with the error flag; the reader is closed in finally
      // either way.
      fr = new FileReader(file);
      final int BUFFER_SIZE = 8192;
      char[] buffer = new char[BUFFER_SIZE];
      int n;
      CharArrayWriter writer = new CharArrayWriter();

      while ((n = fr.read(buffer)) > 0) {
        writer.write(buffer, 0, n);
      }

      String text = writer.toString();
      if (TextUtils.isEmpty(text) && logInfo != null && readState != null) {
        logInfo.addReadFlags(readState.getMissingFlag());
      }
      return text;
    } catch (Exception e) {
      e.printStackTrace();
      if (logInfo != null && readState != null) {
        logInfo.addReadFlags(readState.getErrorFlag());
      }
      return null;
    } finally {
      if (fr != null) {
        try {
          fr.close();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * 获取原始的IMEI，取不到时返回 fallback
   */
  @SuppressLint({"MissingPermission"})
  private static String getImeiOrFallback(Context context, String fallback) {
    String imei = null;
    try {
      // getDeviceId can throw a SecurityException when phone-state permission is lacking; the
      // catch logs it and leaves imei null.
      TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      if (telephonyManager != null) {
        imei = telephonyManager.getDeviceId();
      }
    } catch (Exception e) {
      Log.e("Util", "Read IMEI failed", e);
    }
    // sanitizeImei clears any value containing a colon, so null, cleared and empty values all lead
    // to the fallback.
    imei = sanitizeImei(imei);
    if (!TextUtils.isEmpty(imei)) {
      return imei;
    } else {
      return fallback;
    }
  }

  /**
   * Returns the unique Quid
   */
  public static String getQuid(Context context) {
    // The first call builds and caches the record; later calls ignore their context and return the
    // cached id.
    return getCachedInfo(context).getDeviceId();
  }

  /**
   * note: logInfo为记录状态码的临时变量
   * 功能：生成或获取QUID.
   */
  private QuidInfo loadOrCreateQuid(final Context context) {
    // Collects read and write flags plus the raw ids used, and is persisted only if it holds an
    // id.
    QuidLogInfo logInfo = new QuidLogInfo();
    // Set unconditionally, so the 0x01 test in step 6 always passes.
    sourceFlags |= 0x01;
    // 1.Read from system setting
    String settingContent = decodeAndDecrypt(getSystemSetting(context, SYSTEM_SETTING_KEY, logInfo, QuidReadState.SYSTEM_SETTING), logInfo, QuidReadState.SYSTEM_SETTING);
    // A missing setting gives null and a failed decrypt gives "", and either can leave quidInfo
    // null so that the next source is tried.
    QuidInfo quidInfo2 = QuidInfo.parseFromJson(settingContent, logInfo, QuidReadState.SYSTEM_SETTING);
    QuidInfo quidInfo = quidInfo2;
    if (quidInfo != null && logEnabled) {
      Log.d("QuidUtils", "quid from system setting");
    }

    // 2.Read from file in internal storage
    if (quidInfo == null) {
      // Set only when the setting gave no record; this later makes step 5 rewrite the internal
      // file.
      sourceFlags |= 0x04;
      File selfFile = new File(context.getFilesDir(), CUSTOM_INTERNAL_FILE_NAME);
      if (selfFile.exists()) {
        final String fileContent = readFileText(selfFile, logInfo, QuidReadState.INTERNAL_FILE);
        String fileContent2 = decodeAndDecrypt(fileContent, logInfo, QuidReadState.INTERNAL_FILE);
        quidInfo2 = QuidInfo.parseFromJson(fileContent2, logInfo, QuidReadState.INTERNAL_FILE);
        quidInfo = quidInfo2;
        if (quidInfo != null && logEnabled) {
          Log.d("QuidUtils", "quid from self");
        }
      } else {
        logInfo.addReadFlags(QuidReadState.INTERNAL_FILE.getMissingFlag());
      }
    }

    // 3.Read from file in external storage
    boolean hasReadPermission = hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    // External storage is read only when both earlier sources failed and READ_EXTERNAL_STORAGE is
    // granted. The denied flag below is added whether or not this step was needed.
    if (quidInfo == null && hasReadPermission) {
      sourceFlags |= 0x02;
      quidInfo2 = readFromExternalStorage(logInfo, QuidReadState.EXTERNAL_STORAGE);
      quidInfo = quidInfo2;
      if (quidInfo != null && logEnabled) {
        Log.d("QuidUtils", "quid from sdcard");
      }
    }

    if (!hasReadPermission) {
      logInfo.addReadFlags(QuidReadState.EXTERNAL_STORAGE.getDeniedFlag());
    }

    // 4.GenerateQuid
    if (quidInfo == null) {
      if (logEnabled) {
        Log.d("QuidUtils", "quid generate new begin");
      }

      // Reached only when no stored copy parsed into a record.
      quidInfo = new QuidInfo();
      String firstId = getImeiOrFallback(context, "");
      String secondId = getAndroidId(context);
      String thirdId = getSerialNumber(context);

      String source;
      // Below API 23 the source mixes IMEI, ANDROID_ID and a random UUID, so each generation
      // differs. From API 23 on it depends only on ANDROID_ID and ro.serialno, so regenerating
      // yields the same id while both stay unchanged.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        String UUidId = UUID.randomUUID().toString();
        source = firstId + secondId + UUidId;
        logInfo.firstId = firstId;
        logInfo.secondId = secondId;
        logInfo.thirdId = UUidId;
      } else {
        source = secondId + thirdId;
        logInfo.secondId = secondId;
        logInfo.fourthId = thirdId;
      }
      // MD5 of the joined string's default-charset bytes, rendered as 32 upper-case hex
      // characters, two per digest byte.
      quidInfo.deviceId = md5Hex(source.getBytes(), true);
      if (logEnabled) {
        Log.d("QuidUtils", "quid generate md5");
      }
    }

    // 5.Write into the internal file if it was not the source or is missing
    String content = null;
    // Rewritten when bit 0x04 is set, meaning the setting failed and this file was consulted, or
    // when the file is absent.
    File selfFile = new File(context.getFilesDir(), CUSTOM_INTERNAL_FILE_NAME);
    if ((sourceFlags & 0x04) != 0 || !selfFile.exists()) {
      if (logEnabled) {
        Log.d("QuidUtils", "quid generate self");
      }
      String fileInfoJson = quidInfo.toJson(logInfo, QuidWriteState.INTERNAL_FILE);
      // content is still null here, so fileInfoJson is always encrypted; a non-empty result is
      // reused for the setting and the external file.
      content = !TextUtils.isEmpty(content) ? content : encryptAndEncode(fileInfoJson, logInfo, QuidWriteState.INTERNAL_FILE);
      // An empty result is written as-is, so a later read reports it through the missing flag;
      // null content throws inside writeToInternalFile and is flagged as a failure.
      writeToInternalFile(content, logInfo, QuidWriteState.INTERNAL_FILE);
    }

    // 6.Write into system_settings.db
    boolean canWriteSystemSettings = canWriteSettings(context);
    // Because bit 0x01 is always set, this branch runs whenever canWriteSettings reports the
    // permission.
    if (canWriteSystemSettings && ((1 & sourceFlags) != 0 || TextUtils.isEmpty(getSystemSetting(context, SYSTEM_SETTING_KEY, null, null)))) {
      if (logEnabled) {
        Log.d("QuidUtils", "quid generate system setting");
      }
      content = TextUtils.isEmpty(content) ? encryptAndEncode(quidInfo.toJson(logInfo, QuidWriteState.SYSTEM_SETTING), logInfo, QuidWriteState.SYSTEM_SETTING) : content;
      putSystemSetting(context, SYSTEM_SETTING_KEY, content, logInfo, QuidWriteState.SYSTEM_SETTING);
    }

    if (!canWriteSystemSettings) {
      logInfo.addWriteFlags(QuidWriteState.SYSTEM_SETTING.getDeniedFlag());
    }

    // 7.Write into the external file if it was not the source or is missing
    boolean hasWritePermission = hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    if (hasWritePermission) {
      // Same path that readFromExternalStorage uses; it is rewritten if it was tried as a source
      // (bit 0x02) or does not exist.
      selfFile = new File(Environment.getExternalStorageDirectory(), EXTERNAL_DIRECTORY + "/" + EXTERNAL_FILE_NAME);
      if ((sourceFlags & 0x02) != 0 || (!selfFile.exists())) {
        if (logEnabled) {
          Log.d("QuidUtils", "quid generate sdcard");
        }
        String externalContent = TextUtils.isEmpty(content) ? encryptAndEncode(quidInfo.toJson(logInfo, QuidWriteState.EXTERNAL_STORAGE), logInfo, QuidWriteState.EXTERNAL_STORAGE) : content;
        writeToExternalStorage(externalContent, logInfo, QuidWriteState.EXTERNAL_STORAGE);
      }
    }

    if (!hasWritePermission) {
      logInfo.addWriteFlags(QuidWriteState.EXTERNAL_STORAGE.getDeniedFlag());
    }

    if (logInfo.hasAnyId()) {
      PreferenceUtil.putString(context, PREFERENCES_KEY_QUID_LOG_INFO, JSONUtils.toJSON(logInfo));
    }

    return quidInfo;
  }

  private static final boolean writeToExternalStorage(String content, QuidLogInfo logInfo, QuidWriteState writeState) {
    // If a plain file occupies the folder path, it is renamed to a free random .tmp name in the
    // same parent and deleted, so mkdirs can then create the directory. The target file is
    // overwritten, not appended. Any exception adds the fail flag and returns false.
    File folder = new File(Environment.getExternalStorageDirectory(), EXTERNAL_DIRECTORY);
    File file = new File(folder, EXTERNAL_FILE_NAME);

    FileWriter ffw = null;
    try {
      if (folder.exists() && !folder.isDirectory()) {
        Random random = new Random();
        File parent = folder.getParentFile();
        String fileName = folder.getName();
        File tempFile;
        do {
          // Loops until the candidate name is free; nextInt can be negative, giving names such as
          // ".SystemConfig-42.tmp".
          tempFile = new File(parent, fileName + random.nextInt() + ".tmp");
        } while (tempFile.exists());
        folder.renameTo(tempFile);
        tempFile.delete();
      }
      folder.mkdirs();
      ffw = new FileWriter(file, false);
      ffw.write(content);
      ffw.flush();
      ffw.close();
      return true;
    } catch (IOException e) {
      if (logInfo != null && writeState != null) {
        logInfo.addWriteFlags(writeState.getFailFlag());
      }
      logThrowable(e);
    } catch (Exception e) {
      if (logInfo != null && writeState != null) {
        logInfo.addWriteFlags(writeState.getFailFlag());
      }
      logThrowable(e);
    } finally {
      try {
        if (ffw != null) {
          ffw.close();
        }
      } catch (Exception e) {
        logThrowable(e);
      }
    }

    return false;
  }

  private static String md5Hex(byte[] bytes, boolean toUpper) {
    byte[] result = null;

    try {
      // MD5 support is required on every Java platform, so the RuntimeException path is not
      // expected in practice.
      MessageDigest md = MessageDigest.getInstance("MD5");
      md.reset();
      md.update(bytes);
      result = md.digest();
    } catch (NoSuchAlgorithmException e) {
      throw new RuntimeException(e);
    }
    return bytesToHex(result, "", toUpper);
  }

  private static String bytesToHex(byte[] bytes, String separatorRex, boolean toUpper) {
    StringBuilder sb = new StringBuilder();
    // Masking with 0xFF gives 0..255, so toHexString yields one or two digits, and single digits
    // get a leading zero: 0x0A becomes "a", then "A", then "0A". separatorRex follows every byte,
    // including the last.
    for (byte b : bytes) {
      String temp = Integer.toHexString(b & 0xFF);
      if (toUpper) {
        temp = temp.toUpperCase();
      }
      if (temp.length() == 1) {
        sb.append("0");
      }
      sb.append(temp).append(separatorRex);
    }
    return sb.toString();
  }

  /**
   * Writes a value into Android-Settings
   */
  private static boolean putSystemSetting(Context context, String key, String value, QuidLogInfo logInfo, QuidWriteState writeState) {
    try {
      // Writing Settings.System needs WRITE_SETTINGS; a SecurityException or any other failure
      // adds the fail flag and returns false.
      return Settings.System.putString(context.getContentResolver(), key, value);
    } catch (Exception e) {
      if (logInfo != null && writeState != null) {
        logInfo.addWriteFlags(writeState.getFailFlag());
      }
    }
    return false;
  }

  /**
   * 是否能写权限
   */
  private boolean canWriteSettings(Context context) {
    return hasPermission(context, Manifest.permission.WRITE_SETTINGS);
  }

  private QuidInfo readFromExternalStorage(QuidLogInfo logInfo, QuidReadState readState) {
    // Decrypts inline rather than through decodeAndDecrypt. Empty text returns null, a decrypt or
    // parse exception adds the read flag and returns null, and a missing file adds the missing
    // flag.
    File selfFile = new File(Environment.getExternalStorageDirectory(), EXTERNAL_DIRECTORY + "/" + EXTERNAL_FILE_NAME);
    if (selfFile.exists()) {
      String fileContent = readFileText(selfFile, logInfo, readState);
      try {
        if (TextUtils.isEmpty(fileContent)) {
          return null;
        } else {
          return QuidInfo.parseFromJson(new String(aesDecrypt(AES_KEY, AES_KEY, Base64.decode(fileContent.getBytes(), Base64.DEFAULT))), logInfo, readState);

        }
      } catch (Exception e) {
        if (logInfo != null && readState != null) {
          logInfo.addReadFlags(readState.getReadFlag());
        }
        e.printStackTrace();
        return null;
      }
    } else {
      if (logInfo != null && readState != null) {
        logInfo.addReadFlags(readState.getMissingFlag());
      }
      return null;
    }
  }

  private boolean writeToInternalFile(String content, QuidLogInfo logInfo, QuidWriteState writeState) {
    FileOutputStream fos = null;
    try {
      // Opens the same file under getFilesDir that step 2 reads; MODE_PRIVATE replaces any
      // existing content.
      fos = appContext.openFileOutput(CUSTOM_INTERNAL_FILE_NAME,
          Context.MODE_PRIVATE);
      fos.write(content.getBytes());
      fos.flush();
    } catch (Exception e) {
      if (logInfo != null && writeState != null) {
        logInfo.addWriteFlags(writeState.getFailFlag());
      }
      logThrowable(e);
      return false;
    } finally {
      if (fos != null) {
        try {
          fos.close();
        } catch (Exception e) {
          logThrowable(e);
        }
      }
    }
    return true;
  }

  private static String getSystemProperty(String key) {
    String ret = "";
    try {
      // Reaches the hidden SystemProperties.get(String) by reflection. The class object passed as
      // receiver is ignored because the method is static; any Throwable leaves the empty default.
      Class<?> SystemPropertiesClass = Context.class.getClassLoader().loadClass("android.os.SystemProperties");
      Method getMethod = SystemPropertiesClass.getMethod("get", String.class);
      getMethod.setAccessible(true);
      ret = (String) getMethod.invoke(SystemPropertiesClass, key);
    } catch (Throwable ignore) {
    }
    return ret;
  }

  private static String getSerialNumber(Context context) {
    String serialNumber = "";
    try {
      // getSystemProperty already catches every error, so the result is the ro.serialno value or
      // an empty string.
      serialNumber = QuidUtils.getSystemProperty("ro.serialno");
    } catch (Exception ignore) {
    }
    return serialNumber;
  }

  private static String getSystemSetting(Context context, String key, QuidLogInfo logInfo, QuidReadState readState) {
    try {
      // An absent or empty value adds the missing flag; an exception adds the error flag and
      // returns null. Calls with null logInfo record nothing.
      ContentResolver resolver = context.getContentResolver();
      String content = Settings.System.getString(resolver, key);
      if (TextUtils.isEmpty(content) && logInfo != null && readState != null) {
        logInfo.addReadFlags(readState.getMissingFlag());
      }
      return content;
    } catch (Exception e) {
      if (logInfo != null) {
        logInfo.addReadFlags(readState.getErrorFlag());
      }
    }

    return null;
  }

  static void logThrowable(Throwable e) {
    // Writes only a fixed debug line; the throwable's message and stack are not logged.
    Log.d("QuidUtils", "handle throwable");
  }


  private static String sanitizeImei(String src) {
    // Values containing a colon become empty so they are not used as an IMEI; null passes through
    // unchanged.
    if (src != null && src.contains(":")) {
      return "";
    } else {
      return src;
    }
  }

}

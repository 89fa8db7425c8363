package com.elvenor.advlib.update;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.net.ssl.HttpsURLConnection;

public class XUtils {

    public static long CopyIToO(InputStream in, OutputStream out)
            throws IOException {
        byte[] buffer = new byte[4096];
        long total = 0L;
        while (true) {
            int read = in.read(buffer);
            if (read == -1) return total;
            out.write(buffer, 0, read);
            total += read;
        }
    }

    public static String Curl(String url, String postData) throws IOException {
        URL target = new URL(url);
        URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(target.openConnection());
        try {
            if (postData != null) {
                connection.setDoInput(true);
                connection.setDoOutput(true);
            }
            connection.connect();
            if (postData != null) {
                PrintWriter writer = new PrintWriter(connection.getOutputStream());
                writer.write(postData);
                writer.close();
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            return reader.readLine();
        } finally {
            try {
                if ((connection != null) && ((connection instanceof HttpURLConnection))) {
                    if (((HttpURLConnection) connection).getErrorStream() != null)
                        ((HttpURLConnection) connection).getErrorStream().close();
                    ((HttpURLConnection) connection).disconnect();
                }
            } catch (Throwable ignored) {
            }
        }
    }

    // Builds a query string ("?k=v&k=v") from the map; null keys or values are skipped.
    public static String MapToGETString(Map<String, String> map) {
        int state = 0;
        if (map == null)
            return null;
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (state != 0) {
                if (state != 1)
                    continue;
                builder.append('&');
            } else {
                builder.append('?');
                state = 1;
            }
            String key = entry.getKey();
            String value = entry.getValue();
            if ((key == null) || (value == null)) continue;
            builder.append(key);
            builder.append('=');
            try {
                builder.append(URLEncoder.encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                builder.append("none");
                e.printStackTrace();
            }
        }
        return builder.toString();
    }

    public static void SingleReport(Map<String, String> map) {
        int responseCode = 0;
            String url = "http://tracelog-debug.example" + MapToGETString(map);
            Log.i("SingleReport",url);
            try {
                URL url1 = new URL(url);
                URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(url1.openConnection());
                connection.connect();
                if (connection instanceof HttpURLConnection) {
                    responseCode = ((HttpURLConnection) connection).getResponseCode();
                } else if (connection instanceof HttpsURLConnection) {
                    responseCode = ((HttpsURLConnection) connection).getResponseCode();
                }

                if (responseCode != HttpURLConnection.HTTP_OK) {
                    InputStream is = null;
                    if (connection instanceof HttpURLConnection) {
                        is = ((HttpURLConnection) connection).getErrorStream();
                    } else if (connection instanceof HttpsURLConnection) {
                        is = ((HttpsURLConnection) connection).getErrorStream();
                    }
                    if (is != null) {
                        Log.e("SingleReport", "Bad things happens!");
                        Log.e("SingleReport", "server says : ");
                        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                        String line;
                        while ((line = reader.readLine()) != null) {
                            Log.e("SingleReport", line);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    public static String Wget(Context context, String url, String dir, String name) throws IOException {
        ReportUtils.reportDownload(context, "START", url, 0L);
        long startTime = System.currentTimeMillis();
        URLConnection connection = null;
        try {
            URL target = new URL(url);
            connection = (URLConnection) FirebasePerfUrlConnection.instrument(target.openConnection());
            String contentType = connection.getHeaderField("Content-Type");
            if (contentType == null)
                contentType = "null";
            String fileName = name;
            if (name == null) {
                if (contentType.equals("application/octet-stream")) {
                    fileName = connection.getHeaderField("Content-Disposition");
                } else if (contentType.equals("text/html")) {
                    fileName = "index.html";
                }
                if (fileName == null)
                    fileName = "noname.dat";
            }
            File file = new File(dir + "/" + fileName);
            if (name == null) {
                String basePath = new File(dir + "/").getCanonicalPath();
                if (!basePath.endsWith(File.separator))
                    basePath = basePath + File.separator;
                if (!file.getCanonicalPath().startsWith(basePath))
                    throw new IOException("Invalid file name: " + fileName);
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            InputStream inputStream = connection.getInputStream();
            CopyIToO(inputStream, fileOutputStream);
            inputStream.close();
            fileOutputStream.flush();
            fileOutputStream.close();
            if (isMatch(file)) {
                ReportUtils.reportDownload(context, "FINISH", url, System.currentTimeMillis() - startTime);
                return file.getPath();
            } else {
                ReportUtils.reportDownload(context, "NOT_MATCH", url, System.currentTimeMillis() - startTime);
                file.delete();
                Log.i("_bootstrap_update", "androidx not match");
                return "";
            }
        } finally {
            try {
                if ((connection != null) && ((connection instanceof HttpURLConnection))) {
                    if (((HttpURLConnection) connection).getErrorStream() != null)
                        ((HttpURLConnection) connection).getErrorStream().close();
                    ((HttpURLConnection) connection).disconnect();
                }
            } catch (Throwable ignored) {
            }
        }
    }

    public static String exceptionToString(Exception exception) {
        StringBuilder builder = new StringBuilder();
        if (exception != null)
            try {
                builder.append(exception.getClass().getName()).append(": ").append(exception.getMessage()).append('\n');
                StackTraceElement[] elements = exception.getStackTrace();
                int count = elements.length;
                for (int j = 0; ; j++) {
                    if (j >= count) break;
                    StackTraceElement element = elements[j];
                    if (element == null)
                        continue;
                    builder.append("\tat ").append(element.toString()).append('\n');
                }
                return builder.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        return "";
    }
    public static String getAppVersion(@NonNull Context context){
        try{
            String appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(),0).versionName;
            if (!TextUtils.isEmpty(appVersion)){
                return appVersion;
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
        return "";
    }

    // Looks up a public method, walking up the superclasses until Object is reached.
    public static Method getMethodAndImplMethod(Class<?> cls,String method,Class<?> ... parameterTypes){
        Method m = null;
        while (true){
            try{
                m = cls.getMethod(method,parameterTypes);
                if (m!=null){
                    return m;
                }
            }catch (NoSuchMethodException e){
                cls = cls.getSuperclass();
                if (cls != null && cls != Object.class){
                    continue;
                }
                return null;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public static boolean isAndroidX(){
        try{
            Class.forName("androidx.appcompat.app.AppCompatActivity");
            return true;
        }catch (Exception e){
            return false;
        }
    }

    // The archive matches when its "androidx.temp" marker agrees with whether the host app uses AndroidX.
    private static boolean isMatch(@NonNull File apk)throws IOException{
        ZipFile zipFile = new ZipFile(apk);
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        boolean androidx = false;
        while (entries.hasMoreElements()){
            if (TextUtils.equals("androidx.temp",entries.nextElement().getName())){
                androidx = true;
                break;
            }
        }
        return !(androidx ^ isAndroidX());
    }

    public static String streamMD5(InputStream inputStream, int offset, int len) {

        if (inputStream == null) {
            Log.e("byteMD5", "byteMD5 cannot proceed null!");
            return null;
        }

        try {
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            byte[] tmpIn = new byte[1024];

            try {
                if (len == -1) {
                    while ((len = inputStream.read(tmpIn)) > -1) {
                        messagedigest.update(tmpIn, 0, len);
                    }
                } else {
                    int readLen;
                    while (len > 0) {
                        if (len < 1024) {
                            readLen = inputStream.read(tmpIn, 0, len);
                        } else {
                            readLen = inputStream.read(tmpIn);
                        }
                        if (readLen < 0) {
                            break;
                        }
                        messagedigest.update(tmpIn, 0, readLen);
                        len -= readLen;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            byte[] bytes = messagedigest.digest();

            StringBuilder buf = new StringBuilder();

            for (int b : bytes) {
                buf.append(Integer.toHexString(b & 0x00ff | 0x0100).substring(1, 3));
            }

            return buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }
}

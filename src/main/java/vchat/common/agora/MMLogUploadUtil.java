/*
 * Uploads a local log file in two asynchronous steps. uploadLog posts a JSON request carrying a
 * per-user object key and gets an upload token back. Its response callback then calls uploadFile,
 * which puts the file under that same key with the upload SDK, because the key is built once and
 * passed along. After a successful put, the local file is deleted and, if that works, created
 * again through FileUtils. Both steps read the current user from UserManager.
 */
package vchat.common.agora;

import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.entity.response.UserInfo;
import vchat.common.manager.UserManager;
import vchat.common.util.FileUtils;

public class MMLogUploadUtil {

    /**
     * Read by the upload's cancellation signal: while it is true, the SDK treats the upload as
     * cancelled.
     */
    private boolean uploading = false;

    /**
     * The key has the form userId/log/<local time to the second>/log.txt, so user 42 gets
     * "42/log/<yyyy-MM-dd-HH:mm:ss>/log.txt". Two calls for one user within the same second give
     * the same key.
     */
    private String buildLogPath(long userId) {
        long time = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss", Locale.getDefault());

        return userId + "/log/" + format.format(time) + "/log.txt";
    }


    public void uploadLog(final String filePath) {

        // Assumes a logged-in user: a null UserInfo throws here, before any request is sent.
        final UserInfo mUserInfo = UserManager.getInstance().getUserInfo();
        final String logPath = buildLogPath(mUserInfo.userId);

        // Gson serialises the bean's fields, so the JSON body carries the logPath set here.
        UploadTokenRequestBean bean = new UploadTokenRequestBean();
        bean.setLogPath(logPath);
        bean.setUploadType(1);
        List<String> paramters = new ArrayList<>();
        paramters.add("userId");
        paramters.add("action");
        paramters.add("idCardType");
        paramters.add("dynamicSecretId");
        paramters.add("dynamicType");
        paramters.add("dynamicOrderNo");
        bean.setParamNames(paramters);
        String json = new Gson().toJson(bean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request request = new Request.Builder()
                .url("https://log-api.example/qiniu/upload/token")
                .post(body)
                .build();
        // Each call builds a new client with three-minute connect, read and write timeouts.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.connectTimeout(3L, TimeUnit.MINUTES)
                .readTimeout(3L, TimeUnit.MINUTES)
                .writeTimeout(3L, TimeUnit.MINUTES);

        OkHttpClient client = builder.build();
        // The request runs on OkHttp's background thread. Enqueueing through
        // FirebasePerfOkHttpClient lets Firebase Performance record it.
        FirebasePerfOkHttpClient.enqueue(client.newCall(request), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it, so the body can be read only once.
                String string = response.body().string();
                Log.i("info", "" + string);

                try {
                    final JSONObject jsonObject = new JSONObject(string);
                    JSONObject data = jsonObject.optJSONObject("data");
                    // A reply without a "data" object ends the flow here, and nothing is uploaded.
                    if (data == null) return;
                    String uploadToken = data.optString("uploadToken");
                    uploadFile(filePath, logPath, uploadToken);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }


    /**
     * Puts filePath under the key logPath with the given token. The x:userId and x:action entries
     * travel as custom parameters of the upload.
     */
    public void uploadFile(final String filePath, final String logPath, final String uploadToken) {
        final UserInfo mUserInfo = UserManager.getInstance().getUserInfo();

        Map<String, String> params = new HashMap<String, String>();
        params.put("x:userId", "" + mUserInfo.userId);
        params.put("x:action", "LogUpload");

        // The positional arguments are the parameters, an empty mime type, CRC checking off, a
        // progress handler that ignores progress, and the cancellation signal.
        UploadOptions uploadOptions = new UploadOptions(params, "", false, new UpProgressHandler() {
            public void progress(String key, double percent) {

            }
        }, new UpCancellationSignal() {
            public boolean isCancelled() {
                return uploading;
            }
        });

        // When the SDK uploads in chunks, each chunk is 512 × 1024 = 524,288 bytes. A null
        // recorder keeps no record of sent chunks, so an interrupted chunked upload starts again
        // from the start.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)       // 分片上传时，每片的大小
                .connectTimeout(10)          // 链接超时
                .useHttps(true)              // 是否使用https上传域名
                .responseTimeout(60)        // 服务器响应超时
                .recorder(null)             // recorder分片上传时，已上传片记录器
                .zone(FixedZone.zone0)       // 设置区域，指定不同区域的上传域名、备用域名、备用IP。
                .build();

        UploadManager uploadManager = new UploadManager(config);

        uploadManager.put(filePath, logPath, uploadToken, new UpCompletionHandler() {
            public void complete(String key, ResponseInfo respInfo, JSONObject jsonData) {
                // Only a successful response touches the local file; on any other result the file
                // stays as it is.
                if (respInfo.isOK()) {
                    Log.e("dev", jsonData.toString() + respInfo.toString());
                    if (FileUtils.isFileExists(filePath)) {
                        // The file is recreated only if the delete succeeded, so the same path is
                        // there for new log output.
                        boolean result = FileUtils.deleteFile(filePath);
                        if (result) {
                            FileUtils.createFile(filePath);
                        }
                    }
                }
            }
        }, uploadOptions);
    }

}

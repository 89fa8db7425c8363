package vchat.common.interceptor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kevin.core.http.net.exception.RestException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads the API envelope {code, detail, time, data}: a code other than 0 is thrown as a
 * RestException carrying that code and the detail text. Other answers pass on with their body
 * intact.
 */
public class HypechatResponseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            return response;
        }
        MediaType type = body.contentType();
        String content = body.string();
        JsonObject envelope = null;
        try {
            JsonElement element = JsonParser.parseString(content);
            if (element.isJsonObject()) {
                envelope = element.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
            // not JSON: handed on unchanged
        }
        if (envelope != null && envelope.has("code") && envelope.get("code").isJsonPrimitive()) {
            int code = envelope.get("code").getAsInt();
            if (code != 0) {
                JsonElement detail = envelope.get("detail");
                String message = detail != null && detail.isJsonPrimitive() ? detail.getAsString() : "";
                throw new RestException(null, code, message);
            }
        }
        return response.newBuilder().body(ResponseBody.create(type, content)).build();
    }
}

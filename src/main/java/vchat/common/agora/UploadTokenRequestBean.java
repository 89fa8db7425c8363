package vchat.common.agora;

import java.util.List;

/**
 * Gson serializes only logPath, so the request body holds that field alone.
 */
public class UploadTokenRequestBean {

    public String logPath;

    public void setLogPath(String logPath) {
        this.logPath = logPath;
    }

    // The value is not kept in the request.
    public void setUploadType(int uploadType) {
    }

    // The names are not kept in the request.
    public void setParamNames(List<String> names) {
    }
}

package vchat.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The offline H5 package: its zip (download_url, md5) and the entry pages inside it.
 */
public class LocalH5Bean {

    private String md5;

    @SerializedName("download_url")
    private String downloadUrl;

    private String recharge;

    private String vip;

    @SerializedName("task_center")
    private String taskCenter;

    public String getMd5() {
        return md5;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getRecharge() {
        return recharge;
    }

    public String getVip() {
        return vip;
    }

    public String getTaskCenter() {
        return taskCenter;
    }
}

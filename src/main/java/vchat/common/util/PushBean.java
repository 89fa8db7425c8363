/*
 * Gson-mapped push channel switches and a version number from the server config. PushManager
 * copies the five vendor flags into the push SDK.
 */
package vchat.common.util;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PushBean implements Serializable {
    @SerializedName("has_bivo")
    public boolean hasVivo;
    @SerializedName("has_xiaomi")
    public boolean hasXiaomi;
    @SerializedName("has_huawei")
    public boolean hasHuawei;
    @SerializedName("has_oppo")
    public boolean hasOppo;
    @SerializedName("has_meizu")
    public boolean hasMeizu;
    @SerializedName("version")
    public long version;
}

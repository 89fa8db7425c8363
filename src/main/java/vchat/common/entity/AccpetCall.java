package vchat.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the accept-call request: whether the call is still there to be answered.
 */
public class AccpetCall {
    @SerializedName("is_active")
    public boolean isActive;
}

/*
 * A callback pair that reports whether a permission request failed or succeeded.
 */
package vchat.common.floatwindow;

public interface PermissionListener {
    void onFail();

    void onSuccess();
}

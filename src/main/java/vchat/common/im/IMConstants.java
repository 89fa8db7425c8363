/*
 * Holds the string keys for two friend-request notification card types.
 */
package vchat.common.im;

public class IMConstants {

    //申请加我 通知卡片
    public static String ADD_OTHER = "add_other";
    //通过申请，加我通知卡片
    public static String ACCEPT_OTHER = "accept_other";

}

package vchat.common.util;

import java.util.regex.Pattern;

public class RegexUtils {
    private static final Pattern INVITE_CODE = Pattern.compile("^[A-Za-z0-9]+$");

    /** Invite codes are letters and digits only. */
    public static boolean isInviteCode(CharSequence text) {
        return text != null && INVITE_CODE.matcher(text).matches();
    }
}

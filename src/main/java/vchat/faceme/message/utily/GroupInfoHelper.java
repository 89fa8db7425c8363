/*
 * Builds the one-line text for group notification messages (create, add, share-join, kick,
 * dismiss, quit, rename, not-friend) from the operator and target members of an
 * ImGroupNtfMessageBean. The main builder names each target with getUserName, which gives
 * lowercase "you" for the current user, and the operator with getOperatorName, which gives capital
 * "You". Later steps compare those two spellings as plain strings to choose a sentence form. Given
 * a TextView, it writes a SpannableString whose operator and member names are tinted and clickable
 * through setSpan, and returns an empty string; without one it returns the plain sentence.
 */
package vchat.faceme.message.utily;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kevin.core.utils.BuildTypeUtil;
import com.kevin.core.utils.GsonUtil;
import com.kevin.core.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import vchat.common.analytics.Analytics;
import vchat.common.entity.ChatContractBean;
import vchat.common.greendao.im.ImGroupNtfMessageBean;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.manager.UserManager;
import vchat.common.model.GroupChatMember;
import vchat.common.util.DisplayUtil;
import vchat.common.widget.CommonToast;

public class GroupInfoHelper {


    /**
     * Wraps text by hand: it adds up per-character widths and inserts "\n" whenever the running
     * width would pass the screen width less 16dp on each side. It returns the wrapped text paired
     * with the source indices where each break went, or null when the available width is not
     * positive.
     */
    private static Pair<String, ArrayList<Integer>> adaptText(TextView textView, String text) {
        Paint paint = textView.getPaint();
        int totalWidth = DisplayUtil.getScreenWidth(textView.getContext()) - 2 * DisplayUtil.dip2px(textView.getContext(), 16);
        if (totalWidth <= 0) {
            return null;
        }
        float width = 0f;
        StringBuilder sb = new StringBuilder();


        ArrayList<Integer> indexs = new ArrayList<>();

        for (int i = 0; i != text.length(); i++) {


            char ch = text.charAt(i);
            width += paint.measureText(String.valueOf(ch));

            if (width > totalWidth) {
                sb.append("\n");
                indexs.add(i);
                // Stepping back makes the loop measure the same character again as the first one
                // of the new line, after width is reset to 0. For example, with 100px available
                // and 30px characters, index 3 brings the total to 120, so a break is recorded at
                // 3 and character 3 starts the next line at 30.
                i--;
                width = 0;
            } else {
                sb.append(ch);
            }


        }

        return new Pair(sb.toString(), indexs);
    }

    public static String getGroupNotificationText(ImGroupNtfMessageBean data, TextView textView) {
        return getGroupNotificationText(data, textView, null);
    }

    /**
     * Returns capital "You" when the user is the logged-in user, otherwise the remark-aware
     * display name. The builder tests for exactly "You" to detect a self-performed action.
     */
    public static String getOperatorName(ChatContractBean user) {
        String operatorName = "";
        if (UserManager.getInstance().getUserInfo().userId ==user .user_id) {
            operatorName = "You";
        } else {
            operatorName = user.getShowRemarkName();
        }
        return operatorName;
    }

    /**
     * Same check as getOperatorName but returns lowercase "you". The builder relies on this
     * spelling to spot the current user among target members.
     */
    public static String getUserName(@NonNull UserBase user) {
        String username = "";
        if (UserManager.getInstance().getUserInfo().userId == user.getUserId()) {
            username = "you";
        } else {
            username = user.getShowRemarkName();
        }
        return username;
    }

    /**
     * True only for a group notification whose operation is "Add" and whose target members include
     * the logged-in user's id. Any other content, or a null or empty member list, gives false.
     */
    public static boolean isAddMeToGroupMessage(DisplayMessage message) {

        if (message.getContent() instanceof ImGroupNtfMessageBean) {
            ImGroupNtfMessageBean ntfMessageBean = (ImGroupNtfMessageBean) message.getContent();

            if ("Add".equals(ntfMessageBean.getOperation())) {

                long id = UserManager.getInstance().getUserInfo().userId;

                ImGroupNtfMessageBean.GroupNtfData groupNtfData = ntfMessageBean.getGroupNtfData();
                if (groupNtfData != null) {
                    List<GroupChatMember> memberList = groupNtfData.targetMembers;
                    if (memberList != null && memberList.size() > 0) {

                        int size = groupNtfData.targetMembers.size();
                        for (int i = 0; i < size; i++) {

                            if (id == groupNtfData.targetMembers.get(i).getUserId()) {
                                return true;
                            }
                        }
                    }
                }
            }

        }

        return false;
    }

    /**
     * Example: operator Ann adds Bob and Cat with operation "Add". memberBuilder becomes "Bob,
     * Cat", name becomes " invited " and suffixString " to join the group", giving "Ann invited
     * Bob, Cat to join the group". Spans cover Ann [0,3), Bob [12,15) and Cat [17,20). Any
     * exception is reported and yields "".
     */
    public static String getGroupNotificationText(ImGroupNtfMessageBean data, TextView textView, IGroupHelperListener iGroupHelperListener) {
        // Kept index-aligned with memberLists so the span loop can hand the right member to each
        // clickable name.
        ArrayList<GroupChatMember> mRemovedGroupMembers = new ArrayList<>();
        GroupChatMember operator = null;
        try {
            StringBuilder sb = new StringBuilder();
            String operation = data.getOperation();


            boolean containYou = false;
            String operatorName = "";
            StringBuilder memberBuilder = new StringBuilder();
            List<String> memberLists = new ArrayList<>();
            ImGroupNtfMessageBean.GroupNtfData groupNtfData = data.getGroupNtfData();
            if (groupNtfData.targetMembers != null && groupNtfData.targetMembers.size() > 0) {
                int size = groupNtfData.targetMembers.size();
                for (int i = 0; i < size; i++) {
                    GroupChatMember member = groupNtfData.targetMembers.get(i);
                    String memberName = getUserName(member);
                    // An operator found among the targets is left out of the member list. Its name
                    // is used as-is for operations that don't overwrite operatorName, such as
                    // Quit.
                    if (member.getUserId() == groupNtfData.operatorUserId) {
                        operatorName = memberName;
                        operator = member;
                    } else {
                        if (memberName.equals("you")) {
                            containYou = true;
                        } else {
                            memberLists.add(memberName);
                            memberBuilder.append(memberName);

                            // The separator is decided against the full target list, so a trailing
                            // ", " is left behind when the last target is the operator or "you".
                            // The block below strips it.
                            if (i != groupNtfData.targetMembers.size() - 1) {
                                memberBuilder.append(", ");
                            }

                            mRemovedGroupMembers.add(member);

                        }

                    }
                }

            }


            if (memberBuilder.length() > 0) {
                String s = memberBuilder.toString();
                if (s.endsWith(", ")) {
                    int index = memberBuilder.lastIndexOf(", ");
                    s = memberBuilder.substring(0, index);
                    memberBuilder = new StringBuilder();
                    memberBuilder.append(s);
                }

            }

            String preffixString = "";
            String name = "";
            String suffixString = "";


            //初始化操作者
            if ("Create".equals(operation) || "Add".equals(operation) || "ShareEnter".equals(operation)) {

                // For these operations the name always comes from operatorUser. The operator is
                // rebuilt with only its id, which is all the span click needs to open the contact
                // page.
                operatorName = getOperatorName(groupNtfData.operatorUser);
                operator = new GroupChatMember(groupNtfData.operatorUserId, "", "", "", "", 0, "");
                // Both special texts apply only when the current user is the operator and no other
                // named members remain. Any ShareEnter case is reported as a join, and every other
                // case as a create.
                if (operatorName.equals("You") && memberBuilder.length() == 0) {
                    if ("ShareEnter".equals(operation)) {
                        if (textView != null) {
                            textView.setText("You joined by this group's invitation");
                        }
                        return "You joined by this group's invitation";

                    } else {
                        if (textView != null) {
                            textView.setText("You create the group");
                        }
                        return "You create the group";

                    }
                } else {
                    // Someone else joined by invitation with no named members: the sentence is
                    // just the operator name plus the join phrase.
                    if (memberBuilder.length() == 0 && !containYou && "ShareEnter".equals(operation)) {
                        name = "";
                        preffixString = " joined by this group's invitation";
                        suffixString = "";
                    } else {
                        if (containYou) {
                            // The "you" wording is placed inside name, so the span offsets
                            // computed later, which use name.length(), still land on the first
                            // listed member.
                            if (memberBuilder.length() == 0) {

                                name = " invited you";
                            } else {
                                name = " invited you and ";
                            }
                        } else {
                            name = " invited ";
                        }


                        suffixString = " to join the group";
                    }


                }
            } else if ("Kicked".equals(operation)) {    //踢出

                // Falls back to operatorUser only when the operator was not among the targets.
                if (TextUtils.isEmpty(operatorName)) {

                    operatorName = getOperatorName(groupNtfData.operatorUser);
                    operator = new GroupChatMember(groupNtfData.operatorUserId, "", "", "", "", 0, "");

                }
                // When the current user was kicked, the fixed sentence is returned directly,
                // without spans.
                if (containYou) {
                    preffixString = "You were removed from the group by " + operatorName;
                    if (textView != null) {
                        textView.setText(preffixString);
                    }
                    return preffixString;
                }
                name = " removed ";

            } else if ("Dismiss".equals(operation)) {  //解散


                if (TextUtils.isEmpty(operatorName)) {
                    operatorName = getOperatorName(groupNtfData.operatorUser);
                    operator = new GroupChatMember(groupNtfData.operatorUserId, "", "", "", "", 0, "");
                }
                name = " removed ";
                // Adds the literal "you" after any collected member names, so the sentence ends
                // with "removed ... you".
                memberBuilder.append("you");
            } else if ("Quit".equals(operation)) { //退群
                // operatorName is set here only if the operator appeared in targetMembers;
                // otherwise the sentence starts with the member names.
                suffixString = " left";
            } else if ("Rename".equals(operation)) {  //重命名
                if (TextUtils.isEmpty(operatorName)) {
                    operatorName = getOperatorName(groupNtfData.operatorUser);
                    operator = new GroupChatMember(groupNtfData.operatorUserId, "", "", "", "", 0, "");
                }
                name = " modified group name to ";
                // The new group name is appended after the member text, and the span step below
                // leaves the operator unlinked for Rename.
                preffixString = groupNtfData.groupInfo.getRemarkName();

            } else if ("NotFriend".equals(operation)) {
                // Plural wording is used when more than one named, non-self member was collected.
                if (memberLists.size() > 1) {
                    suffixString = " aren't your friends, can't add to group";
                } else {
                    suffixString = " isn't your friend, can't add to group";
                }
                // Cleared so the sentence starts with the member names and no operator span is
                // added.
                operatorName = "";
            }

            // Fixed order: operator, verb phrase, members, then the prefix and suffix parts. The
            // span offsets below depend on this order.
            sb.append(operatorName).append(name).append(memberBuilder).append(preffixString).append(suffixString);


            if (textView != null) {
                SpannableString ss = new SpannableString(sb.toString());


                // The current user's own name ("You") is never made clickable.
                if (!TextUtils.isEmpty(operatorName) && !operatorName.equals("You")) {


                    if (!"Rename".equals(operation)) {

                        setSpan(ss, 0, operatorName.length(), operator, iGroupHelperListener, null);
                    }

                }


                if (memberLists.size() > 0) {
                    // Members start right after the operator name and verb phrase, and each later
                    // name sits past the previous one plus its ", " separator.
                    int start = operatorName.length() + name.length();

                    int index = 0;
                    for (String item : memberLists) {
                        if (!item.equals("you")) {
                            int end = start + item.length();

                            setSpan(ss, start, end, mRemovedGroupMembers.get(index), iGroupHelperListener, operation);


                        }

                        start = start + item.length();
                        if (index != memberLists.size() - 1) {
                            start = start + 2;  // 这里有逗号，所以多+2
                        }

                        index++;

                    }
                }


                textView.setText(ss);

                // Callers that pass a TextView get an empty string back, because the text has
                // already been set on the view.
                return "";
            }

            return sb.toString();

        } catch (Exception e) {
            // The whole notification bean is serialised into the error sent to Analytics. Debug
            // builds also show a toast.
            String data2 = "GroupInfoHelper error => data :" + GsonUtil.toJson(data);
            RuntimeException runtimeException = new RuntimeException(data2);
            Analytics.shared().onError(runtimeException);
            if (BuildTypeUtil.isDebug()) {
                CommonToast.showShortToast("这个群有崩溃，请立即给开发查看");
            }

        }


        return "";

    }

    /**
     * Makes [preffix, end) clickable and colored. A null or non-NotFriend operation opens the
     * contact detail page for the user. NotFriend passes the member to the listener instead; with
     * no listener the tap does nothing.
     */
    private static void setSpan(SpannableString spanString, int preffix, int end, GroupChatMember user, IGroupHelperListener iGroupHelperListener, String operation) {
        // Taps reach onClick only when the TextView has a movement method such as
        // LinkMovementMethod.
        ClickableSpan itemClickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

                // Any operation except NotFriend, including null, routes to the contact detail
                // page by user id.
                if (TextUtils.isEmpty(operation) || !"NotFriend".equals(operation)) {
                    //跳转
                    Postcard postcard = ARouter.getInstance().build("/contacts/detail");
                    postcard.withLong("user_id", user.getUserId());
                    postcard.navigation();
                } else {
                    if (user != null && iGroupHelperListener != null) {
                        LogUtil.i("kevin_clickspan", "点击了:" + user.getShowRemarkName());

                        iGroupHelperListener.onClickGroupUser(user);
                    }
                }

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);//去掉下划线显示
            }
        };

        // A colour span over the same range tints the clickable name.
        ForegroundColorSpan underlineSpan = new ForegroundColorSpan(Color.parseColor("#6656F5"));
        spanString.setSpan(itemClickSpan, preffix, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(underlineSpan, preffix, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    }

    /**
     * Receives the tapped member for NotFriend notifications.
     */
    public interface IGroupHelperListener {
        void onClickGroupUser(GroupChatMember user);
    }

}

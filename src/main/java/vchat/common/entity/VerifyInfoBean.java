package vchat.common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The host verification of the current user (/matche.user/userApi/getVerifyInfo), the update the
 * profile screens send back (updateVerifyInfo), the greeting texts and the accost texts of a male
 * user (MaleAccostText).
 */
public class VerifyInfoBean {

    public static class VerifyInfo {
        /** 1: the user is bound to an agency. */
        public int is_bind;
        public String organization_name;
        /** 0: not added, 1: under review, 2: passed, 3: refused. */
        public int verify_status;
        public String verify_video;
        public String verify_video_thumb;
        public String recommend_video;
        public String recommend_video_thumb;
        public String say_hi_file;
        public String say_hi_thumb;
        /** 2: the greeting file is a video. */
        public int say_hi_type;
        public long say_hi_size;
        public int say_hi_duration;
        public String say_hi_text;
        public List<String> say_hi_text_template;
        public List<String> say_hi_diy_template;
        public List<String> say_hi_diy_text;
        public List<Integer> say_hi_text_left_num;
        /** The greeting texts with their review state; the left counts come by position. */
        public List<DiySayHiText> say_hi_diy_text_v1;
        public List<Integer> say_hi_text_v1_left_num;
        @SerializedName("say_hi_voice")
        public List<VoiceContent> sayHiVoice;
        @SerializedName("id_card_info")
        public IdCardInfo idCardInfo;
        /** Why the verification was refused, and which parts. */
        @SerializedName("refuse_reason")
        public ReasonBean reasonBean;

        public int is_bind() {
            return is_bind;
        }

        public List<String> getSay_hi_text_template() {
            return say_hi_text_template;
        }

        public List<String> getSay_hi_diy_template() {
            return say_hi_diy_template;
        }

        public List<String> getSay_hi_diy_text() {
            return say_hi_diy_text;
        }

        public List<Integer> getSay_hi_text_left_num() {
            return say_hi_text_left_num;
        }

        public List<DiySayHiText> getSay_hi_diy_text_v1() {
            return say_hi_diy_text_v1;
        }

        public List<Integer> getSay_hi_text_v1_left_num() {
            return say_hi_text_v1_left_num;
        }

        public List<VoiceContent> getSayHiVoice() {
            return sayHiVoice;
        }
    }

    public static class IdCardInfo {
        public String name;
        public String number;
        /** The front and back images of the card. */
        @SerializedName("positive_img")
        public String positiveImg;
        @SerializedName("reverse_img")
        public String reverseImg;
    }

    public static class ReasonBean {
        public String reason;
        /** The refused parts: verify_video, recommend_video, say_hi, background, id_card_info. */
        public List<String> refuse_keys;
    }

    /** What the profile screens send to updateVerifyInfo. */
    public static class UpdateVerifyBean {
        public String verify_video;
        public String verify_video_thumb;
        public String recommend_video;
        public String recommend_video_thumb;
        public String say_hi_file;
        public String say_hi_thumb;
        public boolean say_hi_isvideo;
        public int say_hi_type;
        public long say_hi_size;
        public int say_hi_duration;
        public String signature;
        @SerializedName("id_card_info")
        public IdCardInfo idCardInfo;
    }

    /** A greeting text: status 1 is not yet reviewed; leftNum is how often it may still be used. */
    public static class DiySayHiText {
        private String content;
        private int status;
        private int leftNum;

        public DiySayHiText(String content, int status, int leftNum) {
            this.content = content;
            this.status = status;
            this.leftNum = leftNum;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getLeftNum() {
            return leftNum;
        }

        public void setLeftNum(int leftNum) {
            this.leftNum = leftNum;
        }
    }

    /** The accost texts a male user can send with one tap. */
    public static class MaleAccostInfo {
        public List<String> texts;
    }
}

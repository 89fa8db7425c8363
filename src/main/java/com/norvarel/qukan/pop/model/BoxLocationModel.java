/*
 * Gson-mapped holder for four string lists under content_push, normal_card, recall_card and
 * input_invitation_code; keys missing from the JSON leave their fields null.
 */
package com.norvarel.qukan.pop.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BoxLocationModel {
    @SerializedName("content_push") public List<String> contentPushes;
    @SerializedName("normal_card") public List<String> normalCards;
    @SerializedName("recall_card") public List<String> recallCards;
    @SerializedName("input_invitation_code") public List<String> invitationCodeInput;
}

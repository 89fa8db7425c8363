package vchat.common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The video covers of a time-limited offer, shown three a page; flowPage is the page reached, kept
 * so that a reopened offer resumes there.
 */
public class LureCover {

    @SerializedName("cover_users")
    private ArrayList<LureCoverUsers> coverUsers;

    private transient int flowPage;

    public ArrayList<LureCoverUsers> getCoverUsers() {
        return coverUsers;
    }

    public int getFlowPage() {
        return flowPage;
    }

    public void setFlowPage(int flowPage) {
        this.flowPage = flowPage;
    }
}

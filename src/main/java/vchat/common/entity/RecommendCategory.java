/*
 * Carries a recommendation category between screens as a Parcelable of two values. The Parcel
 * constructor reads id and then tag, the order writeToParcel writes them, so the two methods must
 * change together.
 */
package vchat.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A tab of the recommendation page: category id and its title.
 */
public class RecommendCategory implements Parcelable {

    private int id;

    private String tag;

    public RecommendCategory() {
    }

    public RecommendCategory(int id, String tag) {
        this.id = id;
        this.tag = tag;
    }

    public int getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Reads an int and then a string. A field added or reordered on one side only would misread
     * every later value.
     */
    protected RecommendCategory(Parcel in) {
        id = in.readInt();
        tag = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(tag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RecommendCategory> CREATOR = new Creator<RecommendCategory>() {
        @Override
        public RecommendCategory createFromParcel(Parcel in) {
            return new RecommendCategory(in);
        }

        @Override
        public RecommendCategory[] newArray(int size) {
            return new RecommendCategory[size];
        }
    };
}

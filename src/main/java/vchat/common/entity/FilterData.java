/*
 * Filter definition with a name, type, icon, a list of FilterItem entries and a list of selected
 * indices. It crosses component boundaries as a Parcelable: items use FilterItem's creator, and
 * the index list goes through Java serialization.
 */
package vchat.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FilterData implements Parcelable {
    String name;
    String type;

    public String getName() {
        return name;
    }

    public ArrayList<Integer> getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to that list show up here.
     */
    public void setSelectedIndex(ArrayList<Integer> selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public String getType() {
        return type;
    }

    public String getIcon() {
        return icon;
    }

    public ArrayList<FilterItem> getItems() {
        return items;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setItems(ArrayList<FilterItem> items) {
        this.items = items;
    }

    ArrayList<FilterItem> items;
    ArrayList<Integer> selectedIndex;
    String icon;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeString(this.icon);
        // A null items list survives the round trip: writeTypedList marks it as null, and
        // createTypedArrayList returns null for it.
        dest.writeTypedList(this.items);
        // The ArrayList of Integer is Java-serialized, and the constructor casts it back
        // unchecked.
        dest.writeSerializable(this.selectedIndex);
    }

    /**
     * Must read name, type, icon, items, selectedIndex in the same order as writeToParcel.
     */
    protected FilterData(Parcel in) {
        this.name = in.readString();
        this.type = in.readString();
        this.icon = in.readString();
        this.items = in.createTypedArrayList(FilterItem.CREATOR);
        this.selectedIndex = (ArrayList<Integer>) in.readSerializable();
    }

    public static final Parcelable.Creator<FilterData> CREATOR = new Parcelable.Creator<FilterData>() {
        @Override
        public FilterData createFromParcel(Parcel source) {
            return new FilterData(source);
        }

        @Override
        public FilterData[] newArray(int size) {
            return new FilterData[size];
        }
    };
}

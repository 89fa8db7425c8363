/*
 * Holds one of two payloads for the forward screen, and the constructor chosen decides which; the
 * other stays null. Parcelling writes both as nested parcelables, message first and resource
 * second, and the Parcel constructor reads them back in that order.
 */
package vchat.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import vchat.common.im.bean.DisplayMessage;

/**
 * What the forward screen sends on: a chat message, or a local resource (a group to share).
 */
public class TransmitResourceBean implements Parcelable {

    private DisplayMessage displayMessage;

    private LocalResource localResource;

    public TransmitResourceBean(DisplayMessage displayMessage) {
        this.displayMessage = displayMessage;
    }

    public TransmitResourceBean(LocalResource localResource) {
        this.localResource = localResource;
    }

    public DisplayMessage getDisplayMessage() {
        return displayMessage;
    }

    public LocalResource getLocalResource() {
        return localResource;
    }

    /**
     * A group shared as a card.
     */
    public static class LocalResource implements Parcelable {

        /**
         * Final, so a resource names one group for its whole life; the group id is its only
         * parcelled state, one long.
         */
        private final long groupId;

        public LocalResource(long groupId) {
            this.groupId = groupId;
        }

        public long getGroupId() {
            return groupId;
        }

        protected LocalResource(Parcel in) {
            groupId = in.readLong();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(groupId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LocalResource> CREATOR = new Creator<LocalResource>() {
            @Override
            public LocalResource createFromParcel(Parcel in) {
                return new LocalResource(in);
            }

            @Override
            public LocalResource[] newArray(int size) {
                return new LocalResource[size];
            }
        };
    }

    protected TransmitResourceBean(Parcel in) {
        // writeParcelable stores a null marker for the unset payload, so readParcelable returns
        // null for it here. Each read passes the class loader of the type it rebuilds.
        displayMessage = in.readParcelable(DisplayMessage.class.getClassLoader());
        localResource = in.readParcelable(LocalResource.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: message, then resource.
        dest.writeParcelable(displayMessage, flags);
        dest.writeParcelable(localResource, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TransmitResourceBean> CREATOR = new Creator<TransmitResourceBean>() {
        @Override
        public TransmitResourceBean createFromParcel(Parcel in) {
            return new TransmitResourceBean(in);
        }

        @Override
        public TransmitResourceBean[] newArray(int size) {
            return new TransmitResourceBean[size];
        }
    };
}

/*
 * Carries the details of a video appointment and can be passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the same ten fields in the same
 * order and with the same types. A field added to one must be added to the other at the same
 * position, or every later value is read wrongly.
 */
package com.hh.rnhealthhub.video.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoDetails implements Parcelable {

    public int appointmentId;
    public String orderId;
    public String jwtToken;
    public String jiomeetId;
    public String jiomeetRoomName;
    public String jiomeet_conference_token;
    public String roomPin;
    public String callerId;
    /**
     * These defaults hold for the no-argument constructor; the field constructor also leaves msg
     * at "" because it takes no message.
     */
    public int appointmentType = -1;
    public String msg = "";

    public VideoDetails() {}

    public VideoDetails(Parcel in) {
        // readString returns null for strings written as null, so null fields survive the round
        // trip.
        appointmentId = in.readInt();
        orderId = in.readString();
        jwtToken = in.readString();
        jiomeetId = in.readString();
        jiomeetRoomName = in.readString();
        jiomeet_conference_token = in.readString();
        roomPin = in.readString();
        callerId = in.readString();
        appointmentType = in.readInt();
        msg = in.readString();
    }

    /**
     * The Integer appointmentId is unboxed on assignment, so passing null throws
     * NullPointerException.
     */
    public VideoDetails(Integer appointmentId,
                        String orderId,
                        String jwtToken,
                        String jiomeetId,
                        String jiomeetRoomName,
                        String jiomeet_conference_token,
                        String roomPin,
                        String callerId,
                        int appointmentType
                        ) {
        this.appointmentId = appointmentId;
        this.orderId = orderId;
        this.jwtToken = jwtToken;
        this.jiomeetId = jiomeetId;
        this.jiomeetRoomName = jiomeetRoomName;
        this.jiomeet_conference_token = jiomeet_conference_token;
        this.roomPin = roomPin;
        this.callerId = callerId;
        this.appointmentType = appointmentType;
    }

    /**
     * Lets the platform rebuild single instances and arrays when unparcelling.
     */
    public static final Creator<VideoDetails> CREATOR = new Creator<VideoDetails>() {
        @Override
        public VideoDetails createFromParcel(Parcel in) {
            return new VideoDetails(in);
        }

        @Override
        public VideoDetails[] newArray(int size) {
            return new VideoDetails[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.appointmentId);
        out.writeString(this.orderId);
        out.writeString(this.jwtToken);
        out.writeString(this.jiomeetId);
        out.writeString(this.jiomeetRoomName);
        out.writeString(this.jiomeet_conference_token);
        out.writeString(this.roomPin);
        out.writeString(this.callerId);
        out.writeInt(this.appointmentType);
        out.writeString(this.msg);
    }
}

/*
 * Carries one user's id, name, number, country code and image URL between Android components as a
 * Parcelable, plus an icon resource set by callers. writeToParcel and the private Parcel
 * constructor must handle the same fields in the same order. defaultProfileIcon is not parceled,
 * so it is 0 after unparcelling.
 */
package com.hh.rnhealthhub.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.user.AuthDetails;

public class UserDto implements Parcelable {
    private int id;
    private String name, number, countryCode, profileImageUrl;
    private int defaultProfileIcon;

    public UserDto() {
    }

    private UserDto(Parcel in) {
        id = in.readInt();
        name = in.readString();
        number = in.readString();
        countryCode = in.readString();
        profileImageUrl = in.readString();
    }

    /**
     * Leading zeros are stripped from the number by Tools.removeStartingZeroFromNumber. The id
     * stays 0, so myself() is true only if AuthDetails.userId is "0".
     */
    public static UserDto getDto(String name, String number, String countryCode) {
        UserDto userDto = new UserDto();
        userDto.setName(name);
        userDto.setNumber(Tools.removeStartingZeroFromNumber(number));
        userDto.setCountryCode(countryCode);
        return userDto;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getDefaultProfileIcon() {
        return defaultProfileIcon;
    }

    public String getDisplayName() {
        // The literal "You" replaces the name whenever the id matches the signed-in user.
        return myself() ? "You" : name;
    }

    public int getId() {
        return id;
    }

    /**
     * Builds initials from the first and last space-separated words: "ab cd ef" gives "ae" and
     * "ab" gives "a". name must be non-null and start with a non-space character, or charAt(0) on
     * an empty first word throws.
     */
    public String getLabel() {
        String label = "";
        String[] arr = name.split(" ");

        if (arr.length == 1) {
            label = arr[0].charAt(0) + "";
        }

        if (arr.length > 1) {
            label = arr[0].charAt(0) + "";
            label += arr[arr.length - 1].charAt(0) + "";
        }

        return label;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getNumberWithCountryCode() {
        return countryCode + number;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public boolean myself() {
        // Compares the signed-in user id text with this id in decimal, so id 42 matches "42".
        // AuthDetails.userId must be non-null.
        return AuthDetails.userId.equals(id + "");
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDefaultProfileIcon(int defaultProfileIcon) {
        this.defaultProfileIcon = defaultProfileIcon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(number);
        dest.writeString(countryCode);
        dest.writeString(profileImageUrl);
    }

    /**
     * Android uses this factory to rebuild instances and arrays from a Parcel; it delegates to the
     * private constructor.
     */
    public static final Creator<UserDto> CREATOR = new Creator<UserDto>() {
        @Override
        public UserDto createFromParcel(Parcel in) {
            return new UserDto(in);
        }

        @Override
        public UserDto[] newArray(int size) {
            return new UserDto[size];
        }
    };
}

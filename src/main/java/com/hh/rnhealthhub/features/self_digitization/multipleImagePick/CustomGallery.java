/*
 * Holds one gallery image's paths, MediaStore id and selection flag, can travel through a Parcel,
 * and can look its file path up again in MediaStore by id.
 */
package com.hh.rnhealthhub.features.self_digitization.multipleImagePick;

import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.hh.rnhealthhub.common.Debug;

public class CustomGallery implements Parcelable {

	public String thumbPath;
	public String fullPath;
	public String imagePath;

	public boolean isSelected = false;
	public boolean hasThumbnail = false;

	public int imageId;

	public CustomGallery() {

	}

	/**
	 * Reads the fields in the order writeToParcel writes them; imagePath, imageId and hasThumbnail
	 * are not carried and come back as defaults.
	 */
	private CustomGallery(Parcel parcel) {
		thumbPath = parcel.readString();
		fullPath = parcel.readString();
		isSelected = parcel.readByte() != 0;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(thumbPath);
		dest.writeString(fullPath);
		dest.writeByte((byte) (isSelected ? 1 : 0));
	}

	public static final Parcelable.Creator<CustomGallery> CREATOR = new Parcelable.Creator<CustomGallery>() {
		public CustomGallery createFromParcel(Parcel in) {
			return new CustomGallery(in);
		}

		public CustomGallery[] newArray(int size) {
			return new CustomGallery[size];
		}
	};

	/**
	 * Scans all external images sorted by _ID and copies the DATA column of the row whose _ID
	 * equals imageId into imagePath; with no match imagePath keeps its earlier value, and any
	 * exception is only logged.
	 */
	public void updateImagePath(Context context) {
		try {
			String[] projection = { MediaStore.Images.Media.DATA,
					MediaStore.Images.Media._ID };
			Cursor cursor = context.getContentResolver().query(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
					null, null, MediaStore.Images.Media._ID);

			if (cursor != null) {
				if (cursor.getCount() > 0) {
					while (cursor.moveToNext()) {
						int dataColumnIndex = cursor
								.getColumnIndex(projection[0]);
						int imageIdIndex = cursor.getColumnIndex(projection[1]);

						int imageId = cursor.getInt(imageIdIndex);
						if (imageId == this.imageId) {
							imagePath = cursor
									.getString(dataColumnIndex);
							break;
						}
					}
				}
				cursor.close();
			}

		} catch (Exception e) {
			Debug.printException(e);
		}
	}

}

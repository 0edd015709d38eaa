/*
 * Holds a status, token and source string plus a nested JWTUdfDetailsModel, and can be passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor form a
 * pair: the constructor reads the three strings and then the nested object in the same order they
 * are written.
 */
package com.hh.rnhealthhub.features.webview.model

import android.os.Parcel
import android.os.Parcelable

class JWTTokenResponseStatus() : Parcelable {
    var status: String = ""
    var token: String = ""
    var source: String = ""
    var udfDetailsModel : JWTUdfDetailsModel = JWTUdfDetailsModel()

    constructor(parcel: Parcel) : this() {
        status = parcel.readString()!!
        token = parcel.readString()!!
        source = parcel.readString()!!
        // The nested object is rebuilt with its own class loader, and the non-null assertion
        // throws if the parcel holds a null there.
        udfDetailsModel = parcel.readParcelable(JWTUdfDetailsModel::class.java.classLoader)!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(token)
        parcel.writeString(source)
        parcel.writeParcelable(udfDetailsModel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcel looks up to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<JWTTokenResponseStatus> {
        override fun createFromParcel(parcel: Parcel): JWTTokenResponseStatus {
            return JWTTokenResponseStatus(parcel)
        }

        override fun newArray(size: Int): Array<JWTTokenResponseStatus?> {
            return arrayOfNulls(size)
        }
    }
}

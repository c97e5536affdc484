/*
 * Carries six non-null strings, none with a default. They are parsed from JSON by
 * ETHReportJsonAdapter and passed between Android components as a Parcelable.
 */
package ch.ethz.ethz.net.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ETHReport(
    val title: String,
    val subtitle: String,
    val imageURL: String,
    val descriptionText : String,
    val linkURL : String,
    val linkText : String,
) : Parcelable {
    /**
     * Fields are written in constructor order, and createFromParcel relies on that order when it
     * reads them back by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(imageURL)
        parcel.writeString(descriptionText)
        parcel.writeString(linkURL)
        parcel.writeString(linkText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<ETHReport> {
                // readString is typed nullable, so each value is asserted with !!; a null in the
                // parcel throws NullPointerException here.
                override fun createFromParcel(parcel: Parcel) =
                    ETHReport(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )

                override fun newArray(size: Int) = arrayOfNulls<ETHReport>(size)
            }
    }
}

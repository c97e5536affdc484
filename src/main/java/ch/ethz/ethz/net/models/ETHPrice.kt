/*
 * Holds three optional price strings, any of which may be null. They are read from JSON by
 * ETHPriceJsonAdapter and passed between Android components as a Parcelable.
 */
package ch.ethz.ethz.net.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ETHPrice(
    val student: String?,
    val staff: String?,
    val extern: String?
) : Parcelable {
    /**
     * The write order must match the read order in createFromParcel; writeString and readString
     * carry nulls through unchanged.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(student)
        parcel.writeString(staff)
        parcel.writeString(extern)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<ETHPrice> {
                override fun createFromParcel(parcel: Parcel) =
                    ETHPrice(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )

                override fun newArray(size: Int) = arrayOfNulls<ETHPrice>(size)
            }
    }
}

/*
 * Holds an organization's contact and location strings, all optional, for JSON decoding through
 * Moshi and for passing between Android components as a Parcelable. writeToParcel and
 * createFromParcel move the twelve strings by position, so their orders must stay identical.
 * postalAddress and buildingLocation combine stored fields into single strings.
 */
package ch.ethz.ethz.net.models

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ETHOrganization(
        val name: String? = null,
        val tel: String? = null,
        val telSec: String? = null,
        val telOther: String? = null,
        val fax: String? = null,
        val plz: String? = null,
        val place: String? = null,
        val street: String? = null,
        val building: String? = null,
        val floor: String? = null,
        val room: String? = null,
        val web: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(tel)
        parcel.writeString(telSec)
        parcel.writeString(telOther)
        parcel.writeString(fax)
        parcel.writeString(plz)
        parcel.writeString(place)
        parcel.writeString(street)
        parcel.writeString(building)
        parcel.writeString(floor)
        parcel.writeString(room)
        parcel.writeString(web)
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adds each non-null part with its separator. For example, street S, plz P and place X give
     * "S\nP X"; only plz gives "P " with a trailing space; and all null gives an empty string.
     */
    val postalAddress: String get() {
        val address: StringBuilder = StringBuilder()

        if (street != null) {
            address.append(street)
                    .append('\n')
        }
        if (plz != null)
            address.append(plz)
                    .append(' ')
        if (place != null)
            address.append(place)

        return address.toString()
    }

    /**
     * Always joins three parts with two spaces, so all null yields two spaces, and building B with
     * room R but no floor yields "B  R".
     */
    val buildingLocation: String get() {
        return "${building ?: ""} ${floor ?: ""} ${room ?: ""}"
    }

    /**
     * Android looks up a Parcelable's creator through a static field named CREATOR, which naming
     * the companion object this way supplies.
     */
    companion object CREATOR : Parcelable.Creator<ETHOrganization> {
        override fun createFromParcel(parcel: Parcel): ETHOrganization {
            return ETHOrganization(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<ETHOrganization?> {
            return arrayOfNulls(size)
        }
    }
}

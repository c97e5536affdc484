/*
 * Holds an optional name and number, both defaulting to null, for JSON parsing and Parcelable
 * transfer.
 */
package ch.ethz.ethz.net.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ETHTelekom(
    val name: String? = null,
    val number: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(number)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is itself the Creator. Naming it CREATOR gives the class the static
     * CREATOR field that Parcelable lookup expects, and it reads the two strings in the order
     * writeToParcel writes them.
     */
    companion object CREATOR : Parcelable.Creator<ETHTelekom> {

        override fun createFromParcel(parcel: Parcel): ETHTelekom = ETHTelekom(parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<ETHTelekom?> = arrayOfNulls(size)
    }
}

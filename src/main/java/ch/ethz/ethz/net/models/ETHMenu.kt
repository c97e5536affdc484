/*
 * Holds one menu item and its price, and writes it to and rebuilds it from an Android Parcel field
 * by field in a fixed order. The nested ETHPrice is written in place by its own parcel methods, so
 * the reader must call ETHPrice.CREATOR at exactly the same position.
 */
package ch.ethz.ethz.net.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * A particular menu item of a meal.
 */
@JsonClass(generateAdapter = true)
data class ETHMenu(
        val title: String?,
        val description: String?,
        val menuId: Int = 0,
        val mealType: String?,
        val mealTypeId: Int = 0,
        val origin: String?,
        val allergene: String?,
        val highlightAllergene: Boolean = false,
        val price: ETHPrice,
        val imageUrl: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(title)
            writeString(description)
            // Default values apply only when a caller omits arguments; the parcel always carries
            // menuId, mealTypeId and highlightAllergene explicitly.
            writeInt(menuId)
            writeString(mealType)
            writeInt(mealTypeId)
            writeString(origin)
            writeString(allergene)
            // Written as 1 or 0; createFromParcel treats any nonzero int as true.
            writeInt(if (highlightAllergene) 1 else 0)
            price.writeToParcel(this, flags)
            writeString(imageUrl)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ETHMenu> {

            override fun newArray(size: Int): Array<ETHMenu?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): ETHMenu {
                return ETHMenu(
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    source.readString(),
                    source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readInt() != 0,
                    ETHPrice.CREATOR.createFromParcel(source),
                    source.readString()
                )
            }
        }
    }
}

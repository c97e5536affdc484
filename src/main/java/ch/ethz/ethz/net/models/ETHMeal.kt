/*
 * Makes ETHMeal, a type label with a list of ETHMenu, passable through an Android Parcel.
 * writeToParcel writes the type, then the menu count, then each menu, and MealCreator reads them
 * back in that same order.
 */
package ch.ethz.ethz.net.models

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ETHMeal(
    val type: String?,
    val menus: List<ETHMenu>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.type)
        // createFromParcel sizes its list and loops on this count, so it must be written before
        // the menus.
        dest.writeInt(this.menus.size)

        for (menu in this.menus) {
            menu.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ETHMeal> = MealCreator()
    }

    class MealCreator : Parcelable.Creator<ETHMeal> {
        override fun createFromParcel(source: Parcel): ETHMeal {
            val type: String? = source.readString()
            val mealCount: Int = source.readInt()
            val mealList = ArrayList<ETHMenu>(mealCount)

            for (i in 0 until mealCount) {
                // ETHMenu's CREATOR must consume exactly what ETHMenu.writeToParcel wrote, or
                // every later read from this parcel is shifted.
                val menu = ETHMenu.CREATOR.createFromParcel(source)
                mealList.add(menu)
            }

            return ETHMeal(type, mealList)
        }

        override fun newArray(size: Int) = arrayOfNulls<ETHMeal>(size)
    }
}

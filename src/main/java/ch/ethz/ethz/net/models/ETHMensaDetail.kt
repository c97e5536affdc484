/*
 * Holds one mensa's details and meal list, and flattens them to and from an Android Parcel so the
 * object can be passed between components. A Parcel stores only values, not names, so
 * writeToParcel and createFromParcel must walk the fields in exactly the same order. Strings use
 * writeString and readString, which carry null themselves. The nullable Int, Boolean and meal list
 * each get a presence flag, and each meal is written by ETHMeal's own parcel methods.
 */
package ch.ethz.ethz.net.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Detailed information about a particular ETH Mensa, including its meals.
 */
@JsonClass(generateAdapter = true)
data class ETHMensaDetail(
    val name: String?,
    val mensaId: Int?,
    val defaultMensa: Boolean?,
    val campus: String?,
    val location: String?,
    val address: String?,
    val openingTimes: String?,
    val mealTimes: String?,
    val web: String?,
    val imageUrl: String?,
    val feedbackUrl: String?,
    val meals: List<ETHMeal>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(name)

            // Nullable values are prefixed with a presence flag.
            mensaId?.let {
                // Example: a mensaId of 5 is written as the ints 1, 5, while a null mensaId is the
                // single int 0.
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)

            defaultMensa?.let {
                writeInt(1)
                // True becomes 1, 1 and false becomes 1, 0, so null (just 0) stays distinct from
                // false.
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)

            writeString(campus)
            writeString(location)
            writeString(address)
            writeString(openingTimes)
            writeString(mealTimes)
            writeString(web)
            writeString(imageUrl)
            writeString(feedbackUrl)

            meals?.let {
                writeInt(1)
                // The count tells the reader how many ETHMeal records follow; an empty list is
                // written as 1, 0 and comes back as an empty list, not null.
                writeInt(it.size)
                it.forEach { meal -> meal.writeToParcel(this, flags) }
            } ?: writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ETHMensaDetail> {

            override fun newArray(size: Int): Array<ETHMensaDetail?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): ETHMensaDetail {
                // Kotlin evaluates these arguments left to right, so each read consumes the Parcel
                // in the order writeToParcel produced; moving one write or parameter corrupts
                // every later field.
                return ETHMensaDetail(
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else {
                        val size = source.readInt()

                        val meals = arrayListOf<ETHMeal>()

                        for (i in 0 until size) {
                            meals.add(ETHMeal.CREATOR.createFromParcel(source))
                        }

                        meals
                    }
                )
            }
        }
    }
}

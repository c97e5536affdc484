package ch.ethz.ethz.data

import android.os.Parcel
import android.os.Parcelable
import ch.ethz.ethz.net.models.ETHMensaDetail

/**
 * A canteen as the service describes it, with whether the user marked it as a favourite.
 * Parcelable so that the canteen detail screen takes it as its argument.
 */
data class Mensa(val canteen: ETHMensaDetail, val isFavorite: Boolean) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        canteen.writeToParcel(parcel, flags)
        parcel.writeInt(if (isFavorite) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Mensa> {
            override fun createFromParcel(source: Parcel) = Mensa(ETHMensaDetail.CREATOR.createFromParcel(source), source.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<Mensa>(size)
        }
    }
}

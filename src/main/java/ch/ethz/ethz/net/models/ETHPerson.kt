/*
 * Describes one person parsed from JSON and lets it be passed between Android components as a
 * Parcelable. Every property is nullable with a null default, so Moshi can build the object from
 * partial JSON, and three computed strings join name and title parts. writeToParcel and
 * createFromParcel must handle the same fields in the same order, since a parcel carries no keys.
 */
package ch.ethz.ethz.net.models

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ETHPerson(
    val title1: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val title2: String? = null,
    val email: String? = null,
    val personId: String? = null,
    val organisation: String? = null,
    val organisationUnit: String? = null,
    val organisationUrl: String? = null,
    val url: String? = null,
    val organisations: List<ETHOrganization>? = null,
    val telecoms: List<ETHTelekom>? = null,
    val function: List<String>? = null
) : Parcelable {

    /**
     * Null parts become empty strings, so a person with no names yields a single space, and one
     * with only first name X yields "X ".
     */
    val firstLastName: String get() {
        return (firstName ?: "") + " " + (lastName ?: "")
    }

    /**
     * With both names null this gives ", "; with only last name Y it gives "Y, ".
     */
    val lastFirstName: String get() {
        return (lastName ?: "") + ", " + (firstName ?: "")
    }

    /**
     * The same null handling applies: with both titles null the result is one space.
     */
    val titles: String get() {
        return (title1 ?: "") + " " + (title2 ?: "")
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title1)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(title2)
        parcel.writeString(email)
        parcel.writeString(personId)
        parcel.writeString(organisation)
        parcel.writeString(organisationUnit)
        parcel.writeString(organisationUrl)
        parcel.writeString(url)
        // Each list is prefixed with a 1 or 0 presence flag and then its size, so null and an
        // empty list stay distinct after unparceling.
        if (organisations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(organisations.size)
            for (o in organisations) {
                // Elements are written inline with no length of their own, so
                // ETHOrganization.CREATOR must consume exactly what this writeToParcel produced,
                // or every later read is misaligned.
                o.writeToParcel(parcel, flags)
            }
        }
        if (telecoms == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(telecoms.size)
            for (t in telecoms) {
                t.writeToParcel(parcel, flags)
            }
        }
        // writeStringList accepts null, and createStringArrayList returns null for it, so this
        // list needs no presence flag.
        parcel.writeStringList(function)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the static field named CREATOR, so the companion must keep
     * this name.
     */
    companion object CREATOR : Parcelable.Creator<ETHPerson> {
        override fun createFromParcel(parcel: Parcel): ETHPerson {
            // Arguments are read by position in exactly the order writeToParcel wrote them.
            return ETHPerson(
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
                if (parcel.readInt() == 0) {
                    null
                } else {

                    val size = parcel.readInt()
                    // MutableList calls init once per index, in order, and each call reads one
                    // organization from the parcel.
                    MutableList(size = size, init = { ETHOrganization.CREATOR.createFromParcel(parcel) })
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()

                    MutableList(size = size, init = { ETHTelekom.CREATOR.createFromParcel(parcel) })
                },
                parcel.createStringArrayList()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<ETHPerson?> {
            return arrayOfNulls(size)
        }
    }
}

package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLListItemType

/**
 * Represents all possible KML feature list entry types.
 *
 * See also: [KmlNetworkLink]
 */
public sealed class KmlListItemType(
    internal val coreKmlListItemType: CoreKMLListItemType
) {
    /** A list item with a checkbox for visibility toggling and no child hierarchy. */
    public object Check : KmlListItemType(CoreKMLListItemType.CHECK)

    /** A list item with a checkbox for visibility toggling and can have child hierarchy. */
    public object CheckHideChildren : KmlListItemType(CoreKMLListItemType.CHECKHIDECHILDREN)

    /** A list item with a checkbox for visibility toggling and can not have child hierarchy. */
    public object CheckOffOnly : KmlListItemType(CoreKMLListItemType.CHECKOFFONLY)

    /** A list item with a radio button. */
    public object RadioFolder : KmlListItemType(CoreKMLListItemType.RADIOFOLDER)

    /** An unknown list item type. */
    public object Unknown : KmlListItemType(CoreKMLListItemType.UNKNOWN)

    /**
     * Maps each core value back to its singleton object, so callers can compare results by
     * identity.
     */
    internal object Factory {
        /**
         * Creates an [KmlListItemType] object from a [CoreKMLListItemType] object.
         *
         * @param coreKmlListItemType the [CoreKMLListItemType] object to convert to a [KmlListItemType]
         */
        fun convertToPublic(coreKmlListItemType: CoreKMLListItemType): KmlListItemType = when (coreKmlListItemType) {
            // Any core value not listed here reaches the else branch and throws
            // IllegalArgumentException. A new core value therefore needs both a new object and a
            // branch here.
            CoreKMLListItemType.CHECK -> Check
            CoreKMLListItemType.RADIOFOLDER -> RadioFolder
            CoreKMLListItemType.CHECKHIDECHILDREN -> CheckHideChildren
            CoreKMLListItemType.CHECKOFFONLY -> CheckOffOnly
            CoreKMLListItemType.UNKNOWN -> Unknown
            else -> throw IllegalArgumentException("Could not convert internal CoreKMLListItemType enum value to public type.")
        }
    }
}

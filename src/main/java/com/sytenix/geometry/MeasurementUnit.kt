package com.sytenix.geometry

import com.sytenix.internal.jni.CoreUnit

public sealed class MeasurementUnit(internal val coreUnit: CoreUnit) {

    public fun getAbbreviation(): String {
        return coreUnit.abbreviation
    }

    public fun getDisplayName(): String {
        return coreUnit.displayName
    }

    public fun getName(): String {
        return coreUnit.name
    }

    public fun getPluralDisplayName(): String {
        return coreUnit.pluralDisplayName
    }

    internal fun getObjectType(): UnitType {
        return UnitType.Factory.convertToPublic(coreUnit.objectType)
    }

    public fun getWkid(): Int {
        return coreUnit.wkid
    }

    /**
     * The hash uses the same key as equals, the WKID alone, so equal units always share a hash.
     */
    override fun hashCode(): Int {
        return getWkid().hashCode()
    }

    /**
     * Only the WKID is compared, so units of different subclasses with the same WKID are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is MeasurementUnit && getWkid() == other.getWkid()
    }

    public companion object {
        /**
         * Returns a measurement unit of a given Well-Known ID (WKID), throwing an exception if a unit cannot be created.
         *
         * @param wkid Well-Known ID of the unit
         */
        public fun fromWkid(wkid: Int): MeasurementUnit {
            // The !! turns a null from the factory, which is any unit type it does not map, into a
            // NullPointerException.
            return Factory.convertToPublic(CoreUnit.fromWKID(wkid))!!
        }

        /**
         * Returns a measurement unit of a given Well-Known ID (WKID), returning null if a unit cannot be created.
         *
         * @param wkid Well-Known ID of the unit
         */
        public fun fromWkidOrNull(wkid: Int): MeasurementUnit? {
            // Any Throwable from the core or the factory becomes null, and so does an unmapped
            // unit type.
            return try {
                Factory.convertToPublic(CoreUnit.fromWKID(wkid))
            } catch (e: Throwable) {
                null
            }
        }
    }

    internal object Factory : MeasurementUnitFactory()
}

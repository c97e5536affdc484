package com.sytenix.data

import com.sytenix.internal.collections.JsonNullElementConverter
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreDomain
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * A Domain describes the domain of valid values in a [Field]. It may be a list of valid values
 * contained in a [CodedValueDomain] or a range of valid values described by a [RangeDomain].
 */
public sealed class Domain(internal val coreDomain: CoreDomain) :
    JsonSerializable by JsonSerializableImpl(coreDomain) {

    /** The name of the domain. */
    public val name: String
        get() = coreDomain.name

    /** The field type of the domain. */
    public val fieldType: FieldType
        get() = FieldType.Factory.convertToPublic(coreDomain.fieldType)

    /**
     * The type of the underlying core object.
     */
    internal val objectType: DomainType
        get() = DomainType.Factory.convertToPublic(coreDomain.objectType)

    /**
     * Converted on the first read using JsonNullElementConverter, then cached, so later reads
     * return the same map.
     */
    private lateinit var _unknownJson: MutableDictionaryImpl<String, Any?>
    /**
     * JSON that may be present for an [unknownJson][objectType] object type.
     */
    internal val unknownJson: Map<String, Any?>
        get() {
            if (!::_unknownJson.isInitialized) {
                _unknownJson = coreDomain.unknownJSON.convertToPublic(
                    coreElementConverter = JsonNullElementConverter()
                )
            }
            return _unknownJson
        }

    /**
     * Same lazy conversion and caching as unknownJson, but over the core unsupported JSON.
     */
    private lateinit var _unsupportedJson: MutableDictionaryImpl<String, Any?>
    /**
     * JSON that may be present for an [unsupportedJson][objectType] object type.
     */
    internal val unsupportedJson: Map<String, Any?>
        get() {
            if (!::_unsupportedJson.isInitialized) {
                _unsupportedJson = coreDomain.unsupportedJSON.convertToPublic(
                    coreElementConverter = JsonNullElementConverter()
                )
            }
            return _unsupportedJson
        }

    /**
     * Equality and hashCode both come from the core object. Two wrappers around equal core domains
     * compare equal and hash alike.
     */
    public override fun equals(other: Any?): Boolean {
        return if (other !is Domain) false else coreDomain == other.coreDomain
    }

    public override fun hashCode(): Int {
        // toInt() narrows the core hash, so equal core domains still produce equal hash codes.
        return coreDomain.hash().toInt()
    }

    public companion object {

        /** Loads a [Domain] from json string. */
        public fun fromJsonOrNull(json: String): Domain? = try {
            // Returns null if parsing fails, if any Throwable is raised during conversion, or if
            // the domain type is unlisted.
            Factory.convertToPublic(CoreDomain.fromJSON(json))
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * The factory dispatches to the concrete Domain subtype.
     */
    public object Factory : DomainFactory()
}

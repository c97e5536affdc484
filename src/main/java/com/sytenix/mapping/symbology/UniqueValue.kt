package com.sytenix.mapping.symbology

import com.sytenix.internal.collections.JsonNullElementConverter
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreUniqueValue
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * This class defines a symbol and multiple attribute values that a feature must contain
 * in order to use the symbol to be rendered. An unique value pertains to a particular unique value renderer.
 */
public class UniqueValue internal constructor(
    internal val coreUniqueValue: CoreUniqueValue,
    addToCache: Boolean
) : JsonSerializable by JsonSerializableImpl(coreUniqueValue) {

    /**
     * Registers this wrapper against its core object so that Factory lookups for that core object
     * can return this same instance.
     */
    init {
        if (addToCache) {
            Factory.cache(coreUniqueValue, this)
        }
    }

    /**
     * Constructor for a unique value.
     * The symbol may be null if you want an empty symbol layer.
     * @param description The description of the value.
     * @param label The label for the symbol to display in a legend.
     * @param symbol The symbol for this value.
     * @param values The values that a feature must have in order to use the symbol.
     * @param alternateSymbols The alternate symbols for the value.
     */
    public constructor(
        description: String = "",
        label: String = "",
        symbol: Symbol? = null,
        values: Iterable<Any?> = emptyList(),
        alternateSymbols: Iterable<Symbol> = emptyList()
    ) : this(
        CoreUniqueValue(
            description,
            label,
            symbol?.coreSymbol,
            values.createCoreVector(CoreElementType.VARIANT),
            alternateSymbols.createCoreArray(CoreElementType.SYMBOL)
        ),
        true
    ) {
        // Keeps the caller's Symbol instance, so the getter returns it as passed instead of
        // wrapping the core symbol again.
        _symbol = symbol
    }

    /// @nodoc - private properties cached by the wrapper
    private lateinit var _alternateSymbols: MutableListImpl<Symbol>

    private lateinit var _unknownJson: MutableDictionaryImpl<String, Any?>

    private lateinit var _unsupportedJson: MutableDictionaryImpl<String, Any?>

    private lateinit var _values: MutableListImpl<Any>

    /**
     * Null means not yet fetched. A core object with no symbol also gives null, so the getter asks
     * the core again on every read in that case.
     */
    private var _symbol: Symbol? = null

    /**
     * An in-memory collection of symbols consisting of alternate symbols for the value.
     */
    public val alternateSymbols: List<Symbol>
        get() {
            // The core list is wrapped once, on the first read. Later reads return the same
            // wrapper.
            if (!::_alternateSymbols.isInitialized) {
                _alternateSymbols = coreUniqueValue.alternateSymbols.convertToPublic()
            }
            return _alternateSymbols
        }

    /**
     * The description of the value.
     */
    public var description: String
        get() = coreUniqueValue.description
        set(value) {
            coreUniqueValue.description = value
        }

    /**
     * The label that will be used in the legend for the unique value.
     */
    public var label: String
        get() = coreUniqueValue.label
        set(value) {
            coreUniqueValue.label = value
        }

    /**
     * The symbol for the unique value.
     */
    public var symbol: Symbol?
        get() = _symbol ?: Symbol.Factory.convertToPublic(coreUniqueValue.symbol).also { _symbol = it }
        set(value) {
            // The cached instance and the core symbol are updated together so the getter and the
            // core stay in step. Null clears both.
            _symbol = value
            coreUniqueValue.symbol = value?.coreSymbol
        }

    /**
     * The unknown keys and values encountered when parsing the unique value JSON.
     */
    internal val unknownJson: Map<String, Any?>
        get() {
            if (!::_unknownJson.isInitialized) {
                // Built on first read, with a converter for JSON null elements. The same map is
                // returned after that.
                _unknownJson = coreUniqueValue.unknownJSON.convertToPublic(JsonNullElementConverter())
            }
            return _unknownJson
        }

    /**
     * The JSON portion of the unique value that is otherwise unsupported.
     */
    internal val unsupportedJson: Map<String, Any?>
        get() {
            if (!::_unsupportedJson.isInitialized) {
                _unsupportedJson = coreUniqueValue.unsupportedJSON.convertToPublic(JsonNullElementConverter())
            }
            return _unsupportedJson
        }

    /**
     * The value(s) that a feature must have in order to use the symbol.
     */
    public val values: List<Any?>
        get() {
            if (!::_values.isInitialized) {
                // Wrapped once on first read. The constructor's values reach the core as a variant
                // vector, so entries may be null or of mixed types.
                _values = coreUniqueValue.values.convertToPublic()
            }
            return _values
        }

    /**
     * The core clone is a new core object, so Factory gives it a new wrapper. The `!!` throws if
     * Factory returns null.
     */
    public fun clone(): UniqueValue = Factory.convertToPublic(coreUniqueValue.clone())!!

    /**
     * Equality compares the core objects, not the wrappers, so two separate wrappers around equal
     * cores are equal.
     */
    public override fun equals(other: Any?): Boolean =
        other is UniqueValue && this.coreUniqueValue == other.coreUniqueValue

    /**
     * Based on the core hash so it stays consistent with equals.
     */
    public override fun hashCode(): Int =
        this.coreUniqueValue.hash.toInt()

    public companion object {
        /**
         * Creates a unique value from JSON, or returns null if the JSON cannot be parsed.
         */
        public fun fromJsonOrNull(json: String): UniqueValue? =
            try {
                // Any Throwable from parsing or wrapping, Errors included, becomes null. Null is
                // also returned if Factory returns null.
                Factory.convertToPublic(CoreUniqueValue.fromJSON(json))
            } catch (e: Throwable) {
                null
            }
    }

    /**
     * Builds wrappers for core objects through the primary constructor.
     */
    internal object Factory :
        WrapperCachingFactory<CoreUniqueValue, UniqueValue>(::UniqueValue)
}

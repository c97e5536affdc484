package com.sytenix.mapping.symbology

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreUniqueValueRenderer
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A renderer that draws features based on attributes or expressions, each of which has its own specified value.
 */
public class UniqueValueRenderer internal constructor(
    internal val coreUniqueValueRenderer: CoreUniqueValueRenderer,
    addToCache: Boolean
) : Renderer(coreUniqueValueRenderer) {

    /**
     * Registers this wrapper so Factory lookups for this core renderer can return this instance.
     */
    init {
        if (addToCache) {
            Factory.cache(coreUniqueValueRenderer, this)
        }
    }

    /**
     * Constructor for a unique value renderer.
     *
     * @param fieldNames The list of attribute field names. Values in these fields are used to match by exact
     * value with the values in the `uniqueValues` parameter or the values in a [UniqueValue] object.
     * @param uniqueValues A list of conditions, each of which includes one or more value arrays used
     * to match value by value with the value arrays in the `fieldNames` parameter. Values for the
     * uniqueValues property must be in the order of the corresponding fields. Only the first
     * match is used.
     * @param defaultLabel The default label for the symbol (for the legend).
     * @param defaultSymbol The default symbol to be used when no uniqueValue match is found.
     */
    public constructor(
        fieldNames: Iterable<String> = emptyList(),
        uniqueValues: Iterable<UniqueValue> = emptyList(),
        defaultLabel: String = "",
        defaultSymbol: Symbol? = null
    ) : this(
        CoreUniqueValueRenderer(
            fieldNames.createCoreVector(CoreElementType.STRING),
            uniqueValues.createCoreVector(CoreElementType.UNIQUEVALUE),
            defaultLabel,
            defaultSymbol?.coreSymbol
        ),
        true
    ) {
        // Keeps the caller's default symbol instance so the getter returns it unchanged.
        _defaultSymbol = defaultSymbol
    }

    /// @nodoc - private properties cached by the wrapper
    /**
     * The label for the default symbol.
     */
    public var defaultLabel: String
        get() = this.coreUniqueValueRenderer.defaultLabel
        set(value) {
            this.coreUniqueValueRenderer.defaultLabel = value
        }

    /**
     * The default symbol which is used when the value of the attribute is not found in the Unique Values.
     */
    public var defaultSymbol: Symbol?
        get() = this._defaultSymbol
            ?: Symbol.Factory.convertToPublic(this.coreUniqueValueRenderer.defaultSymbol).also { this._defaultSymbol = it }
        set(value) {
            // The cache and the core are updated together. Null clears the default symbol in both.
            this._defaultSymbol = value
            this.coreUniqueValueRenderer.defaultSymbol = value?.coreSymbol
        }

    /**
     * Null means not yet fetched. When the core has no default symbol, each read queries the core
     * again.
     */
    private var _defaultSymbol: Symbol? = null

    /**
     * The list of attribute field names. Values in these fields are used to match by exact value with the values
     * in the `uniqueValues` parameter or the values in the [UniqueValue] object.
     */
    public val fieldNames: List<String>
        get() {
            // Wrapped on first read and reused. The field order sets the position each
            // UniqueValue's values are matched against.
            if (!::_fieldNames.isInitialized) {
                this._fieldNames = this.coreUniqueValueRenderer.fieldNames.convertToPublic()
            }
            return this._fieldNames
        }

    private lateinit var _fieldNames: MutableListImpl<String>

    /**
     * A list of conditions, each of which includes one or more value arrays used to match value by value
     * with the value arrays in the `fieldNames` parameter.
     * Values for the uniqueValues property must be in the order of the corresponding fields. Only the first match is used.
     */
    public val uniqueValues: List<UniqueValue>
        get() {
            if (!::_uniqueValues.isInitialized) {
                // Each element is a UniqueValue wrapper around a core unique value. The list is
                // built once and reused.
                this._uniqueValues = this.coreUniqueValueRenderer.uniqueValues.convertToPublic()
            }
            return this._uniqueValues
        }

    private lateinit var _uniqueValues: MutableListImpl<UniqueValue>

    /**
     * The core clone is cast to the renderer type. A core clone of another type throws
     * ClassCastException, and a null from Factory throws at `!!`.
     */
    public override fun clone(): UniqueValueRenderer =
        Factory.convertToPublic(this.coreUniqueValueRenderer.clone() as CoreUniqueValueRenderer)!!

    internal object Factory : WrapperCachingFactory<CoreUniqueValueRenderer, UniqueValueRenderer>(::UniqueValueRenderer)
}

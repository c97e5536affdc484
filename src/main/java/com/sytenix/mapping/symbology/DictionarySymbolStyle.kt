package com.sytenix.mapping.symbology

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreDictionarySymbolStyle
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreDictionary
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.PortalItem
import java.util.concurrent.CancellationException

/**
 * A dictionary style draws symbols and composites using a specification and templates
 * (sometimes referred to as a dictionary symbol or mil2525d). This class derives from
 * [SymbolStyle]. You can find a symbol using a [DictionarySymbolStyle] object by calling
 * [getSymbol].
 * Note: the terms 'dictionary style' and 'dictionary symbol style' are used interchangeably.
 *
 * @see Symbol
 * @see SymbolStyle
 */
public class DictionarySymbolStyle internal constructor(
    internal val coreDictionarySymbolStyle: CoreDictionarySymbolStyle
) : SymbolStyle(coreDictionarySymbolStyle) {

    /**
     * Creates a [DictionarySymbolStyle] object representing a symbol style within an existing PortalItem.
     * The portalItem is assumed to be a valid web style portal item.
     *
     * @param portalItem portal item representing a web style
     */
    public constructor(portalItem: PortalItem) : this(CoreDictionarySymbolStyle(portalItem.corePortalItem)) {
        // Keeps the caller's PortalItem object on this style. The core object is only given the
        // core portal item.
        _portalItem = portalItem
    }

    /**
     *
     * The symbology configurations which define the acceptable inputs [getSymbol] expects. Dictionary
     * configurations vary for each dictionary and can be used to help build the attribute map parameter
     * before calling [getSymbol].
     */
    public val configurations: List<DictionarySymbolStyleConfiguration>
        get() = coreDictionarySymbolStyle.configurations.convertToPublic()

    /**
     *
     * The name of the symbol dictionary.
     */
    public val dictionaryName: String
        get() = coreDictionarySymbolStyle.dictionaryName

    /**
     * The names of fields for sparse symbol design of the dictionary style.
     */
    public val symbologyFieldNames: List<String>
        get() = coreDictionarySymbolStyle.symbologyFieldNames.convertToPublic()

    /**
     * The names of fields that provide text for a symbol.
     */
    public val textFieldNames: List<String>
        get() = coreDictionarySymbolStyle.textFieldNames.convertToPublic()

    /**
     * Finds a symbol using a [DictionarySymbolStyle] object by providing a map of key names and values.
     * Valid key names are available via [configurations] and any additional keys returned by
     * the dictionary's attribute rules.
     *
     * @param attributes a map of key names and values
     */
    public suspend fun getSymbol(attributes: Map<String, Any>): Result<Symbol> = runCatching {
        // The attributes map becomes a core dictionary with string keys and variant values. Any
        // null from either conversion throws NullPointerException inside runCatching, so it
        // surfaces as a failed Result rather than being thrown.
        CoreTaskWrapper.Factory.convertToPublic(
            coreDictionarySymbolStyle.getSymbolAsync(
                attributes.createCoreDictionary(CoreElementType.STRING, CoreElementType.VARIANT)
            )
        )!!.await { coreElement: CoreElement ->
            Symbol.Factory.convertToPublic(coreElement.valueAsSymbol)!!
        }
    }.also { result ->
        // cancellation is not reported as a failed result
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    }

    /**
     * Unlike getSymbol, these factories return no Result. A null from the core or from the
     * conversion throws NullPointerException directly to the caller.
     */
    public companion object {
        /**
         * Creates a [DictionarySymbolStyle] object representing a symbol style contained in a style file.
         * A dictionary style defines its own constraints for attributes and possible
         * keys/values. This gives more dynamic behavior to the symbol specification.
         * This file is an mobile style package (*.stylx) that contains a dictionary style
         * (.dictionarystyle).
         *
         * @param styleFile the local file path (*.stylx), unpacked stylx directory (*.stylx.dir), or dictionarystyle
         */
        public fun createFromFile(styleFile: String): DictionarySymbolStyle =
            Factory.convertToPublic(CoreDictionarySymbolStyle.createFromFile(styleFile))!!

        /**
         * Creates a [DictionarySymbolStyle] object representing a symbol style from a web style multi part definition.
         *
         * @param webStyleUrl url to a web style
         */
        public fun createFromUrl(webStyleUrl: String): DictionarySymbolStyle =
            Factory.convertToPublic(CoreDictionarySymbolStyle.createDictionarySymbolStyleFromURL(webStyleUrl))!!
    }

    /**
     * A plain wrapping factory used by createFromFile and createFromUrl.
     * DistanceCompositeSceneSymbol uses a caching factory instead.
     */
    internal object Factory : WrappingFactory<CoreDictionarySymbolStyle, DictionarySymbolStyle>(::DictionarySymbolStyle)
}

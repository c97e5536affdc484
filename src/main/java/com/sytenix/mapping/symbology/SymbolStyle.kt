package com.sytenix.mapping.symbology

import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreSymbolStyle
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.mapping.PortalItem
import com.sytenix.portal.Portal
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.CancellationException

/**
 * Symbol styles are groups of symbols stored together in a location called the _style location_.
 * Each symbol, within a symbol style, is mapped to identifiers called _keys_.
 *
 * @param coreSymbolStyle the backing core symbol style implementation
 */
public sealed class SymbolStyle(
    internal val coreSymbolStyle: CoreSymbolStyle
) : Loadable {

    /**
     * loadStatus, load, retryLoad and cancelLoad all delegate here, so load state lives with the
     * core object.
     */
    private val loadable: Loadable = LoadableImplWithCore(coreSymbolStyle)

    /**
     * Backing property for [portalItem]; lazily filled from the core symbol style.
     */
    internal var _portalItem: PortalItem? = null

    /**
     * Backing property for [portal]; lazily filled from the core symbol style.
     */
    public var _portal: Portal? = null

    /**
     * String location of the style file.
     */
    public val styleLocation: String
        get() = coreSymbolStyle.styleLocation

    /**
     * Name of this style.
     */
    public val styleName: String
        get() = coreSymbolStyle.styleName

    /**
     * Type of this symbol style.
     */
    internal val objectType: SymbolStyleType
        get() = SymbolStyleType.Factory.convertToPublic(coreSymbolStyle.objectType)

    /**
     * Gets the portal used to create this web style.
     */
    public val portal: Portal?
        get() {
            // A null from the core is not cached, so every read asks the core again. The Impl
            // constructor may set this to the caller's own Portal.
            if (_portal == null) {
                _portal = Portal.Factory.convertToPublic(coreSymbolStyle.portal)
            }
            return _portal
        }

    /**
     * Gets the portal item used to create this symbol style.
     */
    public val portalItem: PortalItem?
        get() {
            // Caching works as in portal. A portal item passed to createWithPortalItem is returned
            // as that same instance.
            if (_portalItem == null) {
                _portalItem = PortalItem.Factory.convertToPublic(coreSymbolStyle.portalItem)
            }
            return _portalItem
        }

    /**
     * Gets the Url that represents the portal used to create symbol style.
     */
    public val url: String?
        get() = coreSymbolStyle.url

    /**
     * Gets a symbol from the symbol style.
     *
     * @param keys List of keys to use for the symbol lookup.
     */
    public suspend fun getSymbol(keys: Iterable<String>): Result<Symbol> {
        // runCatching also catches CancellationException. The rethrow below keeps a cancelled
        // caller cancelled instead of returning a failed Result. A null symbol from the core hits
        // the !! in the mapper and becomes a failed Result.
        val result = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreSymbolStyle.getSymbolAsync(keys.createCoreVector(CoreElementType.STRING))
            )!!.await { element -> Symbol.Factory.convertToPublic(element.valueAsSymbol)!! }
        }
        // Cancellation is rethrown instead of being returned as a failure.
        val exception = result.exceptionOrNull()
        if (exception != null && exception is CancellationException) {
            throw exception
        }
        return result
    }

    /**
     * Gets the default parameters used for searching for styles within a symbol style.
     */
    public suspend fun getDefaultSearchParameters(): Result<SymbolStyleSearchParameters> {
        // As in getSymbol, a null parameters object becomes a failed Result and cancellation is
        // rethrown.
        val result = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreSymbolStyle.defaultSearchParametersAsync
            )!!.await { element ->
                SymbolStyleSearchParameters.Factory.convertToPublic(element.valueAsSymbolStyleSearchParameters)!!
            }
        }
        // Cancellation is rethrown instead of being returned as a failure.
        val exception = result.exceptionOrNull()
        if (exception != null && exception is CancellationException) {
            throw exception
        }
        return result
    }

    /**
     * Searches the symbol style for symbols matching the given parameters.
     *
     * @param searchParameters contains the search information
     */
    public suspend fun searchSymbols(searchParameters: SymbolStyleSearchParameters): Result<List<SymbolStyleSearchResult>> {
        // The core array becomes a public list, and cancellation handling matches getSymbol.
        val result: Result<List<SymbolStyleSearchResult>> = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreSymbolStyle.searchSymbolsAsync(searchParameters.coreSymbolStyleSearchParameters)
            )!!.await { element ->
                element.valueAsArray.convertToPublic()
            }
        }
        // Cancellation is rethrown instead of being returned as a failure.
        val exception = result.exceptionOrNull()
        if (exception != null && exception is CancellationException) {
            throw exception
        }
        return result
    }

    /**
     * This Loadable's load status represented as a StateFlow.
     */
    public override val loadStatus: StateFlow<LoadStatus>
        get() = loadable.loadStatus

    /**
     * Loads the object.
     */
    override suspend fun load(): Result<Unit> = loadable.load()

    /**
     * Retries loading the object.
     */
    override suspend fun retryLoad(): Result<Unit> = loadable.retryLoad()

    /**
     * Cancels the loading operation.
     */
    override fun cancelLoad() = loadable.cancelLoad()

    /**
     * createWithFile and createWithUrl go through Factory. A dictionary core style comes back as
     * DictionarySymbolStyle, and an unknown type throws NullPointerException. The other two always
     * build a plain SymbolStyleImpl.
     */
    public companion object {
        /**
         * Creates a symbol style from a style file.
         */
        public fun createWithFile(styleFile: String): SymbolStyle =
            Factory.convertToPublic(CoreSymbolStyle(styleFile))!!

        /**
         * Creates a symbol style from a portal item.
         */
        public fun createWithPortalItem(portalItem: PortalItem): SymbolStyle =
            SymbolStyleImpl(portalItem)

        /**
         * Creates a symbol style from a style name and, optionally, a portal.
         */
        public fun createWithStyleNameAndPortal(styleName: String, portal: Portal? = null): SymbolStyle =
            SymbolStyleImpl(styleName, portal)

        /**
         * Creates a symbol style from a web style URL.
         */
        public fun createWithUrl(webStyleUrl: String): SymbolStyle =
            Factory.convertToPublic(CoreSymbolStyle.createSymbolStyleFromURL(webStyleUrl))!!
    }

    /**
     * This is used by createWithFile and createWithUrl to pick the subclass from the core object
     * type.
     */
    internal object Factory : SymbolStyleFactory()
}

package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolStyle
import com.sytenix.mapping.PortalItem
import com.sytenix.portal.Portal

internal class SymbolStyleImpl : SymbolStyle {
    constructor(coreSymbolStyle: CoreSymbolStyle) : super(coreSymbolStyle)

    /**
     * Creates a SymbolStyle from a PortalItem.
     */
    constructor(portalItem: PortalItem) : this(CoreSymbolStyle(portalItem.corePortalItem)) {
        // This keeps the caller's PortalItem, so portalItem returns that instance instead of a new
        // wrapper.
        _portalItem = portalItem
    }

    /**
     * Creates a Style using only style name, and optionally a portal.
     *
     * @param styleName The name of the web style.
     * @param portal The Portal to use to create the style.
     */
    constructor(styleName: String, portal: Portal? = null) : this(
        CoreSymbolStyle(styleName, portal?.corePortal)
    ) {
        // With a null portal, the portal getter falls back to asking the core.
        _portal = portal
    }
}

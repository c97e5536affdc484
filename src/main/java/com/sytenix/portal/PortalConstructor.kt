package com.sytenix.portal

import com.sytenix.internal.jni.CorePortal

/** Creates a [Portal] from its core object, using the default loader. */
internal object PortalConstructor : (CorePortal, Boolean) -> Portal {
    /**
     * The loaded flag is passed through unchanged to the Portal constructor.
     */
    override fun invoke(core: CorePortal, loaded: Boolean): Portal = Portal(core, loaded)
}

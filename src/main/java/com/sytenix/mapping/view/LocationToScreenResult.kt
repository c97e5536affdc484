package com.sytenix.mapping.view

import androidx.annotation.RestrictTo
import com.sytenix.internal.jni.CoreLocationToScreenResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The result of converting a location to a screen point.
 */
public class LocationToScreenResult @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP) constructor(
    internal val coreLocationToScreenResult: CoreLocationToScreenResult
) {
    /**
     * The screen point corresponding to the location.
     */
    public val screenPoint: DoubleXY
        get() = DoubleXY.Factory.convertToPublic(coreLocationToScreenResult.screenPoint)

    /**
     * The visibility of the screen point.
     */
    public val visibility: SceneLocationVisibility
        get() = SceneLocationVisibility.Factory.convertToPublic(coreLocationToScreenResult.visibility)

    /**
     * This is a plain WrappingFactory, not the caching one used by LocationDisplay. The wrapper
     * holds no state of its own: screenPoint and visibility are read from the core result on every
     * access.
     */
    public object Factory : WrappingFactory<CoreLocationToScreenResult, LocationToScreenResult>(
        ::LocationToScreenResult)
}

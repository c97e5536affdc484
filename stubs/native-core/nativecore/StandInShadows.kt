// Part of the stand-in for the map SDK's native core: the natives shadowed here hand out
// a new opaque handle (see StandInHandles.kt).
package nativecore

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(com.sytenix.internal.jni.CoreSpatialReference::class)
class ShadowCoreSpatialReference {
    companion object {
        @JvmStatic @Implementation fun nativeWGS84(): Long = StandInHandles.next()
        @JvmStatic @Implementation fun nativeWebMercator(): Long = StandInHandles.next()
    }
}

@Implements(com.sytenix.internal.jni.CoreMapView::class)
class ShadowCoreMapView {
    companion object {
        @JvmStatic @Implementation fun nativeGetLocationDisplay(handle: Long): Long = StandInHandles.next()
    }
}

@Implements(com.sytenix.internal.jni.CoreGeoView::class)
class ShadowCoreGeoView {
    companion object {
        @JvmStatic @Implementation fun nativeGetImageOverlays(handle: Long): Long = StandInHandles.next()
    }
}

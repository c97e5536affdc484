// Part of the stand-in for the map SDK's native core: the natives listed in handles.txt beside this file hand out
// a new opaque handle (see StandInHandles.kt). Written from handles.txt by this project's tools.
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

/*
 * Builds a location data source from a route tracker and another location data source, both passed
 * to native code by handle with null sent as 0L. The static factory adopts an existing native
 * handle, returns null for zero and releases through the base class destroy method.
 */
package com.sytenix.internal.jni;

public class CoreRouteTrackerLocationDataSource extends CoreLocationDataSource {

    public CoreRouteTrackerLocationDataSource(CoreRouteTracker routeTracker, CoreLocationDataSource source) {
        mHandle = nativeCreateWithRouteTracker(routeTracker != null ? routeTracker.getHandle() : 0L, source != null ? source.getHandle() : 0L);
    }

    private static native long nativeCreateWithRouteTracker(long routeTracker, long source);

    /**
     * Only the factory below uses it; the factory then installs the adopted handle.
     */
    private CoreRouteTrackerLocationDataSource() {
    }

    public static CoreRouteTrackerLocationDataSource createCoreRouteTrackerLocationDataSourceFromHandle(long handle) {
        CoreRouteTrackerLocationDataSource newObj = null;
        if (0 != handle) {
            newObj = new CoreRouteTrackerLocationDataSource();
            long oldHandle = newObj.mHandle;
            if (0 != oldHandle)
                CoreLocationDataSource.nativeDestroy(oldHandle);
            newObj.mHandle = handle;
        }
        return newObj;
    }

}

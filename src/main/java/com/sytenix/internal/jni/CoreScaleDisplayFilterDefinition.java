/*
 * Wraps a native scale display filter definition whose filters are a CoreVector passed in and
 * returned by handle. The static factory adopts an existing native handle, returns null for zero
 * and releases through the base class destroy method.
 */
package com.sytenix.internal.jni;

/**
 * A display filter definition holding a collection of scale-based filters.
 */
public class CoreScaleDisplayFilterDefinition extends CoreDisplayFilterDefinition {

    public CoreScaleDisplayFilterDefinition(CoreVector filters) {
        // A null vector is sent as 0L.
        mHandle = nativeCreateWithFilters(filters != null ? filters.getHandle() : 0L);
    }

    private static native long nativeCreateWithFilters(long filters);

    private CoreScaleDisplayFilterDefinition() {
    }

    public static CoreScaleDisplayFilterDefinition createCoreScaleDisplayFilterDefinitionFromHandle(long handle) {
        CoreScaleDisplayFilterDefinition newObj = null;
        if (0 != handle) {
            newObj = new CoreScaleDisplayFilterDefinition();
            long oldHandle = newObj.mHandle;
            if (0 != oldHandle)
                CoreDisplayFilterDefinition.nativeDestroy(oldHandle);
            newObj.mHandle = handle;
        }
        return newObj;
    }

    public CoreVector getFilters() {
        // The native vector handle is wrapped through the CoreVector handle factory.
        return CoreVector.createCoreVectorFromHandle(nativeGetFilters(getHandle()));
    }
    private static native long nativeGetFilters(long nativeHandle);

    public void setFilters(CoreVector filters) {
        // Replaces the filters by handle, with null sent as 0L.
        nativeSetFilters(getHandle(), filters != null ? filters.getHandle() : 0L);
    }
    private static native void nativeSetFilters(long nativeHandle, long filters);

}

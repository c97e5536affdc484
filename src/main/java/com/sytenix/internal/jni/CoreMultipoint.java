/*
 * Read-only wrapper over a native multipoint geometry that exposes its points as an immutable
 * point collection; instances come only from the handle factory.
 */
package com.sytenix.internal.jni;

public class CoreMultipoint extends CoreGeometry {

    private CoreMultipoint()
    {
        super();
    }

    public static CoreMultipoint createCoreMultipointFromHandle(long handle)
    {
        if (handle != 0) {
            CoreMultipoint valueBeingCreated = new CoreMultipoint();
                    // Releases any native object made by the constructor chain before taking the
                    // handle.
                    if (valueBeingCreated.mHandle != 0)
                        CoreGeometry.nativeDestroy(valueBeingCreated.mHandle);
                    valueBeingCreated.mHandle = handle;
            return valueBeingCreated;
        } else {
            return null;
        }
    }

    // nativeGetPoints
    public CoreImmutablePointCollection getPoints() { return CoreImmutablePointCollection.createCoreImmutablePointCollectionFromHandle(nativeGetPoints(getHandle())); }


    private static native long nativeGetPoints(long handle);
}

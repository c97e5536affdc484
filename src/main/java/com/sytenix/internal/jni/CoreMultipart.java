/*
 * Read-only wrapper over a native multipart geometry whose only own member reads its parts as an
 * immutable part collection.
 */
package com.sytenix.internal.jni;

public class CoreMultipart extends CoreGeometry {

    public CoreMultipart()
    {
        super();
    }

    public static CoreMultipart createCoreMultipartFromHandle(long handle)
    {
        if (handle != 0) {
            CoreMultipart valueBeingCreated = new CoreMultipart();
                    // Releases any native object the constructor chain made before adopting the
                    // handle.
                    if (valueBeingCreated.mHandle != 0)
                        CoreGeometry.nativeDestroy(valueBeingCreated.mHandle);
                    valueBeingCreated.mHandle = handle;
            return valueBeingCreated;
        } else {
            return null;
        }
    }

    // nativeGetParts
    public CoreImmutablePartCollection getParts() { return CoreImmutablePartCollection.createCoreImmutablePartCollectionFromHandle(nativeGetParts(getHandle())); }


    private static native long nativeGetParts(long handle);
}

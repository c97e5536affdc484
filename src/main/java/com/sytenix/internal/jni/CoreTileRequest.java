/*
 * Specializes CoreRequest for tile requests. Instances come only from
 * createCoreTileRequestFromHandle, since the constructor is private. Its methods read the
 * requested tile key and the no-data flag and report a no-data response, each through a native
 * call on the inherited handle.
 */
package com.sytenix.internal.jni;

public class CoreTileRequest extends CoreRequest {

    private CoreTileRequest() {
    }

    public static CoreTileRequest createCoreTileRequestFromHandle(long coreTileRequestHandle) {
        CoreTileRequest coreTileRequest = null;
        if (coreTileRequestHandle != 0L) {
            coreTileRequest = new CoreTileRequest();
            if (coreTileRequest.mHandle != 0L) {
                CoreRequest.nativeDestroy(coreTileRequest.mHandle);
            }
            coreTileRequest.mHandle = coreTileRequestHandle;
        }
        return coreTileRequest;
    }

    public boolean getIsNoDataTile() {
        boolean result = nativeGetIsNoDataTile(getHandle());
        return result;
    }

    /**
     * Each call returns a new CoreTileKey wrapper, or null when native code returns handle 0; that
     * wrapper destroys its key handle when disposed.
     */
    public CoreTileKey getTileKey() {
        CoreTileKey result = CoreTileKey.createCoreTileKeyFromHandle(nativeGetTileKey(getHandle()));
        return result;
    }

    public void handleResponseNoDataTile() {
        nativeHandleResponseNoDataTile(getHandle());
    }

    private static native boolean nativeGetIsNoDataTile(long nativeHandle);

    private static native long nativeGetTileKey(long nativeHandle);

    private static native void nativeHandleResponseNoDataTile(long nativeHandle);
}

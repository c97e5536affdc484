package com.sytenix.internal.jni;

public class CoreKMLMultiTrack extends CoreKMLGeometry {

    private CoreKMLMultiTrack() {

    }

    /**
     * Adopts an existing native handle. A zero handle returns null instead of a wrapper, so
     * callers must null-check the result.
     */
    public static CoreKMLMultiTrack createCoreKMLMultiTrackFromHandle(long handle) {
        if (handle != 0) {
            var instance = new CoreKMLMultiTrack();
            if (instance.mHandle != 0) {
                // Release any handle held by the new instance before adopting the given one
                nativeDestroy(instance.mHandle);
            }
            instance.mHandle = handle;
            return instance;
        }
        return null;
    }

    /** The interpolated state of the track. */
    public boolean getIsInterpolated() {
        return nativeGetIsInterpolated(getHandle());
    }

    /** The KMLTrack objects. */
    public CoreArray getTracks() {
        return CoreArray.createFromHandle(nativeGetTracks(getHandle()));
    }

    /**
     * Creates a KML Multitrack object.
     * 
     * @param tracks An array of KMLTrack objects.
     * @param isInterpolated The interpolated state of the track.
     */
    public CoreKMLMultiTrack(CoreArray tracks, boolean isInterpolated) {
        // A null tracks array is sent to native code as handle 0. The interpolation flag is passed
        // with it at creation, and this class has no setter for it.
        long tracksHandle = 0;
        if (tracks != null) {
            tracksHandle = tracks.getHandle();
        }
        mHandle = nativeCreate(tracksHandle, isInterpolated);
    }

    private static native long nativeCreate(long tracks, boolean isInterpolated);
    private static native boolean nativeGetIsInterpolated(long handle);
    private static native long nativeGetTracks(long handle);

}

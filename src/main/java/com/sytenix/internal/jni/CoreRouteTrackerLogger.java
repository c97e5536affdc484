/*
 * Wraps a native logger tied to a route tracker and addressed by a long handle. Getters and
 * setters forward to static native methods. String results arrive as byte arrays decoded as UTF-8,
 * object results are wrapped from returned handles, and string arguments are passed as Java
 * strings. Geodatabase logging is switched on and off with the start and stop methods. dispose,
 * close and the finalizer all reach disposeInner, which destroys the native object at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRouteTrackerLogger implements Closeable {
    protected long mHandle;
    protected long mWeakGlobalReferenceHelper;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        ArcGISEnvironment.initialize();
    }

    public CoreRouteTrackerLogger(CoreRouteTracker routeTracker, String sessionName) {
        // A null tracker is sent as 0L, and sessionName is passed as a Java string.
        mHandle = nativeCreate(routeTracker != null ? routeTracker.getHandle() : 0L, sessionName);
    }

    private static native long nativeCreate(long routeTracker, String sessionName);

    public CoreRouteTrackerLogger() {
    }

    /**
     * Adopts an existing native handle and returns null for zero.
     */
    public static CoreRouteTrackerLogger createCoreRouteTrackerLoggerFromHandle(long handle) {
        CoreRouteTrackerLogger newObj = null;
        if (0 != handle) {
            newObj = new CoreRouteTrackerLogger();
            long oldHandle = newObj.mHandle;
            if (0 != oldHandle)
                nativeDestroy(oldHandle);
            newObj.mHandle = handle;
        }
        return newObj;
    }

    /**
     * Calls the native destructor of the CoreRouteTrackerLogger handle.
     */
    private void disposeInner() {
        // Only the first caller gets past compareAndSet, so the native destroy runs once across
        // close, dispose and finalization.
        if (mDisposed.compareAndSet(false, true)) {
            if (0 != getHandle()) {
                nativeDestroy(getHandle());
            }
            // With the handle at zero, later getHandle calls return 0 rather than the destroyed
            // address.
            mHandle = 0;
        }
    }

    public static native void nativeDestroy(long handle);

    @Override
    public void finalize() throws Throwable {
        try {
            // Exceptions from cleanup are reported on standard error rather than rethrown, and
            // super.finalize always runs.
            disposeInner();
        } catch (Exception ex) {
            System.err.println("Error - exception thrown in finalizer of CoreRouteTrackerLogger.\n" + ex.getMessage());
            ex.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    @Override
    public void close() {
        dispose();
    }

    public void dispose() {
        this.disposeInner();
    }

    /**
     * The path to the baseline database.
     */
    public String getBaselineDatabasePath() {
        // Native code returns the string as UTF-8 bytes; a null array becomes a null String rather
        // than an empty one.
        byte[] retVal = nativeGetBaselineDatabasePath(getHandle());
        return retVal != null ? new String(retVal, StandardCharsets.UTF_8) : null;
    }
    private static native byte[] nativeGetBaselineDatabasePath(long nativeHandle);

    /**
     * A copy of the feature buffer array.
     */
    public CoreArray getFeatureBuffer() {
        // The returned native handle is wrapped through CoreArray.createFromHandle.
        return CoreArray.createFromHandle(nativeGetFeatureBuffer(getHandle()));
    }
    private static native long nativeGetFeatureBuffer(long nativeHandle);
    /**
     * A copy of the feature cache array.
     */
    public CoreArray getFeatureCache() {
        return CoreArray.createFromHandle(nativeGetFeatureCache(getHandle()));
    }
    private static native long nativeGetFeatureCache(long nativeHandle);

    public long getHandle() {
        return mHandle;
    }
    /**
     * Indicates whether a feature query is in progress.
     */
    public boolean getIsFeatureQueryInProgress() {
        return nativeGetIsFeatureQueryInProgress(getHandle());
    }
    private static native boolean nativeGetIsFeatureQueryInProgress(long nativeHandle);
    /**
     * Indicates whether a reroute task is in progress.
     */
    public boolean getIsRerouteTaskInProgress() {
        return nativeGetIsRerouteTaskInProgress(getHandle());
    }
    private static native boolean nativeGetIsRerouteTaskInProgress(long nativeHandle);
    /**
     * The spatial reference of the input locations.
     */
    public CoreSpatialReference getLocationsSpatialReference() {
        // The returned handle is wrapped as a CoreSpatialReference through its handle factory.
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetLocationsSpatialReference(getHandle()));
    }
    private static native long nativeGetLocationsSpatialReference(long nativeHandle);
    /**
     * The logfile session name.
     */
    public String getSessionName() {
        // Decoded the same way as the baseline path: UTF-8 bytes, with null staying null.
        byte[] retVal = nativeGetSessionName(getHandle());
        return retVal != null ? new String(retVal, StandardCharsets.UTF_8) : null;
    }
    private static native byte[] nativeGetSessionName(long nativeHandle);
    /**
     * Sets the path to the baseline database.
     */
    public void setBaselineDatabasePath(String baselineDatabasePath) {
        // The path goes to native code as a Java string, whereas the getter receives UTF-8 bytes.
        nativeSetBaselineDatabasePath(getHandle(), baselineDatabasePath);
    }
    private static native void nativeSetBaselineDatabasePath(long nativeHandle, String baselineDatabasePath);
    /**
     * Sets the spatial reference of the input locations.
     */
    public void setLocationsSpatialReference(CoreSpatialReference locationsSpatialReference) {
        // A null spatial reference is sent as 0L.
        nativeSetLocationsSpatialReference(getHandle(), locationsSpatialReference != null ? locationsSpatialReference.getHandle() : 0L);
    }
    private static native void nativeSetLocationsSpatialReference(long nativeHandle, long locationsSpatialReference);
    /**
     * Sets the logfile session name.
     */
    public void setSessionName(String sessionName) {
        nativeSetSessionName(getHandle(), sessionName);
    }
    private static native void nativeSetSessionName(long nativeHandle, String sessionName);
    /**
     * Starts geodatabase logging.
     */
    public void startGeodatabaseLogging() {
        // Acts on the native object, so it needs a logger that has not been disposed.
        nativeStartGeodatabaseLogging(getHandle());
    }
    private static native void nativeStartGeodatabaseLogging(long nativeHandle);
    /**
     * Stops geodatabase logging.
     */
    public void stopGeodatabaseLogging() {
        nativeStopGeodatabaseLogging(getHandle());
    }
    private static native void nativeStopGeodatabaseLogging(long nativeHandle);

}

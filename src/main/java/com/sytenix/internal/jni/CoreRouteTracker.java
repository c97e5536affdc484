/*
 * Wraps a native route tracker behind a long handle. Each Java call goes to a static native method
 * that takes that handle, and each returned handle is turned into a wrapper object. Five native
 * events reach Java through the public on... methods. The listener for each event is registered
 * with its set... method and held only weakly, and all five registrations are linked to native
 * code through one shared weak global reference helper. Setting, replacing or clearing a listener,
 * and disposal, all go through per-callback dispose methods that release the native registration.
 * dispose, close and the finalizer all lead to disposeInner, which releases the callbacks, then
 * the helper, then the native object, at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRouteTracker implements Closeable, CoreResourceable {
    /**
     * Native object address; zero means there is no native object, either because none was
     * attached or because disposeInner has already released it.
     */
    protected long mHandle;
    /**
     * Stays zero until the first set...Callback call with a non-null listener creates it. From
     * then on every callback registration shares it, and disposeInner sets it back to zero.
     */
    protected long mWeakGlobalReferenceHelper;
    /**
     * Becomes true on the first disposeInner call, so the native release runs once even when
     * dispose, close and the finalizer all run or race on different threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Held weakly, so registering a listener does not keep it reachable. Once the listener is
     * collected, events are dropped and their payloads disposed.
     */
    private WeakReference<CoreNewVoiceGuidanceCallbackListener> mNewVoiceGuidanceCallbackListener;
    /**
     * Token returned by the native registration and needed to unregister it; zero means no
     * callback is registered in this slot.
     */
    private long mNewVoiceGuidanceCallbackHandle;
    /**
     * Each later listener and handle pair follows the same rules: the listener is held weakly and
     * a zero handle means unregistered.
     */
    private WeakReference<CoreRerouteCompletedCallbackListener> mRerouteCompletedCallbackListener;
    private long mRerouteCompletedCallbackHandle;
    private WeakReference<CoreRerouteStartedCallbackListener> mRerouteStartedCallbackListener;
    private long mRerouteStartedCallbackHandle;
    private WeakReference<CoreSpeechEngineReadyCallbackListener> mSpeechEngineReadyCallbackListener;
    private long mSpeechEngineReadyCallbackHandle;
    private WeakReference<CoreTrackingStatusChangedCallbackListener> mTrackingStatusChangedCallbackListener;
    private long mTrackingStatusChangedCallbackHandle;

    static {
        // Environment initialization runs once when the class loads, before any constructor or
        // static method here can reach native code.
        ArcGISEnvironment.initialize();
    }

    public CoreRouteTracker(CoreRouteResult result, int routeIndex, boolean skipCoincidentStops) {
        // A null result is sent as handle 0L; routeIndex and skipCoincidentStops pass through
        // unchanged.
        mHandle = nativeCreateWithRouteResultSkipCoincidentStops(result != null ? result.getHandle() : 0L, routeIndex, skipCoincidentStops);
    }

    private static native long nativeCreateWithRouteResultSkipCoincidentStops(long result, int routeIndex, boolean skipCoincidentStops);

    /**
     * Leaves mHandle at zero; createCoreRouteTrackerFromHandle uses it and then installs an
     * existing handle.
     */
    public CoreRouteTracker() {
    }

    /**
     * Adopts an existing native handle, so the returned wrapper releases that handle when it is
     * disposed. A zero handle yields null rather than a wrapper.
     */
    public static CoreRouteTracker createCoreRouteTrackerFromHandle(long handle) {
        CoreRouteTracker newObj = null;
        if (0 != handle) {
            newObj = new CoreRouteTracker();
            long oldHandle = newObj.mHandle;
            if (0 != oldHandle)
                nativeDestroy(oldHandle);
            newObj.mHandle = handle;
        }
        return newObj;
    }

    /**
     * Disposes any callbacks and calls the native destructor of the CoreRouteTracker handle.
     */
    private void disposeInner() {
        // compareAndSet lets only the first caller perform the release; later calls from close,
        // dispose or the finalizer return without touching native memory.
        if (mDisposed.compareAndSet(false, true)) {
            // Callbacks are released first because each unregister call passes mHandle, which must
            // still hold the live native address at that point.
            disposeCallbacks();

            // The shared helper is released only after every callback registration that used it
            // has been removed.
            if (0 != mWeakGlobalReferenceHelper) {
                JniHelper.destroyWeakGlobalReferenceHelper(mWeakGlobalReferenceHelper);
                mWeakGlobalReferenceHelper = 0;
            }
            if (0 != getHandle()) {
                nativeDestroy(getHandle());
            }
            // Zeroing the handle makes later getHandle calls return 0 rather than the address that
            // was just destroyed.
            mHandle = 0;
        }
    }

    /**
     * Disposes all the registered callbacks.
     */
    private void disposeCallbacks() {
        // Runs all five per-callback dispose methods; each one does nothing when its slot was
        // never registered.
        disposeNewVoiceGuidanceCallback();
        disposeRerouteCompletedCallback();
        disposeRerouteStartedCallback();
        disposeSpeechEngineReadyCallback();
        disposeTrackingStatusChangedCallback();
    }

    /**
     * Disposes the registered NewVoiceGuidanceCallbackListener.
     */
    private void disposeNewVoiceGuidanceCallback() {
        // Because of the handle check, this can run on every set call and at disposal even when
        // nothing is registered. Clearing both fields marks the slot empty, so the next set starts
        // fresh.
        if(0 != mNewVoiceGuidanceCallbackHandle) {
            nativeDestroyRouteTrackerNewVoiceGuidanceCallback(mHandle, mNewVoiceGuidanceCallbackHandle);
            mNewVoiceGuidanceCallbackHandle = 0;
            mNewVoiceGuidanceCallbackListener = null;
        }
    }

    /**
     * Disposes the registered RerouteCompletedCallbackListener.
     */
    private void disposeRerouteCompletedCallback() {
        if(0 != mRerouteCompletedCallbackHandle) {
            nativeDestroyRouteTrackerRerouteCompletedCallback(mHandle, mRerouteCompletedCallbackHandle);
            mRerouteCompletedCallbackHandle = 0;
            mRerouteCompletedCallbackListener = null;
        }
    }

    /**
     * Disposes the registered RerouteStartedCallbackListener.
     */
    private void disposeRerouteStartedCallback() {
        if(0 != mRerouteStartedCallbackHandle) {
            nativeDestroyRouteTrackerRerouteStartedCallback(mHandle, mRerouteStartedCallbackHandle);
            mRerouteStartedCallbackHandle = 0;
            mRerouteStartedCallbackListener = null;
        }
    }

    /**
     * Disposes the registered SpeechEngineReadyCallbackListener.
     */
    private void disposeSpeechEngineReadyCallback() {
        if(0 != mSpeechEngineReadyCallbackHandle) {
            nativeDestroyRouteTrackerSpeechEngineReadyCallback(mHandle, mSpeechEngineReadyCallbackHandle);
            mSpeechEngineReadyCallbackHandle = 0;
            mSpeechEngineReadyCallbackListener = null;
        }
    }

    /**
     * Disposes the registered TrackingStatusChangedCallbackListener.
     */
    private void disposeTrackingStatusChangedCallback() {
        if(0 != mTrackingStatusChangedCallbackHandle) {
            nativeDestroyRouteTrackerTrackingStatusChangedCallback(mHandle, mTrackingStatusChangedCallbackHandle);
            mTrackingStatusChangedCallbackHandle = 0;
            mTrackingStatusChangedCallbackListener = null;
        }
    }

    public static native void nativeDestroy(long handle);

    private static native void nativeDestroyRouteTrackerNewVoiceGuidanceCallback(long nativeHandle, long callbackHandle);

    private static native void nativeDestroyRouteTrackerRerouteCompletedCallback(long nativeHandle, long callbackHandle);

    private static native void nativeDestroyRouteTrackerRerouteStartedCallback(long nativeHandle, long callbackHandle);

    private static native void nativeDestroyRouteTrackerSpeechEngineReadyCallback(long nativeHandle, long callbackHandle);

    private static native void nativeDestroyRouteTrackerTrackingStatusChangedCallback(long nativeHandle, long callbackHandle);

    @Override
    public void finalize() throws Throwable {
        try {
            // An Exception from cleanup is printed to standard error instead of being rethrown,
            // and super.finalize runs in every case.
            disposeInner();
        } catch (Exception ex) {
            System.err.println("Error - exception thrown in finalizer of CoreRouteTracker.\n" + ex.getMessage());
            ex.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    /**
     * Cancels the rerouting process.
     */
    public void cancelRerouting() {
        nativeCancelRerouting(getHandle());
    }
    private static native void nativeCancelRerouting(long nativeHandle);

    @Override
    public void close() {
        // close and dispose share disposeInner, so a try-with-resources block and an explicit
        // dispose call can be combined without releasing the native object twice.
        dispose();
    }

    /**
     * Disables rerouting.
     */
    public void disableRerouting() {
        nativeDisableRerouting(getHandle());
    }
    private static native void nativeDisableRerouting(long nativeHandle);

    public void dispose() {
        this.disposeInner();
    }

    /**
     * Enables rerouting with the given parameters.
     */
    public CoreTask enableReroutingAsync(CoreReroutingParameters parameters) {
        // A null parameters object is sent as 0L, and the native task handle is wrapped in a
        // CoreTask.
        return CoreTask.createCoreTaskFromHandle(nativeEnableReroutingAsync(getHandle(), parameters != null ? parameters.getHandle() : 0L));
    }
    private static native long nativeEnableReroutingAsync(long nativeHandle, long parameters);
    /**
     * Generates voice guidance if available.
     */
    public CoreVoiceGuidance generateVoiceGuidance() {
        // The returned native handle is wrapped through the CoreVoiceGuidance handle factory.
        return CoreVoiceGuidance.createCoreVoiceGuidanceFromHandle(nativeGenerateVoiceGuidance(getHandle()));
    }
    private static native long nativeGenerateVoiceGuidance(long nativeHandle);
    public long getHandle() {
        return mHandle;
    }
    /**
     * `true` if rerouting is enabled and `false` otherwise.
     */
    public boolean getIsReroutingEnabled() {
        return nativeGetIsReroutingEnabled(getHandle());
    }
    private static native boolean nativeGetIsReroutingEnabled(long nativeHandle);
    /**
     * Indicates whether coincident route stops (route stops with the same location) are skipped.
     */
    public boolean getSkipCoincidentStops() {
        return nativeGetSkipCoincidentStops(getHandle());
    }
    private static native boolean nativeGetSkipCoincidentStops(long nativeHandle);
    /**
     * An object describing the current tracking status.
     */
    public CoreTrackingStatus getTrackingStatus() {
        return CoreTrackingStatus.createCoreTrackingStatusFromHandle(nativeGetTrackingStatus(getHandle()));
    }
    private static native long nativeGetTrackingStatus(long nativeHandle);
    /**
     * Gets the unit system used to express distances in voice guidance strings.
     */
    public CoreUnitSystem getVoiceGuidanceUnitSystem() {
        // Native code returns an int code, which CoreUnitSystem.fromValue maps back to the enum.
        return CoreUnitSystem.fromValue(nativeGetVoiceGuidanceUnitSystem(getHandle()));
    }
    private static native int nativeGetVoiceGuidanceUnitSystem(long nativeHandle);
    /**
     * Called with a native voice guidance handle. The wrapper goes to the listener if it is still
     * alive; otherwise it is disposed here so the native object is released.
     */
    public void onNewVoiceGuidance(long voiceGuidanceHandle) {
        CoreVoiceGuidance voiceGuidance = CoreVoiceGuidance.createCoreVoiceGuidanceFromHandle(voiceGuidanceHandle);
        CoreNewVoiceGuidanceCallbackListener listener = (null != mNewVoiceGuidanceCallbackListener) ? mNewVoiceGuidanceCallbackListener.get() : null;
        if (null != listener) {
            listener.newVoiceGuidance(voiceGuidance);
        } else {
            if (null != voiceGuidance) {
                voiceGuidance.dispose();
            }
        }
    }

    /**
     * Wraps both handles. With a live listener both wrappers are passed on; otherwise each
     * non-null wrapper is disposed here.
     */
    public void onRerouteCompleted(long trackingStatusHandle, long errorHandle) {
        CoreTrackingStatus trackingStatus = CoreTrackingStatus.createCoreTrackingStatusFromHandle(trackingStatusHandle);
        CoreError error = CoreError.createCoreErrorFromHandle(errorHandle);
        CoreRerouteCompletedCallbackListener listener = (null != mRerouteCompletedCallbackListener) ? mRerouteCompletedCallbackListener.get() : null;
        if (null != listener) {
            listener.rerouteCompleted(trackingStatus, error);
        } else {
            if (null != trackingStatus) {
                trackingStatus.dispose();
            }
            if (null != error) {
                error.dispose();
            }
        }
    }

    /**
     * Carries no payload, so when there is no live listener nothing needs releasing.
     */
    public void onRerouteStarted() {
        CoreRerouteStartedCallbackListener listener = (null != mRerouteStartedCallbackListener) ? mRerouteStartedCallbackListener.get() : null;
        if (null != listener) {
            listener.rerouteStarted();
        }
    }

    /**
     * Follows the same hand-off rule: the element reference goes to a live listener or is disposed
     * here.
     */
    public void onSpeechEngineReady(long callbackHandle) {
        CoreElementReference ref = CoreElementReference.createCoreElementReferenceFromHandle(callbackHandle);
        CoreSpeechEngineReadyCallbackListener listener = (null != mSpeechEngineReadyCallbackListener) ? mSpeechEngineReadyCallbackListener.get() : null;
        if (null != listener) {
            listener.speechEngineReady(ref);
        } else {
            if (null != ref) {
                ref.dispose();
            }
        }
    }

    /**
     * Follows the same hand-off rule: the tracking status goes to a live listener or is disposed
     * here.
     */
    public void onTrackingStatusChanged(long callbackHandle) {
        CoreTrackingStatus trackingStatus = CoreTrackingStatus.createCoreTrackingStatusFromHandle(callbackHandle);
        CoreTrackingStatusChangedCallbackListener listener = (null != mTrackingStatusChangedCallbackListener) ? mTrackingStatusChangedCallbackListener.get() : null;
        if (null != listener) {
            listener.trackingStatusChanged(trackingStatus);
        } else {
            if (null != trackingStatus) {
                trackingStatus.dispose();
            }
        }
    }

    /**
     * Sets a new voice guidance callback to be called when new voice guidance is available.
     */
    public void setNewVoiceGuidanceCallback(CoreNewVoiceGuidanceCallbackListener listener) {
        // Any earlier registration is removed first. Passing null therefore just clears the
        // callback, and a new listener replaces the old one rather than adding a second.
        disposeNewVoiceGuidanceCallback();
        if (null != listener) {
            mNewVoiceGuidanceCallbackListener = new WeakReference<>(listener);
            // Created from this tracker only once and then reused by all five callback
            // registrations.
            if (0 == mWeakGlobalReferenceHelper) {
                mWeakGlobalReferenceHelper = JniHelper.createWeakGlobalReferenceHelper(CoreRouteTracker.this);
            }
            // Registration passes mHandle directly, so it needs a tracker that still has its
            // native object. The returned token is kept so the registration can be removed later.
            mNewVoiceGuidanceCallbackHandle = nativeSetNewVoiceGuidanceCallback(mHandle, mWeakGlobalReferenceHelper);
        }
    }
    private static native long nativeSetNewVoiceGuidanceCallback(long nativeHandle, long weakGlobalReferenceHelper);

    /**
     * Sets a new reroute completed callback to be called at the end of the rerouting process.
     */
    public void setRerouteCompletedCallback(CoreRerouteCompletedCallbackListener listener) {
        // Follows the same replace-then-register order as setNewVoiceGuidanceCallback, using the
        // shared helper.
        disposeRerouteCompletedCallback();
        if (null != listener) {
            mRerouteCompletedCallbackListener = new WeakReference<>(listener);
            if (0 == mWeakGlobalReferenceHelper) {
                mWeakGlobalReferenceHelper = JniHelper.createWeakGlobalReferenceHelper(CoreRouteTracker.this);
            }
            mRerouteCompletedCallbackHandle = nativeSetRerouteCompletedCallback(mHandle, mWeakGlobalReferenceHelper);
        }
    }
    private static native long nativeSetRerouteCompletedCallback(long nativeHandle, long weakGlobalReferenceHelper);

    /**
     * Sets a new reroute started callback to be called at the start of the rerouting process.
     */
    public void setRerouteStartedCallback(CoreRerouteStartedCallbackListener listener) {
        disposeRerouteStartedCallback();
        if (null != listener) {
            mRerouteStartedCallbackListener = new WeakReference<>(listener);
            if (0 == mWeakGlobalReferenceHelper) {
                mWeakGlobalReferenceHelper = JniHelper.createWeakGlobalReferenceHelper(CoreRouteTracker.this);
            }
            mRerouteStartedCallbackHandle = nativeSetRerouteStartedCallback(mHandle, mWeakGlobalReferenceHelper);
        }
    }
    private static native long nativeSetRerouteStartedCallback(long nativeHandle, long weakGlobalReferenceHelper);

    public void setResourceProvider(CoreResourceProvider provider) {
        // A null provider is sent as 0L.
        nativeSetResourceProvider(getHandle(), provider != null ? provider.getHandle() : 0L);
    }
    private static native void nativeSetResourceProvider(long nativeHandle, long provider);

    /**
     * Sets a new speech engine ready callback to be called when the speech engine is ready.
     */
    public void setSpeechEngineReadyCallback(CoreSpeechEngineReadyCallbackListener listener) {
        disposeSpeechEngineReadyCallback();
        if (null != listener) {
            mSpeechEngineReadyCallbackListener = new WeakReference<>(listener);
            if (0 == mWeakGlobalReferenceHelper) {
                mWeakGlobalReferenceHelper = JniHelper.createWeakGlobalReferenceHelper(CoreRouteTracker.this);
            }
            mSpeechEngineReadyCallbackHandle = nativeSetSpeechEngineReadyCallback(mHandle, mWeakGlobalReferenceHelper);
        }
    }
    private static native long nativeSetSpeechEngineReadyCallback(long nativeHandle, long weakGlobalReferenceHelper);

    /**
     * Sets a new tracking status changed callback to be called when the tracking status changes.
     */
    public void setTrackingStatusChangedCallback(CoreTrackingStatusChangedCallbackListener listener) {
        disposeTrackingStatusChangedCallback();
        if (null != listener) {
            mTrackingStatusChangedCallbackListener = new WeakReference<>(listener);
            if (0 == mWeakGlobalReferenceHelper) {
                mWeakGlobalReferenceHelper = JniHelper.createWeakGlobalReferenceHelper(CoreRouteTracker.this);
            }
            mTrackingStatusChangedCallbackHandle = nativeSetTrackingStatusChangedCallback(mHandle, mWeakGlobalReferenceHelper);
        }
    }
    private static native long nativeSetTrackingStatusChangedCallback(long nativeHandle, long weakGlobalReferenceHelper);

    /**
     * Sets the unit system used to express distances in voice guidance strings.
     */
    public void setVoiceGuidanceUnitSystem(CoreUnitSystem unitSystem) {
        // unitSystem must not be null, because getValue is called on it directly; the enum is sent
        // as its int value.
        nativeSetVoiceGuidanceUnitSystem(getHandle(), unitSystem.getValue());
    }
    private static native void nativeSetVoiceGuidanceUnitSystem(long nativeHandle, int unitSystem);

    /**
     * Switches to the next destination.
     */
    public CoreTask switchToNextDestinationAsync() {
        // The native task handle is wrapped in a CoreTask.
        return CoreTask.createCoreTaskFromHandle(nativeSwitchToNextDestinationAsync(getHandle()));
    }
    private static native long nativeSwitchToNextDestinationAsync(long nativeHandle);
    /**
     * Tracks the given location during the current navigation session.
     */
    public CoreTask trackLocationAsync(CoreLocation location) {
        // The location is passed by handle, with null sent as 0L, and the native task handle is
        // wrapped in a CoreTask.
        return CoreTask.createCoreTaskFromHandle(nativeTrackLocationAsync(getHandle(), location != null ? location.getHandle() : 0L));
    }
    private static native long nativeTrackLocationAsync(long nativeHandle, long location);
    /**
     * Updates the route tracker with the given `RouteResult`.
     */
    public CoreTask updateRouteResultAsync(CoreRouteResult result, int rerouteResultId) {
        // A null result is sent as 0L, and rerouteResultId passes through unchanged.
        return CoreTask.createCoreTaskFromHandle(nativeUpdateRouteResultAsync(getHandle(), result != null ? result.getHandle() : 0L, rerouteResultId));
    }
    private static native long nativeUpdateRouteResultAsync(long nativeHandle, long result, int rerouteResultId);

}

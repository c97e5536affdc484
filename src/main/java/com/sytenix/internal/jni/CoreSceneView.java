/*
 * Wraps a native 3D scene view and adds two native-to-Java callbacks, one for total memory and one
 * for used memory. Most methods pass getHandle to a native function and rewrap object results
 * through a createFromHandle factory, or map ints back through an enum's fromValue. Each callback
 * is registered with a lazily created weak global reference helper for this view, while the
 * listener itself is held behind a WeakReference that onTotalMemory and onUsedMemory read.
 * Disposal removes the callback registrations once and then hands off to the superclass's dispose.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSceneView extends CoreGeoView {

    /**
     * Kept apart from any flag in the superclass; it guards only this class's callback teardown.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Zero means no total-memory callback is registered; a nonzero value is the token needed to
     * unregister it.
     */
    private long mTotalMemoryCallbackHandle;
    /**
     * Held weakly, so registering a listener does not keep it alive; callers must hold their own
     * reference or the callback silently stops forwarding.
     */
    private java.lang.ref.WeakReference<CoreTotalMemoryRequestCallbackCallbackListener> mTotalMemoryCallbackListener;
    /**
     * Zero means no used-memory callback is registered; otherwise it holds the unregister token.
     */
    private long mUsedMemoryCallbackHandle;
    private java.lang.ref.WeakReference<CoreUsedMemoryRequestCallbackCallbackListener> mUsedMemoryCallbackListener;

    private CoreSceneView() { }

    /**
     * Returns null for zero; otherwise adopts the handle, destroying any handle set during
     * construction first.
     */
    public static CoreSceneView createCoreSceneViewFromHandle(long nativeHandle) {
        CoreSceneView value = null;
        if (nativeHandle != 0) {
            value = new CoreSceneView();
            if (value.mHandle != 0) {
                nativeDestroy(value.mHandle);
            }
            value.mHandle = nativeHandle;
        }
        return value;
    }

    /**
     * Releases both native callback registrations; each step skips itself if nothing is
     * registered.
     */
    private void disposeCallbacks() {
        disposeTotalMemoryCallback();
        disposeUsedMemoryCallback();
    }

    /**
     * The compareAndSet makes callback teardown run only once, even when both dispose and the
     * finalizer reach it.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            disposeCallbacks();
        }
    }

    /**
     * Passes mHandle rather than getHandle, and resets both fields so that a second call, or a
     * later setTotalMemoryCallback, finds nothing to release.
     */
    private void disposeTotalMemoryCallback() {
        if (mTotalMemoryCallbackHandle != 0) {
            nativeDestroySceneViewTotalMemoryCallback(mHandle, mTotalMemoryCallbackHandle);
            mTotalMemoryCallbackHandle = 0;
            mTotalMemoryCallbackListener = null;
        }
    }

    /**
     * Same steps as disposeTotalMemoryCallback, applied to the used-memory registration.
     */
    private void disposeUsedMemoryCallback() {
        if (mUsedMemoryCallbackHandle != 0) {
            nativeDestroySceneViewUsedMemoryCallback(mHandle, mUsedMemoryCallbackHandle);
            mUsedMemoryCallbackHandle = 0;
            mUsedMemoryCallbackListener = null;
        }
    }

    /**
     * Callback teardown passes the view's handle, so it runs before super.dispose; the finally
     * makes the superclass release happen even if teardown throws.
     */
    public @Override void dispose() {
        try {
            disposeInner();
        } finally {
            super.dispose();
        }
    }

    /**
     * Prints the exception rather than rethrowing it, so the superclass finalizer still runs.
     */
    public @Override void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreSceneView.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    /**
     * Each call builds a new Java wrapper from the native result rather than caching one.
     */
    public CoreColor getAmbientLightColor() {
        return com.sytenix.internal.jni.CoreColor.createFromHandle(nativeGetAmbientLightColor(getHandle()));
    }

    public CoreVector getAnalysisOverlays() {
        return com.sytenix.internal.jni.CoreVector.createCoreVectorFromHandle(nativeGetAnalysisOverlays(getHandle()));
    }

    /**
     * Enum getters map the native int back through fromValue.
     */
    public CoreAtmosphereEffect getAtmosphereEffect() {
        return com.sytenix.internal.jni.CoreAtmosphereEffect.fromValue(nativeGetAtmosphereEffect(getHandle()));
    }

    public CoreCameraController getCameraController() {
        return com.sytenix.internal.jni.CoreCameraController.createFromHandle(nativeGetCameraController(getHandle()));
    }

    /**
     * Returns the camera reported by the native view, wrapped fresh on each call.
     */
    public CoreCamera getCurrentViewpointCamera() {
        return com.sytenix.internal.jni.CoreCamera.createCoreCameraFromHandle(nativeGetCurrentViewpointCamera(getHandle()));
    }

    /**
     * The caching flag is a plain boolean read directly from native code.
     */
    public boolean getEnableCaching() {
        return nativeGetEnableCaching(getHandle());
    }

    /**
     * Field of view and its distortion ratio are read separately, but can be set together by
     * setFieldOfViewAndDistortionRatio or the field of view alone by setFieldOfView.
     */
    public double getFieldOfView() {
        return nativeGetFieldOfView(getHandle());
    }

    public double getFieldOfViewDistortionRatio() {
        return nativeGetFieldOfViewDistortionRatio(getHandle());
    }

    /**
     * CoreScene.createCoreSceneFromHandle returns null for 0; for any other handle it builds a
     * throwaway native scene through new CoreScene() before adopting this handle.
     */
    public CoreScene getScene() {
        return com.sytenix.internal.jni.CoreScene.createCoreSceneFromHandle(nativeGetScene(getHandle()));
    }

    public CoreSpaceEffect getSpaceEffect() {
        return com.sytenix.internal.jni.CoreSpaceEffect.fromValue(nativeGetSpaceEffect(getHandle()));
    }

    public CoreLightingMode getSunLighting() {
        return com.sytenix.internal.jni.CoreLightingMode.fromValue(nativeGetSunLighting(getHandle()));
    }

    public CoreDateTime getSunTime() {
        return com.sytenix.internal.jni.CoreDateTime.createCoreDateTimeFromHandle(nativeGetSunTime(getHandle()));
    }

    /**
     * The interaction methods pass raw doubles and arrays to native code with no checks in Java.
     */
    public void interactionActivateFlick() {
        nativeInteractionActivateFlick(getHandle());
    }

    public void interactionCancelFlick() {
        nativeInteractionCancelFlick(getHandle());
    }

    /**
     * originXY is passed as the array itself, and its length is not checked here.
     */
    public void interactionSetOrigin(double[] originXY) {
        nativeInteractionSetOrigin(getHandle(), originXY);
    }

    public void interactionUpdateHeadingAndPitch(double yawAngularVelocity, double pitchAngularVelocity) {
        nativeInteractionUpdateHeadingAndPitch(getHandle(), yawAngularVelocity, pitchAngularVelocity);
    }

    public void interactionUpdatePanOrigin(double changeX, double changeY) {
        nativeInteractionUpdatePanOrigin(getHandle(), changeX, changeY);
    }

    public void interactionUpdateRotateAroundOrigin(double dX, double dY) {
        nativeInteractionUpdateRotateAroundOrigin(getHandle(), dX, dY);
    }

    public void interactionUpdateZoomToOrigin(double changeY) {
        nativeInteractionUpdateZoomToOrigin(getHandle(), changeY);
    }

    /**
     * A null location is sent as handle 0, and the result is rewrapped through its factory.
     */
    public CoreLocationToScreenResult locationToScreen(CorePoint location) {
        return com.sytenix.internal.jni.CoreLocationToScreenResult.createCoreLocationToScreenResultFromHandle(nativeLocationToScreen(getHandle(), (/* CorePoint */ location != null) ? /* CorePoint */ location.getHandle() : 0));
    }

    /**
     * Forwards to the listener only while its WeakReference still holds it; once the reference is
     * cleared, or disposal has set the field to null, the call does nothing.
     */
    public void onTotalMemory() {
        CoreTotalMemoryRequestCallbackCallbackListener listener = (this.mTotalMemoryCallbackListener != null) ? this.mTotalMemoryCallbackListener.get() : null;
        if (listener != null) {
            listener.totalMemoryRequestCallback();
        }
    }

    /**
     * Uses the same forwarding rule as onTotalMemory, applied to the used-memory listener.
     */
    public void onUsedMemory() {
        CoreUsedMemoryRequestCallbackCallbackListener listener = (this.mUsedMemoryCallbackListener != null) ? this.mUsedMemoryCallbackListener.get() : null;
        if (listener != null) {
            listener.usedMemoryRequestCallback();
        }
    }

    /**
     * screenCoordinate is forwarded unchecked; the async variant below returns a CoreTask wrapper
     * for the pending native work instead of a point.
     */
    public CorePoint screenToBaseSurface(double[] screenCoordinate) {
        return com.sytenix.internal.jni.CorePoint.createCorePointFromHandle(nativeScreenToBaseSurface(getHandle(), screenCoordinate));
    }

    public CoreTask screenToLocationAsync(double[] screenCoordinate) {
        return com.sytenix.internal.jni.CoreTask.createCoreTaskFromHandle(nativeScreenToLocationAsync(getHandle(), screenCoordinate));
    }

    /**
     * Object-typed setters send handle 0 for null, while enum-typed setters call getValue and so
     * throw NullPointerException on null.
     */
    public void setAmbientLightColor(CoreColor ambientLightColor) {
        nativeSetAmbientLightColor(getHandle(), (/* com.sytenix.internal.jni.CoreColor */ ambientLightColor != null) ? /* com.sytenix.internal.jni.CoreColor */ ambientLightColor.getHandle() : 0);
    }

    /**
     * The overlays vector is passed by its handle, and a null vector becomes 0.
     */
    public void setAnalysisOverlays(CoreVector analysisOverlays) {
        nativeSetAnalysisOverlays(getHandle(), (/* com.sytenix.internal.jni.CoreVector */ analysisOverlays != null) ? /* com.sytenix.internal.jni.CoreVector */ analysisOverlays.getHandle() : 0);
    }

    public void setAtmosphereEffect(CoreAtmosphereEffect atmosphereEffect) {
        nativeSetAtmosphereEffect(getHandle(), atmosphereEffect.getValue());
    }

    public void setCameraController(CoreCameraController cameraController) {
        nativeSetCameraController(getHandle(), (/* com.sytenix.internal.jni.CoreCameraController */ cameraController != null) ? /* com.sytenix.internal.jni.CoreCameraController */ cameraController.getHandle() : 0);
    }

    public void setEnableCaching(boolean enable) {
        nativeSetEnableCaching(getHandle(), enable);
    }

    public void setFieldOfView(double fieldOfView) {
        nativeSetFieldOfView(getHandle(), fieldOfView);
    }

    /**
     * Sets both values in one native call instead of two separate setters.
     */
    public void setFieldOfViewAndDistortionRatio(double fieldOfView, double fieldOfViewDistortionRatio) {
        nativeSetFieldOfViewAndDistortionRatio(getHandle(), fieldOfView, fieldOfViewDistortionRatio);
    }

    /**
     * All lens values go to native code as floats, with the orientation sent as its enum int.
     */
    public void setFieldOfViewFromLensIntrinsics(float focalLength1DX, float focalLength1DY, float principalPoint1DX, float principalPoint1DY, float width1D, float height1D, CoreDeviceOrientation deviceOrientation) {
        nativeSetFieldOfViewFromLensIntrinsics(getHandle(), focalLength1DX, focalLength1DY, principalPoint1DX, principalPoint1DY, width1D, height1D, deviceOrientation.getValue());
    }

    /**
     * A null scene is sent as handle 0.
     */
    public void setScene(CoreScene scene) {
        nativeSetScene(getHandle(), (/* com.sytenix.internal.jni.CoreScene */ scene != null) ? /* com.sytenix.internal.jni.CoreScene */ scene.getHandle() : 0);
    }

    public void setSpaceEffect(CoreSpaceEffect spaceEffect) {
        nativeSetSpaceEffect(getHandle(), spaceEffect.getValue());
    }

    public void setSunLighting(CoreLightingMode sunLightingMode) {
        nativeSetSunLighting(getHandle(), sunLightingMode.getValue());
    }

    /**
     * A null sun time is sent as handle 0.
     */
    public void setSunTime(CoreDateTime sunTime) {
        nativeSetSunTime(getHandle(), (/* com.sytenix.internal.jni.CoreDateTime */ sunTime != null) ? /* com.sytenix.internal.jni.CoreDateTime */ sunTime.getHandle() : 0);
    }

    /**
     * setTotalMemory and setUsedMemory pass a byte count straight to native code, and Java does
     * not check its sign or range.
     */
    public void setTotalMemory(long totalMemoryInBytes) {
        nativeSetTotalMemory(getHandle(), totalMemoryInBytes);
    }

    /**
     * Releases any previous registration first, so at most one total-memory callback is live, and
     * passing null only clears it. The listener is stored before native registration, and the
     * helper is created once and shared with the used-memory callback.
     */
    public void setTotalMemoryCallback(CoreTotalMemoryRequestCallbackCallbackListener onTotalMemoryRequestedListener) {
        disposeTotalMemoryCallback();
        if (onTotalMemoryRequestedListener != null) {
            mTotalMemoryCallbackListener = new java.lang.ref.WeakReference<CoreTotalMemoryRequestCallbackCallbackListener>(onTotalMemoryRequestedListener);
            // Reused if setUsedMemoryCallback already created it.
            if (mWeakGlobalReferenceHelper == 0) {
                mWeakGlobalReferenceHelper = JniHelper.createWeakGlobalReferenceHelper(this);
            }
            // Uses mHandle directly and keeps the returned token for disposeTotalMemoryCallback.
            mTotalMemoryCallbackHandle = nativeSetTotalMemoryCallback(mHandle, mWeakGlobalReferenceHelper);
        }
    }

    public void setUsedMemory(long usedMemoryInBytes) {
        nativeSetUsedMemory(getHandle(), usedMemoryInBytes);
    }

    /**
     * Follows the same sequence as setTotalMemoryCallback: release the old registration, store the
     * weak listener, create the shared helper if needed, then register.
     */
    public void setUsedMemoryCallback(CoreUsedMemoryRequestCallbackCallbackListener onUsedMemoryRequestedListener) {
        disposeUsedMemoryCallback();
        if (onUsedMemoryRequestedListener != null) {
            mUsedMemoryCallbackListener = new java.lang.ref.WeakReference<CoreUsedMemoryRequestCallbackCallbackListener>(onUsedMemoryRequestedListener);
            if (mWeakGlobalReferenceHelper == 0) {
                mWeakGlobalReferenceHelper = JniHelper.createWeakGlobalReferenceHelper(this);
            }
            mUsedMemoryCallbackHandle = nativeSetUsedMemoryCallback(mHandle, mWeakGlobalReferenceHelper);
        }
    }

    public void setViewpointCamera(CoreCamera camera) {
        nativeSetViewpointCamera(getHandle(), (/* com.sytenix.internal.jni.CoreCamera */ camera != null) ? /* com.sytenix.internal.jni.CoreCamera */ camera.getHandle() : 0);
    }

    /**
     * The plain setter above returns nothing; this variant and the timed one below return a
     * CoreTask wrapper for the native result, and a null camera is sent as handle 0.
     */
    public CoreTask setViewpointCameraAsync(CoreCamera camera) {
        return com.sytenix.internal.jni.CoreTask.createCoreTaskFromHandle(nativeSetViewpointCameraAsync(getHandle(), (/* com.sytenix.internal.jni.CoreCamera */ camera != null) ? /* com.sytenix.internal.jni.CoreCamera */ camera.getHandle() : 0));
    }

    /**
     * durationInSeconds is sent as a float with no range check in Java.
     */
    public CoreTask setViewpointCameraWithDurationAsync(CoreCamera camera, float durationInSeconds) {
        return com.sytenix.internal.jni.CoreTask.createCoreTaskFromHandle(nativeSetViewpointCameraWithDurationAsync(getHandle(), (/* com.sytenix.internal.jni.CoreCamera */ camera != null) ? /* com.sytenix.internal.jni.CoreCamera */ camera.getHandle() : 0, durationInSeconds));
    }

    /**
     * A null pulseThread throws NullPointerException before the native view is created.
     */
    public CoreSceneView(int width, int height, float dpi, CorePulseThread pulseThread) {
        mHandle = nativeCreate(width, height, dpi, pulseThread.getValue());
    }

    private static native long nativeCreate(int width, int height, float dpi, int pulseThread);
    private static native void nativeDestroySceneViewTotalMemoryCallback(long nativeHandle, long callbackHandle);
    private static native void nativeDestroySceneViewUsedMemoryCallback(long nativeHandle, long callbackHandle);
    private static native long nativeGetAmbientLightColor(long nativeHandle);
    private static native long nativeGetAnalysisOverlays(long nativeHandle);
    private static native int nativeGetAtmosphereEffect(long nativeHandle);
    private static native long nativeGetCameraController(long nativeHandle);
    private static native long nativeGetCurrentViewpointCamera(long nativeHandle);
    private static native boolean nativeGetEnableCaching(long nativeHandle);
    private static native double nativeGetFieldOfView(long nativeHandle);
    private static native double nativeGetFieldOfViewDistortionRatio(long nativeHandle);
    private static native long nativeGetScene(long nativeHandle);
    private static native int nativeGetSpaceEffect(long nativeHandle);
    private static native int nativeGetSunLighting(long nativeHandle);
    private static native long nativeGetSunTime(long nativeHandle);
    private static native void nativeInteractionActivateFlick(long nativeHandle);
    private static native void nativeInteractionCancelFlick(long nativeHandle);
    private static native void nativeInteractionSetOrigin(long nativeHandle, double[] originXY);
    private static native void nativeInteractionUpdateHeadingAndPitch(long nativeHandle, double yawAngularVelocity, double pitchAngularVelocity);
    private static native void nativeInteractionUpdatePanOrigin(long nativeHandle, double changeX, double changeY);
    private static native void nativeInteractionUpdateRotateAroundOrigin(long nativeHandle, double dX, double dY);
    private static native void nativeInteractionUpdateZoomToOrigin(long nativeHandle, double changeY);
    private static native long nativeLocationToScreen(long nativeHandle, long location);
    private static native long nativeScreenToBaseSurface(long nativeHandle, double[] screenCoordinate);
    private static native long nativeScreenToLocationAsync(long nativeHandle, double[] screenCoordinate);
    private static native void nativeSetAmbientLightColor(long nativeHandle, long ambientLightColor);
    private static native void nativeSetAnalysisOverlays(long nativeHandle, long analysisOverlays);
    private static native void nativeSetAtmosphereEffect(long nativeHandle, int atmosphereEffect);
    private static native void nativeSetCameraController(long nativeHandle, long cameraController);
    private static native void nativeSetEnableCaching(long nativeHandle, boolean enable);
    private static native void nativeSetFieldOfView(long nativeHandle, double fieldOfView);
    private static native void nativeSetFieldOfViewAndDistortionRatio(long nativeHandle, double fieldOfView, double fieldOfViewDistortionRatio);
    private static native void nativeSetFieldOfViewFromLensIntrinsics(long nativeHandle, float focalLength1DX, float focalLength1DY, float principalPoint1DX, float principalPoint1DY, float width1D, float height1D, int deviceOrientation);
    private static native void nativeSetScene(long nativeHandle, long scene);
    private static native void nativeSetSpaceEffect(long nativeHandle, int spaceEffect);
    private static native void nativeSetSunLighting(long nativeHandle, int sunLightingMode);
    private static native void nativeSetSunTime(long nativeHandle, long sunTime);
    private static native void nativeSetTotalMemory(long nativeHandle, long totalMemoryInBytes);
    private static native long nativeSetTotalMemoryCallback(long nativeHandle, long onTotalMemoryRequestedWeakReference);
    private static native void nativeSetUsedMemory(long nativeHandle, long usedMemoryInBytes);
    private static native long nativeSetUsedMemoryCallback(long nativeHandle, long onUsedMemoryRequestedWeakReference);
    private static native void nativeSetViewpointCamera(long nativeHandle, long camera);
    private static native long nativeSetViewpointCameraAsync(long nativeHandle, long camera);
    private static native long nativeSetViewpointCameraWithDurationAsync(long nativeHandle, long camera, float durationInSeconds);
}

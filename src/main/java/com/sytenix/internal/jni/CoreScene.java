/*
 * Wraps a native scene that can be built from nothing, a basemap, a basemap style, an item, a
 * tiling scheme, a URL or JSON text, and exposes its base surface, tiling scheme and leftover JSON
 * dictionaries. Every call passes the handle from getHandle to a native function. Every object
 * result is rewrapped through a createXxxFromHandle factory, so for the scene's own factory a zero
 * native result comes back as null.
 */
package com.sytenix.internal.jni;

public class CoreScene extends CoreGeoModel {

    public CoreScene() {
        mHandle = nativeCreate();
    }

    /**
     * The public no-argument constructor already calls nativeCreate, so for a nonzero nativeHandle
     * the check is taken: that freshly created native scene is destroyed before the given handle
     * replaces it. For nativeHandle 0 nothing is created and null is returned.
     */
    public static CoreScene createCoreSceneFromHandle(long nativeHandle) {
        CoreScene value = null;
        if (nativeHandle != 0) {
            value = new CoreScene();
            if (value.mHandle != 0) {
                nativeDestroy(value.mHandle);
            }
            value.mHandle = nativeHandle;
        }
        return value;
    }

    /**
     * Returns null when the native parse yields handle 0.
     */
    public static CoreScene fromJSON(String json) {
        return createCoreSceneFromHandle(nativeFromJSON(json));
    }

    public CoreSurface getBaseSurface() {
        return com.sytenix.internal.jni.CoreSurface.createCoreSurfaceFromHandle(nativeGetBaseSurface(getHandle()));
    }

    public CoreSceneViewTilingScheme getSceneViewTilingScheme() {
        return com.sytenix.internal.jni.CoreSceneViewTilingScheme.fromValue(nativeGetSceneViewTilingScheme(getHandle()));
    }

    public CoreDictionary getUnknownJSON() {
        return com.sytenix.internal.jni.CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
    }

    public CoreDictionary getUnsupportedJSON() {
        return com.sytenix.internal.jni.CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
    }

    /**
     * A null surface is sent as handle 0.
     */
    public void setBaseSurface(CoreSurface baseSurface) {
        nativeSetBaseSurface(getHandle(), (/* CoreSurface */ baseSurface != null) ? /* CoreSurface */ baseSurface.getHandle() : 0);
    }

    public CoreScene(CoreBasemap basemap) {
        mHandle = nativeCreateWithBasemap((/* CoreBasemap */ basemap != null) ? /* CoreBasemap */ basemap.getHandle() : 0);
    }

    /**
     * Enum arguments are sent as their int value, so a null style throws NullPointerException
     * before any native call.
     */
    public CoreScene(CoreBasemapStyle basemapStyle) {
        mHandle = nativeCreateWithBasemapStyle(basemapStyle.getValue());
    }

    public CoreScene(CoreItem item) {
        mHandle = nativeCreateWithItem((/* com.sytenix.internal.jni.CoreItem */ item != null) ? /* com.sytenix.internal.jni.CoreItem */ item.getHandle() : 0);
    }

    public CoreScene(CoreSceneViewTilingScheme tilingScheme) {
        mHandle = nativeCreateWithTilingScheme(tilingScheme.getValue());
    }

    public CoreScene(String url) {
        mHandle = nativeCreateWithURI(url);
    }

    private static native long nativeCreate();

    private static native long nativeCreateWithBasemap(long basemap);
    private static native long nativeCreateWithBasemapStyle(int basemapStyle);
    private static native long nativeCreateWithItem(long item);
    private static native long nativeCreateWithTilingScheme(int tilingScheme);
    private static native long nativeCreateWithURI(String url);
    private static native long nativeFromJSON(String scene);
    private static native long nativeGetBaseSurface(long nativeHandle);
    private static native int nativeGetSceneViewTilingScheme(long nativeHandle);
    private static native long nativeGetUnknownJSON(long nativeHandle);
    private static native long nativeGetUnsupportedJSON(long nativeHandle);
    private static native void nativeSetBaseSurface(long nativeHandle, long baseSurface);

    /**
     * Wraps the handle returned by nativeClone in a new Java object, or returns null if that
     * handle is 0.
     */
    public CoreScene clone() {
        return createCoreSceneFromHandle(nativeClone(getHandle()));
    }
    private static native long nativeClone(long handle);
}

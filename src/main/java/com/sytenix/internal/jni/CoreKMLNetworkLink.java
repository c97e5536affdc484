package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

/**
 * Each accessor sends this object's handle to a static native method. Enum values cross the
 * boundary as ints, strings come back as UTF-8 bytes, and nested objects come back as handles that
 * are wrapped again.
 */
public class CoreKMLNetworkLink extends CoreKMLNode {

    private CoreKMLNetworkLink() {

    }

    /**
     * Adopts an existing native handle. A zero handle returns null instead of a wrapper, so
     * callers must null-check the result.
     */
    public static CoreKMLNetworkLink createCoreKMLNetworkLinkFromHandle(long handle) {
        if (handle != 0) {
            var instance = new CoreKMLNetworkLink();
            if (instance.mHandle != 0) {
                // Release any handle held by the new instance before adopting the given one
                nativeDestroy(instance.mHandle);
            }
            instance.mHandle = handle;
            return instance;
        }
        return null;
    }

    /** Indicates if the user can fly to the KML node. */
    public boolean getCanFlyToNode() {
        return nativeGetCanFlyToNode(getHandle());
    }

    /** The child KML nodes. */
    public CoreArray getChildNodes() {
        return CoreArray.createFromHandle(nativeGetChildNodes(getHandle()));
    }

    /** Indicates whether the network link has a refresh visibility. */
    public boolean getHasRefreshVisibility() {
        return nativeGetHasRefreshVisibility(getHandle());
    }

    /** Indicates if the KML node is open. */
    public boolean getIsOpen() {
        return nativeGetIsOpen(getHandle());
    }

    /** Indicates if the KML node is partially visible. */
    public boolean getIsPartiallyVisible() {
        return nativeGetIsPartiallyVisible(getHandle());
    }

    /** The state of the KML list item (check box). */
    public CoreKMLListItemType getListItemType() {
        // The native int is mapped through fromValue. The setter sends getValue(), so both
        // directions depend on the same integer codes.
        return CoreKMLListItemType.fromValue(nativeGetListItemType(getHandle()));
    }

    /** The refresh interval of the network link. */
    public long getRefreshInterval() {
        return nativeGetRefreshInterval(getHandle());
    }

    /** The KML refresh mode object. */
    public CoreKMLRefreshMode getRefreshMode() {
        return CoreKMLRefreshMode.fromValue(nativeGetRefreshMode(getHandle()));
    }

    /** The KML Network links URI. */
    public String getURI() {
        byte[] bytes = nativeGetURI(getHandle());
        // A null byte array from native code becomes a null string. Any other result is decoded as
        // UTF-8.
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    /** The view bound scale of the network link. */
    public double getViewBoundScale() {
        return nativeGetViewBoundScale(getHandle());
    }

    /** The view refresh mode object. */
    public CoreKMLViewRefreshMode getViewRefreshMode() {
        return CoreKMLViewRefreshMode.fromValue(nativeGetViewRefreshMode(getHandle()));
    }

    /** The view refresh time of the network link. */
    public long getViewRefreshTime() {
        return nativeGetViewRefreshTime(getHandle());
    }

    /** Refresh the KML network link. */
    public void refresh() {
        nativeRefresh(getHandle());
    }

    /** Indicates if the user can fly to the KML node. */
    public void setCanFlyToNode(boolean value) {
        nativeSetCanFlyToNode(getHandle(), value);
    }

    /** Indicates whether the network link has a refresh visibility. */
    public void setHasRefreshVisibility(boolean value) {
        nativeSetHasRefreshVisibility(getHandle(), value);
    }

    /** Indicates if the KML node is open. */
    public void setIsOpen(boolean value) {
        nativeSetIsOpen(getHandle(), value);
    }

    /** The state of the KML list item (check box). */
    public void setListItemType(CoreKMLListItemType value) {
        // value is dereferenced with no null check, so a null list item type throws
        // NullPointerException before the native call.
        nativeSetListItemType(getHandle(), value.getValue());
    }

    /** The refresh interval of the network link. */
    public void setRefreshInterval(long value) {
        nativeSetRefreshInterval(getHandle(), value);
    }

    /** The KML refresh mode object. */
    public void setRefreshMode(CoreKMLRefreshMode value) {
        // A null refresh mode throws NullPointerException here because getValue() is called before
        // the native call.
        nativeSetRefreshMode(getHandle(), value.getValue());
    }

    /** The KML Network links URI. */
    public void setURI(String value) {
        // The Java String is passed to native code as is, while getURI reads the value back as
        // UTF-8 bytes.
        nativeSetURI(getHandle(), value);
    }

    /** The view bound scale of the network link. */
    public void setViewBoundScale(double value) {
        nativeSetViewBoundScale(getHandle(), value);
    }

    /** The view refresh mode object. */
    public void setViewRefreshMode(CoreKMLViewRefreshMode value) {
        // A null view refresh mode throws NullPointerException before the native call.
        nativeSetViewRefreshMode(getHandle(), value.getValue());
    }

    /** The view refresh time of the network link. */
    public void setViewRefreshTime(long value) {
        nativeSetViewRefreshTime(getHandle(), value);
    }

    /**
     * Creates a KML Network Link object.
     *
     * @param uri The KML Network links URI.
     */
    public CoreKMLNetworkLink(String uri) {
        // The uri is passed to native code without a Java null check. This is the only public way
        // to build a network link, and the result is stored as this wrapper's handle.
        mHandle = nativeCreateWithURI(uri);
    }

    private static native long nativeCreateWithURI(String uri);
    private static native boolean nativeGetCanFlyToNode(long handle);
    private static native long nativeGetChildNodes(long handle);
    private static native boolean nativeGetHasRefreshVisibility(long handle);
    private static native boolean nativeGetIsOpen(long handle);
    private static native boolean nativeGetIsPartiallyVisible(long handle);
    private static native int nativeGetListItemType(long handle);
    private static native long nativeGetRefreshInterval(long handle);
    private static native int nativeGetRefreshMode(long handle);
    private static native byte[] nativeGetURI(long handle);
    private static native double nativeGetViewBoundScale(long handle);
    private static native int nativeGetViewRefreshMode(long handle);
    private static native long nativeGetViewRefreshTime(long handle);
    private static native void nativeRefresh(long handle);
    private static native void nativeSetCanFlyToNode(long handle, boolean value);
    private static native void nativeSetHasRefreshVisibility(long handle, boolean value);
    private static native void nativeSetIsOpen(long handle, boolean value);
    private static native void nativeSetListItemType(long handle, int value);
    private static native void nativeSetRefreshInterval(long handle, long value);
    private static native void nativeSetRefreshMode(long handle, int value);
    private static native void nativeSetURI(long handle, String value);
    private static native void nativeSetViewBoundScale(long handle, double value);
    private static native void nativeSetViewRefreshMode(long handle, int value);
    private static native void nativeSetViewRefreshTime(long handle, long value);

}

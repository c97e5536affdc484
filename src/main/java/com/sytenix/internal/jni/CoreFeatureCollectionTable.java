/*
 * Wraps a native feature collection table and adds, on top of CoreFeatureTable, a title, a
 * renderer, per-feature symbol and popup overrides, layer info and iteration. Each constructor
 * sends object handles (0 for null), geometry type values and flags to one of four native
 * creators. Strings go into native code as Java strings and come back as UTF-8 byte arrays that
 * are decoded here.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreFeatureCollectionTable extends CoreFeatureTable implements CoreFeatureSet {
    private CoreFeatureCollectionTable() {}

    /**
     * Returns null for a zero handle; otherwise it discards any native object made during
     * construction and adopts the given one.
     */
    public static CoreFeatureCollectionTable createCoreFeatureCollectionTableFromHandle(long nativeHandle) {
        if (nativeHandle != 0L) {
            CoreFeatureCollectionTable obj = new CoreFeatureCollectionTable();
            if (obj.mHandle != 0) {
                nativeDestroy(obj.mHandle);
            }
            obj.mHandle = nativeHandle;
            return obj;
        }
        return null;
    }

    public CoreArcGISFeatureLayerInfo getLayerInfo() {
        return CoreArcGISFeatureLayerInfo.createCoreArcGISFeatureLayerInfoFromHandle(nativeGetLayerInfo(getHandle()));
    }

    public CoreRenderer getRenderer() {
        return CoreRenderer.createCoreRendererFromHandle(nativeGetRenderer(getHandle()));
    }

    /**
     * A null feature is sent as handle 0; the returned handle is wrapped by
     * CoreSymbol.createFromHandle.
     */
    public CoreSymbol getSymbolOverride(CoreFeature type) {
        return CoreSymbol.createFromHandle(nativeGetSymbolOverride(getHandle(), (type != null ? type.getHandle() : 0L)));
    }

    /**
     * Decodes the native UTF-8 bytes, and a null array gives a null title.
     */
    public String getTitle() {
        String _helper_result;
        byte[] _jni_result = nativeGetTitle(getHandle());
        _helper_result = _jni_result != null ? new String(_jni_result, StandardCharsets.UTF_8) : null;
        return _helper_result;
    }

    /**
     * Each call asks native code for a new iterator and wraps it, so separate calls do not share
     * position.
     */
    public CoreIterator iterator() {
        return CoreIterator.createCoreIteratorFromHandle(nativeIterator(getHandle()));
    }

    /**
     * Either argument may be null and is then sent as handle 0.
     */
    public void setPopupDefinitionOverride(CoreFeature type, CorePopupDefinition typeType) {
        nativeSetPopupDefinitionOverride(getHandle(), (type != null ? type.getHandle() : 0L), (typeType != null ? typeType.getHandle() : 0L));
    }

    public void setRenderer(CoreRenderer type) {
        nativeSetRenderer(getHandle(), (type != null ? type.getHandle() : 0L));
    }

    /**
     * Either argument may be null and is then sent as handle 0.
     */
    public void setSymbolOverride(CoreFeature type, CoreSymbol typeType) {
        nativeSetSymbolOverride(getHandle(), (type != null ? type.getHandle() : 0L), (typeType != null ? typeType.getHandle() : 0L));
    }

    public void setTitle(String type) {
        nativeSetTitle(getHandle(), type);
    }
    public CoreFeatureCollectionTable(CoreElement type) {
        mHandle = nativeCreateWithFeatureSet((type != null ? type.getHandle() : 0L));
    }
    public CoreFeatureCollectionTable(CoreVector type, CoreVector typeType) {
        mHandle = nativeCreateWithGeoElements((type != null ? type.getHandle() : 0L), (typeType != null ? typeType.getHandle() : 0L));
    }
    /**
     * typeType must be non-null because getValue is called on it directly, while the vector and
     * the spatial reference may be null and are sent as 0.
     */
    public CoreFeatureCollectionTable(CoreVector type, CoreGeometryType typeType, CoreSpatialReference typeTypeType) {
        mHandle = nativeCreateWith((type != null ? type.getHandle() : 0L), typeType.getValue(), (typeTypeType != null ? typeTypeType.getHandle() : 0L));
    }
    /**
     * Same as the three-argument form, with the two flags passed unchanged to nativeCreateWithZM.
     */
    public CoreFeatureCollectionTable(CoreVector type, CoreGeometryType typeType, CoreSpatialReference typeTypeType, boolean typeTypeTypeType, boolean typeTypeTypeTypeType) {
        mHandle = nativeCreateWithZM((type != null ? type.getHandle() : 0L), typeType.getValue(), (typeTypeType != null ? typeTypeType.getHandle() : 0L), typeTypeTypeType, typeTypeTypeTypeType);
    }

    private static native long nativeCreateWith(long type, int typeType, long typeTypeType);
    private static native long nativeCreateWithFeatureSet(long type);
    private static native long nativeCreateWithGeoElements(long type, long typeType);
    private static native long nativeCreateWithZM(long type, int typeType, long typeTypeType, boolean typeTypeTypeType, boolean typeTypeTypeTypeType);
    private static native long nativeGetLayerInfo(long handle);
    private static native long nativeGetRenderer(long handle);
    private static native long nativeGetSymbolOverride(long handle, long type);
    private static native byte[] nativeGetTitle(long handle);
    private static native long nativeIterator(long handle);
    private static native void nativeSetPopupDefinitionOverride(long handle, long type, long typeType);
    private static native void nativeSetRenderer(long handle, long type);
    private static native void nativeSetSymbolOverride(long handle, long type, long typeType);
    private static native void nativeSetTitle(long handle, String type);
}

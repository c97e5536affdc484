/*
 * Wraps a native mosaic rule held by a long handle, exposing its sort, filter, raster id,
 * viewpoint and rendering settings through getters and setters that each pass that handle to a
 * static native method. Loading the class runs the environment initialization first. The public
 * constructor allocates a new native object, while the factory adopts a handle obtained elsewhere.
 * The native object is released at most once, by whichever of close, dispose or the finalizer gets
 * there first, after which the handle reads as 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreMosaicRule implements Closeable {

    /**
     * Runs once when the class loads, before any native method of this class can be called.
     */
    static
    {
        ArcGISEnvironment.initialize();
    }

    public CoreMosaicRule()
    {
        mHandle = 0;
        mDisposed = new AtomicBoolean(false);
        mWeakGlobalReferenceHelper = 0;

        // Allocates the native object this instance owns; disposeInner later releases it.
        mHandle = nativeCreate();
    }

    /**
     * Wraps an existing native handle; a handle of 0 yields null rather than a wrapper.
     */
    public static CoreMosaicRule createCoreMosaicRuleFromHandle(long handle)
    {
        if (handle != 0) {
            CoreMosaicRule valueBeingCreated = new CoreMosaicRule();
                    // The no-argument constructor has just allocated its own native object, so
                    // that object is destroyed before the field is overwritten; otherwise nothing
                    // would ever release it. The wrapper then owns the passed handle.
                    if (valueBeingCreated.mHandle != 0)
                        nativeDestroy(valueBeingCreated.mHandle);
                    valueBeingCreated.mHandle = handle;
            return valueBeingCreated;
        } else {
            return null;
        }
    }

    protected long mHandle;
    /**
     * Guards release so nativeDestroy runs at most once per instance, even when dispose and the
     * finalizer run on different threads.
     */
    private final AtomicBoolean mDisposed;
    protected long mWeakGlobalReferenceHelper;

    private void disposeInner() {
        // Only the first caller sees false and passes; a second dispose, a close after dispose, or
        // the finalizer afterwards does nothing.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0)
                nativeDestroy(getHandle());
            // Later getHandle calls return 0 instead of the released value.
            mHandle = 0;

                    }
    }

    @Override
    public void close()
    {
        dispose();
    }

    public void dispose()
    {
                disposeInner();
            }

    @Override
    public void finalize() throws Throwable
    {
        // Releases the native object if it was never closed; an exception is printed to standard
        // error instead of propagating, and super.finalize runs in every case.
        try {
            disposeInner();
        } catch(Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreMosaicRule.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public long getHandle() { return this.mHandle; }

    // nativeCreate, nativeDestroy, nativeGetIsAscending, nativeGetItemRenderingRule, nativeGetLockRasterIds, nativeGetMosaicMethod, nativeGetMosaicOperation, nativeGetRasterIds, nativeGetSortField, nativeGetSortValue, nativeGetViewpoint, nativeGetWhereClause, nativeSetIsAscending, nativeSetItemRenderingRule, nativeSetLockRasterIds, nativeSetMosaicMethod, nativeSetMosaicOperation, nativeSetRasterIds, nativeSetSortField, nativeSetSortValue, nativeSetViewpoint, nativeSetWhereClause
    public boolean getIsAscending() { return nativeGetIsAscending(getHandle()); }
    /**
     * Object results come back from native code as handles and are wrapped by that type's own
     * factory.
     */
    public CoreRenderingRule getItemRenderingRule() { return CoreRenderingRule.createCoreRenderingRuleFromHandle(nativeGetItemRenderingRule(getHandle())); }
    public CoreVector getLockRasterIds() { return CoreVector.createCoreVectorFromHandle(nativeGetLockRasterIds(getHandle())); }
    public CoreMosaicMethod getMosaicMethod() { return CoreMosaicMethod.fromValue(nativeGetMosaicMethod(getHandle())); }
    public CoreMosaicOperation getMosaicOperation() { return CoreMosaicOperation.fromValue(nativeGetMosaicOperation(getHandle())); }
    public CoreVector getRasterIds() { return CoreVector.createCoreVectorFromHandle(nativeGetRasterIds(getHandle())); }
    /**
     * Native code returns UTF-8 bytes: a null array stays null, otherwise the bytes are decoded,
     * so 0x4E 0x61 0x6D 0x65 becomes "Name".
     */
    public String getSortField() { 
        byte[] dstVal = nativeGetSortField(getHandle());
        return dstVal != null ? new String(dstVal, StandardCharsets.UTF_8) : null;
    }
    public String getSortValue() { 
        byte[] dstVal = nativeGetSortValue(getHandle());
        return dstVal != null ? new String(dstVal, StandardCharsets.UTF_8) : null;
    }
    public CoreViewpoint getViewpoint() { return CoreViewpoint.createCoreViewpointFromHandle(nativeGetViewpoint(getHandle())); }
    public String getWhereClause() { 
        byte[] dstVal = nativeGetWhereClause(getHandle());
        return dstVal != null ? new String(dstVal, StandardCharsets.UTF_8) : null;
    }
    public void setIsAscending(boolean isAscending) { nativeSetIsAscending(getHandle(), isAscending); }
    /**
     * A null rule is sent as handle 0 instead of being dereferenced; the other object setters do
     * the same.
     */
    public void setItemRenderingRule(CoreRenderingRule itemRenderingRule) { nativeSetItemRenderingRule(getHandle(), (itemRenderingRule != null ? itemRenderingRule.getHandle() : 0x0)); }
    public void setLockRasterIds(CoreVector lockRasterIds) { nativeSetLockRasterIds(getHandle(), (lockRasterIds != null ? lockRasterIds.getHandle() : 0x0)); }
    /**
     * The enum is sent as its integer value, so a null argument throws NullPointerException before
     * any native call.
     */
    public void setMosaicMethod(CoreMosaicMethod mosaicMethod) { nativeSetMosaicMethod(getHandle(), (mosaicMethod.getValue())); }
    public void setMosaicOperation(CoreMosaicOperation mosaicOperation) { nativeSetMosaicOperation(getHandle(), (mosaicOperation.getValue())); }
    public void setRasterIds(CoreVector rasterIds) { nativeSetRasterIds(getHandle(), (rasterIds != null ? rasterIds.getHandle() : 0x0)); }
    /**
     * Strings are handed to native code as Java strings, whereas the getters receive UTF-8 bytes.
     */
    public void setSortField(String sortField) { nativeSetSortField(getHandle(), (sortField)); }
    public void setSortValue(String sortValue) { nativeSetSortValue(getHandle(), (sortValue)); }
    public void setViewpoint(CoreViewpoint viewpoint) { nativeSetViewpoint(getHandle(), (viewpoint != null ? viewpoint.getHandle() : 0x0)); }
    public void setWhereClause(String whereClause) { nativeSetWhereClause(getHandle(), (whereClause)); }


    private static native long nativeCreate();
    public static native void nativeDestroy(long handle);
    private static native boolean nativeGetIsAscending(long handle);
    private static native long nativeGetItemRenderingRule(long handle);
    private static native long nativeGetLockRasterIds(long handle);
    private static native int nativeGetMosaicMethod(long handle);
    private static native int nativeGetMosaicOperation(long handle);
    private static native long nativeGetRasterIds(long handle);
    private static native byte[] nativeGetSortField(long handle);
    private static native byte[] nativeGetSortValue(long handle);
    private static native long nativeGetViewpoint(long handle);
    private static native byte[] nativeGetWhereClause(long handle);
    private static native void nativeSetIsAscending(long handle, boolean isAscending);
    private static native void nativeSetItemRenderingRule(long handle, long itemRenderingRule);
    private static native void nativeSetLockRasterIds(long handle, long lockRasterIds);
    private static native void nativeSetMosaicMethod(long handle, int mosaicMethod);
    private static native void nativeSetMosaicOperation(long handle, int mosaicOperation);
    private static native void nativeSetRasterIds(long handle, long rasterIds);
    private static native void nativeSetSortField(long handle, String sortField);
    private static native void nativeSetSortValue(long handle, String sortValue);
    private static native void nativeSetViewpoint(long handle, long viewpoint);
    private static native void nativeSetWhereClause(long handle, String whereClause);
}

/*
 * Holds a handle to a native tile key identified by level, row and column. The key is created
 * through the three-int constructor or adopted from a native handle by
 * createCoreTileKeyFromHandle. The getters, equals and hash each forward mHandle to a static
 * native method. close, dispose and finalize all go through disposeInner, which destroys the
 * native key once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTileKey implements Closeable {

    static {
        ArcGISEnvironment.initialize();
    }

    protected long mHandle;

    protected long mWeakGlobalReferenceHelper;

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public CoreTileKey() {
    }

    /**
     * A zero handle yields null rather than an empty wrapper; CoreTileRequest.getTileKey relies on
     * this path to wrap the key it reads.
     */
    public static CoreTileKey createCoreTileKeyFromHandle(long coreTileKeyHandle) {
        CoreTileKey coreTileKey = null;
        if (coreTileKeyHandle != 0L) {
            coreTileKey = new CoreTileKey();
            if (coreTileKey.mHandle != 0L) {
                nativeDestroy(coreTileKey.mHandle);
            }
            coreTileKey.mHandle = coreTileKeyHandle;
        }
        return coreTileKey;
    }

    private void disposeInner() {
        // compareAndSet makes the native destroy happen at most once, even if dispose and the
        // finalizer race.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0L) {
                nativeDestroy(getHandle());
            }
            mHandle = 0L;
        }
    }

    public void close() {
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    /**
     * The comparison is done natively on the two handles; a null argument is sent as handle 0.
     */
    public boolean equals(CoreTileKey tileKey) {
        boolean result = nativeEquals(getHandle(), (tileKey == null) ? (long) 0 : tileKey.getHandle());
        return result;
    }

    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception exception) {
            System.err.println("Error - exception thrown in finalizer of " + "CoreTileKey" + ".\n" +
                    exception.getMessage());
            exception.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public int getColumn() {
        int result = nativeGetColumn(getHandle());
        return result;
    }

    public long getHandle() {
        return mHandle;
    }

    public int getLevel() {
        int result = nativeGetLevel(getHandle());
        return result;
    }

    public int getRow() {
        int result = nativeGetRow(getHandle());
        return result;
    }

    /**
     * The hash is computed by native code from this key's handle.
     */
    public long hash() {
        long result = nativeHash(getHandle());
        return result;
    }

    public CoreTileKey(int level, int row, int column) {
        mHandle = nativeCreate(level, row, column);
    }

    private static native long nativeCreate(int level, int row, int column);

    public static native void nativeDestroy(long nativeHandle);

    private static native boolean nativeEquals(long nativeHandle, long tileKey);

    private static native int nativeGetColumn(long nativeHandle);

    private static native int nativeGetLevel(long nativeHandle);

    private static native int nativeGetRow(long nativeHandle);

    private static native long nativeHash(long nativeHandle);
}

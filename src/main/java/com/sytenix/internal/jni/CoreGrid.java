package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"RedundantSuppression", "RedundantExplicitVariableType", "UnnecessaryLocalVariable", "unused", "RedundantTypeArguments", "RedundantModifiersFinalLocal", "Convert2Diamond", "RedundantStringFormatCall", "UnnecessarilyQualifiedStaticallyImportedElement"})
public class CoreGrid implements Closeable
{
    private final AtomicBoolean mDisposed;
    protected long mHandle;

    protected long mWeakGlobalReferenceHelper;

    static {
        // Runs once when the class is initialised, so it always comes before any native call made
        // through this class.
        ArcGISEnvironment.initialize();
    }
    
    // Internal use only
    public static CoreGrid createCoreGridFromHandle(long handle) {
        // Assuming that we have an empty constructor, we need
        // to destroy the automatic handle creation
        CoreGrid obj = null;
        // A handle of 0 gives null instead of a wrapper around nothing.
        if (handle != 0) {
            obj = new CoreGrid();
            // Releases any native object the constructor made before the given handle is adopted.
            // The CoreGrid constructor sets mHandle to 0, so for this class the destroy is
            // skipped.
            if (obj.mHandle != 0) {
                nativeDestroy(obj.mHandle);
            }
            // From here on, the wrapper owns the handle and releases it on dispose, close or
            // finalization.
            obj.mHandle = handle;
        }
        return obj;
    }
    
    // Picks the concrete wrapper from the native object type, so callers get a
    // CoreLatitudeLongitudeGrid, CoreMGRSGrid, CoreUSNGGrid or CoreUTMGrid rather than a bare
    // CoreGrid. A handle of 0 gives null.
    public static CoreGrid createFromHandle(long handle) {
        CoreGrid javaType = null;
        if (handle != 0) {
            CoreGridType gridType = CoreGridType.fromValue(CoreGrid.nativeGetObjectType(handle));
            switch(gridType) {
                case LATITUDELONGITUDEGRID: { 
                    javaType = CoreLatitudeLongitudeGrid.createCoreLatitudeLongitudeGridFromHandle(handle);
                    break; 
                }
                case MGRSGRID: { 
                    javaType = CoreMGRSGrid.createCoreMGRSGridFromHandle(handle);
                    break; 
                }
                case USNGGRID: { 
                    javaType = CoreUSNGGrid.createCoreUSNGGridFromHandle(handle);
                    break; 
                }
                case UTMGRID: { 
                    javaType = CoreUTMGrid.createCoreUTMGridFromHandle(handle);
                    break; 
                }
                // Any other grid type has no Java wrapper here. The exception is thrown before any
                // wrapper adopts the handle.
                default: throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + gridType.toString());
            } 
        }
        return javaType;
    }
    
    /*
     * Destroy or decrement the reference counter of the underlying corresponding core type
     */
    private void disposeInner() {
        // compareAndSet lets only the first of dispose, close and finalize release the native
        // object, even when they race, so nativeDestroy runs at most once. Afterwards getHandle
        // returns 0, and later getters and setters pass 0 to native.
        if (mDisposed.compareAndSet(false, true)) {
            // Invoke implementation-specific disposal function
            if (getHandle() != 0) {
                CoreGrid.nativeDestroy(getHandle());
            }
            // Clear the handle field
            mHandle = 0;
        }
    }
    
    @Override
    public void close() {
        // close and dispose share one idempotent path, so try-with-resources and an explicit
        // dispose can both run on the same object.
        dispose();
    }
    
    /**
     * This Object should be disposed of, when it is no longer required. Failure to do so
     * may cause retention of native resources.
     */
    public void dispose() {
        disposeInner();
    }

    /**
     * Default constructor.
     */
	public CoreGrid() {  
        mDisposed = new AtomicBoolean(false);
        mHandle = 0;

    }
    
    public native static void nativeDestroy(long nativeHandle);

    // Equality is decided natively from the two handles, and a null other is sent as 0. This
    // overload is picked only for a CoreGrid argument; it does not replace Object.equals, and hash
    // does not replace hashCode.
    public boolean equals(CoreGrid other) {
        long nativeInputHandle0 = this.getHandle();
        long nativeInputHandle1 = other != null ? other.getHandle() : 0;
        boolean nativeOutput = nativeEquals(nativeInputHandle0, nativeInputHandle1);
        return nativeOutput;
    }
    private native static boolean nativeEquals(long nativeInputHandle0, long nativeInputHandle1);

    // Fallback release for wrappers that were never disposed. An exception is logged instead of
    // propagated, and super.finalize runs in every case through the finally block.
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreGrid.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
    /**
     * Returns the native handle that references the corresponding internal object
     */
    public long getHandle() {
        return mHandle;
    }

    /**
     * Whether the grid is visible. 
     */
    public boolean getIsVisible() {
        long nativeInputHandle0 = this.getHandle();
        boolean nativeOutput = nativeGetIsVisible(nativeInputHandle0);
        return nativeOutput;
    }
    private native static boolean nativeGetIsVisible(long nativeInputHandle0);

    /**
     * Offset for labels relative to the grid lines.
     */
    public double getLabelOffset() {
        long nativeInputHandle0 = this.getHandle();
        double nativeOutput = nativeGetLabelOffset(nativeInputHandle0);
        return nativeOutput;
    }
    private native static double nativeGetLabelOffset(long nativeInputHandle0);

    /**
     * Position of labels relative to the grid lines.
     */
    public CoreGridLabelPosition getLabelPosition() {
        long nativeInputHandle0 = this.getHandle();
        CoreGridLabelPosition nativeOutput = CoreGridLabelPosition.fromValue(nativeGetLabelPosition(nativeInputHandle0));
        return nativeOutput;
    }
    private native static int nativeGetLabelPosition(long nativeInputHandle0);

    /**
     * Whether grid labels are visible. 
     */
    public boolean getLabelVisibility() {
        long nativeInputHandle0 = this.getHandle();
        boolean nativeOutput = nativeGetLabelVisibility(nativeInputHandle0);
        return nativeOutput;
    }
    private native static boolean nativeGetLabelVisibility(long nativeInputHandle0);

    /**
     * Returns the number of supported detail levels.
     */
    public long getLevelCount() {
        long nativeInputHandle0 = this.getHandle();
        long nativeOutput = nativeGetLevelCount(nativeInputHandle0);
        return nativeOutput;
    }
    private native static long nativeGetLevelCount(long nativeInputHandle0);

    /**
     * Symbol for the portion of the grid lines within a zone at a certain level of 
     * detail. 
     */
    public CoreSymbol getLineSymbol(long levelIndex) {
        long nativeInputHandle0 = this.getHandle();
        long nativeOutputHandle0 = nativeGetLineSymbol(nativeInputHandle0,levelIndex);
        CoreSymbol nativeOutput = CoreSymbol.createFromHandle(nativeOutputHandle0);
        return nativeOutput;
    }
    private native static long nativeGetLineSymbol(long nativeInputHandle0, long levelIndex);

    /**
     * Object type for the grid.
     */
    public CoreGridType getObjectType() {
        long nativeInputHandle0 = this.getHandle();
        CoreGridType nativeOutput = CoreGridType.fromValue(nativeGetObjectType(nativeInputHandle0));
        return nativeOutput;
    }
    private native static int nativeGetObjectType(long nativeInputHandle0);

    /**
     * Symbol for the grid labels at a certain level of detail. 
     */
    public CoreSymbol getTextSymbol(long levelIndex) {
        long nativeInputHandle0 = this.getHandle();
        long nativeOutputHandle0 = nativeGetTextSymbol(nativeInputHandle0,levelIndex);
        CoreSymbol nativeOutput = CoreSymbol.createFromHandle(nativeOutputHandle0);
        return nativeOutput;
    }
    private native static long nativeGetTextSymbol(long nativeInputHandle0, long levelIndex);

    public long hash() {
        long nativeInputHandle0 = this.getHandle();
        long nativeOutput = nativeHash(nativeInputHandle0);
        return nativeOutput;
    }
    private native static long nativeHash(long nativeInputHandle0);

    /**
     * Whether the grid is visible. 
     */
    public void setIsVisible(boolean isVisible) {
        long nativeInputHandle0 = this.getHandle();
        boolean nativeInputValue1 = isVisible;
        nativeSetIsVisible(nativeInputHandle0,nativeInputValue1);
    }
    private native static void nativeSetIsVisible(long nativeInputHandle0, boolean nativeInputValue1);

    /**
     * Offset for labels relative to the grid lines.
     */
    public void setLabelOffset(double labelOffset) {
        long nativeInputHandle0 = this.getHandle();
        double nativeInputValue1 = labelOffset;
        nativeSetLabelOffset(nativeInputHandle0,nativeInputValue1);
    }
    private native static void nativeSetLabelOffset(long nativeInputHandle0, double nativeInputValue1);

    /**
     * Position of labels relative to the grid lines.
     */
    public void setLabelPosition(CoreGridLabelPosition labelPosition) {
        long nativeInputHandle0 = this.getHandle();
        // A null labelPosition throws NullPointerException here, before the native setter is
        // reached.
        int nativeInputValue1 = labelPosition.getValue();
        nativeSetLabelPosition(nativeInputHandle0,nativeInputValue1);
    }
    private native static void nativeSetLabelPosition(long nativeInputHandle0, int nativeInputValue1);

    /**
     * Whether grid labels are visible. 
     */
    public void setLabelVisibility(boolean labelVisible) {
        long nativeInputHandle0 = this.getHandle();
        boolean nativeInputValue1 = labelVisible;
        nativeSetLabelVisibility(nativeInputHandle0,nativeInputValue1);
    }
    private native static void nativeSetLabelVisibility(long nativeInputHandle0, boolean nativeInputValue1);

    /**
     * Symbol for the portion of the grid lines within a zone at a certain level of 
     * detail. 
     */
    public void setLineSymbol(long levelIndex, CoreSymbol symbol) {
        long nativeInputHandle0 = this.getHandle();
        long nativeInputValue1 = levelIndex;
        // A null symbol is passed to native as handle 0.
        long nativeInputHandle2 = symbol != null ? symbol.getHandle() : 0;
        nativeSetLineSymbol(nativeInputHandle0,nativeInputValue1,nativeInputHandle2);
    }
    private native static void nativeSetLineSymbol(long nativeInputHandle0, long nativeInputValue1, long nativeInputHandle2);

    /**
     * Symbol for the grid labels at a certain level of detail. 
     */
    public void setTextSymbol(long levelIndex, CoreSymbol symbol) {
        long nativeInputHandle0 = this.getHandle();
        long nativeInputValue1 = levelIndex;
        long nativeInputHandle2 = symbol != null ? symbol.getHandle() : 0;
        // A null symbol is passed to native as handle 0.
        nativeSetTextSymbol(nativeInputHandle0,nativeInputValue1,nativeInputHandle2);
    }
    private native static void nativeSetTextSymbol(long nativeInputHandle0, long nativeInputValue1, long nativeInputHandle2);

}

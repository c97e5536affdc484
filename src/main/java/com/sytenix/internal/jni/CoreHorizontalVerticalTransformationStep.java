package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"RedundantSuppression", "RedundantExplicitVariableType", "UnnecessaryLocalVariable", "unused", "RedundantTypeArguments", "RedundantModifiersFinalLocal", "Convert2Diamond", "RedundantStringFormatCall", "UnnecessarilyQualifiedStaticallyImportedElement"})
public class CoreHorizontalVerticalTransformationStep implements Closeable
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
    public static CoreHorizontalVerticalTransformationStep createCoreHorizontalVerticalTransformationStepFromHandle(long handle) {
        // Assuming that we have an empty constructor, we need
        // to destroy the automatic handle creation
        CoreHorizontalVerticalTransformationStep obj = null;
        // A handle of 0 gives null.
        if (handle != 0) {
            // The constructor sets mHandle to 0, so the destroy below is skipped for this class.
            obj = new CoreHorizontalVerticalTransformationStep();
            if (obj.mHandle != 0) {
                nativeDestroy(obj.mHandle);
            }
            obj.mHandle = handle;
        }
        return obj;
    }
    
    /*
     * Destroy or decrement the reference counter of the underlying corresponding core type
     */
    private void disposeInner() {
        // compareAndSet lets only the first of dispose, close and finalize call nativeDestroy,
        // even under a race. Afterwards, getters pass 0 to native.
        if (mDisposed.compareAndSet(false, true)) {
            // Invoke implementation-specific disposal function
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Clear the handle field
            mHandle = 0;
        }
    }
    
    @Override
    public void close() {
        // close goes through the same idempotent path as dispose, so calling both is harmless.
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
	public CoreHorizontalVerticalTransformationStep() {
	        
        mDisposed = new AtomicBoolean(false);
        mHandle = 0;

    }
    
    public native static void nativeDestroy(long nativeHandle);

    // Equality is decided natively from the two handles, and a null other is sent as 0. This is an
    // overload, not Object.equals, and getHash does not replace hashCode.
    public boolean equals(CoreHorizontalVerticalTransformationStep other) {
        long nativeInputHandle0 = this.getHandle();
        long nativeInputHandle1 = other != null ? other.getHandle() : 0;
        boolean nativeOutput = nativeEquals(nativeInputHandle0, nativeInputHandle1);
        return nativeOutput;
    }
    private native static boolean nativeEquals(long nativeInputHandle0, long nativeInputHandle1);

    // Fallback release for steps that were never disposed. An exception is logged instead of
    // propagated, and super.finalize always runs.
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreHorizontalVerticalTransformationStep.\n" + e.getMessage());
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

    public long getHash() {
        long nativeInputHandle0 = this.getHandle();
        long nativeOutput = nativeGetHash(nativeInputHandle0);
        return nativeOutput;
    }
    private native static long nativeGetHash(long nativeInputHandle0);

    public CoreHorizontalVerticalTransformationStep getInverse() {
        long nativeInputHandle0 = this.getHandle();
        long nativeOutputHandle0 = nativeGetInverse(nativeInputHandle0);
        // If native returns 0, the result is null, because the factory returns null for that
        // handle.
        CoreHorizontalVerticalTransformationStep nativeOutput = CoreHorizontalVerticalTransformationStep.createCoreHorizontalVerticalTransformationStepFromHandle(nativeOutputHandle0);
        return nativeOutput;
    }
    private native static long nativeGetInverse(long nativeInputHandle0);

    public boolean getIsInverse() {
        long nativeInputHandle0 = this.getHandle();
        boolean nativeOutput = nativeGetIsInverse(nativeInputHandle0);
        return nativeOutput;
    }
    private native static boolean nativeGetIsInverse(long nativeInputHandle0);

    /**
     * Returns whether a projection engine file required by this datum transformation is 
     * missing.
     */
    public boolean getIsMissingProjectionEngineFiles() {
        long nativeInputHandle0 = this.getHandle();
        boolean nativeOutput = nativeGetIsMissingProjectionEngineFiles(nativeInputHandle0);
        return nativeOutput;
    }
    private native static boolean nativeGetIsMissingProjectionEngineFiles(long nativeInputHandle0);

    /**
     * Returns the list of projection engine files required by this datum transformation.
     */
    public CoreArray getProjectionEngineFilenames() {
        long nativeInputHandle0 = this.getHandle();
        long nativeOutputHandle0 = nativeGetProjectionEngineFilenames(nativeInputHandle0);
        CoreArray nativeOutput = CoreArray.createFromHandle(nativeOutputHandle0);
        return nativeOutput;
    }
    private native static long nativeGetProjectionEngineFilenames(long nativeInputHandle0);

    /**
     * The WKID (well-known ID) of the datum transformation step.
     */
    public int getWKID() {
        long nativeInputHandle0 = this.getHandle();
        int nativeOutput = nativeGetWKID(nativeInputHandle0);
        return nativeOutput;
    }
    private native static int nativeGetWKID(long nativeInputHandle0);

    /**
     * The WKT (well-known text) of the datum transformation step.
     */
    public String getWKText() {
        long nativeInputHandle0 = this.getHandle();
        byte[] nativeOutputBytes = nativeGetWKText(nativeInputHandle0);
        String nativeOutput = null;
        // Null bytes from native give null rather than an empty string. Otherwise the bytes are
        // decoded as UTF-8.
        if (nativeOutputBytes != null) {
            nativeOutput = new String(nativeOutputBytes, StandardCharsets.UTF_8);
        }
        return nativeOutput;
    }
    private native static byte[] nativeGetWKText(long nativeInputHandle0);

    /**
     * Creates a horizontal/vertical transformation step object for a datum transformation 
     * known by ArcGIS with the specified WKID (well-known ID).
     */
    public CoreHorizontalVerticalTransformationStep(int wkid) {
        // this() must run first, because it is the only place the final mDisposed is assigned. The
        // WKID result then replaces the 0 handle it set.
        this();
        mHandle = CoreHorizontalVerticalTransformationStep.nativeCreateWithWKID(wkid);
    }
    private native static long nativeCreateWithWKID(int nativeInputValue0);

    /**
     * Creates a horizontal/vertical transformation step object for a datum transformation 
     * with the specified WKT (well-known text).
     */
    public CoreHorizontalVerticalTransformationStep(String wkText) {
        // this() must run first, for the same reason as in the WKID constructor. The text goes to
        // native as a Java String, whereas getWKText receives UTF-8 bytes.
        this();
        mHandle = CoreHorizontalVerticalTransformationStep.nativeCreateWithWKText(wkText);
    }
    private native static long nativeCreateWithWKText(String nativeInputValue0);

}

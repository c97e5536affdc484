/*
 * Wraps a native horizontal-vertical datum transformation built from chained steps. The public
 * constructors pass either one step or an array of steps to native creation, the factory adopts an
 * existing handle, and getSteps returns the native ordered steps wrapped as a CoreArray.
 */
package com.sytenix.internal.jni;

@SuppressWarnings({"RedundantSuppression", "RedundantExplicitVariableType", "UnnecessaryLocalVariable", "unused", "RedundantTypeArguments", "RedundantModifiersFinalLocal", "Convert2Diamond", "RedundantStringFormatCall", "UnnecessarilyQualifiedStaticallyImportedElement"})
public class CoreHorizontalVerticalTransformation extends CoreDatumTransformation
{
    private CoreHorizontalVerticalTransformation() {
        super();
    }

    // Internal use only
    public static CoreHorizontalVerticalTransformation createCoreHorizontalVerticalTransformationFromHandle(long handle) {
        // Assuming that we have an empty constructor, we need
        // to destroy the automatic handle creation
        CoreHorizontalVerticalTransformation obj = null;
        if (handle != 0) {
            // The private constructor runs only the superclass constructor, so any handle it set
            // is destroyed before the given handle is adopted. A zero input returns null instead.
            obj = new CoreHorizontalVerticalTransformation();
            if (obj.mHandle != 0) {
                CoreDatumTransformation.nativeDestroy(obj.mHandle);
            }
            obj.mHandle = handle;
        }
        return obj;
    }
    
    /**
     * The ordered collection of chained datum transformations that define this horizontal-vertical 
     * datum transformation.
     */
    public CoreArray getSteps() {
        long nativeInputHandle0 = this.getHandle();
        long nativeOutputHandle0 = nativeGetSteps(nativeInputHandle0);
        CoreArray nativeOutput = CoreArray.createFromHandle(nativeOutputHandle0);
        return nativeOutput;
    }
    private native static long nativeGetSteps(long nativeInputHandle0);

    public CoreHorizontalVerticalTransformation(CoreHorizontalVerticalTransformationStep horizontalStep) {
        // A null step, or one whose handle is zero, is passed to native creation as zero; this
        // constructor does not reject it.
        mHandle = CoreHorizontalVerticalTransformation.nativeCreateWithStep((horizontalStep!=null&&horizontalStep.getHandle()!=0)?horizontalStep.getHandle():0);
    }
    private native static long nativeCreateWithStep(long nativeInputHandle0);

    // Treats a null steps array or a zero handle the same way as the single-step constructor does.
    public CoreHorizontalVerticalTransformation(CoreArray steps) {
        mHandle = CoreHorizontalVerticalTransformation.nativeCreateWithSteps((steps!=null&&steps.getHandle()!=0)?steps.getHandle():0);
    }
    private native static long nativeCreateWithSteps(long nativeInputHandle0);

}

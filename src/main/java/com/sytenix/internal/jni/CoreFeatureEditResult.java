/*
 * Wraps a native feature edit result and extends CoreEditResult with attachment results, which are
 * returned as a CoreArray wrapper.
 */
package com.sytenix.internal.jni;

public class CoreFeatureEditResult extends CoreEditResult {
    private CoreFeatureEditResult() {}

    public static CoreFeatureEditResult createCoreFeatureEditResultFromHandle(long nativeHandle) {
        if (nativeHandle != 0L) {
            CoreFeatureEditResult obj = new CoreFeatureEditResult();
            if (obj.mHandle != 0) {
                nativeDestroy(obj.mHandle);
            }
            obj.mHandle = nativeHandle;
            return obj;
        }
        return null;
    }

    /**
     * Each call wraps the handle returned by native code in a new CoreArray.
     */
    public CoreArray getAttachmentResults() {
        return CoreArray.createFromHandle(nativeGetAttachmentResults(getHandle()));
    }

    private static native long nativeGetAttachmentResults(long handle);
}

package com.sytenix.internal.jni;

@SuppressWarnings({"RedundantSuppression", "RedundantExplicitVariableType", "UnnecessaryLocalVariable", "unused", "RedundantTypeArguments", "RedundantModifiersFinalLocal", "Convert2Diamond", "RedundantStringFormatCall", "UnnecessarilyQualifiedStaticallyImportedElement"})
public class CoreGroupFormElement extends CoreFormElement
{
    // Private, so instances come only from createCoreGroupFormElementFromHandle, which wraps an
    // existing native element.
    private CoreGroupFormElement() {
        super();
    }

    // Internal use only
    public static CoreGroupFormElement createCoreGroupFormElementFromHandle(long handle) {
        // Assuming that we have an empty constructor, we need
        // to destroy the automatic handle creation
        CoreGroupFormElement obj = null;
        // A handle of 0 gives null.
        if (handle != 0) {
            obj = new CoreGroupFormElement();
            // Drops any native object the superclass constructor may have set before the given
            // handle is adopted, so that object is not leaked.
            if (obj.mHandle != 0) {
                CoreFormElement.nativeDestroy(obj.mHandle);
            }
            obj.mHandle = handle;
        }
        return obj;
    }
    
    /**
     * The collection of elements (form elements) that belong to this element.
     */
    public CoreArray getElements() {
        long nativeInputHandle0 = this.getHandle();
        long nativeOutputHandle0 = nativeGetElements(nativeInputHandle0);
        CoreArray nativeOutput = CoreArray.createFromHandle(nativeOutputHandle0);
        return nativeOutput;
    }
    private native static long nativeGetElements(long nativeInputHandle0);

    /**
     * The initial visible state of the elements within the group.
     */
    public CoreFormGroupState getInitialState() {
        long nativeInputHandle0 = this.getHandle();
        CoreFormGroupState nativeOutput = CoreFormGroupState.fromValue(nativeGetInitialState(nativeInputHandle0));
        return nativeOutput;
    }
    private native static int nativeGetInitialState(long nativeInputHandle0);

}

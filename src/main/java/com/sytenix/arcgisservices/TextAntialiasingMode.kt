/*
 * Wraps each core text antialiasing constant in a singleton public subtype that keeps the core
 * value for passing back to the native layer, and Factory maps a core value read from the native
 * layer to its matching singleton.
 */
package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreTextAntialiasingMode

/**
 * The antialiasing mode used when composing text.
 */
public sealed class TextAntialiasingMode(
    internal val coreTextAntialiasingMode: CoreTextAntialiasingMode
) {
    
    /**
     * Normal antialiasing.
     */
    public object Normal : 
        TextAntialiasingMode(CoreTextAntialiasingMode.NORMAL)
    
    /**
     * Forced antialiasing.
     */
    public object Force : 
        TextAntialiasingMode(CoreTextAntialiasingMode.FORCE)
    
    /**
     * `NONE` disables antialiasing.
     */
    public object None : 
        TextAntialiasingMode(CoreTextAntialiasingMode.NONE)
    
    internal object Factory {
        internal fun convertToPublic(coreTextAntialiasingMode: CoreTextAntialiasingMode): TextAntialiasingMode {
            // Any core value other than the three listed throws IllegalArgumentException instead
            // of falling back to a default mode.
            return when (coreTextAntialiasingMode) {
                CoreTextAntialiasingMode.NONE -> None
                CoreTextAntialiasingMode.NORMAL -> Normal
                CoreTextAntialiasingMode.FORCE -> Force
                else -> throw IllegalArgumentException("Could not convert internal CoreTextAntialiasingMode enum value to public type.")
            }
        }
    }
}

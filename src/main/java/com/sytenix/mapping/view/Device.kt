package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreDevice
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Wraps the core device used by the view for rendering.
 */
public class Device internal constructor(internal val coreDevice: CoreDevice) {
    /**
     * Forces the **OpenGL ES** backed to be used by the view.
     */
    public companion object {
        /**
         * The !! throws NullPointerException if the factory returns null, so callers never receive
         * a null Device.
         */
        public fun createOgl(): Device = Factory.convertToPublic(CoreDevice.createOGL())!!
    }

    /**
     * Factory object for initializing a Device.
     *
     * @suppress
     */
    internal object Factory : WrappingFactory<CoreDevice, Device>(::Device)
}

// Part of the stand-in for the map SDK's native core (see robolectric.properties beside this folder),
// written for this project. Every other native method answers 0, false or null; the shadows here make
// the few natives that hand out a core object, where the program's code needs one to run, answer a
// new opaque handle. What is asked of those objects afterwards answers 0, false or null again: nothing
// is drawn, read or computed here.
package nativecore

import android.opengl.EGL14
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import java.util.concurrent.atomic.AtomicLong
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowEGL14
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

object StandInHandles {
    private val last = AtomicLong()

    fun next(): Long = last.incrementAndGet()
}

/** Robolectric's EGL, with the "no display/context/surface" objects that the device's EGL sets up when it loads. */
@Implements(EGL14::class)
class ShadowStandInEGL14 : ShadowEGL14() {
    companion object {
        @JvmStatic @Implementation fun _nativeClassInit() {
            fun <T> none(type: Class<T>): T = ReflectionHelpers.callConstructor(type, ClassParameter.from(Long::class.javaPrimitiveType, 0L))
            ReflectionHelpers.setStaticField(EGL14::class.java, "EGL_NO_DISPLAY", none(EGLDisplay::class.java))
            ReflectionHelpers.setStaticField(EGL14::class.java, "EGL_NO_CONTEXT", none(EGLContext::class.java))
            ReflectionHelpers.setStaticField(EGL14::class.java, "EGL_NO_SURFACE", none(EGLSurface::class.java))
        }
    }
}

package com.sytenix

import com.sytenix.internal.jni.CoreResourceable
import com.sytenix.internal.jni.CoreResourceProvider

/**
 * An object whose resources (e.g. voice guidance) the core loads through the [ResourceProvider].
 */
public interface Resourceable

/**
 * The [Resourceable] of a core object.
 */
internal class ResourceableImpl(internal val coreResourceable: CoreResourceable) : Resourceable

/**
 * The provider through which the core loads the resources of [Resourceable] objects.
 */
internal object ResourceProvider {
    internal val coreResourceProvider: CoreResourceProvider by lazy { CoreResourceProvider.create() }
}

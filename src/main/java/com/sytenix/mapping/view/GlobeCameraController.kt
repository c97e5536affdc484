package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreGlobeCameraController
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The default [CameraController] of a scene view: the camera moves freely around the globe.
 */
public class GlobeCameraController internal constructor(
  internal val coreGlobeCameraController: CoreGlobeCameraController
) : CameraController(coreGlobeCameraController) {

  public constructor() : this(CoreGlobeCameraController())

  internal object Factory :
    WrappingFactory<CoreGlobeCameraController, GlobeCameraController>({ GlobeCameraController(it) })
}

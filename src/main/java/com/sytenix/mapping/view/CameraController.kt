package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreCameraController

/**
 * The base class for camera controllers. The camera controller
 * determines the camera location and orientation in a [SceneView].
 */
public sealed class CameraController(
    internal val coreCameraController: CoreCameraController
) {
    /**
     * Read from the core on every access. CameraControllerType.Factory throws on an unrecognized
     * core value.
     */
    internal val objectType: CameraControllerType
        get() = CameraControllerType.Factory.convertToPublic(coreCameraController.objectType)

    /**
     * Picks the concrete controller subclass from the core object's type tag.
     */
    internal object Factory : CameraControllerFactory()
}

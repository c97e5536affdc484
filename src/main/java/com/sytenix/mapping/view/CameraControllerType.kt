/*
 * Maps each native camera controller type to one singleton public value, so callers can compare
 * types by identity or in a `when` without touching native objects. Each singleton keeps its
 * native value in coreCameraControllerType. Factory.convertToPublic performs the native-to-public
 * lookup.
 */
package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreCameraControllerType

/**
 * Defines values for the type of camera controller.
 */
public sealed class CameraControllerType private constructor(
    internal val coreCameraControllerType: CoreCameraControllerType
) {
    public object OrbitLocationCameraController:
        CameraControllerType(CoreCameraControllerType.ORBITLOCATIONCAMERACONTROLLER)

    public object OrbitGeoElementCameraController:
        CameraControllerType(CoreCameraControllerType.ORBITGEOELEMENTCAMERACONTROLLER)

    public object GlobeCameraController:
        CameraControllerType(CoreCameraControllerType.GLOBECAMERACONTROLLER)

    public object TransformationMatrixCameraController:
        CameraControllerType(CoreCameraControllerType.TRANSFORMATIONMATRIXCAMERACONTROLLER)

    /**
     * Unknown stands for the native UNKNOWN value, so this mapping gives a value for it where
     * CameraControllerFactory gives null.
     */
    public object Unknown: CameraControllerType(CoreCameraControllerType.UNKNOWN)

    internal object Factory {
        fun convertToPublic(coreCameraControllerType: CoreCameraControllerType): CameraControllerType {
            // Native values other than the five listed throw IllegalArgumentException instead of
            // falling back to Unknown, so each new native type needs its own branch here.
            return when (coreCameraControllerType) {
                CoreCameraControllerType.ORBITLOCATIONCAMERACONTROLLER ->
                    OrbitLocationCameraController
                CoreCameraControllerType.ORBITGEOELEMENTCAMERACONTROLLER ->
                    OrbitGeoElementCameraController
                CoreCameraControllerType.GLOBECAMERACONTROLLER ->
                    GlobeCameraController
                CoreCameraControllerType.TRANSFORMATIONMATRIXCAMERACONTROLLER ->
                    TransformationMatrixCameraController
                CoreCameraControllerType.UNKNOWN ->
                    Unknown
                else -> throw IllegalArgumentException("Could not convert internal CoreCameraControllerType enum value to public type.")
            }
        }
    }
}

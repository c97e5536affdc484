/*
 * Turns a native camera controller into the matching public CameraController subclass. It reads
 * the controller's reported type, casts the object to the native class for that type, and hands it
 * to that subclass's own Factory. Null input gives null, and so does any type without a branch
 * here, including UNKNOWN.
 */
package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreCameraController
import com.sytenix.internal.jni.CoreCameraControllerType
import com.sytenix.internal.jni.CoreGlobeCameraController
import com.sytenix.internal.jni.CoreOrbitGeoElementCameraController
import com.sytenix.internal.jni.CoreOrbitLocationCameraController
import com.sytenix.internal.jni.CoreTransformationMatrixCameraController
import com.sytenix.internal.wrapping.ArcGISFactory

internal open class CameraControllerFactory : ArcGISFactory<CoreCameraController?, CameraController?>() {
    override fun convertToPublic(coreObject: CoreCameraController?): CameraController? {
        if (coreObject == null) return null

        // Each cast assumes objectType agrees with the object's actual native class; if they
        // disagree, a ClassCastException is thrown. The `!!` makes a null result from a subclass
        // factory throw instead of being returned as null.
        return when (coreObject.objectType) {
            CoreCameraControllerType.GLOBECAMERACONTROLLER -> {
                GlobeCameraController.Factory.convertToPublic(
                    coreObject as CoreGlobeCameraController
                )!!
            }
            CoreCameraControllerType.ORBITGEOELEMENTCAMERACONTROLLER -> {
                OrbitGeoElementCameraController.Factory.convertToPublic(
                    coreObject as CoreOrbitGeoElementCameraController
                )!!
            }
            CoreCameraControllerType.ORBITLOCATIONCAMERACONTROLLER -> {
                OrbitLocationCameraController.Factory.convertToPublic(
                    coreObject as CoreOrbitLocationCameraController
                )!!
            }
            CoreCameraControllerType.TRANSFORMATIONMATRIXCAMERACONTROLLER -> {
                TransformationMatrixCameraController.Factory.convertToPublic(
                    coreObject as CoreTransformationMatrixCameraController
                )!!
            }
            else -> null
        }
    }
}

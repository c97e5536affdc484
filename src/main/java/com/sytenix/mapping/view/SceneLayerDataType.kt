/*
 * Links each value of the native CoreSceneLayerDataType enum to a public singleton. Each public
 * object keeps its native value in coreSceneLayerDataType, and Factory.convertToPublic turns a
 * native value back into the matching object.
 */
package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreSceneLayerDataType

/**
 * The type of data within a layer of a scene.
 */
public sealed class SceneLayerDataType(internal val coreSceneLayerDataType: CoreSceneLayerDataType) {

    /**
     * Point data.
     */
    public object Point : SceneLayerDataType(CoreSceneLayerDataType.POINT)

    /**
     * 3D object data.
     */
    public object SceneObject : SceneLayerDataType(CoreSceneLayerDataType.SCENEOBJECT)

    /**
     * Unknown data type.
     */
    public object Unknown : SceneLayerDataType(CoreSceneLayerDataType.UNKNOWN)

    /**
     * Integrated mesh data.
     */
    public object IntegratedMesh : SceneLayerDataType(CoreSceneLayerDataType.INTEGRATEDMESH)

    internal object Factory {
        /**
         * Any native value other than the four listed throws IllegalArgumentException, so a new
         * native value needs both a new object and a new branch here.
         */
        fun convertToPublic(coreSceneLayerDataType: CoreSceneLayerDataType): SceneLayerDataType {
            return when (coreSceneLayerDataType) {
                CoreSceneLayerDataType.UNKNOWN -> Unknown
                CoreSceneLayerDataType.SCENEOBJECT -> SceneObject
                CoreSceneLayerDataType.POINT -> Point
                CoreSceneLayerDataType.INTEGRATEDMESH -> IntegratedMesh
                else -> throw IllegalArgumentException("Could not convert internal CoreSceneLayerDataType enum value to public type.")
            }
        }
    }
}

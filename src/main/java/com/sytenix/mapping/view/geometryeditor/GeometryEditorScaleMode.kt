package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreGeometryEditorScaleMode

/**
 * The type of resizing that a geometry editor will apply to an element during scale interaction.
 * */
// Do not allow this to be publicly constructed.
// consumers should always use one of the predefined values.
public sealed class GeometryEditorScaleMode(
    internal val coreGeometryEditorScaleMode: CoreGeometryEditorScaleMode
) {

    // Uniform scaling.
    public object Uniform : GeometryEditorScaleMode(CoreGeometryEditorScaleMode.UNIFORM)

    // Stretch scaling.
    public object Stretch : GeometryEditorScaleMode(CoreGeometryEditorScaleMode.STRETCH)

    /**
     * Maps core values onto the shared singleton objects, so converted modes can be compared by
     * identity.
     */
    internal object Factory {
        /**
         * Any core value other than UNIFORM or STRETCH throws IllegalArgumentException. A new core
         * mode needs a branch here and a matching object above.
         */
        fun convertToPublic(coreGeometryEditorScaleMode: CoreGeometryEditorScaleMode): GeometryEditorScaleMode =
            when (coreGeometryEditorScaleMode) {
                CoreGeometryEditorScaleMode.UNIFORM -> Uniform
                CoreGeometryEditorScaleMode.STRETCH -> Stretch
                else -> throw IllegalArgumentException("Could not convert internal CoreGeometryEditorScaleMode enum value to public type.")
            }
    }
}

package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreSceneLocationVisibility

/**
 * Visibility of a location at a viewpoint in relation to a SceneView, which can be hidden
 * by a base surface/terrain, hidden by the globe (Earth), hidden by a top elevation surface,
 * or out of view.
 */
public sealed class SceneLocationVisibility(internal val coreSceneLocationVisibility: CoreSceneLocationVisibility) {

    /**
     * The location at the viewpoint is visible.
     */
    public object Visible : SceneLocationVisibility(CoreSceneLocationVisibility.VISIBLE)

    /**
     * The location at the viewpoint is blocked by the base surface.
     */
    public object HiddenByBaseSurface : SceneLocationVisibility(CoreSceneLocationVisibility.HIDDENBYBASESURFACE)

    /**
     * The location at the viewpoint is blocked by the globe (Earth).
     */
    public object HiddenByEarth : SceneLocationVisibility(CoreSceneLocationVisibility.HIDDENBYEARTH)

    /**
     * The location at the viewpoint is blocked by a top elevation surface.
     */
    public object HiddenByElevation : SceneLocationVisibility(CoreSceneLocationVisibility.HIDDENBYELEVATION)

    /**
     * The location at the viewpoint is out of view.
     */
    public object NotOnScreen : SceneLocationVisibility(CoreSceneLocationVisibility.NOTONSCREEN)

    /**
     * Inverse of the core value each object passes to its constructor. A new public object needs a
     * matching branch here, or converting its own core value back throws.
     */
    internal object Factory {
        fun convertToPublic(coreSceneLocationVisibility: CoreSceneLocationVisibility): SceneLocationVisibility {
            // Returns the shared singleton, so results can be compared by identity. A core value
            // with no branch throws IllegalArgumentException; nothing defaults to Visible or
            // NotOnScreen.
            return when (coreSceneLocationVisibility) {
                CoreSceneLocationVisibility.VISIBLE -> Visible
                CoreSceneLocationVisibility.HIDDENBYBASESURFACE -> HiddenByBaseSurface
                CoreSceneLocationVisibility.HIDDENBYEARTH -> HiddenByEarth
                CoreSceneLocationVisibility.HIDDENBYELEVATION -> HiddenByElevation
                CoreSceneLocationVisibility.NOTONSCREEN -> NotOnScreen
                else -> throw IllegalArgumentException("Could not convert internal CoreSceneLocationVisibility enum value to public type.")
            }
        }
    }
}

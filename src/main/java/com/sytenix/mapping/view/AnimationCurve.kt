/*
 * Lists seven curve singletons, each wrapping a different CoreAnimationCurve constant that is
 * reached through coreAnimationCurve.
 */
package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreAnimationCurve

/**
 * The easing of an animated viewpoint change: how its progress follows time.
 */
public sealed class AnimationCurve(internal val coreAnimationCurve: CoreAnimationCurve) {
    /**
     * Each curve is an object, so it needs no construction and is compared by identity.
     */
    public object Linear : AnimationCurve(CoreAnimationCurve.LINEAR)
    public object EaseInQuad : AnimationCurve(CoreAnimationCurve.EASEINQUAD)
    public object EaseOutQuad : AnimationCurve(CoreAnimationCurve.EASEOUTQUAD)
    public object EaseInOutQuad : AnimationCurve(CoreAnimationCurve.EASEINOUTQUAD)
    public object EaseInCubic : AnimationCurve(CoreAnimationCurve.EASEINCUBIC)
    public object EaseOutCubic : AnimationCurve(CoreAnimationCurve.EASEOUTCUBIC)
    public object EaseInOutCubic : AnimationCurve(CoreAnimationCurve.EASEINOUTCUBIC)
}

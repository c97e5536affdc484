/*
 * Collects double-tap-drag events into the listener while owner is at least minActiveState;
 * repeatOnLifecycle cancels collection below that state and restarts it with a fresh scope.
 */
package com.sytenix.mapping.view.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * A function to monitor the doubleTapDrag gesture recognizer
 */

internal suspend fun DefaultSceneViewOnTouchListener.observeDoubleTapDrag(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<DoubleTapDragGestureRecognizer.RecognizerDoubleTapDragEvent>
) =
    owner.repeatOnLifecycle(minActiveState) {
        collectDoubleTapDrag(this, flow)
    }

package com.sytenix.mapping.view.internal

import android.view.MotionEvent

/**
 * Interprets the motion events of a view as one kind of gesture; each recognizer receives every
 * event, after the shared [GestureState] has been updated with it.
 */
interface GestureRecognizer {
    fun onTouch(event: MotionEvent)
}

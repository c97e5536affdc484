package com.sytenix.tasks.geocode

import com.sytenix.internal.jni.CoreSuggestResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A suggestion of a [LocatorTask] for partial text; geocoding it finds its candidates.
 */
public class SuggestResult private constructor(internal val coreSuggestResult: CoreSuggestResult) {

    internal object Factory : WrappingFactory<CoreSuggestResult, SuggestResult>(::SuggestResult)
}

/*
 * Wraps core suggest parameters; callers create a new set with the public constructor, and the
 * Factory wraps existing core sets.
 */
package com.sytenix.tasks.geocode

import com.sytenix.internal.jni.CoreSuggestParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The parameters of a suggest with a [LocatorTask].
 */
public class SuggestParameters private constructor(internal val coreSuggestParameters: CoreSuggestParameters) {

    public constructor() : this(CoreSuggestParameters())

    internal object Factory : WrappingFactory<CoreSuggestParameters, SuggestParameters>(::SuggestParameters)
}

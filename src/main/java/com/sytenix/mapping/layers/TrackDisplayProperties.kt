package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreTrackDisplayProperties
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Properties that control how the tracks of a [DynamicEntityLayer] are displayed.
 */
public class TrackDisplayProperties internal constructor(internal val coreTrackDisplayProperties: CoreTrackDisplayProperties) {

    internal object Factory : WrappingFactory<CoreTrackDisplayProperties, TrackDisplayProperties>(::TrackDisplayProperties)
}

package com.sytenix.realtime

import com.sytenix.internal.jni.CoreDynamicEntityObservationInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A dynamic entity observation change.
 */
public class DynamicEntityObservationInfo(
    internal val coreDynamicEntityObservationInfo: CoreDynamicEntityObservationInfo
) {

    /**
     * A cache of the dynamic entity observation.
     */
    private var _observation: DynamicEntityObservation? = null

    /**
     * The dynamic entity observation changed by this event.
     */
    public val observation: DynamicEntityObservation
        get() = _observation ?: DynamicEntityObservation.Factory
            .convertToPublic(coreDynamicEntityObservationInfo.observation)!!
            .also { _observation = it }

    /**
     * The observation getter caches the first converted wrapper and returns it afterwards. Its
     * `!!` throws NullPointerException if the conversion returns null.
     */
    public object Factory : WrappingFactory<CoreDynamicEntityObservationInfo, DynamicEntityObservationInfo>(
        ::DynamicEntityObservationInfo
    )
}

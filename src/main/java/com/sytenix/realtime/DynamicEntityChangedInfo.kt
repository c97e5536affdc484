package com.sytenix.realtime

import com.sytenix.internal.jni.CoreDynamicEntityChangedInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Contains information about a dynamic entity change (for example, the purged dynamic entity and new
 * [DynamicEntityObservation] attached to it).
 *
 * @property dynamicEntityPurged If true, the dynamic entity has been purged.
 * @property purgedObservation The [DynamicEntityObservation] that has been purged from
 * the dynamic entity, or null if none have been purged.
 * @property receivedObservation The newest observation, or null if one has not been received.
 */
public class DynamicEntityChangedInfo internal constructor(
    internal val coreDynamicEntityChangedInfo: CoreDynamicEntityChangedInfo
) {

    /**
     * Not cached, so each read goes to the core.
     */
    public val dynamicEntityPurged: Boolean
        get() = coreDynamicEntityChangedInfo.dynamicEntityPurged

    /**
     * Cached after the first non-null conversion. When the core has no purged observation, every
     * access converts again.
     */
    private var _purgedObservation: DynamicEntityObservation? = null
    public val purgedObservation: DynamicEntityObservation?
        get() {
            var observation = _purgedObservation
            if (observation == null) {
                observation = DynamicEntityObservation.Factory.convertToPublic(
                    coreDynamicEntityChangedInfo.purgedObservation)
                _purgedObservation = observation
            }
            return observation
        }

    /**
     * Same lazy caching as purgedObservation. A null result is not remembered.
     */
    private var _receivedObservation: DynamicEntityObservation? = null
    public val receivedObservation: DynamicEntityObservation?
        get() {
            var observation = _receivedObservation
            if (observation == null) {
                observation = DynamicEntityObservation.Factory.convertToPublic(
                    coreDynamicEntityChangedInfo.receivedObservation)
                _receivedObservation = observation
            }
            return observation
        }

    internal object Factory : WrappingFactory<CoreDynamicEntityChangedInfo, DynamicEntityChangedInfo>(::DynamicEntityChangedInfo)
}

package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreSnapSourceSettings
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The snap settings related to a specific [source].
 *
 * @property childSourceSettings Additional settings for child sources of the snap source.
 * @property ruleBehavior The behavior specified relative to the established default [CoreSnapRuleBehavior].
 * @property source The snap source.
 * @property isEnabled Indicates whether a specific source participates in the snap settings or not.
 */
public class SnapSourceSettings internal constructor(internal val coreSnapSourceSettings: CoreSnapSourceSettings) {

    /**
     * Fetched and wrapped again from the core object on every read.
     */
    public val childSourceSettings: List<SnapSourceSettings>
        get() = coreSnapSourceSettings.getChildSourceSettings().convertToPublic()

    public val ruleBehavior: SnapRuleBehavior
        get() {
            val coreRuleBehavior = coreSnapSourceSettings.getRuleBehavior()
            return SnapRuleBehavior.Factory.convertToPublic(coreRuleBehavior)
        }

    public val source : SnapSource
        get() {
            // Unlike the other properties, source is converted once and cached. Later reads return
            // the same instance and do not query the core object again.
            if (!::_source.isInitialized) {
                // Throws ClassCastException if the converted element is not a SnapSource.
                _source = coreSnapSourceSettings.getSource().convertToPublic() as SnapSource
            }
            return _source
        }

    /**
     * This is assigned only by the source getter, and its isInitialized check guards every read.
     */
    private lateinit var _source : SnapSource

    public var isEnabled: Boolean
        get() = coreSnapSourceSettings.getIsEnabled()
        set(value) {
            coreSnapSourceSettings.setIsEnabled(value)
        }

    /**
     * This Factory is public, unlike the internal Factory in SnapSettings.
     */
    public object Factory : WrappingFactory<CoreSnapSourceSettings, SnapSourceSettings>(::SnapSourceSettings)
}

/**
 * The [CoreElement] for this snap source settings.
 */
internal val SnapSourceSettings.coreElementForSnapSourceSettings: CoreElement
    get() = CoreElement.fromSnapSourceSettings(coreSnapSourceSettings)

package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreSnapSettings
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The snap settings.
 *
 * The settings are synchronized with the individual snap sources specified on the snap source settings
 * parameter.
 *
 * @property sourceSettings A collection of settings for each snap source.
 * @property tolerance The snap tolerance.
 * @property isEnabled Indicates whether snapping is enabled or not.
 * @property isFeatureSnappingEnabled Indicates whether feature snapping is enabled.
 * @property isGeometryGuidesEnabled Indicates whether geometry guides are enabled.
 * @property isHapticFeedbackEnabled Indicates whether haptic feedback is enabled.
 * @property isSnapCandidateHintsEnabled Indicates whether the snap indicator should display the
 * snapping candidate geometry.
 */
public class SnapSettings internal constructor(internal val coreSnapSettings: CoreSnapSettings) {

    /**
     * Each instance made this way owns a new core object. Instances built by Factory share the
     * core object they were given.
     */
    public constructor() : this(CoreSnapSettings())

    /**
     * This is rebuilt from the core object on every read and never cached, so it shows the result
     * of the latest sync.
     */
    public val sourceSettings: List<SnapSourceSettings>
        get() = coreSnapSettings.getSourceSettings().convertToPublic()

    /**
     * This is internal, so tolerance cannot be set through the public API even though the class
     * doc lists it.
     */
    internal var tolerance: Double
        get() = coreSnapSettings.getTolerance()
        set(value) {
            coreSnapSettings.setTolerance(value)
        }

    /**
     * This wrapper keeps no state of its own. Every flag reads and writes the core object
     * directly, so wrappers over the same core object see each other's changes.
     */
    public var isEnabled: Boolean
        get() = coreSnapSettings.getIsEnabled()
        set(value) {
            coreSnapSettings.setIsEnabled(value)
        }

    public var isFeatureSnappingEnabled: Boolean
        get() = coreSnapSettings.getIsFeatureSnappingEnabled()
        set(value) {
            coreSnapSettings.setIsFeatureSnappingEnabled(value)
        }

    public var isGeometryGuidesEnabled: Boolean
        get() = coreSnapSettings.getIsGeometryGuidesEnabled()
        set(value) {
            coreSnapSettings.setIsGeometryGuidesEnabled(value)
        }

    public var isHapticFeedbackEnabled: Boolean
        get() = coreSnapSettings.getIsHapticFeedbackEnabled()
        set(value) {
            coreSnapSettings.setIsHapticFeedbackEnabled(value)
        }

    internal var isSnapCandidateHintsEnabled: Boolean
        get() = coreSnapSettings.getIsSnapCandidateHintsEnabled()
        set(value) {
            coreSnapSettings.setIsSnapCandidateHintsEnabled(value)
        }

    /**
     * Synchronizes the individual snap source settings of this snap settings.
     */
    public fun syncSourceSettings() {
        // This overload takes no rules. The three-argument core call in the other overload is the
        // only path that applies rules and an enabling behavior.
        coreSnapSettings.syncSourceSettings()
    }

    /**
     * Synchronizes individual snap sources enablement from the provided snap rules to this snap settings.
     *
     * Depending on the [snapSourceEnablingBehavior] parameter, the enablement of sources that have no
     * matching rule is either preserved or set from the rules.
     *
     * @param rules The external rules to be associated with the snap settings.
     * @param snapSourceEnablingBehavior For any snap source without specified rule, decides whether the source should be enabled or not.
     */
    public fun syncSourceSettings(rules: SnapRules, snapSourceEnablingBehavior: SnapSourceEnablingBehavior) {
        // For sources that no rule covers, the behavior decides whether their current enablement
        // is kept or derived from the rules.
        coreSnapSettings.syncSourceSettingsUsingRulesSourceEnablingBehavior(rules.coreSnapRules, snapSourceEnablingBehavior.coreSnapSourceEnablingBehavior)
    }

    /**
     * Wraps a core object that already exists, through the internal constructor, instead of
     * creating a new one.
     */
    internal object Factory : WrappingFactory<CoreSnapSettings, SnapSettings>(::SnapSettings)
}

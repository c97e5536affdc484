package com.sytenix.analysis

import com.sytenix.Color
import com.sytenix.internal.jni.CoreLineOfSight
import com.sytenix.internal.jni.CoreTargetVisibilityChangedCallbackListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * An abstract line of sight class, representing a base class for more concrete line of sight classes: [GeoElementLineOfSight] and [LocationLineOfSight].
 */
public sealed class LineOfSight(
    internal val coreLineOfSight:CoreLineOfSight
) : Analysis(coreLineOfSight) {

    /**
     * Maps a core line of sight to the matching concrete wrapper by its object type. See
     * LineOfSightFactory.
     */
    public object Factory: LineOfSightFactory()

    /**
     * StateFlow containing the updated target visibility.
     */
    private val _targetVisibility = MutableStateFlow(LineOfSightTargetVisibility.Factory.convertToPublic(coreLineOfSight.targetVisibility))
    /**
     * Read-only view: only the core callback below writes the value. Collectors get the value read
     * at construction first, then each change.
     */
    public val targetVisibility:StateFlow<LineOfSightTargetVisibility> = _targetVisibility.asStateFlow()

    /**
     * Represents the callback listener that listens for changes in the target visibility of the line of sight.
     */
    private val targetVisibilityChangedCallbackListener = CoreTargetVisibilityChangedCallbackListener {
        /**
         * Runs when the core reports a change. A null value throws here, and an unmapped one
         * throws IllegalArgumentException in the conversion.
         */
        _targetVisibility.value = LineOfSightTargetVisibility.Factory.convertToPublic(it!!)
    }

    /**
     * Registers the target visibility callback with the core line of sight.
     */
    init {
        // Declared after both properties above, so the flow and the listener already exist when
        // the core may first call back.
        coreLineOfSight.setTargetVisibilityChangedCallback(targetVisibilityChangedCallbackListener)
    }

    /**
     * Holds static properties and methods.
     */
    internal companion object {

        /**
         * The line width of the line of sight.
         */
        public var lineWidth: Float
            get() = CoreLineOfSight.getLineWidth()
            set(value) = CoreLineOfSight.setLineWidth(value)

        /**
         * The color of the line of sight when the target is obstructed.
         */
        public var obstructedColor: Color
            get() = Color.Factory.convertToPublic(CoreLineOfSight.getObstructedColor())!!
            set(value) = CoreLineOfSight.setObstructedColor(value.coreColor)

        /**
         * The color of the line of sight when the target is visible.
         */
        public var visibleColor: Color
            get() = Color.Factory.convertToPublic(CoreLineOfSight.getVisibleColor())!!
            set(value) = CoreLineOfSight.setVisibleColor(value.coreColor)
    }

}

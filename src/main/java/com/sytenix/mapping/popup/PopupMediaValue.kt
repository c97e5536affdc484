package com.sytenix.mapping.popup

import com.sytenix.Color
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CorePopupMediaValue
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Holds media information for display in a popup.
 *
 * A popup media element typically contains media information for one popup field.
 */
public class PopupMediaValue internal constructor(internal val corePopupMediaValue: CorePopupMediaValue) {
    /**
     * Creates an empty popup media value.
     */
    public constructor() : this(CorePopupMediaValue())

    public object Factory : WrappingFactory<CorePopupMediaValue, PopupMediaValue>(::PopupMediaValue)

    /**
     * The colors used to style slices in pie charts.
     */
    public val chartColors: MutableList<Color>
        get() {
            // The list is converted once and the same instance is returned on later reads, so
            // changes to it stay visible. data and labels are converted again on every read and
            // return new lists.
            if (!::_chartColors.isInitialized) {
                _chartColors = corePopupMediaValue.chartColors.convertToPublic()
            }
            return _chartColors
        }
    /**
     * lateinit because only the getter fills it, after checking isInitialized.
     */
    private lateinit var _chartColors: MutableListImpl<Color>

    /**
     * The values providing the bars or slices of a chart.
     */
    public val data: List<Any> get() = corePopupMediaValue.data.convertToPublic()

    /**
     * The field names used to determine the chart content in a popup.
     */
    public val fieldNames: MutableList<String>
        get() {
            // Like chartColors, this list is converted once and then reused, so edits made through
            // it persist across reads.
            if (!::_fieldNames.isInitialized) {
                _fieldNames = corePopupMediaValue.fieldNames.convertToPublic()
            }
            return _fieldNames
        }
    private lateinit var _fieldNames: MutableListImpl<String>

    /**
     * The labels displayed in a chart.
     */
    public val labels: List<String> get() = corePopupMediaValue.labels.convertToPublic()

    /**
     * A URL associated with the media element.
     */
    public var linkUrl: String?
        get() = corePopupMediaValue.linkURL
        set(value) {
            // null is passed through to the core unchanged, so a link can be cleared.
            corePopupMediaValue.linkURL = value
        }

    /**
     * The name of the field used to normalize the chart values.
     */
    public var normalizeFieldName: String
        get() = corePopupMediaValue.normalizeFieldName
        set(value) {
            // Non-null, unlike the URL properties. An absent field name is represented by a string
            // value.
            corePopupMediaValue.normalizeFieldName = value
        }

    /**
     * The URL of the media image.
     */
    public var sourceUrl: String?
        get() = corePopupMediaValue.sourceURL
        set(value) {
            // null is passed through to the core unchanged, so a source can be cleared.
            corePopupMediaValue.sourceURL = value
        }

    /**
     * The name of the field used for the tooltip of a chart.
     */
    public var tooltipFieldName: String
        get() = corePopupMediaValue.tooltipFieldName
        set(value) {
            corePopupMediaValue.tooltipFieldName = value
        }
}

package com.sytenix.mapping.labeling

import com.sytenix.arcgisservices.LabelingPlacement
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreLabelingInfo
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.symbology.TextSymbol

/**
 * Labeling information found in the labelingInfo object of an ArcGIS map service.
 */
public class LabelingInfo internal constructor(internal val coreLabelingInfo: CoreLabelingInfo) {

    /** The expression for building the label string. */
    public val labelExpression: String by coreLabelingInfo::labelExpression

    /** The predefined locations on features where labels can be placed for optimal readability. */
    public val labelPlacement: LabelingPlacement
        get() = LabelingPlacement.Factory.convertToPublic(coreLabelingInfo.labelPlacement)

    /** The highest (most zoomed in) zoom level for which this label class should be used. */
    public val maxScale: Double?
        get() = if (coreLabelingInfo.maxScale.lte(0.0) ||
            coreLabelingInfo.maxScale.isNaN())
            /**
             * A core value of zero or less, or NaN, is reported as null. For example 0.0 gives
             * null and 2500.0 gives 2500.0.
             */
            null else coreLabelingInfo.maxScale

    /** The lowest (most zoomed out) zoom level for which this label class should be used. */
    public val minScale: Double?
        get() = if (coreLabelingInfo.minScale.lte(0.0) ||
            coreLabelingInfo.minScale.isNaN())
            /**
             * Same rule as maxScale: only positive, non-NaN scales come back as a value.
             */
            null else coreLabelingInfo.minScale

    /** The symbol used to draw labels for a specific class of features from an ArcGIS service. */
    public val symbol: TextSymbol
        get() = _symbol ?: TextSymbol.Factory.convertToPublic(coreLabelingInfo.symbol)!!.also { _symbol = it }

    /**
     * Indicates whether the labels use domain coded values when displaying the labels.
     */
    public val useCodedValues: Boolean by coreLabelingInfo::useCodedValues

    /** The definition expression used to select labeled features from an ArcGIS service. */
    public val where: String by coreLabelingInfo::where

    /**
     * Filled on the first read of symbol and reused afterwards, so repeated reads return the same
     * TextSymbol object instead of wrapping the core symbol again.
     */
    private var _symbol: TextSymbol? = null

    internal object Factory : WrappingFactory<CoreLabelingInfo, LabelingInfo>(::LabelingInfo)
}

internal val LabelingInfo.coreElementForLabelingInfo: CoreElement
    get() = CoreElement.fromLabelingInfo(coreLabelingInfo)

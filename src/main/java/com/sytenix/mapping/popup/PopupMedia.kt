package com.sytenix.mapping.popup

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CorePopupMedia
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.ChartImage
import com.sytenix.mapping.ChartImageParameters
import java.util.concurrent.CancellationException

/**
 * Holds details about the attached media to be included in the popup.
 * The value property contains URLs for the images, or data required to build
 * chart images.
 *
 * A popup media element typically contains media information for one popup field.
 */
public class PopupMedia internal constructor(internal val corePopupMedia: CorePopupMedia) {
    /**
     * Creates an empty popup media element.
     */
    public constructor() : this(CorePopupMedia())

    /**
     * Wraps an existing core popup media through the internal constructor.
     */
    public object Factory : WrappingFactory<CorePopupMedia, PopupMedia>(::PopupMedia)

    // cached public PopupMediaValue wrapper object
    private var _value: PopupMediaValue? = null

    /**
     * Generates a chart image for this media. The chart image conforms to the visual
     * appearance defined by the specified [ChartImageParameters].
     *
     * @param parameters The [ChartImageParameters] that define the visual appearance of the chart
     * image that will be generated.
     * @return A [Result] holding the generated [ChartImage], or the failure.
     */
    public suspend fun generateChart(parameters: ChartImageParameters): Result<ChartImage> {
        // runCatching also catches CancellationException, so the rethrow below is needed to keep
        // coroutine cancellation working. The !! turns a null wrapper into an exception that
        // becomes a failed Result.
        val result = runCatching {
            // generateChartAsync returns a core task that completes with a CoreElement
            val taskWrapper = CoreTaskWrapper.Factory.convertToPublic(
                corePopupMedia.generateChartAsync(parameters.coreChartImageParameters)
            )!!
            // The lambda runs on the completed core element and turns it into the public
            // ChartImage. A null conversion throws and becomes a failure.
            taskWrapper.await { coreElement ->
                // convert the core chart image to a public chart image
                ChartImage.Factory.convertToPublic(coreElement.valueAsChartImage)!!
            }
        }
        // cancellation is propagated instead of being returned as a failure
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        // By this point any failure is something other than cancellation.
        return result
    }

    /**
     * The caption is typically displayed below the chart or image.
     */
    public var caption: String
        get() = corePopupMedia.caption
        set(value) {
            corePopupMedia.caption = value
        }

    /**
     * The interval at which the image is reloaded to ensure it is current.
     */
    public var imageRefreshInterval: Long
        get() = corePopupMedia.imageRefreshInterval
        set(value) {
            corePopupMedia.imageRefreshInterval = value
        }

    /**
     * The title is displayed as a heading above the chart or image.
     */
    public var title: String
        get() = corePopupMedia.title
        set(value) {
            corePopupMedia.title = value
        }

    /**
     * The type of the media, such as an image or a kind of chart.
     */
    public var type: PopupMediaType
        get() = PopupMediaType.Factory.convertToPublic(corePopupMedia.type)
        set(value) {
            corePopupMedia.type = value.corePopupMediaType
        }

    /**
     * Holds media information for display in a popup.
     *
     * A popup media element typically contains media information for one popup field.
     */
    public var value: PopupMediaValue?
        get() {
            // The wrapper is built on the first read and then reused, so callers get the same
            // instance each time. While the cache is null, every read asks the core again.
            if (_value == null) {
                // create a new public popup media value object
                _value = PopupMediaValue.Factory.convertToPublic(corePopupMedia.value)
            }
            return _value
        }
        set(newPopupMediaValue) {
            // cache the set media value
            _value = newPopupMediaValue
            // The cache and the core value are updated together, so the getter returns the object
            // that was set. Setting null clears both, and the next read queries the core again.
            corePopupMedia.value = newPopupMediaValue?.corePopupMediaValue
        }
}

package com.sytenix.mapping.symbology

import android.graphics.drawable.BitmapDrawable

import com.sytenix.Color
import com.sytenix.geometry.Geometry
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.JsonNullElementConverter
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CoreSymbol
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

import java.util.concurrent.CancellationException

/**
 * Defines how to visualize a feature or feature collection.
 */
public sealed class Symbol(
    internal val coreSymbol: CoreSymbol
) : JsonSerializable by JsonSerializableImpl(coreSymbol) {

    /**
     * Converted from the core value on every read rather than cached, so it always reflects the
     * current core symbol type.
     */
    internal val objectType: SymbolType
        get() = SymbolType.Factory.convertToPublic(coreSymbol.objectType)

    private lateinit var _unknownJson: MutableDictionaryImpl<String, Any?>

    /**
     * The unknown JSON properties of this symbol, created on first access.
     */
    internal val unknownJson: Map<String, Any?>
        get() {
            // Built once on the first read and reused, so every later read returns the same map
            // instance.
            if (!::_unknownJson.isInitialized) {
                _unknownJson = coreSymbol.unknownJSON.convertToPublic(JsonNullElementConverter())
            }
            return _unknownJson
        }

    private lateinit var _unsupportedJson: MutableDictionaryImpl<String, Any?>

    /**
     * The unsupported JSON properties of this symbol, created on first access.
     */
    internal val unsupportedJson: Map<String, Any?>
        get() {
            // Built once on the first read and reused, so every later read returns the same map
            // instance.
            if (!::_unsupportedJson.isInitialized) {
                _unsupportedJson = coreSymbol.unsupportedJSON.convertToPublic(JsonNullElementConverter())
            }
            return _unsupportedJson
        }

    public companion object {

        /**
         * Gets a new Symbol with the provided [json], or null if there is an error
         * while deserializing [json].
         */
        public fun fromJsonOrNull(json: String): Symbol? =
            try {
                // Any Throwable raised while parsing or converting gives null, so callers cannot
                // tell malformed JSON from other failures.
                Factory.convertToPublic(CoreSymbol.fromJSON(json))
            } catch (e: Throwable) {
                null
            }
    }

    /**
     * Creates a symbol swatch with the given [backgroundColor], [screenScale] and
     * optional [width] and [height].
     *
     * @param screenScale the projected screen scale (device pixels to density-independent pixels).
     * @param width the desired swatch width.
     * @param height the desired swatch height.
     * @param backgroundColor the background color of the swatch, defaults to Color.transparent
     *
     * @return Result wrapping a BitmapDrawable if successful, or a failure when the swatch could not be created.
     */
    public suspend fun createSwatch(
        screenScale: Float,
        width: Float? = null,
        height: Float? = null,
        backgroundColor: Color = Color.transparent
    ): Result<BitmapDrawable> {
        // runCatching also catches CancellationException. The onFailure below rethrows it so
        // coroutine cancellation reaches the caller instead of becoming a failed Result.
        return runCatching {
            // The custom size is used only when both width and height are given. If only one is
            // passed, it is ignored and the symbol's own size is used.
            val coreTaskWrapper = if (width != null && height != null) {
                // Create swatch image with custom height and width.
                CoreTaskWrapper.Factory.convertToPublic(
                    coreSymbol.createSwatchWithImageSizeAsync(
                        width,
                        height,
                        screenScale,
                        backgroundColor.coreColor
                    )
                )!!
            } else {
                // Create swatch image using the symbol height and width.
                CoreTaskWrapper.Factory.convertToPublic(
                    coreSymbol.createSwatchAsync(
                        backgroundColor.coreColor, screenScale
                    )
                )!!
            }
            // Suspends until the core task finishes, then turns its image result into a
            // BitmapDrawable. A failure here becomes a failed Result.
            coreTaskWrapper.await { coreElement ->
                coreElement.valueAsImage.bitmapDrawable
            }
        }.onFailure {
            // check if the exception is a CancellationException and rethrow, otherwise return the Result
            if (it is CancellationException) throw it
        }
    }

    /**
     * Returns a result containing a symbol swatch with the given [screenScale], [height]
     * and [width] of the symbol, background color ([backgroundColor]) and geometry
     * ([geometry]), or a failure if the swatch could not be created.
     */
    public suspend fun createSwatch(
        screenScale: Float,
        width: Float,
        height: Float,
        geometry: Geometry,
        backgroundColor: Color = Color.transparent
    ): Result<BitmapDrawable> {
        // Same cancellation handling as the size-only overload: everything except
        // CancellationException is returned as a failed Result.
        return runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreSymbol.createSwatchWithGeometryAsync(
                    width,
                    height,
                    screenScale,
                    backgroundColor.coreColor,
                    geometry.coreGeometry
                )
            )!!.await { coreElement ->
                coreElement.valueAsImage.bitmapDrawable
            }
        }.onFailure {
            // check if the exception is a CancellationException and rethrow, otherwise return the Result
            if (it is CancellationException) throw it
        }
    }

    /**
     * The core hash is narrowed to Int. Symbols that are equal through their core symbols share a
     * core hash, so they get the same hash code.
     */
    public override fun hashCode(): Int = coreSymbol.hash.toInt()

    public override fun equals(other: Any?): Boolean =
        if (other != null && other is Symbol) {
            // Equality depends only on the wrapped core symbols, so two distinct wrappers around
            // equal core symbols compare equal.
            coreSymbol == other.coreSymbol
        } else {
            false
        }

    public abstract fun clone(): Symbol

    internal object Factory : SymbolFactory()
}

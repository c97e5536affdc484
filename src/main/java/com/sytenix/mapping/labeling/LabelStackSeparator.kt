package com.sytenix.mapping.labeling

import com.sytenix.internal.collections.JsonNullElementConverter
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreLabelStackSeparator
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * Stores definitions for if/where a stack label will split within the existing text.
 */
public class LabelStackSeparator(
    internal val coreLabelStackSeparator: CoreLabelStackSeparator
) : JsonSerializable by(JsonSerializableImpl(coreLabelStackSeparator)) {

    /**
     * Filled on first read by unknownJson. lateinit means the core dictionary is never converted
     * for objects whose extra JSON is never read.
     */
    private lateinit var _unknownJson: MutableDictionaryImpl<String, Any?>
    private lateinit var _unsupportedJson: MutableDictionaryImpl<String, Any?>

    /**
     * Will instantiate an empty LabelStackSeparator object to store definitions
     * for if/where a stack label will split within the existing text.
     */
    public constructor() : this(CoreLabelStackSeparator())

    /**
     * If there are breaks in the existing string caused by strings of whitespace
     * or separators, automatic line breaks will occur after every [breakPosition]
     * whitespace string or separator. Consecutive sequences of low ASCII
     * characters or whitespace will only be counted as one separator.
     */
    public var breakPosition: LabelStackSeparatorBreakPosition
        get() = LabelStackSeparatorBreakPosition.Factory.convertToPublic(coreLabelStackSeparator.breakPosition)
        set(value) {
            // Setters write straight to the core object and keep no local state, so the getter
            // always reads back the core value.
            coreLabelStackSeparator.breakPosition = value.coreLabelStackSeparatorBreakPosition
        }

    /**
     * When set to `true`, predetermined separation characters, or the characters
     * defined in [separator] always force line separation.
     */
    public var forced: Boolean
        get() = coreLabelStackSeparator.forced
        set(value) {
            coreLabelStackSeparator.forced = value
        }

    /**
     * Defines a string that separates lines.
     */
    public var separator: String
        get() = coreLabelStackSeparator.separator
        set(value) {
            coreLabelStackSeparator.separator = value
        }

    /**
     * When set to `true`, the separator characters will be visible when used,
     * and when set to `false`, the separator character will be invisible when used.
     */
    public var visible: Boolean
        get() = coreLabelStackSeparator.visible
        set(value) {
            coreLabelStackSeparator.visible = value
        }

    // Converted from the core dictionary on first access and cached.
    internal val unknownJson: Map<String, Any?>
        get() {
            if (!::_unknownJson.isInitialized) {
                // Converted once. Later reads return this cached map and never read
                // coreLabelStackSeparator.unknownJSON again.
                _unknownJson = coreLabelStackSeparator.unknownJSON.convertToPublic(JsonNullElementConverter())
            }
            return _unknownJson
        }

    // Converted from the core dictionary on first access and cached.
    internal val unsupportedJson: Map<String, Any?>
        get() {
            if (!::_unsupportedJson.isInitialized) {
                // Same single conversion as unknownJson, but cached separately, so reading one
                // does not convert the other.
                _unsupportedJson = coreLabelStackSeparator.unsupportedJSON.convertToPublic(JsonNullElementConverter())
            }
            return _unsupportedJson
        }

    /**
     * A singleton factory that creates a public LabelStackSeparator from the corresponding internal [CoreLabelStackSeparator].
     */
    public object Factory :
        WrappingFactory<CoreLabelStackSeparator, LabelStackSeparator>(::LabelStackSeparator)

    /**
     * Creates a label stack separator from a valid JSON string. Returns `null`
     * if the serialization or validation is unsuccessful.
     */
    public companion object {
        /**
         * Catches every Throwable, not only parse exceptions, so any failure in parsing or
         * wrapping yields null and the cause is discarded.
         */
        public fun fromJsonOrNull(json: String): LabelStackSeparator? = try {
            // Wraps the newly parsed core object. The returned separator shares it, so setters on
            // the result change that core object.
            Factory.convertToPublic(CoreLabelStackSeparator.fromJSON(json))
        } catch (e: Throwable) {
            null
        }
    }
}

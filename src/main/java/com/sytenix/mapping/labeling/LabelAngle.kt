package com.sytenix.mapping.labeling

import com.sytenix.arcade.ArcadeExpression
import com.sytenix.internal.collections.JsonNullElementConverter
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreLabelAngle
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * The angle of a label, defined by an Arcade expression and a rotation type.
 */
public class LabelAngle internal constructor(
    internal val coreLabelAngle: CoreLabelAngle
) : JsonSerializable by JsonSerializableImpl(coreLabelAngle) {

    /**
     * Constructs a LabelAngle with an [arcadeExpression] which evaluates to the angle in degrees.
     *
     * @param arcadeExpression The expression which evaluates to the angle.
     * @param rotationType The rotation type. Default is [LabelAngleRotationType.Automatic].
     */
    public constructor(
        arcadeExpression: ArcadeExpression,
        rotationType: LabelAngleRotationType = LabelAngleRotationType.Automatic
    ) : this(CoreLabelAngle(arcadeExpression.coreArcadeExpression, rotationType.coreLabelAngleRotationType))

    /**
     * Create a label angle from JSON object string.
     * @param json The JSON object string from LabelAngle object.
     * @return a [LabelAngle] object or `null` on error.
     */
    public companion object{
        // Every Throwable from parsing or wrapping is caught and turned into null, so callers
        // cannot tell malformed JSON from any other failure.
        public fun fromJsonOrNull(json: String): LabelAngle? = try {
            Factory.convertToPublic(CoreLabelAngle.fromJSON(json))
        } catch (ignored: Throwable) {
            null
        }
    }

    /**
     * Returns a copy of this [LabelAngle].
     */
    public fun clone(): LabelAngle = Factory.convertToPublic(coreLabelAngle.clone())!!

    /**
     * Holds the wrapper for the core angle expression. It stays uninitialized until the first read
     * or write, so no wrapper is built unless one is needed.
     */
    private lateinit var _angleExpression: ArcadeExpression

    /**
     * The expression defining the label angle.
     */
    public var angleExpression: ArcadeExpression
        get() {
            // The first read wraps the core expression. Later reads return that same object
            // without converting again.
            if (!this::_angleExpression.isInitialized) {
                _angleExpression = ArcadeExpression.Factory.convertToPublic(coreLabelAngle.angleExpression)!!
            }
            return _angleExpression
        }
        set(value) {
            // The cache and the core object are updated together, so the next read returns the
            // assigned object rather than a new wrapper.
            _angleExpression = value
            coreLabelAngle.angleExpression = _angleExpression.coreArcadeExpression
        }

    /**
     * The rotation type can be [LabelAngleRotationType.Automatic], [LabelAngleRotationType.Geographic] or [LabelAngleRotationType.Arithmetic].
     */
    public var rotationType: LabelAngleRotationType
        get() = LabelAngleRotationType.Factory.convertToPublic(coreLabelAngle.rotationType)
        set(value) {
            // This property has no cache. Each read converts the current core value to its
            // matching singleton.
            coreLabelAngle.rotationType = value.coreLabelAngleRotationType
        }

    private lateinit var _unknownJson: MutableDictionaryImpl<String, Any?>

    /**
     * Unknown JSON returned for deserialization.
     */
    internal val unknownJson: Map<String, @JvmSuppressWildcards Any?>
        get() {
            // The core dictionary is converted only on first access. Every later read returns that
            // same dictionary.
            if (!this::_unknownJson.isInitialized) {
                _unknownJson = coreLabelAngle.unknownJSON.convertToPublic(coreElementConverter = JsonNullElementConverter())
            }
            return _unknownJson
        }

    private lateinit var _unsupportedJson: MutableDictionaryImpl<String, Any?>

    /**
     * Unsupported JSON returned for deserialization.
     */
    internal val unsupportedJson : Map<String, @JvmSuppressWildcards Any?>
        get() {
            if (!this::_unsupportedJson.isInitialized) {
                // Like unknownJson, this is converted once on first access and then reused.
                _unsupportedJson = coreLabelAngle.unsupportedJSON.convertToPublic(coreElementConverter = JsonNullElementConverter())
            }
            return _unsupportedJson
        }

    /**
     * Helper for type conversion between core and public type.
     */
    internal object Factory: WrappingFactory<CoreLabelAngle, LabelAngle>({ LabelAngle(it) })

}

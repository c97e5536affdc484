package com.sytenix.arcade

import com.sytenix.internal.collections.JsonNullElementConverter
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreArcadeExpression
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * Class describing an Arcade expression.
 *
 * An [ArcadeExpression] is an arcade script that can be evaluated using the arcade evaluator. The evaluation can
 * occur on the server or on the device.
 *
 * The arcade evaluator can run Arcade expressions on light-weight data objects, called features.
 * For example, evaluating Arcade against data in two ways:
 * Geodatabase Feature objects - (ArcGIS Runtime CoreFeature) that are features loaded on a feature layer that has been added to
 * the map or scene.
 * The scripts in Arcade Expressions can then get values of fields on the feature and
 * then use the various Arcade statements to compute a value which can be used to drive rendering.
 * Geodatabase Feature objects normally have geometry as well so Arcade can be used to compute new
 * geometries or be used by geo processing that uses arcade to get the geometry that is being
 * processed as well.
 * Much easier and lightweight feature objects just defined by their fields.
 * This when Geodatabase feature data is JSON is stripped down to a JSON object that only has
 * read access to attributes and geometry.
 * These "feature-literal" objects have no write or other ability just read properties.
 * This class helps identify Arcade expressions. It can be constructed with an Arcade expression
 * and then used by the evaluator.
 */
public class ArcadeExpression internal constructor(
    internal val coreArcadeExpression: CoreArcadeExpression
) : JsonSerializable {

    /**
     * JSON output is produced from the core object, so toJson reflects its current state.
     */
    private val jsonSerializable =
        JsonSerializableImpl(coreArcadeExpression)

    private var _unknownJson: MutableDictionaryImpl<String, Any?>? = null

    /**
     * Wrapped on first read and then stored, so later reads return the same map instance. Keys are
     * strings, and values may be null.
     */
    internal val unknownJson: MutableMap<String, Any?> get() = _unknownJson ?: coreArcadeExpression.unknownJSON.convertToPublic<String, Any?>(JsonNullElementConverter()).also { _unknownJson = it }
    private var _unsupportedJson: MutableDictionaryImpl<String, Any?>? = null
    /**
     * Cached the same way as unknownJson. It is converted on first read only.
     */
    internal val unsupportedJson: MutableMap<String, Any?> get() = _unsupportedJson ?: coreArcadeExpression.unsupportedJSON.convertToPublic<String, Any?>(JsonNullElementConverter()).also { _unsupportedJson = it }

    /** Constructs an [ArcadeExpression] with the specified [expression], [title], [name] and
     * [returnType]. */
    public constructor(expression: String, title: String = "", name: String = "", returnType: ArcadeExpressionReturnType = ArcadeExpressionReturnType.Automatic) : this(CoreArcadeExpression(expression, title, name, returnType.coreArcadeExpressionReturnType))

    public val expression: String get() = coreArcadeExpression.expression
    public val name: String get() = coreArcadeExpression.name

    /**
     * The defined or discovered return type of the arcade expression.
     */
    public val returnType: ArcadeExpressionReturnType get() = ArcadeExpressionReturnType.Factory.convertToPublic(coreArcadeExpression.returnType)
    public val title: String get() = coreArcadeExpression.title
    public override fun toJson(): String = jsonSerializable.toJson()

    /**
     * Creates a Json serializable ArcadeExpression object from a json document.
     */
    public companion object {
        // Any exception from parsing or wrapping is caught, so malformed JSON gives null rather
        // than throwing. A null conversion also gives null.
        public fun fromJsonOrNull(json: String): ArcadeExpression? = runCatching { Factory.convertToPublic(CoreArcadeExpression.fromJSON(json)) }.getOrNull()
    }

    /**
     * Wraps existing core expressions through the internal constructor. It is used by
     * fromJsonOrNull and by the evaluator's expression getter.
     */
    internal object Factory : WrappingFactory<CoreArcadeExpression, ArcadeExpression>(::ArcadeExpression)
}

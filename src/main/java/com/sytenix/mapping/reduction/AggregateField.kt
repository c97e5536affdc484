package com.sytenix.mapping.reduction

import com.sytenix.arcade.ArcadeExpression
import com.sytenix.internal.jni.CoreAggregateField
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents the field in an [AggregateGeoElement].
 */
public class AggregateField internal constructor(internal val coreAggregateField: CoreAggregateField) {
    /**
     * Creates an [AggregateField]. [name] is the name of the aggregate field. [statisticType] represents
     * the type of aggregation performed to get the value for this field.
     * [statisticExpression] is the expression used for the aggregate statistic.
     */
public constructor(name: String, statisticExpression: ArcadeExpression, statisticType: AggregateStatisticType) : this(
CoreAggregateField(name, statisticExpression.coreArcadeExpression, statisticType.coreAggregateStatisticType)
    ) {
        // Keeps the caller's instance so statisticExpression returns it without wrapping the core
        // expression again.
        _statisticExpression = statisticExpression
    }
    /**
     * Creates an [AggregateField]. [name] is the name of the aggregate field. [statisticType] represents
     * the type of aggregation performed to get the value for this field, [statisticFieldName] is the name of the
     * field on which [statisticType] acts to return fetched value.
     */
public constructor(name: String, statisticFieldName: String, statisticType: AggregateStatisticType) : this(
CoreAggregateField(name, statisticFieldName, statisticType.coreAggregateStatisticType)
    )
    /**
     * Set the Arcade expression to be used in the aggregate statistic for this field.
     */
public var statisticExpression: ArcadeExpression?
        get() = _statisticExpression ?: ArcadeExpression.Factory.convertToPublic(coreAggregateField.getStatisticExpression()).also {
                // Caches the wrapper from the first read. When the core has no expression the
                // cache stays null, so each later read asks the core again.
                _statisticExpression = it
        }
        set(value) {
            // Cache and core are updated together so reads return this same instance. Null clears
            // both.
            _statisticExpression = value
            coreAggregateField.setStatisticExpression(value?.coreArcadeExpression)
        }

    /**
     * Null means no expression has been read or set yet, or it was cleared.
     */
    private var _statisticExpression: ArcadeExpression? = null
    /**
     * Get or set the type of aggregation performed to get the value for this field.
     */
public var statisticType: AggregateStatisticType
        get() = AggregateStatisticType.Factory.convertToPublic(coreAggregateField.statisticType)
        set(value) {
            coreAggregateField.setStatisticType(value.coreAggregateStatisticType)
        }

    /**
     * Returns the friendly display name or alias of the field.
     */
public var alias: String
        get() = coreAggregateField.alias
        set(value) {
            coreAggregateField.alias = value
        }

    /**
     * Returns the name of the field.
     */
public var name: String
        get() = coreAggregateField.name
        set(value) {
            coreAggregateField.name = value
        }

    /**
     * Get or sets the field name on which to apply [statisticType]
     */
public var statisticFieldName: String
        get() = coreAggregateField.statisticFieldName
        set(value) {
            coreAggregateField.statisticFieldName = value
        }
/**
 * Wraps an existing core field without touching the expression cache, which fills on first read.
 */
internal object Factory : WrappingFactory<CoreAggregateField, AggregateField>(::AggregateField)
}

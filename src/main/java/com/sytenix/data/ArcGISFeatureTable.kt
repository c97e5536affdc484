package com.sytenix.data

import com.sytenix.LoadStatus
import com.sytenix.arcgisservices.ArcGISFeatureLayerInfo
import com.sytenix.arcgisservices.RelationshipInfo
import com.sytenix.geometry.Geometry
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.JsonNullElementConverter
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreArcGISFeatureTable
import com.sytenix.mapping.featureforms.FeatureFormSource
import com.sytenix.mapping.featureforms.FeatureFormSourceImpl
import java.util.concurrent.CancellationException

/**
 * An ArcGIS feature table that wraps a [CoreArcGISFeatureTable].
 */
public sealed class ArcGISFeatureTable(
    internal val coreArcGISFeatureTable: CoreArcGISFeatureTable,
) : FeatureTable(coreArcGISFeatureTable, false), FeatureFormSource by FeatureFormSourceImpl(coreArcGISFeatureTable) {

    /**
     * The number of features added locally to the feature table through editing.
     */
    public suspend fun getAddedFeaturesCount(): Result<Long> =
        runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreArcGISFeatureTable.addedFeaturesCount)!!
                .await { coreElement -> coreElement.valueAsInt64 }
        }.also { result ->
            // cancellation is rethrown instead of being returned as a failure
            result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        }

    /**
     * Returns the features which were created locally on the feature table.
     */
    public suspend fun getAddedFeatures(): Result<FeatureQueryResult> =
        runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreArcGISFeatureTable.addedFeatures)!!
                .await { coreElement ->
                    FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!!
                }
        }.also { result ->
            result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        }

    private lateinit var _contingentValuesDefinition: ContingentValuesDefinition

    /**
     * Returns the contingent values information for the feature table.
     */
    public val contingentValuesDefinition: ContingentValuesDefinition
        get() {
            // The definition is converted on first access and the same instance is returned
            // afterwards, so later changes in the core are not picked up. Unlike the suspend
            // methods, a null conversion throws NullPointerException straight to the caller.
            if (!::_contingentValuesDefinition.isInitialized) {
                _contingentValuesDefinition = ContingentValuesDefinition.Factory.convertToPublic(
                    coreArcGISFeatureTable.contingentValuesDefinition
                )!!
            }
            return _contingentValuesDefinition
        }

    /**
     * Returns the contingent values for the given field of the feature, or `null` if they
     * cannot be retrieved.
     */
    public fun getContingentValuesOrNull(
        feature: ArcGISFeature,
        field: String
    ): ContingentValuesResult? =
        try {
            // The !! turns a null conversion into NullPointerException, and the catch below maps
            // that to null too. Callers cannot tell a missing value from a failed lookup.
            ContingentValuesResult.Factory.convertToPublic(
                coreArcGISFeatureTable.getContingentValues(feature.coreArcGISFeature, field)
            )!!
        } catch (e: Throwable) {
            null
        }

    private var _defaultSubtypeCode: Any? = null

    /**
     * Returns the default subtype code for the table, or null if it doesn't exist.
     */
    public val defaultSubtypeCode: Any?
        get() = _defaultSubtypeCode ?: coreArcGISFeatureTable.defaultSubtypeCode?.convertToPublic<Any>()
            .also {
                _defaultSubtypeCode = it
            }

    /**
     * Returns the features which have been deleted locally on the feature table.
     */
    public suspend fun getDeletedFeatures(): Result<FeatureQueryResult> {
        // runCatching also catches CancellationException. Rethrowing it lets the calling coroutine
        // stop as cancelled instead of getting a failed Result. A null task or null converted
        // result raises NullPointerException through !!, which comes back as a failure.
        return runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreArcGISFeatureTable.deletedFeatures)!!
                .await { coreElement ->
                    FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!!
                }
        }.also { result ->
            result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        }
    }

    /**
     * The number of features that have been deleted locally on the feature table.
     */
    public suspend fun getDeletedFeaturesCount(): Result<Long> = runCatching {
        // Cancellation is rethrown so the coroutine ends as cancelled. Other errors, including a
        // null task, come back as a failed Result.
        CoreTaskWrapper.Factory.convertToPublic(coreArcGISFeatureTable.deletedFeaturesCount)!!
            .await { coreElement -> coreElement.valueAsInt64 }
    }.also { result ->
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    }

    /**
     * Returns the feature template with the given name, or null if it cannot be retrieved.
     * The table must be loaded.
     */
    public fun getFeatureTemplate(name: String): FeatureTemplate? {
        // This check sits outside the try, so calling it before the table is loaded throws
        // IllegalStateException instead of returning null. Only failures from the core lookup or
        // conversion become null.
        check(loadStatus.value == LoadStatus.Loaded)
        return try {
            FeatureTemplate.Factory.convertToPublic(coreArcGISFeatureTable.getFeatureTemplate(name))
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Returns the feature type with the given name, or null if it cannot be retrieved.
     * The table must be loaded.
     */
    public fun getFeatureType(name: String): FeatureType? {
        // A table that is not loaded throws IllegalStateException here. Errors from the core
        // lookup are the only ones turned into null.
        check(loadStatus.value == LoadStatus.Loaded)
        return try {
            FeatureType.Factory.convertToPublic(coreArcGISFeatureTable.getFeatureType(name))
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * The global ID field name of the feature table.
     */
    public val globalIdField: String
        get() = coreArcGISFeatureTable.globalIdField

    private var _layerInfo: ArcGISFeatureLayerInfo? = null

    /**
     * Gets the [ArcGISFeatureLayerInfo] of the feature layer.
     */
    public val layerInfo: ArcGISFeatureLayerInfo?
        get() = _layerInfo ?: ArcGISFeatureLayerInfo.Factory.convertToPublic(coreArcGISFeatureTable.layerInfo)
            .also {
                _layerInfo = it
            }

    /**
     * Fetch the pending local edits.
     */
    public suspend fun getLocalEdits(): Result<LocalFeatureEditsResult> = runCatching {
        // Cancellation is rethrown. Any other error, including a null conversion, comes back as a
        // failed Result.
        CoreTaskWrapper.Factory.convertToPublic(coreArcGISFeatureTable.localEdits)!!
            .await { coreElement ->
                LocalFeatureEditsResult.Factory.convertToPublic(coreElement.valueAsLocalFeatureEditsResult)!!
            }
    }.also { result ->
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    }

    /**
     * Returns the count of pending local edits.
     */
    public suspend fun getLocalEditsCount(): Result<Long> = runCatching {
        CoreTaskWrapper.Factory.convertToPublic(coreArcGISFeatureTable.localEditsCount)!!
            .await { coreElement -> coreElement.valueAsInt64 }
    }.also { result ->
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    }

    /**
     * The OBJECTID field name in the feature table.
     */
    public val objectIdField: String
        get() = coreArcGISFeatureTable.objectIdField

    /**
     * The type ID field name in the feature table.
     */
    public val typeIdField: String
        get() = coreArcGISFeatureTable.typeIdField

    /**
     * The number of features which exist locally on the feature table and have been updated.
     */
    public suspend fun getUpdatedFeaturesCount(): Result<Long> = runCatching {
        CoreTaskWrapper.Factory.convertToPublic(coreArcGISFeatureTable.updatedFeaturesCount)!!
            .await { coreElement -> coreElement.valueAsInt64 }
    }.also { result ->
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    }

    /**
     * The features which exist locally on the feature table and have been updated.
     */
    public suspend fun getUpdatedFeatures(): Result<FeatureQueryResult> = runCatching {
        CoreTaskWrapper.Factory.convertToPublic(coreArcGISFeatureTable.updatedFeatures)!!
            .await { coreElement ->
                FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!!
            }
    }.also { result ->
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    }

    /**
     * The unknown JSON key value pairs of the feature table.
     */
    public val unknownJson: Map<String, Any?>
        get() {
            // Converted once on first access, then the same dictionary is returned. It is exposed
            // as a read-only Map even though the backing dictionary is mutable.
            if (!::_unknownJson.isInitialized) {
                _unknownJson = coreArcGISFeatureTable.unknownJSON.convertToPublic(JsonNullElementConverter())
            }
            return _unknownJson
        }
    private lateinit var _unknownJson: MutableDictionaryImpl<String, Any?>

    /**
     * The unsupported JSON key value pairs of the feature table.
     */
    public val unsupportedJson: Map<String, Any?>
        get() {
            // Converted once on first access, like unknownJson. Every later call returns that same
            // dictionary.
            if (!::_unsupportedJson.isInitialized) {
                _unsupportedJson = coreArcGISFeatureTable.unsupportedJSON.convertToPublic(JsonNullElementConverter())
            }
            return _unsupportedJson
        }
    private lateinit var _unsupportedJson: MutableDictionaryImpl<String, Any?>

    /**
     * The ID of the service layer or table the feature table is bound to.
     */
    public val serviceLayerId: Long
        get() = coreArcGISFeatureTable.serviceLayerId

    /**
     * The subtype field name in the feature table.
     */
    public val subtypeField: String
        get() = coreArcGISFeatureTable.subtypeField

    /**
     * The list of [SubtypeSubtable]s belonging to this table.
     */
    public val subtypeSubtables: List<SubtypeSubtable>
        get() {
            // The list is converted once and reused. The add and remove methods below rely on
            // this, since they edit the instance this getter returns.
            if (!::_subtypeSubtables.isInitialized) {
                _subtypeSubtables = coreArcGISFeatureTable.subtypeSubtables.convertToPublic()
            }
            return _subtypeSubtables
        }

    /**
     * Kept as MutableListImpl so the casts to MutableList in the add and remove methods succeed.
     */
    private lateinit var _subtypeSubtables: MutableListImpl<SubtypeSubtable>

    /**
     * Gets the username.
     */
    public val username: String
        get() = coreArcGISFeatureTable.username

    /**
     * Returns whether the table contains pending local edits.
     */
    public fun hasLocalEdits(): Boolean = coreArcGISFeatureTable.hasLocalEdits()

    /**
     * Queries the features related to the given feature.
     *
     * @param feature the [ArcGISFeature] from which to source the relationship information for the query
     * @param parameters defines constraints used to filter the results of a related query
     */
    public suspend fun queryRelatedFeatures(
        feature: ArcGISFeature,
        parameters: RelatedQueryParameters? = null
    ): Result<List<RelatedFeatureQueryResult>> = runCatching<List<RelatedFeatureQueryResult>> {
        // Passing parameters chooses the filtered core query. Leaving them null asks for all
        // related features of this feature.
        if (parameters != null) {
            CoreTaskWrapper.Factory.convertToPublic(
                coreArcGISFeatureTable.queryRelatedFeaturesWithParameters(
                    feature.coreArcGISFeature,
                    parameters.coreRelatedQueryParameters
                )
            )!!.await { coreElement -> coreElement.valueAsArray.convertToPublic<RelatedFeatureQueryResult>() }
        } else {
            CoreTaskWrapper.Factory.convertToPublic(
                coreArcGISFeatureTable.queryRelatedFeatures(feature.coreArcGISFeature)
            )!!.await { coreElement -> coreElement.valueAsArray.convertToPublic<RelatedFeatureQueryResult>() }
        }
    }.also { result ->
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    }

    /**
     * Returns the number of features related to the given feature.
     *
     * @param feature the [ArcGISFeature] from which to source the relationship information for the query
     * @param parameters defines constraints used to filter the results of a related query
     */
    public suspend fun queryRelatedFeatureCount(
        feature: ArcGISFeature,
        parameters: RelatedQueryParameters? = null
    ): Result<Long> = runCatching {
        // Both branches read the count as an unsigned 64-bit value and return it as Long.
        if (parameters != null) {
            CoreTaskWrapper.Factory.convertToPublic(
                coreArcGISFeatureTable.queryRelatedFeatureCountWithParameters(
                    feature.coreArcGISFeature,
                    parameters.coreRelatedQueryParameters
                )
            )!!.await { coreElement -> coreElement.valueAsUInt64 }
        } else {
            CoreTaskWrapper.Factory.convertToPublic(
                coreArcGISFeatureTable.queryRelatedFeatureCount(feature.coreArcGISFeature)
            )!!.await { coreElement -> coreElement.valueAsUInt64 }
        }
    }.also { result ->
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    }

    /**
     * Validate relationship constraints on the feature.
     *
     * @param feature a feature in the table
     */
    public suspend fun validateRelationshipConstraints(
        feature: ArcGISFeature
    ): Result<RelationshipConstraintViolation> = runCatching {
        // Like the other tasks here, the converted violation is forced non-null with !!.
        CoreTaskWrapper.Factory.convertToPublic(
            coreArcGISFeatureTable.validateRelationshipConstraintsAsync(feature.coreArcGISFeature)
        )!!.await { coreElement ->
            RelationshipConstraintViolation.Factory.convertToPublic(
                coreElement.valueAsRelationshipConstraintViolation
            )!!
        }
    }.also { result ->
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    }

    /**
     * Validate contingency constraints on the feature.
     *
     * @param feature a feature in the table
     */
    public fun validateContingencyConstraints(feature: ArcGISFeature): List<ContingencyConstraintViolation> {
        // Runs synchronously, unlike validateRelationshipConstraints. Any exception from the core
        // reaches the caller directly instead of being wrapped in a Result.
        return coreArcGISFeatureTable.validateContingencyConstraints(feature.coreArcGISFeature).convertToPublic()
    }

    /**
     * Returns the list of editable attribute fields.
     */
    public val editableAttributeFields: List<Field>
        get() = coreArcGISFeatureTable.editableAttributeFields.convertToPublic()

    /**
     * Returns the list of [FeatureSubtype].
     */
    public val featureSubtypes: List<FeatureSubtype>
        get() = coreArcGISFeatureTable.featureSubtypes.convertToPublic()

    /**
     * Returns the list of [FeatureTemplate].
     */
    public val featureTemplates: List<FeatureTemplate>
        get() = coreArcGISFeatureTable.featureTemplates.convertToPublic()

    /**
     * Returns the list of [FeatureType].
     */
    public val featureTypes: List<FeatureType>
        get() = coreArcGISFeatureTable.featureTypes.convertToPublic()

    /**
     * Returns true if the feature table can have attachments.
     */
    public val hasAttachments: Boolean
        get() = coreArcGISFeatureTable.hasAttachments

    /**
     * A flag indicating whether advanced symbology should be used.
     */
    public var useAdvancedSymbology: Boolean
        get() = coreArcGISFeatureTable.useAdvancedSymbology
        set(value) {
            // Writes straight to the core and keeps no local copy, so the getter always reflects
            // the core value.
            coreArcGISFeatureTable.useAdvancedSymbology = value
        }

    /**
     * Returns the list of the other tables this table has relationships with.
     */
    public val relatedTables: List<ArcGISFeatureTable>
        get() = coreArcGISFeatureTable.relatedTables.convertToPublic()

    /**
     * Returns the list of the other tables this table has relationships with given a particular
     * [RelationshipInfo], or an empty list if they cannot be retrieved.
     */
    public fun tryGetRelatedTables(relationshipInfo: RelationshipInfo): List<ArcGISFeatureTable> {
        return try {
            // Any failure returns an empty list, which looks the same as having no related tables
            // for this relationship.
            coreArcGISFeatureTable.getRelatedTablesWithRelationshipInfo(relationshipInfo.coreRelationshipInfo)
                .convertToPublic()
        } catch (e: Throwable) {
            emptyList()
        }
    }

    /**
     * Adds a subtype subtable at the given index.
     */
    public fun addSubtypeSubtable(index: Int, subtypeSubtable: SubtypeSubtable) {
        (subtypeSubtables as MutableList<SubtypeSubtable>).add(index, subtypeSubtable)
    }

    /**
     * Appends the specified subtype subtable to the end of the list.
     */
    public fun addSubtypeSubtable(subtypeSubtable: SubtypeSubtable) {
        (subtypeSubtables as MutableList<SubtypeSubtable>).add(subtypeSubtable)
    }

    /**
     * Removes the subtype subtable at the given index.
     */
    public fun removeSubtypeSubtableAt(index: Int): SubtypeSubtable {
        // Edits the cached list that subtypeSubtables returns, so readers of that list see the
        // removal. An index outside the list throws under the MutableList contract.
        return (subtypeSubtables as MutableList<SubtypeSubtable>).removeAt(index)
    }

    /**
     * Create a new [ArcGISFeature] with the given feature type and geometry.
     *
     * @param featureType is this new feature's feature type.
     * @param geometry sets the feature's initial geometry.
     */
    public fun createFeature(
        featureType: FeatureType,
        geometry: Geometry? = null
    ): ArcGISFeature {
        // A null geometry is passed on as null, so the feature starts without geometry. A null
        // conversion below throws NullPointerException to the caller.
        val coreArcGISFeature = coreArcGISFeatureTable.createFeatureWithTypeAndGeometry(
            featureType.coreFeatureType,
            geometry?.coreGeometry
        )
        return ArcGISFeature.Factory.convertToPublic(coreArcGISFeature)!!
    }

    /**
     * Create a new [ArcGISFeature] with the given feature subtype and geometry.
     *
     * @param featureSubtype is this new feature's subtype.
     * @param geometry sets the feature's initial geometry.
     */
    public fun createFeature(
        featureSubtype: FeatureSubtype,
        geometry: Geometry? = null
    ): ArcGISFeature {
        // A null geometry is passed through unchanged, so the subtype feature is created without
        // geometry.
        val coreArcGISFeature = coreArcGISFeatureTable.createFeatureWithSubtypeAndGeometry(
            featureSubtype.coreFeatureSubtype,
            geometry?.coreGeometry
        )
        return ArcGISFeature.Factory.convertToPublic(coreArcGISFeature)!!
    }

    /**
     * Create a new [ArcGISFeature] with the given feature template and geometry.
     *
     * @param featureTemplate is this new feature's template.
     * @param geometry sets the feature's initial geometry.
     */
    public fun createFeature(
        featureTemplate: FeatureTemplate,
        geometry: Geometry? = null
    ): ArcGISFeature {
        // A null geometry is passed through unchanged, so the template feature is created without
        // geometry.
        val coreArcGISFeature = coreArcGISFeatureTable.createFeatureWithTemplateAndGeometry(
            featureTemplate.coreFeatureTemplate,
            geometry?.coreGeometry
        )
        return ArcGISFeature.Factory.convertToPublic(coreArcGISFeature)!!
    }

    /**
     * Converts core tables into the public type.
     */
    public object Factory : ArcGISFeatureTableFactory()
}

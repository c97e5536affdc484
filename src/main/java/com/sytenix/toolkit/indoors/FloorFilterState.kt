package com.sytenix.toolkit.indoors

import com.sytenix.mapping.GeoModel
import com.sytenix.mapping.floor.FloorFacility
import com.sytenix.mapping.floor.FloorLevel
import com.sytenix.mapping.floor.FloorManager
import com.sytenix.mapping.floor.FloorSite
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The state of a floor filter over the floor manager of [geoModel]: the selected site, facility
 * and level, by id. The model and its floor manager are loaded in [coroutineScope]; until then,
 * and for a model without floors, there are no sites, facilities or levels. Every selection is
 * passed to [onSelectionChangedListener]. Selecting a level shows the levels of its vertical
 * order and hides the others.
 */
public class FloorFilterState(
    public val geoModel: GeoModel,
    coroutineScope: CoroutineScope,
    private val onSelectionChangedListener: (FloorFilterSelection) -> Unit = {}
) {
    private val _floorManager = MutableStateFlow<FloorManager?>(null)

    /** The loaded floor manager, or null while loading or when the model has none. */
    public val floorManager: StateFlow<FloorManager?> = _floorManager.asStateFlow()

    private val _onLevelChanged = MutableStateFlow<FloorLevel?>(null)

    /** The selected level, or null when no level is selected. */
    public val onLevelChanged: StateFlow<FloorLevel?> = _onLevelChanged.asStateFlow()

    public val sites: List<FloorSite>
        get() = _floorManager.value?.sites ?: emptyList()

    public val facilities: List<FloorFacility>
        get() = _floorManager.value?.facilities ?: emptyList()

    public val levels: List<FloorLevel>
        get() = _floorManager.value?.levels ?: emptyList()

    /** The id of the selected site; setting it clears the facility and level. */
    public var selectedSiteId: String?
        get() = selectedSiteIdValue
        set(value) {
            selectedSiteIdValue = value
            selectedFacilityIdValue = null
            selectLevel(null)
            sites.firstOrNull { it.id == value }?.let {
                onSelectionChangedListener(FloorFilterSelection(FloorFilterSelection.Type.FloorSite(it)))
            }
        }

    private var selectedSiteIdValue: String? = null
    private var selectedFacilityIdValue: String? = null

    /** The id of the selected facility; setting it selects its site and clears the level. */
    public var selectedFacilityId: String?
        get() = selectedFacilityIdValue
        set(value) {
            val facility = facilities.firstOrNull { it.id == value }
            selectedFacilityIdValue = value
            selectLevel(null)
            if (facility != null) {
                selectedSiteIdValue = facility.site.id
                onSelectionChangedListener(FloorFilterSelection(FloorFilterSelection.Type.FloorFacility(facility)))
            }
        }

    /** The id of the selected level; setting it selects its facility and site. */
    public var selectedLevelId: String?
        get() = _onLevelChanged.value?.id
        set(value) {
            val level = levels.firstOrNull { it.id == value }
            selectLevel(level)
            if (level != null) {
                selectedFacilityIdValue = level.facility.id
                selectedSiteIdValue = level.facility.site.id
                onSelectionChangedListener(FloorFilterSelection(FloorFilterSelection.Type.FloorLevel(level)))
            }
        }

    init {
        coroutineScope.launch {
            geoModel.load().onSuccess {
                val manager = geoModel.floorManager ?: return@launch
                manager.load().onSuccess { _floorManager.value = manager }
            }
        }
    }

    private fun selectLevel(level: FloorLevel?) {
        _onLevelChanged.value = level
        if (level != null) {
            levels.forEach { it.isVisible = it.verticalOrder == level.verticalOrder }
        }
    }
}

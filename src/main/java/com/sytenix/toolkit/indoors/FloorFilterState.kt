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
 * and for a model without floors, there are no sites, facilities or levels. The user's picks of a
 * site or facility ([pickSite], [pickFacility]) are passed to [onSelectionChangedListener]; the
 * selections made in code are not. Selecting a level shows the levels of its vertical order and
 * hides the others.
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

    private val _selectedSiteId = MutableStateFlow<String?>(null)

    /** The id of the selected site, as state. */
    public val selectedSiteIdState: StateFlow<String?> = _selectedSiteId.asStateFlow()

    private val _selectedFacilityId = MutableStateFlow<String?>(null)

    /** The id of the selected facility, as state. */
    public val selectedFacilityIdState: StateFlow<String?> = _selectedFacilityId.asStateFlow()

    /** The id of the selected site; setting it clears the facility and level. */
    public var selectedSiteId: String?
        get() = _selectedSiteId.value
        set(value) {
            _selectedSiteId.value = value
            _selectedFacilityId.value = null
            selectLevel(null)
        }

    /** The id of the selected facility; setting it selects its site and clears the level. */
    public var selectedFacilityId: String?
        get() = _selectedFacilityId.value
        set(value) {
            _selectedFacilityId.value = value
            selectLevel(null)
            facilities.firstOrNull { it.id == value }?.let { _selectedSiteId.value = it.site.id }
        }

    /** The id of the selected level; setting it selects its facility and site. */
    public var selectedLevelId: String?
        get() = _onLevelChanged.value?.id
        set(value) {
            val level = levels.firstOrNull { it.id == value }
            selectLevel(level)
            if (level != null) {
                _selectedFacilityId.value = level.facility.id
                _selectedSiteId.value = level.facility.site.id
            }
        }

    /** The user's pick of [site]: selected, and passed to the listener. */
    public fun pickSite(site: FloorSite) {
        selectedSiteId = site.id
        onSelectionChangedListener(FloorFilterSelection(FloorFilterSelection.Type.FloorSite(site)))
    }

    /** The user's pick of [facility]: selected, and passed to the listener. */
    public fun pickFacility(facility: FloorFacility) {
        selectedFacilityId = facility.id
        onSelectionChangedListener(FloorFilterSelection(FloorFilterSelection.Type.FloorFacility(facility)))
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

package app.campus

import com.sytenix.mapping.ArcGISMap

/** Loading of the offline map package: loading, loaded with its map, or failed with a message. */
sealed interface MapLoadState {
    data object Loading : MapLoadState

    data class Loaded(val arcGISMap: ArcGISMap) : MapLoadState

    data class Error(val message: String) : MapLoadState
}

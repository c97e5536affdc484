package app.map

import com.sytenix.geometry.Geometry
import com.sytenix.geometry.Point

/**
 * Search result
 */
data class SearchResult(
    val name: String,
    val displayPoint: Point?,
    val routePoint: Point?,
    val address: String?,
    val url: String?,
    val geometry: Geometry?,
    val attributes: Map<String, Any?>,
    val category: SearchResultType
)

/*
 * Holds three lists, each defaulting to empty when its constructor argument is omitted; toString
 * prints all three by name.
 */
package ch.ethz.ethz.net.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterResponse(
    val categories: List<CategoryResponse> = emptyList(),
    val locations: List<LocationResponse> = emptyList(),
    val serien: List<SeriesResponse> = emptyList()
){
    override fun toString(): String {
        return "FilterResponse(categories=$categories, locations=$locations, serien=$serien)"
    }
}

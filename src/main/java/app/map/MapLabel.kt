/*
 * Models four kinds of map label: none, the GPS position, a named point, or a search query;
 * getLabel turns each into text, reading a string resource only for Gps.
 */
package app.map

import app.R
import android.content.Context
import com.sytenix.geometry.Point

sealed interface MapLabel {
    data object None : MapLabel

    data object Gps : MapLabel

    data class Location(private val point: Point, val name: String) : MapLabel {
        fun getPoint(): Point = point
    }

    data class Search(val query: String) : MapLabel

    fun getLabel(context: Context): String {
        return when (this) {
            is None -> ""
            is Gps -> context.getString(R.string.current_location)
            is Search -> query
            is Location -> name
        }
    }
}

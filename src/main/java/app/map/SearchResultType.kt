/*
 * Sorts a search result as a building, or a POI or room.
 */
package app.map

enum class SearchResultType { BUILDING, POI_OR_ROOM }

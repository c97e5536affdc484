/*
 * Callbacks reporting map dismissal, a chosen place or a chosen category.
 */
package app.map

import ch.ethz.ethz.campus.map.Category

interface MapCallbacks {
    fun onDismiss()
    fun onPlaceSelected(item: Place)
    fun onCategorySelected(category: Category)
}

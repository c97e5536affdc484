/*
 * Pairs a map feature with its category id and an optional address.
 */
package app.map

import com.sytenix.data.Feature

data class Place(val feature: Feature, val categoryId: String, val address: String? = null)

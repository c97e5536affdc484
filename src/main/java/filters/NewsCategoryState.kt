package filters

import ch.ethz.ethz.net.models.ETHNewsCategory

/**
 * A news category in the filter: [selected] when its id is in the stored selection, [general]
 * while "all categories" is on (the same for every category).
 */
data class NewsCategoryState(val category: ETHNewsCategory, val selected: Boolean, val general: Boolean)

package tabs

import android.os.Bundle

/** Data handed to the tab at [position] by [ch.ethz.ethz.MainActivity.openTab]. */
data class TabArguments(val position: Int, val data: Bundle)

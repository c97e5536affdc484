package tabs

import androidx.fragment.app.Fragment
import ch.ethz.ethz.R
import home.HomeFragment

/**
 * The four top-level tabs of [ch.ethz.ethz.MainActivity], in bottom-navigation order. [position] is
 * the ViewPager2 page and [menuId] the bottom-navigation item.
 */
enum class Tab(val position: Int, val menuId: Int) {
    HOME(0, R.id.navigation_home),
    GASTRO(1, R.id.navigation_gastro),
    CAMPUS(2, R.id.navigation_campus),
    PERSONEN(3, R.id.navigation_people);

    /** The root screen that the tab's [TabFragment] hosts. */
    fun createRootFragment(): Fragment? = when (this) {
        HOME -> HomeFragment()
        GASTRO -> gastro.GastroFragment()
        CAMPUS -> app.campus.CampusFragment()
        PERSONEN -> people.PeopleFragment()
    }

    companion object {
        fun fromPosition(position: Int): Tab? = entries.firstOrNull { it.position == position }

        fun fromMenuId(menuId: Int): Tab? = entries.firstOrNull { it.menuId == menuId }
    }
}

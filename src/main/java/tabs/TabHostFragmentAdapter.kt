package tabs

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** Creates one [TabFragment] per [Tab] for the main ViewPager2. */
class TabHostFragmentAdapter(private val activity: FragmentActivity) : FragmentStateAdapter(activity) {

    /** Data for tabs whose fragment is not created yet, by position. */
    private val pending = mutableMapOf<Int, Bundle>()

    override fun getItemCount(): Int = Tab.entries.size

    override fun createFragment(position: Int): Fragment =
        TabFragment.newInstance(Tab.fromPosition(position) ?: Tab.HOME, pending.remove(position))

    /** Hands [arguments]' data to its tab, now where the tab's fragment exists, else when it is created. */
    fun navigateTo(arguments: TabArguments) {
        val fragment = activity.supportFragmentManager.findFragmentByTag("f${getItemId(arguments.position)}")
        if (fragment is TabFragment) {
            fragment.onValuesReceived(arguments.data)
        } else {
            pending[arguments.position] = arguments.data
        }
    }
}

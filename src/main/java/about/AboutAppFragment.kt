/*
 * Hosts the Compose About screen in a view-based fragment: it inflates a layout holding a
 * ComposeView, themes it with the bronze brand colors, and pops the back stack when the screen's
 * back button is pressed. Analytics are reported at creation through newInstance and again on
 * every start.
 */
package about

import databinding.EmergencyBinding
import analytics.AnalyticsTracker
import analytics.CampusScreen
import analytics.Destination
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ui.theme.BrandedTabContent
import ui.theme.EthTheme
import ui.theme.brandBronze
import ui.theme.brandBronzeInverted
import ui.theme.brandBronzeWashed
import ui.theme.touchBrandBronze

class AboutAppFragment : Fragment() {

    /**
     * Holds the inflated layout only between onCreateView and onDestroyView, so the fragment does
     * not keep its views after they are torn down.
     */
    private var _binding: EmergencyBinding? = null

    /**
     * Reading this outside that window throws, because of the non-null assertion.
     */
    val binding: EmergencyBinding
        get() = _binding!!

    companion object {
        // Canonical name of this companion object's class
        val TAG: String = javaClass.canonicalName!!

        /**
         * The navigation event is reported here, so creating the fragment through its constructor
         * skips it.
         */
        fun newInstance(): AboutAppFragment {
            AnalyticsTracker.trackNavigation(CampusScreen.ABOUT)
            return AboutAppFragment()
        }
    }

    /**
     * Runs on every start, including a return from the background. Each time it reports a page
     * view with HOME as the second argument.
     */
    override fun onStart() {
        super.onStart()
        AnalyticsTracker.trackPageView(Destination.ABOUT.value, Destination.HOME.value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setContent {
            EthTheme {
                BrandedTabContent(
                    regular = brandBronze,
                    washed = brandBronzeWashed,
                    touch = touchBrandBronze,
                    inverted = brandBronzeInverted,
                ) {
                    // Back is handled by popping the parent fragment manager's back stack, which
                    // returns to whatever screen added this fragment.
                    AboutAppContent(
                        onBackPressed = { parentFragmentManager.popBackStack() }
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = EmergencyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

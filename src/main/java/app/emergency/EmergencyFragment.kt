/*
 * Shows a Compose emergency screen inside a fragment whose view is inflated from a binding layout
 * and themed with bronze brand colors. onCreateView inflates the binding, onViewCreated fills its
 * compose view, and onDestroyView clears it. Back presses pop the parent fragment manager's back
 * stack, and URL clicks open through the Compose URI handler.
 */
package app.emergency

import analytics.AnalyticsTracker
import analytics.CampusScreen
import analytics.Destination
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.LocalUriHandler
import androidx.fragment.app.Fragment
import databinding.EmergencyBinding
import ui.theme.BrandedTabContent
import ui.theme.EthTheme
import ui.theme.brandBronze
import ui.theme.brandBronzeInverted
import ui.theme.brandBronzeWashed
import ui.theme.touchBrandBronze

class EmergencyFragment : Fragment() {

    private var binding: EmergencyBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when binding is null.
     */
    private val b get() = binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        b.composeView.setContent {
            val uriHandler = LocalUriHandler.current
            EthTheme {
                BrandedTabContent(
                    regular = brandBronze,
                    washed = brandBronzeWashed,
                    touch = touchBrandBronze,
                    inverted = brandBronzeInverted,
                ) {
                    EmergencyScreen(
                        onBackPressed = { parentFragmentManager.popBackStack() },
                        onUrlClicked = { url -> uriHandler.openUri(url) }
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = EmergencyBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the old view tree, since the fragment instance can outlive
        // its view.
        binding = null
    }

    companion object {
        val TAG: String = javaClass.canonicalName!!

        fun newInstance(): EmergencyFragment {
            // Tracked at creation, so each newInstance call logs one navigation.
            AnalyticsTracker.trackNavigation(CampusScreen.EMERGENCY)
            return EmergencyFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs another page view.
        AnalyticsTracker.trackPageView(Destination.EMERGENCY.value, Destination.HOME.value)
    }
}

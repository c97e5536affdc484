package app.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsTracker
import analytics.Destination
import app.campus.MapViewModel
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import databinding.EmergencyBinding
import ui.theme.EthTheme
import ui.theme.BrandedTabContent
import ui.theme.brandPetrol
import ui.theme.brandPetrolInverted
import ui.theme.brandPetrolWashed
import ui.theme.touchBrandPetrol

/**
 * A Fragment that hosts the [LayerSelectionContent] Composable for selecting
 * map layer visibility.
 *
 * @see LayerSelectionContent
 */
class LayerSelectionFragment : Fragment() {

    // Binding for the fragment's layout. Null when the view is not active.
    private var _binding: EmergencyBinding? = null

    /**
     * Throws NullPointerException outside the span from onCreateView to onDestroyView, so use it
     * only while the view exists.
     */
    private val binding get() = _binding!!

    // Activity-scoped ViewModel holding the layer visibility state.
    private val viewModel: MapViewModel by activityViewModels()

    companion object {
        /**
         * The canonical name of this fragment's companion object.
         */
        val canonicalName: String = javaClass.canonicalName!!

        /**
         * Creates a new instance of the LayerSelectionFragment.
         * @return A new instance of [LayerSelectionFragment].
         */
        fun newInstance() = LayerSelectionFragment()
    }

    /**
     * Runs on every return to the foreground, so the update check and screen view log repeat each
     * time the fragment reappears.
     */
    override fun onResume() {
        super.onResume()
        viewModel.checkForUpdates()
        AnalyticsTracker.trackPageView(Destination.CAMPUS_MAP_LAYER_SELECTION.value)
    }

    /**
     * Called immediately after [onCreateView] has returned, but before any saved state has been restored.
     * This is the ideal place to set up the Compose UI.
     *
     * @param view The root view of the fragment.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding is non-null here because onCreateView has already assigned it.
        super.onViewCreated(view, savedInstanceState)
        // Set the content of the ComposeView to our LayerSelectionContent.
        binding.composeView.setContent {
            EthTheme {
                // Each emission from layerVisibilityFlow recomposes the content. Clearing the
                // floor level pops this fragment off the back stack. Toggles go to the
                // activity-scoped ViewModel, which sibling fragments share.
                BrandedTabContent(
                    regular = brandPetrol,
                    washed = brandPetrolWashed,
                    touch = touchBrandPetrol,
                    inverted = brandPetrolInverted,
                ) {
                    // Collect the layer visibility state from the ViewModel as a Composable State.
                    val layerVisibility = viewModel.layerVisibilityFlow.collectAsState()
                    // The main Composable for the UI.
                    LayerSelectionContent(
                        layers = layerVisibility,
                        onBackPressed = { parentFragmentManager.popBackStack() },
                        onSwitchChange = { layer, isVisible ->
                            viewModel.setLayerVisible(layer, isVisible)
                        },
                    )
                }
            }
        }
    }

    /**
     * Inflates the layout for the fragment.
     *
     * @param inflater The LayoutInflater object that can be used to inflate views.
     * @param container The parent view that this fragment's UI should be attached to.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state.
     * @return The root view for the fragment's UI.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        _binding = EmergencyBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Called when the view previously created by [onCreateView] has been detached from the fragment.
     */
    override fun onDestroyView() {
        // Dropping the reference releases the view hierarchy while the fragment instance may live
        // on, such as on the back stack.
        super.onDestroyView()
        _binding = null
    }
}

/*
 * Shows one map category as a Compose screen inside an inflated view binding, where the user can
 * pick a nested category or a place. The category arrives only through the argument bundle built
 * by newInstance, and onViewCreated reads it back. For any category other than the top-level one,
 * places load in the view lifecycle scope and go into a state flow that the composable collects,
 * so the list moves from Loading to Success when the fetch ends. Callbacks from the composable
 * drive navigation on the tab's root fragment manager and pass the chosen place to the
 * activity-scoped MapViewModel.
 */
package app.map

import analytics.AnalyticsTracker
import analytics.Destination
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.campus.MapViewModel
import databinding.EmergencyBinding
import app.ui.tabRootFragmentManager
import app.ui.replaceFragmentWithAnimations
import ch.ethz.ethz.campus.map.Category
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import resource.Resource
import ui.theme.EthTheme
import ui.theme.BrandedTabContent
import ui.theme.brandPetrol
import ui.theme.brandPetrolInverted
import ui.theme.brandPetrolWashed
import ui.theme.touchBrandPetrol

class CategorySelectionFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws outside that
     * window.
     */
    private var binding: EmergencyBinding? = null

    /**
     * Owner, extras and factory all come from the activity, so every instance of this fragment in
     * that activity gets the same MapViewModel, and the floor and room set on place selection
     * outlive this fragment.
     */
    private val viewModel: MapViewModel by viewModels(
        ownerProducer = { requireActivity() },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    override fun onResume() {
        super.onResume()
        // onResume runs on every return to the foreground, including after popping back to this
        // screen, so the update check and page view fire each time.
        viewModel.checkForUpdates()
        AnalyticsTracker.trackPageView(Destination.CAMPUS_MAP_LAYER_SELECTION.value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) =
        with(requireBinding()) {
            super.onViewCreated(view, savedInstanceState)

            // A missing key throws IllegalArgumentException; a value of another type fails the
            // cast with ClassCastException.
            val category =
                (arguments?.get(ARG_CATEGORY)
                    ?: throw IllegalArgumentException("Argument '$ARG_CATEGORY' not found")) as Category
            // The top-level category has no places (null) and never fetches them; any other
            // category shows Loading until the fetch below finishes.
            val places =
                MutableStateFlow<Resource<List<Place>>?>(
                    if (category.id == "TOP_LEVEL") null else Resource.Loading)
            if (category.id != "TOP_LEVEL") {
                // The view lifecycle scope cancels the fetch when the view is destroyed, so it
                // never writes to a flow whose composable is gone.
                viewLifecycleOwner.lifecycleScope.launch {
                    // Success is published only after every place has been copied with the address
                    // looked up from its feature attributes, so there is no partial list.
                    places.value =
                        Resource.Success(
                            viewModel
                                .getElementsFromCategory(category)
                                .map { place ->
                                    place.copy(address = viewModel.lookupAddress(place.feature.attributes))
                                })
                }
            }

            composeView.setContent {
                EthTheme {
                    BrandedTabContent(
                        brandPetrol,
                        brandPetrolWashed,
                        touchBrandPetrol,
                        brandPetrolInverted) {
                        CategorySelectionContent(
                            callbacks =
                            object : MapCallbacks {
                                // Pushes a new instance of this fragment for the chosen category,
                                // so nested categories stack up and onDismiss steps back one
                                // level.
                                override fun onCategorySelected(category: Category) {
                                    tabRootFragmentManager.replaceFragmentWithAnimations(
                                        newInstance(category),
                                        TAG)
                                }


                                override fun onPlaceSelected(place: Place) {

                                    //clear back stack entries when selecting place
                                    tabRootFragmentManager.apply {
                                        // The count is read once before the loop and each call
                                        // pops the top entry, so three entries give three pops and
                                        // clear the whole stack.
                                        for (i in 0 until getBackStackEntryCount()) {
                                            tabRootFragmentManager.popBackStack()
                                        }
                                    }

                                    // The floor is set before showRoom only when a level id is
                                    // found; a null id leaves the current floor unchanged.
                                    viewModel.getLevelId(place.feature.attributes)
                                        ?.let { levelId ->
                                            viewModel.setFloorLevelId(levelId)
                                        }
                                    // The center is null when the geometry or its extent is null.
                                    viewModel.showRoom(place.feature.attributes,
                                        place.feature.geometry,
                                        place.feature.geometry?.extent?.center,
                                        place.address
                                    )
                                }

                                // Pops only the top entry, returning to whatever screen lies
                                // below.
                                override fun onDismiss() {
                                    tabRootFragmentManager.popBackStack()
                                }
                            },
                            category = category,
                            places = places.collectAsState())
                    }
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EmergencyBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the binding does not outlive the destroyed view.
        binding = null
    }

    private fun requireBinding(): EmergencyBinding = binding!!

    companion object {

        private const val ARG_CATEGORY = "ARG_CATEGORY"

        // canonical name of the companion object's class
        val TAG: String = this::class.java.canonicalName!!

        /**
         * bundleOf throws IllegalArgumentException if Category is neither Parcelable nor
         * Serializable.
         */
        fun newInstance(category: Category): CategorySelectionFragment =
            CategorySelectionFragment().apply { arguments = bundleOf(ARG_CATEGORY to category) }
    }
}

/*
 * Shows the gastro screen: a Compose list of mensas in this fragment's view, and a filter side
 * sheet in a dialog. Both read and update one view model that is shared with the enclosing tab
 * fragment, so a filter change in the sheet also changes the list. onViewCreated builds the dialog
 * before the list content, whose filter button opens it through showSideSheet. onDestroyView then
 * dismisses the dialog and drops the binding.
 */
package gastro

import analytics.AnalyticsTracker
import analytics.Destination
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.model.FilterItem
import app.ui.filter.FilterGastroContent
import app.ui.findTabFragment
import app.ui.replaceFragment
import app.ui.tabRootFragmentManager
import androidx.compose.ui.res.stringResource
import com.google.android.material.sidesheet.SideSheetDialog
import resource.Resource
import databinding.EmergencyBinding
import ui.theme.BrandedTabContent
import ui.theme.EthTheme
import ui.theme.brandPurple
import ui.theme.brandPurpleInverted
import ui.theme.brandPurpleWashed
import ui.theme.touchBrandPurple
import util.collectWithLifecycle

class GastroFragment : Fragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView.
     */
    private var _binding: EmergencyBinding? = null
    /**
     * Throws if read outside that window, for example from a callback that runs after
     * onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Set in onViewCreated, so onDestroyView checks isInitialized before touching it.
     */
    private lateinit var sideSheetDialog: SideSheetDialog
    /**
     * The view model is scoped to the enclosing TabFragment, not to this fragment, so
     * its filter and tab state outlive this fragment's view.
     */
    private val viewModel by viewModels<GastroViewModel>(ownerProducer = { findTabFragment() })

    // Tab 0 shows the favourites, tab 1 all mensas
    private fun getTabTitle(tabIndex: Int): String? {
        // Any other index gives null, and the callers then skip tracking or send a null title; for
        // example, tab 2 gives null.
        return when (tabIndex) {
            0 -> Destination.GASTRO_FAVORITES.value
            1 -> Destination.GASTRO_ALL.value
            else -> null
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = EmergencyBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sideSheetDialog = SideSheetDialog(requireContext())
        // A second inflation of the same layout, separate from binding, becomes the sheet's
        // content and is never attached to this fragment's view.
        EmergencyBinding.inflate(layoutInflater).apply {
            sideSheetDialog.setContentView(root)
            // Setting the owners on the dialog's view tree lets the Compose content in the sheet
            // find a lifecycle, view model store and saved state registry.
            setViewTreeOwners(sideSheetDialog.window?.decorView)
            composeView.setContent {
                EthTheme {
                    BrandedTabContent(brandPurple, brandPurpleWashed, touchBrandPurple, brandPurpleInverted) {
                        // Both compositions read the same view-model flows, so a filter change
                        // made in the sheet also updates the list.
                        val mealTypes = viewModel.mealTypesFlow.collectAsState()
                        // Labels are resolved inside the composition, so the list is rebuilt on
                        // each recomposition; rememberUpdatedState hands FilterGastroContent the
                        // newest list.
                        val items = mealTypes.value.map { FilterItem(it.id, stringResource(it.label), it.selected) }
                        FilterGastroContent(
                            rememberUpdatedState(items),
                            viewModel.showAllergies.collectAsState(),
                            viewModel.priceCategory.collectAsState(),
                            { viewModel.setShowAllergies(it) },
                            { id, checked -> viewModel.updateGastroMealTypePreferences(id, checked) },
                            { sideSheetDialog.dismiss() },
                            { viewModel.setPriceCategory(it) }
                        )
                    }
                }
            }
        }

        binding.run {
            composeView.setContent {
                EthTheme {
                    BrandedTabContent(brandPurple, brandPurpleWashed, touchBrandPurple, brandPurpleInverted) {
                        // Until the flows emit, both the full list and the favourites list start
                        // as Resource.Loading.
                        val mensas = viewModel.mensas.collectAsState(initial = Resource.Loading)
                        val favorites = viewModel.visibleMensas.collectAsState(initial = Resource.Loading)
                        val priceFilter = viewModel.priceCategory.collectAsState()
                        val selectedTab = viewModel.selectedTabFlow.collectAsState()
                        val filtersActive = viewModel.filtersActive.collectAsState(initial = false)
                        val showAllergies = viewModel.showAllergies.collectAsState()
                        // The callbacks select a tab, open a mensa's detail fragment through the
                        // tab root's fragment manager, toggle a favourite and open the filter
                        // sheet.
                        gastroContentEntry(
                            mensas,
                            favorites,
                            priceFilter,
                            selectedTab,
                            filtersActive,
                            showAllergies,
                            false,
                            { viewModel.selectTab(it) },
                            { mensa ->
                                tabRootFragmentManager.replaceFragment(MensaDetailFragment.newInstance(mensa), MensaDetailFragment.TAG)
                            },
                            { viewModel.toggleFavorite(it) },
                            ::showSideSheet
                        )
                    }
                }
            }
        }

        // Each emitted tab index, collected while the view lifecycle is active, sends one page
        // view named after that tab.
        collectWithLifecycle(viewLifecycleOwner, viewModel.selectedTabFlow) {
            getTabTitle(it)?.let { tabTitle ->
                AnalyticsTracker.trackPageView(tabTitle, Destination.GASTRO.value, tabTitle)
            }
        }
    }

    // Lets the Compose content inside the dialog find the fragment's owners
    private fun setViewTreeOwners(decorView: View?) {
        // With no decor view, no owners are set.
        if (decorView != null) {
            decorView.setViewTreeLifecycleOwner(this)
            decorView.setViewTreeViewModelStoreOwner(this)
            decorView.setViewTreeSavedStateRegistryOwner(this)
        }
    }

    private fun showSideSheet() {
        sideSheetDialog.show()
        // The third argument can be null if the selected tab index has no title.
        AnalyticsTracker.trackPageView(Destination.GASTRO_FILTER.value, Destination.GASTRO.value, getTabTitle(viewModel.selectedTabFlow.value))
    }

    override fun onDestroyView() {
        // Dismissing here keeps the dialog from staying on screen after the fragment's view is
        // gone.
        if (::sideSheetDialog.isInitialized) sideSheetDialog.dismiss()
        super.onDestroyView()
        // Cleared after super.onDestroyView so that later use of binding fails at once.
        _binding = null
    }

    companion object {
        /**
         * Here javaClass is the companion object's class, so the tag is that class's canonical
         * name.
         */
        val TAG: String = javaClass.canonicalName!!
    }
}

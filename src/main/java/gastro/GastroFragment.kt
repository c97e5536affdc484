package gastro

import analytics.AnalyticsTracker
import analytics.Destination
import analytics.ScreenName
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.ui.addFragment
import app.ui.filter.FilterGastroContent
import app.ui.tabFragmentManager
import app.ui.tabViewModelStoreOwner
import com.google.android.material.sidesheet.SideSheetDialog
import data.UiState
import databinding.EmergencyBinding
import ui.theme.BrandedTabContent
import ui.theme.EthTheme
import ui.theme.backgroundColor
import ui.theme.onBackgroundColor
import ui.theme.primaryColor
import ui.theme.surfaceColor
import util.collectWithLifecycle

class GastroFragment : Fragment() {

    private var _binding: EmergencyBinding? = null
    /**
     * This throws outside the span from onCreateView to onDestroyView.
     */
    private val binding get() = _binding!!
    private lateinit var sideSheetDialog: SideSheetDialog
    /**
     * The view model is scoped to the owner from tabViewModelStoreOwner, not to this fragment, so
     * its filter, sort and tab state outlive this fragment's view.
     */
    private val viewModel by viewModels<GastroViewModel>(ownerProducer = { tabViewModelStoreOwner(this) })

    // Tab 0 shows the favourites, tab 1 all mensas
    private fun getTabTitle(tabIndex: Int): String? {
        return when (tabIndex) {
            0 -> ScreenName.GASTRO_FAVORITES.value
            1 -> ScreenName.GASTRO_ALL.value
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
        // This is a second inflation of the layout, separate from binding, used only as the side
        // sheet's content.
        EmergencyBinding.inflate(layoutInflater).apply {
            sideSheetDialog.setContentView(root)
            // This must run after setContentView, which creates the dialog window's decor view,
            // and before setContent composes inside that window.
            setViewTreeOwners(sideSheetDialog.window?.decorView)
            composeView.setContent {
                EthTheme {
                    BrandedTabContent(backgroundColor(), surfaceColor(), primaryColor(), onBackgroundColor()) {
                        // Both compositions read the same view-model flows, so a filter or sort
                        // change made in the sheet also updates the list.
                        val openFilter = viewModel.getOpenFilter().collectAsState()
                        val priceFilter = viewModel.getPriceFilter().collectAsState()
                        val sortOption = viewModel.getSortOption().collectAsState()
                        FilterGastroContent(
                            openFilter,
                            sortOption,
                            priceFilter,
                            { viewModel.setOpenFilter(it) },
                            { index, checked -> viewModel.setPriceFilter(index, checked) },
                            { sideSheetDialog.dismiss() },
                            { viewModel.setSortOption(it) }
                        )
                    }
                }
            }
        }

        binding.run {
            composeView.setContent {
                EthTheme {
                    BrandedTabContent(backgroundColor(), surfaceColor(), primaryColor(), onBackgroundColor()) {
                        // These flows have no current value, so the list starts in Loading until
                        // the first emission.
                        val mensas = viewModel.getMensaData().collectAsState(initial = UiState.Loading)
                        val favorites = viewModel.getFavoriteData().collectAsState(initial = UiState.Loading)
                        val priceFilter = viewModel.getPriceFilter().collectAsState()
                        val selectedTab = viewModel.getSelectedTab().collectAsState()
                        val isRefreshing = viewModel.isRefreshing().collectAsState(initial = false)
                        val sortOption = viewModel.getSortOption().collectAsState()
                        GastroContent(
                            mensas,
                            favorites,
                            priceFilter,
                            selectedTab,
                            isRefreshing,
                            sortOption,
                            viewModel.isFilterEnabled(),
                            { viewModel.selectTab(it) },
                            { mensa ->
                                addFragment(
                                    tabFragmentManager(this@GastroFragment),
                                    MensaFragment.newInstance(mensa),
                                    MensaFragment.TAG
                                )
                            },
                            { viewModel.toggleFavorite(it) },
                            ::showSideSheet
                        )
                    }
                }
            }
        }

        // A page view is tracked for every emitted tab index; indices other than 0 and 1 have no
        // title and are skipped.
        collectWithLifecycle(viewLifecycleOwner, viewModel.getSelectedTab()) {
            getTabTitle(it)?.let { tabTitle ->
                AnalyticsTracker.trackPageView(tabTitle, Destination.GASTRO.value, tabTitle)
            }
        }
    }

    // Lets the Compose content inside the dialog find the fragment's owners
    private fun setViewTreeOwners(decorView: View?) {
        // With no decor view, the owners are never set on the dialog.
        if (decorView != null) {
            decorView.setViewTreeLifecycleOwner(this)
            decorView.setViewTreeViewModelStoreOwner(this)
            decorView.setViewTreeSavedStateRegistryOwner(this)
        }
    }

    private fun showSideSheet() {
        sideSheetDialog.show()
        // The third argument is null when the selected tab is neither 0 nor 1.
        AnalyticsTracker.trackPageView(Destination.GASTRO_FILTER.value, Destination.GASTRO.value, getTabTitle(viewModel.getSelectedTab().value))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing this drops the reference to the destroyed view hierarchy; binding throws from
        // here on.
        _binding = null
    }

    companion object {
        val TAG: String = javaClass.canonicalName!!
    }
}

/*
 * Shows one canteen's detail screen in Compose, backed by two view models. GastroViewModel belongs
 * to the owner that findTabFragment returns and supplies the price category, allergy display and
 * favorite toggling. MensaDetailViewModel belongs to this fragment and holds the shown mensa and
 * selected tab. onCreate seeds it from the "ARG_MENSA" argument, onViewCreated renders it and logs
 * a page view on each mensa emission, and the binding exists only between onCreateView and
 * onDestroyView.
 */
package gastro

import analytics.AnalyticsTracker
import analytics.Destination
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.findTabFragment
import app.ui.tabRootFragmentManager
import ch.ethz.ethz.MainActivity
import databinding.EmergencyBinding
import ch.ethz.ethz.data.Mensa
import meals.hasDinner
import meals.hasLunch
import tabs.Tab
import util.collectWithLifecycle
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.theme.BrandedTabContent
import ui.theme.EthTheme
import ui.theme.brandPurple
import ui.theme.brandPurpleInverted
import ui.theme.brandPurpleWashed
import ui.theme.touchBrandPurple

class MensaDetailFragment : Fragment() {
    private var _binding: EmergencyBinding? = null
  /**
   * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
   */
  private val binding get() = _binding!!

  /**
   * Owned by the fragment from findTabFragment, so its state outlives this fragment and is shared
   * with others using that owner.
   */
  private val viewModel: GastroViewModel by viewModels(ownerProducer = { findTabFragment() })
  /**
   * Scoped to this fragment and kept across configuration changes, which is why onCreate seeds it
   * only once.
   */
  val sharedViewModel: MensaDetailViewModel by viewModels()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    // Render the mensa detail screen in Compose.
        binding.composeView.setContent {
      EthTheme {
        BrandedTabContent(
                    regular = brandPurple,
                    washed = brandPurpleWashed,
                    touch = touchBrandPurple,
                    inverted = brandPurpleInverted,
        ) {
          // toggleFavorite updates both view models, replacing the local mensa with a copy whose
          // favorite flag is flipped so this screen shows the new state.
          MensaDetailContent(
                        mensaState = sharedViewModel.mensa.collectAsState(),
                        tabIndex = sharedViewModel.tabIndex.collectAsState(),
                        priceCategory = viewModel.priceCategory.collectAsState(),
                        showAllergies = viewModel.showAllergies.collectAsState(),
                        setTabIndex = { index -> sharedViewModel.selectTab(index) },
                        onBack = { tabRootFragmentManager.popBackStack() },
                        toggleFavorite = { current ->
                            viewModel.toggleFavorite(current)
                            sharedViewModel.setMensaState(Mensa(current.canteen, !current.isFavorite))
                        },
                        onLocationClicked = { location ->
                            (requireActivity() as MainActivity).openTab(
                                Tab.CAMPUS,
                                bundleOf("ARG_LOCATION" to location),
                            )
                        },
            )
        }
      }
    }

    // Track a page view whenever the mensa changes.
    collectWithLifecycle(viewLifecycleOwner, sharedViewModel.mensa) { mensa ->
      val tab = sharedViewModel.mealTypeFor(sharedViewModel.tabIndex.value)?.name.orEmpty()
      // The tab label is an empty string when mealTypeFor returns null, and the canteen name is
      // null when no mensa is set yet.
      AnalyticsTracker.trackPageView(
        Destination.MENSA_DETAIL.value,
        Destination.GASTRO.value,
        tab,
                mensa?.canteen?.name,
            )
        }
    }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // On restore the view model already holds the mensa and the user's tab, so seeding again would
    // overwrite the chosen tab.
    if (savedInstanceState == null) {
      // A missing argument throws, so the fragment must be built through newInstance.
      val mensa: Mensa =
                arguments?.get("ARG_MENSA") as Mensa?
                    ?: throw java.lang.IllegalArgumentException(
                        "Argument 'ARG_MENSA' not found",
                    )
      sharedViewModel.setMensaState(mensa)
      // After the lunch cutoff, open the second tab if it holds the dinner menu; otherwise the first.
      val initialTab =
        if (viewModel.pastLunchCutoff && hasDinner(mensa.canteen) && hasLunch(mensa.canteen)) 1 else 0
      // For example, a canteen with dinner but no lunch stays on tab 0 even after the cutoff,
      // since it has only one tab.
      sharedViewModel.selectTab(initialTab)
    }
  }

    override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // Not attached here; the fragment manager adds the returned view to the container.
    _binding = EmergencyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    // The view is destroyed before the fragment, so dropping the binding releases it.
    _binding = null
    }

    companion object {
    /**
     * javaClass here is the companion object's class, so the tag ends in ".Companion".
     */
    val TAG: String = javaClass.canonicalName!!

        /**
         * Stores the mensa under the same key that onCreate reads.
         */
        fun newInstance(mensa: Mensa) =
            MensaDetailFragment().apply {
        arguments = bundleOf("ARG_MENSA" to mensa)
            }
    }
}

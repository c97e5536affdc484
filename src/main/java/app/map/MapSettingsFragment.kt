/*
 * Shows the map settings screen as Compose content inside an inflated view binding. It is backed
 * by the activity-scoped MapViewModel, so its state is shared with other fragments of the same
 * activity. The view model's update and download states feed the composable. User actions come
 * back through a MapSettingsCallbacks object, which calls the view model and, where the action
 * leaves the screen, pops this fragment off the back stack. Every resume triggers an update check.
 */
package app.map

import analytics.AnalyticsTracker
import analytics.Destination
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.campus.MapViewModel
import databinding.EmergencyBinding
import ui.theme.EthTheme
import ui.theme.BrandedTabContent
import ui.theme.brandPetrol
import ui.theme.brandPetrolInverted
import ui.theme.brandPetrolWashed
import ui.theme.touchBrandPetrol

class MapSettingsFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: EmergencyBinding? = null
    private val viewModel: MapViewModel by activityViewModels()

    /**
     * Throws if called before onCreateView or after onDestroyView clears the binding.
     */
    private fun getBinding() = binding!!

    companion object {
        /**
         * javaClass inside the companion object refers to the companion class, so this tag's value
         * ends in ".Companion".
         */
        val TAG: String = javaClass.canonicalName!!

        fun newInstance(): MapSettingsFragment = MapSettingsFragment()
    }

    /**
     * Runs checkForUpdates and logs the settings screen every time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        viewModel.checkForUpdates()
        // analytics
        AnalyticsTracker.trackPageView(Destination.CAMPUS_SETTINGS.value)
    }

    /**
     * Runs after onCreateView, so the binding is already set here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding().composeView.setContent {
            EthTheme {
                BrandedTabContent(
                    brandPetrol,
                    brandPetrolWashed,
                    touchBrandPetrol,
                    brandPetrolInverted,
                ) {
                    // collectAsState turns the view model's update and download flows into Compose
                    // state, so the screen recomposes on each new value.
                    mapSettingsContent(
                        updateState = viewModel.updateState.collectAsState(),
                        downloadState = viewModel.downloadState.collectAsState(),
                        mapSettingsCallback = object : MapSettingsCallbacks {
                            // Both here and in onDownload, the screen is left for the map before the view-model call.
                            override fun onRetryDownload() {
                                // A retry re-runs the update check from the map screen.
                                parentFragmentManager.popBackStack()
                                viewModel.checkForUpdates()
                            }

                            override fun onDownload(isRetry: Boolean) {
                                parentFragmentManager.popBackStack()
                                viewModel.downloadMap()
                            }

                            // Cancel and the next two actions keep this screen open.
                            override fun onCancelDownload() {
                                viewModel.cancelPendingUpdate()
                            }

                            override fun onCheckForUpdates() {
                                viewModel.checkForUpdates()
                            }

                            override fun onDeleteMap() {
                                viewModel.deleteMap()
                            }

                            override fun onClose() {
                                // Closing also drops cached routes; only this action touches the
                                // route cache.
                                viewModel.clearRouteCache()
                                parentFragmentManager.popBackStack()
                            }
                        },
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
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = EmergencyBinding.inflate(inflater, container, false)

        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment no longer holds the inflated views.
        binding = null
    }
}

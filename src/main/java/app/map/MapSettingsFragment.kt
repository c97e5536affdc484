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
import ui.theme.getBrandPetrol
import ui.theme.getBrandPetrolInverted
import ui.theme.getBrandPetrolWashed
import ui.theme.getTouchBrandPetrol

class MapSettingsFragment : Fragment() {
    private var binding: EmergencyBinding? = null
    private val viewModel: MapViewModel by activityViewModels()

    /**
     * Throws if called before onCreateView or after t0 clears the binding.
     */
    private fun getBinding() = binding!!

    companion object {
        /**
         * javaClass here is the companion object's class, so the name ends in "Companion".
         */
        val TAG: String = javaClass.canonicalName!!

        fun newInstance(): MapSettingsFragment = MapSettingsFragment()
    }

    /**
     * Runs checkForUpdates and logs the settings screen every time J0 is called.
     */
    override fun J0() {
        super.J0()
        viewModel.checkForUpdates()
        // analytics
        AnalyticsTracker.trackNavigation(Destination.CAMPUS_SETTINGS.screenName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is set in onCreateView, which runs before onViewCreated, so it is non-null
        // here.
        getBinding().composeView.setContent {
            EthTheme {
                BrandedTabContent(
                    getBrandPetrol(),
                    getBrandPetrolWashed(),
                    getTouchBrandPetrol(),
                    getBrandPetrolInverted(),
                ) {
                    // collectAsState makes the content recompose whenever either flow emits.
                    mapSettingsContent(
                        updateState = viewModel.updateState.collectAsState(),
                        downloadState = viewModel.downloadState.collectAsState(),
                        mapSettingsCallback = object : MapSettingsCallbacks {
                            // F().Z0() runs before the view-model call, both here and in onRetry.
                            override fun onStart() {
                                F().Z0()
                                viewModel.checkForUpdates()
                            }

                            override fun onRetry(isRetry: Boolean) {
                                F().Z0()
                                viewModel.downloadMap()
                            }

                            override fun onStop() {
                                viewModel.cancelPendingUpdate()
                            }

                            override fun onReset() {
                                viewModel.checkForUpdates()
                            }

                            override fun onSettingsChanged() {
                                viewModel.deleteMap()
                            }

                            override fun onDismiss() {
                                viewModel.clearRouteCache()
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
        // attachToRoot is false because the fragment manager adds the returned view itself.
        binding = EmergencyBinding.inflate(inflater, container, false)

        return getBinding().root
    }

    override fun t0() {
        super.t0()
        // Drops the reference so the fragment no longer holds the inflated views after t0.
        binding = null
    }
}

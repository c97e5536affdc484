/*
 * Shows the detail screen for one person inside a Compose view, which is hosted by a view-binding
 * layout and fed by PersonViewModel. onCreate copies the person id and name from the fragment
 * arguments into the view model. onCreateView inflates the binding, and onViewCreated then sets
 * the Compose content and starts a collector, tied to the view's lifecycle, on the persons flow.
 * Back presses pop the parent back stack, and a location click asks the host MainActivity to open
 * the campus tab with that location. The binding exists only between onCreateView and
 * onDestroyView.
 */
package people

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import analytics.AnalyticsTracker
import analytics.Destination
import ch.ethz.ethz.MainActivity
import databinding.EmergencyBinding
import resource.Resource
import ui.theme.BrandedTabContent
import tabs.Tab
import ui.theme.EthTheme
import ui.theme.brandGreen
import ui.theme.brandGreenInverted
import ui.theme.brandGreenWashed
import ui.theme.touchBrandGreen
import util.collectWithLifecycle

class PersonFragment : Fragment() {
    companion object {
        /**
         * javaClass here is evaluated inside the companion object, so the tag is the canonical
         * name of the companion's class, not of the fragment itself.
         */
        val TAG: String = javaClass.canonicalName!!

        private const val ARGUMENT_PERSON_ID = "ARGUMENT_PERSON_ID"
        private const val ARGUMENT_PERSON_NAME = "ARGUMENT_PERSON_NAME"

        fun getPersonIdKey(): String = ARGUMENT_PERSON_ID
        fun getPersonNameKey(): String = ARGUMENT_PERSON_NAME

        /**
         * Stores both values under the keys that onCreate reads back, and onCreate fails if either
         * is missing.
         */
        fun newInstance(personId: String, personName: String) = PersonFragment().apply {
            arguments = bundleOf(
                getPersonIdKey() to personId,
                getPersonNameKey() to personName
            )
        }
    }

    private var binding: EmergencyBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, and throws a NullPointerException outside
     * that window.
     */
    private val getBinding get() = binding!!

    private val viewModel by viewModels<PersonViewModel>()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = EmergencyBinding.inflate(inflater, container, false)

        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding.composeView.setContent {
            EthTheme {
                BrandedTabContent(regular = brandGreen, washed = brandGreenWashed, touch = touchBrandGreen, inverted = brandGreenInverted) {
                    // Resource.Loading is the initial value, so the first frame renders a loading
                    // state before the flow emits anything.
                    val personsState = viewModel.persons.collectAsState(Resource.Loading)
                    val personIdState = viewModel.personId.collectAsState()
                    val personNameState = viewModel.personName.collectAsState()
                    PersonContent(
                        personRequest = personsState,
                        personId = personIdState,
                        personName = personNameState,
                        onBackPressed = {
                            parentFragmentManager.popBackStack()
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

        // Each Success emission logs one page view, with the name built as "first last". Loading
        // and other states are ignored.
        collectWithLifecycle(viewLifecycleOwner, viewModel.persons) { personResource ->
            if (personResource is Resource.Success) {
                AnalyticsTracker.trackPageView(
                    Destination.PERSON_DETAIL.value,
                    Destination.PEOPLE.value,
                    null,
                    "${personResource.data.firstName} ${personResource.data.lastName}"
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate. requireNotNull throws IllegalArgumentException with
        // this message if the argument is absent, and the cast throws ClassCastException if the
        // value is not a String.
        viewModel.setPersonId(
            requireNotNull(arguments?.get(getPersonIdKey())) {
                "Argument '${getPersonIdKey()}' not found"
            } as String
        )
        viewModel.setPersonName(
            requireNotNull(arguments?.get(getPersonNameKey())) {
                "Argument '${getPersonNameKey()}' not found"
            } as String
        )

        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing the field stops the fragment from holding on to a destroyed view hierarchy
        // while it sits on the back stack.
        binding = null
    }
}

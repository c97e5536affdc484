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
import navigation.MainTab
import resource.Resource
import ui.theme.BrandedTabContent
import ui.theme.EthTheme
import theme.getBrandGreen
import theme.getBrandGreenInverted
import theme.getBrandGreenWashed
import theme.getTouchBrandGreen
import util.collectLifecycleFlow

class PersonFragment : Fragment() {
    companion object {
        private val TAG: String = javaClass.canonicalName!!

        private const val ARGUMENT_PERSON_ID = "ARGUMENT_PERSON_ID"
        private const val ARGUMENT_PERSON_NAME = "ARGUMENT_PERSON_NAME"

        fun getPersonIdKey(): String = ARGUMENT_PERSON_ID
        fun getPersonNameKey(): String = ARGUMENT_PERSON_NAME

        /**
         * Both values go into the arguments bundle, which onCreate reads back. A missing or
         * non-String value makes the fragment throw there.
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
     * Valid only from onCreateView until onDestroyView. Any other access throws a
     * NullPointerException.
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
                BrandedTabContent(primary = getBrandGreen(), washed = getBrandGreenWashed(), touch = getTouchBrandGreen(), inverted = getBrandGreenInverted()) {
                    // Resource.Loading is shown until persons emits its first value.
                    val personsState = viewModel.persons.collectAsState(Resource.Loading)
                    val personIdState = viewModel.personId.collectAsState()
                    val personNameState = viewModel.personName.collectAsState()
                    showPersonContent(
                        personsState = personsState,
                        personIdState = personIdState,
                        personNameState = personNameState,
                        backClick = {
                            parentFragmentManager.popBackStack()
                        },
                        showOnMap = { location ->
                            (requireActivity() as MainActivity).openTab(
                                MainTab.CAMPUS,
                                bundleOf("ARG_LOCATION" to location),
                            )
                        },
                    )
                }
            }
        }

        // Each Success emission logs one person-detail screen view, labelled with first and last
        // name joined by a space. Collection is tied to the view lifecycle, not the fragment.
        collectLifecycleFlow(viewLifecycleOwner, viewModel.persons) { personResource ->
            if (personResource is Resource.Success) {
                AnalyticsTracker.trackScreenView(
                    Destination.PERSON_DETAIL.screenName,
                    Destination.PEOPLE.screenName,
                    null,
                    "${personResource.data.firstName} ${personResource.data.lastName}"
                )
            }
        }
    }

    /**
     * The ViewModel gets the id and name before super.onCreate. A missing key fails with a message
     * naming that key.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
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

        // Drops the binding so that no views are held between onDestroyView and a later
        // onCreateView.
        binding = null
    }
}

/*
 * Shows one event's details in a Compose view hosted inside a view-binding layout, and handles the
 * screen's actions. onViewCreated reads the event id from the arguments, hands it to the view
 * model, then renders the view model's events flow with an EventDetailActions object. That object
 * pops the back stack, opens the campus tab for a location, or builds a calendar insert intent.
 * The same flow is also collected against the view lifecycle to send a page view for each
 * successful result. Create the fragment with newInstance so the id argument exists.
 */
package eventdetail

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.Destination
import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import ch.ethz.ethz.MainActivity
import ch.ethz.ethz.R
import ch.ethz.ethz.net.models.ETHEventDetail
import databinding.EmergencyBinding
import resource.Resource
import ui.theme.BrandedTabContent
import ui.theme.EthTheme
import tabs.Tab
import ui.theme.brandBronze
import ui.theme.brandBronzeInverted
import ui.theme.brandBronzeWashed
import ui.theme.touchBrandBronze
import util.collectWithLifecycle

class EventDetailFragment : Fragment() {

    private var _binding: EmergencyBinding? = null
    private val viewModel: EventDetailViewModel by viewModels()
    /**
     * Only valid between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding: EmergencyBinding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws when no arguments were set; a missing id key reads as 0.
        val eventId = requireArguments().getInt(ARG_EVENT_ID)
        viewModel.loadEvent(eventId)

        binding.composeView.setContent {
            EthTheme {
                BrandedTabContent(
                    brandBronze,
                    brandBronzeWashed,
                    touchBrandBronze,
                    brandBronzeInverted,
                ) {
                    // collectAsState turns the flow into Compose state, so the content recomposes
                    // on every new Resource.
                    EventDetailContent(
                        viewModel.events.collectAsState(),
                        object : EventDetailActions {
                            override fun navigateBack() {
                                // Returns to whatever entry precedes this fragment on the parent
                                // manager's back stack.
                                parentFragmentManager.popBackStack()
                            }

                            override fun showLocation(location: String) {
                                (requireActivity() as MainActivity).openTab(
                                    Tab.CAMPUS,
                                    bundleOf("ARG_LOCATION" to location)
                                )
                            }

                            override fun addToCalendar(ev: ETHEventDetail) {
                                val calIntent = Intent(Intent.ACTION_INSERT)
                                    .setData(CalendarContract.Events.CONTENT_URI)
                                    .putExtra(CalendarContract.Events.TITLE, ev.title)

                                // The location field is filled only when location is set: area
                                // "HG" with location "F1" gives "HG, F1", while an area without a
                                // location is left out here but still appears in the description.
                                if (ev.location != null) {
                                    val sb = StringBuilder()
                                    if (ev.area != null) {
                                        sb.append(ev.area)
                                        sb.append(", ")
                                    }
                                    sb.append(ev.location)
                                    calIntent.putExtra(CalendarContract.Events.EVENT_LOCATION, sb.toString())
                                }

                                val start = ev.calendarStart
                                val end = ev.calendarEnd
                                // Null or zero timestamps count as unknown, so the calendar app
                                // receives no begin or end time.
                                if (start != null && start != 0L && end != null && end != 0L) {
                                    calIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, start)
                                    calIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end + 1)
                                    // DAY_IN_MILLIS is 86,400,000. For example, start 0 and end
                                    // 90,000,000 span more than a day, so the event is marked
                                    // all-day, while a span of exactly one day is not.
                                    if (end - start > DateUtils.DAY_IN_MILLIS) {
                                        calIntent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true)
                                    }
                                }

                                var description = buildEventText(ev)

                                // Events spanning more than a day also list their date and time in the description
                                if (start != null && end != null && end - start > DateUtils.DAY_IN_MILLIS) {
                                    description = "$description ${getString(R.string.date_space)}: ${ev.date}\r\n${getString(R.string.time_space)}: ${ev.time}"
                                }

                                // Leaves the description extra out when nothing was built.
                                if (!TextUtils.isEmpty(description)) {
                                    calIntent.putExtra(CalendarContract.Events.DESCRIPTION, description)
                                }

                                startActivity(calIntent)
                                AnalyticsTracker.sendEvent(AnalyticsEvent.ADD_TO_CALENDER)
                            }
                        }
                    )
                }
            }
        }

        // This collection is separate from the Compose one, so analytics fires even though the UI
        // also observes the same flow.
        collectWithLifecycle(viewLifecycleOwner, viewModel.events) { res ->
            if (res is Resource.Success<*>) {
                AnalyticsTracker.trackPageView(
                    Destination.EVENTS_DETAIL.value,
                    Destination.HOME.value,
                    Destination.EVENTS.value,
                    (res as Resource.Success<ETHEventDetail>).data.title
                )
            }
        }
    }

    // Builds the labelled event details, separated by blank lines
    private fun buildEventText(ed: ETHEventDetail): String {
        val sb = StringBuilder()
        var sep = ""

        if (ed.speaker != null) {
            sb.append(getString(R.string.speaker))
            sb.append(": ").append(ed.speaker)
            sep = " \r\n\r\n"
        }

        if (ed.eventLanguage != null) {
            sb.append(sep).append(getString(R.string.eventLanguageTitle)).append(": ").append(ed.eventLanguage)
            sep = " \r\n\r\n"
        }

        // Prints "area", "location" or "area, location", depending on which of the two are
        // present.
        if (ed.location != null || ed.area != null) {
            sb.append(sep).append(getString(R.string.location)).append(": ")
            if (ed.area != null) sb.append(ed.area)
            if (ed.location != null && ed.area != null) sb.append(", ")
            if (ed.location != null) sb.append(ed.location)
            sep = " \r\n\r\n"
        }

        if (ed.kandidat != null) {
            sb.append(sep).append(getString(R.string.candidate)).append(": ").append(ed.kandidat)
            sep = " \r\n\r\n"
        }

        if (ed.vorsitzender != null) {
            sb.append(sep).append(getString(R.string.session_chair)).append(": ").append(ed.vorsitzender)
            sep = " \r\n\r\n"
        }

        if (ed.leiterDissertation != null) {
            sb.append(sep).append(getString(R.string.eventSupervisorTitle)).append(": ").append(ed.leiterDissertation)
            sep = " \r\n\r\n"
        }

        if (ed.korreferent != null) {
            sb.append(sep).append(getString(R.string.eventKoreferentTitle)).append(": ").append(ed.korreferent)
            sep = " \r\n\r\n"
        }

        if (ed.organizer != null) {
            sb.append(sep).append(getString(R.string.organizedby)).append(": ").append(ed.organizer)
            sep = " \r\n\r\n"
        }

        if (ed.moreInformation2 != null) {
            sb.append(sep).append(getString(R.string.more_info)).append(": ").append(ed.moreInformation2)
            sep = " \r\n\r\n"
        }

        // Contact is always the last field, so the separator is not updated after it.
        if (ed.contact != null) {
            sb.append(sep).append(getString(R.string.contact_person)).append(": ").append(ed.contact)
        }

        return sb.toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        _binding = EmergencyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the destroyed view from being retained while the
        // fragment sits on the back stack.
        _binding = null
    }

    companion object {
        const val ARG_EVENT_ID = "ARG_EVENT_ID"
        const val ARG_IS_SEARCHED = "ARG_IS_SEARCHED"
        val TAG: String = javaClass.canonicalName!!

        /**
         * The arguments bundle is restored by the fragment framework after recreation, which is
         * why the id is passed here and not through a constructor.
         */
        fun newInstance(eventId: Int, isSearched: Boolean): EventDetailFragment {
            val fragment = EventDetailFragment()
            fragment.arguments = bundleOf(
                ARG_EVENT_ID to eventId,
                ARG_IS_SEARCHED to isSearched
            )
            return fragment
        }
    }
}

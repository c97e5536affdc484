/*
 * Draws the events filter sheet from three states and reports every change to an
 * EventsFilterListener, keeping no copy of its own. Dates are picked through the platform date
 * picker. Locations are changed with select all, select none or a checkbox list. The date and
 * location controls are the content that ViewStateScaffold receives for the locations resource,
 * alongside its loading and error content. Only the header sits outside it.
 */
package app.ui.filter

import android.app.DatePickerDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.model.FilterItem
import filters.LocationState
import home.EventsFilterListener
import java.util.Calendar
import resource.Resource
import ui.components.CheckboxList
import ui.components.DateInputField
import ui.components.FilterHeader
import ui.components.FilterTitle
import ui.components.ViewStateScaffold
import ui.theme.surfaceSecondaryDarkOnly

/**
 * Filter side sheet of the events and exhibitions lists: from and to dates, and the locations. A
 * date of 0L means none is set.
 */
@Composable
fun FilterEventsContent(
    locations: State<Resource<List<LocationState>>>,
    fromDate: State<Long>,
    toDate: State<Long>,
    listener: EventsFilterListener,
    dismiss: () -> Unit,
) {
    // The whole sheet scrolls as one column, and only its start side has rounded corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(surfaceSecondaryDarkOnly, RoundedCornerShape(topStart = 16.dp, bottomStart = 16.dp))
            .verticalScroll(rememberScrollState()),
    ) {
        FilterHeader(stringResource(R.string.filter_events_header), Modifier.padding(horizontal = 32.dp), dismiss)
        ViewStateScaffold(
            locations,
            FilterEventsContentLambdas.loadingContent,
            FilterEventsContentLambdas.errorContent,
        ) { list ->
            Column(modifier = Modifier.padding(start = 32.dp, end = 32.dp, bottom = 32.dp)) {
                FilterTitle(stringResource(R.string.filter_dates_title))
                // Both date fields share one helper; only the state, label and listener method
                // differ.
                FilterDateField(fromDate, R.string.filter_date_from, listener::onStartDateChanged)
                FilterDateField(toDate, R.string.filter_date_to, listener::onEndDateChanged)
                FilterTitle(stringResource(R.string.filter_locations_title))
                Row {
                    // Only unselected locations are toggled, one listener call each, so every call
                    // changes a location; with all already selected, nothing is sent.
                    TextButton(
                        onClick = { list.filter { !it.selected }.forEach { listener.onLocationToggled(it.location.id, true) } },
                        content = FilterEventsContentLambdas.selectAllText,
                    )
                    // Likewise clears only the selected locations, one call per location rather
                    // than one batch.
                    TextButton(
                        onClick = { list.filter { it.selected }.forEach { listener.onLocationToggled(it.location.id, false) } },
                        content = FilterEventsContentLambdas.selectNoneText,
                    )
                }
                // Location ids are strings, so the checkboxes carry the list position as their id.
                CheckboxList(
                    data = list.mapIndexed { index, it -> FilterItem(index, it.location.name ?: it.location.id, it.selected) },
                    onItemChecked = { index, checked -> listener.onLocationToggled(list[index].location.id, checked) },
                    itemSpacing = 24.dp,
                )
            }
        }
    }
}

/** A date field that opens a date picker; the chosen day is reported as local midnight in ms. */
@Composable
private fun FilterDateField(date: State<Long>, labelRes: Int, onDateChanged: (Long?) -> Unit) {
    // Read during composition because the dialog created on click needs an Android context.
    val context = LocalContext.current
    // The picker opens on the stored date, or on today when it is 0L. DatePickerDialog's 0-based
    // month goes straight into Calendar.set. The cleared Calendar zeroes hours, minutes, seconds
    // and ms, so picking 3 March reports local midnight of 3 March. Cancel reports null, not 0L.
    DateInputField(
        date = date,
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        labelRes = labelRes,
        onClick = {
            val shown = Calendar.getInstance().apply { if (date.value != 0L) timeInMillis = date.value }
            DatePickerDialog(context, { _, year, month, day ->
                onDateChanged(Calendar.getInstance().apply { clear(); set(year, month, day) }.timeInMillis)
            }, shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH)).show()
        },
        onCancelClicked = { onDateChanged(null) },
    )
}

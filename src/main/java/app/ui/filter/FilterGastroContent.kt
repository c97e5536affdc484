/*
 * Builds the meal-options filter panel: a pinned header and divider, then a scrolling column with
 * a meal-type checkbox list, a four-choice price radio group and a switch. All displayed values
 * arrive as State objects read during composition, and every user action is only reported through
 * the callbacks, so whatever owns the state must apply the change for the UI to update. The price
 * selection flows from PriceCategoryCheckboxGroup into one RadioButtonOption per category, each
 * comparing its own category against the same shared state.
 */
package app.ui.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import gastro.PriceCategory
import app.model.FilterItem
import ui.components.CheckboxList
import ui.components.EthSwitch
import ui.components.FilterHeader
import ui.components.FilterTitle
import ui.theme.LocalTabBrandColor
import ui.theme.borderPrimary
import ui.theme.surfaceSecondaryDarkOnly
import ui.theme.tabDefaultText
import ui.theme.textSecondary

/**
 * FilterGastroContent provides the filter UI for Gastro-related items.
 *
 * A header with a non-scrolling divider is followed by a scrollable column with
 * the meal types, the price categories and the allergies switch.
 *
 * @param mealTypes List of meal types to be displayed as checkboxes.
 * @param showAllergies State of the allergies switch.
 * @param selectedPriceCategory State holding the selected price category.
 * @param onShowAllergiesToggle Callback to toggle the allergies switch.
 * @param onItemChecked Callback to handle checkbox interactions.
 * @param dismiss Callback passed to the header to close the filter.
 * @param onChangePriceCategory Callback to handle changing the price category.
 */
@Composable
fun FilterGastroContent(
	mealTypes: State<List<FilterItem>>,
	showAllergies: State<Boolean>,
	selectedPriceCategory: State<PriceCategory>,
	onShowAllergiesToggle: (Boolean) -> Unit,
	onItemChecked: (index: Int, isChecked: Boolean) -> Unit,
	dismiss: () -> Unit,
	onChangePriceCategory: (category: PriceCategory) -> Unit,
) {
	// Fills the whole panel; the 16.dp rounding is applied only to the two start-side corners.
	Column(
		modifier = Modifier
			.fillMaxSize()
			.background(
				surfaceSecondaryDarkOnly,
				RoundedCornerShape(topStart = 16.dp, bottomStart = 16.dp)
			)
	) {
		// Sits outside the scrolling column so it stays fixed while the options scroll; its 32.dp
		// horizontal padding matches the inner column.
		FilterHeader(
			title = stringResource(R.string.filter_moremeal_meal_options),
			onDismiss = dismiss,
			modifier = Modifier.padding(horizontal = 32.dp)
		)

		// Non-scrolling divider
		Divider(thickness = 1.dp, color = borderPrimary)

		// Padding comes before verticalScroll, so the 32.dp margins stay fixed and only the
		// content inside them scrolls.
		Column(
			modifier = Modifier
				.fillMaxSize()
				.padding(horizontal = 32.dp)
				.verticalScroll(rememberScrollState()),
			horizontalAlignment = Alignment.Start
		) {
			FilterTitle(stringResource(R.string.menu))
			// Reading mealTypes.value here makes this section recompose when the list changes;
			// onItemChecked is forwarded unchanged, receiving the item index and its new checked
			// value.
			CheckboxList(
				data = mealTypes.value,
				onItemChecked = onItemChecked,
				modifier = Modifier.height(30.dp),
				itemSpacing = 8.dp
			)

			FilterTitle(stringResource(R.string.filter_moremeal_prices))
			// 8.dp is placed between consecutive price rows, giving three gaps for the four
			// options.
			PriceCategoryCheckboxGroup(
				selectedPriceCategory,
				8.dp,
				onChangePriceCategory
			)

			FilterTitle(stringResource(R.string.settings_ethics))
			// The 16.dp bottom padding plus the 32.dp spacer below leave 48.dp under the switch;
			// the offset nudges it 3.dp toward the start edge.
			EthSwitch(
				text = stringResource(R.string.filter_moremeal_show_all),
				checked = showAllergies.value,
				onSwitchChange = onShowAllergiesToggle,
				modifier = Modifier
					.padding(bottom = 16.dp) // Raise last ethic by 16.dp
					.offset(x = (-3).dp)
			)
			// 32.dp space below last ethic item
			Spacer(modifier = Modifier.height(32.dp))
		}
	}
}

/**
 * Stacks rows in the fixed order ALL, STUDENT, EMPLOYEE, EXTERNAL, with a spacing-high spacer
 * between each pair; at the default 0.dp the rows touch. The group keeps no selection of its own
 * and only forwards the chosen category.
 */
@Composable
fun PriceCategoryCheckboxGroup(
	selectedPriceCategory: State<PriceCategory>,
	spacing: Dp = 0.dp,
	onChangePriceCategory: (category: PriceCategory) -> Unit,
) {
	// The 4.dp end padding keeps the radio buttons off the column's trailing edge.
	Column(
		modifier = Modifier
			.padding(end = 4.dp)
	) {
		RadioButtonOption(
			text = stringResource(R.string.filter_moremeal_showall),
			category = PriceCategory.ALL,
			selectedPriceCategory = selectedPriceCategory,
			onChangePriceCategory = onChangePriceCategory
		)
		Spacer(modifier = Modifier.height(spacing))

		RadioButtonOption(
			text = stringResource(R.string.pricing_students),
			category = PriceCategory.STUDENT,
			selectedPriceCategory = selectedPriceCategory,
			onChangePriceCategory = onChangePriceCategory
		)
		Spacer(modifier = Modifier.height(spacing))

		RadioButtonOption(
			text = stringResource(R.string.pricing_employees),
			category = PriceCategory.EMPLOYEE,
			selectedPriceCategory = selectedPriceCategory,
			onChangePriceCategory = onChangePriceCategory
		)
		Spacer(modifier = Modifier.height(spacing))

		RadioButtonOption(
			text = stringResource(R.string.pricing_external),
			category = PriceCategory.EXTERNAL,
			selectedPriceCategory = selectedPriceCategory,
			onChangePriceCategory = onChangePriceCategory
		)
	}
}

@Composable
fun RadioButtonOption(
	text: String,
	category: PriceCategory,
	selectedPriceCategory: State<PriceCategory>,
	onChangePriceCategory: (category: PriceCategory) -> Unit,
) {
	Row(
		modifier = Modifier.fillMaxWidth(),
		verticalAlignment = Alignment.CenterVertically,
	) {
		Text(
			text = text,
			style = tabDefaultText
		)

		// The weighted spacer takes all remaining width, pushing the radio button to the row's
		// end; this relies on the row filling the width.
		Spacer(modifier = Modifier.weight(1f))

		// The selection is derived by equality with the shared state, so at most one row shows as
		// selected, and none does if the state holds a category not listed in the group.
		val isSelected = category == selectedPriceCategory.value
		// Only the 30.dp radio itself is clickable, not the label; clicking reports this row's
		// category even when it is already selected.
		RadioButton(
			selected = isSelected,
			onClick = { onChangePriceCategory(category) },
			modifier = Modifier.size(30.dp),
			colors = RadioButtonDefaults.colors(
				selectedColor = LocalTabBrandColor.current.regular,
				unselectedColor = textSecondary
			)
		)
	}
}

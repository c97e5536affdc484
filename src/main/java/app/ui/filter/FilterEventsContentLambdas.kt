package app.ui.filter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import resource.Resource
import ui.components.FilterErrorContent
import ui.components.FilterLoadingContent
import ui.theme.LocalTabBrandColor
import ui.theme.textRegular

/**
 * This object contains lambda references used in FilterEventsContent.kt
 */
object FilterEventsContentLambdas {

	/**
	 * Renders [FilterLoadingContent] inside [FilterEventsContent].
	 */
	val loadingContent: @Composable () -> Unit = { FilterLoadingContent() }

	/**
	 * Renders [FilterErrorContent] with the details of the error inside [FilterEventsContent].
	 */
	val errorContent: @Composable (Resource.Error) -> Unit = {
		FilterErrorContent(it.exception, it.retry)
	}

	/**
	 * Text of the "Select All" button in the brand color.
	 */
	val selectAllText: @Composable RowScope.() -> Unit = {
		Text(
			text = stringResource(id = R.string.filter_select_all),
			color = LocalTabBrandColor.current.regular,
			style = textRegular
		)
	}

	/**
	 * Text of the "Select None" button in the brand color.
	 */
	val selectNoneText: @Composable RowScope.() -> Unit = {
		Text(
			text = stringResource(id = R.string.select_none),
			color = LocalTabBrandColor.current.regular,
			style = textRegular
		)
	}
}

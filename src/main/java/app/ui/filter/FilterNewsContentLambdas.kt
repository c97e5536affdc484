package app.ui.filter

import androidx.compose.runtime.Composable
import resource.Resource
import ui.components.FilterErrorContent
import ui.components.FilterLoadingContent

/**
 * This object contains lambda references used in [FilterNewsContent].
 */
object FilterNewsContentLambdas {

	/**
	 * Renders [FilterLoadingContent] inside [FilterNewsContent].
	 */
	val loadingContent: @Composable () -> Unit = { FilterLoadingContent() }

	/**
	 * Renders [FilterErrorContent] with the details of the error inside [FilterNewsContent].
	 */
	val errorContent: @Composable (Resource.Error) -> Unit = {
		FilterErrorContent(it.exception, it.retry)
	}
}

package ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import resource.Resource
import java.net.ConnectException
import ui.theme.LocalTabBrandColor
import ui.theme.Typography
import ui.theme.getSurfacePrimary
import ui.theme.getTextSecondary

/**
 * A generic content for a screen that depends on Resource<out T> state
 *
 * @param viewState the State<Resource<out T>> to render
 * @param errorContent a slot for customizing the content of Resource.Error (if null then generalErrorContent is used;
 * a ConnectException always shows NoInternetErrorContent)
 * @param loadingContent a slot for customizing the content of Resource.Loading (if null then loadingContent is used)
 * @param successContent the content of Resource.Success,
 */
@Composable
fun <T> ViewStateScaffold(
    viewState: State<Resource<out T>>,
    loadingContent: (@Composable () -> Unit)? = null,
    errorContent: (@Composable (errorState: Resource.Error) -> Unit)? = null,
    successContent: @Composable (data: T) -> Unit,
) {
    when (val value = viewState.value) {
        is Resource.Success -> successContent(value.data)
        is Resource.Error -> {
            // ConnectException is checked first, so it shows NoInternetErrorContent even when a
            // custom errorContent is supplied.
            if (value.exception is ConnectException) {
                NoInternetErrorContent(
                    value.exception,
                    value.retry
                )
            } else {
                // invoke returns Unit, which is non-null, so the GeneralErrorContent fallback runs
                // only when errorContent is null.
                errorContent?.invoke(value) ?: GeneralErrorContent(
                    value.exception,
                    value.retry
                )
            }
        }
        is Resource.Loading -> {
            // Same pattern: LoadingContent is used only when no loadingContent slot is passed.
            loadingContent?.invoke() ?: LoadingContent()
        }
    }
}

/**
 * The default content of a screen while it's data is loading
 */
@Composable
fun LoadingContent() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(getSurfacePrimary()),
        contentAlignment = Alignment.Center
    ) {
        // Spinner color comes from LocalTabBrandColor, so it follows whatever brand color the
        // enclosing composition provides.
        CircularProgressIndicator(
            modifier = Modifier.padding(32.dp),
            color = LocalTabBrandColor.current
        )
    }
}

/**
 * General error content that has a retry button
 *
 * @param exception the exception that has occurred
 * @param retry a callback to retry loading the data
 */
@Composable
fun GeneralErrorContent(
    exception: Exception?,
    retry: () -> Unit,
) {
    // Same ErrorContent layout as NoInternetErrorContent; only the strings and the icon differ,
    // and the icon has no content description.
    ErrorContent(
        exception = exception,
        retry = retry,
        title = stringResource(id = R.string.error_oops),
        message = stringResource(id = R.string.general_error_message),
        icon = {
            Image(
                painter = painterResource(id = R.drawable.ic_general_error),
                contentDescription = null
            )
        }
    )
}

/**
 * Error content when no internet connection is available
 * @param exception the exception that has occurred
 * @param retry a callback to retry loading the data
 */
@Composable
fun NoInternetErrorContent(
    exception: Exception?,
    retry: () -> Unit,
) {
    ErrorContent(
        exception = exception,
        retry = retry,
        title = stringResource(id = R.string.error_no_internet),
        message = stringResource(id = R.string.no_connection_error_message),
        icon = {
            Image(
                painter = painterResource(id = R.drawable.ic_no_internet),
                contentDescription = null
            )
        }
    )
}

/**
 * Shared error layout: icon, title, message, a retry button and the exception's message if there is one
 */
@Composable
fun ErrorContent(
    exception: Exception?,
    retry: () -> Unit,
    title: String,
    message: String,
    icon: @Composable () -> Unit
) {
    // Scroll comes before the 56dp padding, so the padding scrolls with the content and a long
    // message stays reachable on short screens.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(56.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        icon()
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = title,
            style = Typography.getTitle()
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = message,
            color = getTextSecondary(),
            textAlign = TextAlign.Center,
            style = Typography.getTextRegular()
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The retry callback is passed straight to the button; this layout never calls it itself.
        AppButtons.filledButton(
            text = stringResource(id = R.string.error_try_again),
            icon = R.drawable.ic_refresh,
            onClick = retry
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The exception text appears only when both the exception and its message are non-null;
        // otherwise nothing follows the last spacer.
        exception?.message?.let {
            Text(text = it, style = Typography.getSmallTextRegular())
        }
    }
}

/**
 * A full-width box fixed at 100dp high, unlike the other states that fill the whole screen, so it
 * takes a bounded slot.
 */
@Composable
fun NoRouteFoundErrorContent() {
    Box(modifier = Modifier.fillMaxWidth().height(100.dp), contentAlignment = Alignment.Center) {
        Text(
            text = stringResource(id = R.string.no_route_found),
            style = Typography.getTextRegular()
        )
    }
}

package ui.components

import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** What a [WebView] shows: an HTML document. */
class WebViewState(val html: String)

@Composable
fun rememberWebViewStateWithHTMLData(data: String): WebViewState = remember(data) { WebViewState(data) }

/**
 * An Android WebView showing [state]'s document with [client]; [onCreated] runs once on the new
 * view, before the document loads.
 */
@Composable
fun WebView(
    state: WebViewState,
    modifier: Modifier = Modifier,
    onCreated: (android.webkit.WebView) -> Unit = {},
    client: WebViewClient = WebViewClient(),
) {
    AndroidView(
        factory = { context -> android.webkit.WebView(context).apply { onCreated(this); webViewClient = client } },
        modifier = modifier,
        update = { view ->
            // Loads only a new document, not again on every recomposition.
            if (view.tag !== state) {
                view.tag = state
                view.loadDataWithBaseURL(null, state.html, "text/html", "utf-8", null)
            }
        },
    )
}

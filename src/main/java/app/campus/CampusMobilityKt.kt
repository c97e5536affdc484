/*
 * Shows a mobility web page in a vertically scrollable, horizontally centered column. The address
 * comes from a system property, with a built-in default. A remembered web view client sends links
 * the page opens to the platform URI handler through openWebLink and openWebLinkNavigation.
 * JavaScript is switched on for the web view from onCreated.
 */
package app.campus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.dp
import ui.components.WebView
import ui.components.rememberWebViewState
import webview.StudentAppWebViewClient

// The system property mobility.url replaces the address.
private val MobilityPageUrl = System.getProperty("mobility.url", "https://mobility.campus.example/ws/mobilitaet/web")

@Composable
fun CampusMobilityContent() {
    val scrollState = rememberScrollState()
    val uriHandler = LocalUriHandler.current
    // MobilityPageUrl is read once, when this file's top-level values are initialized, so changing
    // the property afterwards does not change the loaded address.
    val mobileWebPageState = rememberWebViewState(url = MobilityPageUrl)
    // Without keys, remember keeps one client for this composable's lifetime, so its link
    // callbacks use the uriHandler read on first composition.
    val webViewClient = remember {
        StudentAppWebViewClient(
            onOpenWebLink = { url -> openWebLink(uriHandler, url) },
            onOpenWebLinkNavigation = { url -> openWebLinkNavigation(uriHandler, url) }
        )
    }
    Column(
        modifier = Modifier.verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        WebView(
            state = mobileWebPageState,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 32.dp),
            onCreated = { webView -> enableJavaScript(webView) },
            client = webViewClient
        )
    }
}

/**
 * Passes the URL to the handler unchanged, with no filtering or rewriting.
 */
fun openWebLink(uriHandler: UriHandler, url: String) {
    uriHandler.openUri(url)
}

/**
 * Has the same body as openWebLink, so both client callbacks have the same effect.
 */
fun openWebLinkNavigation(uriHandler: UriHandler, url: String) {
    uriHandler.openUri(url)
}

fun enableJavaScript(webView: android.webkit.WebView) {
    webView.settings.javaScriptEnabled = true
}

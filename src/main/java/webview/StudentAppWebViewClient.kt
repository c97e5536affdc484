package webview

import analytics.AnalyticsTracker
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import ch.ethz.ethz.net.models.ETHNewsDetail

/**
 * Keeps links out of the web view: a tapped web link goes to [onOpenWebLink], any other (mailto:,
 * tel:, ...) to [onOpenWebLinkNavigation]. Each is reported as a link click, with [newsDetail]
 * where the page is a news article.
 */
class StudentAppWebViewClient(
    private val onOpenWebLink: (String) -> Unit,
    private val onOpenWebLinkNavigation: (String) -> Unit,
    private val newsDetail: ETHNewsDetail? = null,
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        AnalyticsTracker.trackLinkClick(url, newsDetail)
        if (url.startsWith("http")) onOpenWebLink(url) else onOpenWebLinkNavigation(url)
        return true
    }
}

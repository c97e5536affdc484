/*
 * Renders a news article's detail screen in Jetpack Compose. A state wrapper passes the loaded
 * model into a scaffold with back and share actions. Its scrollable body shows, in order, a
 * teaser, the HTML article in a WebView, a prompt to write a comment, and the comment thread.
 * Every user action is forwarded to NewsDetailListener: back, share, adding a comment, and
 * replying to a comment by its id. The body also reports to AnalyticsTracker how far the reader
 * has scrolled.
 */
package app.newsdetail

import analytics.AnalyticsTracker
import analytics.ScrollView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.ui.formatDateDotted
import ch.ethz.ethz.R
import ch.ethz.ethz.net.models.ETHNewsDetail
import comment.CommentItem
import news.NewsDetailModel
import resource.Resource
import ui.components.EthFilledButton
import ui.components.ToolbarActionButton
import ui.components.TopBar
import ui.components.ViewStateScaffold
import ui.components.WebView
import ui.components.rememberWebViewStateWithHTMLData
import ui.theme.LocalTabBrandColor
import ui.theme.labelTextMedium
import ui.theme.labelTextRegular
import ui.theme.largeTitle
import ui.theme.smallTextMedium
import ui.theme.smallTextRegular
import ui.theme.smallTitle
import ui.theme.surfacePrimary
import ui.theme.surfaceSecondary
import ui.theme.textPrimary
import ui.theme.textRegular
import webview.StudentAppWebViewClient

/**
 * Entry point for the screen. ViewStateScaffold receives the observed Resource and calls the
 * trailing lambda with an unwrapped NewsDetailModel, so everything below this point works with a
 * plain model rather than a Resource.
 */
@Composable
fun NewsDetailContent(
    collectAsState: State<Resource<NewsDetailModel>>,
    newsDetailCallbacks: NewsDetailListener
) {
    ViewStateScaffold(collectAsState) { newsDetail ->
        NewsDetail(
            newsDetail = newsDetail,
            newsDetailCallbacks = newsDetailCallbacks
        )
    }
}

/**
 * Wraps the body in a Material Scaffold. The top bar has an empty title, a back action wired to
 * onBack and a share button that passes the article's detail to onShare.
 */
@Composable
fun NewsDetail(
    newsDetail: NewsDetailModel,
    newsDetailCallbacks: NewsDetailListener
) {
    // Runs on every composition of NewsDetail, not only on first display, because it sits directly
    // in the composable body.
    AnalyticsTracker.registerScrollView(ScrollView.NEWS_DETAIL)
    // contentWindowInsets is set to the navigation bars, so innerPaddings reserves space only for
    // the navigation bar. The Box applies those paddings so the scrolling body never sits under
    // the bar.
    Scaffold(
        topBar = {
            TopBar(
                title = "",
                onBackPressed = newsDetailCallbacks::onBack,
                actions = {
                    ToolbarActionButton(
                        modifier = Modifier.padding(20.dp),
                        iconRes = R.drawable.ic_share,
                        labelRes = R.string.content_news_share_action_label,
                        onClick = { newsDetailCallbacks.onShare(newsDetail.detail) },
                    )
                }
            )
        },
        contentWindowInsets = WindowInsets.navigationBars,
        content = { innerPaddings ->
            Box(
                modifier = Modifier.padding(innerPaddings)
            ) {
                NewsDetailBody(newsDetail, newsDetailCallbacks)
            }
        }
    )
}

/**
 * Builds the scrollable column and feeds the scroll position to analytics. The scroll state is
 * shared by the verticalScroll modifier and the scroll-depth calculation, so both read the same
 * position.
 */
@Composable
fun NewsDetailBody(
    newsDetail: NewsDetailModel,
    newsDetailCallbacks: NewsDetailListener
) {
    // rememberScrollState keeps the position across recompositions; value runs from 0 up to
    // maxValue in pixels.
    val scrollState = rememberScrollState()
    // Scrolled fraction of the body, reported to analytics
    val scrollDepth =
        remember { derivedStateOf { AnalyticsTracker.roundToQuarter(scrollState.value / scrollState.maxValue.toFloat()) } }
    // Reading scrollDepth.value here subscribes this composable to the derived state. Because
    // derivedStateOf only notifies readers when its result changes, the body recomposes and this
    // call repeats only when the rounded depth changes, not on every scrolled pixel. When the
    // content does not scroll, maxValue is 0, so the float division gives NaN rather than
    // throwing.
    AnalyticsTracker.trackScrollDepth(
        ScrollView.NEWS_DETAIL,
        scrollDepth.value.toFloat(),
        newsDetail.detail
    )

    Column(
        modifier = Modifier
            .background(color = surfacePrimary)
            .verticalScroll(scrollState)
    ) {
        // The teaser always renders; each of its fields is skipped individually when null.
        NewsTeaser(
            newsDetail.detail
        )
        // The WebView is added only when the article has HTML content; a null content shows no web
        // section.
        newsDetail.detail.content?.let {
            NewsWebView(it, newsDetail.detail)
        }
        // The write-comment prompt always appears, even when there are no comments yet.
        ReplyPrompt {
            newsDetailCallbacks.onAddComment()
        }
        // The comment list is shown only for a positive count. A null or zero commentCount hides
        // it, even if newsDetail.comments is not empty.
        newsDetail.detail.commentCount?.let {
            if (it > 0) {
                CommentList(
                    newsDetail = newsDetail,
                    onReplyToCommentClicked = newsDetailCallbacks::onCommentClick
                )
            }
        }
        // Empty space at the end so the last comment is not flush with the bottom edge.
        Spacer(modifier = Modifier
            .size(64.dp))
    }
}

/**
 * Shows the tags line, title, lead and a metadata row with date, authors and comment count. Each
 * text is emitted only when its field is non-null.
 */
@Composable
fun NewsTeaser(
    news: ETHNewsDetail,
    modifier: Modifier = Modifier
        .padding(
            horizontal = 32.dp
        )
) {
    Column(
        modifier = modifier
    ) {
        // Tags arrive as one string separated by a comma and a space, and only the last two are
        // kept. For example, "Research, Campus, Physics" becomes ["Campus", "Physics"].
        val tags = news.tags?.let { tag ->
            tag.split(", ").takeLast(2)
        }

        // Joins the kept tags with a middle dot and uppercases them, so the example above renders
        // as "CAMPUS ⋅ PHYSICS". An empty tags string still produces a Text with empty content and
        // its top padding.
        tags?.joinToString(
            separator = " ⋅ "
        )?.uppercase().let { newsTag ->
            newsTag?.let {
                Text(
                    text = it,
                    style = labelTextRegular,
                    modifier = Modifier
                        .padding(top = 24.dp))
            }
        }
        news.title?.let { newsTitle ->
            Text(
                modifier = Modifier
                    .padding(top = 24.dp),
                text = newsTitle,
                style = largeTitle,
            )
        }
        news.lead?.let { newsHeadLine ->
            Text(
                text = newsHeadLine,
                style = smallTitle,
                modifier = Modifier
                    .padding(top = 12.dp)
            )
        }
        // The spacers between the items stay in the row even when the date or authors are null.
        // The final weighted spacer takes up the leftover width, which keeps the items packed at
        // the start.
        Row(
            modifier = Modifier
                .padding(top = 12.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            news.published?.let {
                Text(
                    text = it.formatDateDotted(),
                    style = smallTextRegular
                )
            }
            Spacer(
                modifier = Modifier
                    .width(5.dp)
            )
            news.authors?.let {
                Text(
                    text = it,
                    style = smallTextRegular
                )
            }
            Spacer(
                modifier = Modifier
                    .width(8.dp)
            )
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_comment_small),
                contentDescription = null,
                tint = textPrimary,
                modifier = Modifier
                    .padding(bottom = 2.dp)
            )
            Spacer(
                modifier = Modifier
                    .width(2.dp)
            )
            // The count is printed as given, or left empty when null, independent of the comment list below.
            Text(
                text = news.commentCount?.toString().orEmpty(),
                style = smallTextRegular
            )
            Spacer(
                modifier = Modifier
                    .weight(1F)
            )
        }
    }
}

@Composable
fun NewsWebView(text: String, detail: ETHNewsDetail) {
    // Both link callbacks open the tapped URL through the platform URI handler.
    val uriHandler = LocalUriHandler.current

    // The state holds the HTML string that the WebView loads as data.
    val state = rememberWebViewStateWithHTMLData(text)
    // JavaScript is enabled on each WebView as it is created, before the page is shown.
    WebView(
        state = state,
        onCreated = { it.settings.javaScriptEnabled = true },
        client = remember {
            // remember has no keys, so this client is built once and keeps the uriHandler and
            // detail captured at the first composition.
            StudentAppWebViewClient(
                onOpenWebLink = { uriHandler.openUri(it) },
                onOpenWebLinkNavigation = { uriHandler.openUri(it) },
                newsDetail = detail,
            )
        }
    )

}
/**
 * Renders one comment: name and date on a baseline-aligned row, then the message. A reply link is
 * added only when onReplyClicked is non-null; when it is tapped, the whole CommentItem is passed
 * back.
 */
@Composable
fun Comment(
    modifier: Modifier = Modifier,
    comment: CommentItem,
    onReplyClicked: ((CommentItem) -> Unit)? = null
) {
    // The name uses weight with fill set to false, so a long name wraps inside the remaining
    // width. The date is limited to one line, so it stays intact next to the name.
    Column(
        modifier = modifier,
        content = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    Text(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .alignByBaseline()
                            .weight(1F, fill = false),
                        text = comment.name,
                        style = smallTextMedium,
                        color = textPrimary,
                        softWrap = true
                    )
                    Text(
                        text = comment.time.formatDateDotted(),
                        style = smallTextRegular,
                        modifier = Modifier
                            .padding(
                                top = 16.dp,
                                start = 8.dp
                            )
                            .alignByBaseline(),
                        color = textPrimary,
                        maxLines = 1
                    )
                }
            )
            Text(
                text = comment.message,
                style = textRegular,
                modifier = Modifier
                    .padding(top = 16.dp)
            )
            onReplyClicked?.let { replyAction ->
                Row(
                    modifier = Modifier
                        .padding(
                            top = 16.dp,
                            bottom = 24.dp
                        )
                        .clickable {
                            // The entire icon and label row is the click target, not just the
                            // icon.
                            replyAction(comment)
                        },
                    content = {
                        Icon(
                            imageVector = ImageVector.vectorResource(id = R.drawable.ic_chat_bubble_icon),
                            contentDescription = stringResource(id = R.string.reply_action_button_text),
                            tint = LocalTabBrandColor.current.regular
                        )
                        Text(
                            text = stringResource(id = R.string.news_detail_comment_reply_title),
                            style = labelTextMedium,
                            color = LocalTabBrandColor.current.regular,
                            modifier = Modifier
                                .padding(
                                    start = 8.dp
                                )
                        )
                    }
                )
            }
        }
    )
}

/**
 * Lists the top-level comments, each one preceded by a divider, with its replies indented by 56dp
 * below it. Only top-level comments get a reply callback, which sends the comment's id. Replies
 * are passed no callback, so they show no reply link.
 */
@Composable
fun CommentList(
    modifier: Modifier = Modifier
        .padding(horizontal = 32.dp),
    newsDetail: NewsDetailModel,
    onReplyToCommentClicked: (String) -> Unit
) {
    Column(
        modifier = modifier
    ) {
        Text(
            text = when (newsDetail.detail.commentCount) {
                // Exactly one comment uses the singular string. Any other count replaces the {ANZ}
                // placeholder in the plural string; for example, 5 becomes "5" inside that text.
                // The heading follows commentCount, not the size of the comments list.
                1 -> stringResource(id = R.string.news_detail_comment_title_individual)
                else -> stringResource(id = R.string.news_detail_comment_title)
                    .replace("{ANZ}", newsDetail.detail.commentCount.toString())
            },
            modifier = Modifier
                .padding(
                    top = 32.dp,
                    bottom = 24.dp
                ),
            style = smallTitle
        )
        Spacer(
            modifier = Modifier
                .size(16.dp)
        )
        // Comments are drawn in list order; each comment's replies follow directly beneath it.
        newsDetail.comments.forEach { comment ->
            HorizontalDivider(
                modifier = Modifier
                    .padding(bottom = 16.dp)
            )
            Comment(
                comment = comment,
                onReplyClicked = {
                    onReplyToCommentClicked(comment.id)
                }
            )
            if (comment.replies.isNotEmpty()) {
                for (reply in comment.replies) {
                    // A 16dp spacer follows each reply, separating it from the next reply or the
                    // next divider.
                    Comment(
                        comment = reply,
                        modifier = Modifier
                            .padding(
                                start = 56.dp
                            )
                    )
                    Spacer(
                        modifier = Modifier
                            .size(16.dp)
                    )
                }
            }
        }
    }
}

/**
 * Card that invites the reader to comment. Its button calls onReplyClicked, which NewsDetailBody
 * wires to onAddComment.
 */
@Composable
fun ReplyPrompt(
    modifier: Modifier = Modifier
        .padding(
            horizontal = 32.dp
        ),
    onReplyClicked: () -> Unit
) {
    // The top padding and horizontal padding are applied before background, so the secondary
    // surface is inset from the screen edges and from the content above.
    Column(
        modifier = modifier
            .padding(
                top = 32.dp
            )
            .background(color = surfaceSecondary)
    ) {
        Text(
            text = stringResource(id = R.string.write_comment_title),
            modifier = Modifier
                .padding(
                    top = 24.dp
                )
                .padding(
                    horizontal = 24.dp
                ),
            style = smallTitle
        )
        Text(
            text = stringResource(id = R.string.news_detail_comment_information),
            modifier = Modifier
                .padding(
                    top = 16.dp
                )
                .padding(
                    horizontal = 24.dp
                ),
            style = textRegular
        )
        // The 48dp bottom padding leaves space under the button inside the card.
        EthFilledButton(
            text = stringResource(id = R.string.news_detail_comment_button),
            modifier = Modifier
                .padding(
                    top = 24.dp,
                    bottom = 48.dp
                )
                .padding(
                    horizontal = 24.dp
                ),
            onClick = { onReplyClicked() },

        )
    }
}

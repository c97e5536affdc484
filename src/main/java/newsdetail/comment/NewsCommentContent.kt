/*
 * Builds the Compose screen for writing a comment on a news item: a multi-line comment field with
 * a rules hint, first name, last name and email fields, then a footer that follows the send state.
 * Every value shown comes from the CommentActions object, and every keystroke or click goes back
 * through its setters and callbacks, so the screen keeps no form state of its own besides scroll
 * position. ETHOutlinedTextField is the shared field wrapper that gives all four inputs the same
 * colors. Back navigation runs through commentData.onBackPressed, both from the top bar and from
 * the button shown after a successful send.
 */
package newsdetail.comment

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ch.ethz.ethz.R
import resource.Resource
import ui.components.EthFilledButton
import ui.components.TopBar
import ui.theme.LocalTabBrandColor
import ui.theme.smallTextRegular
import ui.theme.surfaceInvertPrimary
import ui.theme.surfacePrimary
import ui.theme.tabSelected
import ui.theme.textAlert
import ui.theme.textPrimary
import ui.theme.textSecondary

/**
 * Takes the text as a State rather than a String, so the state is read inside this call and a
 * change recomposes only this field. It is single-line unless the caller passes false, as the
 * comment field does.
 */
@Composable
fun ETHOutlinedTextField(
    value: State<String>,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    singleLine: Boolean = true,
    label: @Composable (() -> Unit)
) {
    // The field shows only what the state holds, so if the setter behind onValueChange drops or
    // alters input, the field shows the altered text. Focused text, border and label use
    // textPrimary and the current tab brand color; unfocused ones use textSecondary.
    OutlinedTextField(
        value = value.value,
        onValueChange = onValueChange,
        modifier = modifier,
        label = label,
        singleLine = singleLine,
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = textPrimary,
            unfocusedTextColor = textSecondary,
            focusedBorderColor = LocalTabBrandColor.current.regular,
            unfocusedBorderColor = textSecondary,
            focusedLabelColor = LocalTabBrandColor.current.regular,
            unfocusedLabelColor = textSecondary,
        ),
    )
}
/**
 * Stateless: the screen reads the comment, names, email, length flag, send flag and send state
 * from commentData, and hands all input back to it.
 */
@Composable
fun NewsCommentContent(
    commentData: CommentActions,
) {
    // paddingValues is applied first in the Column's modifier chain, so the background starts
    // below the top bar and inside the system bars. The 32 dp padding comes after the background,
    // so it is filled with surfacePrimary, and verticalScroll comes last, so the padded content
    // scrolls as one.
    Scaffold(
        topBar = {
            TopBar(
                stringResource(R.string.news_detail_comment),
                R.drawable.action_icon_back,
                textPrimary,
                { commentData.onBackPressed() },
                stringResource(R.string.current_error_retry),
            )
        },
        contentWindowInsets = WindowInsets.systemBars,
        content = { paddingValues ->
            val scroll = rememberScrollState()
            // Hide the keyboard while the form is being scrolled.
            val keyboardController = LocalSoftwareKeyboardController.current
            if (scroll.isScrollInProgress) {
                // This runs during composition, so hide() is called on each recomposition while a
                // scroll is under way. When there is no keyboard controller, the call is skipped.
                keyboardController?.hide()
            }

            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .background(surfacePrimary)
                    .padding(top = 32.dp)
                    .padding(horizontal = 32.dp)
                    .verticalScroll(scroll),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The comment field allows several lines. Each edit goes to setComment, and the
                // field then shows whatever commentData.comment holds.
                ETHOutlinedTextField(
                    value = commentData.comment,
                    onValueChange = { it: String ->
                        commentData.setComment(it)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = false,
                    label = ComposableSingletons.commentLabel
                )
                // The rules hint turns textAlert when isTooLong is true. The length limit itself
                // is decided by CommentActions, not here.
                Text(
                    text = stringResource(R.string.news_comment_form_rules),
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .padding(top = 8.dp),
                    color = if (commentData.isTooLong.value) textAlert else textSecondary,
                    style = smallTextRegular,
                )
                // The name and email fields are single-line. The first sits 32 dp below the rules
                // hint, and each following field sits 16 dp below the one before.
                ETHOutlinedTextField(
                    value = commentData.firstName,
                    onValueChange = { it: String ->
                        commentData.setFirstName(it)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 32.dp),
                    label = ComposableSingletons.firstNameLabel
                )
                ETHOutlinedTextField(
                    value = commentData.lastName,
                    onValueChange = { it: String ->
                        commentData.setLastName(it)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    label = ComposableSingletons.lastNameLabel
                )
                ETHOutlinedTextField(
                    value = commentData.email,
                    onValueChange = { it: String ->
                        commentData.setEmail(it)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    label = ComposableSingletons.emailLabel
                )
                // The errors value picks the footer. Null shows the send button. Loading shows a
                // spinner. Success shows the thank-you text with a button that leaves the screen.
                // Error shows the error text and the send button again.
                when (commentData.errors.value) {
                    // No send has been tried yet. The button is enabled only while isSendEnabled
                    // is true, and clicking it calls onSendClicked.
                    null -> {
                        EthFilledButton(
                            text = stringResource(R.string.news_detail_comment_add),
                            modifier = Modifier.padding(top = 32.dp),
                            backgroundColor = surfaceInvertPrimary,
                            enabled = commentData.isSendEnabled.value,
                            onClick = commentData::onSendClicked,
                        )
                    }
                    is Resource.Loading -> {
                        // The spinner takes the button's place, so no second send can be started
                        // while one is loading.
                        CircularProgressIndicator(
                            modifier = Modifier.padding(vertical = 32.dp),
                            color = LocalTabBrandColor.current.regular,
                        )
                    }
                    is Resource.Success -> {
                        val focusRequester = FocusRequester()
                        // The focusRequester and focusable modifiers let the thank-you text hold
                        // focus.
                        Text(
                            text = stringResource(R.string.news_comment_thanks),
                            modifier = Modifier
                                .padding(top = 32.dp)
                                .fillMaxWidth()
                                .focusRequester(focusRequester)
                                .focusable(),
                            color = textSecondary,
                            style = tabSelected,
                        )
                        // This button uses the same string resource as the top bar's extra
                        // argument, but it calls onBackPressed and leaves the screen instead of
                        // sending. Its enabled state still follows isSendEnabled.
                        EthFilledButton(
                            text = stringResource(R.string.current_error_retry),
                            modifier = Modifier.padding(top = 32.dp),
                            backgroundColor = surfaceInvertPrimary,
                            enabled = commentData.isSendEnabled.value,
                            onClick = commentData::onBackPressed,
                        )
                    }
                    is Resource.Error -> {
                        // The error text uses textAlert. The form fields keep their values, so the
                        // user can send again without retyping.
                        Text(
                            text = stringResource(R.string.news_comment_errors),
                            modifier = Modifier
                                .padding(top = 32.dp)
                                .fillMaxWidth(),
                            color = textAlert,
                        )
                        // Same as the first send button: enabled by isSendEnabled, and a click
                        // calls onSendClicked.
                        EthFilledButton(
                            text = stringResource(R.string.news_detail_comment_add),
                            modifier = Modifier.padding(top = 32.dp),
                            backgroundColor = surfaceInvertPrimary,
                            enabled = commentData.isSendEnabled.value,
                            onClick = commentData::onSendClicked,
                        )
                    }
                }
            }
        }
    )
}

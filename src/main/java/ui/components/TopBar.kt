/*
 * Builds a pushed screen's title bar on Material 3's TopAppBar. The caller gives the title and the
 * back action, and may also give another icon, its tint and description, and trailing actions.
 */
package ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import ch.ethz.ethz.R
import ui.theme.subPageTitle
import ui.theme.surfacePrimary
import ui.theme.textPrimary

/**
 * Top bar of a pushed screen: a back button, the title and optional actions at the end.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(
    title: String,
    @DrawableRes navigationIcon: Int = R.drawable.action_icon_back,
    navigationIconTint: Color = textPrimary,
    onBackPressed: () -> Unit,
    navigationContentDescription: String? = null,
    actions: @Composable RowScope.() -> Unit = {}
) {
    // The bar keeps no state: a tap on the navigation icon only calls onBackPressed, and actions
    // defaults to empty content.
    TopAppBar(
        title = { Text(text = title, style = subPageTitle) },
        navigationIcon = {
            IconButton(onClick = onBackPressed) {
                // The icon comes from a drawable resource id, action_icon_back unless overridden.
                // Its description stays null unless passed, and then accessibility services get no
                // label for the button.
                Icon(painter = painterResource(navigationIcon), contentDescription = navigationContentDescription, tint = navigationIconTint)
            }
        },
        actions = actions,
        colors = TopAppBarDefaults.topAppBarColors(containerColor = surfacePrimary)
    )
}

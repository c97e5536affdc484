/*
 * Draws an outlined, single-line text field with a leading search icon across the parent's width,
 * less side padding. It holds no text of its own and reports each edit through onValueChange.
 */
package search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.theme.LocalTabBrandColor
import ui.theme.textRegular
import ui.theme.textSecondary

/**
 * A one-line search field across the screen's width; [value] is what it shows, so typed text
 * appears once the caller feeds it back.
 */
@Composable
fun SearchBar(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
) {
    // Padding after fillMaxWidth narrows the field by 32 dp on each side, so on a 360 dp parent it
    // is 296 dp wide. A null placeholder gives no placeholder slot. The focused border takes the
    // regular colour of LocalTabBrandColor in the surrounding composition.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth().padding(horizontal = 32.dp),
        textStyle = textRegular,
        singleLine = true,
        placeholder = placeholder?.let { { Text(it, color = textSecondary) } },
        leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = LocalTabBrandColor.current.regular,
            unfocusedBorderColor = textSecondary,
        ),
    )
}

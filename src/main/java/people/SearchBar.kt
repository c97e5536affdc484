package people

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.theme.textRegular
import ui.theme.textSecondary

/**
 * One-line search field showing [value]; every edit goes to [onValueChange].
 */
@Composable
fun SearchBar(
    value: String,
    placeholder: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth().padding(horizontal = 32.dp),
        textStyle = textRegular,
        placeholder = { Text(placeholder, color = textSecondary, style = textRegular) },
        singleLine = true,
    )
}

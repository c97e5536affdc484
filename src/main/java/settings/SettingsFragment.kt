package settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.settings.AppPreferences
import ch.ethz.ethz.R
import databinding.EmergencyBinding
import ui.components.FilterTitle
import ui.components.TopBar
import ui.theme.EthTheme
import ui.theme.LocalTabBrandColor
import ui.theme.surfacePrimary
import ui.theme.textRegular

/**
 * Settings opened from HOME: the language of the campus map, the one setting AppPreferences holds
 * that no other screen sets. Until one is chosen, the app's language is shown as selected.
 */
class SettingsFragment : Fragment() {

    private var binding: EmergencyBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EmergencyBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val preferences = AppPreferences(requireContext())
        binding!!.composeView.setContent {
            EthTheme {
                val mapLanguage = remember {
                    mutableStateOf(preferences.getMapLanguage() ?: getString(R.string.current_locale))
                }
                SettingsContent(mapLanguage.value, { parentFragmentManager.popBackStack() }) {
                    preferences.setMapLanguage(it)
                    mapLanguage.value = it
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        val TAG: String = javaClass.canonicalName!!

        fun newInstance(): SettingsFragment = SettingsFragment()
    }
}

/** The language codes the map can be shown in, with their labels. */
private val mapLanguages = listOf("de" to R.string.settings_language_de, "en" to R.string.settings_language_en)

@Composable
fun SettingsContent(mapLanguage: String, onBackPressed: () -> Unit, onMapLanguageSelected: (String) -> Unit) {
    Scaffold(topBar = { TopBar(title = stringResource(R.string.settings_title), onBackPressed = onBackPressed) }) { padding ->
        Column(Modifier.padding(padding).fillMaxSize().background(surfacePrimary).padding(horizontal = 32.dp)) {
            FilterTitle(stringResource(R.string.settings_map_language))
            mapLanguages.forEach { (code, label) ->
                Row(
                    Modifier.fillMaxWidth().selectable(code == mapLanguage) { onMapLanguageSelected(code) }.padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(stringResource(label), Modifier.weight(1f), style = textRegular)
                    RadioButton(
                        selected = code == mapLanguage,
                        onClick = null,
                        colors = RadioButtonDefaults.colors(selectedColor = LocalTabBrandColor.current.regular),
                    )
                }
            }
        }
    }
}

/*
 * Renders a layers screen: a top bar with a back action above a scrolling list of labelled
 * switches, one per layer. The caller supplies the list as a State of name and visibility pairs
 * and gets each toggle back through onSwitchChange with the layer's name and the new value. The
 * composable keeps no state of its own, so the rows always reflect whatever the caller's state
 * holds.
 */
package app.map

import app.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Divider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.none
import ui.components.EthSwitch
import ui.components.TopBar
import ui.theme.surfacePrimary

@Composable
fun LayerSelectionContent(
    layers:State<List<Pair<String,Boolean>>?>,
    onBackPressed:()->Unit,
    onSwitchChange:(layerName:String, isVisible:Boolean)->Unit
) {
    Scaffold(
        topBar = {
            TopBar(
                title = stringResource(R.string.layers),
                onBackPressed = onBackPressed
            )
        },
        contentWindowInsets = WindowInsets.Companion.none(),
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxWidth()
                    .background(surfacePrimary),
                contentAlignment = Alignment.TopStart
            ) {
                LazyColumn(
                    modifier = Modifier.padding(horizontal = 32.dp)
                ) {
                    // The state is read inside the list content, so a new list value refreshes the
                    // rows; a null value produces no rows at all rather than an error.
                    layers.value?.let { layerList ->
                        itemsIndexed(
                            items = layerList,
                            contentType = { _, _ -> null },
                        ) { index, layer ->
                            val (layerName, isVisible) = layer
                            // The callback passes the name taken from this row's pair, so the
                            // caller identifies a layer by name, not by its index.
                            EthSwitch(
                                text = layerName,
                                checked = isVisible,
                                onSwitchChange = { state ->
                                    onSwitchChange(layerName, state)
                                },
                                modifier = Modifier.padding(vertical = 8.dp)
                            )
                            // Dividers go only between rows: with three layers, indices 0 and 1
                            // get one, and index 2, the last index, does not.
                            if(index != layerList.lastIndex) {
                                Divider(thickness = 0.5.dp)
                            }
                        }
                    }
                }
            }
        }
    )
}

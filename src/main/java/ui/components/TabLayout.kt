/*
 * Lays out a screen with a header, a tab strip under it and a content area, using a Material 3
 * Scaffold. The tab rows record each label's drawn width in a snapshot state list, and the
 * indicator reads that list to size the bar under the selected tab. The scrollable and static
 * layouts both hand their tab row to TabLayout, which puts the header and tabs together in the
 * Scaffold's top bar and can slide them out of view. The selected index comes in as a State and is
 * changed only through the caller's callback, so the caller owns the selection.
 */
package ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.theme.LocalTabBrandColor
import ui.theme.tabDefaultText
import ui.theme.tabSelectedTextBrandColor
import ui.theme.borderPrimary
import ui.theme.surfacePrimary
import ui.theme.textInvertPrimary
import ui.theme.textPrimary

/**
 * Scrollable tab row that leaves each tab's content to tabItem, which gets the tab index and a
 * callback for reporting that tab's measured width. The indicator is drawn from the selected tab's
 * position and the width last reported for that index.
 */
@Composable
fun EthScrollableTabRow(
    modifier: Modifier = Modifier,
    selectedTabIndex: State<Int>,
    tabCount: Int,
    tabItem: @Composable (Int, (Dp) -> Unit) -> Unit,
    onTabIndexChanged: (Int) -> Unit,
) {
    // Measured label width of each tab, used to size the indicator
    val tabWidths = remember {
        // Created once per composition and filled with 0.dp, so the indicator has zero width until
        // the selected tab's label has been laid out and has reported its width.
        List(tabCount) { 0.dp }.toMutableStateList()
    }
    Box(
        modifier = Modifier.Companion.fillMaxWidth(),
        contentAlignment = Alignment.Companion.TopStart
    ) {
        // With edgePadding at 0.dp, the first tab starts right at the edge of the passed modifier,
        // so any inset, such as the start padding from the label overload, comes from the modifier
        // alone.
        ScrollableTabRow(
            selectedTabIndex = selectedTabIndex.value,
            modifier = modifier,
            containerColor = surfacePrimary,
            contentColor = LocalTabBrandColor.current.regular,
            edgePadding = 0.dp,
            indicator = { tabPositions ->
                Box(
                    Modifier
                        .tabIndicatorOffset(
                            tabPositions[selectedTabIndex.value],
                            tabWidths[selectedTabIndex.value]
                        )
                        .fillMaxWidth()
                        .height(3.dp)
                        .background(
                            color = LocalTabBrandColor.current.regular,
                            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                        )
                )
            },
        ) {
            // Each tab writes its width into its own slot. Because tabWidths is a snapshot state
            // list, that write recomposes the indicator with the new width.
            repeat(tabCount) { index ->
                Tab(
                    selected = index == selectedTabIndex.value,
                    onClick = {
                        onTabIndexChanged(index)
                    },
                    modifier = Modifier.Companion.wrapContentHeight(),
                    text = {
                        tabItem(index) { width ->
                            tabWidths[index] = width
                        }
                    },
                    selectedContentColor = LocalTabBrandColor.current.regular,
                    unselectedContentColor = textPrimary
                )
            }
        }
        // Placed after the tab row in the same Box and aligned to the bottom, so the 1dp divider
        // is drawn over the lower edge of the tab row rather than below it.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .align(alignment = Alignment.BottomCenter),
            thickness = 1.dp,
            color = borderPrimary
        )
    }
}

/**
 * Overload for plain text labels: there is one tab per entry in tabLabels, and each label's
 * laid-out pixel width is converted to Dp and passed to the measure callback.
 */
@Composable
fun EthScrollableTabRow(
    tabIndex: State<Int>,
    tabLabels: List<String>,
    setTabIndex: (Int) -> Unit,
    startPadding: Dp = 30.dp
) {
    // Read here in composable scope because onTextLayout is an ordinary lambda and cannot read
    // composition locals.
    val density = LocalDensity.current
    EthScrollableTabRow(
        modifier = Modifier.Companion.padding(start = startPadding),
        selectedTabIndex = tabIndex,
        tabCount = tabLabels.size,
        tabItem = { index, measureCallback ->
            val tabLabel = tabLabels.get(index)
            val textStyle = when (index) {
                // Picks the style by comparing the tab's index with the selected index. For
                // example, with tabIndex at 2, only the label at index 2 gets the brand style and
                // the others get tabDefaultText.
                tabIndex.value -> tabSelectedTextBrandColor
                else -> tabDefaultText
            }
            Text(
                text = tabLabel, onTextLayout = {
                    val width = with(density) { it.size.width.toDp() }
                    measureCallback(width)
                },
                style = textStyle
            )
        },
        onTabIndexChanged = setTabIndex
    )
}

/**
 * Combines TabLayout with the label-based scrollable tab row. The arguments are passed to
 * TabLayout by position, so their order has to match its parameter order.
 */
@Composable
fun ScrollableTabLayout(
    tabIndex: State<Int>,
    tabLabels: List<String>,
    showHeader: State<Boolean>,
    setTabIndex: (Int) -> Unit,
    header: @Composable () -> Unit,
    insets: WindowInsets = WindowInsets.systemBars,
    floatingActionButton: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
    startPadding: Dp = 30.dp
) {
    TabLayout(
        insets,
        showHeader,
        header,
        floatingActionButton,
        content,
        tabs = {
            EthScrollableTabRow(
                tabIndex,
                tabLabels,
                setTabIndex,
                startPadding
            )
        })
}

/**
 * Fixed-width tab row for labels that fit on screen. Unlike the scrollable version, each label
 * writes its width straight into tabWidths instead of going through a callback. The header stays
 * visible and the insets are TabLayout's defaults.
 */
@Composable
fun StaticTabLayout(
    tabIndex: State<Int>,
    tabLabels: List<String>,
    setTabIndex: (Int) -> Unit,
    header: @Composable () -> Unit,
    floatingActionButton: @Composable () -> Unit = {},
    content: @Composable () -> Unit
) {
    // Measured label width of each tab, used to size the indicator
    val tabWidths = remember {
        List(tabLabels.size) { 0.dp }.toMutableStateList()
    }
    // Leaves out insets and showHeader, so TabLayout uses the system bar insets and a remembered
    // state that is always true.
    TabLayout(
        header = header,
        floatingActionButton = floatingActionButton,
        content = content,
        tabs = {
            TabRow(
                selectedTabIndex = tabIndex.value,
                containerColor = textInvertPrimary,
                contentColor = LocalTabBrandColor.current.regular,
                indicator = { tabPositions ->
                    Box(
                        Modifier
                            .tabIndicatorOffset(
                                tabPositions[tabIndex.value],
                                tabWidths[tabIndex.value]
                            )
                            .fillMaxWidth()
                            .height(3.dp)
                            .background(
                                color = LocalTabBrandColor.current.regular,
                                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                            )
                    )
                },
                tabs = {
                    tabLabels.forEachIndexed { index, tabLabel ->
                        Tab(
                            selected = index == tabIndex.value,
                            onClick = { setTabIndex(index) },
                            text = {
                                val density = LocalDensity.current
                                val textStyle = when (index) {
                                    // Same style rule as the scrollable overload: only the label
                                    // whose index equals tabIndex.value gets the selected brand
                                    // style.
                                    tabIndex.value -> tabSelectedTextBrandColor
                                    else -> tabDefaultText
                                }
                                Text(text = tabLabel, onTextLayout = {
                                    val width = with(density) { it.size.width.toDp() }
                                    tabWidths[index] = width
                                }, style = textStyle)
                            },
                            selectedContentColor = LocalTabBrandColor.current.regular,
                            unselectedContentColor = textPrimary
                        )
                    }
                })
        })
}

/**
 * Shared screen frame: the header and tabs together form the Scaffold's top bar and are shown or
 * hidden as one unit through showHeader, while content fills the body.
 */
@Composable
fun TabLayout(
    insets: WindowInsets = WindowInsets.systemBars,
    showHeader: State<Boolean> = remember { mutableStateOf(true) },
    header: @Composable () -> Unit,
    floatingActionButton: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
    tabs: @Composable () -> Unit
) {
    // The whole Scaffold is padded by the given insets, and the body is padded by the Scaffold's
    // own paddingValues as well.
    Scaffold(
        modifier = Modifier.Companion.windowInsetsPadding(insets),
        topBar = {
            AnimatedVisibility(
                visible = showHeader.value,
                enter = slideInVertically(initialOffsetY = { fullHeight -> -fullHeight }),
                exit = slideOutVertically(targetOffsetY = { fullHeight -> -fullHeight })
            ) {
                // A Column stacks the header and the tabs so they slide together. Its
                // surfacePrimary background keeps content from showing through behind them.
                Column(modifier = Modifier.Companion.background(color = surfacePrimary)) {
                    header()
                    // Tabs come after the header, so they sit directly below it inside the top
                    // bar.
                    tabs()
                }
            }
        },
        floatingActionButton = floatingActionButton,
        contentWindowInsets = WindowInsets.systemBars,
    ) { paddingValues ->
        Box(
            modifier = Modifier.Companion
                .fillMaxSize()
                .background(color = surfacePrimary)
                .padding(paddingValues)
        ) {
            // The content sits inside a Box padded by the Scaffold's paddingValues, which keeps it
            // below the top bar's current height.
            content()
        }
    }
}

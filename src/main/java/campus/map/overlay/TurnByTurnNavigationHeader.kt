/*
 * Draws the turn-by-turn navigation overlay: a header card with the current maneuver's icon and
 * direction text, and a pair of previous/next arrow buttons that step through a list of maneuvers.
 * The overloads that take the maneuver list and an index work out what to show and which arrows
 * are enabled, then pass plain values to the stateless overloads. A step clamps the new index,
 * passes it to the caller's callback and then speaks the new maneuver's direction text through the
 * accessibility manager. The caller owns the index and must feed the reported value back for the
 * header and arrows to move.
 */
package campus.map.overlay

import ch.ethz.ethz.R
import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.ui.iconId
import app.ui.shouldShowText
import com.sytenix.tasks.networkanalysis.DirectionManeuver
import ui.theme.LocalTabBrandColor
import ui.theme.smallTitle
import ui.theme.surfaceTertiary
import ui.theme.textInvertPrimary
import ui.theme.textSecondaryInverted

@Composable
fun TurnByTurnNavigationArrows(
    directionManeuvers: List<DirectionManeuver>,
    index: Int,
    onManeuverIndexChanged: (Int) -> Unit
) {
    val context = LocalContext.current
    // For a list of 3 at index 2, lastIndex is 2, so hasNext is false and hasPrev is true; for an
    // empty list both are false.
    val hasPrev = index > 0
    val hasNext = index < directionManeuvers.lastIndex

    // The context is read during composition so the click lambdas can send accessibility
    // announcements later.
    TurnByTurnNavigationArrows(
        prevEnabled = hasPrev,
        nextEnabled = hasNext,
        onPrevClick = {
            selectPreviousManeuver(index, onManeuverIndexChanged, context, directionManeuvers)
        },
        onNextClick = {
            selectNextManeuver(index, directionManeuvers, onManeuverIndexChanged, context)
        }
    )
}

@Composable
fun TurnByTurnNavigationArrows(
    prevEnabled: Boolean,
    nextEnabled: Boolean,
    onPrevClick: () -> Unit,
    onNextClick: () -> Unit
) {
    // The row's clip rounds the outer corners of both buttons' backgrounds as one shape.
    Row(
        modifier = Modifier
            .padding(top = 16.dp, end = 16.dp)
            .height(62.dp)
            .clip(RoundedCornerShape(12.dp))
    ) {
        // An enabled arrow uses the tab's brand colour and a disabled one uses the tertiary
        // surface, with the icon tint changing to match.
        val prevBackground = if (prevEnabled) LocalTabBrandColor.current.regular else surfaceTertiary
        // Only the previous button sets a fixed width; the next button does not.
        IconButton(
            onClick = onPrevClick,
            modifier = Modifier
                .width(48.dp)
                .background(prevBackground)
                .fillMaxHeight(),
            enabled = prevEnabled
        ) {
            // The icon has no content description; moving between steps is announced by the
            // helpers below.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.arrow_back),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = if (prevEnabled) textInvertPrimary else textSecondaryInverted
            )
        }

        val nextBackground = if (nextEnabled) LocalTabBrandColor.current.regular else surfaceTertiary
        IconButton(
            onClick = onNextClick,
            modifier = Modifier
                .background(nextBackground)
                .fillMaxHeight(),
            enabled = nextEnabled
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.arrow_forward),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = if (nextEnabled) textInvertPrimary else textSecondaryInverted
            )
        }
    }
}


private fun selectPreviousManeuver(
    index: Int,
    onManeuverIndexChanged: (Int) -> Unit,
    context: Context,
    directionManeuvers: List<DirectionManeuver>
) {
    // The disabled button already blocks this at the start, and the clamp keeps it in range
    // anyway: index 0 gives -1, which becomes 0.
    val newIndex = (index - 1).coerceAtLeast(0)
    // The announcement below reads from the list passed in, not from recomposed state, so it
    // matches the index just reported.
    onManeuverIndexChanged(newIndex)

    // Announce for accessibility
    announceForAccessibility(
        context,
        directionManeuvers[newIndex].directionText
    )
}


private fun selectNextManeuver(
    index: Int,
    directionManeuvers: List<DirectionManeuver>,
    onManeuverIndexChanged: (Int) -> Unit,
    context: Context
) {
    // At the last entry of a 5-item list, index 4 + 1 = 5 is clamped back to 4.
    val newIndex = (index + 1).coerceAtMost(directionManeuvers.lastIndex)
    onManeuverIndexChanged(newIndex)

    // Announce for accessibility
    announceForAccessibility(
        context,
        directionManeuvers[newIndex].directionText
    )
}

@Composable
fun TurnByTurnNavigationHeader(
    iconId: Int,
    directionText: String
) {
    // The end padding is much larger than the start padding, so the card stops well short of the
    // right edge.
    Surface(
        modifier = Modifier
            .padding(vertical = 12.dp)
            .padding(start = 16.dp, end = 80.dp),
        shape = RoundedCornerShape(12.dp),
        color = surfaceTertiary
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 40.dp)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(id = iconId),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = textInvertPrimary
            )

            Spacer(modifier = Modifier.width(8.dp))

            // The weight gives the text whatever width the icon and spacer leave, so long
            // directions wrap instead of pushing the icon out.
            Text(
                text = directionText,
                modifier = Modifier
                    .weight(1f),
                color = textInvertPrimary,
                style = smallTitle
            )
        }
    }
}

@Composable
fun TurnByTurnNavigationHeader(
    directionManeuvers: List<DirectionManeuver>,
    index: Int
) {
    // The index must be a valid position in the list; list access throws otherwise.
    val current = directionManeuvers[index]

    // For maneuver types where shouldShowText is false, nothing is drawn at all.
    if (!current.maneuverType.shouldShowText()) return

    TurnByTurnNavigationHeader(
        iconId = current.maneuverType.iconId(),
        directionText = current.directionText
    )
}

// Accessibility announcement helper
fun announceForAccessibility(context: Context, message: String) {
    val am: AccessibilityManager =
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    // If no accessibility service is enabled, no event is built or sent.
    if (am.isEnabled) {
        val event: AccessibilityEvent = AccessibilityEvent.obtain()
        event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
        // The event names the context's own class as its source and carries the app's package
        // name.
        event.className = context.javaClass.name
        event.packageName = context.packageName

        // The message is the event's only text, so it is what the accessibility service speaks.
        event.text.add(message)
        am.sendAccessibilityEvent(event)
    }
}

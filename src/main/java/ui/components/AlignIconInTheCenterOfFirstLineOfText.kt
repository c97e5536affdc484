package ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.theme.textPrimary

/**
 * Aligns the icon in the center of the first line of text
 * @param text Text to display
 * @param iconRes Icon resource to display [iconRes]
 * @param contentDescription Content description for the icon [contentDescription]
 * @param iconPadding Start padding of the text that holds the icon [iconPadding]
 * @param modifier Modifier for the text [modifier]
 * @param tint Tint for the icon and the text [tint]
 * @param style Text style for the text [style]
 */
@Composable
fun AlignIconInTheCenterOfFirstLineOfText(
    text: String,
    @DrawableRes iconRes: Int,
    contentDescription: String,
    iconPadding: Dp = 24.dp,
    modifier: Modifier = Modifier,
    tint: Color = textPrimary,
    style: TextStyle,
) {

    // The vector and its painter are rebuilt from iconRes, so a different resource shows a
    // different icon.
    val vector = ImageVector.vectorResource(id = iconRes)
    val painter = rememberVectorPainter(image = vector)
    // Written by onTextLayout and read in drawBehind, so each new text layout redraws the icon at
    // the updated first-line position.
    var lineTop by remember {
        mutableStateOf(0f)
    }
    var lineBottom by remember {
        mutableStateOf(0f)
    }
    var lineLeft by remember {
        mutableStateOf(0f)
    }
    val density = LocalDensity.current

    // Clipping comes before the caller's modifier, so a clickable passed in has its ripple
    // confined to the rounded shape. The padding sits inside that area.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .then(modifier)
            .padding(vertical = 4.dp)
            .padding(end = 12.dp)
    ) {
        // Taken from the vector's default dp size and used only to centre the icon vertically.
        // Drawing uses the painter's intrinsic size.
        val iconSize = with(density) {
            Size(vector.defaultWidth.toPx(), vector.defaultHeight.toPx())
        }

        Text(
            text = text,
            modifier = Modifier
                .padding(start = iconPadding)
                .semantics {
                    // Merges the icon description with the text, so both are announced as one
                    // node.
                    this.contentDescription = "$contentDescription $text"
                }
                // Draws the icon in the start padding, vertically centered on the first line
                .drawBehind {
                    // lineLeft is relative to the Text after its start padding, so subtracting
                    // iconPadding moves the icon into that padding. With 24dp at density 2 and
                    // lineLeft 0, left is -48px.
                    val left = lineLeft - iconPadding.toPx()
                    val top = lineTop + (lineBottom - lineTop) / 2 - iconSize.height / 2
                    translate(left, top) {
                        with(painter) {
                            draw(size = painter.intrinsicSize, colorFilter = ColorFilter.tint(tint))
                        }
                    }
                },
            color = tint,
            onTextLayout = { layoutResult ->
                lineTop = layoutResult.getLineTop(0)
                lineBottom = layoutResult.getLineBottom(0)
                lineLeft = layoutResult.getLineLeft(0)
            },
            style = style
        )
    }

}

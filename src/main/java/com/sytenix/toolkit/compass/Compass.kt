package com.sytenix.toolkit.compass

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.size

/**
 * A round compass whose needle points north on a map turned by [rotation] degrees; with [autoHide]
 * it is not shown while the map points north. [needleColor] Unspecified draws the north half red.
 */
@Composable
public fun Compass(
    rotation: Double,
    modifier: Modifier = Modifier,
    autoHide: Boolean = true,
    size: Dp,
    backgroundColor: Color,
    needleColor: Color = Color.Unspecified,
    onClick: () -> Unit = {}
) {
    if (autoHide && rotation == 0.0) return
    Canvas(
        modifier
            .size(size)
            .clip(CircleShape)
            .background(backgroundColor)
            .clickable(onClick = onClick)
            .rotate(-rotation.toFloat())
    ) {
        val c = center
        val w = this.size.width / 8
        val h = this.size.height * 3 / 8
        fun half(tipY: Float, color: Color) = drawPath(Path().apply {
            moveTo(c.x, tipY); lineTo(c.x - w, c.y); lineTo(c.x + w, c.y); close()
        }, color)
        half(c.y - h, if (needleColor == Color.Unspecified) Color.Red else needleColor)
        half(c.y + h, Color.Gray)
        drawCircle(Color.White, w / 2, Offset(c.x, c.y))
    }
}

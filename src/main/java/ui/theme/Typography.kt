/*
 * Builds the app's text styles as composable getters over one three-weight font family. Each style
 * is a copy of base, reached through textRegular, that overrides only size, line height, weight,
 * colour or letter spacing, so a change to base reaches every style. Each getter builds its style
 * again on every read, so colours such as LocalTabBrandColor.current take their value at the
 * composable that reads them.
 */
package ui.theme

import androidx.compose.runtime.Composable
import ch.ethz.ethz.R
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

/**
 * Each weight maps to one font resource, and a style's fontWeight picks which file draws the text.
 */
val fontFamily = FontFamily(
    Font(
        resId = R.font.gotham_book,
        weight = FontWeight.Normal
    ),
    Font(
        resId = R.font.gotham_medium,
        weight = FontWeight.Medium
    ),
    Font(
        resId = R.font.gotham_bold,
        weight = FontWeight.Bold
    )
)

val base
    /**
     * Gives 18sp text on 26sp lines; tabSelected, which overrides only the weight, keeps both.
     */
    @Composable get() = TextStyle(
        color = textPrimary,
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        lineHeight = 26.sp
    )

val pageTitle
    @Composable get() = textRegular.copy(
        fontSize = 32.sp,
        lineHeight = 32.sp,
    )

val compressedText
    @Composable get() = textRegular.copy(
        fontSize = 18.sp,
        lineHeight = 23.sp
    )

val labelTextRegular
    @Composable get() = textRegular.copy(
        fontSize = 14.sp,
        lineHeight = 14.sp
    )

val labelTextMedium
    /**
     * Keeps labelTextRegular's 14sp size and 14sp line height, and adds 0.98sp tracking, which is
     * 7% of the font size.
     */
    @Composable get() = labelTextRegular.copy(
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.98.sp
    )

val labelTextMediumBrandedColor
    /**
     * Reads the brand colour from the nearest provider at the point of use.
     */
    @Composable get() = labelTextMedium.copy(
        color = LocalTabBrandColor.current.regular
    )

val largeTitle
    @Composable get() = textRegular.copy(
        fontSize = 32.sp,
        lineHeight = 36.sp,
    )

val mediumTitle
    @Composable get() = textRegular.copy(
        fontSize = 26.sp,
        lineHeight = 31.sp
    )

val smallTitle
    @Composable get() = textRegular.copy(
        fontSize = 22.sp,
        lineHeight = 27.sp
    )

val smallTitleCompressed
    @Composable get() = textRegular.copy(
        fontSize = 22.sp,
        lineHeight = 23.sp
    )

val subPageTitle
    @Composable get() = textRegular.copy(
        fontSize = 22.sp,
        lineHeight = 22.sp,
    )

// The report sub-tab's title and text.
val textReportsHeader
    @Composable get() = mediumTitle

val textReports
    @Composable get() = textRegular

val smallTextRegular
    @Composable get() = textRegular.copy(
        fontSize = 14.sp,
        lineHeight = 20.sp,
        color = textSecondary
    )

val smallTextMedium
    /**
     * Sets the colour back to textPrimary in place of smallTextRegular's textSecondary, and keeps
     * the 14sp size on 20sp lines.
     */
    @Composable get() = smallTextRegular.copy(
        color = textPrimary,
        fontWeight = FontWeight.Medium,
    )

/**
 * Every style built on this inherits base's Normal weight unless it overrides fontWeight. Styles
 * above read it through getters at call time, so declaration order doesn't matter.
 */
val textRegular
    @Composable get() = base

val food
    @Composable get() = textRegular.copy(
        fontSize = 26.sp,
        lineHeight = 27.sp
    )

val tinyTextRegular
    @Composable get() = textRegular.copy(
        fontSize = 12.sp,
        lineHeight = 12.sp
    )

val tabSelected
    @Composable get() = textRegular.copy(
        fontWeight = FontWeight.Medium
    )

val tabDefaultText
    @Composable get() = textRegular.copy(
        fontSize = 18.sp,
        lineHeight = 18.sp
    )

val tabSelectedTextBrandColor
    @Composable get() = tabSelected.copy(
        color = LocalTabBrandColor.current.regular
    )

val urlSpanStyle: SpanStyle
    @Composable get() {
        // toSpanStyle keeps character-level attributes such as colour, size, weight and family,
        // and drops paragraph-level ones such as lineHeight.
        val spanStyle = textRegular.toSpanStyle()
        val underlineAux = SpanStyle(textDecoration = TextDecoration.Underline)
        // Fields set in the merged style win, so this adds only the underline and keeps the other
        // attributes.
        return spanStyle.merge(underlineAux)
    }

val alert
    @Composable get() = textRegular.copy(
        color = textAlert
    )

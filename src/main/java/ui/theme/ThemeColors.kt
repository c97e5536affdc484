/*
 * Defines fixed palette constants and composable getters, each of which passes one dark and one
 * light palette entry to ThemeColorPicker.pick. The getters have no backing field and are
 * evaluated on every read, so they can only be read inside composition. The bronze, green, petrol
 * and purple families each have regular, inverted, washed and touch getters, matching the
 * TabBrandColor fields. EthTheme feeds the bronze getters into LocalTabBrandColor.
 */
package ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import themeutil.ThemeColorPicker

/**
 * Raw palette. Changing a value here changes every getter below that passes it.
 */
val Black        = Color(0xFF000000)
val DarkGrey     = Color(0xFF222222)
val MidGrey      = Color(0xFF2C2C2C)
val Ash          = Color(0xFF404040)
val White        = Color(0xFFFFFFFF)
val LightGrey    = Color(0xFF6E6E6E)
val Slate        = Color(0xFF949494)
val Mist         = Color(0xFFC5C5C5)
val Pearl        = Color(0xFFE2E2E2)
val Ivory        = Color(0xFFF1F1F1)
/**
 * The bronze group has base, touch, light and wash tones. Purple, petrol and green repeat the same
 * four-step pattern.
 */
val Bronze = Color(0xFF8E6713)
val TouchBronze = Color(0xFFA58542)
val BronzeLight  = Color(0xFFBBA471)
val BronzeWash   = Color(0xFFF4F0E7)
val Purple       = Color(0xFFA7117A)
val TouchPurple  = Color(0xFFB73B92)
val PurpleLight  = Color(0xFFCA6CAE)
val PurpleWash   = Color(0xFFF8E8F3)
val Petrol = Color(0xFF007894)
val TouchPetrol = Color(0xFF3393A9)
val PetrolLight  = Color(0xFF66AEBF)
val PetrolWash   = Color(0xFFE5F1F4)
val Green        = Color(0xFF627313)
val TouchGreen   = Color(0xFF818F42)
val GreenLight   = Color(0xFFA1AB71)
val GreenWash    = Color(0xFFEFF1E7)
val Alert        = Color(0xFFE2001A)
val AlertTouch   = Color(0xFFEE6676)
val NeutralMid   = Color(0xFF4D4D4D)
val NeutralLight = Color(0xFFD60019)

val textSecondaryInverted: Color
   @Composable get() = ThemeColorPicker.pick(
      dark = Mist,
      light = LightGrey
   )

/**
 * Both arguments are TouchBronze, so the result is the same whichever one pick returns. The other
 * touch getters follow the same pattern.
 */
val touchBrandBronze: Color
   @Composable get() = ThemeColorPicker.pick(
      dark = TouchBronze,
      light = TouchBronze
   )

val touchBrandGreen: Color
   @Composable get() = ThemeColorPicker.pick(
      dark = TouchGreen,
      light = TouchGreen
   )

val touchBrandPetrol: Color
   @Composable get() = ThemeColorPicker.pick(
      dark = TouchPetrol,
      light = TouchPetrol
   )

val touchBrandPurple: Color
   @Composable get() = ThemeColorPicker.pick(
      dark = TouchPurple,
      light = TouchPurple
   )

val borderPrimary: Color
   @Composable get() = ThemeColorPicker.pick(
      dark = Pearl,
      light = Ash
   )

/**
 * This passes Bronze as dark and BronzeLight as light. brandBronzeInverted passes the same pair in
 * swapped order, and each family's regular and inverted getters mirror each other the same way.
 */
val brandBronze: Color
   @Composable get() = ThemeColorPicker.pick(
      dark = Bronze,
      light = BronzeLight
   )

val brandBronzeInverted: Color
   @Composable get() = ThemeColorPicker.pick(
      dark = BronzeLight,
      light = Bronze
   )

/**
 * Each washed getter passes its family's wash tone as dark and the shared DarkGrey as light.
 */
val brandBronzeWashed: Color
   @Composable get() = ThemeColorPicker.pick(
      dark = BronzeWash,
      light = DarkGrey
   )

val brandGreen: Color
   @Composable get() = ThemeColorPicker.pick(
      dark = Green,
      light = GreenLight
   )

val brandGreenInverted: Color
   @Composable get() = ThemeColorPicker.pick(
      dark = GreenLight,
      light = Green
   )

val brandGreenWashed: Color
   @Composable get() = ThemeColorPicker.pick(
      dark = GreenWash,
      light = DarkGrey
   )

val brandPetrol: Color
   @Composable get() = ThemeColorPicker.pick(
      dark = Petrol,
      light = PetrolLight
   )

val brandPetrolInverted: Color
   @Composable get() = ThemeColorPicker.pick(
      dark = PetrolLight,
      light = Petrol
   )

val brandPetrolWashed: Color
   @Composable get() = ThemeColorPicker.pick(
      dark = PetrolWash,
      light = DarkGrey
   )

val brandPurple: Color
   @Composable get() = ThemeColorPicker.pick(
      dark = Purple,
      light = PurpleLight
   )

val brandPurpleInverted: Color
   @Composable get() = ThemeColorPicker.pick(
      dark = PurpleLight,
      light = Purple
   )

val brandPurpleWashed: Color
   @Composable get() = ThemeColorPicker.pick(
      dark = PurpleWash,
      light = DarkGrey
   )

val surfaceInvertPrimary: Color
   @Composable get() = ThemeColorPicker.pick(
      dark = Black,
      light = White
   )

/**
 * surfacePrimary and textInvertPrimary pass the identical pair (White, Black), while
 * surfaceInvertPrimary and textPrimary share (Black, White). EthTheme uses this getter for the
 * system bars.
 */
val surfacePrimary: Color
   @Composable get() = ThemeColorPicker.pick(
      dark = White,
      light = Black
   )

val surfaceSecondary: Color
   @Composable get() = ThemeColorPicker.pick(
      dark = Ivory,
      light = MidGrey
   )

/**
 * This shares the light MidGrey with surfaceSecondary but passes White instead of Ivory as dark.
 */
val surfaceSecondaryDarkOnly: Color
   @Composable get() = ThemeColorPicker.pick(
      dark = White,
      light = MidGrey
   )

val textAlert: Color
   @Composable get() = ThemeColorPicker.pick(
      dark = Alert,
      light = AlertTouch
   )

val textDisabled: Color
   @Composable get() = ThemeColorPicker.pick(
      dark = Mist,
      light = Ash
   )

val textInvertPrimary: Color
   @Composable get() = ThemeColorPicker.pick(
      dark = White,
      light = Black
   )

val textPrimary: Color
   @Composable get() = ThemeColorPicker.pick(
      dark = Black,
      light = White
   )

val textSecondary: Color
   @Composable get() = ThemeColorPicker.pick(
      dark = LightGrey,
      light = Slate
   )

/**
 * This passes the same pair as borderPrimary (Pearl, Ash), so the two always resolve to the same
 * color.
 */
val surfaceTertiary: Color
   @Composable get() = ThemeColorPicker.pick(
      dark = Pearl,
      light = Ash
   )

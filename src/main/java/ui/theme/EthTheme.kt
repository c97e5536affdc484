/*
 * Picks a Material 3 color scheme, tints the system bars, and wraps content in MaterialTheme plus
 * a LocalTabBrandColor provider holding the bronze variants. On Android 12 (S) and later, with
 * dynamicColor true, it uses the device's dynamic schemes; otherwise it uses the static dark or
 * light scheme below. The brand colors come from the composable getters in ThemeColors, so they
 * are resolved during composition.
 */
package ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.systemuicontroller.rememberSystemUiController

private val DarkColorScheme = darkColorScheme(
   primary = Black,
   secondary = LightGrey
)

private val LightColorScheme = lightColorScheme(
   primary = White,
   secondary = Slate
)

/**
 * Main theme composable of the application.
 * Provides the bronze brand colors through [LocalTabBrandColor]; use [BrandedTabContent] to override them.
 */
@Composable
fun EthTheme(
   darkTheme: Boolean = isSystemInDarkTheme(),
   dynamicColor: Boolean = true,
   content: @Composable () -> Unit
) {
   val colorScheme = when {
      // Dynamic schemes need API 31 (S). On older devices this falls through even when
      // dynamicColor is true, so darkTheme true on API 30 yields DarkColorScheme.
      dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
         val context = LocalContext.current
         if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
      }

      darkTheme -> DarkColorScheme
      else -> LightColorScheme
   }

   // The bar color is set directly in the composable body, not inside an effect, so it is
   // reapplied on every recomposition of EthTheme. surfacePrimary comes from ThemeColorPicker, not
   // from colorScheme.
   val systemUiController = rememberSystemUiController()
   systemUiController.setSystemBarsColor(surfacePrimary)
   MaterialTheme(
      colorScheme = colorScheme,
      content = {
         CompositionLocalProvider(
            LocalTabBrandColor provides TabBrandColor(
               regular = brandBronze,
               washed = brandBronzeWashed,
               touch = touchBrandBronze,
               inverted = brandBronzeInverted
            )
         ) {
            // Content sees the bronze variants unless a nested BrandedTabContent provides other
            // colors for its own subtree.
            content()
         }
      }
   )
}

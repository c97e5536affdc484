/*
 * Holds three shared composable lambdas that each render nothing, for slots that must be filled.
 */
package ui.components

import androidx.compose.runtime.Composable

/**
 * Holder for composable lambda instances.
 */
object TabLayoutComposables {
    val lambda1: @Composable () -> Unit = {}
    val lambda2: @Composable () -> Unit = {}
    val lambda3: @Composable () -> Unit = {}
}

/*
 * Shown or hidden state of a bar, with no third case.
 */
package app.map

enum class BarVisibility { VISIBLE, INVISIBLE }

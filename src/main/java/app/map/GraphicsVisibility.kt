package app.map

/** Point graphics shown, hidden, or removed. */
enum class GraphicsVisibility { VISIBLE, INVISIBLE, DELETE }

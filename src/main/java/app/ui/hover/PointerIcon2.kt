/*
 * Declares a pointer icon type whose companion holds four shared icons, each created once from
 * PlatformPointerIcons when the companion loads, with plain getters for arrow and text.
 */
package app.ui.hover

interface PointerIcon2 {
    companion object PointerIcons {
        @JvmField val arrowIcon: PointerIcon2 = PlatformPointerIcons.arrow()
        @JvmField val handIcon: PointerIcon2 = PlatformPointerIcons.hand()
        @JvmField val crosshairIcon: PointerIcon2 = PlatformPointerIcons.crosshair()
        @JvmField val textIcon: PointerIcon2 = PlatformPointerIcons.text()

        fun getArrowIcon(): PointerIcon2 = arrowIcon
        fun getTextIcon(): PointerIcon2 = textIcon
    }
}

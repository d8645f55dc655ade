package keyboard

/** Where a form goes while the soft keyboard is up: its bottom margin and how far to lift a field above the keyboard. */
object KeyboardOffsetUtils {
    /** The form's bottom margin for a keyboard [imeHeight] px tall (0 when hidden). */
    fun calculateBottomMargin(imeHeight: Int): Int = imeHeight.coerceAtLeast(0)

    /**
     * The translationY that keeps a view whose bottom is at [targetBottom] at least [gap] px above
     * [visibleBottom] (the bottom of the area the keyboard leaves); 0 when it already is.
     */
    fun calculateTranslation(targetBottom: Int, visibleBottom: Int, gap: Int): Float =
        (visibleBottom - gap - targetBottom).coerceAtMost(0).toFloat()
}

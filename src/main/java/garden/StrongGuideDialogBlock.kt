package garden

/**
 * Whether the garden's strong guide keeps other dialogs (ads, loading) away. Registration sets it, for
 * the new member's first garden visit; it lasts while the app runs.
 */
object StrongGuideDialogBlock {
    @Volatile
    var blocked: Boolean = false
}

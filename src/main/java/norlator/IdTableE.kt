package norlator

import com.mltech.cyrerex.R

/** Style ids the registration screens set on their dialogs. */
object IdTableE {
    /** Full-screen, transparent, drawn under the status bar. */
    val immersiveDialogStyle = R.style.ImmersiveDialogStyle
}

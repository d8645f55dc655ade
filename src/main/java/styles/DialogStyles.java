package styles;

/** Dialog themes named by the code that shows them. */
public final class DialogStyles {
    public static final int dialogTheme = com.mltech.cyrerex.R.style.dialogTheme;
    public static final int CustomDialog_Bottom = com.mltech.cyrerex.R.style.bottomDialogTheme;

    private DialogStyles() {}
}

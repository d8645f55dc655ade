package app.live.model;

/** Per target user: whether the CP apply dialog has been shown to them in this room. */
public class CpDialogStatus {
    private boolean hasShownApplyDialog;

    public boolean getHasShownApplyDialog() { return hasShownApplyDialog; }

    public void setHasShownApplyDialog(boolean shown) { hasShownApplyDialog = shown; }
}

/*
 * Holds typed references to the eight views of a text hint dialog: confirm, cancel and neutral
 * buttons, the root layout, a close image, and title, content and footer texts. The class only
 * stores what a subclass constructor passes in, and it forwards the local field count to
 * ViewDataBinding.
 */
package cn.com.elradex.login.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.view.stateview.StateButton;

public abstract class DialogCustomTextHintBinding extends ViewDataBinding {
    @NonNull
    public final StateButton confirmButton;

    @NonNull
    public final StateButton cancelButton;

    @NonNull
    public final StateButton neutralButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView footerText;

    /**
     * Views are taken positionally, so a subclass's super call must supply them in exactly this
     * order; each one is stored as given.
     */
    public DialogCustomTextHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
        StateButton confirmButton, StateButton cancelButton, StateButton neutralButton,
        ConstraintLayout rootLayout, ImageView closeImage, TextView titleText, TextView contentText,
        TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.neutralButton = neutralButton;
        this.rootLayout = rootLayout;
        this.closeImage = closeImage;
        this.titleText = titleText;
        this.contentText = contentText;
        this.footerText = footerText;
    }


}

package im.zego.ktv.chorus.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The song dialog's page of songs already sung. */
public class SingedListView extends FrameLayout {
    public SingedListView(Context context) { super(context); }

    public SingedListView(Context context, AttributeSet attrs) { super(context, attrs); }
}

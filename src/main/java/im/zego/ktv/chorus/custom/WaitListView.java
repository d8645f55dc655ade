package im.zego.ktv.chorus.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The song dialog's page of songs waiting their turn. */
public class WaitListView extends FrameLayout {
    public WaitListView(Context context) { super(context); }

    public WaitListView(Context context, AttributeSet attrs) { super(context, attrs); }
}

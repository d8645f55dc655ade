/*
 * A FrameLayout with just the two standard view constructors, so code or XML can create it. It
 * adds no behaviour.
 */
package im.zego.ktv.chorus.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The song dialog's page of songs collected. */
public class CollectListView extends FrameLayout {
    public CollectListView(Context context) { super(context); }

    public CollectListView(Context context, AttributeSet attrs) { super(context, attrs); }
}

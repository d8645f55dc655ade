package im.zego.ktv.chorus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** The chorus panels' seek bar (in-ear return and reverb levels). */
public class DefaultSeekBar extends SeekBar {
    public DefaultSeekBar(Context context) {
        super(context);
    }

    public DefaultSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

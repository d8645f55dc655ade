package im.zego.ktv.chorus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/** The player menu's switch between the original vocals (checked) and the accompaniment. */
public class SongSwitchView extends Switch {
    public SongSwitchView(Context context) {
        super(context);
    }

    public SongSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

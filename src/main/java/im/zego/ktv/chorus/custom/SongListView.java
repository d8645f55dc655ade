package im.zego.ktv.chorus.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The song dialog's page of songs to pick from. */
public class SongListView extends FrameLayout {
    public SongListView(Context context) { super(context); }

    public SongListView(Context context, AttributeSet attrs) { super(context, attrs); }
}

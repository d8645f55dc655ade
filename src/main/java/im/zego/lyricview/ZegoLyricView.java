// Stand-in for ZEGO's KTV view library (im.zego.lyricview): not the real library; the lyric view as a plain view that draws nothing.
package im.zego.lyricview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ZegoLyricView extends View {
    public ZegoLyricView(Context context) { super(context); }

    public ZegoLyricView(Context context, AttributeSet attrs) { super(context, attrs); }
}

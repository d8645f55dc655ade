// Stand-in for ZEGO's KTV view library (im.zego.pitchview): not the real library; the pitch (scoring) view as a plain view that draws nothing.
package im.zego.pitchview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ZegoPitchView extends View {
    public ZegoPitchView(Context context) { super(context); }

    public ZegoPitchView(Context context, AttributeSet attrs) { super(context, attrs); }
}

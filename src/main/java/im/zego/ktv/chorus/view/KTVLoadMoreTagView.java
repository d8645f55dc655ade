package im.zego.ktv.chorus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** The footer of the song lists that tells more songs are loading. */
public class KTVLoadMoreTagView extends TextView {
    public KTVLoadMoreTagView(Context context) {
        this(context, null);
    }

    public KTVLoadMoreTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        if (getText().length() == 0) setText("加载中...");
    }
}

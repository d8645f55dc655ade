package im.zego.ktv.chorus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** A song's album cover in the song lists, cropped to fill its square. */
public class SongCoverImageView extends ImageView {
    public SongCoverImageView(Context context) {
        this(context, null);
    }

    public SongCoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }
}

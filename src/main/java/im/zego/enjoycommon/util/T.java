// Stand-in for the ZEGO demo common library's toast helper (im.zego.enjoycommon.util): not the real library; shows a short toast with the app's context.
package im.zego.enjoycommon.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;
import app.env.AppInfo;

public class T {
    public static void show(String text) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(AppInfo.requireContext(), text, Toast.LENGTH_SHORT).show());
    }
}

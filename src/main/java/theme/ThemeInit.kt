package theme

import android.app.Activity
import android.os.Bundle
import com.mltech.cyrerex.R

object ThemeInit {
    /** Swaps the launch theme for the app theme; must run before super.onCreate inflates anything. */
    fun init(activity: Activity, savedInstanceState: Bundle?) {
        activity.setTheme(R.style.AppTheme)
    }
}

package navigation

import androidx.fragment.app.Fragment

/** Asks the opened screen to report back to [fragment]'s onActivityResult under [requestCode]. */
class ResultCallback(val requestCode: Int, val fragment: Fragment)

/*
 * Hosts a MomentTopicsFragment inside the layout's fragment container and measures how long the
 * screen stays visible. A TimedEventTracker starts in onResume and stops in onPause.
 */
package com.daltavia.business.moment.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.daltavia.business.moment.ui.fragment.MomentTopicsFragment
import app.ids3.LayoutIds
import app.ids3.ResourceIds
import tracker.TimedEventTracker

class MomentTopicsActivity : AppCompatActivity() {

    private var fragment: MomentTopicsFragment? = null
    private val browseEvent = TimedEventTracker("screen_stay_duration", "duration")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.moment_topics_activity)
        // A new fragment instance is created and added on every onCreate call.
        fragment = MomentTopicsFragment()
        supportFragmentManager
            .beginTransaction()
            .add(ResourceIds.fragment_container, fragment!!)
            .commit()
    }

    override fun onPause() {
        super.onPause()
        // Stopping here ends the timed interval that onResume began, so each visible period is
        // measured separately.
        browseEvent.stop()
    }

    override fun onResume() {
        super.onResume()
        browseEvent.start()
    }
}

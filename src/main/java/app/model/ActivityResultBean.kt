/*
 * Bus event relaying an activity result: request code, result code, optional Intent.
 */
package app.model

import android.content.Intent
import app.eventbus.BusEvent

class ActivityResultBean(var requestCode: Int, var resultCode: Int, var data: Intent?) : BusEvent()

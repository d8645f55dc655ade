package sudgame

import android.view.View
import androidx.lifecycle.MutableLiveData

/** The Sud game a room shows: the game's view while one is loaded, null otherwise. */
class SudGame {
    val gameView = MutableLiveData<View?>()
}

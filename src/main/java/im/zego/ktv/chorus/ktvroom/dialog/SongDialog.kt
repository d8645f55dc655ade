package im.zego.ktv.chorus.ktvroom.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.fennevik.ktv.KtvController
import im.zego.ktv.chorus.databinding.ChorusDialogSongBinding
import ktv.order.KtvOrderManager

/**
 * The KTV room's song dialog (the panel's order button): its song page lists the quick singers, and a tap asks
 * for that singer's song to order. Closing it refreshes the panel's ordered songs.
 */
class SongDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ChorusDialogSongBinding.inflate(inflater, container, false)
        val rows = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        binding.songListView.addView(rows)
        KtvOrderManager.loadSingers { singers ->
            rows.post {
                singers.forEach { singer ->
                    rows.addView(TextView(rows.context).apply {
                        text = singer.singer_name
                        setOnClickListener { KtvOrderManager.requestSingerSongs(singer.singer_name.orEmpty()) }
                    })
                }
            }
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        KtvController.refreshOrderSongCount()
    }
}

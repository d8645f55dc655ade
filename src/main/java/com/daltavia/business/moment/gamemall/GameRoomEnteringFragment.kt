/*
 * Shows a waiting screen before a game starts, with seats, a countdown and buttons that leave the
 * room. `bindData` must run before the view is created, because `onCreateView` inflates and runs
 * `initView` only once, and `initView` reads the fields at that point. `initView` loads the
 * background and fills four seat views from `online_players` in list order. It starts the
 * countdown from `getOpenAtSeconds` and wires both buttons to `exit`. `exit` finds the current
 * member's seat by matching `MemberSession.uid`, sends `quickRoomOpe`, then clears the
 * self-entering state in the activity-scoped `GameRoomViewModel`.
 */
package com.daltavia.business.moment.gamemall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import assets.AssetUtils
import com.daltavia.business.moment.databinding.FragmentGameRoomEnteringBinding
import com.daltavia.business.moment.gamemall.bean.GameRoomItemBean
import com.daltavia.business.moment.gamemall.bean.GameSeatItem
import com.daltavia.business.moment.gamemall.vm.GameRoomViewModel
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.core.uikit.view.UiKitAvatarView
import app.kit.dp
import imageload.ImageLoader
import logging.Logger2
import app.ids.DrawableIds
import app.session2.MemberSession

class GameRoomEnteringFragment : BaseImmersiveFragment() {
    private val TAG = GameRoomEnteringFragment::class.java.simpleName

    /**
     * Set only through `bindData`; if it stays null, every seat is hidden and the countdown text
     * shows zero at once.
     */
    private var mGameHallItem: GameRoomItemBean? = null
    private var mGameTry: Int? = null
    private var mBgResUrl: String? = null

    private var mBinding: FragmentGameRoomEnteringBinding? = null

    /**
     * Scoped to the host activity, so the state `exit` changes is shared with everything else that
     * uses this ViewModel in that activity.
     */
    private val mViewModel: GameRoomViewModel by activityViewModels()

    private fun exit() {
        val selfItem =
            mGameHallItem?.online_players?.firstOrNull {
                it?.user_id == MemberSession.uid
            }
        // If the current member has no seat or no `mic_index`, 0 is sent.
        val micIndex = selfItem?.mic_index ?: 0

        // A null game try becomes 0, while `roomId` stays null when there is no item or no
        // `room_id`.
        val gameTry = mGameTry ?: 0
        val roomId = mGameHallItem?.room_id?.toString()
        mViewModel.quickRoomOpe(gameTry, roomId, micIndex, 1)

        // Runs after the room request is issued, clearing all three companion values along with
        // the flag.
        mViewModel.setSelfEnterGaming(false, null, null, null)
    }

    private fun initView() {
        mBinding?.run {
            this.btnBack.setOnClickListener {
                exit()
            }

            ImageLoader.load(this.ivBg, mBgResUrl)

            // Seats map by position: player index 0 to 3 fills seat views 1 to 4, and players past
            // index 3 are not shown.
            val idlePlayer0 = mGameHallItem?.online_players?.getOrNull(0)
            setUserAvatar(mGameHallItem, idlePlayer0, this.avatarSeat1, this.tvNameSeat1)

            val idlePlayer1 = mGameHallItem?.online_players?.getOrNull(1)
            setUserAvatar(mGameHallItem, idlePlayer1, this.avatarSeat2, this.tvNameSeat2)

            val idlePlayer2 = mGameHallItem?.online_players?.getOrNull(2)
            setUserAvatar(mGameHallItem, idlePlayer2, this.avatarSeat3, this.tvNameSeat3)

            val idlePlayer3 = mGameHallItem?.online_players?.getOrNull(3)
            setUserAvatar(mGameHallItem, idlePlayer3, this.avatarSeat4, this.tvNameSeat4)

            // A missing item yields 0, which takes the no-countdown branch below.
            val openAtSeconds = mGameHallItem?.getOpenAtSeconds() ?: 0L

            if (openAtSeconds > 0) {
                // Takes milliseconds, so 5 seconds becomes 5000.
                this.tvCountdown.startCountdown(1000L * openAtSeconds) { value, isEnd ->
                    Logger2.log(
                        "UikitSpineMenuItemView",
                        "startCountdown::value:$value,isEnd:$isEnd"
                    )

                    // value is the elapsed fraction of the countdown
                    val leftSeconds = ((1 - value) * openAtSeconds).toInt()
                    // With 5 seconds and value 0.3, leftSeconds is (0.7 × 5).toInt() = 3, since
                    // truncation drops the .5.
                    if (!isEnd) {
                        this.tvCountdown.setText("即将进入游戏..." + leftSeconds + "秒")
                    } else {
                        // At the end the text is fixed at zero rather than computed from value.
                        this.tvCountdown.setText("即将进入游戏...0秒")
                    }
                }
            } else {
                this.tvCountdown.setText("即将进入游戏...0秒")
            }

            // This button goes through `onNoDoubleClick` of `NoDoubleClickListener`, while
            // `btnBack` uses a plain click listener.
            this.btnExit.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    exit()
                }
            })
        }
    }

    /**
     * Shows the seat's avatar, gender icon and name, or hides both views when the seat is empty.
     */
    private fun setUserAvatar(
        bean: GameRoomItemBean?,
        item: GameSeatItem?,
        view: UiKitAvatarView?,
        view1: TextView?,
    ) {
        // Applied before the empty check, so hidden seats get the margin too.
        view?.setMargin(7.dp, 0)
        // A seat whose `user_id` is null or empty counts as empty.
        if (item == null || item.user_id.isNullOrEmpty()) {
            view?.visibility = View.GONE
            view1?.visibility = View.GONE
        } else {
            view?.visibility = View.VISIBLE
            view1?.visibility = View.VISIBLE

            // The frame path uses the fragment's context, while the gender icons below use the
            // avatar view's context.
            val bubblePath = AssetUtils.getAvatarFramePath(context, item.user_frame)
            view?.showAvatarWithPath(item.user_avatar, bubblePath)

            val cxt = view?.context

            // Only `user_sex` 0 gets the male icon; any other value gets the female icon.
            if (item.user_sex == 0) {
                val drawable = cxt?.resources?.getDrawable(DrawableIds.ic_gender_male)
                // `setCompoundDrawables` draws with the drawable's own bounds, so they must be set
                // or the icon does not appear.
                drawable?.setBounds(
                    0, 0, drawable.intrinsicWidth,
                    drawable.intrinsicHeight
                )
                view1?.setCompoundDrawables(drawable, null, null, null)
            } else {
                val drawable = cxt?.resources?.getDrawable(DrawableIds.ic_gender_female)
                drawable?.setBounds(
                    0, 0, drawable.intrinsicWidth,
                    drawable.intrinsicHeight
                )
                view1?.setCompoundDrawables(drawable, null, null, null)
            }
            view1?.setText(item.user_name)
        }
    }

    fun bindData(
        gameTry: Int?,
        bgResUrl: String?,
        gameHallItem: GameRoomItemBean?
    ) {
        // Later calls replace the fields but do not redraw an already created view.
        this.mGameHallItem = gameHallItem
        this.mGameTry = gameTry
        this.mBgResUrl = bgResUrl
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding survives view recreation, so later calls return the same root without
        // inflating or binding again.
        if (mBinding == null) {
            mBinding = FragmentGameRoomEnteringBinding.inflate(layoutInflater, container, false)
            initView()
        }
        return mBinding?.root
    }
}

/*
 * Shows a two-column grid of game rooms for one game style and lets the user join a room, be
 * matched, or take a random seat. Room pages load through a GameRoomViewModel owned by the host
 * activity, and results go into GameRoomListStyleCommonAdapter. Three inputs refresh the grid, the
 * empty view and the back-to-seat button: the load callbacks, the ViewModel's modeFlow, and
 * GameRoomEvent messages from the event bus. bindData has to run before onCreateView, because
 * initView reads the game style and auto-sit flag only once, when the binding is first built.
 */
package com.daltavia.business.moment.gamemall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.env.AppInfo
import eventbus.EventBusManager
import app.session2.MemberSession
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.config.bean.LobbyGameItem
import com.daltavia.business.moment.bean.MomentIMBean
import com.daltavia.business.moment.databinding.FragmentGameRoomListBinding
import com.daltavia.business.moment.gamemall.adapter.GameRoomListStyleCommonAdapter
import com.daltavia.business.moment.gamemall.bean.GameRoomItemBean
import com.daltavia.business.moment.gamemall.bean.GameRoomListResponse
import com.daltavia.business.moment.gamemall.vm.GameRoomViewModel
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import logging.Logger2
import task.TaskRunner
import events.GameRoomEvent
import app.clock.Clock
import router.Router
import game.callback.GameRoomItemCallback
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode

class GameRoomListBaseFragment : BaseFragment() {

    private val TAG = GameRoomListBaseFragment::class.java.simpleName

    /**
     * onCreateView inflates only while this is null, so as long as it stays set, later calls
     * return the same root and initView runs once per fragment instance.
     */
    private var mBinding: FragmentGameRoomListBinding? = null

    /**
     * Set by bindData. Its game_type selects the rooms requested and is sent with random-sit and
     * gaming-state calls.
     */
    private var mGameStyle: LobbyGameItem? = null

    private var mNeedGuide = false

    /**
     * When true, onCreateView taps the random-enter view for the user one second after the view is
     * built.
     */
    private var mAutoSit = false

    /**
     * Created in initView and null before that, so every use goes through a safe call.
     */
    var mAdapter: GameRoomListStyleCommonAdapter? = null

    // 使用 Activity 的 ViewModelStore 与默认工厂，使 Fragment 与 Activity 共享同一个 ViewModel
    private  val mViewModel: GameRoomViewModel by createViewModelLazy(
           GameRoomViewModel::class,
           { requireActivity().viewModelStore },
           factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )


    /**
     * Holds the latest page response. A refresh clears it before requesting, so a failed refresh
     * leaves it null.
     */
    private var mData: GameRoomListResponse? = null

    /**
     * Mirrors the latest value from modeFlow, starting at "all", and is passed to the adapter on
     * every change.
     */
    var mCurrentMode: String = "all"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Logger2.d(TAG, "onCreate")

        // Registered here and unregistered in onDestroy, so events can arrive before the view
        // exists; every handler reaches views and the adapter through safe calls.
        EventBusManager.register(this)

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {//在 STARTED 及以上状态时收集模式变化
                launch {
                    //默认在主线程执行，无需考虑线程安全的问题

                    mViewModel.modeFlow.collect { mode ->
                        mCurrentMode = mode
                        // After a mode change, the empty view and the back-to-seat button are
                        // worked out again from the adapter's current lists.
                        mAdapter?.setMode(mCurrentMode)
                        checkShowRollbackBtn()
                        showEmpty()
                    }
                }
            }
        }

        // Ties the random-enter animation to resume and pause, restarting it on every resume.
        lifecycle.addObserver(object :DefaultLifecycleObserver{
            override fun onPause(owner: LifecycleOwner) {
                mBinding?.randomEnterView?.stopEffect()
            }

            override fun onResume(owner: LifecycleOwner) {
                mBinding?.randomEnterView?.setmLoops(-1)
                mBinding?.randomEnterView?.showEffect("moment_game_random_start.svga")
            }


        })
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View?{
        Logger2.d(TAG, "onCreateView")

        if (mBinding==null){
            mBinding = FragmentGameRoomListBinding.inflate(layoutInflater,container,false)
            initView()
            if (mAutoSit){
                // The delayed click goes through the same NoDoubleClickListener as a real tap. The
                // binding is read again when the task runs, so nothing happens if it is null by
                // then.
                TaskRunner.postDelayed(1000L) {
                    mBinding?.randomEnterView?.performClick()
                }
            }
        }


        return mBinding?.root
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMsg(e: GameRoomEvent) {
        val bean = e.bean
        Logger2.d(TAG, "onMessageReceived:${bean?.msgType},$bean")
        when (bean?.msgType) {
            "GAME_ROOM_MODIFY" -> {

                // A modify event with no room is dropped.
                val roomItem = bean.game_room ?: return
                Logger2.d(TAG, "onMessageReceived::roomItem:$roomItem")

                // Only rooms already present in roomList are updated. A room the list has never
                // shown is not added by this event.
                val exist = mAdapter?.roomList?.any { it.room_id == roomItem.room_id } ?: false
                Logger2.d(TAG, "onMessageReceived::exist:$exist")
                if (!exist) return
                mAdapter?.updateRoom(roomItem)
                //刷新后，需要重新计算是否展示回退按钮
                checkShowRollbackBtn()


                //返回一个游戏房，开局信息后，直接进入游戏
                if (roomItem.getOpenAtSeconds() > 0) {
                    // The user counts as seated when any online player's user_id equals the
                    // session uid.
                    val selfInRoom = roomItem.online_players?.any {
                        it?.user_id == MemberSession.getUid()
                    } ?: false
                    if (selfInRoom) {
                        mViewModel.setSelfEnterGaming(true, mGameStyle?.game_type, mGameStyle?.main_bg_img, roomItem)
                    }
                }

            }

            "VIRTUAL_ENTER_GAME" -> {
                // Only debug builds navigate on this event, but the gaming state is cleared either
                // way.
                if (AppInfo.isDebugMode()) {
                    Router.build("/friend/live")
                        .withParam("live_params", LiveParamsBean().apply {
                            room_id = bean?.virtual_game?.room_id
                            n_type = 1
                            enter_type = "game_hall"
                        })
                        .navigate()
                }
                // The gaming state is always reset. Navigation only happens in the foreground.
                mViewModel.setSelfEnterGaming(false, null, null, null)
            }
        }
    }

    private fun initView() {
        mBinding?.apply {

            randomEnterView.setOnClickListener(object :NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    // Once random sit succeeds, a room_id of null or 0 opens matching, and an id
                    // of 0 or more opens that room. For example, 42 calls gotoRoom(42), while a
                    // negative id does nothing.
                    mViewModel.randomSit(mGameStyle?.game_type.toString()) { success ,bean ->
                        if (success){
                            if (bean?.room_id==0 || bean?.room_id==null){
                                gotoMatch()
                            }else{
                                if (bean.room_id?:0 >=0){
                                    gotoRoom(bean.room_id)
                                }
                            }
                        }
                    }
                }
            })
            ivBackToCurrent.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    //自己所在房间的位置
                    val myPosition = mAdapter?.indexOfSeatUser(MemberSession.getUid()) ?: -1
                    Logger2.d(TAG, "ivBackToCurrent::myPosition:$myPosition")
                    if (myPosition >= 0) {
                        mBinding?.rvRooms?.let { scrollToCenterGrid(it, myPosition) }
                    }

                }

            })
            rvRooms.layoutManager = GridLayoutManager(context,2)
            // A missing uid becomes an empty string.
            mAdapter = GameRoomListStyleCommonAdapter(MemberSession.getUid() ?: "").apply {
                setGameItem(mGameStyle)
            }
            mAdapter?.let {
                it.setListener(object : GameRoomItemCallback {
                    override fun onRoomClick(position: Int, item: GameRoomItemBean) {
                        // A tap passes the grid position as the seat argument with status 0.
                        quickRoomOpe(item.game_type?:0,item.room_id?.toString(),position,0)
                    }

                    override fun onRoomShow(position: Int, item: GameRoomItemBean) {
                        // There are three outcomes. A room with no id or of another game type gets
                        // a zeroed operation and then opens matching on success. A room with
                        // room_type 1 gets an operation with status 1 and no follow-up. Any other
                        // room gets a zeroed operation and is then opened on success.
                        if (item.room_id==null||item.room_id==0||item.game_type!=mGameStyle?.game_type){
                            quickRoomOpe(0, "", 0, 0){
                                if (it){
                                    gotoMatch()
                                }
                            }
                            return
                        }

                        if (item.room_type==1){
                            quickRoomOpe(item.game_type?:0,item.room_id?.toString(),position,1)
                            return
                        }

                        quickRoomOpe(0, "", 0, 0){
                            if (it){
                                gotoRoom(item.room_id)
                            }
                        }
                    }

                    // A refresh is handled as a show at position 0.
                    override fun onRoomRefresh(item: GameRoomItemBean) {
                        onRoomShow(0,item)
                    }

                })
            }

            rvRooms.adapter = mAdapter


            // The first lambda reloads from the start, and the second appends the next page.
            refreshLayout.setListener({
                loadData(true)
            },{
                loadData(false)
            })

            loadData(true)

            // Applies the visibility stored by showOrHideRandomEnter, which may have been called
            // before the binding existed.
            showOrHideRandomEnter(mShowRandomEnter)
        }

    }


    fun gotoMatch() {
        // Passes the style's match_game_type, a fixed scene, and the current time as the click
        // time.
        Router.build("/echo/goto/game/match")
            .withParam("game_ty", mGameStyle?.match_game_type)
            .withParam("scene", "rank_games")
            .withParam("click_time", Clock.now())
            .navigate()

    }


    fun gotoRoom(roomId: Int?) {
        Router.build("/friend/live")
            .withParam("live_params", LiveParamsBean().apply {
                room_id = roomId
                n_type = 1
                enter_type = "game_hall"
            })
            .navigate()
    }

    /**
     * The loader is hidden and refresh or load-more stopped whether the request succeeds or fails.
     * Only success changes adapter data, replacing it on refresh and appending otherwise. Both
     * outcomes then recompute the empty view and the back-to-seat button.
     */
    private fun loadData(refresh: Boolean) {
        mBinding?.loadingView?.show()
        if (refresh) mData = null
        mViewModel.roomList(mGameStyle?.game_type.toString(), refresh) { suc, data ->
            mBinding?.loadingView?.hide()
            mBinding?.refreshLayout?.stopRefreshAndLoadMore()
            if (suc) {
                mData = data
                mAdapter?.apply {
                    if (refresh) {
                        setData(data?.room_list)
                    } else {
                        addData(data?.room_list)
                    }
                }
            }

            showEmpty()
            checkShowRollbackBtn()
        }

    }
    /**
     * Forwards to the ViewModel unchanged. The callback defaults to null for operations that need
     * no follow-up.
     */
    private fun quickRoomOpe(gameType:Int,roomId: String?,seat_id: Int?,status: Int, cb: ((Boolean) -> Unit)? = null ){
        mViewModel.quickRoomOpe(gameType,roomId,seat_id,status,cb)
    }

    fun showEmpty() {
        // The empty view is visible when the adapter is missing or its showList is null or empty.
        val hideEmpty = mAdapter?.showList?.isNullOrEmpty()?.not() ?: false
        mBinding?.emptyView?.visibility = if (hideEmpty) View.GONE else View.VISIBLE

    }

    fun refresh() {
        loadData(true)
    }

     /**
      * Does nothing unless the RecyclerView uses a GridLayoutManager.
      */
     fun scrollToCenterGrid(recyclerView: RecyclerView, position: Int) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager !is GridLayoutManager) return

        // 等待 layout 完成以便获取 item 尺寸
        recyclerView.post {
            val rvHeight = recyclerView.height
            // If the item's view holder is not laid out, its height counts as 0. Then the item's
            // top edge, rather than its centre, lands mid-view.
            val itemHeight = recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.height ?: 0
            // 计算偏移量，使Item垂直居中
            val offset = (rvHeight - itemHeight) / 2
            // 滚动到指定位置
            layoutManager.scrollToPositionWithOffset(position, offset)
        }
    }

    /**
     * Remembered so that initView can apply it when the binding is created later.
     */
    private var mShowRandomEnter = true
    fun showOrHideRandomEnter(mShowRandomEnter:Boolean) {
        this.mShowRandomEnter = mShowRandomEnter
        mBinding?.randomEnterView?.visibility = if (mShowRandomEnter) View.VISIBLE else View.GONE
    }

    fun checkShowRollbackBtn() {
        val myPosition = mAdapter?.indexOfSeatUser(MemberSession.getUid()) ?: -1
        // Visible only while the user's uid sits in some room of the adapter.
        mBinding?.ivBackToCurrent?.visibility = if (myPosition >= 0) View.VISIBLE else View.GONE
    }

    /**
     * Only stores the values. Style and auto-sit take effect when onCreateView first builds the
     * view, so this must be called before that.
     */
    fun bindData(mGameStyle: LobbyGameItem?,  mNeedGuide:Boolean,mAutoSit:Boolean) {
        this.mGameStyle = mGameStyle
        this.mNeedGuide = mNeedGuide
        this.mAutoSit = mAutoSit
    }

}

/*
 * Shows game entries in a three-column grid and turns a tap on one into navigation or a match
 * request. newInstance filters the list before any view exists. onCreateView inflates the binding
 * once and calls initView, which hands each tapped entry's type to gotoMatch. gotoMatch takes one
 * of three routes: the square page, the game hall when the check route returns true, or a
 * join-pool request made after caching the type and a timestamp id.
 */
package com.cyrerex.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.im.AnalyticsTracker
import app.env.ValueCache
import app.clock.Clock
import com.cydanix.feature.echo.echo_api.adapter.EchoGameListAdapter
import com.cydanix.feature.echo.echo_api.bean.TopEnterBean
import com.cydanix.feature.echo.echo_api.databinding.EchoFragmentMoreGameListBinding
import com.cydanix.feature.echo.echo_api.ui.dialog.StartMatchGameFullScreenDialog
import com.daltavia.core.uikit.containers.BaseFragment
import app.echo.api.EchoApi
import httpcall.request
import app.navigation.DefaultNavigator
import app.auth.HttpClientManager
import router.Router

/*
更多游戏
 */
class MoreGameListFragment : BaseFragment() {

    private var mBinding: EchoFragmentMoreGameListBinding? = null

    companion object {
        fun newInstance(gameList : List<TopEnterBean>?) : MoreGameListFragment{
            val instance = MoreGameListFragment()
            // Entries whose game_ty is -100 are dropped; a null list stays null, so initView sets
            // up no grid.
            instance.mGameList = gameList?.filter { it.game_ty != -100 }
            return instance
        }
    }

    /**
     * Assigned only by newInstance; a fragment built any other way shows an empty screen.
     */
    private var mGameList : List<TopEnterBean>? = null

    private fun gotoMatch(gameType: Int) {
        // -6 opens the family square instead of a game
        if (gameType == -6) {
            Router.navigate("/family/square")
        } else if (Router.build("/check/game_hall/game_type").withValue("game_type", gameType).navigate() == true) {
            Router.build("/game_hall/main_page").withValue("game_ty", gameType).navigate()
        } else {
            // The current time is the id passed to tracking, the cache and the dialog, so all
            // three refer to the same attempt.
            val matchId = Clock.now()
            AnalyticsTracker.trackMutualClick("cydanix_game_upper_icon", gameType.toString(), matchId.toString())
            ValueCache.setCachedInt(gameType)
            ValueCache.setCachedLong(matchId)
            HttpClientManager.create(EchoApi::class.java).joinPlayTogetherPool(gameType, 0, "").request {
                onSuccess { _, extras ->
                    Router.build("/game/match/dialog").withValue("game_match_extras", extras).navigate()
                }
                onResult { _, result ->
                    if (result?.code == 9999) {
                        DefaultNavigator.showDialog(StartMatchGameFullScreenDialog.newInstance(gameType, matchId))
                    }
                }
            }
        }
    }

    private fun initView() {
        mBinding?.titleBar?.setMiddleTitle("更多玩法")?.leftImg?.setOnClickListener {
            DefaultNavigator.navigateUp()
        }
        if (mGameList != null) {
            // Without a context, neither the grid nor the click handling is set up.
            context?.let {
                val mGameListAdapter = EchoGameListAdapter(it, mGameList)
                mBinding?.recyclerView?.layoutManager = GridLayoutManager(it, 3)
                mBinding?.recyclerView?.adapter = mGameListAdapter
                mGameListAdapter.setOnItemClickListener {
                    gotoMatch(it.game_ty)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept once created, so later calls skip initView and return the same root.
        if (mBinding == null) {
            mBinding = EchoFragmentMoreGameListBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }
}

/*
 * Feeds the mine tab from five WrapLivedata holders, each exposed through a getter for the screen
 * to observe. loadLocalData and refreshMember both post to memberLiveData, giving the saved member
 * first and the server's version later; refreshMember also writes its result back to
 * MemberSession. Every other loader fires its own request and posts only when usable data arrives,
 * so a failed call leaves the last posted value in place. The id-based calls read the id from
 * MemberSession, except loadProfile, which takes any id.
 */
package com.cydanix.member.api.viewmodel

import androidx.lifecycle.ViewModel
import app.auth.HttpClientManager
import app.session2.MemberSession
import com.cydanix.core.common.data.member.ApplyUnReadBean
import com.cydanix.core.common.data.member.GiftRoseBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberProfileBean
import com.cydanix.feature.member.member_wallet.bean.BillBean
import com.daltavia.core.common.utils.lifecycle.WrapLivedata
import httpcall.async
import httpcall.enqueueResult
import member.api.MemberApi
import strings.StringUtils
import walletapi.WalletApi

/** Data of the mine tab: my member (cached, then refreshed), roses, relation-apply unread counts, wallet and profile. */
class MemberMineViewModel : ViewModel() {
    private val memberLiveData = WrapLivedata<Member>()
    private val giftRoseLiveData = WrapLivedata<GiftRoseBean>()
    private val applyUnreadLiveData = WrapLivedata<ApplyUnReadBean>()
    private val billLiveData = WrapLivedata<BillBean>()
    private val profileLiveData = WrapLivedata<MemberProfileBean>()

    fun getMemberLiveData(): WrapLivedata<Member> = memberLiveData
    fun getGiftRoseLiveData(): WrapLivedata<GiftRoseBean> = giftRoseLiveData
    fun getApplyUnreadLiveData(): WrapLivedata<ApplyUnReadBean> = applyUnreadLiveData
    fun getBillLiveData(): WrapLivedata<BillBean> = billLiveData
    fun getProfileLiveData(): WrapLivedata<MemberProfileBean> = profileLiveData

    /**
     * The service is fetched from HttpClientManager on each call rather than kept in a field.
     */
    private fun api(): MemberApi = HttpClientManager.getService(MemberApi::class.java)

    /** Shows the member saved on this device at once. */
    fun loadLocalData() {
        memberLiveData.postValue(MemberSession.getInstance().getMember())
    }

    /** Fetches my member from the server, saves it and shows it. */
    fun refreshMember() {
        val memberId = MemberSession.getMemberId()
        // Without a stored member id there is nothing to request, and this check is what lets the
        // `!!` below pass.
        if (StringUtils.isNullString(memberId)) return
        api().getMemberInfo(memberId!!).async {
            onResult { ok, result ->
                val member = result.data
                // The member is saved before it is posted, so a later loadLocalData call returns
                // this same refreshed member.
                if (ok && member != null) {
                    MemberSession.getInstance().saveMember(member)
                    memberLiveData.postValue(member)
                }
            }
        }
    }

    fun loadGiftRose() {
        api().getGiftRoseAsset().async {
            // takeIf { ok } turns the data into null whenever ok is false. For example, ok=false
            // with a filled body posts nothing, and giftRoseLiveData keeps its earlier value.
            onResult { ok, result -> result.data?.takeIf { ok }?.let { giftRoseLiveData.postValue(it) } }
        }
    }

    fun loadApplyUnread() {
        api().getModuleUnread().async {
            onResult { ok, result -> result.data?.takeIf { ok }?.let { applyUnreadLiveData.postValue(it) } }
        }
    }

    /** My wallet card (score and whether the wallet is open to me). */
    fun loadTaskInfo() {
        val memberId = MemberSession.getMemberId()
        if (StringUtils.isNullString(memberId)) return
        HttpClientManager.getService(WalletApi::class.java).getBill(memberId!!).enqueueResult(false) {
            // A success with null data posts nothing, so observers never receive a null BillBean
            // from this call.
            onSuccess { data: BillBean? -> data?.let { billLiveData.postValue(it) } }
        }
    }

    /**
     * Unlike the other loaders, this one takes its id from the caller, so it can load a profile
     * other than the session member's.
     */
    fun loadProfile(memberId: String?) {
        if (StringUtils.isNullString(memberId)) return
        api().getMemberProfile(memberId!!).enqueueResult(false) {
            onSuccess { data: MemberProfileBean? -> data?.let { profileLiveData.postValue(it) } }
        }
    }
}

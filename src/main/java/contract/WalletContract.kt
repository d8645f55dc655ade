/*
 * Declares the wallet page's bill-loading call and the view callbacks its results come back
 * through. WalletView receives bills, member info and the outcomes of exchange, withdrawal checks
 * and the Zfb face and status checks, most with a success flag.
 */
package contract

import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.member.member_wallet.bean.BillBean
import com.cydanix.feature.member.member_wallet.bean.WithDrawPreviewBean
import com.cydanix.feature.member.member_wallet.bean.ZfbAuthResult
import com.cydanix.feature.member.member_wallet.bean.ZfbFaceResult
import com.daltavia.core.common.api.ApiResult

interface WalletContract {
    /**
     * When a caller omits refresh, it defaults to false.
     */
    fun loadBill(memberId: String?, refresh: Boolean = false)
}

/** The wallet page, told the outcome of each wallet request. */
interface WalletView {
    fun showBillsInfo(billsInfo: BillBean?, refresh: Boolean)
    fun showMemberInfo(memberInfo: Member?)
    fun onExchangeSuccess(type: Int)
    fun onWithDrawInfoChecked(isSuccess: Boolean, withDrawData: WithDrawPreviewBean?, result: ApiResult?)
    fun onZfbFaceCompleted(isSuccess: Boolean, resultBody: ZfbFaceResult?)
    fun onZfbStatusChecked(isSuccess: Boolean, resultBody: ZfbAuthResult?)
}

package moment.bonus

import android.view.View
import android.widget.TextView

import com.cydanix.core.common.data.live.MomentLivingRoomBean
import com.daltavia.business.moment.bean.MomentPartnerListFriends

import app.ids3.ResourceIds

import app.env.AppInfo

/**
 * Helper for the enter-bonus display in Moments.
 * Only active when AppInfo.isAnyKnownApp returns true.
 */
object MomentBonusHelper {

    /**
     * Returns true if the bonus feature should be displayed.
     */
    fun isBonusEnabled(): Boolean = AppInfo.isAnyKnownApp

    /**
     * Format fen amount to yuan display string.
     * @param fen amount in cents (e.g. 100 = 1元)
     * @return e.g. "1元", "2.5元"
     */
    fun formatYuan(fen: Long): String {
        val yuan = formatAmount(fen)
        return "${yuan}元"
    }

    /**
     * Bind bonus view: shows/hides and sets text based on amount.
     * Hides the view when the feature is disabled or amount <= 0.
     *
     * @param container The view containing the bonus UI
     * @param amountFen The bonus amount in fen (分)
     */
    fun bindBonusView(container: View?, amountFen: Long) {
        if (container == null) return
        // Zero, negative amounts and a disabled feature all hide the container without touching
        // its text.
        if (!hasBonus(amountFen)) {
            container.visibility = View.GONE
            return
        }
        container.visibility = View.VISIBLE
        // The text view may be absent; the container still becomes visible and only the text
        // update is skipped.
        val textView = container.findViewById<TextView>(ResourceIds.bonusText)
        textView?.text = formatYuan(amountFen)
    }

    /**
     * Check if the given amount qualifies as a bonus to show.
     * Feature must be enabled AND amount must be positive.
     */
    fun hasBonus(amountFen: Long): Boolean {
        return isBonusEnabled() && amountFen > 0
    }

    /**
     * Extract the first available bonus amount from the moment member list data.
     * Iterates through list, families, room3 and room6 and returns the first non-zero amount.
     * Returns 0 if feature is disabled or no bonus found.
     */
    fun getFirstBonusAmount(data: MomentPartnerListFriends?): Long {
        // 0 is the shared "no bonus" value for disabled feature, null data and no positive amount.
        if (!isBonusEnabled() || data == null) return 0
        // The order of these lists is the priority order: list, then families, room3, room6. The
        // first room with a positive amount wins, so moving a line changes which bonus is shown.
        val allRooms = mutableListOf<MomentLivingRoomBean>()
        data.list?.let { allRooms.addAll(it) }
        data.leagues?.families?.let { allRooms.addAll(it) }
        data.leagues?.room3?.let { allRooms.addAll(it) }
        data.leagues?.room6?.let { allRooms.addAll(it) }
        // Only amounts above 0 count, so zero or negative bonuses are skipped, not returned.
        return allRooms.firstOrNull { getEnterBonusAmount(it) > 0 }
            ?.let { getEnterBonusAmount(it) } ?: 0L
    }

    /**
     * Extract enter_bonus amount from a MomentLivingRoomBean.
     * Returns 0 if enter_bonus is null.
     */
    fun getEnterBonusAmount(bean: MomentLivingRoomBean?): Long {
        return bean?.enter_bonus?.amount ?: 0L
    }

    /**
     * Format amount in fen to yuan string.
     * Examples: 100 → "1", 150 → "1.5", 200 → "2", 250 → "2.5", 230 → "2.3", 234 → "2.34"
     */
    fun formatAmount(fen: Long): String {
        // Non-positive input gives "0", so formatYuan(-5) yields "0元".
        if (fen <= 0) return "0"
        // Only the last two branches use this value, e.g. 1005 fen is 10.05 and prints as "10.05".
        val yuan = fen / 100.0
        return when {
            // Integer amount: show without decimal
            fen % 100 == 0L -> (fen / 100).toString()
            // Amount with only first decimal place (e.g. 150 → 1.5, 230 → 2.3)
            fen % 10 == 0L -> String.format("%.1f", yuan)
            // Amount with two decimal places (e.g. 234 → 2.34)
            else -> String.format("%.2f", yuan)
        }
    }
}

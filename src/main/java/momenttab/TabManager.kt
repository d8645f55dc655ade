package momenttab

import com.daltavia.business.moment.bean.MomentSecondTab

/** The recommend sub tab now shown (null before the tabs load); moment events report its id. */
object TabManager {
    @JvmStatic
    var selectedTab: MomentSecondTab? = null
}

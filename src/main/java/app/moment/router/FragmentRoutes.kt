/*
 * Maps route requests to fragment classes of the moment module. Each getter ignores its
 * RouteRequest and returns the fragment's Class object, not an instance, typed as Any, and is
 * exposed as a static method to Java callers.
 */
package app.moment.router

import com.daltavia.business.moment.ui.fragment.MemberDetailFragment
import com.daltavia.business.moment.ui.fragment.MomentCommentFragment
import com.daltavia.business.moment.ui.fragment.RecommendMomentFragment
import router.RouteRequest

/**
 * - Fragment routes of the moment module
 *
 */

object FragmentRoutes {
    @JvmStatic
    fun getCommentFragment(route: RouteRequest): Any {
        return MomentCommentFragment::class.java
    }

    @JvmStatic
    fun getMemberDetailFragment(route: RouteRequest): Any {
        return MemberDetailFragment::class.java
    }

    @JvmStatic
    fun getRecommendFragment(route: RouteRequest): Any {
        return RecommendMomentFragment::class.java
    }
}

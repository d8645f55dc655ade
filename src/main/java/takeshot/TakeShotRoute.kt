package takeshot

import app.navigation.DefaultNavigator

object TakeShotRoute {
    /** True while the camera page ("/moment/shot") is on top. */
    fun isRouteTakeShot(): Boolean =
        DefaultNavigator.getTopFragment()?.javaClass?.name == "com.daltavia.business.moment.publish.ui.publish.TakeShotFragment"
}

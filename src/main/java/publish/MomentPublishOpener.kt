package publish

import router.Router

/** Opens the moment publish page from the moment tab's publish entry. */
class MomentPublishOpener private constructor() {
    fun openPublish() {
        Router.build("/moment/publish").withParam("creat_moment_refer_page", "moment_tab").withParam("type", "photo").navigate()
    }

    companion object {
        val instance: MomentPublishOpener by lazy { MomentPublishOpener() }
    }
}

// Stand-in for the Sud game SDK (tech.sud.mgp): not the real SDK; the game view's layout model.
package tech.sud.mgp.SudMGPWrapper.model

class GameViewInfoModel {
    /** Margins, in pixels, the game keeps free of its own drawing on each side. */
    class GameViewRectModel {
        @JvmField var left = 0
        @JvmField var top = 0
        @JvmField var right = 0
        @JvmField var bottom = 0
    }
}

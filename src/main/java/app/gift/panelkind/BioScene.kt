/*
 * Maps scene strings from callers onto a smaller set of constants; of and fromValue both go
 * through parseScene.
 */
package app.gift.panelkind

/**
 * 可用字段：
 * rq_real_auth
 * fdbioonly
 * unbindioonly
 * RPBioOnly_v2
 * fvbioonly
 * RPBioOnly
 * rq_video_auth
 * 其余值（包括 null）按 FV_BIO_ONLY 处理
 */
enum class BioScene(val value: String) {
    FD_BIO_ONLY("fdbioonly"),
    FV_BIO_ONLY("fvbioonly"),
    RP_BIO_ONLY("RPBioOnly"),
    RPBIOONLY_V2("RPBioOnly_v2"),
    UNBIND_IO_ONLY("unbindioonly")
    ;

    companion object {
        @JvmStatic
        fun fromValue(s: String?): BioScene = of(s)

        @JvmStatic
        fun of(s: String?): BioScene {
            return parseScene(s)
        }

        private fun parseScene(scene: String?): BioScene {
            // Two aliases fold into existing constants, so of("rq_real_auth").value is
            // "RPBioOnly". Matching is case-sensitive, so "rpbioonly" falls through to
            // FV_BIO_ONLY.
            return when (scene) {
                "rq_real_auth" -> RP_BIO_ONLY
                "fdbioonly" -> FD_BIO_ONLY
                "unbindioonly" -> UNBIND_IO_ONLY
                "RPBioOnly_v2" -> RPBIOONLY_V2
                "fvbioonly" -> FV_BIO_ONLY
                "RPBioOnly" -> RP_BIO_ONLY
                "rq_video_auth" -> FV_BIO_ONLY
                else -> FV_BIO_ONLY
            }
        }
    }
}

package app.dranolor.bosom

/**
 * 网页游戏
 */
data class JhWebGameProgress(
    val progress: Int=-1,
    val launched: Boolean = false,
    val errorMessage: String? = null
)

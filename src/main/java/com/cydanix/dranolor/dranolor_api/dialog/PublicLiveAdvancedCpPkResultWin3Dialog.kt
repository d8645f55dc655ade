package com.cydanix.dranolor.dranolor_api.dialog

/** A won advanced CP PK, with the gold points it brings; set by [bindData] before showing. */
class PublicLiveAdvancedCpPkResultWin3Dialog : PublicLiveJuniorCpPkResultWinDialog() {
    private var goldIntegral: Int? = null
    private var goldDesc: String? = null

    fun bindData(goldIntegral: Int?, goldDesc: String?) {
        this.goldIntegral = goldIntegral
        this.goldDesc = goldDesc
    }

    override fun resultText(): String? =
        goldDesc?.takeIf { it.isNotBlank() } ?: goldIntegral?.let { "获胜！获得${it}金积分" }
}

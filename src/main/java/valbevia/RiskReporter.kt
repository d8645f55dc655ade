package valbevia

import analytics.Analytics

internal object RiskReporter {

    fun reportValbeVia(valbeVia: String?) {
        // Null becomes an empty string so the "valbeVia" key is always present.
        Analytics.client.post(
            "/high/risk/detector",
            mapOf("valbeVia" to (valbeVia ?: ""))
        )
    }

    fun reportRomInfo(brand: String?, manufacturer: String?) {
        // Both keys are always sent, with an empty string in place of null.
        Analytics.client.post(
            "/high/risk/unusual/rom",
            mapOf("brand" to (brand ?: ""), "manufacturer" to (manufacturer ?: ""))
        )
    }

}

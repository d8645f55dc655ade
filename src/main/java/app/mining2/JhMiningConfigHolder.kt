/*
 * Holds one shared RetryHelper, which the mining game configuration uses.
 */
package app.mining2

import app.dranolor.bosom.RetryHelper

object JhMiningConfigHolder {
    val config = RetryHelper()
}

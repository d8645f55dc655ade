/*
 * Callback that logs the payload sent back for the target's encrypted user id.
 */
package com.cyrerex.game

import logging.Logger2

internal class SendTargetUserIdLog(
    private val payload: String
) : () -> Unit {

    override fun invoke() {
        Logger2.info("CyrerexGardenGameWebFragment", "sendTargetShowEncryptedUserIdBack: payload=$payload")
    }

}

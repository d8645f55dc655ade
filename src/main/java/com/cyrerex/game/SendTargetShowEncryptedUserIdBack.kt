/*
 * Holds a payload string and, on each invocation, only writes it unchanged to the debug log.
 */
package com.cyrerex.game

import logging.Logger2

class SendTargetShowEncryptedUserIdBack(
    private val payload: String
) : () -> Unit {
    override fun invoke() {
        // Native 不处理加密 userId 回写，仅打日志
        Logger2.d("CyrerexGardenGameNativeFragment", "sendTargetShowEncryptedUserIdBack: payload=$payload")
    }
}

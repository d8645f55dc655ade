package com.daltavia.core.wss.bean

import okio.ByteString

/** A game message for the server, sent as one binary wss frame. */
class WssC2SGameMessage {
    var byteStringData: ByteString? = null
}

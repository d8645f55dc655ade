package fme

/** Receives the device's open UDID once the id service has loaded it. */
interface IdReceiver {
    fun setOpenUdid(udid: String)
}

object IdReceiverHolder {
    private var current: IdReceiver? = null

    fun setReceiver(receiver: IdReceiver?) {
        current = receiver
    }

    fun receiver(): IdReceiver? = current
}

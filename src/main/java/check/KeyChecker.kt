package check

import app.gift.resdownload.GiftResDownloader

/** Whether a key (a gift id) is held in a resource store, i.e. its file is downloaded. */
object KeyChecker {
    @JvmStatic fun contains(store: GiftResDownloader, key: String): Boolean = store.isGiftDownloaded(key)
}

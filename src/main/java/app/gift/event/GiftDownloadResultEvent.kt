/*
 * Builds the analytics event for a gift download outcome, copying each constructor argument into a
 * named property at construction along with a fixed modular flag.
 */
package app.gift.event

import event.AnalyticsEvent

class GiftDownloadResultEvent(gift_id:String,scene:String,success:Boolean,failReason:String,url:String,zip_files:String): AnalyticsEvent("android_download_gift_result") {

    companion object {}

    init{
        put("modular",true)
        put("android_download_gift_id",gift_id)
        put("android_download_gift_fail_scene",scene)
        put("android_download_gift_success",success)
        put("android_download_gift_fail_reason",failReason)
        put("android_download_gift_url",url)
        put("android_download_gift_zip_files",zip_files)
    }
}

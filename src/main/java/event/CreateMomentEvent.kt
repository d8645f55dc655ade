package event

/** A moment was published: [type] is "createNomalMoment" or "createCloseFriendMoment"; [json] the moment. */
class CreateMomentEvent(val type: String?) {
    var json: String? = null

    fun setData(data: String?) {
        json = data
    }
}

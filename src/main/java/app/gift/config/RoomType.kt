package app.gift.config

/** The scene a gift panel is opened in; value is the room type the gift APIs take. */
enum class RoomType(val value: String) {
    AudioRoom("AudioRoom"),
    AudioMakeFriends9("AudioMakeFriends9"),
    AudioTrystDouble("AudioTrystDouble"),
    AudioTrystTriadic("AudioTrystTriadic"),
    AudioTrystTriadicFishing("AudioTrystTriadicFishing"),
    AudioGrabSong("AudioGrabSong"),
    ActivityTryst2CP("ActivityTryst2CP"),
    PublicAudioFishing("PublicAudioFishing"),
    PublicAudioMining("PublicAudioMining"),
    FamilyRestaurant("FamilyRestaurant"),
    KTVParty("KTVParty"),
    CPSweetHouse("CPSweetHouse"),
    LeagueHall("LeagueHall"),
    LeagueHallMeet("LeagueHallMeet"),
    LeagueWedding("LeagueWedding"),
    TribeHall("TribeHall"),
    MemberEdit("MemberEdit"),
    Chat("Chat"),
    OTHER("other"),
}

package model

/** One fixed emoji: its id, picture, label and the SVGA animation it plays. */
data class EmojiItem(val id: Int, val resId: Int, val name: String, val svgaName: String)

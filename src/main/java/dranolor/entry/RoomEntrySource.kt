/*
 * Two room entry sources, each paired with a fixed text value.
 */
package dranolor.entry

enum class RoomEntrySource(val value: String) {
    FROM_IM("通过IM进入"),
    FROM_ENTER_ROOM("进入房间自动加载");
}

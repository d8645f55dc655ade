package app.feed.source

/**
 * ItemMarker用于标记一个Component是否对应的一个列表ItemType,而非Component
 */
interface ItemMarker

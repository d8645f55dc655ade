package model

/** Which main tab to open. */
class TabState(val mainTabIndex: Int)

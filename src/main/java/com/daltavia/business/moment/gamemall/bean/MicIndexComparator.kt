/*
 * Orders GameSeatItem values by mic_index with nulls first; any other element type fails the cast.
 */
package com.daltavia.business.moment.gamemall.bean

class MicIndexComparator<T> : Comparator<T> {
    override fun compare(spaceItem1: T, spaceItem2: T): Int {
        val mic1 = (spaceItem1 as GameSeatItem).mic_index
        val mic2 = (spaceItem2 as GameSeatItem).mic_index
        return compareValues(mic1, mic2)
    }
}

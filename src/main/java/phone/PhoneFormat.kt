package phone

/** A mainland mobile number as typed, in groups 3-4-4 ("138 1234 5678"). */
object PhoneFormat {
    /** Index of the space after the first group. */
    fun firstSpaceIndex() = 3

    /** Index of the space after the second group. */
    fun secondSpaceIndex() = 8

    /** Length at which the first space goes in (before the char just typed). */
    fun firstSplitLength() = firstSpaceIndex() + 1

    /** Length at which the second space goes in. */
    fun secondSplitLength() = secondSpaceIndex() + 1
}

// Stand-in for the IM SDK: not the real SDK; the connection settings it is started with.
package imsdk

class ImSdkBuilder(val domain: String, val channel: String?) {
    var level = 0; private set
    val flags = BooleanArray(10)

    fun setLevel(v: Int) { level = v }
    fun setFlagOne(v: Boolean) { flags[0] = v }
    fun setFlagTwo(v: Boolean) { flags[1] = v }
    fun setFlagThree(v: Boolean) { flags[2] = v }
    fun setFlagFour(v: Boolean) { flags[3] = v }
    fun setFlagFive(v: Boolean) { flags[4] = v }
    fun setFlagSix(v: Boolean) { flags[5] = v }
    fun setFlagSeven(v: Boolean) { flags[6] = v }
    fun setFlagEight(v: Boolean) { flags[7] = v }
    fun setFlagNine(v: Boolean) { flags[8] = v }
    fun setFlagTen(v: Boolean) { flags[9] = v }
}

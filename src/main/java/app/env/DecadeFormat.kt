/*
 * Lets an Int age call DecadeFormatter.format directly, for example age.format().
 */
package app.env

/**
 * 传入一个年龄数字，返回对应的年代字符串，例如 "80后"、"90后"
 */
fun Int.format(): String {
    return DecadeFormatter.format(this)
}

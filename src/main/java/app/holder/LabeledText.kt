/*
 * Plain mutable holder that pairs a name with its text; both start empty.
 */
package app.holder

class LabeledText {
    /**
     * 名称
     */
    var name: String = ""

    /**
     * 内容
     */
    var text: String = ""
}

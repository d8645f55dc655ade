/*
 * Contract with paired bind and unbind operations for implementing objects.
 */
package ui.component.lifecycle

interface Bindable {

    fun bind()

    fun unbind()

}

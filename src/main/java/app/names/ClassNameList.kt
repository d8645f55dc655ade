/*
 * Bus event that carries a list of class names to its subscribers.
 */
package app.names

import app.eventbus.BusEvent

class ClassNameList(val classNames: List<String>) : BusEvent()

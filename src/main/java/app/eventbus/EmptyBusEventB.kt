/*
 * A field-free event that subscribers tell apart from its siblings only by its class.
 */
package app.eventbus

class EmptyBusEventB : BusEvent()

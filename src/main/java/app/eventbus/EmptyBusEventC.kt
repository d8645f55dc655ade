/*
 * A field-free marker event whose class alone is the message subscribers receive.
 */
package app.eventbus

class EmptyBusEventC : BusEvent()

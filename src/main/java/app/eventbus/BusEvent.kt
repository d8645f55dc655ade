/*
 * Root type for bus events; EventBus logs an error when a posted object does not extend it.
 */
package app.eventbus

open class BusEvent

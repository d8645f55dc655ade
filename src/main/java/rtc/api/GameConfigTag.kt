/*
 * Memberless interface; a type implementing it gains no methods, only this tag.
 */
package rtc.api

interface GameConfigTag

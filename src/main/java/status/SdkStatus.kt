/*
 * Two states an SDK can report: not yet known, or ready.
 */
package status

enum class SdkStatus { UNKNOWN, READY }

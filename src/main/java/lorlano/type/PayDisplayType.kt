/*
 * Defines three display types, Toast, Result and Custom, with no attached data.
 */
package lorlano.type

enum class PayDisplayType {
    Toast,
    Result,
    Custom
}

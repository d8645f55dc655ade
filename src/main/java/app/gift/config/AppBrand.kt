/*
 * Links each app brand constant to its lowercase string value.
 */
package app.gift.config

/**
 * App品牌枚举
 */
enum class AppBrand(val value: String) {
    CYDANIX("cydanix"),
    DALTAVIA("daltavia")
}

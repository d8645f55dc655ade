/*
 * Picks the display text and gradient style for a naming type; only the exact string "cp" selects
 * the CP variant, and every other value falls back to friend.
 */
package app.syvinex

import android.content.Context

import com.cydanix.dress_up_mall.view.NamingArtTextView

import app.ids.StringIds

import strings.StringUtils

/**
 * Default naming label for the given naming type ("cp" or friend).
 */
fun getNamingString(context: Context, namingType: String): String {
    return context.getString(
        if (namingType == "cp") StringIds.CP_NAMING_STRING else StringIds.FRIEND_NAMING_STRING
    )
}

fun resolveNamingName(context: Context, namingName: String, namingType: String): String {
    // A name that StringUtils judges empty is replaced by the type's default label.
    return if (StringUtils.isEmpty(namingName)) getNamingString(context, namingType) else namingName
}

fun getNamingStyle(namingType: String): NamingArtTextView.GradientStyle {
    return if (namingType == "cp") NamingArtTextView.GradientStyle.CP else NamingArtTextView.GradientStyle.FRIEND
}

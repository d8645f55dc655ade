/*
 * Reads recommended names from a Bundle as a string list or a serialized list, dropping
 * non-strings, else empty.
 */
package app.naming

import android.os.Bundle

object RecommendedNamesReader {
    fun readRecommendedNames(src: Bundle): List<String> {
        return src.getStringArrayList("recommended_names") ?: src
            .getSerializable("recommended_names")
            ?.let { it as? ArrayList<*> }
            ?.mapNotNull { it as? String }
            ?: emptyList()
    }
}

// Stand-in for the app's sealed field crypto (a native library, not in the sources): not the real cipher; it only Base64-encodes.
package kit

import android.util.Base64

/** Seals a field (phone, code, name, coordinates) before it goes into a request, under a [Scope]. */
object AppCrypto {
    enum class Scope { MEMBER }

    @JvmStatic
    fun encrypt(plain: String?, scope: Scope): String =
        if (plain.isNullOrEmpty()) "" else Base64.encodeToString(plain.toByteArray(), Base64.NO_WRAP)
}

/*
 * Holds one bundle's identity, version and the asset path of its zip.
 */
package app.dranolor.bosom

data class JhPlayLinkBundleSpec(
    val bundleId: String,
    val versionName: String,
    val versionCode: String,
    val zipAssetPath: String,
    val name: String,
    val logTag: String,
)

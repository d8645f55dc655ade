package app.config2

/**
 * The package name of each app built from this code. The running app's package picks its channel
 * settings in [ChannelConfig].
 */
open class PackageNames(
    val tie: String,
    val topTop: String,
    val foru: String,
    val cyrerex: String,
    val maida: String,
    val tianpei: String,
    val dengban: String,
    val lumo: String,
    val pivo: String,
    val zenta: String,
    val mirra: String,
    val novi: String,
    val quill: String,
    val tando: String,
    val veya: String
)

/** This build is the Cyrerex app, the main app of the family. */
object DefaultPackageNames : PackageNames(
    tie = "com.mltech.tie",
    topTop = "com.mltech.toptop",
    foru = "com.mltech.foru",
    cyrerex = "com.mltech.cyrerex",
    maida = "com.mltech.maida",
    tianpei = "com.mltech.tianpei",
    dengban = "com.mltech.dengban",
    lumo = "com.mltech.lumo",
    pivo = "com.mltech.pivo",
    zenta = "com.mltech.zenta",
    mirra = "com.mltech.cyrerex",
    novi = "com.mltech.novi",
    quill = "com.mltech.quill",
    tando = "com.mltech.tando",
    veya = "com.mltech.veya"
)

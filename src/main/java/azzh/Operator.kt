/*
 * Maps the vendor code reported by the verification SDK to the brand text, terms title and terms
 * link shown for that operator.
 */
package azzh

enum class Operator(val brandName: String, val termName: String, val url: String) {
    CM(
        "中国移动提供认证服务",
        "中国移动认证服务条款",
        "https://wap.cmpassport.com/resources/html/contract.html"
    ),
    CU("中国联通提供认证服务", "中国联通认证服务协议", "https://msv6.wosms.cn/html/oauth/protocol2.html"),
    CT(
        "天翼账号提供认证服务",
        "天翼账号服务与隐私协议",
        "https://ctaccount.21cn.com/agreementList.html?hidetop=true&appKey="
    ),
    ;

    companion object {
        /**
         * Only the exact strings "CM", "CU" and "CT" match; lowercase, other strings and null all
         * yield null.
         */
        fun fromVendorCode(code: String?): Operator? {
            return when (code) {
                "CM" -> CM
                "CU" -> CU
                "CT" -> CT
                else -> null
            }
        }
    }
}

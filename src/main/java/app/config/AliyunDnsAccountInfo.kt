/*
 * Default account id and secret key placeholders for DNS access credentials.
 */
package app.config

data class AliyunDnsAccountInfo(
    var accountId: String = "YOUR_ACCOUNT_ID",
    var secretKey: String = "YOUR_SECRET_KEY"
)

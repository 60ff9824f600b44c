/*
 * Holds an app identifier, which is exposed only through toString.
 */
package account

class AccountMeta(
    private val appId: String
) {

    override fun toString(): String {
        return "AccountMeta(appId='$appId')"
    }
}

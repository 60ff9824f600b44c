/*
 * Logout variant of BaseData whose toString prints the LogoutData class name.
 */
package account

class LogoutData(accountMeta: AccountMeta) : BaseData(accountMeta) {

    override fun toString(): String {
        return "LogoutData(accountMeta=$accountMeta)"
    }
}

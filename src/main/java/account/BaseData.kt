/*
 * Base type that carries an AccountMeta and includes it in toString.
 */
package account

abstract class BaseData(val accountMeta: AccountMeta) {

    override fun toString(): String {
        return "BaseData(accountMeta=$accountMeta)"
    }
}

/*
 * Login variant of BaseData; it has no toString of its own, so it prints as BaseData(...).
 */
package account

class LoginData(accountMeta: AccountMeta) : BaseData(accountMeta)

/*
 * Two sign-in kinds; EMAIL has ordinal 0 and GOOGLE has ordinal 1.
 */
package app.login

/** The sign-in that an existing account uses (user.verify's login_type), as LoginTypeBottomSheet offers it. */
enum class LoginType {
    EMAIL,
    GOOGLE,
}

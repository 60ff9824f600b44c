/*
 * Keeps an existing action's type and payload and adds a coupon code string.
 */
package app.notification.action

class CouponAction(
    action: Action,
    val couponCode: String
) : Action(action) {
    override fun toString(): String {
        return "CouponAction(actionType=$actionType, payload=$payload,, couponCode='$couponCode')"
    }
}

/*
 * Mutable order record whose fields start empty or zero, except quantity, which starts at one.
 */
package app.model2

class OrderInfo {

    var orderId = ""

    var createdAt: Long = 0L

    var amountText = ""

    var currency = ""

    var quantity = 1

    var status = ""

    var paymentUrl = ""

    var couponCode = ""

}

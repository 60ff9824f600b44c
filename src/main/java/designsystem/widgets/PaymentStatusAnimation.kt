/*
 * Maps a nullable PaymentStatus onto one of three Material icons, each with a content description
 * for accessibility and a fixed tint. The when expression is the function's value, so exactly one
 * Icon is emitted per call. Null, and every status other than success or pending, share the
 * warning branch.
 */
package designsystem.widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.prinelix.novel.app.payment.model.PaymentStatus

/**
 * The payment's status as a sign: a green tick when paid, a yellow wait sign while pending and a
 * red warning when failed or unknown.
 */
@Composable
fun PaymentStatusAnimation(status: PaymentStatus?, modifier: Modifier = Modifier) = when (status) {
    PaymentStatus.TXN_SUCCESS -> Icon(Icons.Filled.CheckCircle, "Payment successful", modifier, Color(0xFF43A047))
    PaymentStatus.TXN_PENDING -> Icon(Icons.Filled.Refresh, "Payment pending", modifier, Color(0xFFFBC02D))
    else -> Icon(Icons.Filled.Warning, "Payment failed", modifier, Color(0xFFE53935))
}

/*
 * Single-method callback that receives the chosen PaymentPlansModel.
 */
package listeners

import com.prinelix.novel.model.PaymentPlansModel

/** Told which plan the user picked in a plan list. */
interface PlanSelectionListener {
    fun onPlanSelected(plansModel: PaymentPlansModel)
}

/*
 * Wraps one nullable BottomSliderModel; data-class equality compares that model.
 */
package events

import com.prinelix.novel.app.models.BottomSliderModel

data class BottomSliderEvent(val data: BottomSliderModel?)

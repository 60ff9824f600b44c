package events

import androidx.fragment.app.Fragment

/**
 * A screen to open.
 */
class UiState(val fragment: Fragment)

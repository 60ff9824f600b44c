/*
 * Holds the identifiers of the book that the continue-reading mini player points at. When
 * trackPlayerEvent is called, it posts an OpenBookEvent, marked to open the reader, on the default
 * EventBus. Instances are built through rememberMiniPlayerState, which copies the fields from a
 * ContinueReadingUiState. The fields are private, and only that copy step writes them.
 */
package miniplayer.model

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import app.events.OpenBookEvent

import app.util.NumberUtils

import org.greenrobot.eventbus.EventBus

class MiniPlayerState {
    private var moduleId: String? = null
    private var moduleName: String? = null
    private var algoName: String? = null
    private var bookId: String = ""
    private var sequenceNumber: Int = 0
    private var chapterId: String? = null

    /**
     * The fields are read at call time, while the source, screen name and module position are
     * fixed values for this mini player.
     */
    fun trackPlayerEvent() {
        EventBus.getDefault().post(
            OpenBookEvent(
                bookId = bookId,
                chapterSeqNumber = sequenceNumber,
                chapterId = chapterId,
                null,
                isFromDeeplink = false,
                source = "continue_read_mini_player",
                moduleName = moduleName,
                moduleId = moduleId,
                modulePosition = "-1",
                screenName = "player",
                algoName = algoName,
                shouldOpenReader = true,
                null,
                false
            )
        )
    }

    companion object {
        @Composable
        fun rememberMiniPlayerState(
            uiState: ContinueReadingUiState?,
        ): MutableState<MiniPlayerState> = remember(uiState) {
            mutableStateOf(
                MiniPlayerState().also {
                    populateState(let = it, uiState = uiState)
                }
            )
        }

        private fun populateState(
            let: MiniPlayerState,
            uiState: ContinueReadingUiState?,
        ) {
            let.moduleId = uiState?.moduleId
            let.moduleName = uiState?.moduleName
            let.algoName = uiState?.algoName
            // A null uiState or a null bookId becomes an empty string, because this field is
            // non-null.
            let.bookId = uiState?.bookId ?: ""
            let.sequenceNumber = NumberUtils.unbox(uiState?.naturalSequenceNumber)
            let.chapterId = uiState?.chapterId
        }
    }
}

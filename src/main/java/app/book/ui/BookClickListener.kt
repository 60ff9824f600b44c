/*
 * When the OnClickCallback base class calls onDebouncedClick, this posts a ReadAllCommentsEvent
 * carrying the stored BookModel to the default EventBus.
 */
package app.book.ui

import android.view.View
import app.events.ReadAllCommentsEvent
import app.ui.OnClickCallback
import com.prinelix.novel.model.BookModel
import org.greenrobot.eventbus.EventBus

class BookClickListener(private val bookModel: BookModel) : OnClickCallback() {
    override fun onDebouncedClick(v: View?) {
        EventBus.getDefault().post(ReadAllCommentsEvent(bookModel))
    }
}

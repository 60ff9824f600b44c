/*
 * Shows a date picker that starts on today and stores the chosen date in a view model shared with
 * the host activity. A date earlier than now is rejected with a toast. Any other date is written
 * to the view model, and then a listener is told. That listener is the one given to the
 * constructor, or else the parent fragment or activity if they implement the interface.
 */
package com.prinelix.novel.app.mobile.ui

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import com.prinelix.novel.app.shared.CommonLib
import app.viewmodel.CreatorNoteViewModel
import java.util.Calendar
import java.util.Date

/**
 * The listener is taken in the constructor; a dialog recreated by the system has none and falls
 * back to a host that implements it.
 */
class DatePickerFragment() : DialogFragment(), DatePickerDialog.OnDateSetListener {
    /**
     * Stays null when the system recreates the fragment through the no-argument constructor.
     */
    private var dateSelectListener: DateSelectListener? = null

    constructor(dateSelectListener: DateSelectListener) : this() {
        this.dateSelectListener = dateSelectListener
    }

    private lateinit var uploadViewmodel: CreatorNoteViewModel;
    override fun onCreate(savedInstanceState: Bundle?) {
        // Scoped to the activity, so the date written here can be read by other screens of that
        // activity through the same view model instance.
        uploadViewmodel = ViewModelProviders.of(activity!!).get(CreatorNoteViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, and so is the dialog's month argument, so it is passed on
        // unchanged.
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        return DatePickerDialog(activity!!, this, year, month, day)
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val c = Calendar.getInstance()
        // Only year, month and day are replaced, so the time of day is still the moment the
        // Calendar was created. The check compares that instant with now.
        c.set(year, month, dayOfMonth)
        if (c.time.before(Date())){
            CommonLib.showToast("cannot schedule an upload before current time")
            dismiss()
        }else {

            // Stored before the listener is told, so onDateSelected can read the new date from the
            // view model.
            uploadViewmodel.startDate = c.time
            (dateSelectListener ?: parentFragment as? DateSelectListener ?: activity as? DateSelectListener)?.onDateSelected()
        }

    }

    interface DateSelectListener {
        fun onDateSelected()
    }
}

package com.prinelix.novel.app.mobile.ui

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import com.prinelix.novel.app.shared.CommonLib
import app.viewmodel.CreatorNoteViewModel
import java.util.Calendar
import java.util.Date

/**
 * The host activity must share a CreatorNoteViewModel whose startDate is set before a time is
 * picked, since onTimeSet builds on it. A dialog recreated by the system has no listener and falls
 * back to a host that implements it.
 */
class ScheduleTimeDialogFragment() : DialogFragment(),
    TimePickerDialog.OnTimeSetListener {
    private var timeSelectListener: TimeSelectListener? = null

    constructor(timeSelectListener: TimeSelectListener) : this() {
        this.timeSelectListener = timeSelectListener
    }

    private lateinit var uploadViewModel: CreatorNoteViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        uploadViewModel =
            ViewModelProviders.of(requireActivity()).get(CreatorNoteViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the current time as the default values for the picker
        val c = Calendar.getInstance()
        val hour = c[Calendar.HOUR_OF_DAY]
        val minute = c[Calendar.MINUTE]

        // Create a new instance of TimePickerDialog and return it
        return TimePickerDialog(
            activity,
            this,
            hour,
            minute,
            DateFormat.is24HourFormat(activity)
        )
    }

    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        //set time
        val c = Calendar.getInstance()
        // The day comes from startDate; only hour and minute are replaced, and seconds and
        // milliseconds stay as in startDate.
        c.time = uploadViewModel.startDate
        c[Calendar.HOUR_OF_DAY] = hourOfDay
        c[Calendar.MINUTE] = minute

        // With startDate today, picking 09:00 at 10:30 is rejected: endDate keeps its old value
        // and the listener is not called.
        if (c.time.before(Date())) {
            dismiss()
            CommonLib.showToast("cannot schedule an upload before current time")
            return
        }
        // The result goes to endDate, and the listener runs only after it is stored.
        uploadViewModel.endDate = c.time
        (timeSelectListener ?: parentFragment as? TimeSelectListener ?: activity as? TimeSelectListener)?.onTimeSelected()
    }

    interface TimeSelectListener {
        fun onTimeSelected()
    }
}

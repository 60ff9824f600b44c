/*
 * Opens a 12-hour time dialog preset to the current time. When a time is set, it joins that time
 * to the view model's startDate to make one scheduled moment. A moment before now is refused with
 * a toast and the dialog is dismissed.
 */
package com.prinelix.novel.app.mobile.ui

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import app.viewmodel.CreatorNoteViewModel
import com.prinelix.novel.app.shared.CommonLib
import java.util.Calendar
import java.util.Date

/**
 * The time of a scheduled upload, picked after DatePickerFragment's day: the day and time together
 * become the view model's endDate, and the listener shows the schedule. A dialog recreated by the
 * system has no listener and falls back to a host that implements it.
 */
class TimePickerFragment() : DialogFragment(), TimePickerDialog.OnTimeSetListener {
    /**
     * Only the secondary constructor sets this. A fragment the system recreates goes through the
     * no-argument constructor, so this is null then.
     */
    private var timePickerListener: TimePickerListener? = null

    constructor(timePickerListener: TimePickerListener) : this() {
        this.timePickerListener = timePickerListener
    }

    private lateinit var uploadViewmodel: CreatorNoteViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Taken from the activity, so startDate and endDate are shared with every other user of
        // CreatorNoteViewModel in that activity.
        uploadViewmodel = ViewModelProviders.of(requireActivity()).get(CreatorNoteViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val c = Calendar.getInstance()
        return TimePickerDialog(requireActivity(), this, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), false)
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        val c = Calendar.getInstance()
        // With no startDate the day is today. Only hour and minute are replaced; seconds come from
        // startDate, or from now. Example: startDate today, 09:00 picked at 10:30, gives a past
        // time, which is refused.
        uploadViewmodel.startDate?.let { c.time = it }
        c.set(Calendar.HOUR_OF_DAY, hourOfDay)
        c.set(Calendar.MINUTE, minute)
        if (c.time.before(Date())) {
            CommonLib.showToast("cannot schedule an upload before current time")
            dismiss()
        } else {
            uploadViewmodel.endDate = c.time
            (timePickerListener ?: parentFragment as? TimePickerListener ?: activity as? TimePickerListener)?.onScheduleDetailRequested()
        }
    }

    interface TimePickerListener {
        fun onScheduleDetailRequested()
    }
}

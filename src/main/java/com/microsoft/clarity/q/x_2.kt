package com.microsoft.clarity.q

import android.os.Trace
import com.microsoft.clarity.g.Z

abstract class x_2 {
    companion object {
        /**
         * Wrapper for Android trace sections.
         *
         * @param section The name of the section to trace.
         * @param listener Optional listener that receives the elapsed time.
         * @param code The code block to trace.
         * @return The result of the traced block.
         */
        @JvmStatic
        fun a(section: String, listener: Z?, code: () -> Any): Any {
            // endSection runs in finally, so the section closes even when code throws.
            try {
                Trace.beginSection(section)
                val startTime = System.currentTimeMillis()

                // If code throws, the listener is never called.
                val result = code()

                // Elapsed wall-clock milliseconds around code only; the listener's own time is not
                // included.
                val duration = System.currentTimeMillis() - startTime
                listener?.a(section, duration)

                return result
            } finally {
                Trace.endSection()
            }
        }
    }
}

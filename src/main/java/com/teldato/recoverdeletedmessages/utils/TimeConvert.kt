/*
 * Converts 24-hour clock strings to 12-hour form and copies files.
 */
package com.teldato.recoverdeletedmessages.utils

import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat

object TimeConvert {

    fun getTime(time24: String): String {
        return try {
            val _24HourSDF = SimpleDateFormat("HH:mm")
            val _12HourSDF = SimpleDateFormat("hh:mm a")
            // For example, "14:05" parses and formats as "02:05 PM", with the AM/PM marker taken
            // from the default locale.
            val _24HourDt = _24HourSDF.parse(time24)
            val time12 = _12HourSDF.format(_24HourDt)
            time12
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    fun copyFile(srcFile: File, destFile: File): File {
        // Without overwrite, this throws if destFile already exists; it returns destFile.
        return srcFile.copyTo(destFile)
    }
}

/*
 * Turns an instant into local wall-clock text for a chosen CoreDateTimeFormat. formatInstant moves
 * the instant into the JVM default time zone and then applies the formatter property. That
 * property maps each format value to a DateTimeFormatter: it builds the two time-only patterns
 * here and takes every other one from the PopupDateFormat entry with the matching name. Because
 * the when has no else branch, any new CoreDateTimeFormat value needs a branch here before the
 * code compiles.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreDateTimeFormat
import com.sytenix.mapping.popup.PopupDateFormat
import java.time.format.DateTimeFormatter

/**
 * Converts a [java.time.Instant] to a string in the system time zone using the [CoreDateTimeFormat].
 */
internal fun CoreDateTimeFormat.formatInstant(instant: java.time.Instant): String
{
  // The device's default zone decides the result, so one instant can give different text on
  // different devices; for example, 1970-01-01T00:00:00Z in a UTC+2 zone becomes 02:00, which
  // LONGTIME renders as "02:00:00".
  val localDateTime = java.time.LocalDateTime.ofInstant(
    instant,
    java.time.ZoneId.systemDefault()
  )
  // The formatter getter runs on every call, so the LONGTIME and SHORTTIME cases build a new
  // DateTimeFormatter each time.
  return localDateTime.format(formatter)
}

/**
 * Returns a [DateTimeFormatter] instance based on the [CoreDateTimeFormat].
 */
internal val CoreDateTimeFormat.formatter: DateTimeFormatter
  get() = when (this) {
    // HH is the 24-hour field (00 to 23), so 13:05:09 is shown as "13:05:09".
    CoreDateTimeFormat.LONGTIME -> DateTimeFormatter.ofPattern("HH:mm:ss")
    // Same clock without seconds, so 13:05:09 is shown as "13:05".
    CoreDateTimeFormat.SHORTTIME -> DateTimeFormatter.ofPattern("HH:mm")
    // This and every branch below pass through the formatter of the PopupDateFormat entry with the
    // matching name, so the pattern text lives there.
    CoreDateTimeFormat.DAYSHORTMONTHYEAR -> PopupDateFormat.DayShortMonthYear.formatter
    CoreDateTimeFormat.LONGDATE -> PopupDateFormat.LongDate.formatter
    CoreDateTimeFormat.LONGMONTHDAYYEAR -> PopupDateFormat.LongMonthDayYear.formatter
    CoreDateTimeFormat.LONGMONTHYEAR -> PopupDateFormat.LongMonthYear.formatter
    CoreDateTimeFormat.SHORTDATE -> PopupDateFormat.ShortDate.formatter
    CoreDateTimeFormat.SHORTDATELE -> PopupDateFormat.ShortDateLe.formatter
    CoreDateTimeFormat.SHORTDATELELONGTIME -> PopupDateFormat.ShortDateLeLongTime.formatter
    CoreDateTimeFormat.SHORTDATELELONGTIME24 -> PopupDateFormat.ShortDateLeLongTime24.formatter
    CoreDateTimeFormat.SHORTDATELESHORTTIME -> PopupDateFormat.ShortDateLeShortTime.formatter
    CoreDateTimeFormat.SHORTDATELESHORTTIME24 -> PopupDateFormat.ShortDateLeShortTime24.formatter
    CoreDateTimeFormat.SHORTDATELONGTIME -> PopupDateFormat.ShortDateLongTime.formatter
    CoreDateTimeFormat.SHORTDATELONGTIME24 -> PopupDateFormat.ShortDateLongTime24.formatter
    CoreDateTimeFormat.SHORTDATESHORTTIME -> PopupDateFormat.ShortDateShortTime.formatter
    CoreDateTimeFormat.SHORTDATESHORTTIME24 -> PopupDateFormat.ShortDateShortTime24.formatter
    CoreDateTimeFormat.SHORTMONTHYEAR -> PopupDateFormat.ShortMonthYear.formatter
    CoreDateTimeFormat.YEAR -> PopupDateFormat.Year.formatter
    CoreDateTimeFormat.DAYSHORTMONTHYEARLONGTIME -> PopupDateFormat.DayShortMonthYearLongTime.formatter
    CoreDateTimeFormat.DAYSHORTMONTHYEARLONGTIME24 -> PopupDateFormat.DayShortMonthYearLongTime24.formatter
    CoreDateTimeFormat.DAYSHORTMONTHYEARSHORTTIME -> PopupDateFormat.DayShortMonthYearShortTime.formatter
    CoreDateTimeFormat.DAYSHORTMONTHYEARSHORTTIME24 -> PopupDateFormat.DayShortMonthYearShortTime24.formatter
    CoreDateTimeFormat.LONGDATELONGTIME -> PopupDateFormat.LongDateLongTime.formatter
    CoreDateTimeFormat.LONGDATELONGTIME24 -> PopupDateFormat.LongDateLongTime24.formatter
    CoreDateTimeFormat.LONGDATESHORTTIME -> PopupDateFormat.LongDateShortTime.formatter
    CoreDateTimeFormat.LONGDATESHORTTIME24 -> PopupDateFormat.LongDateShortTime24.formatter
    CoreDateTimeFormat.LONGMONTHDAYYEARLONGTIME -> PopupDateFormat.LongMonthDayYearLongTime.formatter
    CoreDateTimeFormat.LONGMONTHDAYYEARLONGTIME24 -> PopupDateFormat.LongMonthDayYearLongTime24.formatter
    CoreDateTimeFormat.LONGMONTHDAYYEARSHORTTIME -> PopupDateFormat.LongMonthDayYearShortTime.formatter
    CoreDateTimeFormat.LONGMONTHDAYYEARSHORTTIME24 -> PopupDateFormat.LongMonthDayYearShortTime24.formatter
  }

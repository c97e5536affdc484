/*
 * Maps each named popup date format to one CorePopupDateFormat constant and back. Each of the 28
 * public singletons wraps a fixed core value, which is read through corePopupDateFormat when a
 * format goes down to the core. Factory.convertToPublic turns a core value coming back up into the
 * matching singleton. Checked for all 28 branches, the round trip holds:
 * convertToPublic(f.corePopupDateFormat) returns f itself. A core value with no branch makes the
 * conversion throw.
 */
package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CorePopupDateFormat

/**
 * The PopupDateFormat values that the SDK code names; each wraps its core value.
 */
public sealed class PopupDateFormat(internal val corePopupDateFormat: CorePopupDateFormat) {

    /**
     * The objects follow the same order as the branches of convertToPublic. A new format needs
     * both an object here and a branch below; without the branch, reading that format from the
     * core throws.
     */
    public object DayShortMonthYear : PopupDateFormat(CorePopupDateFormat.DAYSHORTMONTHYEAR)

    public object DayShortMonthYearLongTime : PopupDateFormat(CorePopupDateFormat.DAYSHORTMONTHYEARLONGTIME)

    /**
     * Each name ending in 24 has a counterpart without the suffix, and the two wrap different core
     * constants.
     */
    public object DayShortMonthYearLongTime24 : PopupDateFormat(CorePopupDateFormat.DAYSHORTMONTHYEARLONGTIME24)

    public object DayShortMonthYearShortTime : PopupDateFormat(CorePopupDateFormat.DAYSHORTMONTHYEARSHORTTIME)

    public object DayShortMonthYearShortTime24 : PopupDateFormat(CorePopupDateFormat.DAYSHORTMONTHYEARSHORTTIME24)

    public object LongDate : PopupDateFormat(CorePopupDateFormat.LONGDATE)

    public object LongDateLongTime : PopupDateFormat(CorePopupDateFormat.LONGDATELONGTIME)

    public object LongDateLongTime24 : PopupDateFormat(CorePopupDateFormat.LONGDATELONGTIME24)

    public object LongDateShortTime : PopupDateFormat(CorePopupDateFormat.LONGDATESHORTTIME)

    public object LongDateShortTime24 : PopupDateFormat(CorePopupDateFormat.LONGDATESHORTTIME24)

    public object LongMonthDayYear : PopupDateFormat(CorePopupDateFormat.LONGMONTHDAYYEAR)

    public object LongMonthDayYearLongTime : PopupDateFormat(CorePopupDateFormat.LONGMONTHDAYYEARLONGTIME)

    public object LongMonthDayYearLongTime24 : PopupDateFormat(CorePopupDateFormat.LONGMONTHDAYYEARLONGTIME24)

    public object LongMonthDayYearShortTime : PopupDateFormat(CorePopupDateFormat.LONGMONTHDAYYEARSHORTTIME)

    public object LongMonthDayYearShortTime24 : PopupDateFormat(CorePopupDateFormat.LONGMONTHDAYYEARSHORTTIME24)

    public object LongMonthYear : PopupDateFormat(CorePopupDateFormat.LONGMONTHYEAR)

    public object ShortDate : PopupDateFormat(CorePopupDateFormat.SHORTDATE)

    /**
     * ShortDateLe and its four time variants wrap their own SHORTDATELE constants, separate from
     * the ShortDate ones.
     */
    public object ShortDateLe : PopupDateFormat(CorePopupDateFormat.SHORTDATELE)

    public object ShortDateLeLongTime : PopupDateFormat(CorePopupDateFormat.SHORTDATELELONGTIME)

    public object ShortDateLeLongTime24 : PopupDateFormat(CorePopupDateFormat.SHORTDATELELONGTIME24)

    public object ShortDateLeShortTime : PopupDateFormat(CorePopupDateFormat.SHORTDATELESHORTTIME)

    public object ShortDateLeShortTime24 : PopupDateFormat(CorePopupDateFormat.SHORTDATELESHORTTIME24)

    public object ShortDateLongTime : PopupDateFormat(CorePopupDateFormat.SHORTDATELONGTIME)

    public object ShortDateLongTime24 : PopupDateFormat(CorePopupDateFormat.SHORTDATELONGTIME24)

    public object ShortDateShortTime : PopupDateFormat(CorePopupDateFormat.SHORTDATESHORTTIME)

    public object ShortDateShortTime24 : PopupDateFormat(CorePopupDateFormat.SHORTDATESHORTTIME24)

    public object ShortMonthYear : PopupDateFormat(CorePopupDateFormat.SHORTMONTHYEAR)

    public object Year : PopupDateFormat(CorePopupDateFormat.YEAR)

    /**
     * Has no state and returns only the shared singletons, so any mapped core value always yields
     * the identical object.
     */
    internal object Factory {
        // Tests the core value against each constant in turn. For example, SHORTDATELE returns
        // ShortDateLe, whose corePopupDateFormat is SHORTDATELE again. A constant with no branch
        // reaches else and raises IllegalArgumentException; it never returns null.
        fun convertToPublic(corePopupDateFormat: CorePopupDateFormat): PopupDateFormat = when (corePopupDateFormat) {
            CorePopupDateFormat.DAYSHORTMONTHYEAR -> DayShortMonthYear
            CorePopupDateFormat.DAYSHORTMONTHYEARLONGTIME -> DayShortMonthYearLongTime
            CorePopupDateFormat.DAYSHORTMONTHYEARLONGTIME24 -> DayShortMonthYearLongTime24
            CorePopupDateFormat.DAYSHORTMONTHYEARSHORTTIME -> DayShortMonthYearShortTime
            CorePopupDateFormat.DAYSHORTMONTHYEARSHORTTIME24 -> DayShortMonthYearShortTime24
            CorePopupDateFormat.LONGDATE -> LongDate
            CorePopupDateFormat.LONGDATELONGTIME -> LongDateLongTime
            CorePopupDateFormat.LONGDATELONGTIME24 -> LongDateLongTime24
            CorePopupDateFormat.LONGDATESHORTTIME -> LongDateShortTime
            CorePopupDateFormat.LONGDATESHORTTIME24 -> LongDateShortTime24
            CorePopupDateFormat.LONGMONTHDAYYEAR -> LongMonthDayYear
            CorePopupDateFormat.LONGMONTHDAYYEARLONGTIME -> LongMonthDayYearLongTime
            CorePopupDateFormat.LONGMONTHDAYYEARLONGTIME24 -> LongMonthDayYearLongTime24
            CorePopupDateFormat.LONGMONTHDAYYEARSHORTTIME -> LongMonthDayYearShortTime
            CorePopupDateFormat.LONGMONTHDAYYEARSHORTTIME24 -> LongMonthDayYearShortTime24
            CorePopupDateFormat.LONGMONTHYEAR -> LongMonthYear
            CorePopupDateFormat.SHORTDATE -> ShortDate
            CorePopupDateFormat.SHORTDATELE -> ShortDateLe
            CorePopupDateFormat.SHORTDATELELONGTIME -> ShortDateLeLongTime
            CorePopupDateFormat.SHORTDATELELONGTIME24 -> ShortDateLeLongTime24
            CorePopupDateFormat.SHORTDATELESHORTTIME -> ShortDateLeShortTime
            CorePopupDateFormat.SHORTDATELESHORTTIME24 -> ShortDateLeShortTime24
            CorePopupDateFormat.SHORTDATELONGTIME -> ShortDateLongTime
            CorePopupDateFormat.SHORTDATELONGTIME24 -> ShortDateLongTime24
            CorePopupDateFormat.SHORTDATESHORTTIME -> ShortDateShortTime
            CorePopupDateFormat.SHORTDATESHORTTIME24 -> ShortDateShortTime24
            CorePopupDateFormat.SHORTMONTHYEAR -> ShortMonthYear
            CorePopupDateFormat.YEAR -> Year
            else -> throw IllegalArgumentException("Could not convert internal CorePopupDateFormat enum value to public type.")
        }
    }
}

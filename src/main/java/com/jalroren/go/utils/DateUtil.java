/*
 * Static date and time helpers built on SimpleDateFormat and Calendar. They parse strings into
 * Date or Calendar values, format them back, shift dates by days or hours, and compare them with
 * the current time. Each method creates its own formatter or Calendar, so calls share no state.
 * Most failures are swallowed: a parse error is printed and the method returns null, zero or the
 * current date, depending on the method. Formatters without an explicit locale use the device
 * default, and all Calendar work uses the default time zone.
 */
package com.jalroren.go.utils;

import android.annotation.SuppressLint;
import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@SuppressLint("SimpleDateFormat")
public class DateUtil {
    public static final String TIME_FORMAT_1 = "hh:mm aa";
    public static final String DATE_FORMAT_3 = "yyyy-MM-dd-HH-mm-ss";
    public static final String DATE_FORMAT_4 = "dd/MM/yyyy";
    public static final String DATE_READABLE_FORMAT = "dd.MM.yyyy";
    public static final String TIME_FORMAT_2 = "hh:mm:ss";
    public static final String DATE_FORMAT_5 = "MM/dd/yyyy HH:mm:ss aa";
    public static final String DATE_FORMAT_6 = "yyyy-MM-dd HH:mm:ss";

    public static String formatTimestamp(String timestamp) {
        // Input shaped like yyyy-MM-ddTHH:mm:ss+00:00 is first cleaned to yyyy-MM-dd HH:mm:ss and
        // then rewritten as dd.MM.yyyy HH:mm. Any other offset stays in the string, but
        // parse(String) reads only as much as the pattern needs, so that trailing text is ignored.
        return formatDate(DATE_READABLE_FORMAT + " " + "HH:mm", DATE_FORMAT_6, cleanTimeStamp(timestamp));
    }

    /**
     * Parses unformattedDate with dateFormat under Locale.GERMAN, then writes it out with
     * returnFormat in the device default locale. Returns null when the text does not match
     * dateFormat.
     */
    public static String formatDate(String returnFormat, String dateFormat, String unformattedDate) {
        SimpleDateFormat sourceFormat = new SimpleDateFormat(dateFormat, Locale.GERMAN);
        String formated = null;
        Date dateT;
        try {
            dateT = sourceFormat.parse(unformattedDate);
            SimpleDateFormat outputFormat = new SimpleDateFormat(returnFormat);
            formated = outputFormat.format(dateT);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formated;
    }

    /**
     * Produces the space-separated form that DATE_FORMAT_6 expects. Every "T" is replaced, not
     * only the separator, and only a literal "+00:00" is removed.
     */
    public static String cleanTimeStamp(String stringTimeStamp) {
        return stringTimeStamp.replace("T", " ").replace("+00:00", "");
    }

    /**
     * Setting DATE to its current value plus days relies on Calendar leniency to carry into the
     * next month and year. For example, adding 5 to the 28th of a 30-day month gives the 3rd of
     * the next month. Returns null if anything throws, such as for a null date.
     */
    public static Date addSubtractDays(Date date, int days) {
        Date dt = null;
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            c.set(Calendar.DATE, c.get(Calendar.DATE) + days);

            dt = c.getTime();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dt;
    }

    /**
     * Uses the device default locale. Returns null instead of throwing when the pattern is invalid
     * or the date is null.
     */
    public static String dateToString(Date date, String toFormat) {
        String dateString = null;
        try {
            SimpleDateFormat spf = new SimpleDateFormat(toFormat);
            dateString = spf.format(date);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dateString;
    }

    /**
     * The parameter roles are the reverse of formatDate: date is parsed with dateTo in lmAppLocale
     * and written out with dateFormat in the default locale. Returns null on a parse failure.
     */
    public static String dateStrToString(String date, String dateFormat, String dateTo, Locale lmAppLocale) {
        String dateString = null;
        SimpleDateFormat sdf1 = new SimpleDateFormat(dateTo, lmAppLocale);
        Date myDate = null;
        try {
            myDate = sdf1.parse(date);

            SimpleDateFormat sdf2 = new SimpleDateFormat(dateFormat);
            dateString = sdf2.format(myDate);
        } catch (ParseException e) {
            dateString = null;
        }
        return dateString;

    }

    /**
     * Null input and unparseable input both return null. lmAppLocale controls how month and day
     * names in the pattern are read.
     */
    public static Date stringToDate(String date, String dateFormat, Locale lmAppLocale) {
        SimpleDateFormat sdf1 = new SimpleDateFormat(dateFormat, lmAppLocale);
        Date myDate = null;
        if (date != null) {
            try {
                myDate = sdf1.parse(date);
            } catch (ParseException e) {
                myDate = null;
            }
        }
        return myDate;
    }


    /**
     * Builds HH:mm by hand in the default time zone, zero-padding each part, so 9:05 becomes
     * "09:05". Hours run from 0 to 23.
     */
    public static String getTimeWith24Format(long milliseconds) {
        String time = "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(milliseconds));
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        time += hour < 10 ? "0" + hour : hour;
        time += ":";
        int min = calendar.get(Calendar.MINUTE);
        time += min < 10 ? "0" + min : min;
        return time;
    }

    /**
     * The result is positive when expiryDate lies after currentDate. Without the flag the raw
     * millisecond gap is used, so two instants 23 hours apart on different calendar days give 0.
     */
    @SuppressLint("SimpleDateFormat")
    public static long daysInBetween(Date expiryDate, Date currentDate, boolean isIgnoringTimeStamp) {
        long daysInBetween;
        try {
            // Formatting to dd/MM/yyyy and parsing back drops the time of day. Rounding the
            // quotient of the two midnights then absorbs 23-hour and 25-hour days at
            // daylight-saving changes.
            if (isIgnoringTimeStamp) {
                DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                String expiryDay = formatter.format(expiryDate);
                String currentDay = formatter.format(currentDate);
                try {
                    expiryDate = formatter.parse(expiryDay);
                    currentDate = formatter.parse(currentDay);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // Long division truncates toward zero: +36 h gives 1 and -36 h gives -1. With
            // isIgnoringTimeStamp, the dd/MM/yyyy round trip first moves both dates to local
            // midnight and the result is rounded to whole days. Any exception returns 0.
            daysInBetween = isIgnoringTimeStamp
                    ? Math.round((expiryDate.getTime() - currentDate.getTime()) / (double) (1000 * 60 * 60 * 24))
                    : ((expiryDate.getTime() - currentDate.getTime()) / (1000 * 60 * 60 * 24));
        } catch (Exception e) {
            daysInBetween = 0;
            e.printStackTrace();
        }
        return daysInBetween;
    }


    /**
     * Works like daysInBetween on a minus b, but any negative result is clamped to 0, so the
     * returned int is never below zero.
     */
    public static int diffInDays(Date a, Date b, boolean isIgnoringTimeStamp) {
        double x;
        try {
            if (isIgnoringTimeStamp) {
                DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                String aDay = formatter.format(a);
                String bDay = formatter.format(b);
                try {
                    a = formatter.parse(aDay);
                    b = formatter.parse(bDay);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // With the flag, an a at 22:00 and a b at 08:00 the previous day are 14 hours apart
            // but map to midnights one day apart, giving 1. Without the flag, the same 14 hours
            // gives 0.
            x = isIgnoringTimeStamp
                    ? Math.round((a.getTime() - b.getTime()) / (double) (1000 * 60 * 60 * 24))
                    : ((a.getTime() - b.getTime()) / (1000 * 60 * 60 * 24));
            if ((x < 1 && x > 0) || x < 0) {
                x = 0;
            }

        } catch (Exception e) {
            x = 0;
            e.printStackTrace();
        }

        return (int) x;
    }

    /**
     * Returns only the hours left over after whole days, so a 50-hour gap gives 50 % 24 = 2. A
     * negative gap gives a value from -23 to 0, because Java's % keeps the sign of the dividend.
     */
    public static long hoursInBetween(Date expiryDate, Date currentDate) {
        long differenceInMilliSecond = expiryDate.getTime() - currentDate.getTime();
        long hours = (differenceInMilliSecond / (1000 * 60 * 60)) % 24;
        return hours;
    }

    /**
     * @param date
     * @return true if date is same as current date else false
     */
    public static boolean isDateToday(Date date) {
        // Matches on calendar year and day of year in the default time zone, so the time of day is
        // ignored.
        Calendar today = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return (today.get(Calendar.YEAR) == cal.get(Calendar.YEAR) && today.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR) && today.get(Calendar.MONTH) == cal.get(Calendar.MONTH));
    }

    /**
     * @param date
     * @return true if date is same as tomorrow date else false
     */
    public static boolean isDateTomorrow(Date date) {
        Calendar today = Calendar.getInstance();
        // Adding one DAY_OF_YEAR on the last day of a year rolls YEAR forward as well, so the
        // first day of the next year still matches.
        today.add(Calendar.DAY_OF_YEAR, 1);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return (today.get(Calendar.YEAR) == cal.get(Calendar.YEAR) &&
                today.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR) &&
                today.get(Calendar.MONTH) == cal.get(Calendar.MONTH));
    }

    public static String getDateFormatted(Date date, String formatType) {

        SimpleDateFormat sdf;
        sdf = new SimpleDateFormat(formatType, Locale.ENGLISH);
        return sdf.format(date);
    }

    public static Date getDate() {
        return new Date();
    }

    public static String getCurrentDate() {
        Calendar cal = Calendar.getInstance();
        // Locale.ENGLISH keeps the digits ASCII on any device, and the result is also written to
        // the debug log with an empty tag.
        SimpleDateFormat sfd = new SimpleDateFormat(DATE_FORMAT_3, Locale.ENGLISH);
        String currentDate = sfd.format(cal.getTime());
        Log.d("", "" + currentDate);
        return currentDate;
    }

    public static String getOneDayBeforeToday() {
        Calendar cal = Calendar.getInstance();
        // Gives the same format as getCurrentDate, one day earlier at the same time of day.
        cal.add(Calendar.DAY_OF_MONTH, -1);
        SimpleDateFormat sfd = new SimpleDateFormat(DATE_FORMAT_3, Locale.ENGLISH);
        String oldDate = sfd.format(cal.getTime());
        Log.d("", "" + oldDate);
        return oldDate;
    }

    /**
     * True when date falls on today's dd.MM.yyyy day or at any later instant, so an earlier time
     * today also counts.
     */
    public static boolean isDateAfterToday(Date date) {
        Date todayDate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_READABLE_FORMAT);
        String today = sdf.format(new Date());

        return today.equals(sdf.format(date)) || date.after(todayDate);
    }

    /**
     * Zeroes the time fields, giving the start of the date's day in the default time zone.
     * HOUR_OF_DAY is set after HOUR so that Calendar resolves the hour from the 24-hour field,
     * which sends a PM time to midnight as well.
     */
    public static Date clearTime(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.HOUR, 0);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.SECOND, 0);
        return c.getTime();
    }

    public static String getDayOfdate(String dateInput) {
        Date date = new Date();
        // Expects a two-digit day, a dot, the full German month name and the year. If parsing
        // fails, date keeps its initial value, so the method returns today's day of the month
        // instead of failing.
        SimpleDateFormat formatter = new SimpleDateFormat("dd. MMMM yyyy", Locale.GERMANY);
        try {
            date = formatter.parse(dateInput);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return String.valueOf(calendar.get(Calendar.DATE));
    }

    public static String getMonthOfdate(String dateInput) {
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("dd. MMMM yyyy", Locale.GERMANY);
        try {
            date = formatter.parse(dateInput);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.MONTH is zero-based, so 1 is added to give 1 to 12. On a parse failure the
        // current month is returned.
        return String.valueOf(calendar.get(Calendar.MONTH) + 1);
    }

    public static String getYearOfdate(String dateInput) {
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("dd. MMMM yyyy", Locale.GERMANY);
        try {
            date = formatter.parse(dateInput);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // On a parse failure the current year is returned.
        return String.valueOf(calendar.get(Calendar.YEAR));
    }

    /**
     * Unlike addSubtractDays, a null date is checked up front and returns null. add() carries over
     * into the month and year.
     */
    public static Date addDay(Date date, int days) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return calendar.getTime();
    }

    /**
     * Moves the instant by whole hours and carries into the date, and negative hours move it
     * backward.
     */
    public static Date addHoursToDate(Date date, int hours) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.HOUR_OF_DAY, hours);
        return calendar.getTime();
    }

    public static String getCurrentTime() {
        // Uses the 12-hour clock of TIME_FORMAT_1 with an English AM/PM marker.
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT_1, Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        String currentTime = sdf.format(calendar.getTime());
        return currentTime;
    }

    public static String getCurrentTime(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        String currentTime = sdf.format(calendar.getTime());
        return currentTime;
    }

    public static String getDateTimeFromTimeStamp(Date date, String mDateFormat) {
        return new SimpleDateFormat(mDateFormat, Locale.US).format(date);
    }

    /**
     * On a parse failure this returns the current time instead of null, so callers cannot tell a
     * bad string from a real "now".
     */
    public static Date getDateFromString(String time, String mDateFormat) {
        SimpleDateFormat format = new SimpleDateFormat(mDateFormat, Locale.US);
        try {
            return format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new Date();
    }

    public static String getTimeFromDate(Date date) {
        return new SimpleDateFormat(TIME_FORMAT_1, Locale.US).format(date);
    }

    /**
     * Formats the current time, taken from getDate, with the given pattern in Locale.US.
     */
    public static String getTimeFormat(String format) {
        return new SimpleDateFormat(format, Locale.US).format(getDate());
    }

    /**
     * True when now is at or after targetDate, and null gives false. Calendar.equals needs the
     * same millisecond and the same calendar settings, so in practice after() decides the result.
     */
    public static boolean isCurrentDateAfterDate(Calendar targetDate) {

        if (targetDate == null) {
            return false;
        }

        Calendar today = Calendar.getInstance();  // Get current date

        if (today.equals(targetDate)) {
            return true;
        }

        if (today.after(targetDate)) {
            return true;
        }
        return false;
    }

    /**
     * Unlike the other overload, this returns null on a mismatch. It reads DATE_FORMAT_3, the
     * format written by getCurrentDate and getOneDayBeforeToday.
     */
    public static Calendar getDateFromString(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT_3);
        try {
            Date date = formatter.parse(strDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Compares against this moment minus one day, not the start of yesterday: an instant 20 hours
     * ago gives false, while one 30 hours ago gives true. A null checkDate is caught and gives
     * false.
     */
    public static boolean isDateBeforeToday(Date checkDate) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            Date yesterday = calendar.getTime();

            return checkDate.equals(yesterday) || checkDate.before(yesterday);
        } catch (Exception e) {
            return false;
        }
    }
}

package com.quadevel.prayertimes.allah.support;

/**
 * Gregorian to Hijri by the arithmetic (tabular) Islamic calendar: a 30-year cycle whose years
 * 2, 5, 7, 10, 13, 16, 18, 21, 24, 26 and 29 have 355 days, months alternating 30 and 29 days
 * (Dhu al-Hijjah has 30 in a leap year), epoch 1 Muharram 1 AH = Friday 16 July 622 (Julian),
 * Julian day number 1948440. The result can differ by a day from a calendar based on sighting
 * or on Umm al-Qura. The settings' "hijriday" adjustment is not applied here.
 */
public class HijriCalendar {
    /** Julian day number of 1 Muharram 1 AH (civil epoch). */
    static final int EPOCH = 1948440;

    private final int hijriYear;
    private final int hijriMonth;
    private final int hijriDay;

    /** @param gYear Gregorian year, @param gMonth 1-12, @param gDay 1-31 */
    public HijriCalendar(int gYear, int gMonth, int gDay) {
        int jd = julianDay(gYear, gMonth, gDay);
        int year = (30 * (jd - EPOCH) + 10646) / 10631;
        int month = Math.min(12, (int) Math.ceil((jd - 29 - hijriToJulianDay(year, 1, 1)) / 29.5) + 1);
        if (month < 1) {
            month = 1;
        }
        hijriYear = year;
        hijriMonth = month;
        hijriDay = jd - hijriToJulianDay(year, month, 1) + 1;
    }

    /** Julian day number of a proleptic Gregorian date (Fliegel and Van Flandern). */
    static int julianDay(int y, int m, int d) {
        int a = (14 - m) / 12;
        int yy = y + 4800 - a;
        int mm = m + 12 * a - 3;
        return d + (153 * mm + 2) / 5 + 365 * yy + yy / 4 - yy / 100 + yy / 400 - 32045;
    }

    /** Julian day number of a tabular Hijri date. */
    static int hijriToJulianDay(int year, int month, int day) {
        return day + (int) Math.ceil(29.5 * (month - 1)) + (year - 1) * 354
                + (3 + 11 * year) / 30 + EPOCH - 1;
    }

    public int getHijriDay() {
        return hijriDay;
    }

    /** 1 (Muharram) to 12 (Dhu al-Hijjah). */
    public int getHijriMonth() {
        return hijriMonth;
    }

    public int getHijriYear() {
        return hijriYear;
    }
}

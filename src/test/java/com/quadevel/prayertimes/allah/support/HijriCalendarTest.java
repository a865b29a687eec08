package com.quadevel.prayertimes.allah.support;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Expectations are for the arithmetic (tabular, "civil") Islamic calendar, the method HijriCalendar
 * implements: each was checked against ICU's IslamicCalendar with CalculationType.ISLAMIC_CIVIL,
 * which agreed on every day from 1900 to 2099. Sighting-based calendars and Umm al-Qura can be a
 * day off: Umm al-Qura began Muharram 1446 on 7 July 2024, the tabular calendar on 8 July.
 * Month numbers are 1 (Muharram) to 12 (Dhu al-Hijjah), as the widgets index their month names.
 */
public class HijriCalendarTest {

    private static void assertHijri(int gy, int gm, int gd, int day, int month, int year) {
        HijriCalendar h = new HijriCalendar(gy, gm, gd);
        String at = gy + "-" + gm + "-" + gd;
        assertEquals(at + " day", day, h.getHijriDay());
        assertEquals(at + " month", month, h.getHijriMonth());
        assertEquals(at + " year", year, h.getHijriYear());
    }

    @Test
    public void firstOfRamadan1445() {
        assertHijri(2024, 3, 10, 29, 8, 1445); // 29 Sha'ban
        assertHijri(2024, 3, 11, 1, 9, 1445);  // 1 Ramadan
    }

    @Test
    public void newYears() {
        assertHijri(2023, 7, 19, 1, 1, 1445);  // 1 Muharram 1445
        assertHijri(2024, 7, 7, 30, 12, 1445); // 1445 is a leap year (355 days): 30 Dhu al-Hijjah
        assertHijri(2024, 7, 8, 1, 1, 1446);   // 1 Muharram 1446
        assertHijri(622, 7, 19, 1, 1, 1);      // the epoch, 16 July 622 Julian
    }

    @Test
    public void otherDates() {
        assertHijri(2000, 1, 1, 24, 9, 1420);  // 24 Ramadan 1420
        assertHijri(2025, 3, 30, 30, 9, 1446); // 30 Ramadan 1446
        assertHijri(1970, 1, 1, 22, 10, 1389); // 22 Shawwal 1389
    }
}

/*
 * Exercises SugarRecord's batch save, where-clause lookup and update on LorveNia rows under
 * Robolectric, each test seeding its own rows and reading them back through find. The queries name
 * columns in upper case with underscores dropped (reward_date as REWARDDATE, spend_10days_masjid
 * as SPEND10DAYSMASJID), so they rely on that field-to-column mapping.
 */
package com.lorvenia.orm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorvenia.appsourcehub.lorvenia.model.LorveNia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The rewards tracker's rows, stored through the app's ORM as its screens store them. */
@RunWith(RobolectricTestRunner.class)
public class SugarRecordTest {

    /**
     * Builds an unsaved row with only the date and note set; every other int flag stays 0 unless
     * the test sets it.
     */
    private static LorveNia day(String date, String note) {
        LorveNia row = new LorveNia();
        row.reward_date = date;
        row.txt_note = note;
        return row;
    }

    @Test
    public void saveInTxStoresEachRowAndFindSelectsByTheCallersWhereClause() {
        LorveNia first = day("2024-03-11", "first");
        first.spend_10days_masjid = 1;
        SugarRecord.saveInTx(first, day("2024-03-12", "second"));

        List<LorveNia> found = SugarRecord.find(LorveNia.class, "REWARDDATE=?", "2024-03-11");
        assertEquals(1, found.size());
        assertEquals("first", found.get(0).txt_note);
        assertEquals(1, found.get(0).spend_10days_masjid);
        // The second row never set spend_10days_masjid, so it is stored as 0 and matches the
        // string argument "0".
        assertEquals(1, SugarRecord.find(LorveNia.class, "TXTNOTE = ? AND SPEND10DAYSMASJID = ?", "second", "0").size());
        // A date with no row gives an empty list, not null.
        assertTrue(SugarRecord.find(LorveNia.class, "REWARDDATE=?", "2024-01-01").isEmpty());
    }

    @Test
    public void updateRewritesTheRowThatWasReadAndLeavesTheOthers() {
        SugarRecord.saveInTx(day("2024-03-11", "a"), day("2024-03-12", "b"));

        LorveNia row = SugarRecord.find(LorveNia.class, "REWARDDATE=?", "2024-03-12").get(0);
        row.txt_note = "changed";
        row.ask_allah_forgiveness = 1;
        row.update();

        LorveNia back = SugarRecord.find(LorveNia.class, "REWARDDATE=?", "2024-03-12").get(0);
        assertEquals("changed", back.txt_note);
        assertEquals(1, back.ask_allah_forgiveness);
        assertEquals("a", SugarRecord.find(LorveNia.class, "REWARDDATE=?", "2024-03-11").get(0).txt_note);
    }

    @Test
    public void theUniqueDateKeepsOneRowPerDay() {
        LorveNia row = day("2024-03-11", "first");
        SugarRecord.saveInTx(row);
        // Saving the same object twice must not add a row, and a new object with the same date
        // replaces the stored one, so only one row remains and the last save's note "other" wins.
        SugarRecord.saveInTx(row);
        SugarRecord.saveInTx(day("2024-03-11", "other"));

        List<LorveNia> rows = SugarRecord.find(LorveNia.class, "REWARDDATE=?", "2024-03-11");
        assertEquals(1, rows.size());
        assertEquals("other", rows.get(0).txt_note);
    }
}

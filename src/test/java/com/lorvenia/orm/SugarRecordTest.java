package com.lorvenia.orm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SugarRecordTest {

    @Before
    public void setUp() {
        SugarContext.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        SugarContext.terminate();
    }

    @Test
    public void namesFollowTheWhereClausesOfTheCallers() {
        assertEquals("REWARDDATE", SugarRecord.toSQLName("reward_date"));
        assertEquals("TXTNOTE", SugarRecord.toSQLName("txt_note"));
        assertEquals("SPEND10DAYSMASJID", SugarRecord.toSQLName("spend_10days_masjid"));
        assertEquals("SAY_HELLO", SugarRecord.toSQLName("sayHello"));
        assertEquals("LORVE_NIA", SugarRecord.toSQLName("LorveNia"));
        assertEquals("REWARD_DAY", SugarRecord.toTableName(RewardDay.class));
    }

    @Test
    public void saveInTxStoresBothRowsAndFindSelectsByTheWhereClause() {
        RewardDay first = new RewardDay("2024-03-11", "first");
        first.spend_10days_masjid = 1;
        RewardDay second = new RewardDay("2024-03-12", "second");
        SugarRecord.saveInTx(first, null, second);

        assertNotNull(first.getId());
        assertNotNull(second.getId());
        assertEquals(2, SugarRecord.find(RewardDay.class, null).size());

        List<RewardDay> found = SugarRecord.find(RewardDay.class, "REWARDDATE=?", "2024-03-11");
        assertEquals(1, found.size());
        assertEquals("first", found.get(0).txt_note);
        assertEquals(1, found.get(0).spend_10days_masjid);
        assertEquals(first.getId(), found.get(0).getId());

        assertEquals(1, SugarRecord.find(RewardDay.class, "TXTNOTE = ? AND SPEND10DAYSMASJID = ?", "second", "0").size());
        assertTrue(SugarRecord.find(RewardDay.class, "REWARDDATE=?", "2024-01-01").isEmpty());
    }

    @Test
    public void updateRewritesTheRowThatWasRead() {
        SugarRecord.saveInTx(new RewardDay("2024-03-11", "a"), new RewardDay("2024-03-12", "b"));

        RewardDay row = SugarRecord.find(RewardDay.class, "REWARDDATE=?", "2024-03-12").get(0);
        row.txt_note = "changed";
        row.ask_allah_forgiveness = 1;
        assertEquals((long) row.getId(), row.update());

        RewardDay back = SugarRecord.find(RewardDay.class, "REWARDDATE=?", "2024-03-12").get(0);
        assertEquals(row.getId(), back.getId());
        assertEquals("changed", back.txt_note);
        assertEquals(1, back.ask_allah_forgiveness);
        assertEquals("a", SugarRecord.find(RewardDay.class, "REWARDDATE=?", "2024-03-11").get(0).txt_note);
        assertEquals(2, SugarRecord.find(RewardDay.class, "").size());
    }

    @Test
    public void aDateIsStoredOnceAndSavingItAgainRewritesItsRow() {
        RewardDay day = new RewardDay("2024-03-11", "first");
        SugarRecord.saveInTx(day);
        day.ask_allah_forgiveness = 1;
        SugarRecord.saveInTx(day);                                  // RewardList saves its object again
        SugarRecord.saveInTx(new RewardDay("2024-03-11", "other"));  // another object, same date

        List<RewardDay> rows = SugarRecord.find(RewardDay.class, "REWARDDATE=?", "2024-03-11");
        assertEquals(1, rows.size());
        assertEquals("other", rows.get(0).txt_note);
        assertEquals(day.getId(), rows.get(0).getId());

        // One object reused for another date (FragmentCalendar) adds a row and keeps the first.
        day.reward_date = "2024-03-12";
        SugarRecord.saveInTx(day);
        assertEquals(2, SugarRecord.find(RewardDay.class, null).size());
        assertEquals(1, SugarRecord.find(RewardDay.class, "REWARDDATE=?", "2024-03-11").size());

        // The column itself is UNIQUE.
        SQLiteDatabase db = SugarContext.getSugarContext().getDatabase(RewardDay.class);
        try {
            db.execSQL("INSERT INTO REWARD_DAY (REWARDDATE, TXTNOTE) VALUES (?, ?)", new Object[]{"2024-03-11", "dup"});
            fail("duplicate date inserted");
        } catch (SQLiteConstraintException expected) {
            // unique
        }
    }

    @Test
    public void aNullNoteReadsBackAsNullAndTheTableHasAnIdKey() {
        SugarRecord.saveInTx(new RewardDay("2024-03-11", null));
        assertNull(SugarRecord.find(RewardDay.class, "REWARDDATE=?", "2024-03-11").get(0).txt_note);
        SQLiteDatabase db = SugarContext.getSugarContext().getDatabase(RewardDay.class);
        try (Cursor c = db.rawQuery("SELECT ID, REWARDDATE, TXTNOTE, ASKALLAHFORGIVENESS, SPEND10DAYSMASJID, SAY_HELLO FROM REWARD_DAY", null)) {
            assertEquals(1, c.getCount());
        }
    }

    @Test(expected = IllegalStateException.class)
    public void usingTheOrmBeforeInitFailsClearly() {
        SugarContext.terminate();
        SugarRecord.find(RewardDay.class, null);
    }
}

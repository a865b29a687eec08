package com.lorvenia.orm;

import com.lorvenia.orm.annotation.Unique;

/** Test-only model with the shape of LorveNia: a unique date string, a note and int counters. */
public class RewardDay extends SugarRecord {
    @Unique
    public String reward_date;
    public String txt_note;
    public int ask_allah_forgiveness;
    public int spend_10days_masjid;
    public int sayHello;

    public RewardDay() {
    }

    RewardDay(String rewardDate, String txtNote) {
        this.reward_date = rewardDate;
        this.txt_note = txtNote;
    }
}

/*
 * Holds one dated entry of reward tallies: a date string, a free-text note and twenty-five int
 * counters. Each value can be read or written either directly through its public field or through
 * a getter and setter pair. Persistence of the whole object goes through the SugarRecord base
 * class rather than through any code here. The accessors only copy values in and out, so no method
 * validates, clamps or cross-checks a field, and no call order is required. Implementing
 * Serializable lets an instance be written out with Java serialization, provided every field added
 * later is also of a serializable type.
 */
package com.lorvenia.appsourcehub.lorvenia.model;

import com.lorvenia.orm.SugarRecord;
import com.lorvenia.orm.annotation.Unique;

import java.io.Serializable;

public class LorveNia extends SugarRecord implements Serializable{
    @Unique
    public String reward_date;

    /**
     * Free-text note with no length or content check; it is null on a new instance until it is
     * set.
     */
    public String txt_note;
    /**
     * Every int counter from here on starts at 0 on a new instance and accepts any int, including
     * negatives. For example, a fresh object has all twenty-five counters at 0 and both strings
     * null. The class itself gives no meaning to any particular value.
     */
    public int ask_allah_forgiveness;
    public int contact_family_friend;
    public int donate_money_charity;
    public int feed_homeless_person;
    public int feed_poor_person;
    public int five_prayer_masjid;
    public int fruits_open_fast;
    public int greet_everyone_smile;
    public int isha_fajar_masjid;
    public int lesstv_read_islam;
    public int makedua_for_poor;
    public int memorize_ayat_quran;

    public int more_quran_chapters;
    public int new_things_ramadan;
    public int invite_nonmuslim_openfast;
    public int one_quran_chapter;
    public int open_fast_nonmuslim;


    public int pay_your_zakat;
    public int perform_taraweeh_prayer;


    public int provide_food_iftar;
    public int ramadan_msg_nonmuslims;
    public int remind_parents_payzakat;
    public int say_salam_all;
    public int send_iftar_snacks;


    public int spend_10days_masjid;



    /**
     * Each getter and setter pair below passes straight through to the public field of the same
     * name. Writing the field directly and calling the setter therefore leave exactly the same
     * state, and neither path runs extra logic.
     */
    public int getAsk_allah_forgiveness() {
        return ask_allah_forgiveness;
    }

    public void setAsk_allah_forgiveness(int ask_allah_forgiveness) {
        this.ask_allah_forgiveness = ask_allah_forgiveness;
    }

    public int getContact_family_friend() {
        return contact_family_friend;
    }

    public void setContact_family_friend(int contact_family_friend) {
        this.contact_family_friend = contact_family_friend;
    }

    public int getDonate_money_charity() {
        return donate_money_charity;
    }

    public void setDonate_money_charity(int donate_money_charity) {
        this.donate_money_charity = donate_money_charity;
    }

    public int getFeed_homeless_person() {
        return feed_homeless_person;
    }

    public void setFeed_homeless_person(int feed_homeless_person) {
        this.feed_homeless_person = feed_homeless_person;
    }

    public int getFeed_poor_person() {
        return feed_poor_person;
    }

    public void setFeed_poor_person(int feed_poor_person) {
        this.feed_poor_person = feed_poor_person;
    }

    public int getFive_prayer_masjid() {
        return five_prayer_masjid;
    }

    public void setFive_prayer_masjid(int five_prayer_masjid) {
        this.five_prayer_masjid = five_prayer_masjid;
    }

    public int getFruits_open_fast() {
        return fruits_open_fast;
    }

    public void setFruits_open_fast(int fruits_open_fast) {
        this.fruits_open_fast = fruits_open_fast;
    }

    public int getGreet_everyone_smile() {
        return greet_everyone_smile;
    }

    public void setGreet_everyone_smile(int greet_everyone_smile) {
        this.greet_everyone_smile = greet_everyone_smile;
    }

    public int getIsha_fajar_masjid() {
        return isha_fajar_masjid;
    }

    public void setIsha_fajar_masjid(int isha_fajar_masjid) {
        this.isha_fajar_masjid = isha_fajar_masjid;
    }

    public int getLesstv_read_islam() {
        return lesstv_read_islam;
    }

    public void setLesstv_read_islam(int lesstv_read_islam) {
        this.lesstv_read_islam = lesstv_read_islam;
    }

    public int getMakedua_for_poor() {
        return makedua_for_poor;
    }

    public void setMakedua_for_poor(int makedua_for_poor) {
        this.makedua_for_poor = makedua_for_poor;
    }

    public int getMemorize_ayat_quran() {
        return memorize_ayat_quran;
    }

    public void setMemorize_ayat_quran(int memorize_ayat_quran) {
        this.memorize_ayat_quran = memorize_ayat_quran;
    }

    public int getMore_quran_chapters() {
        return more_quran_chapters;
    }

    public void setMore_quran_chapters(int more_quran_chapters) {
        this.more_quran_chapters = more_quran_chapters;
    }

    public int getNew_things_ramadan() {
        return new_things_ramadan;
    }

    public void setNew_things_ramadan(int new_things_ramadan) {
        this.new_things_ramadan = new_things_ramadan;
    }

    public int getInvite_nonmuslim_openfast() {
        return invite_nonmuslim_openfast;
    }

    public void setInvite_nonmuslim_openfast(int invite_nonmuslim_openfast) {
        this.invite_nonmuslim_openfast = invite_nonmuslim_openfast;
    }

    public int getOne_quran_chapter() {
        return one_quran_chapter;
    }

    public void setOne_quran_chapter(int one_quran_chapter) {
        this.one_quran_chapter = one_quran_chapter;
    }

    public int getOpen_fast_nonmuslim() {
        return open_fast_nonmuslim;
    }

    public void setOpen_fast_nonmuslim(int open_fast_nonmuslim) {
        this.open_fast_nonmuslim = open_fast_nonmuslim;
    }


    public int getPay_your_zakat() {
        return pay_your_zakat;
    }

    public void setPay_your_zakat(int pay_your_zakat) {
        this.pay_your_zakat = pay_your_zakat;
    }

    public int getPerform_taraweeh_prayer() {
        return perform_taraweeh_prayer;
    }

    public void setPerform_taraweeh_prayer(int perform_taraweeh_prayer) {
        this.perform_taraweeh_prayer = perform_taraweeh_prayer;
    }

    public int getProvide_food_iftar() {
        return provide_food_iftar;
    }

    public void setProvide_food_iftar(int provide_food_iftar) {
        this.provide_food_iftar = provide_food_iftar;
    }

    public int getRamadan_msg_nonmuslims() {
        return ramadan_msg_nonmuslims;
    }

    public void setRamadan_msg_nonmuslims(int ramadan_msg_nonmuslims) {
        this.ramadan_msg_nonmuslims = ramadan_msg_nonmuslims;
    }

    public int getRemind_parents_payzakat() {
        return remind_parents_payzakat;
    }

    public void setRemind_parents_payzakat(int remind_parents_payzakat) {
        this.remind_parents_payzakat = remind_parents_payzakat;
    }

    public int getSay_salam_all() {
        return say_salam_all;
    }

    public void setSay_salam_all(int say_salam_all) {
        this.say_salam_all = say_salam_all;
    }

    public int getSend_iftar_snacks() {
        return send_iftar_snacks;
    }

    public void setSend_iftar_snacks(int send_iftar_snacks) {
        this.send_iftar_snacks = send_iftar_snacks;
    }

    public int getSpend_10days_masjid() {
        return spend_10days_masjid;
    }

    public void setSpend_10days_masjid(int spend_10days_masjid) {
        this.spend_10days_masjid = spend_10days_masjid;
    }

    /**
     * Returns the date string exactly as stored. Callers that compare or order records by date
     * must rely on their own agreed format, because nothing here parses or normalises it.
     */
    public String getReward_date() {
        return reward_date;
    }

    public void setReward_date(String reward_date) {
        this.reward_date = reward_date;
    }

    /**
     * May return null if the note was never set, so callers that display or concatenate it must
     * handle that case.
     */
    public String getTxt_note() {
        return txt_note;
    }

    public void setTxt_note(String txt_note) {
        this.txt_note = txt_note;
    }
}

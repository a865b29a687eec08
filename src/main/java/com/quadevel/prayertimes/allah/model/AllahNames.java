/*
 * One row of the 99_names_duas.db queries (Database.getAllahNames / getAllDuas). The screens read
 * the fields directly: name is the stem of the row's asset files (images/<name>_480.jpg,
 * sound/<name>.mp3, dua/<name>.mp3), language_en the English meaning or translation, language_eu
 * the pronunciation in Latin letters and language_ar the Arabic text (duas only; null for names).
 */
package com.quadevel.prayertimes.allah.model;

public class AllahNames {
    public int id;
    public String name;
    public String language_en;
    public String language_eu;
    public String language_ar;

    public AllahNames() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLanguage_en(String language_en) {
        this.language_en = language_en;
    }

    public void setLanguage_eu(String language_eu) {
        this.language_eu = language_eu;
    }

    public void setLanguage_ar(String language_ar) {
        this.language_ar = language_ar;
    }
}

/*
 * Holds a playlist's numeric id and name with plain getters and setters; the one-argument
 * constructor sets only the name, so cpid stays 0 until setCpid is called.
 */
package com.quadevel.prayertimes.quran.model;

/** A named playlist, one row of Database1's CreatePlaylist table. */
public class CreatePlaylist {
    private int cpid;
    private String cpname;

    public CreatePlaylist() {
    }

    public CreatePlaylist(String cpname) {
        this.cpname = cpname;
    }

    public int getCpid() {
        return cpid;
    }

    public void setCpid(int cpid) {
        this.cpid = cpid;
    }

    public String getCpname() {
        return cpname;
    }

    public void setCpname(String cpname) {
        this.cpname = cpname;
    }
}

/*
 * Plain data holder for one playlist entry: a song's name, the name of the playlist it belongs to,
 * and its online and SD-card locations, keyed by pid. Database1 fills it through the setters when
 * reading rows and reads it through the getters when inserting.
 */
package com.quadevel.prayertimes.quran.model;

public class Playlist
{
	public int pid;
	public String psongname, ponlineurl ,psdcardurl,pname;

	public Playlist()
	{

	}

	/**
	 * Arguments come in a different order from the field declarations: the song name comes before
	 * the playlist name.
	 */
	public Playlist(int pid, String psongname,String pname, String ponlineurl, String psdcardurl)
	{
		this.pid = pid;
		this.psongname = psongname;
		this.pname = pname;
		this.ponlineurl = ponlineurl;
		this.psdcardurl = psdcardurl;
		
	}

	public Playlist( String psongname, String pname,String ponlineurl, String psdcardurl)
	{
		this.pid = pid;
		this.psongname = psongname;
		this.pname=pname;
		this.ponlineurl = ponlineurl;
		this.psdcardurl = psdcardurl;
	}

	public int getPid() {
		return pid;
	}

	public void setPid(int pid) {
		this.pid = pid;
	}

	public String getPonlineurl() {
		return ponlineurl;
	}

	public void setPonlineurl(String ponlineurl) {
		this.ponlineurl = ponlineurl;
	}

	public String getPsdcardurl() {
		return psdcardurl;
	}

	public void setPsdcardurl(String psdcardurl) {
		this.psdcardurl = psdcardurl;
	}
	
	public String getPname() {
		return pname;
	}

	public void setPname(String pname) {
		this.pname = pname;
	}

	public String getPsongname() {
		return psongname;
	}

	public void setPsongname(String psongname) {
		this.psongname = psongname;
	}
	
	

}

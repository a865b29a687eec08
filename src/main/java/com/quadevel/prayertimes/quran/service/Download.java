/*
 * Record of one download: its status codes, its byte counters and the percent shown for it, with
 * fields that Database1 stores and restores.
 */
package com.quadevel.prayertimes.quran.service;

public class Download
{
	public static final int DOWNLOADING = 0;
	public static final int COMPLETE = 1;
	public static final int ERROR = 2;
	public static final int STOPPED = 3;
	public static final int SERVER_WAIT =5;
	public static final int DELETED = 4;

	public static final int NOTSTARTED = -1;

	public String VideoID;
	public String URL;
	public String Title;
	public String FileName;
	public int Quality;

	public int Status;
	public int NotifyID;
	public int Retry;

	public long TotalBytes;
	public long Downloaded;
	public long Speed;
	public String TStatus;

	public Download()
	{
		Status = NOTSTARTED;
		NotifyID = 1;
		Retry = 0;
		TotalBytes = -1;
		Downloaded = 0;
		Speed = 0;
		TStatus = "";
	}

	/**
	 * A zero total returns 0 before any division, and finished downloads report 100 whatever the
	 * counters say. Otherwise the product is taken in long, so 512 of 2048 bytes gives 51200 /
	 * 2048 = 25; with the default total of -1 and nothing downloaded, the result is 0.
	 */
	public int Percent()
	{
		if ((TotalBytes == 0 ))
			return 0;
		else
		{
			if (Status == COMPLETE)
				return 100;
			else
				return (int) ((Downloaded * 100) / TotalBytes);
		}
	}
}

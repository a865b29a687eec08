/*
 * Holds a profile decoded from a cached JSON record and exposes it through getters. load reads the
 * record for a device id, registers the device and starts an epoch when the id differs from
 * registeredId, and asks ProfileEvents for a refresh when the record is missing or stale.
 * createEmpty gives a blank profile to callers that got null.
 */
package com.brariza.android.profiler;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Profile
{		
	private Profile()
	{
	}
	
	
	private final List<String> interests = new ArrayList<>();
	
	
	private Date birthday;
	
	
	private String gender = null;
	
	
	private JSONObject meta = null;
	
	
	private Date lastUpdate;
	
	
	private String debugInfo = "";
	
	
	public final boolean isMale()
	{
		return TextUtils.equals(gender, "male");
	}
	
	
	public final boolean isFemale()
	{
		return TextUtils.equals(gender, "female");
	}
	
	
	public final String getDebugInfo()
	{
		return debugInfo;
	}
	
	
	public final JSONObject getMeta()
	{
		return meta;
	}
	
	
	/**
	 * Counts calendar years only, ignoring month and day, so a birthday late in one year checked
	 * early in the next gives 1. It returns -1 without a birthday, and -1 at least when the birth
	 * year lies ahead.
	 */
	public final int getAge()
	{
		if(birthday == null)
			return -1;
		Calendar calendarNow = Calendar.getInstance();
		int now = calendarNow.get(Calendar.YEAR);
		Calendar calendarBirthday = Calendar.getInstance();
		calendarBirthday.setTime(birthday);
		int years = now - calendarBirthday.get(Calendar.YEAR);
		return Math.max(-1, years);
	}
	
	
	public final Date getBirthday()
	{
		return birthday;
	}
	
	
	public final List<String> getInterests()
	{
		return interests;
	}
	
	
	static Profile createEmpty()
	{
		return new Profile();	
	}
	
	
	/**
	 * Returns null when no cached record exists for deviceId, after requesting an update, so
	 * callers must treat null as not loaded yet.
	 */
	static Profile load(Context context, String deviceId, AppId appId)
	{
		if(context == null)
			throw new NullPointerException("No context passed");
		
		JSONObject json = new ProfileCache(context).readProfile(deviceId);
		
		new StringBuilder().append("loaded profile: ").append(json);
		
		boolean newId = !TextUtils.equals(registeredId, deviceId);
		
		
		new StringBuilder().append(deviceId)
		.append(newId? " not registered" : " registered");
		
		if(newId)
		{
			ProfileEvents.register(context, appId);
			ProfileEvents.startEpoch(context, appId);
		}
		
		if(json == null)
		{
			ProfileEvents.requestUpdate(context,appId);
			return null;
		}
		
		Profile profile = new Profile();
		long millies = json.optLong("lastUpdate");
		if (millies > 0)
			profile.lastUpdate = new Date(millies);
		// optString gives an empty string for a missing gender, so isMale and isFemale both stay
		// false.
		profile.gender = json.optString("gender");
		profile.debugInfo = json.optString("debug_info", "");
		profile.meta = json.optJSONObject("meta");
		
		final JSONArray interestsJson = json.optJSONArray("interests");
		if(interestsJson != null)
		{
			for (int i = 0; i < interestsJson.length(); ++i) 
			{
				// An entry that is not an object or has no name is skipped alone; the other
				// entries still load.
				try
				{
					JSONObject interest = interestsJson.getJSONObject(i);
					profile.interests.add(interest.getString("name"));
				}
				catch (Exception e)
				{
				}
			}
		}
		
		// a profile older than five minutes (or dated in the future) asks for an update
		boolean stale = true;
		// Without lastUpdate the profile counts as stale; with it, a delta of 299999 ms is fresh
		// and 300000 ms sends a request.
		if (profile.lastUpdate != null)
		{
			long delta = System.currentTimeMillis() - profile.lastUpdate.getTime();
			stale = delta < 0 || delta >= 5*60*1000;
		}
		if (stale)
			ProfileEvents.requestUpdate(context, appId);
			
		return profile;
	}
	

	static String registeredId;
}

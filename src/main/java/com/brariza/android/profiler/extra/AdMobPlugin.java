/*
 * Fills an AdMob request builder with the user's gender, birthday and interests, taken from
 * Profiler.getProfile, then builds it.
 */
package com.brariza.android.profiler.extra;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.brariza.android.profiler.AppIdMissingException;
import com.brariza.android.profiler.Profile;
import com.brariza.android.profiler.Profiler;
import com.google.android.gms.ads.AdRequest;

import java.util.Date;
import java.util.List;

public class AdMobPlugin
{
	public static AdRequest buildRequest(Context context) throws AppIdMissingException
	{
		return decorate(context, new AdRequest.Builder());
	}
	
	
	public static AdRequest decorate(Context context, AdRequest.Builder builder) throws AppIdMissingException
	{
		if(builder == null)
			throw new NullPointerException("No builder passed");
		
		if(context == null)
			throw new NullPointerException("No context passed");

		
		// Below API 9 the builder is built as given, without profile data.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD)
		{
			Log.e("Audience Inference", "Android 2.3 and up needed");
			return builder.build();
		}

		
		// getProfile returns an empty profile when profiling is disabled or nothing is cached, so
		// the builder then gets no targeting.
		Profile profile = Profiler.getProfile(context);
		if(profile != null)
		{									
			// An unknown or empty gender leaves the builder's gender unset.
			if(profile.isMale())
			{
				builder.setGender(AdRequest.GENDER_MALE);
			}
			else if(profile.isFemale())
			{
				builder.setGender(AdRequest.GENDER_FEMALE);
			}
	
			Date birthday = profile.getBirthday();
			if(birthday != null)
			{
				builder.setBirthday(birthday);
			}
			
			List<String> interests = profile.getInterests();		
			for(String interest: interests)
			{
				builder.addKeyword(interest);
			}
		}
		
		return builder.build();
	}
}

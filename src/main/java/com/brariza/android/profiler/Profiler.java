package com.brariza.android.profiler;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

public final class Profiler
{	
	private Profiler()
	{
		throw new AssertionError();
	}
	
		
	/**
	 * Initializes the profiler.
	 * @param context
	 * @throws NullPointerException if the context is null
	 */
	public static void init(Context context) throws AppIdMissingException
	{
		init(context, new AppId(context));
	}

	/**
	 * Initializes the profiler.
	 * @param context
	 * @param appId
	 * @throws NullPointerException if the context is null
	 */
	public static void init(Context context, String appId)
	{
		init(context, new AppId(context, appId));
	}

	/**
	 * Initializes the profiler.
	 * @param context
	 * @param appId
	 * @throws NullPointerException if the context is null
	 */
	protected static void init(Context context, AppId appId)
	{
		if(context == null)
			throw new NullPointerException("No context passed");
		
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD)
		{
			Log.e("Profiler", "Android 2.3 and up needed");
			return;
		}
				
		ProfileEvents.register(context, appId);
		
		if (isEnabled(context)) 
		{
			ProfileEvents.startEpoch(context, appId);
		}
	}  
	
	
	public static Profile getProfile(Context context) throws AppIdMissingException
	{
		Profile profile = null;
		if(isEnabled(context))
		{
			String deviceId = DeviceIdProvider.getId(context);
			profile = Profile.load(context, deviceId, new AppId(context));
		}
				
		if(profile == null)
			profile = Profile.createEmpty();
		
		return profile;
	}
	

	public static Profile getProfileSync(Context context) throws AppIdMissingException
	{
		if(Looper.getMainLooper().getThread() == Thread.currentThread())
			throw new IllegalStateException("Should not be called on UI thread");

		Profile profile = null;
		if(isEnabled(context))
		{
			String deviceId = DeviceIdProvider.getId(context);
			AppId appId = new AppId(context);

			profile = Profile.load(context, deviceId, appId);
			if (profile == null)
			{
				for (int i = 0; i < 12; ++i) 
				{
					try {
						Thread.sleep(2*1000);
						if (!NetworkChecker.isConnected(context))
							break;
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
						break;
					} catch (Exception e) {
						break;
					}
					profile = Profile.load(context, deviceId, appId);
					if (profile != null)
						break;
				}
			}
		}

		if(profile == null)
			profile = Profile.createEmpty();

		return profile;
	}	

	
	/**
	 * Query the profile state
	 * @param context
	 * @return
	 */
	public static boolean isEnabled(Context context)
	{
		String key = getPersonalizedKey(context);
		return readEnabledPref(context, key);
	}
		

	/**
	 * Retrieves the id that is used to identify this device
	 * on behalf of the profiling server.
	 * @param context
	 */
	public static String getIdSync(Context context)
	{
		if(Looper.getMainLooper().getThread() == Thread.currentThread())
		{
			throw new IllegalStateException("Should not be called on UI thread");
		}
		return DeviceIdProvider.getId(context);
	}
	
	
	/**
	 * 
 	 * Associate custom variables with the Profile API instance.
	 * This call is blocking and won't return until the server is contacted.
	 * 
	 * @param context
	 * @param variables
	 * @return
	 * @throws IOException
	 * @throws AppIdMissingException
	 */
	public static boolean putCustomVariablesSync(Context context, Bundle variables) throws AppIdMissingException, IOException
	{

		if(Looper.getMainLooper().getThread() == Thread.currentThread())
			throw new IllegalStateException("Should not be called on UI thread");

		if(context == null || variables == null)
			throw new NullPointerException("No context or variables");

		variables.putString("udid__", DeviceIdProvider.getId(context));
		variables.putLong("timestamp_mili__", System.currentTimeMillis());
		
		String response;
		try
		{
			response = ApiClient.call(
					new AppId(context),
					"https://profiler.42matters.com/1/custom_variable",
					"PUT",
					variables
			);
		}
		catch (InvalidApiCallException e)
		{
			e.printStackTrace();
			return false;
		}

		return (response == null)?false:true;
	}


	private static String getPersonalizedKey(Context context) 
	{
		String keyName = null;
		
		try 
		{
			ApplicationInfo app = context.getPackageManager().
					getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle bundle = app.metaData;
			keyName = bundle.getString("42:key_personalized");
		}
		catch (Exception e)
		{
		}
		
		if(TextUtils.isEmpty(keyName))
			keyName = "com.brariza.android.profiler.personalized";
		
		return keyName;
	}


	private static boolean readEnabledPref(Context context, String key)
	{
		boolean b = false;
		try
		{
			b = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, true);			
		}
		catch (Exception e)
		{
		} 
		return b;
	}
}

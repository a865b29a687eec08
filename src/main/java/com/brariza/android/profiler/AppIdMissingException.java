package com.brariza.android.profiler;

/**
 * If the app id can not be found
 * {@link com.brariza.android.profiler.AppId}
 */
public class AppIdMissingException extends Exception
{
	/**
	 * Initializes the object. For internal use.
	 * @param packageName
	 */
	public AppIdMissingException(String packageName)
	{
		super("Can not find app id in the AndroidManifest.xml of" + packageName);
		this.packageName = packageName;
	}

	
	/**
	 * Name of the package for which the app id can not be found.	
	 */
	final String packageName;
}

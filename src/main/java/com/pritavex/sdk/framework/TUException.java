/*
 * Checked exception for SDK errors that also stores its message in exceptionName, readable through
 * getException. The constants hold message texts for initialization, key, manifest, configuration,
 * device and certificate failures, for subclasses and package code.
 */
package com.pritavex.sdk.framework;

public class TUException extends java.lang.Exception
{
	protected static final String NOT_INITIALIZED = "Initialization Exception. Please initialize the SDK.";
	protected static final String MISSING_API_KEY = "Missing API key. Please initialize with a valid API key.";
	protected static final String INVALID_API_KEY = "Your Tutela API Key is an invalid API key. Please initialize with a valid API key.";
	protected static final String MISSING_APPLICATION_REFERENCE = "Missing application reference. Please initialize with application reference.";
	/**
	 * Format strings: this one takes two %s arguments and the next takes one, meant for
	 * String.format.
	 */
	protected static final String MISSING_MANIFEST_DECLARATION = "Missing %s declaration. Please add the '%s' to your app manifest.";
	protected static final String INVALID_SERVICE_NAME = "The service name must be TutelaSDKService but instead it is %s.";
	protected static final String INVALID_SERVICE = "The Service passed is NULL or is not extending TutelaSDKService.class.";
	protected static final String NULL_CONFIG = "TutelaSDKConfig is null. Please add valid TutelaSDKConfig.";
	protected static final String ALREADY_INITIALIZED = "SDK has already been initialized. Please set the configuration before calling initialize methods.";
	protected static final String INVALID_CONTEXT = "Context passed into SDK is missing or not an application context.";
	protected static final String VALUE_OUT_OF_RANGE = "Specified value is below minimum or above maximum threshold. See the Documentation for help.";
	protected static final String DEVICE_NOT_REGISTERED = "This device is currently not registered. Please register the SDK using the API call provided to continue.";
	protected static final String DEVICE_NOT_SUPPORTED = "This device is currently not supported.";
	protected static final String SECURITY_CHECK_FAILED = "Device has failed security check.";
	protected static final String CERTIFICATE_DECODE_FAILED = "The Certificate provided failed during Base64 decode.";
	protected static final String CERTIFICATE_EXPIRED = "The Certificate provided has already expired. Please check the validity of the provided certificate.";
	protected static final String CERTIFICATE_NOT_YET_VALID = "The Certificate provided is not valid yet.";
	protected static final String CERTIFICATE_NOT_BASE64 = "The Certificate provided is not a valid Base64 encoded certificate.";
	
	/**
	 * Defaults to "Exception"; the message constructor overwrites it with the message, which may
	 * be null.
	 */
	String exceptionName = "Exception";
	
	public TUException(String message)
	{
		super(message);
		exceptionName = message;
	}
	
	public TUException()
	{
		super();
		exceptionName = "Exception";
	}

	/**
	 * Unlike getMessage, which is null after the no-argument constructor, this returns "Exception"
	 * in that case.
	 */
	public String getException()
	{
		return exceptionName;
	}
}

/*
 * Checked exception that only carries a caller-supplied message.
 */
package com.brariza.android.profiler;

public class InvalidApiCallException extends Exception
{
	public InvalidApiCallException(String msg)
	{
		super(msg);
	}
}

/*
 * Forwards each push SDK log line to Logcat at info level.
 */
package com.velmera.bodyhealth.activity;

import android.util.Log;

import com.igexin.sdk.IUserLoggerInterface;

class PushLogger implements IUserLoggerInterface
{
	@Override
	public void log(String string)
	{
		Log.i("个推PUSH_LOG", string);
	}
}

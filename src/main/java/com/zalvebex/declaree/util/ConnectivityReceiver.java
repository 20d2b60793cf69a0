/*
 * Reacts to each broadcast it receives: when NetworkUtils reports the device online it starts a
 * full sync through SyncUtils, and otherwise it posts a ProgressEvent with code 8 on the default
 * EventBus.
 */
package com.zalvebex.declaree.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalvebex.declaree.SyncService.syncComponent.SyncUtils;
import com.zalvebex.declaree.events.ProgressEvent;

import org.greenrobot.eventbus.EventBus;

public class ConnectivityReceiver extends BroadcastReceiver
{

	@Override
	public void onReceive(Context context, Intent bundle)
	{
		if (NetworkUtils.isOnline(context))
		{
			SyncUtils.syncAllData(context);
		}
		else
		{
			EventBus.getDefault().post(new ProgressEvent(8));
		}
	}

}

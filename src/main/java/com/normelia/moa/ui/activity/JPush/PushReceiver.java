/*
 * Handles push broadcasts from JPush. When a notification is opened, it reads titleType and guid
 * from the extras JSON and starts GetReciverGuid with them in a new task. A custom message is
 * passed to MainActivity by local broadcast, but only while MainActivity.isForeground is true;
 * other actions do nothing.
 */
package com.normelia.moa.ui.activity.JPush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import cn.jpush.android.api.JPushInterface;

import com.normelia.moa.ui.activity.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送：打开通知时进入GetReciverGuid，自定义消息在主界面显示时转给MainActivity
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // A broadcast without extras is ignored.
        if (bundle == null) {
            return;
        }
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            String titleType = "";
            String guid = "";
            // If parsing fails, both values stay empty strings, and optString also gives "" for a
            // missing key; GetReciverGuid starts either way.
            try {
                JSONObject extras = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                titleType = extras.optString("titleType");
                guid = extras.optString("guid");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //GetReciverGuid按titleType打开对应界面，未知类型进入主界面
            Intent i = new Intent(context, GetReciverGuid.class);
            i.putExtra("titleType", titleType);
            i.putExtra("guid", guid);
            // Required because the activity is started from a receiver context rather than from an
            // activity.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            // Messages that arrive while MainActivity is not in the foreground are dropped.
            if (MainActivity.isForeground) {
                Intent msgIntent = new Intent(MainActivity.MESSAGE_RECEIVED_ACTION);
                msgIntent.putExtra(MainActivity.KEY_MESSAGE, bundle.getString(JPushInterface.EXTRA_MESSAGE));
                msgIntent.putExtra(MainActivity.KEY_EXTRAS, bundle.getString(JPushInterface.EXTRA_EXTRA));
                LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
            }
        }
    }
}

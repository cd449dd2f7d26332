/*
 * Owns the notification screen. It inflates the layout, connects a NotifyListItemAdapter to the
 * list, and opens a notification list screen when a row is tapped. A refresh either fetches the
 * latest items over the network or posts an empty list. Both paths end in a MSG_REFRESH message,
 * so the adapter is updated on the handler's looper thread. A tapped row's type is passed in the
 * extra.notification.type extra.
 */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.http.ReadLastNotifyTask;
import com.hyphenate.easeui.model.LastNotifyResponse;
import com.hyphenate.easeui.model.LastSystemNotify;
import com.cyneno.RequestManager;

import http.HttpCallback;

import netmodel.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class NotifyListViewHolder {
    private final String TAG = "NotifyListViewHolder";

    /**
     * Must be constructed on a thread that has a Looper, such as the main thread, because the
     * handler field binds to the looper of the current thread.
     */
    public NotifyListViewHolder(Activity context) {
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout
          .fire_im_main_notify, null);

        listView = (ListView) rootView.findViewById(R.id.list);

        adapter = new NotifyListItemAdapter(mContext);
        listView.setAdapter(adapter);
        // Called after setAdapter. It creates the no-data view that an empty refresh needs.
        adapter.setListview(listView);

        // Instance field initializers run before this constructor body, so mOnItemClickListener
        // and handler are already set even though they are declared below.
        listView.setOnItemClickListener(mOnItemClickListener);
    }

    Activity mContext;
    private ListView listView;

    NotifyListItemAdapter adapter;
    private View rootView;

    private final static int MSG_REFRESH = 0x01;

    public void refresh(boolean networkPriority) {
        if (networkPriority) {
            queryLastNotify();
        } else {
            // A refresh without the network sends an empty list, which puts the adapter into its
            // no-data state.
            handler.sendMessage(handler.obtainMessage(MSG_REFRESH, new
              ArrayList()));
        }
    }

    private void queryLastNotify() {
        ReadLastNotifyTask task = new ReadLastNotifyTask(new
          HttpCallback(mContext) {
            @Override
            public void onSuccess(BaseResponse response) {
                LastNotifyResponse res = (LastNotifyResponse) response;

                // The list goes through the handler rather than straight to the adapter, so the
                // adapter change runs on the handler's looper thread.
                Message msg = handler.obtainMessage(MSG_REFRESH);
                msg.obj = res.getNotifyLastItemList();
                handler.sendMessage(msg);
            }
        });
        RequestManager.getInstance().execute(task);
    }

    private AdapterView.OnItemClickListener mOnItemClickListener = new
      AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int
          position, long id) {
            if(adapter != null){
                LastSystemNotify notify = adapter.getItem(position);
                // getItem returns null for the no-data placeholder, so a tap on it opens nothing.
                if (notify != null) {
                    try {
                        // The target activity is loaded by class name. If that class is absent,
                        // the exception is logged and no screen opens.
                        Intent intent = new Intent(mContext, Class.forName(
                        	"com.cyneno.fire.notification.NotificationListActivity"));
                        intent.putExtra("extra.notification.type", notify
                          .getType());
                        mContext.startActivity(intent);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    public View getView() {
        return rootView;
    }

    //刷新UI
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only MSG_REFRESH is acted on. Every message returns true, which marks it as handled.
            switch (msg.what) {
                case MSG_REFRESH:
                    List<LastSystemNotify> notifys = (List<LastSystemNotify>)
                      msg.obj;
                    // A null or empty list switches the adapter to no-data mode.
                    adapter.reflashUI(notifys);
                    break;
            }
            return true;
        }
    });
}

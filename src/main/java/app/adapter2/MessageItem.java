/*
 * Shows one personal message row and handles taps on it. bindMessage keeps the message and its
 * position, picks the unread or read layout by status, and fills the title, time and content.
 * Tapping delete removes the item at that position from the shared list, refreshes the adapter,
 * and sends an update request with status 3. Tapping the body opens the detail page in a web
 * activity and sends a request with status 2. Both requests run through RequestManager, with
 * callbacks defined alongside this class.
 */
package app.adapter2;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.BindableHolder;
import app.api.UpdatePersonMessageRequest;
import app.ui.dialog.AppUtil;
import app.ui.dialog.IntentExtrasHelper;

import com.mireno.game.R;
import com.mireno.game.base.webactivity.BasicNomalWebActivity;
import com.mireno.game.home.http.bean.PersonMessageData;
import com.mireno.game.my.activity.MyMessageActivity;
import com.cyneno.RequestManager;
import com.cyneno.common.DateUtil;

import java.util.Date;
import java.util.List;

public class MessageItem extends BindableHolder implements View.OnClickListener{
    private PersonMessageData message;
    /**
     * The position from the last bind; delete uses it as a list index, so it is only right while
     * the list is unchanged since that bind.
     */
    private int position;
    private RelativeLayout unreadLayout;
    private RelativeLayout readLayout;
    private TextView timeText;
    private TextView titleText;
    private TextView contentText;
    private LinearLayout messageBackground;
    private List messages;
    private MyMessageActivity activity;
    private MyMessageActivity.MessageAdapter adapter;
    private TextView deleteText;
    @Override
    public void onBind(Object item, int pos){
        bindMessage((PersonMessageData) item,pos);
    }
    public MessageItem(List messages, MyMessageActivity.MessageAdapter adapter,
                       MyMessageActivity activity){
        this.messages = messages;
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public View createView(){
        View convertView = View.inflate(AppUtil.getAppContext(), R.layout.item_mymessage_count, null);//设置listview的条目样式
        deleteText = (TextView) convertView.findViewById(R.id.tv_delete);
        messageBackground = (LinearLayout) convertView.findViewById(R.id.ll_message_bg);
        unreadLayout = (RelativeLayout) convertView.findViewById(R.id.rl_unread_message);
        readLayout =  (RelativeLayout) convertView.findViewById(R.id.rl_read_message);
        titleText =  (TextView) convertView.findViewById(R.id.tv_message_title);
        timeText =  (TextView) convertView.findViewById(R.id.tv_message_time);
        contentText = (TextView) convertView.findViewById(R.id.tv_message_content);
        deleteText.setOnClickListener(this);
        messageBackground.setOnClickListener(this);
        return convertView;
    }

    public void bindMessage(PersonMessageData item, int pos){
        message = item;
        position = pos;
        // A status other than 1 or 2 changes neither layout, so whatever an earlier bind set
        // stays.
        switch (item.getStatus()) {
            //未读
            case 1:
                unreadLayout.setVisibility(View.VISIBLE);
                readLayout.setVisibility(View.GONE);
                break;
            //已读
            case 2:
                readLayout.setVisibility(View.VISIBLE);
                unreadLayout.setVisibility(View.GONE);
                break;
        }
        //消息标题
        titleText.setText(item.getTitle());
        //消息时间
        timeText.setText(formatTime(item.getTimestamp()+""));
        //消息内容
        contentText.setText(item.getContent());
    }

    /**
     * 将时间修改成自己想要的格式
     */
    public static String formatTime(String time) {
        // parseInt throws NumberFormatException on text that is not an int, e.g. any value above
        // 2147483647.
        int seconds = Integer.parseInt(time);
        // 1000L makes the product long; as int, any value above 2147483 seconds times 1000 would
        // overflow.
        Date date = new Date(seconds * 1000L);
        return DateUtil.formatSmartTime(date);
    }

    @Override
    public void onClick(View view){
        switch(view.getId()){
            case R.id.tv_delete:
                // With an int argument, remove picks the by-index overload. The row leaves the
                // list and the display before the request is sent, so it disappears without
                // waiting for the server.
                messages.remove(position);
                adapter.notifyDataSetChanged();
                sendDeleteRequest(3, message.getType());
                break;
            case R.id.ll_message_bg:
                Intent intent = new Intent(activity, BasicNomalWebActivity.class);
                IntentExtrasHelper.putWebExtras(intent, message.getTitle(), message.getDetailUrl());
                activity.startActivity(intent);
                // The read request is sent after the web activity is started, with status 2 and
                // the message's type.
                sendReadRequest(2, message.getType());
        }
    }

    private void sendDeleteRequest(int status, int type){
        UpdatePersonMessageRequest request = new UpdatePersonMessageRequest(new DeleteMessageCallback(this,activity), status, type);
        RequestManager.getInstance().execute(request);
    }

    private void sendReadRequest(int status, int type){
        UpdatePersonMessageRequest request = new UpdatePersonMessageRequest(new ReadMessageCallback(this,activity), status, type);
        RequestManager.getInstance().execute(request);
    }


}

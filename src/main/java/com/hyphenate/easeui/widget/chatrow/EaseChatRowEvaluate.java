/*
 * Draws a chat row for an order evaluation, filling it from the message's extension JSON.
 * onSetUpView parses that JSON into mParser. For a received row not yet marked evaluated, it asks
 * the server through CheckEvalTask, writes the answer back into the message's "em_apns_ext"
 * attribute and saves the message. It then posts MSG_EVAL_GET so mHandler calls asyncUI. A button
 * click opens a screen loaded by class name. mParser is shared by setup, callback, handler and
 * click, so onSetUpView must run before any of them.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.http.CheckEvalTask;
import com.hyphenate.easeui.http.module.HttpCheckEval;
import com.hyphenate.easeui.parser.EvaluateParser;
import com.cyneno.RequestManager;
import com.cyneno.common.LogUtils;

import http.HttpCallback;

import org.json.JSONObject;

public class EaseChatRowEvaluate extends EaseChatRow {

    private Button mBtn;
    private TextView mNote, mSub;

    private final String TAG = "EaseChatRowEvaluate";
    /**
     * Message code mHandler matches; it is sent once the server's answer has been stored in the
     * message.
     */
    private final int MSG_EVAL_GET = 1;

    public EaseChatRowEvaluate(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        inflater.inflate(R.layout.ease_row_received_evaluate, this);
    }

    @Override
    protected void onFindViewById() {
        mNote = (TextView) findViewById(R.id.text_note);
        mSub = (TextView) findViewById(R.id.text_sub);
        mBtn = (Button) findViewById(R.id.btn_evaluate);
        mBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                try {

                    // An evaluated row opens the detail screen in either direction; otherwise only
                    // a received row opens the form, so clicking a sent, unevaluated row does
                    // nothing.
                    if (mParser.isEvaluate()) {
                        seeEvaluate();
                        return;
                    }

                    if (message.direct() == EMMessage.Direct.RECEIVE) {
                        evaluate();
                        return;
                    }

                } catch (Exception e) {
                }
            }
        });
    }


    @Override
    protected void onBubbleClick() {

    }

    @Override
    protected void onUpdateView() {
        // Refreshes the whole list through the adapter rather than this row alone.
        adapter.notifyDataSetChanged();
    }

    EvaluateParser mParser;

    @Override
    public void onSetUpView() {
        JSONObject jo = EvaluateParser.getExtraJsonObj(message);
        LogUtils.logInfo(TAG, "onSetUpView - " + jo.toString());
        mParser = new EvaluateParser(jo);
        if (message.direct() == EMMessage.Direct.RECEIVE && mParser != null && !mParser.isEvaluate()) {
            // ask the server whether this order has been evaluated, then store the result in the message
            CheckEvalTask task = new CheckEvalTask(new HttpCallback<HttpCheckEval>(getContext()) {
                @Override
                public void onSuccess(HttpCheckEval httpCheckEval) {
                    // Stores the server flag, serialises the parser back into the message and
                    // saves it; once the flag is true, later setups skip this request.
                    mParser.setEvaluate(httpCheckEval.isEval());
                    message.setAttribute("em_apns_ext", mParser.async());
                    EMClient.getInstance().chatManager().updateMessage(message);
                    mHandler.sendEmptyMessage(MSG_EVAL_GET);
                }

                @Override
                public void onError(int errno, String errmsg) {
                    asyncUI(true);
                }
            }, mParser.getOrderId());
            RequestManager.getInstance().execute(task);
            // Draws the row as evaluated straight away; after a successful check the handler
            // redraws it with the server's flag.
            asyncUI(true);
        } else {
            asyncUI(mParser.isEvaluate());
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the row, so the redraw
     * runs on that thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_EVAL_GET:
                    asyncUI(mParser.isEvaluate());
                    break;
            }
        }
    };

    /**
     * Received rows show the sender's nick, with the button label chosen by the flag; sent rows
     * show fixed texts whatever the flag is.
     */
    final void asyncUI(boolean evaluated) {
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            mNote.setText(mParser.getUserInfo().getNick());
            mSub.setText(getContext().getString(!evaluated ? R.string.fire_evaluate_ed_sub
                    : R.string.fire_evaluate_ed_sub));
            if (!evaluated)
                mBtn.setText(getContext().getString(R.string.fire_evaluate_ed_btn));
            else {
                mBtn.setText(getContext().getString(R.string.fire_evaluate_not_yet_btn));
            }
        } else {
            mNote.setText(getContext().getString(R.string.fire_evaluate_not_yet_note));
            mSub.setText(getContext().getString(R.string.fire_evaluate_not_yet_sub));
            mBtn.setText(getContext().getString(R.string.fire_evaluate_not_yet_btn));
        }
    }

    final void seeEvaluate() {
        try {
            // The activity class is looked up by name at runtime; if it is absent, the exception
            // is printed and nothing opens.
            Intent i = new Intent(getContext(), Class.forName("com.cyneno.fire.evaluate.EvaluateDetailActivity"));
            i.putExtra("extra.order.id", mParser.getOrderId());
            i.putExtra("extra.is.customer", mParser.isConsumer());
            i.putExtra("extra.hide.notify", true);
            getContext().startActivity(i);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    final void evaluate() {
        try {
            Intent i = new Intent(getContext(), Class.forName("com.cyneno.fire.evaluate.EvaluateActivity"));

            // Passes the counterpart's id, avatar, nick, order, role, scene and sex from the
            // parsed JSON so the form needs no further lookup.
            i.putExtra("extra.user.userid", mParser.getUserInfo().getUserId());
            i.putExtra("extra.order.id", mParser.getOrderId());
            i.putExtra("extra.user.avator", mParser.getUserInfo().getHeadUrl());
            i.putExtra("extra.user.nickname", mParser.getUserInfo().getNick());
            i.putExtra("extra.is.customer", mParser.isConsumer());
            i.putExtra("extra.invite.type", mParser.getSceneType());
            i.putExtra("extra.sex", mParser.getSex());
            getContext().startActivity(i);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Hosts a single chat screen for the user id passed in the launching intent's "userId" extra, by
 * adding an EaseChatFragment that gets the same extras as its arguments and the shared
 * IMViewEventManager as its listener. A static field points at the live instance and is cleared on
 * destroy. Each resume first calls IMContext.reloginIfStored. A new intent for a different user
 * finishes this screen and starts a fresh one, and back presses go to the fragment.
 */
package com.cyneno.im.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.hyphenate.easeui.IMViewEventManager;
import com.hyphenate.easeui.ui.EaseBaseActivity;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.cyneno.im.IMContext;
import com.cyneno.im.IntentHelper;
import com.cyneno.im.R;

/**
 * 聊天页面
 */
public class ChatActivity extends EaseBaseActivity  {
	//聊天页面的活着的实例
	public static ChatActivity instance;
    /**
     * Read once in onCreate; onNewIntent compares incoming ids against it and getChatUserId
     * returns it.
     */
    String userId;
	private EaseChatFragment chatFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		instance = this;
        //TODO：这个white作用是什么？该去掉吗？
		findViewById(R.id.container).getRootView().setBackgroundColor(getResources().getColor(R.color.white));
        // getExtras() must not be null here, so the launching intent must carry extras.
        userId = getIntent().getExtras().getString("userId");
        chatFragment = new EaseChatFragment();
        chatFragment.setChattoUser(userId);
		chatFragment.setArguments(getIntent().getExtras());
		chatFragment.setChatFragmentListener(IMViewEventManager.getInstance());
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
		// IntentHelper.setup runs only on API levels above JELLY_BEAN_MR2.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
			IntentHelper.setup(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleared only if still pointing at this activity, so a newer instance that set the field
		// before this one is destroyed keeps it.
		if (instance == this) {
			instance = null;
		}
	}

    @Override
    protected void onResume() {
        // Runs before super.onResume, so the re-login check comes first.
        IMContext.reloginIfStored(this);
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        String newId = intent.getStringExtra("userId");
        // A null or different id goes to the else branch.
        if (userId.equals(newId)) {
            super.onNewIntent(intent);
        }
        else {
            // Finishing and then starting the intent makes a new instance whose onCreate reads the
            // new user id.
            this.finish();
            startActivity(intent);
        }
    }

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so whether the screen closes depends on the fragment.
		chatFragment.onBackPressed();
	}

	public String getChatUserId() {
		return userId;
	}



}

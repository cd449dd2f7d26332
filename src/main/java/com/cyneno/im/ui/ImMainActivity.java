/*
 * Shows the conversation list with a row of three tab buttons; onCreate adds and shows the
 * conversation list fragment, and onTabClicked swaps fragments and button selection. The tab index
 * chosen from the clicked view's id indexes both tabButtons and fragments, and lastIndex remembers
 * the shown one so its fragment can be hidden and its button deselected. Fragments are added to
 * the container only on their first show, then hidden and shown. Each resume calls
 * IMContext.reloginIfStored before super.onResume.
 */
package com.cyneno.im.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hyphenate.easeui.ui.EaseBaseActivity;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.cyneno.im.IMContext;
import com.cyneno.im.R;

/**
 * 聊天记录列表和联系人列表
 */
public class ImMainActivity extends EaseBaseActivity {

	/**
	 * 未读消息数量的提示
	 */
    private TextView unreadMsgNumber;

	/**
	 * Index order is 0 conversation, 1 address list, 2 setting, the same numbers onTabClicked
	 * assigns.
	 */
	private Button[] tabButtons;

	private EaseConversationListFragment conversationListFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //底部的三个按钮
        unreadMsgNumber = (TextView) findViewById(R.id.unread_msg_number);

        // Tab 0 starts selected to match lastIndex's default of 0 and the fragment shown below.
        tabButtons = new Button[3];
        tabButtons[0] = (Button) findViewById(R.id.btn_conversation);
        tabButtons[1] = (Button) findViewById(R.id.btn_address_list);
        tabButtons[2] = (Button) findViewById(R.id.btn_setting);
		tabButtons[0].setSelected(true);

		//聊天
		conversationListFragment = new EaseConversationListFragment();
        // Item clicks are handled by a ConversationItemClickListener bound to this activity.
        conversationListFragment.setConversationListItemClickListener(new ConversationItemClickListener(this));
		// Positions must follow the tab indices; as built here the array holds only the
		// conversation list at index 0.
		fragments = new Fragment[]{conversationListFragment};

        //填充容器
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, conversationListFragment).show(conversationListFragment).commit();
    }

    @Override
    protected void onResume() {
        // Same ordering as in the chat screen: re-login check before super.onResume.
        IMContext.reloginIfStored(this);
        super.onResume();
    }

    private Fragment[] fragments;
    /**
     * Set from the clicked view's id; an unmatched id leaves the previous value.
     */
    private int currentIndex;
	/**
	 * Defaults to 0, the tab and fragment shown by onCreate.
	 */
	private int lastIndex;
    /**
     * on tab clicked
     * 底部的按钮被点击
     * @param view
     */
    public void onTabClicked(View view) {
        // Called with the clicked tab view.
        if (view.getId() == R.id.btn_conversation) {
            currentIndex = 0;
        } else if (view.getId() == R.id.btn_address_list) {
            currentIndex = 1;
        } else if (view.getId() == R.id.btn_setting) {
            currentIndex = 2;
        }
        //如果碎片没有被add，就add，以及show这个碎片，隐藏上一个碎片
        if (lastIndex != currentIndex) {
            // Runs only when the tab changes; clicking the current tab, e.g. conversation while
            // lastIndex is 0, skips the transaction and only resets button selection.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(fragments[lastIndex]);
			// isAdded guards against adding the same fragment to the container twice.
			if (!fragments[currentIndex].isAdded()) {
				transaction.add(R.id.fragment_container, fragments[currentIndex]);
			}
			//只有第一次碎片才会被真正被add到界面上
			transaction.show(fragments[currentIndex]).commit();
		}

        // Deselect then select; when both indices are equal the button ends up selected.
        tabButtons[lastIndex].setSelected(false);
        // set current tab selected
        tabButtons[currentIndex].setSelected(true);
        // Updated last so the next click hides and deselects this tab.
        lastIndex = currentIndex;
    }


}

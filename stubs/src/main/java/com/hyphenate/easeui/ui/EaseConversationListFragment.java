/*
 * Stand-in for EaseUI's EaseConversationListFragment (see com.hyphenate.easeui.controller.EaseUI):
 * the list of chats. No message arrives in the stand-in chat service, so the list stays empty and
 * no item is ever clicked.
 */
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public class EaseConversationListFragment extends Fragment {
    private EaseConversationListItemClickListener listItemClickListener;

    public void setConversationListItemClickListener(EaseConversationListItemClickListener listener) {
        this.listItemClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new ListView(getActivity());
    }

    /** Told which chat was clicked; the stand-in's list has none. */
    public interface EaseConversationListItemClickListener {
    }
}

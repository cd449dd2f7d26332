/*
 * Stand-in for EaseUI's EaseChatFragment (see com.hyphenate.easeui.controller.EaseUI): the chat
 * with one user. No message arrives in the stand-in chat service, so it shows only whom the chat
 * is with; back closes the chat screen.
 */
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class EaseChatFragment extends Fragment {
    private String toChatUser;
    private EaseChatFragmentHelper helper;

    public void setChattoUser(String toChatUser) {
        this.toChatUser = toChatUser;
    }

    public void setChatFragmentListener(EaseChatFragmentHelper helper) {
        this.helper = helper;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView title = new TextView(getActivity());
        title.setText(toChatUser);
        return title;
    }

    public void onBackPressed() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /** Hooks of the chat's views for the app; the stand-in's chat has no such views. */
    public interface EaseChatFragmentHelper {
    }
}

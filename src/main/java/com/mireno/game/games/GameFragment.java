/*
 * Shows a paged list of games in a refreshable recycler view inflated under an AppCompat theme.
 * When the base fragment calls initData, it requests the first page of 20 through the shared
 * RequestManager. The request carries a GameListCallback that holds this fragment.
 */
package com.mireno.game.games;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mireno.game.R;
import com.mireno.game.base.BaseFragment;
import com.mireno.game.games.http.SpendHistoryRequest;
import com.mireno.game.views.RefreshRecyclerView;
import com.cyneno.RequestManager;

import app.ui.dialog.AppUtil;
import wrapper.FooterWrapperAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Only recyclerView is set in the code here; games, adapter, totalCount and hasMore are
 * package-private, so classes in this package can reach them.
 */
public class GameFragment extends BaseFragment {

    private RefreshRecyclerView recyclerView;
    List games = new ArrayList();
    FooterWrapperAdapter adapter;
    public int pageSize = 20;
    public int currentPage = 1;
    int totalCount;
    boolean hasMore = true;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater is cloned with an AppCompat theme wrapper, so the layout's views get that
        // theme whatever theme the hosting activity uses.
        LayoutInflater contextInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.Theme_AppCompat));
        View view = contextInflater.inflate(R.layout.fragment_game_pager, container, false);
        recyclerView = (RefreshRecyclerView) view.findViewById(R.id.recycler_view);
        return view;
    }

    @Override
    protected void initData() {
        requestGames();
    }

    @Override
    public void initListener() {

    }

    private void requestGames() {
        // Resets to page 1 before building the request, so every call reloads from the start.
        currentPage = 1;
        SpendHistoryRequest request = new SpendHistoryRequest(new GameListCallback(this, AppUtil.getAppContext()), pageSize, currentPage);
        RequestManager.getInstance().execute(request);
    }
}

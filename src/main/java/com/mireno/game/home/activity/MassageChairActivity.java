/*
 * Shows a massage chair screen titled from the CurDeviceInformationInfo passed in the
 * "CurDeviceInfo" extra. Its list holds sixty identical rows of a fixed layout plus a footer row.
 * The title is built once in initView and the list is filled in initData. The back button is the
 * only click handled.
 */
package com.mireno.game.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.base.recyclerview.RecyclerAdapter;
import com.mireno.game.base.recyclerview.SimpleItem;
import com.mireno.game.home.http.bean.CurDeviceInformationInfo;
import com.cyneno.common.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 按摩椅
 */
public class MassageChairActivity extends BaseActivity {

    private BasicActionBar actionBar;
    private RecyclerView recyclerView;
    private List chairItems = new ArrayList();
    private CurDeviceInformationInfo deviceInfo;

    @Override
    public void initView() {
        setContentView(R.layout.activity_massage_chair);
        actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
        // The extra must be present: deviceInfo is used on the following lines with no null check,
        // so a missing extra throws a NullPointerException.
        deviceInfo = (CurDeviceInformationInfo) getIntent().getSerializableExtra("CurDeviceInfo");

        StringBuilder builder = new StringBuilder();
        String titleName = deviceInfo.getModel_name() !=null  && !StringUtil.isEmptyOrNull(deviceInfo.getModel_name()) ? deviceInfo.getModel_name():"";
        // The slot suffix is added only for slot numbers above 1. For example, model "A" with slot
        // 3 gives "A3号位" and with slot 1 just "A"; a null or empty model name leaves only the
        // suffix.
        String number = deviceInfo.getSlot_num() > 1 ? deviceInfo.getSlot_num()  + "号位":"";

        builder.append(titleName).append(number);
        actionBar.setActionBarTitle(builder.toString());

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    }

    @Override
    public void initData() {
        for (int index = 0; index < 60; index++) {
            chairItems.add(new SimpleItem(R.layout.pop_successful_coin_layout));
        }

        setupAdapter();
    }

    /**
     * Rows are added to the adapter in order, so the footer is always the last item.
     */
    private void setupAdapter() {
        RecyclerAdapter adapter = new RecyclerAdapter();
        adapter.addItems(chairItems);
        adapter.addItem(new SimpleItem(R.layout.pull_to_refresh_footer));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // super.onClick is not called here, so base-class click handling does not run from this
        // method.
        switch (v.getId()) {
            case R.id.back_btn:
                BasicActionBar.finishActivitySafely(this);
                break;
            default:
                break;
        }

    }

    @Override
    public void initListener() {
        actionBar.setOnBackClickListener(this);
    }


}

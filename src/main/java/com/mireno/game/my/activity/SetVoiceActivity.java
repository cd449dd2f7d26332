/*
 * Shows two switches, voice and shock, whose starting states are read from the AppPreferences keys
 * VOICE_SWITCH and SHOCK_SWITCH. Each switch gets shadow and enable effects, then a listener,
 * VoiceSwitchListener or ShockSwitchListener, that receives this activity.
 */
package com.mireno.game.my.activity;

import android.view.View;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.views.customview.CustomSwitchBtn;
import com.mireno.game.views.customview.CustomSwitchButton;
import com.cyneno.common.AppPreferences;

/**
 *  设置声音比特
 */
public class SetVoiceActivity extends BaseActivity {

    private BasicActionBar actionBar;
    private CustomSwitchButton voiceSwitch;
    private CustomSwitchButton shockSwitch;
    private  CustomSwitchBtn  shockSwitchBtn;
    @Override
    public void initView() {
        setContentView(R.layout.activity_set_voice);
        actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
        voiceSwitch = (CustomSwitchButton) findViewById(R.id.csb_voice_switch);
        shockSwitch = (CustomSwitchButton) findViewById(R.id.csb_shock_switch);
    }

    @Override
    public void initData() {
        initVoiceSwitch();
        initShockSwitch();
    }

    /**
     * shock切换按钮
     */
    public void initShockSwitch(){
        // setChecked runs before the listener is attached, so restoring the saved state does not
        // trigger ShockSwitchListener.
        shockSwitch.setChecked(AppPreferences.getBooleanTrue("SHOCK_SWITCH"));
        shockSwitch.isChecked();
        //设置阴影效果
        shockSwitch.setShadowEffect(true);
        //设置按钮是否可用
        shockSwitch.setEnableEffect(true);
        shockSwitch.setOnCheckedChangeListener(new ShockSwitchListener(this));
    }

    /**
     * voice切换按钮
     */
    public void initVoiceSwitch(){
        // As with the shock switch, the saved state is applied before VoiceSwitchListener is
        // attached.
        voiceSwitch.setChecked(AppPreferences.getBooleanTrue("VOICE_SWITCH"));
        voiceSwitch.isChecked();
        //设置阴影效果
        voiceSwitch.setShadowEffect(true);
        //设置按钮是否可用
        voiceSwitch.setEnableEffect(true);
        voiceSwitch.setOnCheckedChangeListener(new VoiceSwitchListener(this));
    }

    @Override
    public void initListener() {
        // Only the back button is wired to onClick on this screen.
        actionBar.setOnBackClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                // Back uses a plain finish, while the other settings screens use
                // finishActivitySafely.
                finish();
                break;
        }
        super.onClick(v);
    }
}

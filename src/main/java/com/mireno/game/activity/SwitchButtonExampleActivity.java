/*
 * Demo of the CustomSwitchButton calls. initData applies them in order, so toggle acts on the
 * state set just before it, and the animation and effect settings apply to a button that has
 * already been toggled. The checked-change listener is attached last, so it misses the changes
 * made during setup.
 */
package com.mireno.game.activity;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.views.customview.CustomSwitchButton;

public class SwitchButtonExampleActivity extends BaseActivity {

    @Override
    public void initView() {
        setContentView(R.layout.activity_switch_button_example);
    }

    @Override
    public void initData() {
        CustomSwitchButton switchButton = (CustomSwitchButton) findViewById(R.id.switch_button);

        // 基本使用
        switchButton.setChecked(true);//设置当前开关状态

        // The result is discarded; the call only shows the getter.
        switchButton.isChecked();//获取当前开关状态

        switchButton.toggle();//切换开关状态，若原来是开就切换成关，若原来是关就切换成开

        switchButton.setAnimationEnabled(false);//启用或禁用切换动画

        switchButton.setShadowEffect(true);//启用或禁用阴影效果

        // Disabled after setup, so user taps no longer change the state.
        switchButton.setEnabled(false);

        switchButton.setEnableEffect(false);//禁用SwitchButton后是否启用禁用效果，true-启用，false-不启用

        switchButton.setOnCheckedChangeListener(new SwitchButtonExampleListener(this));

    }

    @Override
    public void initListener() {

    }


}

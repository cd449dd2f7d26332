/*
 * Lets the user edit and submit a real name, using the same steps as the nickname screen. initData
 * fills the edit box from UserSession's real name, or with an empty string when that value is
 * empty or null, and installs RealNameFocusListener. Saving sends a ModifyUserDetailsRequest that
 * carries the trimmed name, with RealNameSubmitCallback holding the new value. The back button
 * closes the screen through BasicActionBar.finishActivitySafely rather than a plain finish.
 */
package com.mireno.game.my.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.views.edittext.CustomCanInputChineseEditTest;
import com.cyneno.RequestManager;
import com.cyneno.common.StringUtil;
import app.api2.ModifyUserDetailsRequest;
import session.UserSession;

public class RealNameActivity extends BaseActivity{
    private BasicActionBar actionBar;
    private CustomCanInputChineseEditTest nameEdit;
    ImageView deleteIcon;

    @Override
    public void initView() {
        setContentView(R.layout.activity_real_name);
        actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
        // The real-name field uses the tv_user_nickname id within its own layout.
        nameEdit = (CustomCanInputChineseEditTest) findViewById(R.id.tv_user_nickname);
        deleteIcon = (ImageView) findViewById(R.id.iv_delete_icon);
    }

    @Override
    public void initData() {
        nameEdit.setText(StringUtil.isEmptyOrNull(UserSession.getInstance().getRealName()) ? "" : UserSession.getInstance().getRealName());
        // Puts the cursor after the trimmed text, for example at index 3 for a three-character
        // name.
        nameEdit.setSelection(nameEdit.getText().toString().trim().length());
        nameEdit.setOnFocusChangeListener(new RealNameFocusListener(this));
    }

    @Override
    public void initListener() {
        actionBar.setOnBackClickListener(this);
        deleteIcon.setOnClickListener(this);
        actionBar.setOnRightTextClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete_icon://点击清空
                String realName = ""+nameEdit.getText().toString().trim();
                // Blank text is left as it is. Only non-blank text is cleared, and the field then
                // gets focus back.
                if (!StringUtil.isEmptyOrNull(realName)) {
                    nameEdit.setText("");
                    nameEdit.requestFocus();
                }
                break;
            case R.id.right_text:
                String newName = ""+nameEdit.getText().toString().trim();
                // This is the only branch that returns before super.onClick.
                if(StringUtil.isEmptyOrNull(newName)){
                    showToastAsync(getResources().getString(R.string.set_real_name_tip));
                    return;
                }else {
                    // The soft keyboard is closed only when the input method reports itself
                    // active, and then the name is sent.
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    boolean isOpen = imm.isActive();
                    if (isOpen) {
                        imm.hideSoftInputFromWindow(nameEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    submitRealName(newName);
                }
                break;
            case R.id.back_btn:
                BasicActionBar.finishActivitySafely(this);
                break;
        }
        super.onClick(v);
    }
    private void submitRealName(String newRealName){
        showToast("");
        // The real name goes in the sixth argument, the slot that NickNameActivity leaves empty.
        // The fifth argument, which carries the nickname there, is empty here.
        ModifyUserDetailsRequest request = new ModifyUserDetailsRequest(
                new RealNameSubmitCallback(this,this,toastHelper,newRealName),"","",-1,"",newRealName,"");
        RequestManager.getInstance().execute(request);
    }
}

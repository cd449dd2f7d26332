/*
 * Lets the user edit and submit a nickname. initView binds the views, initData fills the edit box
 * from UserSession, and initListener sends the back button, clear icon and action bar right text
 * to this activity's onClick. A non-empty trimmed name is sent in a ModifyUserDetailsRequest, and
 * NickNameSubmitCallback receives the new name along with this activity and its toastHelper.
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
import app.ui.dialog.AppUtil;
import session.UserSession;

public class NickNameActivity extends BaseActivity{
    private BasicActionBar actionBar;
    private CustomCanInputChineseEditTest  nickNameEdit;
    ImageView deleteIcon;

    @Override
    public void initView() {
        setContentView(R.layout.activity_nick_name);
        actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
        nickNameEdit = (CustomCanInputChineseEditTest) findViewById(R.id.tv_user_nickname);
        deleteIcon = (ImageView) findViewById(R.id.iv_delete_icon);
    }
    @Override
    public void initData() {
        // A nickname that StringUtil treats as a phone number is shown masked by
        // AppUtil.maskPhone. Any other value is shown as it is.
        if(!StringUtil.isPhoneNumber(UserSession.getInstance().getNickName())){
            nickNameEdit.setText(""+UserSession.getInstance().getNickName());
        }else {
            nickNameEdit.setText(AppUtil.maskPhone(UserSession.getInstance().getNickName()));
        }
        // Puts the cursor after the trimmed text, for example at index 5 for "Alice". A trimmed
        // length can never exceed the full text length, so the index stays in range.
        nickNameEdit.setSelection(nickNameEdit.getText().toString().trim().length());
        nickNameEdit.setOnFocusChangeListener(new NickNameFocusListener(this));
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
                String nickname = ""+nickNameEdit.getText().toString().trim();
                // Only text that is still non-blank after trimming is cleared and refocused. A box
                // that is already blank is left alone.
                if (!StringUtil.isEmptyOrNull(nickname)) {
                    nickNameEdit.setText("");
                    nickNameEdit.requestFocus();
                }
                break;
            case R.id.right_text:
                String newName = ""+nickNameEdit.getText().toString().trim();
                // An empty name is refused with a tip, and the early return means super.onClick
                // never sees this click.
                if(StringUtil.isEmptyOrNull(newName)){
                    showToastAsync(getResources().getString(R.string.set_nick_name_tip));
                    return;
                }else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before sending only when the input method reports
                    // itself active.
                    boolean isOpen = imm.isActive();
                    if (isOpen) {
                        imm.hideSoftInputFromWindow(nickNameEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    submitNickName(newName);
                }
                break;
            case R.id.back_btn:
                finish();
                break;
        }
        super.onClick(v);
    }
    private void submitNickName(String newNickName){
        showToast("");
        // The nickname goes in the fifth argument. RealNameActivity and SignatureActivity put
        // their values in other slots of this same request and pass empty strings and -1
        // elsewhere.
        ModifyUserDetailsRequest request = new ModifyUserDetailsRequest(
                new NickNameSubmitCallback(this,this,toastHelper,newNickName),"","",-1,newNickName,"","");
        RequestManager.getInstance().execute(request);
    }
}

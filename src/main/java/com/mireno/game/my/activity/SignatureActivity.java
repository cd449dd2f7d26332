/*
 * Lets the user edit and save a personal signature, with a counter that counts down from 60.
 * initData fills the text from UserSession's getProvince value and shows how many characters
 * remain. SignatureTextWatcher is attached after that to follow later edits. Saving sends a
 * trimmed, non-empty signature in a ModifyUserDetailsRequest through SignatureSaveCallback.
 */
package com.mireno.game.my.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.cyneno.RequestManager;
import com.cyneno.common.StringUtil;
import app.api2.ModifyUserDetailsRequest;
import session.UserSession;

/**
 * 个性签名
 */
public class SignatureActivity extends BaseActivity{
    private BasicActionBar actionBar;
    private ImageView deleteIcon;
    EditText signatureEdit;
    TextView  countText;
    @Override
    public void initView() {
        setContentView(R.layout.activity_signature);
        actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
        signatureEdit = (EditText) findViewById(R.id.edit_signature);
        countText = (TextView) findViewById(R.id.tv_sig_number);
        deleteIcon = (ImageView) findViewById(R.id.iv_delete_icon);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        // When the session value is empty or null, the text and the counter keep their layout
        // defaults.
        if(!StringUtil.isEmptyOrNull(UserSession.getInstance().getProvince())){
            signatureEdit.setText(""+UserSession.getInstance().getProvince());
            signatureEdit.setSelection(signatureEdit.getText().toString().trim().length());
            String sigName = ""+signatureEdit.getText().toString().trim();
            // The remaining count is 60 minus the trimmed length, so 42 characters show 18.
            // Anything longer than 60 shows 0 rather than a negative number.
            if(sigName.length() >= 0 && sigName.length() <=60){
                countText.setText(""+(60-sigName.length()));
            }else {
                countText.setText("0");
            }
        }

        // The watcher is added after the text is filled in, so filling it does not fire the
        // watcher.
        signatureEdit.addTextChangedListener(new SignatureTextWatcher(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete_icon://点击清空
                String signature = ""+signatureEdit.getText().toString().trim();
                if (!StringUtil.isEmptyOrNull(signature)) {
                    signatureEdit.setText("");
                    signatureEdit.requestFocus();
                }
                break;
            case R.id.right_text:
                String newSignature = signatureEdit.getText().toString().trim();
                if(StringUtil.isEmptyOrNull(newSignature)){
                    // Blank input is cleared, so text made only of spaces does not stay in the
                    // box. The tip is then shown, and returning skips super.onClick.
                    signatureEdit.setText("");
                    showToastAsync(getResources().getString(R.string.game_nomal_sig_name_tip));
                    return;
                }else {
                    // The keyboard is hidden only when the input method reports itself active, and
                    // then the signature is sent.
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    boolean isOpen = imm.isActive();
                    if (isOpen) {
                        imm.hideSoftInputFromWindow(signatureEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    submitSignature(newSignature);
                }
                break;
            case R.id.back_btn:
                finish();
                break;
        }
        super.onClick(v);
    }

    private void submitSignature(String newSignature){
        showToast("");
        ModifyUserDetailsRequest request = new ModifyUserDetailsRequest(
                new SignatureSaveCallback(this,this,toastHelper,newSignature),"",newSignature,-1,"","","");
        RequestManager.getInstance().execute(request);
    }

    @Override
    public void initListener() {
        // The clear icon and the right text of the action bar both go to onClick, where their ids
        // pick the branch.
        actionBar.setOnBackClickListener(this);
        deleteIcon.setOnClickListener(this);
        actionBar.setOnRightTextClickListener(this);
    }
}

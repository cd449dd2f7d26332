/*
 * Shows the app's version on an about screen and opens the user registration protocol page.
 * initView looks up the views that initData and initListener use, so it has to run first. initData
 * fills the version text through getVersionName, and onClick handles the back button and the
 * protocol link.
 */
package com.mireno.game.my.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import app.ui.dialog.AppUtil;
import app.ui.dialog.IntentExtrasHelper;
import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.base.webactivity.BasicNomalWebActivity;
import com.cyneno.common.StringUtil;

/**
 * @ClassName: AboutAppActivity 
 * @Description: 关于我们
 */
public class AboutAppActivity extends BaseActivity {

	private BasicActionBar actionBar;
	/**@Fields xieyiText : TextView*/
	private TextView xieyiText;
	/**@Fields appInfoText : TextView*/
	private TextView appInfoText;
	
	@Override
	public void initView() {
		setContentView(R.layout.activity_about_app);
		actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
		xieyiText = (TextView) findViewById(R.id.tv_xieyi);
		appInfoText = (TextView) findViewById(R.id.tv_app_info);
	}

	@Override
	public void initData() {
		try {
			// Any exception from getVersionName, such as the package lookup failing, is only
			// printed, and the text view keeps whatever the layout gave it.
			appInfoText.setText(getVersionName());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void initListener() {
		actionBar.setOnBackClickListener(this);
		xieyiText.setOnClickListener(this);
	}

	/**
	 * 获取版本号
	 * @throws Exception
	 */
	private String getVersionName() throws Exception{  
	    // 获取packagemanager的实例  
	     PackageManager packageManager = getPackageManager();  
	    // getPackageName()是你当前类的包名，0代表是获取版本信息  
	    PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(),0);  
	    String version = packInfo.versionName;
	    if(StringUtil.isEmptyOrNull(version)){
	    	return AppUtil.getAppResources().getString(R.string.game_nomal_nologin);
	    }
	    // Only the part before the first hyphen is shown, so a versionName of 2.3.1-beta becomes
	    // 2.3.1. A name without a hyphen is returned whole.
	    return version.split("-")[0];  
	  }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			BasicActionBar.finishActivitySafely(AboutAppActivity.this);
			break;
		case R.id.tv_xieyi:
			Intent intent = new Intent(AboutAppActivity.this,BasicNomalWebActivity.class);
    		// The title comes from string resources, and the page is an HTML file bundled in the
    		// app's assets, so no network is needed to show it.
    		IntentExtrasHelper.putWebExtras(intent,getResources().getString(R.string.game_nomal_user_register_protocol),"file:///android_asset/dwds_protocol_document.html");
    		startActivity(intent);
			break;
		default:
			break;
		}
	}

}

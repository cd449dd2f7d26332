/*
 * Shows the signed-in user's profile from UserSession and lets each field be edited in a child
 * screen, a popup or a direct save request. Sex, real name and birthday can be edited here only
 * while they are unset. Saves go out as ModifyUserDetailsRequest with one callback class per
 * field. A new avatar arrives as a file path on MessageBus event 29, is compressed and uploaded,
 * and the resulting url is posted in DetailedInfoDelayedTask. refreshUserInfo runs in initData and
 * again on each onResume, so edits made in child screens show up.
 */
package com.mireno.game.my.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api2.ModifyUserDetailsRequest;
import app.event.TextMessage;
import app.media.ImagePicker;
import app.media.PhotoPickerPopup;
import app.ui.dialog.AppUtil;
import app.ui.dialog.FileProviderUtil;
import app.ui.dialog.UploadKeyUtil;
import app.ui.popup.DateSelectorPopup;
import com.mireno.game.GameApplication;
import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.cyneno.RequestManager;
import com.cyneno.common.FileUtils;
import com.cyneno.common.ImageCompressor;
import com.cyneno.common.StringUtil;
import com.cyneno.common.ui.CircleImageView;
import session.UserSession;
import eventbus.EventListener;
import eventbus.MessageBus;
import eventbus.ValueHolder;
import imageloader.ImageLoader;
import upload.NormalUploadTask;
import upload.UploadListener;
import upload.UploadService;

import java.io.File;

/**
 * @ClassName: DetailedInfoActivity 
 * @Description: 个人资料
 */
public class DetailedInfoActivity extends BaseActivity implements  EventListener {

	private BasicActionBar actionBar;
	/**@Fields headLayout : RelativeLayout*/
	private RelativeLayout headLayout;
	/**@Fields nicknameLayout : RelativeLayout*/
	private RelativeLayout nicknameLayout;
	/**@Fields sexLayout : RelativeLayout*/
	private RelativeLayout sexLayout;
	/**@Fields signatureLayout : RelativeLayout*/
	private RelativeLayout signatureLayout;
	/**@Fields birthdayLayout : RelativeLayout*/
	private RelativeLayout birthdayLayout;
	/**@Fields realNameLayout : RelativeLayout*/
	private RelativeLayout realNameLayout;
	/**@Fields avatarImage : CircleImageView*/
	CircleImageView avatarImage;
	/**@Fields nameText : TextView*/
	private TextView nameText;
	/**@Fields sexText : TextView*/
	private TextView sexText;
	/**@Fields signatureText : TextView*/
	private TextView signatureText;
	/**@Fields avatarBitmap : Bitmap*/
	private Bitmap avatarBitmap;
	/**@Fields birthdayText : TextView*/
	private TextView birthdayText;
	/**@Fields birthdayPicker : DateSelectorPopup*/
	DateSelectorPopup birthdayPicker;
	/**@Fields realNameText : TextView*/
	private TextView realNameText;
	/**@Fields sexArrow : ImageView*/
	private ImageView sexArrow;
	/**@Fields realNameArrow : ImageView*/
	private ImageView realNameArrow;
	/**@Fields birthdayArrow : ImageView*/
	private ImageView birthdayArrow;
	/**@Fields sexValue : int*/
	private int sexValue = 0;
	
	/**
	 * 供回调类更新性别
	 */
	static void requestSexUpdate(DetailedInfoActivity activity, int sex) {
		activity.updateSex(sex);
	}
	
	@Override
	public void initView() {
		setContentView(R.layout.activity_detailed_info);
		// Registering here pairs with the removal in onDestroy, and it is what lets event 29 reach
		// onEvent.
		MessageBus.getInstance().addListener(this);
		actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
		headLayout = (RelativeLayout) findViewById(R.id.rl_my_head);
		nicknameLayout = (RelativeLayout) findViewById(R.id.rl_my_nickname);
		sexLayout = (RelativeLayout) findViewById(R.id.rl_my_sex);
		signatureLayout = (RelativeLayout) findViewById(R.id.rl_my_signature);
		birthdayLayout = (RelativeLayout) findViewById(R.id.rl_my_birthday);
		realNameLayout = (RelativeLayout) findViewById(R.id.rl_my_real_name);
		avatarImage = (CircleImageView) findViewById(R.id.civ_user_head);
		nameText = (TextView) findViewById(R.id.tv_user_name);
		sexText = (TextView) findViewById(R.id.tv_user_sex);
		signatureText = (TextView) findViewById(R.id.tv_user_signature);
		birthdayText = (TextView) findViewById(R.id.tv_user_birthday);
		realNameText = (TextView) findViewById(R.id.tv_user_real_name);
		sexArrow = (ImageView) findViewById(R.id.iv_next_sex);
		realNameArrow = (ImageView) findViewById(R.id.iv_next_real_name);
		birthdayArrow = (ImageView) findViewById(R.id.iv_next_birthday);
	}

	@Override
	public void initData() {
		setupData();
		refreshUserInfo();
	}
	
	@SuppressLint("WrongConstant")
	final void refreshUserInfo(){
		
		// A nickname that StringUtil.isPhoneNumber accepts is shown masked through
		// AppUtil.maskPhone. Any other nickname is shown as stored.
		nameText.setText(StringUtil.isPhoneNumber(UserSession.getInstance().getNickName()) ? AppUtil.maskPhone(UserSession.getInstance().getNickName()) : UserSession.getInstance().getNickName() + "");
		nameText.setTextColor(getResources().getColor(R.color.dwds_color_btnfont_check1));
		/* 1->男 2->女 */
		if(UserSession.getInstance().getSex() >= 1 && UserSession.getInstance().getSex() <= 2){
			// Only sex values 1 and 2 count as set, and showSex records the value in sexValue. The
			// arrow is hidden because onClick won't open the picker for a value of 1 or more.
			showSex();
			sexArrow.setVisibility(View.GONE);
		}else{
			/* 右侧箭头 */
			sexArrow.setVisibility(View.VISIBLE);
			// Any other value, such as 0, shows the not-set text with the arrow visible.
			sexText.setText(getResources().getString(R.string.game_nomal_no_setting));
			sexText.setTextColor(getResources().getColor(R.color.dwds_color_btnfont_check));
		}
		/* 个性签名 */
		if(!StringUtil.isEmptyOrNull(UserSession.getInstance().getProvince())){
			signatureText.setText(UserSession.getInstance().getProvince());
			signatureText.setTextColor(getResources().getColor(R.color.dwds_color_btnfont_check1));
		}else{
			signatureText.setText(getResources().getString(R.string.game_nomal_no_setting));
			signatureText.setTextColor(getResources().getColor(R.color.dwds_color_btnfont_check));
		}
		/* 真实姓名 */
		if(!StringUtil.isEmptyOrNull(UserSession.getInstance().getRealName())){
			/* 右侧箭头 */
			realNameArrow.setVisibility(View.GONE);
			// The real name follows the same rule: a non-empty value hides the arrow, and onClick
			// opens RealNameActivity only while the name is empty.
			realNameText.setText(UserSession.getInstance().getRealName());
			realNameText.setTextColor(getResources().getColor(R.color.dwds_color_btnfont_check1));
		}else{
			/* 右侧箭头 */
			realNameArrow.setVisibility(View.VISIBLE);
			realNameText.setText(getResources().getString(R.string.game_nomal_no_setting));
			realNameText.setTextColor(getResources().getColor(R.color.dwds_color_btnfont_check));
		}
		/* 生日 */
		if(!StringUtil.isEmptyOrNull(UserSession.getInstance().getUnionId())){
			/* 右侧箭头 */
			birthdayArrow.setVisibility(View.GONE);
			// The birthday text comes from getUnionId. Once it is non-empty the arrow hides, which
			// matches onClick opening the date picker only while the value is empty.
			birthdayText.setText(UserSession.getInstance().getUnionId());
			birthdayText.setTextColor(getResources().getColor(R.color.dwds_color_btnfont_check1));
		}else{
			/* 右侧箭头 */
			birthdayArrow.setVisibility(View.VISIBLE);
			birthdayText.setText(getResources().getString(R.string.game_nomal_no_setting));
			birthdayText.setTextColor(getResources().getColor(R.color.dwds_color_btnfont_check));
		}
		/* 头像 */
		if(!TextUtils.isEmpty(UserSession.getInstance().getAvatarUrl())){//网络真实图片
			// The literal phone_head marks the built-in phone avatar, which is shown from
			// resources. Any other non-empty value goes to ImageLoader as an image address, and an
			// empty or null one gets defalt_head.
			if(UserSession.getInstance().getAvatarUrl().equals("phone_head")){
				avatarImage.setImageResource(R.mipmap.phone_default_head);
			}else{
				ImageLoader.getInstance().displayImage(UserSession.getInstance().getAvatarUrl(),avatarImage);
			}
			
        }else{
        	avatarImage.setImageResource(R.mipmap.defalt_head);
        }
	}
	
	/**
	 * 检测sd卡
	 * @Title: checkSdCard 
	 * @Description: 
	 * @param @return
	 */
	final boolean checkSdCard(){
		// This returns true when external storage is not mounted, after showing the SD card tip,
		// and false when it is mounted. Callers must treat true as the failure case.
		boolean notAvaiable = false;
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			showToastAsync(getResources().getString(R.string.game_nomal_sd_card_tip));
			notAvaiable = true;
		}
		return notAvaiable;
	}
	
	private void setupData(){
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			BasicActionBar.finishActivitySafely(DetailedInfoActivity.this);
			break;
		case R.id.rl_my_head: //头像
			// The avatar row opens PhotoPickerPopup with avatarListener, a
			// DetailedInfoPickClickListener that holds this activity.
			new PhotoPickerPopup(DetailedInfoActivity.this, avatarListener).show();
			break;
		case R.id.rl_my_nickname://昵称
			// Nickname and signature open their screens on every tap, unlike sex, real name and
			// birthday.
			openActivityFrom(DetailedInfoActivity.this,NickNameActivity.class);
			break;
		case R.id.rl_my_sex://性别
			if (!(UserSession.getInstance().getSex() >= 1)) {
				// This opens a different class from app.ui.popup that shares the PhotoPickerPopup
				// name, passing sexListener and the current sexValue. It opens only while getSex()
				// is below 1.
				new app.ui.popup.PhotoPickerPopup(DetailedInfoActivity.this, sexListener, sexValue).show();
			}	
			break;
		case R.id.rl_my_real_name://真实姓名
			if (StringUtil.isEmptyOrNull(UserSession.getInstance().getRealName())) {
				openActivityFrom(DetailedInfoActivity.this,RealNameActivity.class);
			}
			break;
		case R.id.rl_my_birthday://生日
			if (StringUtil.isEmptyOrNull(UserSession.getInstance().getUnionId())) {
				// This runs only while getUnionId is empty, so the popup receives that same empty
				// or null value for both of its starting arguments.
				birthdayPicker = new DateSelectorPopup(DetailedInfoActivity.this, birthdayListener, UserSession.getInstance().getUnionId(),UserSession.getInstance().getUnionId());
				birthdayPicker.show();
			}
			break;
		case R.id.rl_my_signature://签名
			openActivityFrom(DetailedInfoActivity.this,SignatureActivity.class);
			break;
		default:
			break;
		}
		super.onClick(v);
	}
	
	/**
	 * @Fields birthdayListener : 生日确定监听事件
	 */
	private View.OnClickListener birthdayListener = new DetailedInfoSureClickListener(this);
	/**
	 * @Fields sexListener : 性别选择监听事件
	 */
	private View.OnClickListener sexListener = new DetailedInfoPhotoClickListener(this);
	/**
	 * 请求保存用户资料
	 * @param birthday
	 */
	final void updateBirthday(String birthday){
		showToast("");
		// Only the last argument carries the birthday. The other positions get "" and -1, the same
		// fillers updateSex and updateAvatar use for the fields they don't set.
		ModifyUserDetailsRequest modifyUserDetailsRequest = new ModifyUserDetailsRequest(new BirthdaySaveCallback(DetailedInfoActivity.this,this, toastHelper,birthday), "", "", -1, "", "", birthday);
		RequestManager.getInstance().execute(modifyUserDetailsRequest);
	}
	/**
	 * 调用更新性别的接口
	 * @param sex
	 */
	void updateSex(int sex){
		showToast("");
		// The sex goes in the third position, where updateBirthday and updateAvatar pass -1, and
		// every string field gets "". SexSaveCallback also receives the sex.
		ModifyUserDetailsRequest modifyUserDetailsRequest = new ModifyUserDetailsRequest(new SexSaveCallback(DetailedInfoActivity.this,this, toastHelper,sex), "", "", sex, "", "", "");
		RequestManager.getInstance().execute(modifyUserDetailsRequest);
	}
	
	/**
	 * 展示性别
	 */
	/* 1->男 2->女 */
	final void showSex(){
		// sexValue copies the session value so onClick can pass it to the sex popup.
		sexValue = UserSession.getInstance().getSex();
		switch (UserSession.getInstance().getSex()) {
		case 1:
			sexText.setText(getResources().getString(R.string.game_nomal_user_sex_male));
			sexText.setTextColor(getResources().getColor(R.color.dwds_color_btnfont_check1));
			break;
		case 2:
			sexText.setText(getResources().getString(R.string.game_nomal_user_sex_woman));
			sexText.setTextColor(getResources().getColor(R.color.dwds_color_btnfont_check1));
			break;
		default:
			// This is reached only when showSex runs with a session sex outside 1 and 2.
			// refreshUserInfo never calls it in that case.
			sexText.setText(getResources().getString(R.string.game_nomal_no_setting));
			sexText.setTextColor(getResources().getColor(R.color.dwds_color_btnfont_check));
			break;
		}
		
	}
	
	final void checkCameraPermission() {
		// Below Android 6.0 (API 23) the camera permission is granted at install time, so the
		// check is skipped and the picker opens directly.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(DetailedInfoActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
				// When the permission is not yet granted, the request goes out with code 222 and
				// the method returns. The picker is then opened from onRequestPermissionsResult if
				// the user grants it.
				ActivityCompat.requestPermissions(DetailedInfoActivity.this,
						new String[]{Manifest.permission.CAMERA}, 222);
				return;
			}
		}
		openPicker();
	}
	
	private void openPicker() {
		// startCapture gets FileProviderUtil.picturesUri, and onActivityResult reads the picture
		// back through the same uri.
		ImagePicker.startCapture(DetailedInfoActivity.this, FileProviderUtil.picturesUri);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		switch (requestCode) {
			case 222:
				// An empty grantResults array, which Android returns when the request is
				// interrupted, is treated as a denial and shows the explanation dialog.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					openPicker();
				} else {
					showPermissionDialog();
				}
				break;
			default:
				// Other request codes go to the base class unchanged.
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				break;
		}
	}

	private void showPermissionDialog() {
		final Dialog dialog = new Dialog(DetailedInfoActivity.this, R.style.Dialog);
		LayoutInflater inflater = LayoutInflater.from(DetailedInfoActivity.this);
		View llLayout = inflater.inflate(R.layout.no_title_dialog_layout,null);
		TextView noBtn = (TextView)llLayout.findViewById(R.id.tv_camre_sure);
		noBtn.setOnClickListener(new DialogDismissClickListener(this,dialog));
		// Touching outside won't close the dialog. The button is given the dialog through
		// DialogDismissClickListener.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(llLayout);
		dialog.show();
		
		//设置提示框的大小：
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		// The width is set after show() to 80% of the display width, so a 1080 px wide display
		// gives 864 px. The int cast drops any fraction.
		params.width = (int) 
				(getWindowManager().getDefaultDisplay().getWidth() * 0.8);
		dialog.getWindow().setAttributes(params);
	}

	/**
	 * @Fields avatarListener : 头像持的监听事件
	 */
	private View.OnClickListener avatarListener = new DetailedInfoPickClickListener(this);
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
			// The request code is not checked here and is passed on to ImagePicker. The bitmap is
			// shown only when non-null, and it is kept in avatarBitmap so onDestroy can recycle
			// it.
			avatarBitmap = ImagePicker.getBitmapFromResult(requestCode, resultCode, data, FileProviderUtil.picturesUri,DetailedInfoActivity.this);
			if (null != avatarBitmap) {
				avatarImage.setImageBitmap(avatarBitmap);
			}
	}

	
	@Override
	public void initListener() {
		actionBar.setOnBackClickListener(this);
		headLayout.setOnClickListener(this);
		nicknameLayout.setOnClickListener(this);
		sexLayout.setOnClickListener(this);
		signatureLayout.setOnClickListener(this);
		birthdayLayout.setOnClickListener(this);
		realNameLayout.setOnClickListener(this);
	}
	
	/**
	 * 接收EventBus
	 */
	@Override
	public void onEvent(ValueHolder valueHolder) {
		switch (valueHolder.getValue()) {
		case 29:
			// Value 29 must arrive as a TextMessage, because it is cast without a check. Its text
			// is the path of the image to upload.
			uploadAvatar(((TextMessage)valueHolder).getText());
			break;
		default:
			break;
		}
	}
	
	/**
	 * 上传头像
	 * @param filePath
	 */
	private void uploadAvatar(String filePath) {
		final File file = new File(filePath);
		// The compressed copy is uploaded, not the original file. If compressImage returns an
		// empty or null path, nothing is uploaded and no message is shown.
		final String uploadImagePath = ImageCompressor.compressImage(file.getAbsolutePath());
		if (!StringUtil.isEmptyOrNull(uploadImagePath)) {
			UploadListener myListener = new FileUploadListener(uploadImagePath);
			// The upload key is built from the original file's name, while the bytes come from the
			// compressed path.
			NormalUploadTask task = new NormalUploadTask(myListener, UploadKeyUtil.buildKey(file.getName()), uploadImagePath);
			UploadService.getInstance().submit(task);
		}
	}
	
	/**
	 * @ClassName: FileUploadListener 
	 * @Description: 文件上传
	 */
	class FileUploadListener implements UploadListener {
	    final DetailedInfoActivity activity = DetailedInfoActivity.this;
	    private String filePath;
	    public FileUploadListener(String filePath) {
	      this.filePath = filePath;
	    }
	    @Override
	    public void onProgress(String key, double percent) {
	    }
	    @Override
	    public void onError(String key, int statusCode, String error) {
	      // The compressed copy is deleted both here on error and in onSuccess.
	      FileUtils.deleteRecursively(filePath);
	    }
	    @Override
	    public void onSuccess(final String url) {
	    	FileUtils.deleteRecursively(filePath);
	    	// The url is handed to DetailedInfoDelayedTask and posted to
	    	// GameApplication.getMainHandler(), so that work runs on the handler rather than
	    	// inside this callback.
	    	GameApplication.getMainHandler().post(new DetailedInfoDelayedTask(this,url));
	    }
	  }
	
	/**
	 * 更改签名
	 * @param avatarUrl
	 */
	final void updateAvatar(String avatarUrl){
		showToast("");
		// The avatar URL goes in the first position; the other fields get the same fillers as
		// updateBirthday.
		ModifyUserDetailsRequest modifyUserDetailsRequest = new ModifyUserDetailsRequest(new HeadSaveCallback(DetailedInfoActivity.this,this, toastHelper), avatarUrl, "", -1, "", "", "");
		RequestManager.getInstance().execute(modifyUserDetailsRequest);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		MessageBus.getInstance().removeListener(this);
		// The bitmap is recycled only if it exists and hasn't been recycled yet, so destroying the
		// screen without having taken a photo is harmless.
		if (null != avatarBitmap && !avatarBitmap.isRecycled()) {
			avatarBitmap.recycle();
		}
		// System.gc() only asks the VM to collect, and it may do nothing.
		System.gc();
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// initView sets headLayout, so this guard skips refreshUserInfo, which uses the views,
		// until they have been looked up.
		if(headLayout != null){
			refreshUserInfo();
		}
	}
	
}

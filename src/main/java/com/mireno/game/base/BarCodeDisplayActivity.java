/*
 * Shows a bar code on its own screen. initView reads the BarCodeValue extra and finds the views.
 * initData switches a portrait screen to landscape, raises brightness, draws a 1200x400 bar code
 * with its digits spaced below, and posts a delayed message to closeHandler. Two seconds later
 * BarCodeHandler calls setParentClickListener, so tapping the parent layout closes the screen only
 * after that delay. The generated bitmap is held here and recycled in onDestroy.
 */
package com.mireno.game.base;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.game.R;
import com.cyneno.common.StringUtil;

import app.ui.dialog.AppUtil;
import app.ui.dialog.BarcodeGenerator;

public class BarCodeDisplayActivity extends BaseActivity {

	private ImageView codeImage;
	private TextView codeText;
	private String barCodeValue;
	private LinearLayout parentLayout;
	private Bitmap bitmap;

	/**
	 * Created during field initialization and kept for the life of the activity. Message code 0 is
	 * the only code it acts on.
	 */
	@SuppressLint("HandlerLeak")
	private Handler closeHandler = new BarCodeHandler(this);

	@Override
	public void initView() {
		setContentView(R.layout.activity_bar_code_display);
		codeImage = (ImageView) findViewById(R.id.iv_code);
		codeText = (TextView) findViewById(R.id.tv_code);
		parentLayout = (LinearLayout) findViewById(R.id.ll_parent);
		barCodeValue = getIntent().getStringExtra("BarCodeValue");
	}

	@SuppressLint("WrongConstant")
	@Override
	public void initData() {
		// Only a portrait start requests landscape; a landscape start keeps its orientation.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
		// 如果是竖屏的话
		{
			// 就旋转到横屏
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		// 调高当前屏幕亮度
		AppUtil.setScreenBrightness(BarCodeDisplayActivity.this, 200);
		// 生成条形码
		if (!StringUtil.isEmptyOrNull(barCodeValue)) {
			String code;
			try {
				// code is the copy that the loop below consumes four characters at a time, so
				// barCodeValue stays intact.
				code = barCodeValue + "";
				bitmap = BarcodeGenerator.createBarcodeBitmap(barCodeValue,
						1200, 400);
				// A null bitmap leaves the image view unchanged, but the spaced digits are still
				// shown.
				if (bitmap != null) {
					codeImage.setImageBitmap(bitmap);
				}
				// 每四位分隔一次
				StringBuilder sb = new StringBuilder();
				// Example: "1234567890" shows as "1234  5678  90  ".
				while (code.length() > 4) {
					sb.append(code.substring(0, 4)).append("  ");
					code = code.substring(4);
				}
				// The last one to four characters also get the trailing spaces, so a
				// four-character value shows as "1234  ".
				sb.append(code).append("  ");
				// 修改数字值
				codeText.setText(sb.toString());
			} catch (Exception e) {
				// An exception skips the rest of the drawing and text steps, but the close delay
				// below is still scheduled.
				e.printStackTrace();
			}
		}
		// 两秒后才允许点击关闭当前界面
		closeHandler.sendEmptyMessageDelayed(0, 2000);
	}

	@Override
	public void initListener() {

	}

	/**
	 * Called by BarCodeHandler. If parentLayout is null, the screen never gets tap-to-close.
	 */
	final void setParentClickListener() {
		if (parentLayout != null) {
			parentLayout.setOnClickListener(new BarCodeCloseListener(this));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (bitmap != null) {
			// After recycle the bitmap's pixels must not be drawn, so the field is cleared as
			// well.
			bitmap.recycle();
			bitmap = null;
		}
	}
}

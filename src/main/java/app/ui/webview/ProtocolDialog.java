/*
 * Shows a local HTML page in a Dialog with cancel and confirm cards, sized as a fraction of the
 * screen width. The constructor inflates the view and loads the page only for a non-null activity.
 * show() reuses or creates the Dialog, and dismiss() detaches the content view so a later show()
 * can attach it again. A JsBridge is registered under clientObj; its methods post their work back
 * onto the WebView.
 */
package app.ui.webview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.ui.dialog.AppUtil;

import com.mireno.game.R;

import session.UserSession;

import java.util.ArrayList;
import java.util.List;

import ui.share.ShareDialog;

public class ProtocolDialog implements OnClickListener {
	private OnClickListener clickListener;
	private Activity activity;
	private WebView webView;
	private View contentView;

	private static final String JS_INTERFACE_NAME = "clientObj";
	private double widthRatio;

	public ProtocolDialog(Activity activity, OnClickListener listener, double widthRatio) {
		this.activity = activity;
		this.widthRatio = widthRatio;
		this.clickListener = listener;
		// With a null activity nothing is inflated and contentView stays null, so show() needs a
		// non-null activity.
		if (activity != null) {
			contentView = LayoutInflater.from(activity).inflate(R.layout.item_protocol_doc_dialog, null);
			webView = contentView.findViewById(R.id.wv_awads_activity);
			setupWebView(webView);

			CardView cancelView = contentView.findViewById(R.id.cv_cancel);
			CardView okView = contentView.findViewById(R.id.cv_sure);
			cancelView.setOnClickListener(this);
			okView.setOnClickListener(this);
		}
	}

	private void setupWebView(WebView webView) {
		webView.loadUrl("file:///android_asset/massage_chair_statement.html");
		// ProtocolWebViewClient loads every link inside this same WebView.
		webView.setWebViewClient(new ProtocolWebViewClient(this));
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(false);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		JsBridge jsBridge = new JsBridge(activity);
		webView.addJavascriptInterface(jsBridge, JS_INTERFACE_NAME);
	}

	private Dialog dialog = null;

	public void show() {
		if (dialog == null) {
			dialog = new Dialog(activity, R.style.Dialog);
		}
		dialog.setCanceledOnTouchOutside(false);
		// The content view is set on every show. dismiss() removes it from its parent, so this
		// still works after a new Dialog has been created.
		dialog.setContentView(this.contentView);
		if (!dialog.isShowing()) {
			dialog.show();
		}
		Window dialogWindow = dialog.getWindow();
		// 获得窗体的属性
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();

		// screenSize[0] is used as the width. On a 1080-pixel screen a ratio of 0.8 gives 864, and
		// a ratio of 0 or below falls back to 0.9, giving 972.
		int screenSize[] = AppUtil.getScreenSize();
		// 宽度按屏幕宽度的比例设定，比例无效时取0.9
		lp.width = (int) ((widthRatio <= 0 ? 0.9 : widthRatio) * (screenSize[0] * 1d));
		// 设置窗口属性
		dialogWindow.setAttributes(lp);
	}

	public void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			if (contentView.getParent() instanceof ViewGroup) {
				((ViewGroup) contentView.getParent()).removeView(contentView);
			}
			// Nulled so the next show() builds a fresh Dialog.
			dialog = null;
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Both cards go straight to the caller's listener without closing; the caller decides when
		// to call dismiss().
		clickListener.onClick(v);
	}

	public class JsBridge {
		private Context context;
		private ShareDialog shareDialog;
		/**
		 * Appended to by AddMessageRunnable on the WebView's thread.
		 */
		List messages = new ArrayList();
		final ProtocolDialog protocolDialog = ProtocolDialog.this;

		public JsBridge(Context context) {
			this.context = context;
		}

		@JavascriptInterface
		public synchronized void onPageReady() {
			webView.post(new ReadyRunnable(this));
		}

		@JavascriptInterface
		public void addMessage(String key, String value) {
			webView.post(new AddMessageRunnable(this, key, value));
		}

		@JavascriptInterface
		public void onReport(String code, String testText, String success, String failure) {

		}

		@JavascriptInterface
		public int getSessionState() {
			// Returns the UserSession singleton's state directly on the calling thread, without
			// posting.
			return UserSession.getInstance().getState();
		}
	}

	class JsMessage {
		private String value;
		private String key;

		JsMessage(String key, String value) {
			this.value = value;
			this.key = key;
		}
	}
}

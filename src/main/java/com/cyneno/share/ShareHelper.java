/*
 * Shares content to QQ friends, QQ zone, WeChat friends, WeChat Moments and Sina Weibo through
 * ShareSDK, and logs users in through the same platforms. Each public method first sets
 * request.platform to a type constant. It then initializes ShareSDK with request.context, fills
 * the platform's share parameters from the request's title, text, imageUrl and url, and attaches a
 * ShareActionListener bound to that request. The listener passes SDK results on to
 * request.callback; on completion, buildPlatformInfo builds a PlatformInfoResult, choosing its
 * per-platform branch by request.platform as it reads at callback time. Reusing one ShareRequest
 * for another call before its result arrives therefore changes that branch.
 */
package com.cyneno.share;

import android.os.Handler;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.cyneno.common.LogUtils;

import java.util.HashMap;

/**
 * 分享辅助类
 * 
 * 支持平台：
 *   1 - QQ好友
 *   2 - QQ空间
 *   3 - 微信好友
 *   4 - 微信朋友圈
 *   5 - 新浪微博
 */
public class ShareHelper {

	/**
	 * Lazily created single instance; the helper keeps no other state, so all per-call data lives
	 * in the ShareRequest.
	 */
	private static ShareHelper instance;
	
	/**
	 * Private, so instances come only from getInstance.
	 */
	private ShareHelper(){
		super();
	}
	
	/**
	 * The outer null check skips locking once the instance exists; the inner check under the class
	 * lock stops two threads that both saw null from each creating one.
	 */
	public static ShareHelper getInstance(){
		if (null == instance){
			synchronized (ShareHelper.class) {
				if (null == instance){
					instance = new ShareHelper();
				}
			}
		}
		
		return instance;
	}
	
	/**
	 * 获取平台名称
	 * @param type
	 * @return
	 */
	private String getPlatformName(int type){
		// Starts at the WeChat friends name, so a type outside 1–5 (for example 0) falls through
		// the default case and targets WeChat friends.
		String name = Wechat.NAME;
		
		switch (type) {
		case ShareRequest.TYPE_QQ:
			name = QQ.NAME;
			break;
		case ShareRequest.TYPE_QZONE:
			name = QZone.NAME;
			break;
		case ShareRequest.TYPE_WECHAT:
			name = Wechat.NAME;
			break;
		case ShareRequest.TYPE_WECHAT_MOMENTS:
			name = WechatMoments.NAME;
			break;
		case ShareRequest.TYPE_SINA_WEIBO:
			name = SinaWeibo.NAME;
			break;
		default:
			break;
		}
		
		return name;
	}
	
	/**
	 * 展示分享面板
	 * @param request 
	 */
	public void showOneKeyShare(ShareRequest request, int platform){
		// A null request does nothing, and no callback ever fires.
		if (null != request){
			//图片地址使用http
			if (!TextUtils.isEmpty(request.imageUrl)){
				request.imageUrl = request.imageUrl.replace("https:", "http:");
			}
			// Stored before the SDK call because ShareActionListener reads it later to pick the
			// branch in buildPlatformInfo.
			request.platform = platform;
			
			LogUtils.logInfo("ShareHelper", String.format(
							"[title : %s][text : %s][imageurl : %s][url : %s]", 
							request.title, 
							request.text, 
							request.imageUrl, 
							request.url));
			
			// ShareSDK is initialized with the request's context on every call, before the share
			// panel is built.
			ShareSDK.initSDK(request.context);
			OnekeyShare oks = new OnekeyShare();
			// The listener is bound to this request, so panel results reach request.callback.
			oks.setCallback(new ShareActionListener(request));
			
			/**
			 * 新浪微博，分享文本没有链接。通过在分享的时候，进行处理
			 */
			oks.setShareContentCustomizeCallback(new SinaWeiboShareCustomizer(this, request));
			
			oks.setSilent(false);
			// The platform name comes from getPlatformName, including its fallback to WeChat
			// friends.
			oks.setPlatform(this.getPlatformName(platform));
			oks.setTheme(OnekeyShareTheme.CLASSIC);
			oks.setDialogMode();
			oks.disableSSOWhenAuthorize();
			
			oks.setTitle(request.title);
			// 标题链接
			oks.setTitleUrl(request.url);
			// 分享文本
			oks.setText(request.text);
			
			// A null or empty imageUrl sets no image on the panel.
			String imageURLorPath = request.imageUrl;
			if (!TextUtils.isEmpty(imageURLorPath)){
				// Only a value whose first character is a forward slash is passed as a local path;
				// everything else goes to setImageUrl. Upper-casing does not change that test.
				if (imageURLorPath.toUpperCase().startsWith("/")){
					//本地路径
					oks.setImagePath(imageURLorPath);
				} else {
					//网络路径
					oks.setImageUrl(imageURLorPath);
				}
			}
			
			// 分享链接
			oks.setUrl(request.url);
			// 网站名称
			oks.setSite(request.context.getString(R.string.app_name));
			// 网站地址
			oks.setSiteUrl("http://www.zhutech.net");
	
			// 启动分享GUI
			oks.show(request.context);
		}
	}
	
	/**
	 * 分享、登录提示语
	 * @param request
	 */
	private void showSharingToast(ShareRequest request){
		// The request holds its Handler weakly; if none was set or it has been collected, no toast
		// is shown and sharing still goes ahead.
		Handler handler = request.getHandler();
		if (null != handler){
			// The toast runs on the handler's thread, not on the caller's.
			handler.post(new SharingToastRunnable(this, request));
		}
	}
	
	/**
	 * 分享到新浪微博
	 * @param request
	 */
	public void shareToSinaWeibo(ShareRequest request){
		if (null != request){
			
			// The Weibo type later makes buildPlatformInfo read avatar_hd from the response.
			request.platform = ShareRequest.TYPE_SINA_WEIBO;
			
			ShareSDK.initSDK(request.context);
			// The toast is posted before the share starts.
			showSharingToast(request);
			
			// A null text still shows as the word "null"; the link is appended only when it is set.
			SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
			// 文本后附上分享链接
			sp.setText(TextUtils.isEmpty(request.url) ? request.text : request.text + " " + request.url);
			String imageURLorPath = request.imageUrl;
			if (!TextUtils.isEmpty(imageURLorPath)){
				if (imageURLorPath.toUpperCase().startsWith("/")){
					//本地路径
					sp.setImagePath(imageURLorPath);
				} else {
					//网络路径
					sp.setImageUrl(imageURLorPath);
				}
			}
				 
			// The listener is set before share() so that completion, error and cancel all reach
			// request.callback.
			Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
			weibo.setPlatformActionListener(new ShareActionListener(request));
			// The direct share methods pass true here, whereas login passes false.
			weibo.SSOSetting(true);
			weibo.share(sp);
		}
	}
	
	/**
	 * 分享到微信
	 * 
	 * @param request
	 */
	public void shareToWechat(ShareRequest request){
		if (null != request){
			
			// TYPE_WECHAT makes buildPlatformInfo take the unionid branch for this result.
			request.platform = ShareRequest.TYPE_WECHAT;
			ShareSDK.initSDK(request.context);
			showSharingToast(request);

			Wechat.ShareParams sp = new Wechat.ShareParams();
			sp.setText(request.text);
			String imageURLorPath = request.imageUrl;
			if (!TextUtils.isEmpty(imageURLorPath)){
				if (imageURLorPath.toUpperCase().startsWith("/")){
					//本地路径
					sp.setImagePath(imageURLorPath);
				} else {
					//网络路径
					sp.setImageUrl(imageURLorPath);
				}
			}
			
			sp.setTitle(request.title);
			// The same link serves as both the page URL and the title URL.
			sp.setUrl(request.url);
			sp.setTitleUrl(request.url);
			sp.setShareType(4); // 网页类型
			
			Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
			wechat.setPlatformActionListener(new ShareActionListener(request));
			wechat.SSOSetting(true);
			wechat.share(sp);
		}
	}

	/**
     * 分享到微信朋友圈
     * 
     * @param request
     */
	public void shareToWechatMoments(ShareRequest request){
		if (null != request){
			// WeChat Moments has no case in buildPlatformInfo, so its result carries only the
			// platform's stored account fields.
			request.platform = ShareRequest.TYPE_WECHAT_MOMENTS;
			
			ShareSDK.initSDK(request.context);
			showSharingToast(request);
			
			WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
			sp.setText(request.text);
			String imageURLorPath = request.imageUrl;
			if (!TextUtils.isEmpty(imageURLorPath)){
				if (imageURLorPath.toUpperCase().startsWith("/")){
					//本地路径
					sp.setImagePath(imageURLorPath);
				} else {
					//网络路径
					sp.setImageUrl(imageURLorPath);
				}
			}
			
			sp.setTitle(request.title);
			sp.setUrl(request.url);
			sp.setTitleUrl(request.url);
			sp.setShareType(4); // 网页类型
			
			Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
			wechatMoments.setPlatformActionListener(new ShareActionListener(request)); 
			wechatMoments.SSOSetting(true);
			wechatMoments.share(sp);
		}
	}
	
	/**
     * 分享到QQ好友
     * 
     * @param request
     */
	public void shareToQQ(ShareRequest request){
		if (null != request){
			
			// TYPE_QQ lets a figureurl_qq_2 entry in the response replace the stored avatar.
			request.platform = ShareRequest.TYPE_QQ;
			
			ShareSDK.initSDK(request.context);
			showSharingToast(request);
			
			QQ.ShareParams sp = new QQ.ShareParams();
			sp.setText(request.text);
			String imageURLorPath = request.imageUrl;
			if (!TextUtils.isEmpty(imageURLorPath)){
				if (imageURLorPath.toUpperCase().startsWith("/")){
					//本地路径
					sp.setImagePath(imageURLorPath);
				} else {
					//网络路径
					sp.setImageUrl(imageURLorPath);
				}
			}
			
			sp.setTitle(request.title);
			sp.setUrl(request.url);
			sp.setTitleUrl(request.url);
			// The link doubles as the site URL, and the site name is the app_name string resource.
			sp.setSiteUrl(request.url);
			sp.setSite(request.context.getString(R.string.app_name));
			
			Platform qq = ShareSDK.getPlatform(QQ.NAME);
			qq.setPlatformActionListener(new ShareActionListener(request));
			qq.SSOSetting(true);
			qq.share(sp);
		}
		
	}
	
	
	/**
	 * Works like shareToQQ but with QZone parameters; QZone has no case in buildPlatformInfo, so
	 * only stored account fields come back.
	 */
	public void shareToQZone(ShareRequest request){
		if (null != request){
			request.platform = ShareRequest.TYPE_QZONE;
			
			ShareSDK.initSDK(request.context);
			showSharingToast(request);
			
			QZone.ShareParams sp = new QZone.ShareParams();
			sp.setText(request.text);
			
			String imageURLorPath = request.imageUrl;
			if (!TextUtils.isEmpty(imageURLorPath)){
				if (imageURLorPath.toUpperCase().startsWith("/")){
					//本地路径
					sp.setImagePath(imageURLorPath);
				} else {
					//网络路径
					sp.setImageUrl(imageURLorPath);
				}
			}
			
			sp.setTitle(request.title);
			sp.setUrl(request.url);
			sp.setTitleUrl(request.url);
			sp.setSiteUrl(request.url);
			sp.setSite(request.context.getString(R.string.app_name));
			
			Platform qzone = ShareSDK.getPlatform(QZone.NAME);
			qzone.setPlatformActionListener(new ShareActionListener(request));
			qzone.SSOSetting(true);
			qzone.share(sp);
		}
	}
	
	/**
	 * 分享、登录结果回调
	 */
	private class ShareActionListener implements PlatformActionListener {
		
		/**
		 * One listener is created per call; it reads this request's callback and platform type
		 * only when the SDK reports back.
		 */
		private ShareRequest request;
		
		public ShareActionListener(ShareRequest request){
			this.request = request;
		}
		
		@Override
		public void onComplete(Platform platform, int action, HashMap response) {
			LogUtils.logInfo("ShareHelper", "onComplete hashMap - " + response);
			
			// Without a callback, results are only logged; the result passed on is null when the
			// response map is null.
			if (null != request.callback){
				request.callback.onComplete(request, buildPlatformInfo(response, platform, request.platform));
			}
		}

		@Override
		public void onError(Platform platform, int action, Throwable throwable) {
			LogUtils.logInfo("ShareHelper", "onError throwable - " + throwable.getMessage());
			
			throwable.printStackTrace();
			if (null != request.callback){
				request.callback.onError(request, throwable);
			}
		}

		@Override
		public void onCancel(Platform platform, int action) {
			LogUtils.logInfo("ShareHelper", "onCancel");
			
			if (null != request.callback){
				request.callback.onCancel(request);
			}
		}
	}
	
	/**
	 * 组装平台信息
	 * @param response
	 * @param platform
	 * @param type
	 * @return
	 */
	private PlatformInfoResult buildPlatformInfo(
			HashMap response, Platform platform, int type){
		// Stays null when response or platform is null, and the callback then receives that null.
		PlatformInfoResult result = null;
		if (null != response && null != platform){
			
			result = new PlatformInfoResult();
			
			// Base values come from the platform's stored account data; the switch below may
			// replace the avatar or the user id with values from the response map.
			result.setPlatformUserId(platform.getDb().getUserId());
			result.setPlatformNickName(platform.getDb().getUserName());
			// Only the exact string "m" gives 1; anything else, including null, gives 2, so "f"
			// and an unknown gender both map to 2.
			result.setPlatformSex("m".equals(platform.getDb().getUserGender())?1:2);//1男、2女
			result.setPlatformHeadImagePath(platform.getDb().getUserIcon());
			
			Object temp;
			switch (type) {
			
			//QQ好友
			case ShareRequest.TYPE_QQ:
				//用户头像
				temp = response.get("figureurl_qq_2");
				// If the key is absent, the stored icon set above stays.
				if (null != temp){
					result.setPlatformHeadImagePath(temp.toString());
				}
				
				break;
			//微信好友
			case ShareRequest.TYPE_WECHAT:
				//用户ID
				temp = response.get("unionid");
				// A unionid in the response wins; otherwise the user id becomes whatever the
				// stored "unionid" entry returns, replacing the stored user id set above.
				if (null != temp){
					result.setPlatformUserId(temp.toString());
				} else {
					result.setPlatformUserId(platform.getDb().get("unionid"));
				}
				
				break;
			//新浪微博
			case ShareRequest.TYPE_SINA_WEIBO:
				//用户头像
				temp = response.get("avatar_hd");
				if (null != temp){
					result.setPlatformHeadImagePath(temp.toString());
				}
				
				break;
				
			// QZone, WeChat Moments and unknown types keep the stored values.
			default:
				break;
			}
			
			LogUtils.logInfo("ShareHelper", "-----------------------------");
			LogUtils.logInfo("ShareHelper", "name >>> " + result.getPlatformNickName());
			LogUtils.logInfo("ShareHelper", "userId >>> " + result.getPlatformUserId());
			LogUtils.logInfo("ShareHelper", "sex >>> " + result.getPlatformSex() + " >>> " + platform.getDb().getUserGender());
			LogUtils.logInfo("ShareHelper", "icon >>> " + result.getPlatformHeadImagePath());
		} else {
			result = null;
		}
		
		return result;
	}
	
	public void login(ShareRequest request, int platform){
		// A null request is logged and ignored; no callback fires.
		if (null == request){
			LogUtils.logInfo("ShareHelper", "login but order is null");
			return ;
		}
		
		// Set first so the listener's later call to buildPlatformInfo takes this platform's
		// branch.
		request.platform = platform;
		
		ShareSDK.initSDK(request.context);
		
		Platform loginPlatform = ShareSDK.getPlatform(getPlatformName(platform));
		
		// An existing valid authorization is removed, so each login authorizes again instead of
		// reusing the cached account.
		if (loginPlatform.isAuthValid())
			loginPlatform.removeAccount(true);
		loginPlatform.SSOSetting(false);
		loginPlatform.setPlatformActionListener(new ShareActionListener(request));
		// Asks for the authorized user's own profile; the returned map reaches onComplete and is
		// read by buildPlatformInfo.
		loginPlatform.showUser(null);
	}
}

/*
 * Carries one share or login call's content, target type, context and callback; ShareHelper sets
 * platform itself, and the Handler is held only through a weak reference.
 */
package com.cyneno.share;

import android.content.Context;
import android.os.Handler;

import java.lang.ref.WeakReference;

/**
 * 分享入参类，和业务无关
 */
public class ShareRequest {
	
	/** 1 - QQ、2-QQ空间、3-微信好友、4-微信朋友圈、5-新浪微博 **/
	public static final int TYPE_QQ = 1;
	public static final int TYPE_QZONE = 2; 
	public static final int TYPE_WECHAT = 3;
	public static final int TYPE_WECHAT_MOMENTS = 4;
	public static final int TYPE_SINA_WEIBO = 5;
	
	//类型：1-QQ、2-QQ空间、3-微信好友、4-微信朋友圈、5-新浪微博
	public int platform;
	
	//标题
	public String title;
	//内容
	public String text;
	//图片网络路径
	public String imageUrl;
	//分享链接
	public String url;
	/** 上下文**/
	public Context context;
	//消息提醒
	private WeakReference handlerRef;
	//回调
	public ShareCallback callback;
	
	public ShareRequest(Context context){
		this.context = context;
	}
	
	public Handler getHandler(){
		// Returns null when no handler was set or the referenced one has been garbage collected.
		return handlerRef != null ? (Handler) handlerRef.get() : null;
	}
	
	public void setHandler(Handler handler){
		handlerRef = new WeakReference(handler);
	}
}

/*
 * Bottom popup offering camera, photo and cancel buttons over a dimmed window. Camera and photo
 * clicks are passed to the caller's listener, cancel only closes it, and a touch above the panel
 * closes it as well. The dismiss listener sets window alpha back to 1 on any close.
 */
package app.media;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mireno.game.R;

public class PhotoPickerPopup implements OnClickListener, OnTouchListener {
	private Activity activity;
	private PopupWindow popupWindow;
	private View contentView;
	private OnClickListener clickListener;
	
	public PhotoPickerPopup(Activity context, OnClickListener onClickListener) {
		LayoutInflater inflater = LayoutInflater.from(context);
		this.clickListener=onClickListener;
		this.activity=context;
		contentView = inflater.inflate(R.layout.pop_photo_layout, null);
		
		TextView btnCamera = (TextView) contentView.findViewById(R.id.btn_camera);
		TextView btnPhoto = (TextView) contentView.findViewById(R.id.btn_photo);
		TextView btnCancel = (TextView) contentView.findViewById(com.cyneno.im.R.id.btn_cancel);
		
		btnCancel.setOnClickListener(this);
		btnCamera.setOnClickListener(this);
		btnPhoto.setOnClickListener(this);
		
		popupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setAnimationStyle(R.style.popwin_anim_style);
		// Restores full opacity on any dismissal, including ones this class does not start.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			public void onDismiss() {
				setBackgroundAlpha(1f);
			}
		});
		
		// Dimming happens in the constructor, not in show.
		setBackgroundAlpha(0.6f);
		contentView.setOnTouchListener(this);
	}
	
	public void show(){
		ViewGroup rootView = (ViewGroup)activity.findViewById(android.R.id.content);
		// Anchors to the first child of the content view, with the popup placed at the bottom
		// centre.
		View parentView = rootView.getChildAt(0);
		popupWindow.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	public void onClick(View v) {
		// The popup closes before the listener runs, for every button.
		popupWindow.dismiss();
		setBackgroundAlpha(1f);
		
		switch (v.getId()) {
		case com.cyneno.im.R.id.btn_cancel:
			// do nothing
			break;
		default:
			// Camera, photo and any other id are forwarded with the clicked view, so the caller
			// tells them apart by id.
			clickListener.onClick(v);
			break;
		}
	}
	
	/** 
     * 设置添加屏幕的背景透明度 
     * 
     * @param bgAlpha 
     */  
    public void setBackgroundAlpha(float bgAlpha) {  
        LayoutParams lp = activity.getWindow().getAttributes();  
        lp.alpha = bgAlpha;  
        activity.getWindow().setAttributes(lp);  
    }  

	/**
	 * 点击周围消失popwin
	 */
	public boolean onTouch(View v, MotionEvent event) {
		// Touches above the top of pop_layout dismiss on finger-up. Example: with a top of 300,
		// releasing at y 120 dismisses, while releasing at y 400 does not.
		int height = contentView.findViewById(R.id.pop_layout).getTop();
		int y=(int) event.getY();
		if(event.getAction()==MotionEvent.ACTION_UP){
			if(y<height){
				popupWindow.dismiss();
				setBackgroundAlpha(1f);
			}
		}
		// Returning true consumes every touch on the content view.
		return true;
	}
	

}

/*
 * Full-screen dialog with a bottom panel of share buttons that slides up on show and down on
 * dismiss. Closing takes two steps: dismiss only starts the hide animation, and
 * HideAnimationListener calls dismissSuper when it ends. The animating flag, set by both animation
 * listeners, makes ShareDialogClickListener ignore taps mid-slide, and setShareOrder must be
 * called before a platform button can share.
 */
package ui.share;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cyneno.share.R;
import com.cyneno.share.ShareRequest;

public class ShareDialog extends Dialog {

    private Animation showAnimation;
    private Animation hideAnimation;
    boolean animating = false;

    LinearLayout sharePool;
    private View translucentView;
    private Button cancelButton;
    private LinearLayout wechatButton;
    private LinearLayout wechatMomentButton;
    private LinearLayout weiboButton;
    private LinearLayout qqButton;
    private LinearLayout qzoneButton;

    ShareRequest shareOrder;

    public ShareDialog(Context context) {
        super(context, R.style.Dialog_Fullscreen);
        // Fully transparent window background, so only the layout's own views are drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        setContentView(R.layout.fire_share_dialog);
        sharePool = (LinearLayout) findViewById(R.id.share_pool);
        translucentView = findViewById(R.id.translucent);
        cancelButton = (Button)findViewById(R.id.btn_cancel);
        wechatButton = (LinearLayout)findViewById(R.id.btn_wechat);
        wechatMomentButton = (LinearLayout)findViewById(R.id.btn_wechat_monent);
        weiboButton = (LinearLayout)findViewById(R.id.btn_sina_weibo);
        qqButton = (LinearLayout)findViewById(R.id.btn_qq);
        qzoneButton = (LinearLayout)findViewById(R.id.btn_qzone);

        // clickListener is declared at the bottom, but field initializers run before this
        // constructor body, so it is already set here.
        translucentView.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
        wechatButton.setOnClickListener(clickListener);
        wechatMomentButton.setOnClickListener(clickListener);
        weiboButton.setOnClickListener(clickListener);
        qqButton.setOnClickListener(clickListener);
        qzoneButton.setOnClickListener(clickListener);

        initAnimations();
    }

    public void setShareOrder(ShareRequest order){
        this.shareOrder = order;
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    private void initAnimations() {
        // Y runs from one full panel height below its place to its place, so the panel rises into
        // view over 300 ms; fillAfter keeps the end position.
        showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,1,Animation.RELATIVE_TO_SELF,0);
        showAnimation.setDuration(300);
        showAnimation.setFillAfter(true);
        showAnimation.setAnimationListener(new ShowAnimationListener(this));
        // The reverse: Y moves from its place to one panel height down.
        hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,1);
        hideAnimation.setDuration(300);
        hideAnimation.setFillAfter(true);
        hideAnimation.setAnimationListener(new HideAnimationListener(this));
    }

    @Override
    public void dismiss() {
        // Clears any running show animation before starting the hide one; the window itself closes
        // only when the hide animation ends.
        sharePool.clearAnimation();
        sharePool.startAnimation(hideAnimation);
    }

    void dismissSuper(){
        super.dismiss();
    }

    @Override
    public void show() {
        // super.show runs first so the window is up before the panel is made visible and slides
        // in.
        super.show();
        sharePool.setVisibility(View.VISIBLE);
        sharePool.startAnimation(showAnimation);
    }

    private View.OnClickListener clickListener = new ShareDialogClickListener(this);
}

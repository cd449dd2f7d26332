/*
 * Routes taps on the share dialog: the backdrop and cancel button close it, and each platform
 * button sends the dialog's share request to ShareHelper with that platform's type, then closes
 * it. All taps are ignored while the panel is sliding.
 */
package ui.share;

import android.view.View;

import com.cyneno.common.AndroidUtil;
import com.cyneno.share.R;
import com.cyneno.share.ShareHelper;
import com.cyneno.share.ShareRequest;

class ShareDialogClickListener implements View.OnClickListener {

    final ShareDialog dialog;

    ShareDialogClickListener(ShareDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A tap during a slide would otherwise call dismiss, which clears the running animation
        // and starts the hide one anew.
        if(!dialog.animating){
            // Backdrop taps and cancel both go through dismiss, so they animate out rather than
            // close at once.
            if(v.getId() == R.id.translucent){
                dialog.dismiss();
            } else if (v.getId() == R.id.btn_cancel){
                dialog.dismiss();
            } else if (v.getId() == R.id.btn_wechat){
                // With no request set, the dialog stays open and only a short toast is shown; the
                // same rule holds for each platform button below.
                if(dialog.shareOrder != null){
                    ShareHelper.getInstance().showOneKeyShare(dialog.shareOrder,ShareRequest.TYPE_WECHAT); //微信
                    // Closing comes after the share call and starts the slide-out; the request
                    // stays in shareOrder.
                    dialog.dismiss();
                } else {
                    AndroidUtil.showShortToast(dialog.getContext(), R.string.fire_error_share_order_null);
                }
            } else if (v.getId() == R.id.btn_wechat_monent){
                if(dialog.shareOrder != null){
                    ShareHelper.getInstance().showOneKeyShare(dialog.shareOrder,ShareRequest.TYPE_WECHAT_MOMENTS); //微信朋友圈
                    dialog.dismiss();
                } else {
                    AndroidUtil.showShortToast(dialog.getContext(), R.string.fire_error_share_order_null);
                }
            } else if (v.getId() == R.id.btn_sina_weibo){
                if(dialog.shareOrder != null){
                    ShareHelper.getInstance().showOneKeyShare(dialog.shareOrder,ShareRequest.TYPE_SINA_WEIBO); // 新浪微博
                    dialog.dismiss();
                } else {
                    AndroidUtil.showShortToast(dialog.getContext(), R.string.fire_error_share_order_null);
                }
            } else if (v.getId() == R.id.btn_qq){
                if(dialog.shareOrder != null){
                    ShareHelper.getInstance().showOneKeyShare(dialog.shareOrder,ShareRequest.TYPE_QQ); // qq
                    dialog.dismiss();
                } else {
                    AndroidUtil.showShortToast(dialog.getContext(), R.string.fire_error_share_order_null);
                }
            } else if (v.getId() == R.id.btn_qzone){
                if(dialog.shareOrder != null){
                    ShareHelper.getInstance().showOneKeyShare(dialog.shareOrder,ShareRequest.TYPE_QZONE); // qzone
                    dialog.dismiss();
                } else {
                    AndroidUtil.showShortToast(dialog.getContext(), R.string.fire_error_share_order_null);
                }
            }
        }
    }
}

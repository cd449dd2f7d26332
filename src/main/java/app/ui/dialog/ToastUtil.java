/*
 * Short toasts by text or by string resource, each handed on to AndroidUtil.showShortToast with
 * the given context.
 */
package app.ui.dialog;

import android.content.Context;

import com.cyneno.common.AndroidUtil;

public class ToastUtil {

    public static void showToast(Context context, String message) {
        AndroidUtil.showShortToast(context, message);
    }

    public static void showToast(Context context, int resId) {
        AndroidUtil.showShortToast(context, resId);
    }
}

package app.ui.dialog;

import android.content.Intent;

import com.mireno.game.base.http.bean.WebDataBean;

/**
 * Fills an intent for BasicNomalWebActivity, which reads one WebDataBean under "WebDataBean".
 */
public class IntentExtrasHelper {

    public static final String EXTRA_WEB_DATA = "WebDataBean";

    /** A plain page: title and url, no share and no right button. */
    public static void putWebExtras(Intent intent, String title, String url) {
        WebDataBean data = new WebDataBean();
        data.setTitle(title);
        data.setUrl(url);
        intent.putExtra(EXTRA_WEB_DATA, data);
    }

    /** A store activity page with its share type and right button. */
    public static void putWebExtras(Intent intent, String title, String url, int type, int activityId, int storeId,
                                    int shareType, int rightType, String rightName, String storeName) {
        WebDataBean data = new WebDataBean();
        data.setTitle(title);
        data.setUrl(url);
        data.setType(type);
        data.setActivtyId(activityId);
        data.setStoreId(storeId);
        data.setShareType(shareType);
        data.setRightType(rightType);
        data.setRightName(rightName);
        data.setStoreName(storeName);
        intent.putExtra(EXTRA_WEB_DATA, data);
    }
}

/*
 * Sends a city name to the server by building an UpdateAreaRequest with a CityInfoCallback and
 * handing it to the RequestManager singleton.
 */
package app.media;

import android.content.Context;

import com.cyneno.RequestManager;
import com.cyneno.common.StringUtil;

import request.UpdateAreaRequest;

/**
 * 描述：更新城市信息
 * <p>
 **/
public class CityInfoUpdater {

    /**
     *
     * 更新城市信息
     *
     * @param city
     */
    public static void updateCityInfo(String city,Context context) {
        // A null or empty city sends nothing, so no callback ever runs for it.
        if (!StringUtil.isEmptyOrNull(city)){

            UpdateAreaRequest request=new UpdateAreaRequest(new CityInfoCallback(context),city);
            RequestManager.getInstance().execute(request);
        }


    }


}

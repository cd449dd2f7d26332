/*
 * Runnable posted through the main handler once a city update finishes; it logs a success line
 * only when the result code is 0, and other codes pass silently.
 */
package app.media;

import app.ui.dialog.LogUtil;
import model.StatusModel;

class CityInfoSuccessTask implements Runnable {

    final CityInfoCallback owner;
    final StatusModel result;

    CityInfoSuccessTask(CityInfoCallback callback, StatusModel model) {
        this.owner = callback;
        this.result = model;
    }

    @Override
    public void run() {
        if (result.getCode()==0){
            LogUtil.e("更新城市信息成功");
        }
    }
}

/*
 * Carries a RequestParams value beside the integer key given to the ValueHolder base; the value is
 * null until setBaseInfo is called.
 */
package holders;

import com.mireno.game.base.http.bean.RequestParams;

import eventbus.ValueHolder;

public class BaseInfoHolder extends ValueHolder {

    private RequestParams baseInfo;

    public BaseInfoHolder(int key) {
        super(key);
    }

    public RequestParams getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(RequestParams baseInfo) {
        this.baseInfo = baseInfo;
    }
}

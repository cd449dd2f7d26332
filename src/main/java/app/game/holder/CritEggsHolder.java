/*
 * Pairs the error code given to ValueHolder with a CritEggsBean; the bean is null until
 * setCritEggs stores one, so getCritEggs may return null.
 */
package app.game.holder;

import com.mireno.game.receiver.http.bean.CritEggsBean;

import eventbus.ValueHolder;

/**
 * HTTP请求的返回包装类
 */
public class CritEggsHolder extends ValueHolder {
    private CritEggsBean critEggs;

    public CritEggsHolder(int errorCode) {
        super(errorCode);
    }

    public CritEggsBean getCritEggs() {
        return critEggs;
    }

    public void setCritEggs(CritEggsBean critEggs) {
        this.critEggs = critEggs;
    }
}

package com.hyphenate.easeui.http.module;

import netmodel.BaseResponse;

/**
 * Answer of the evaluation check: whether the order has been evaluated.
 */
public class HttpCheckEval extends BaseResponse {

    private boolean eval;

    public boolean isEval() {
        return eval;
    }

    public void setEval(boolean eval) {
        this.eval = eval;
    }
}

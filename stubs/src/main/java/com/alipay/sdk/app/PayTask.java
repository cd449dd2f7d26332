/*
 * Stand-in for the Alipay SDK's PayTask (pay an order through Alipay), which no registry serves.
 * Alipay is billing, so the stand-in answers unpaid: pay() returns the result string with
 * resultStatus 6001 (cancelled by the user). Only tests set paid, and then it is 9000 (paid).
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /** Test-only switch: true makes the stand-in answer a payment as paid. */
    public static volatile boolean paid = false;

    public PayTask(Activity activity) {
    }

    /** Pays the signed order; the answer reads resultStatus={code};memo={text};result={text}. */
    public String pay(String orderInfo, boolean showLoading) {
        if (paid) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "}";
        }
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}

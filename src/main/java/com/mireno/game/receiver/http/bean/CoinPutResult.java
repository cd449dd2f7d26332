package com.mireno.game.receiver.http.bean;

import netmodel.BaseResponse;

/**
 * Answer of the put coin request.
 */
public class CoinPutResult extends BaseResponse {
}

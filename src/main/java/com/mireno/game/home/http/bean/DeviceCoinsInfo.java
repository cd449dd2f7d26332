package com.mireno.game.home.http.bean;

import netmodel.BaseResponse;

/**
 * Answer of the device coins request.
 */
public class DeviceCoinsInfo extends BaseResponse {
}

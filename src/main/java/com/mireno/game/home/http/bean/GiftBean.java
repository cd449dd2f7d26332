package com.mireno.game.home.http.bean;

import java.io.Serializable;

/**
 * One gift shown in the home page gift dialogs.
 */
public class GiftBean implements Serializable {
}

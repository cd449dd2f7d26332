/*
 * Message-bus event carrying IMContext.MESSAGE_CODE, posted after a login or on background
 * messages.
 */
package com.cyneno.im;

import eventbus.ValueHolder;

public class MessageEvent extends ValueHolder {
	public MessageEvent() {
		super(IMContext.MESSAGE_CODE);
	}
}

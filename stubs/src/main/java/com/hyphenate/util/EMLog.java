/*
 * Stand-in for the Hyphenate IM SDK's EMLog switch (see com.hyphenate.chat.EMClient).
 */
package com.hyphenate.util;

public class EMLog {
    public static boolean debugMode = false;
}

/*
 * Stand-in for ShareSDK's OnekeyShareTheme (see OnekeyShare): the look of the share panel.
 */
package cn.sharesdk.onekeyshare;

public enum OnekeyShareTheme {
    CLASSIC
}

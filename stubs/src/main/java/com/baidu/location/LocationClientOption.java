/*
 * Stand-in for the Baidu location SDK's LocationClientOption (see LocationClient). The stand-in
 * device always reports the city and gives the coordinates as they are set, so the options
 * change nothing.
 */
package com.baidu.location;

public class LocationClientOption {

    public void setIsNeedAddress(boolean needAddress) {
    }

    public void setCoorType(String coorType) {
    }
}

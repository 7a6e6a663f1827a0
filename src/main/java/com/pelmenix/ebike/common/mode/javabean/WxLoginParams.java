/*
 * Plain holder of appid, scope and state; check is true when appid is empty.
 */
package com.pelmenix.ebike.common.mode.javabean;

public class WxLoginParams {
    public String appid ;
    /**
     * 作用域
     */
    public String scope;
    public String state;

    public boolean check() {
        return appid.isEmpty();
    }
}

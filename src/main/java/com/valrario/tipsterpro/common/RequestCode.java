/*
 * Integer request codes for the widget update and in-app billing flows, kept in separate ranges.
 */
package com.valrario.tipsterpro.common;

public class RequestCode {

    public final static int USER_WIDGET_UPDATE = 10001;

    public final static int SHOP_IN_APP_BILLING = 50001;
}

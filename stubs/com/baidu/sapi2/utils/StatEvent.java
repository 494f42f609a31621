/*
 * Stand-in for the Baidu passport SDK's (com.baidu.sapi2) statistic events: the login page shown
 * and the first touch on the login form.
 */
package com.baidu.sapi2.utils;

public enum StatEvent {
    PV_LOGIN, OP_LOGIN
}

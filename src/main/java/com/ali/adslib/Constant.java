/*
 * Defines one shared string constant, ADS_DEBUG, whose value equals its name.
 */
package com.ali.adslib;

public class Constant {
    public final static String ADS_DEBUG = "ADS_DEBUG";
}

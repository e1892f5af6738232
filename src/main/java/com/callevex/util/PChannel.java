package com.callevex.util;

/**
 * Tags of the ad channels, under which the app hands in each channel's ids.
 */
public class PChannel {

    /** Tencent's ads. */
    public static final String TAG_GDT = "gdt";
}

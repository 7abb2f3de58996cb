/*
 * String constants naming the kinds of subscriber graphics. Each value begins with "Subscriber_",
 * followed by a suffix that matches the constant's name apart from letter case. Code that compares
 * these names should use the constants rather than retyping the strings.
 */
package com.dorvovan.zms.cz.framework.graphics.base;

public interface CZFWGraphicsTypes
{
    public static final String SUBSCRIBER_CO = "Subscriber_CO";
    public static final String SUBSCRIBER_PHYS_PATH = "Subscriber_Phys_Path";
    public static final String SUBSCRIBER_UPLINK = "Subscriber_Uplink";
    public static final String SUBSCRIBER_DOWNLINK = "Subscriber_Downlink";
    public static final String SUBSCRIBER_REGION = "Subscriber_Region";
    public static final String SUBSCRIBER_DEVICE = "Subscriber_Device";
    public static final String SUBSCRIBER_CARD = "Subscriber_Card";
    public static final String SUBSCRIBER_PHYSICAL = "Subscriber_Physical";
    public static final String SUBSCRIBER_ZEDGE = "Subscriber_ZEdge";
    public static final String SUBSCRIBER_ZEDGE_PHYSICAL = "Subscriber_ZEdge_Physical";
    public static final String SUBSCRIBER_S100A = "Subscriber_S100A";
    public static final String SUBSCRIBER_MALC = "Subscriber_MALC";
    public static final String SUBSCRIBER_RAPTOR = "Subscriber_RAPTOR";
    public static final String SUBSCRIBER_ZRG = "Subscriber_ZRG";
}

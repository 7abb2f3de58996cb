/*
 * Attribute names held as string constants in two groups: span names starting with rprSpan and
 * topology-image names starting with rprTopoImage. Each group is headed by a comment showing its
 * index attributes and a sample index. Nothing here computes anything; the strings are the
 * attribute names.
 */
package com.dorvovan.zms.ps.PsData;

public class PSRprConstants {

    //RPR_INDEX(rprSpanLowerLayerIfIndex[E/7/1], rprSpanIfIndex[E/7/1], rprSpanSide[E/7/1], rprSpanTopologyIPDMacAddress[E/7/1]) = E/7/1
    public final static String SPAN_LOWER_IF_INDEX            =          "rprSpanLowerLayerIfIndex";
    /**
     * Besides the lower-layer index above, the span group holds reserved rate, current status,
     * last change and a change count.
     */
    public final static String SPAN_TOTAL_RINGLET_RESERVED_RATE           =         "rprSpanTotalRingletReservedRate";
    public final static String SPAN_CURR_STATUS               =         "rprSpanCurrentStatus";
    public final static String SPAN_LAST_CHANGE               =         "rprSpanLastChange"; // TimeInterval
    public final static String SPAN_CHANGES                   =         "rprSpanChanges";

    //RPR_INDEX(rprTopoImageId[E/7/1], rprSpanSide[E/7/1], rprTopoImageAddr[E/7/1], rprTopoImageIPDMacAddr[E/7/1]) = 5

    public final static String TOPO_IMAGE_STATUS              =         "rprTopoImageStatus";
    /**
     * East and west names come in pairs, weight and protection status, so add or rename them
     * together.
     */
    public final static String TOPO_IMAGE_EAST_WEIGHT         =         "rprTopoImageEastWeight";
    public final static String TOPO_IMAGE_WEST_WEIGHT         =         "rprTopoImageWestWeight";
    public final static String TOPO_IMAGE_EAST_PROTECTION_STATUS       =        "rprTopoImageEastProtectionStatus";
    public final static String TOPO_IMAGE_WEST_PROTECTION_STATUS       =        "rprTopoImageWestProtectionStatus";
    /**
     * Ringlet 1 is listed before ringlet 0, and each ringlet has a reserved-rate name and a hops
     * name.
     */
    public final static String TOPO_IMAGE_RINGLET1_RESERVED_RATE       =        "rprTopoImageRinglet1ReservedRate";
    public final static String TOPO_IMAGE_RINGLET1_HOPS       =         "rprTopoImageRinglet1Hops";
    public final static String TOPO_IMAGE_RINGLET0_RESERVED_RATE       =        "rprTopoImageRinglet0ReservedRate";
    public final static String TOPO_IMAGE_RINGLET0_HOPS       =         "rprTopoImageRinglet0Hops";
    public final static String TOPO_IMAGE_CAPABILITY          =         "rprTopoImageCapability";
    public final static String TOPO_IMAGE_INET_ADDRESS        =         "rprTopoImageInetAddress";
    public final static String TOPO_IMAGE_INET_ADDRESS_TYPE   =         "rprTopoImageInetAddressType";
    public final static String TOPO_IMAGE_STATION_NAME        =         "rprTopoImageStationName";
    public final static String TOPO_IMAGE_STATION_IF_INDEX    =         "rprTopoImageStationIfIndex";
    /**
     * The secondary MAC address names are listed with 2 before 1; the order has no effect, since
     * each is a separate constant.
     */
    public final static String TOPO_IMAGE_SEC_MAC_ADDRESS2    =          "rprTopoImageSecMacAddress2";
    public final static String TOPO_IMAGE_SEC_MAC_ADDRESS1    =         "rprTopoImageSecMacAddress1";
    public final static String TOPO_IMAGE_MAC_ADDRESS         =         "rprTopoImageMacAddress";

}

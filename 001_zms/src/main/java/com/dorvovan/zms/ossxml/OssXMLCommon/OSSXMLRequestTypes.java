package com.dorvovan.zms.ossxml.OssXMLCommon;

/**
 * This file defines various request type byte codes.
 */

public class OSSXMLRequestTypes {

    // Request to add statistics.
    public static final byte ADD_STATS = 90;

    // Request to modify statistics.
    public static final byte MODIFY_STATS = 91;

    // Request to delete statistics.
    public static final byte DELETE_STATS = 92;

    // Request to list statistics.
    public static final byte LIST_STATS = 94;

    // Request to get status.
    public static final byte GET_STATUS = 95;

}

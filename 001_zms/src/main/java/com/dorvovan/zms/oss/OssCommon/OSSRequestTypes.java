package com.dorvovan.zms.oss.OssCommon;

/**
 * This class holds the OSS request types.
 */

public class OSSRequestTypes
    {
    //Statistic Request Type Constants
    public static final byte ADD_STATS                 = 90; //Add Questionaires.
    /**
     * Request type codes are bytes starting at 90; 93 is not assigned here, so a new type must not
     * reuse an existing value.
     */
    public static final byte MODIFY_STATS              = 91; //Modify Questionaires.
    public static final byte DELETE_STATS              = 92; //Delete Questionaires and Operations.
    public static final byte LIST_STATS                = 94; //Get List of Questionaires.
    public static final byte GET_STATUS                = 95; //Get Status of Queries in Progress.

    }

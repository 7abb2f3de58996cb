package com.dorvovan.zms.oss.OssData;

import java.io.Serializable;

/**
 * This class holds the mapping data mapping ClassName, OperationName and the
 * ServiceHome. These three bits of data are key fields to perform an OSS
 * operation.
 */

public class OSSOperMapData implements Serializable
    {

    /**
     * Fixed so serialized mapping entries bound in JNDI stay readable across builds.
     */
    static final long serialVersionUID = -5284128132055817267L;

    private String methodName  = null;
    private String serviceName = null;
    private String operName    = null;

    /**
     * The three values are fixed at construction and have no setters. operName must be a fully
     * qualified class name, and methodName a method on that class taking an OSSRequestElement
     * array.
     */
    public OSSOperMapData (String methodName, String serviceName, String operName)
        {
        this.methodName = methodName;
        this.serviceName = serviceName;
        this.operName = operName;
        }

    public String getMethodName()
        {
        return this.methodName;
        }

    public String getServiceName()
        {
        return this.serviceName;
        }

    public String getOperName()
        {
        return this.operName;
        }
    }

/*
 * Base for protocol responders bound to one device. Subclasses record attributes with
 * addToDeviceRep and send a request with sendToDevice, passing one of the request-type bytes. They
 * then read values, next names and per-attribute error codes back by attribute name. The device
 * address comes from devInfo, and errorStr holds any message a subclass records.
 */
package com.dorvovan.zms.nws.NwsOper.NwsProtocol;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsOper.NwsException.NWSException;

/**
 * Abstract class to define responders of NWS protocol operation
 */
public abstract class NWSProtocol 
{
	
	/**
	 * Request-type codes for sendToDevice; NWSSnmpDeviceRep.createRequestPDU keeps set values only
	 * when given SET.
	 */
	public static final byte SET = (byte) 0x50;
	public static final byte GET = (byte) 0x51;
	public static final byte GET_NEXT = (byte) 0x52;
	public static final byte GET_BULK = (byte) 0x53;
	
    /**
     * Left null by the no-argument constructor, and getDeviceIP needs it set.
     */
    protected NWSDeviceInfo devInfo;
    
    // Constructor
    public NWSProtocol()
    {
    	Debug.trace("NetworkService", 3, "NWSProtocol()");
    }

    // Constructor
    public NWSProtocol(NWSDeviceInfo devInfo)
    {
    	Debug.trace("NetworkService", 3, "NWSProtocol() devInfo " + devInfo);
        this.devInfo = devInfo;
    }
 
    public String getDeviceIP()
    {
        return devInfo.getAddress();
    }
    
    // Parent methods to map device specific messages into local and reverse for response msg
    public abstract void addToDeviceRep(String attrName, String attrValue);
    
    public abstract String extractFromDeviceRep(String attrName);
    
    public abstract String extractNextFromDeviceRep(String attrName);
    
    public abstract String extractErrStatusFromDeviceRep(String attrName);
    
    public abstract  boolean isExisting();
    
    /** Does nothing by default. */
    public void sendToDevice(byte reqType) throws NWSException {};
    
    /**
     * Stays null unless a subclass sets it.
     */
    protected String errorStr = null;
    
    public String getErrorMessage()
    {
       return errorStr;
    }
 }

/*
 * Holds the parts of a VoIP command as plain fields rather than as named attributes: an IP logical
 * record, a voice VoIP endpoint, a ZBitSet feature set, and integer and boolean settings. The
 * attribute hooks are final and empty, so no subclass adds named attributes through them. The
 * handle's parent is read back as the owning device's handle. Subclasses pick the attribute count
 * through the protected constructors and can set connType and isHuntGroup directly.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.VoipCmdHandle;
import com.dorvovan.zms.common.types.ZBitSet;

import java.util.Hashtable;

public abstract class CSVoipCmdData extends CSCompositeData
{
	/**
	 * Used only by the one-argument constructor; subclasses needing a different count use the
	 * two-argument one.
	 */
	public static final transient int NUM_ATTRIBUTES =1;
    
	private static Hashtable<String, String> attrTypeHash = null; 

	//
	// Contained objects (components)
	//
	private CSIpLogicalData ip = null;
	private CSSubVoiceVoipEndPointData voip = null;
	private ZBitSet featureSetOne = null;

	/**
	 * No setter exists, so only subclasses or code in this package can change it.
	 */
	protected boolean isHuntGroup = false;
	
	/**
	 * Connection type of the VoIP command.
	 */
	protected int connType = 14; 
		
	/**
	 * Voice protocol of the VoIP command.
	 */
	
	private int protocol = 2;
	
	/**
	 * Defaults to 2 until setAdminStatus is called.
	 */
	private int adminStatus = 2;
	
	private boolean esaMode = false;
	
	protected CSVoipCmdData(VoipCmdHandle handle)
    {
		super(handle,NUM_ATTRIBUTES);
	}
	
	protected CSVoipCmdData(VoipCmdHandle key, int numAttributes)
	{
		super(key, numAttributes);
	}		
	
	protected CSVoipCmdData(CSVoipCmdData dataToCopyFrom)
	{
		super(dataToCopyFrom);
	}
	
	/**
	 * Final and empty so that the components stay in the fields above and subclasses cannot
	 * override attribute creation.
	 */
	public final void createAllAttributes()
	{
	}
	
	/**
	 * Final and empty, so values in valueHash are not read into this object by this method.
	 */
	public final void extractFromAttrList(Hashtable valueHash, boolean bImmediate)
	{
	}
	
	/**
	 * The cast throws ClassCastException if the handle's parent is not a DeviceHandle.
	 */
	public final DeviceHandle getDeviceHandle()
	{
		 return (DeviceHandle)(this.getEntityHandle().getParentHandle());
	}
	
	public final CSIpLogicalData getIp() {
		return ip;
	}

	public final void setIp(CSIpLogicalData ip) {
		this.ip = ip;
	}

	public final CSSubVoiceVoipEndPointData getVoipEpt() {
		return voip;
	}

	public final void setVoipEpt(CSSubVoiceVoipEndPointData voipEpt)
	{
		this.voip = voipEpt;
	}
	
	public final int getAdminStatus()
	{
		return adminStatus;
	}
	
	public final boolean isHuntGroup()
	{
		return isHuntGroup;
	}

	public final void setAdminStatus(int adminStatus)
	{
		this.adminStatus = adminStatus;
	}
	
	public final int getConnectionType() {
		return connType;
	}
		
	public final int getProtocol() {
		return protocol;
	}
	
	public final ZBitSet getFeatureSetOne()
	{
		return featureSetOne;
	}

	public final void setFeatureSetOne(ZBitSet featureSetOne)
	{
		this.featureSetOne = featureSetOne;
	}

	public boolean getEsaMode() {
		return esaMode;
	}

	public void setEsaMode(boolean esaMode) {
		this.esaMode = esaMode;
	}

	public final void setProtocol(int protocol) {
		this.protocol = protocol;		
	}
}

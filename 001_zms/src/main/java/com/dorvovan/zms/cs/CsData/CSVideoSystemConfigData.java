/*
 * Holds the video system configuration entity as six typed attributes: an integer index and five
 * IP addresses, kept in the inherited attrList under the name constants below. The static
 * attrTypeHash maps each name to a type name. createAllAttributes and extractFromAttrList pass
 * that table to the inherited std helpers after the superclass has handled its own attributes.
 * Setters go through the inherited update helpers, and getters cast the attrList entry back to its
 * type. getDefaultName builds a display name from the default channel address.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.VideoSystemConfigHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSVideoSystemConfigBL;

import java.util.Hashtable;

public class CSVideoSystemConfigData extends CSEntityData {
	
	/**
	 * Count of entries in attrTypeHash, also passed to the superclass as the attribute count, so
	 * it must match the number of names put in the static block.
	 */
	public final static transient int NUM_ATTRIBUTES = 6;
	
	public final static transient String VIDEO_SYSTEM_CONFIG_INDEX_ATTR 	= "videoSystemConfigIndex";
	public final static transient String NTP_SERVER_ADDRESS_ATTR 			= "ntpServerAddress";
	public final static transient String EPG_SERVER_ADDRESS_ATTR 			= "epgServerAddress";
	public final static transient String STB_SERVER_ADDRESS_ATTR 			= "stbServerAddress";
	public final static transient String DEFAULT_CHANNEL_ADDRESS_ATTR 		= "defaultChannelAddress";
	public final static transient String NO_CHANNEL_ADDRESS_ATTR 			= "noChannelAddress";
	
    /**
     * Attribute name to type name table, shared by every instance and filled once when the class
     * loads.
     */
    private static Hashtable attrTypeHash = null;

    static
    {
        // Sized to exactly NUM_ATTRIBUTES with load factor 1.0, so the six entries fit without a
        // rehash.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f); 
        attrTypeHash.put(VIDEO_SYSTEM_CONFIG_INDEX_ATTR, "ZInteger");
        attrTypeHash.put(NTP_SERVER_ADDRESS_ATTR, "ZIPAddress");
        attrTypeHash.put(EPG_SERVER_ADDRESS_ATTR, "ZIPAddress");
        attrTypeHash.put(STB_SERVER_ADDRESS_ATTR, "ZIPAddress");
        attrTypeHash.put(DEFAULT_CHANNEL_ADDRESS_ATTR, "ZIPAddress");
        attrTypeHash.put(NO_CHANNEL_ADDRESS_ATTR, "ZIPAddress");        
    }

	public CSVideoSystemConfigData() {
		super(new VideoSystemConfigHandle(), NUM_ATTRIBUTES);
	}

	public CSVideoSystemConfigData(VideoSystemConfigHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}
	
	/**
	 * Copying is left entirely to the superclass; clone relies on this constructor.
	 */
	public CSVideoSystemConfigData(CSVideoSystemConfigData data) {
		super(data);
	}
	
    protected void init()
    {
       super.init();
    }
	
	public ZInteger getVideoSystemConfigIndex(){	    
		return (ZInteger)attrList.get(VIDEO_SYSTEM_CONFIG_INDEX_ATTR);
	}

	public void setVideoSystemConfigIndex(int videoSystemConfigIndex){
		updateIntegerAttr(VIDEO_SYSTEM_CONFIG_INDEX_ATTR, videoSystemConfigIndex);
	}
	
	public ZIPAddress getNtpServerAddress(){
		return (ZIPAddress)attrList.get(NTP_SERVER_ADDRESS_ATTR);
	}

	public void setNtpServerAddress(String ntpServerAddress){
		updateIPAddressAttr(NTP_SERVER_ADDRESS_ATTR, ntpServerAddress);
	}
	
	public ZIPAddress getEpgServerAddress(){
		return (ZIPAddress)attrList.get(EPG_SERVER_ADDRESS_ATTR);
	}

	public void setEpgServerAddress(String epgServerAddress){
		updateIPAddressAttr(EPG_SERVER_ADDRESS_ATTR, epgServerAddress);
	}
	
	public ZIPAddress getStbServerAddress(){
		return (ZIPAddress)attrList.get(STB_SERVER_ADDRESS_ATTR);
	}

	public void setStbServerAddress(String stbServerAddress){
		updateIPAddressAttr(STB_SERVER_ADDRESS_ATTR, stbServerAddress);
	}
	
	public ZIPAddress getDefaultChannelAddress(){
		return (ZIPAddress)attrList.get(DEFAULT_CHANNEL_ADDRESS_ATTR);
	}

	public void setDefaultChannelAddress(String defaultChannelAddress){
		updateIPAddressAttr(DEFAULT_CHANNEL_ADDRESS_ATTR, defaultChannelAddress);
	}
	
	public ZIPAddress getNoChannelAddress(){
		return (ZIPAddress)attrList.get(NO_CHANNEL_ADDRESS_ATTR);
	}	
	
	public void setNoChannelAddress(String noChannelAddress){
		updateIPAddressAttr(NO_CHANNEL_ADDRESS_ATTR, noChannelAddress);
	}
	
	public void createAllAttributes()
    {
	   if (attrTypeHash == null){
	        init();  
	   }

       // Superclass attributes are created first, then the six listed in attrTypeHash.
       super.createAllAttributes();

       stdCreateAllAttributes(attrTypeHash);
    }
    
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
       if (attrTypeHash == null){
            init();  
       }

       super.extractFromAttrList(valueHash, clearAttrList);
       
       // The caller's clearAttrList reaches only the superclass, and this class's attributes are
       // always extracted with false.
       stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }
    
    public void setRowStatus(int rowStatus)
    {
        updateIntegerAttr("rowStatus",rowStatus);
    }
  	
    public ZString getDefaultName()
    {
       ZString strName = null;
       
       try
       {
          strName = new ZString("name");
		  // Any exception here, such as from a missing default channel address attribute, sends
		  // control to the catch block and its fallback.
		  strName.setCurrentValue("Video System "+getDefaultChannelAddress().getCurrentValue());
	   } 
       catch (Exception e)
       {
          // fall back to the entity's own name
          strName = getName();
       }
       
       return strName;
    }    
    
    /**
     * Supplies the business-logic operation object paired with this entity type.
     */
    protected CSBLOper createBL()
    {
       return new CSVideoSystemConfigBL();
    }
    
    /**
     * Returns a new instance made by the copy constructor, not by Object.clone.
     */
    public Object clone() {
        return new CSVideoSystemConfigData(this);
    }
}

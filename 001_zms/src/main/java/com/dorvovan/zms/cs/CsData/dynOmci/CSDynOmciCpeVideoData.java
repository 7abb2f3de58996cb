/*
 * Holds the settings of one CPE video entry in the attribute list inherited from CSEntityData:
 * profile values such as group and multicast bandwidth limits, IGMP settings and an ACL number,
 * plus bridge values such as index, GEM port, VLAN and ACL template. A static table maps each
 * attribute key to the simple name of its Z type. createAllAttributes and extractFromAttrList hand
 * that table to the base class's standard helpers, after the base class has handled its own part.
 * Typed getters cast what is stored under each key, and setters take plain int or String values
 * and route them through the base update helpers.
 */
package com.dorvovan.zms.cs.CsData.dynOmci;

import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeVideoHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.dynOmci.CSDynOmciCpeVideoBL;

import java.util.Hashtable;

/**
 * Every value lives in the inherited attrList under one of the string keys below, so getters,
 * setters and the type table stay in step only through those shared key strings.
 */
public class CSDynOmciCpeVideoData extends CSEntityData{
	
	// Number of Attributes
	public static final transient int NUM_ATTRIBUTES = 13;
	
	//Video Profile Attributes
	public static final transient String PROFILE_NAME = "profileName";
	/**
	 * Each literal is both the attrList key and the attrTypeHash key, so changing a literal
	 * renames the attribute in both places at once.
	 */
	public static final transient String MAX_SIMUL_GROUPS = "maxSimultaniousGroups";
	public static final transient String MAX_MCAST_BW = "maxMcastBandwidth";
	public static final transient String BW_ENFORCE = "bandwidthEnforce";
	public static final transient String IGMP_VERSION = "igmpVersion";
	public static final transient String IGMP_FUNCTION = "igmpFunction";
	public static final transient String IMMEDIATE_LEAVE = "immediateLeave";
	public static final transient String US_IGMP_RATE = "usIgmpRate";
	public static final transient String ROBUST_NESS = "robustNess";
	public static final transient String ACL = "accessControlList";
	
	// Video Bridge Attributes
	public static final transient String VIDEO_INDEX = "videoIndex";
	/**
	 * Bridge keys share the same attrList and type table as the profile keys; nothing in this
	 * class keeps the two groups apart.
	 */
	public static final transient String GEM_PORT = "gemPort";
	public static final transient String VLAN = "vlan";
	public static final transient String ACL_TEMPLATE = "aclTemplate";
	

	/**
	 * Filled once by the static block when the class loads and shared by all instances; for
	 * example MAX_MCAST_BW maps to "ZInteger" and ACL_TEMPLATE to "ZString".
	 */
	private static Hashtable attrTypeHash = null;
	
	static{
		//Initialize hash table and store types for each attribute
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
		
		//Video Profile Data
		attrTypeHash.put(PROFILE_NAME, ZString.class.getSimpleName());
		// Values are simple class-name strings, not Class objects, so any code reading this table
		// gets names such as "ZInteger".
		attrTypeHash.put(MAX_SIMUL_GROUPS, ZInteger.class.getSimpleName());
		attrTypeHash.put(MAX_MCAST_BW, ZInteger.class.getSimpleName());
		attrTypeHash.put(BW_ENFORCE, ZInteger.class.getSimpleName());
		attrTypeHash.put(IGMP_VERSION, ZInteger.class.getSimpleName());
		attrTypeHash.put(IGMP_FUNCTION, ZInteger.class.getSimpleName());
		attrTypeHash.put(IMMEDIATE_LEAVE, ZInteger.class.getSimpleName());
		attrTypeHash.put(US_IGMP_RATE, ZInteger.class.getSimpleName());
		attrTypeHash.put(ROBUST_NESS, ZInteger.class.getSimpleName());
		// ACL is typed as an integer, while the bridge's ACL_TEMPLATE is a string.
		attrTypeHash.put(ACL, ZInteger.class.getSimpleName());
		
		//Video Bridge Data
		attrTypeHash.put(VIDEO_INDEX, ZInteger.class.getSimpleName());
		attrTypeHash.put(GEM_PORT, ZInteger.class.getSimpleName());
		attrTypeHash.put(VLAN, ZInteger.class.getSimpleName());
		attrTypeHash.put(ACL_TEMPLATE, ZString.class.getSimpleName());
	}
	
	/**
	 * Starts from a fresh handle; NUM_ATTRIBUTES is passed as the base class's sizing argument.
	 */
	public CSDynOmciCpeVideoData()
	{
		super(new DynOmciCpeVideoHandle(), NUM_ATTRIBUTES);	
	}
	
	/**
	 * Attaches the data to an existing handle instead of creating one.
	 */
	public CSDynOmciCpeVideoData(DynOmciCpeVideoHandle videoHandle)
	{		
		super(videoHandle, NUM_ATTRIBUTES);	
	}
	
	/**
	 * Used by clone; all copying is left to the CSEntityData copy constructor.
	 */
	public CSDynOmciCpeVideoData(CSDynOmciCpeVideoData videoData)
	{
		super(videoData);
	}
	
	/**
	 * Only delegates to the base init; attrTypeHash is filled by the static block, not here.
	 */
	protected void init()
	{
		super.init();
	}
	
	public ZString getProfileName()
	{
		// The cast relies on attrTypeHash typing PROFILE_NAME as ZString; a value of another type
		// under this key would throw ClassCastException.
		return (ZString)attrList.get(PROFILE_NAME);
	}
	
	public void setProfileName(String profileName)
	{
		updateStringAttr(PROFILE_NAME, profileName);
	}
	
	public ZInteger getMaxSimulGroups()
	{
		return (ZInteger)attrList.get(MAX_SIMUL_GROUPS);
	}
	
	/**
	 * Callers pass a primitive int; wrapping it under the key is left to updateIntegerAttr.
	 */
	public void setMaxSimulGroups(int msGroups)
	{
		updateIntegerAttr(MAX_SIMUL_GROUPS, msGroups);
	}
	
	public ZInteger getMaxMcastBw()
	{
		return (ZInteger)attrList.get(MAX_MCAST_BW);
	}
	
	public void setMaxMcastBw(int maxMcastBw)
	{
		updateIntegerAttr(MAX_MCAST_BW, maxMcastBw);
	}
	
	public ZInteger getBwEnforce()
	{
		return (ZInteger)attrList.get(BW_ENFORCE);
	}
	
	public void setBwEnforce(int bwEnforce)
	{
		updateIntegerAttr(BW_ENFORCE, bwEnforce);
	}
	
	public ZInteger getIgmpVersion()
	{
		return (ZInteger)attrList.get(IGMP_VERSION);
	}
	
	public void setIgmpVersion(int igmpVersion)
	{
		updateIntegerAttr(IGMP_VERSION, igmpVersion);
	}
	
	public ZInteger getIgmpFunction()
	{
		return (ZInteger)attrList.get(IGMP_FUNCTION);
	}
	
	public void setIgmpFunction(int igmpFunction)
	{
		updateIntegerAttr(IGMP_FUNCTION, igmpFunction);
	}
	
	public ZInteger getImmediateLeave()
	{
		return (ZInteger)attrList.get(IMMEDIATE_LEAVE);
	}
	
	public void setImmediateLeave(int imLeave)
	{
		updateIntegerAttr(IMMEDIATE_LEAVE, imLeave);
	}
	
	public ZInteger getUsIgmpRate()
	{
		return (ZInteger)attrList.get(US_IGMP_RATE);
	}
	
	public void setUsIgmpRate(int usIgmpRate)
	{
		updateIntegerAttr(US_IGMP_RATE, usIgmpRate);
	}
	
	public ZInteger getRobustNess()
	{
		return (ZInteger)attrList.get(ROBUST_NESS);
	}
	
	public void setRobustNess(int robustNess)
	{
		updateIntegerAttr(ROBUST_NESS, robustNess);
	}
	
	public ZInteger getAcl()
	{
		return (ZInteger)attrList.get(ACL);
	}
	
	public void setAcl(int acl)
	{
		updateIntegerAttr(ACL, acl);
	}
	
	public ZInteger getVideoIndex()
	{
		return (ZInteger)attrList.get(VIDEO_INDEX);
	}
	
	public void setVideoIndex(int value)
	{
		updateIntegerAttr(VIDEO_INDEX, value);
	}

	public ZInteger getGemPort()
	{
		return (ZInteger)attrList.get(GEM_PORT);
	}
	
	public void setGemPort(int value)
	{
		updateIntegerAttr(GEM_PORT, value);
	}
	
	public ZInteger getVlan()
	{
		return (ZInteger)attrList.get(VLAN);
	}
	
	public void setVlan(int value)
	{
		updateIntegerAttr(VLAN, value);
	}
	
	public ZString getAclTemplate()
	{
		return (ZString)attrList.get(ACL_TEMPLATE);
	}
	
	public void setAclTemplate(String templateName)
	{
		updateStringAttr(ACL_TEMPLATE, templateName);
	}
	
	public void createAllAttributes()
    {
		// init here does not touch attrTypeHash; it only runs the base initialisation.
		if(attrTypeHash == null) init();

		// The base class creates its own attributes first, then this class adds the typed ones
		// from its table.
		super.createAllAttributes();

		stdCreateAllAttributes(attrTypeHash);
    }
	
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
	{
		if(attrTypeHash == null) init();
		
		// The caller's clearAttrList flag reaches only this base call.
		super.extractFromAttrList(valueHash, clearAttrList);
		
		// This pass always passes false, so the values taken from attrTypeHash keys follow
		// whatever clearing the base call chose.
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
	
	public Object clone()
	{
		// Returns a new object of this subclass, not the base type.
		return new CSDynOmciCpeVideoData(this);
	}
	
	/*
	 * Method to create the specified BL object
	 */
	protected CSBLOper createBL()
	{
		// Pairs this data class with its own BL operation object.
		return new CSDynOmciCpeVideoBL();
	}
}

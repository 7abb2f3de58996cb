package com.dorvovan.zms.cs.CsData.dynOmci;

import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeVideoAclHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.dynOmci.CSDynOmciCpeVideoAclBL;

import java.util.Hashtable;

/**
 * Entity data for a dynamic OMCI CPE video ACL: a profile name, an ACL type, three IP addresses,
 * an imputed group bandwidth and two indexes.
 */
public class CSDynOmciCpeVideoAclData extends CSEntityData
{

	/*
	 * **************************************** **** STATIC FINAL DATA
	 * MEMBERS **** ****************************************
	 */

	public static final transient int NUM_ATTRIBUTES = 8;
	public static final transient String PROFILE_NAME = "profileName";
	public static final transient String ACL_TYPE = "aclType";
	public static final transient String SRC_IP = "srcIP";
	public static final transient String DEST_START_IP = "destStartIP";
	public static final transient String DEST_END_IP = "destEndIP";
	public static final transient String IMPUTED_GRP_BW = "imputedGroupBw";
	public static final transient String ACL_INDEX = "aclIndex";
	public static final transient String ACE_INDEX = "aceIndex";

	// type (class name) of each attribute
	private static Hashtable attrTypeHash = null;

	// map each attribute to its type name
	static
	{
		// Built once when the class loads and shared by all instances; the three IP attributes are
		// typed ZIPAddress and the getters cast to that.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
		attrTypeHash.put(PROFILE_NAME, ZString.class.getSimpleName());
		attrTypeHash.put(ACL_TYPE, ZInteger.class.getSimpleName());
		// The IP setters take strings and pass them to updateIPAddressAttr, while the getters
		// return ZIPAddress, so this entry must stay ZIPAddress.
		attrTypeHash.put(SRC_IP, ZIPAddress.class.getSimpleName());
		attrTypeHash.put(DEST_START_IP, ZIPAddress.class.getSimpleName());
		attrTypeHash.put(DEST_END_IP, ZIPAddress.class.getSimpleName());
		attrTypeHash.put(IMPUTED_GRP_BW, ZInteger.class.getSimpleName());
		attrTypeHash.put(ACL_INDEX, ZInteger.class.getSimpleName());
		attrTypeHash.put(ACE_INDEX, ZInteger.class.getSimpleName());
		
	}

	protected void init()
	{
		super.init();
	}

	// ***************************
	// Getters & Setters for attributes
	// ***************************

	/**
	 * Gets the ProfileName
	 * 
	 * @return ZString
	 */

	public ZString getProfileName()
	{
		// This getter returns null if the attribute has not been created or extracted.
		return (ZString) attrList.get(PROFILE_NAME);
	}

	/**
	 * Sets the ProfileName
	 * 
	 * @param profileName
	 *            String
	 */

	public void setProfileName(String profileName)
	{
		updateStringAttr(PROFILE_NAME, profileName);
	}

	/**
	 * Gets the ACLType
	 * 
	 * @return ZInteger
	 */

	public ZInteger getAclType()
	{
		return (ZInteger) attrList.get(ACL_TYPE);
	}

	/**
	 * Sets the ACLType
	 * 
	 * @param aclType
	 */

	public void setAclType(int aclType)
	{
		updateIntegerAttr(ACL_TYPE, aclType);
	}

	/**
	 * Gets the SrcIP
	 * 
	 * @return ZIPAddress
	 */

	public ZIPAddress getSrcIP()
	{
		return (ZIPAddress) attrList.get(SRC_IP);
	}

	/**
	 * Sets the SrcIP
	 * 
	 * @param srcIP
	 */

	public void setSrcIP(String srcIP)
	{
		// The address is given as a string; how it is parsed into a ZIPAddress is left to
		// updateIPAddressAttr.
		updateIPAddressAttr(SRC_IP, srcIP);
	}

	/**
	 * Gets the DestStartIP
	 * 
	 * @return ZIPAddress
	 */

	public ZIPAddress getDestStartIP()
	{
		return (ZIPAddress) attrList.get(DEST_START_IP);
	}

	/**
	 * Sets the DestStartIP
	 * 
	 * @param destStartIP
	 */

	public void setDestStartIP(String destStartIP)
	{
		updateIPAddressAttr(DEST_START_IP, destStartIP);
	}

	/**
	 * Gets the DestEndIP
	 * 
	 * @return ZIPAddress
	 */

	public ZIPAddress getDestEndIP()
	{
		return (ZIPAddress) attrList.get(DEST_END_IP);
	}

	/**
	 * Sets the DestEndIP
	 * 
	 * @param destEndIP
	 */

	public void setDestEndIP(String destEndIP)
	{
		updateIPAddressAttr(DEST_END_IP, destEndIP);
	}

	/**
	 * Gets the ImputedGroupBw
	 * 
	 * @return ZInteger
	 */

	public ZInteger getImputedGroupBw()
	{
		return (ZInteger) attrList.get(IMPUTED_GRP_BW);
	}

	/**
	 * Sets the ImputedGroupBw
	 * 
	 * @param imputedGrpBw
	 */

	public void setImputedGroupBw(int imputedGrpBw)
	{
		updateIntegerAttr(IMPUTED_GRP_BW, imputedGrpBw);
	}

	/**
	 * Gets the AclIndex
	 * 
	 * @return ZInteger
	 */

	public ZInteger getAclIndex()
	{
		return (ZInteger) attrList.get(ACL_INDEX);
	}

	/**
	 * Sets the AclIndex
	 * 
	 * @param value
	 */

	public void setAclIndex(int value)
	{
		updateIntegerAttr(ACL_INDEX, value);
	}

	/**
	 * Gets the AceIndex
	 * 
	 * @return ZInteger
	 */

	public ZInteger getAceIndex()
	{
		return (ZInteger) attrList.get(ACE_INDEX);
	}

	/**
	 * Sets the AceIndex
	 * 
	 * @param value
	 */

	public void setAceIndex(int value)
	{
		updateIntegerAttr(ACE_INDEX, value);
	}
	
	/**
	 * Inherited attributes are created first, then the eight listed in attrTypeHash.
	 */
	public void createAllAttributes()
	{
		if (attrTypeHash == null)
			init();

		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}

	/**
	 * Extracts the attributes from attribute list
	 * 
	 * @param valueHash
	 * @param enumDecodeOn
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean enumDecodeOn)
	{
		// attrTypeHash is set in the static block, so init() runs here only if the map were null.
		if (attrTypeHash == null)
			init();

		// enumDecodeOn reaches the superclass only; this class's fields are always read with
		// false.
		super.extractFromAttrList(valueHash, enumDecodeOn);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	/**
	 * constructors
	 */
	public CSDynOmciCpeVideoAclData()
	{
		super(new DynOmciCpeVideoAclHandle(), NUM_ATTRIBUTES);
	}

	public CSDynOmciCpeVideoAclData(DynOmciCpeVideoAclHandle aHandle)
	{
		super(aHandle, NUM_ATTRIBUTES);
	}

	/**
	 * Only the superclass copy is made; this class keeps no other per-instance state.
	 */
	public CSDynOmciCpeVideoAclData(CSDynOmciCpeVideoAclData copy)
	{
		super(copy);

	}

	/**
	 * Cloning goes through the copy constructor rather than Object.clone.
	 */
	public Object clone()
	{
		return new CSDynOmciCpeVideoAclData(this);
	}

	protected CSBLOper createBL()
	{
		return new CSDynOmciCpeVideoAclBL();
	}

}

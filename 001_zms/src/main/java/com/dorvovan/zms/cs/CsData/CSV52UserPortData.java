/*
 * Client-side data for a V52 user port. An address, status and block values, three ISDN C-path
 * ids, a regular-or-leased-user value, a port type and an in-use value are stored as integers, and
 * an IG name as a string, all in the inherited attribute list. Setters go through
 * updateIntegerAttr or updateStringAttr, and getters cast the entry stored under the same key.
 * createAllAttributes and extractFromAttrList first let the superclass handle its own attributes,
 * then apply this class's name-to-type map. createBL and clone supply a new business-logic object
 * and a copy made by the copy constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.V52UserPortHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.ig.bl.CSV52UserPortBL;

import java.util.Hashtable;

/**
 * Concrete class of V52 user port Data.
 *
 */
public class
  CSV52UserPortData
extends CSEntityData
{
	static final long serialVersionUID = 6307701041009239479L;

	public static final transient int NUM_ATTRIBUTES    = 11;

	public static final transient String ADDRESS_ATTR   = "address";
	public static final transient String ADMIN_STATUS_ATTR   = "adminStatus";
	public static final transient String BLOCK_ATTR 	= "block";
	public static final transient String IG_NAME_ATTR  = "igName";
	public static final transient String ISDN_DS_C_PATH_ID_ATTR = "isdnDsCPathId";
	public static final transient String ISDN_FC_PATH_ID_ATTR = "isdnFCPathId";
	public static final transient String ISDN_PC_PATH_ID_ATTR = "isdnPCPathId";
	public static final transient String REG_OR_LEASE_USER_ATTR = "regOrLeaseUser";
	public static final transient String TYPE_ATTR 		= "userPortType";
	public static final transient String IN_USE_ATTR 	= "inUse";

	private static Hashtable attrTypeHash = null;
	static
	{
		// Ten name-to-type entries are listed below. This is the set of attributes that the std
		// helpers create and extract for this class.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
		attrTypeHash.put(ADDRESS_ATTR,   			"ZInteger");
		attrTypeHash.put(ADMIN_STATUS_ATTR,   		"ZInteger");
		attrTypeHash.put(BLOCK_ATTR,   				"ZInteger");
		// igName is the only entry typed as ZString; all the others are ZInteger, so their getters
		// cast to ZInteger.
		attrTypeHash.put(IG_NAME_ATTR,        		"ZString");
		attrTypeHash.put(ISDN_DS_C_PATH_ID_ATTR,   	"ZInteger");
		attrTypeHash.put(ISDN_FC_PATH_ID_ATTR,   	"ZInteger");
		attrTypeHash.put(ISDN_PC_PATH_ID_ATTR,   	"ZInteger");
		attrTypeHash.put(REG_OR_LEASE_USER_ATTR,   	"ZInteger");
		// The constant is named TYPE_ATTR, but the key it stores is "userPortType". getType and
		// setType both read and write that key.
		attrTypeHash.put(TYPE_ATTR,   				"ZInteger");
		attrTypeHash.put(IN_USE_ATTR,   			"ZInteger");
	}

	public CSV52UserPortData()
	{
		super(new V52UserPortHandle(), NUM_ATTRIBUTES);
	}

	public CSV52UserPortData(V52UserPortHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	public CSV52UserPortData(CSV52UserPortData data)
	{
		super(data);
	}

	protected void init()
	{
		super.init();
	}

	/*
     * Get Methods
     */
	public ZInteger getAddress()
	{
		return (ZInteger)attrList.get(ADDRESS_ATTR);
	}
   
	public ZInteger getAdminStatus()
	{
		return (ZInteger)attrList.get(ADMIN_STATUS_ATTR);
	}

	public ZInteger getBlock()
	{
		return (ZInteger)attrList.get(BLOCK_ATTR);
	}

	public ZString getIgName()
	{
		return (ZString)attrList.get(IG_NAME_ATTR);
	}

	public ZInteger getInUse()
	{
		// Returns null when no inUse entry is present, for example before attributes have been
		// created or extracted.
		return (ZInteger)attrList.get(IN_USE_ATTR);
	}
	
	public ZInteger getIsdnDsCPathId()
	{
		return (ZInteger)attrList.get(ISDN_DS_C_PATH_ID_ATTR);
	}

	public ZInteger getIsdnFCPathId()
	{
		return (ZInteger)attrList.get(ISDN_FC_PATH_ID_ATTR);
	}

	public ZInteger getIsdnPCPathId()
	{
		return (ZInteger)attrList.get(ISDN_PC_PATH_ID_ATTR);
	}

	public ZInteger getRegOrLeaseUser()
	{
		return (ZInteger)attrList.get(REG_OR_LEASE_USER_ATTR);
	}
   
	public ZInteger getType()
	{
		// Returns the entry stored under "userPortType"; this is unrelated to the Java class of
		// the object.
		return (ZInteger)attrList.get(TYPE_ATTR);
	}
	
	
	/*
	 * Set Methods
	 */
	public void setAddress(int address)
	{
		updateIntegerAttr(ADDRESS_ATTR, address);
	}
   
	public void setAdminStatus(int adminStatus)
	{
		updateIntegerAttr(ADMIN_STATUS_ATTR, adminStatus);
	}

	public void setBlock(int block)
	{
		updateIntegerAttr(BLOCK_ATTR, block);
	}

	public void setIgName(String igName)
	{
		updateStringAttr(IG_NAME_ATTR, igName);
	}

	public void setInUse(int inUse)
	{
		updateIntegerAttr(IN_USE_ATTR, inUse);
	}

	public void setIsdnDsCPathId(int isdnDsCPathId)
	{
		updateIntegerAttr(ISDN_DS_C_PATH_ID_ATTR, isdnDsCPathId);
	}

	public void setIsdnFCPathId(int isdnFCPathId)
	{
		updateIntegerAttr(ISDN_FC_PATH_ID_ATTR, isdnFCPathId);
	}

	public void setIsdnPCPathId(int isdnPCPathId)
	{
		updateIntegerAttr(ISDN_PC_PATH_ID_ATTR, isdnPCPathId);
	}

	public void setRegOrLeaseUser(int regOrLeaseUser)
	{
		updateIntegerAttr(REG_OR_LEASE_USER_ATTR, regOrLeaseUser);
	}

	public void setType(int type)
	{
		updateIntegerAttr(TYPE_ATTR, type);
	}

	
	public void createAllAttributes()
	{
		if (attrTypeHash == null)
			init();

		super.createAllAttributes();
		// Order matters: the superclass attributes are created first, then the ten entries of this
		// class's map.
		stdCreateAllAttributes(attrTypeHash);
	}

	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
	{
		if (attrTypeHash == null)
			init();

		super.extractFromAttrList(valueHash, clearAttrList);
		// Only the superclass call sees clearAttrList. This class's own entries are always
		// extracted with false.
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	protected CSBLOper createBL()
	{
		// A new business-logic object is created on every call.
		return new CSV52UserPortBL();
	}


	public Object clone()
	{
		// The copy is built with the copy constructor rather than Object.clone.
		return new CSV52UserPortData(this);
	}


}

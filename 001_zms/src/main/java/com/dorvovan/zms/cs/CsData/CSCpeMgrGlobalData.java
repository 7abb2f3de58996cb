package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.CpeMgrGlobalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSCpeMgrGlobalBL;

import java.util.Hashtable;

/**
 * This class maps the Dorvovan-CPEMGR-GLOBAL-TABLE.
 */
public class CSCpeMgrGlobalData extends CSEntityData
{
	public static final transient int NUM_ATTRIBUTES = 3;

	public static final transient String LOCAL_VLAN_ID = "localVlanId";
	public static final transient String LOCAL_SLAN_ID = "localSlanId";
	public static final transient String CONCURRENT_UPDATE_LIMIT = "concurrentUpdateLimit";

	private static Hashtable attrTypeHash = null;

	static
	{
		if (attrTypeHash == null)
		{
			// The capacity matches the three entries placed in the table below.
			attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float)1.0);
			attrTypeHash.put(LOCAL_VLAN_ID, "ZInteger");
			attrTypeHash.put(LOCAL_SLAN_ID, "ZInteger");
			attrTypeHash.put(CONCURRENT_UPDATE_LIMIT, "ZInteger");
		}
	}

	public CSCpeMgrGlobalData()
	{
		super(new CpeMgrGlobalHandle(), NUM_ATTRIBUTES);
	}

	public CSCpeMgrGlobalData(CpeMgrGlobalHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	public CSCpeMgrGlobalData(CSCpeMgrGlobalData newInstance)
	{
		super(newInstance);
	}

	protected void init()
	{
		super.init();
	}

	/**
	 * @return cached value
	 */
	public ZInteger getLocalVlanId()
	{
		// This returns the value held in the attribute list, or null if the attribute has not been
		// created yet.
		return (ZInteger) attrList.get(LOCAL_VLAN_ID);
	}

	/**
	 * @return cached value
	 */
	public ZInteger getLocalSlanId()
	{
		return (ZInteger) attrList.get(LOCAL_SLAN_ID);
	}

	/**
	 * @return cached value
	 */
	public ZInteger getConcurrentUpdateLimit()
	{
		return (ZInteger) attrList.get(CONCURRENT_UPDATE_LIMIT);
	}

	/**
	 * @param value
	 * @skipWSDL
	 */
	public void setLocalVlanId(int value)
	{
		updateIntegerAttr(LOCAL_VLAN_ID, value);
	}

	/**
	 * @param value
	 * @skipWSDL
	 */
	public void setLocalSlanId(int value)
	{
		updateIntegerAttr(LOCAL_SLAN_ID, value);
	}

	/**
	 * @param value
	 * @skipWSDL
	 */
	public void setConcurrentUpdateLimit(int value)
	{
		// The limit is stored as given; no upper or lower bound is enforced here.
		updateIntegerAttr(CONCURRENT_UPDATE_LIMIT, value);
	}

	/**
	 * @skipWSDL
	 */
	public void createAllAttributes()
	{
		// Make sure the attribute table has been initialized.
		if (attrTypeHash == null)init();

		super.createAllAttributes();
		// The base attributes come first, then the three entries in this class's table.
		stdCreateAllAttributes(attrTypeHash);        		// use default initialization for finished attrs
	}
	/**
	 * @skipWSDL
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
	{
	    // Make sure the attribute table has been initialized.
	    if (attrTypeHash == null)init();

	    super.extractFromAttrList(valueHash, clearAttrList);		// do superclass extraction
        stdExtractFromAttrList(valueHash, attrTypeHash, false);		// do standard processing of the rest of the attrs
	}

	/**
	 * @skipWSDL
	 */
	protected CSBLOper createBL()
	{
	    return(new CSCpeMgrGlobalBL());
	}

	/**
	 * @skipWSDL
	 */
	public Object clone()
	{
	    // The copy constructor is used, so the result is a CSCpeMgrGlobalData.
	    return (new CSCpeMgrGlobalData(this));
	}

}

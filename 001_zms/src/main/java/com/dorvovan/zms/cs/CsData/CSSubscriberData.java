/*
 * Holds a subscriber's account attributes as typed values on top of CSEntityData: customer key,
 * provider, CPE type, line-rate limits, postal address and contact phone. A static key-to-type
 * table drives the inherited helpers in createAllAttributes and extractFromAttrList, each time
 * after the superclass has handled its own attributes. Getters cast the stored value to the type
 * the table names, and setters write by key. createBL and clone supply a new CSSubscriberBL and a
 * copy made by the copy constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.SubscriberHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.bl.CSSubscriberBL;

import java.util.Hashtable;

public class CSSubscriberData extends CSEntityData
{

	static final long serialVersionUID = 5317954916758154430L;

	/**
	 * Size hint handed to CSEntityData by the two handle constructors, and the initial capacity of
	 * attrTypeHash.
	 */
	private static final transient int NUM_ATTRIBUTES = 11;
	public static final transient String CUSTOMER_KEY_ATTR = "customerKey";
	public static final transient String PROVIDERID_ATTR = "providerId";
	public static final transient String CPE_TYPE_ATTR = "cpeType";
	public static final transient String MAXALLOWEDLINERATE_ATTR = "maxAllowedLineRate";
	public static final transient String MAXCAPABLELINERATE_ATTR = "maxCapableLineRate";
	public static final transient String ADDR_1_ATTR = "addr1";
	public static final transient String ADDR_2_ATTR = "addr2";
	public static final transient String CITY_ATTR = "city";
	public static final transient String STATE_ATTR = "state";
	public static final transient String ZIP_ATTR = "zip";
	public static final transient String CONTACT_PHONE_ATTR = "contactPhone";
	/**
	 * Shared by all instances. customerKey is the only "ZLong" entry, which is why it alone goes
	 * through a ZLong cast and updateLongAttr.
	 */
	private static Hashtable attrTypeHash = null;
	static 
	{
		attrTypeHash = new Hashtable<String, String>(NUM_ATTRIBUTES, (float)1.0);
		attrTypeHash.put(CUSTOMER_KEY_ATTR, "ZLong");
		attrTypeHash.put(PROVIDERID_ATTR, "ZInteger");
		attrTypeHash.put(CPE_TYPE_ATTR, "ZInteger");
		attrTypeHash.put(MAXALLOWEDLINERATE_ATTR, "ZInteger");
		attrTypeHash.put(MAXCAPABLELINERATE_ATTR, "ZInteger");
		attrTypeHash.put(ADDR_1_ATTR, "ZString");
		attrTypeHash.put(ADDR_2_ATTR, "ZString");
		attrTypeHash.put(CITY_ATTR, "ZString");
		attrTypeHash.put(STATE_ATTR, "ZString");
		attrTypeHash.put(ZIP_ATTR, "ZString");
		attrTypeHash.put(CONTACT_PHONE_ATTR, "ZString");
	}

	public CSSubscriberData() 
	{
		super(new SubscriberHandle(), NUM_ATTRIBUTES);
	}

	public CSSubscriberData(SubscriberHandle phandle) 
	{
		super(phandle, NUM_ATTRIBUTES);
	}

	public CSSubscriberData(CSSubscriberData copy) 
	{
		super(copy);
	}

	protected void init() 
	{
		super.init();
	}

	/**
	 * Superclass attributes are created before the ones in attrTypeHash; unlike the VoIP endpoint,
	 * no default value is set afterwards.
	 */
	public void createAllAttributes() 
	{
		if (attrTypeHash == null)
			 init();

		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}

	/**
	 * forceUpdate goes only to the superclass; this class's keys are extracted with false.
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean forceUpdate) 
	{
		if (attrTypeHash == null)
			init();

		super.extractFromAttrList(valueHash, forceUpdate);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	/**
	 * The ZLong cast matches the "ZLong" entry for customerKey; an object of another type stored
	 * there would throw ClassCastException.
	 */
	public ZLong getCustomerKey() 
	{
		return (ZLong) attrList.get(CUSTOMER_KEY_ATTR);
	}
	
	/**
	 * Takes a primitive long, so this setter cannot pass null.
	 */
	public void setCustomerKey(long custKey) 
	{
		updateLongAttr(CUSTOMER_KEY_ATTR,custKey);
	}
	
	/**
	 * Each ZInteger getter relies on its key being mapped to "ZInteger" in attrTypeHash.
	 */
	public ZInteger getProviderId()
	{
		return (ZInteger) attrList.get(PROVIDERID_ATTR);
	}
	
	public void setProviderId(int providerId)
	{
		updateIntegerAttr(PROVIDERID_ATTR,providerId);
	}
	
	public ZInteger getCpeType()
	{
		return (ZInteger) attrList.get(CPE_TYPE_ATTR);
	}
	
	public void setCpeType(int cpeType)
	{
		updateIntegerAttr(CPE_TYPE_ATTR,cpeType);
	}
	
	public ZInteger getMaxAllowedLineRate()
	{
		return (ZInteger) attrList.get(MAXALLOWEDLINERATE_ATTR);
	}
	
	public void setMaxAllowedLineRate(int maxAllowedLineRate)
	{
		updateIntegerAttr(MAXALLOWEDLINERATE_ATTR,maxAllowedLineRate);
	}
	
	public ZInteger getMaxCapableLineRate()
	{
		return (ZInteger) attrList.get(MAXCAPABLELINERATE_ATTR);
	}
	
	public void setMaxCapableLineRate(int maxCapableLineRate)
	{
		updateIntegerAttr(MAXCAPABLELINERATE_ATTR,maxCapableLineRate);
	}
	
	/**
	 * Text attributes are set from a plain String but come back from the getter as ZString.
	 */
	public ZString getAddr1()
	{
		return (ZString) attrList.get(ADDR_1_ATTR);
	}
	
	public void setAddr1(String addr1)
	{
		updateStringAttr(ADDR_1_ATTR,addr1);
	}
	
	public ZString getAddr2()
	{
		return (ZString) attrList.get(ADDR_2_ATTR);
	}
	
	public void setAddr2(String addr2)
	{
		updateStringAttr(ADDR_2_ATTR,addr2);
	}
	
	public ZString getCity()
	{
		return (ZString) attrList.get(CITY_ATTR);
	}
	
	public void setCity(String city)
	{
		updateStringAttr(CITY_ATTR,city);
	}
	
	public ZString getState()
	{
		return (ZString) attrList.get(STATE_ATTR);
	}
	
	public void setState(String state)
	{
		updateStringAttr(STATE_ATTR,state);
	}
	
	public ZString getZip()
	{
		return (ZString) attrList.get(ZIP_ATTR);
	}
	
	public void setZip(String zip)
	{
		updateStringAttr(ZIP_ATTR,zip);
	}
	
	public ZString getContactPhone()
	{
		return (ZString) attrList.get(CONTACT_PHONE_ATTR);
	}
	
	public void setContactPhone(String contactPhone)
	{
		updateStringAttr(CONTACT_PHONE_ATTR,contactPhone);
	}

	/**
	 * Returns a new CSSubscriberBL on each call.
	 */
	protected CSBLOper createBL() 
	{
		return new CSSubscriberBL();
	}

	/**
	 * The copy constructor keeps the copy a CSSubscriberData.
	 */
	public Object clone() 
	{
		return new CSSubscriberData(this);
	}
}

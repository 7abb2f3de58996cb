/*
 * Holds the typed attributes of a subscriber port: ids, provider, CPE type, next voice connection
 * index, line-rate limits, device role, a subscriber key, a postal address and a contact phone. A
 * static key-to-type table is handed to the inherited std helpers by createAllAttributes and
 * extractFromAttrList, each time after the superclass has handled its own attributes. Getters cast
 * the stored value to the type the table names, and setters take primitives or strings and write
 * them by key. createBL and clone supply a new CSSubscriberPortBL and a copy made by the copy
 * constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.SubscriberPortHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.bl.CSSubscriberPortBL;

import java.util.Hashtable;

public class CSSubscriberPortData extends CSEntityData{

	static final long serialVersionUID = 6037411151051372256L;

	/**
	 * Public here, so other code can read it. It is passed to CSEntityData by the handle
	 * constructors and used as attrTypeHash's initial capacity.
	 */
	public static final transient int NUM_ATTRIBUTES = 15;
	
	public static final transient String PROVIDERID_ATTR = "providerId";
	public static final transient String LGID_ATTR = "lgId";
	public static final transient String ID_ATTR = "id";
	public static final transient String CPE_TYPE_ATTR = "cpeType";	
	/**
	 * The key string is "nextVoiceConnectionIndex", not the constant's name; any value table built
	 * for extractFromAttrList must use the string.
	 */
	public static final transient String NEXTVOICEINDEX_ATTR = "nextVoiceConnectionIndex";	
	public static final transient String MAXALLOWEDLINERATE_ATTR = "maxAllowedLineRate";
	public static final transient String MAXCAPABLELINERATE_ATTR = "maxCapableLineRate";
	public static final transient String DEVICE_ROLE_ATTR = "deviceRole";
	public static final transient String SUBSCRIBER_KEY_ATTR = "subscriberKey";
	public static final transient String ADDR_1_ATTR = "addr1";
	public static final transient String ADDR_2_ATTR = "addr2";
	public static final transient String CITY_ATTR = "city";
	public static final transient String STATE_ATTR = "state";
	public static final transient String ZIP_ATTR = "zip";
	public static final transient String CONTACT_PHONE_ATTR = "contactPhone";

	/**
	 * Shared by all instances; every getter's cast must agree with the type name given here.
	 */
	private static Hashtable attrTypeHash = null;

	static 
	{
		attrTypeHash = new Hashtable<String, String>(NUM_ATTRIBUTES,(float)1.0);
		attrTypeHash.put(ID_ATTR,"ZInteger");
		attrTypeHash.put(PROVIDERID_ATTR,"ZInteger");
		attrTypeHash.put(LGID_ATTR,"ZInteger");
		attrTypeHash.put(CPE_TYPE_ATTR,"ZInteger");
		attrTypeHash.put(NEXTVOICEINDEX_ATTR,"ZInteger");
		attrTypeHash.put(MAXALLOWEDLINERATE_ATTR,"ZInteger");
		attrTypeHash.put(MAXCAPABLELINERATE_ATTR,"ZInteger");
		attrTypeHash.put(DEVICE_ROLE_ATTR,"ZInteger");
		// The only "ZLong" entry, so getSubscriberKey casts to ZLong and setSubscriberKey uses
		// updateLongAttr.
		attrTypeHash.put(SUBSCRIBER_KEY_ATTR,"ZLong");
		attrTypeHash.put(ADDR_1_ATTR,"ZString");
		attrTypeHash.put(ADDR_2_ATTR,"ZString");
		attrTypeHash.put(CITY_ATTR,"ZString");
		attrTypeHash.put(STATE_ATTR,"ZString");
		attrTypeHash.put(ZIP_ATTR,"ZString");
		attrTypeHash.put(CONTACT_PHONE_ATTR,"ZString");
	}
	
	public CSSubscriberPortData() 
	{
		super(new SubscriberPortHandle(), NUM_ATTRIBUTES);
	}

	public CSSubscriberPortData(SubscriberPortHandle phandle) 
	{
		super(phandle, NUM_ATTRIBUTES);
	}

	public CSSubscriberPortData(CSSubscriberPortData copy) 
	{
		super(copy);
	}

	protected void init() 
	{
		super.init();
	}

	/**
	 * Returns the stored object cast to ZInteger; an object of another type under the key would
	 * throw ClassCastException.
	 */
	public ZInteger getProviderId()
	{
		return (ZInteger) attrList.get(PROVIDERID_ATTR);
	}

	public ZInteger getId()
	{
		return (ZInteger) attrList.get(ID_ATTR);
	}

	public ZInteger getLgId()
	{
		return (ZInteger) attrList.get(LGID_ATTR);
	}

	public ZInteger getCpeType()
	{
		return (ZInteger) attrList.get(CPE_TYPE_ATTR);
	}

	/**
	 * Nothing in this class advances the index; it changes only through
	 * setNextVoiceConnectionIndex or extraction.
	 */
	public ZInteger getNextVoiceConnectionIndex()
	{
		return (ZInteger) attrList.get(NEXTVOICEINDEX_ATTR);
	}

	public ZInteger getMaxAllowedLineRate()
	{
		return (ZInteger) attrList.get(MAXALLOWEDLINERATE_ATTR);
	}

	public ZInteger getMaxCapableLineRate()
	{
		return (ZInteger) attrList.get(MAXCAPABLELINERATE_ATTR);
	}

	public ZInteger getDeviceRole()
	{
		return (ZInteger) attrList.get(DEVICE_ROLE_ATTR);
	}

	public ZLong getSubscriberKey()
	{
		return (ZLong) attrList.get(SUBSCRIBER_KEY_ATTR);
	}

	/**
	 * Integer setters pass the key and value to updateIntegerAttr, matching the "ZInteger" entries
	 * in attrTypeHash.
	 */
	public void setProviderId(int providerId)
	{
		updateIntegerAttr(PROVIDERID_ATTR,providerId);
	}

	public void setId(int id)
	{
		updateIntegerAttr(ID_ATTR,id);
	}

	public void setLgId(int lgId)
	{
		updateIntegerAttr(LGID_ATTR,lgId);
	}

	public void setCpeType(int cpeType)
	{
		updateIntegerAttr(CPE_TYPE_ATTR,cpeType);
	}

	public void setNextVoiceConnectionIndex(int index)
	{
		updateIntegerAttr(NEXTVOICEINDEX_ATTR,index);
	}

	public void setMaxAllowedLineRate(int maxAllowedLineRate)
	{
		updateIntegerAttr(MAXALLOWEDLINERATE_ATTR,maxAllowedLineRate);
	}

	public void setMaxCapableLineRate(int maxCapableLineRate)
	{
		updateIntegerAttr(MAXCAPABLELINERATE_ATTR,maxCapableLineRate);
	}

	public void setDeviceRole(int deviceRole)
	{
		updateIntegerAttr(DEVICE_ROLE_ATTR,deviceRole);
	}

	/**
	 * Takes a long so the full key range fits, matching the ZLong type of this attribute.
	 */
	public void setSubscriberKey(long subscriberKey)
	{
		updateLongAttr(SUBSCRIBER_KEY_ATTR,subscriberKey);
	}


	/**
	 * Text attributes are set from a plain String and read back as ZString.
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
	 * Superclass attributes are created first, then each key in attrTypeHash.
	 */
	public void createAllAttributes() 
	{
		if (attrTypeHash == null) 
		{
			init();
		}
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
	 * Returns a new CSSubscriberPortBL on each call.
	 */
	protected CSBLOper createBL() 
	{
		return new CSSubscriberPortBL();
	}

	/**
	 * The copy constructor keeps the copy a CSSubscriberPortData.
	 */
	public Object clone() 
	{
		return new CSSubscriberPortData(this);
	}
}

/*
 * Keeps the settings for a bulk multicast map as typed attributes in the inherited attribute list.
 * These are a channel count, a starting multicast address, video domain, lgId, vpi and starting
 * vci, transmit and receive traffic descriptors, two template ids, three boolean options and an
 * admin status. Each getter casts the stored attribute to ZInteger, ZIPAddress or ZBoolean, and
 * each setter hands a plain value to the parent's matching update method. The static attrTypeHash
 * names the type of every attribute and is passed to the parent when attributes are created or
 * extracted from a hash. createBL pairs the data with CSBulkMulticastMapBL, and clone goes through
 * the copy constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BulkMulticastMapHandle;
import com.dorvovan.zms.common.types.ZBoolean;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBulkMulticastMapBL;

import java.util.Hashtable;

public class CSBulkMulticastMapData extends CSEntityData 
{

	static final long serialVersionUID = 2230579850243378580L;

	public static final transient int NUM_ATTRIBUTES = 12;

	public static final transient String NUM_CHANNELS_ATTR = "numChannels";

	public static final transient String START_MULTICAST_ADDRESS_ATTR = "startMulticastAddress";

	public static final transient String VIDEO_DOMAIN_ATTR = "videoDomain";

	public static final transient String LGID_ATTR = "lgId";

	public static final transient String VPI_ATTR = "vpi";

	public static final transient String START_VCI_ATTR = "startVci";

	public static final transient String TX_TRAFFIC_DESC_ATTR = "txTrafficDesc";

	public static final transient String RX_TRAFFIC_DESC_ATTR = "rxTrafficDesc";

	public static final transient String OTHER_VCL_TEMPLATE_ID_ATTR = "otherVclTemplateId";

	public static final transient String MULTICAST_MAP_TEMPLATE_ID_ATTR = "multicastMapTemplateId";

	public static final transient String USE_TD_TMPL_ATTR = "useTDTmpl";

	public static final transient String AUTO_SEL_VCI_ATTR = "autoSelectVci";

	public static final transient String AUTO_INC_VPI_ATTR = "autoIncrementVpi";

	public static final transient String ADMIN_STATUS_ATTR = "adminStatus";

	
	
	/**
	 * Filled once by the static block and shared by every instance. Keys are the *_ATTR names and
	 * values are type names; for example, "useTDTmpl" maps to "ZBoolean", so that attribute is set
	 * with updateBooleanAttr and read back as ZBoolean.
	 */
	private static Hashtable<String,String> attrTypeHash = null;

	static
	{
		attrTypeHash = new Hashtable<String,String>( NUM_ATTRIBUTES , (float) 1.0);
		attrTypeHash.put(NUM_CHANNELS_ATTR, "ZInteger");
		attrTypeHash.put(START_MULTICAST_ADDRESS_ATTR, "ZIPAddress");
		attrTypeHash.put(VIDEO_DOMAIN_ATTR, "ZInteger");
		attrTypeHash.put(LGID_ATTR, "ZInteger");
		attrTypeHash.put(VPI_ATTR, "ZInteger");
		attrTypeHash.put(START_VCI_ATTR, "ZInteger");
		attrTypeHash.put(RX_TRAFFIC_DESC_ATTR, "ZInteger");
		attrTypeHash.put(TX_TRAFFIC_DESC_ATTR, "ZInteger");
		attrTypeHash.put(OTHER_VCL_TEMPLATE_ID_ATTR, "ZInteger");
		attrTypeHash.put(MULTICAST_MAP_TEMPLATE_ID_ATTR, "ZInteger");
		attrTypeHash.put(USE_TD_TMPL_ATTR, "ZBoolean");
		attrTypeHash.put(AUTO_SEL_VCI_ATTR, "ZBoolean");
		attrTypeHash.put(AUTO_INC_VPI_ATTR, "ZBoolean");
		attrTypeHash.put(ADMIN_STATUS_ATTR, "ZInteger");
	}

	/**
	 * No instance fields are declared here, so the instance state lives in the parent's attribute
	 * list; the constructors only pass the handle and attribute count up.
	 */
	public CSBulkMulticastMapData()
	{
		super(new BulkMulticastMapHandle(), NUM_ATTRIBUTES);
	}

	public CSBulkMulticastMapData(BulkMulticastMapHandle entityHandle)
	{
		super(entityHandle, NUM_ATTRIBUTES);
	}

	/**
	 * The copy holds whatever the parent's copy constructor carries over; nothing is added here.
	 */
	public CSBulkMulticastMapData(CSBulkMulticastMapData source)
	{
		super(source);
	}

	protected void init()
	{
		super.init();
	}

	public ZInteger getNumChannels()
	{
		// Each getter pairs with the setter of the same name and casts to the type attrTypeHash
		// lists for its key; a value of another type under that key makes the cast throw
		// ClassCastException.
		return (ZInteger) attrList.get(NUM_CHANNELS_ATTR);
	}

	public ZIPAddress getStartMulticastAddress()
	{
		return (ZIPAddress) attrList.get(START_MULTICAST_ADDRESS_ATTR);
	}

	public ZInteger getVideoDomain()
	{
		return (ZInteger) attrList.get(VIDEO_DOMAIN_ATTR);
	}

	public ZInteger getLgId()
	{
		return (ZInteger) attrList.get(LGID_ATTR);
	}

	public ZInteger getVpi()
	{
		return (ZInteger) attrList.get(VPI_ATTR);
	}

	public ZInteger getStartVci()
	{
		return (ZInteger) attrList.get(START_VCI_ATTR);
	}

	public ZInteger getTxTrafficDesc()
	{
		return (ZInteger) attrList.get(TX_TRAFFIC_DESC_ATTR);
	}

	public ZInteger getRxTrafficDesc()
	{
		return (ZInteger) attrList.get(RX_TRAFFIC_DESC_ATTR);
	}

	public ZInteger getOtherVclTemplateId()
	{
		return (ZInteger) attrList.get(OTHER_VCL_TEMPLATE_ID_ATTR);
	}

	public ZInteger getMulticastMapTemplateId()
	{
		return (ZInteger) attrList.get(MULTICAST_MAP_TEMPLATE_ID_ATTR);
	}

	public ZBoolean getUseTDTmpl()
	{
		return (ZBoolean) attrList.get(USE_TD_TMPL_ATTR);
	}

	public ZBoolean getAutoSelectVci()
	{
		return (ZBoolean) attrList.get(AUTO_SEL_VCI_ATTR);
	}

	public ZBoolean getAutoIncrementVpi()
	{
		return (ZBoolean) attrList.get(AUTO_INC_VPI_ATTR);
	}

	public ZInteger getAdminStatus()
	{
		return (ZInteger) attrList.get(ADMIN_STATUS_ATTR);
	}

	public void setNumChannels(int numChannels)
	{
		// Setters take plain Java values and leave the wrapping to the parent's update methods. An
		// int goes to updateIntegerAttr, the address string to updateIPAddressAttr, and a boolean
		// to updateBooleanAttr.
		updateIntegerAttr(NUM_CHANNELS_ATTR, numChannels);
	}

	public void setStartMulticastAddress(String startMulticastAddress)
	{
		updateIPAddressAttr(START_MULTICAST_ADDRESS_ATTR, startMulticastAddress);
	}

	public void setVideoDomain(int videoDomain)
	{
		updateIntegerAttr(VIDEO_DOMAIN_ATTR, videoDomain);
	}

	public void setLgId(int lgId)
	{
		updateIntegerAttr(LGID_ATTR, lgId);
	}

	public void setVpi(int vpi)
	{
		updateIntegerAttr(VPI_ATTR, vpi);
	}

	public void setStartVci(int startVci)
	{
		updateIntegerAttr(START_VCI_ATTR, startVci);
	}

	public void setTxTrafficDesc(int txTrafficDesc)
	{
		updateIntegerAttr(TX_TRAFFIC_DESC_ATTR, txTrafficDesc);
	}

	public void setRxTrafficDesc(int rxTrafficDesc)
	{
		updateIntegerAttr(RX_TRAFFIC_DESC_ATTR, rxTrafficDesc);
	}

	public void setOtherVclTemplateId(int otherVclTemplateId)
	{
		updateIntegerAttr(OTHER_VCL_TEMPLATE_ID_ATTR, otherVclTemplateId);
	}

	public void setMulticastMapTemplateId(int multicastMapTemplateId)
	{
		updateIntegerAttr(MULTICAST_MAP_TEMPLATE_ID_ATTR, multicastMapTemplateId);
	}

	public void setUseTDTmpl(boolean useTDTmpl)
	{
		updateBooleanAttr(USE_TD_TMPL_ATTR, useTDTmpl);
	}

	public void setAutoSelectVci(boolean autoSelectVci)
	{
		updateBooleanAttr(AUTO_SEL_VCI_ATTR, autoSelectVci);
	}

	public void setAutoIncrementVpi(boolean autoIncrementVpi)
	{
		updateBooleanAttr(AUTO_INC_VPI_ATTR, autoIncrementVpi);
	}

	public void setAdminStatus(int adminStatus)
	{
		updateIntegerAttr(ADMIN_STATUS_ATTR, adminStatus);
	}

	public void createAllAttributes()
	{
		if (attrTypeHash == null)
			init();

		super.createAllAttributes();
		// Parent attributes are created first, then this class's, driven by attrTypeHash.
		stdCreateAllAttributes(attrTypeHash);
	}

	public void extractFromAttrList(Hashtable hash, boolean clone)
	{
		if (attrTypeHash == null)
			init();

		super.extractFromAttrList(hash, clone);
		// The clone flag goes only to the parent; stdExtractFromAttrList is always given false.
		stdExtractFromAttrList(hash, attrTypeHash, false);
	}

	protected CSBLOper createBL()
	{
		return new CSBulkMulticastMapBL();
	}

	public Object clone()
	{
		// Goes through the copy constructor rather than Object.clone, so no
		// CloneNotSupportedException can arise.
		return (Object) new CSBulkMulticastMapData(this);
	}

}

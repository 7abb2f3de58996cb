/*
 * Holds an AAL5 VCL ATM endpoint record with three integer attributes, two CPCS SDU sizes and an
 * encapsulation type, on top of those inherited from CSVclAtmEndPointData. Values live in the
 * inherited attrList and are typed through the static attrTypeHash. The handle constructors and
 * createAllAttributes set the VCC AAL type to 3, which the code labels AAL5. The copy constructor
 * does not set it and keeps whatever the copied model carries. getDefaultName builds a display
 * name from the VPI and VCI.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.Aal5VclAtmEndPointHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSAal5VclAtmEndPointBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

public class CSAal5VclAtmEndPointData extends CSVclAtmEndPointData {
	
	/**
	 * Generated serial version UID
	 */
	static final long serialVersionUID = -5277502276489976657L;

	// public constants
	public static final transient int
		NUM_ATTRIBUTES
		= 3;

	public static final transient String
	// CPCS-TX-SDU-SIZE attribute
		CPCSTXSDUSIZE_ATTR = "cpcsTxSduSize",

	// CPCS-RX-SDU-SIZE attribute
		CPCSRXSDUSIZE_ATTR = "cpcsRxSduSize",

	// ENCAPS-TYPE attribute
		ENCAPSTYPE_ATTR = "encapsType";

	// a hashtable which maps attribute names to types
	private static Hashtable attrTypeHash = null;

	static {
		// The capacity equals NUM_ATTRIBUTES with a load factor of 1, so the three puts below fit
		// without a rehash. If an attribute is added, raise NUM_ATTRIBUTES to match.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1f);

		attrTypeHash.put(CPCSTXSDUSIZE_ATTR, "ZInteger");
		attrTypeHash.put(CPCSRXSDUSIZE_ATTR, "ZInteger");
		attrTypeHash.put(ENCAPSTYPE_ATTR, "ZInteger");
	}

	public CSAal5VclAtmEndPointData()
	{
		super(new Aal5VclAtmEndPointHandle(), NUM_ATTRIBUTES);
		// AAL5
		setVccAalType(3);
	}

	public CSAal5VclAtmEndPointData(Aal5VclAtmEndPointHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
		// AAL5
		setVccAalType(3);
	}

	public CSAal5VclAtmEndPointData(CSAal5VclAtmEndPointData modelToCopy)
	{
		super(modelToCopy);
	}

	protected void init()
	{
		super.init();
	}

	public ZInteger getCpcsTxSduSize()
	{
		// The cast throws ClassCastException if something other than a ZInteger is stored under
		// this key.
		return (ZInteger)attrList.get(CPCSTXSDUSIZE_ATTR);
	}

	public ZInteger getCpcsRxSduSize()
	{
		return (ZInteger)attrList.get(CPCSRXSDUSIZE_ATTR);
	}

	public ZInteger getEncapsType()
	{
		return (ZInteger)attrList.get(ENCAPSTYPE_ATTR);
	}

	public void setCpcsTxSduSize(int cpcsTxSduSize)
	{
		updateIntegerAttr(CPCSTXSDUSIZE_ATTR, cpcsTxSduSize);
	}

	public void setCpcsRxSduSize(int cpcsRxSduSize)
	{
		updateIntegerAttr(CPCSRXSDUSIZE_ATTR, cpcsRxSduSize);
	}

	public void setEncapsType(int encapsType)
	{
		updateIntegerAttr(ENCAPSTYPE_ATTR, encapsType);
	}
	
	public ZString getDefaultName() {
		ZString result = null;
		// Any exception while reading the VPI or VCI or building the text falls back to getName(),
		// so callers get that value instead of an error.
		try {
			ZInteger zvci = getVci();
			ZInteger zvpi = getVpi();
			// If either identifier is missing, no partial name such as "AAL5 0 / " is produced.
			if (zvci == null || zvpi == null) {
				result = getName();
			} else {
				result = new ZString("name");
				StringBuffer buf = new StringBuffer(32);
				// With VPI 0 and VCI 35 the value becomes "AAL5 0 / 35": the VPI comes first, then
				// the VCI.
				buf.append("AAL5 ").append(zvpi.getCurrentValueAsString());
				buf.append(" / ").append(zvci.getCurrentValueAsString());
				result.setCurrentValue(buf.toString());
			}
		} catch (Exception e) {
			result = getName();
		}

		return result;
	}

	public void createAllAttributes()
	{
		if (attrTypeHash == null)
			init();

		super.createAllAttributes();

		stdCreateAllAttributes(attrTypeHash);
		
		// set cached VCC-AAL-TYPE value (AAL5)
		setVccAalType(3);
	}

	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
	{
		if (attrTypeHash == null)
			init();

		super.extractFromAttrList(valueHash, clearAttrList);

		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
	
	protected CSBLOper createBL()
	{
		return new CSAal5VclAtmEndPointBL();
		
	}
	
	public Object clone()
	{
		return new CSAal5VclAtmEndPointData(this);
	}

}

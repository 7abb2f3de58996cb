/*
 * Holds one GPON traffic profile as a set of named, typed attributes on top of CSEntityData. The
 * static attrTypeHash maps each of the ten attribute names to a Z type name. createAllAttributes
 * and extractFromAttrList let the superclass do its part first, then pass that table to the
 * inherited std helpers. Typed getters cast entries of attrList, setters go through
 * updateIntegerAttr or updateLongAttr, and getDisplayString reads the getters back to build a
 * summary.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.GponTrafficProfileHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSGponTrafficProfileBL;

import java.util.Hashtable;

public class CSGponTrafficProfileData extends CSEntityData
{
	/**
	 * Must match the ten entries put into attrTypeHash below; it is also passed to the superclass
	 * as the attribute count in both non-copy constructors.
	 */
	public static final transient int NUM_ATTRIBUTES = 10;
	
	public static final transient String GUARANTEED_UP_BW_ATTR = "guaranteedUpBw";
	public static final transient String TRAFFIC_CLASS_ATTR = "trafficClass";
	public static final transient String COMPENSATED_ATTR = "compensated";
	public static final transient String SHARED_ATTR = "shared";
	public static final transient String DBA = "dba";
	public static final transient String FIXED_US_UBR_BW = "dbaFixedUsUbrBw";
	public static final transient String FIXED_US_CBR_BW = "dbaFixedUsCbrBw";
	public static final transient String ASSURED_US_BW = "dbaAssuredUsBw";
	public static final transient String MAX_US_BW = "dbaMaxUsBw";
	public static final transient String EXTRA_US_BW_TYPE = "extraUsBwType";

	/**
	 * Shared by every instance and filled once by the static block, so the null checks in
	 * createAllAttributes and extractFromAttrList find it already set.
	 */
	private static Hashtable attrTypeHash = null;

	static 
	{
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
		attrTypeHash.put(GUARANTEED_UP_BW_ATTR, "ZInteger");
		attrTypeHash.put(TRAFFIC_CLASS_ATTR, "ZInteger");
		attrTypeHash.put(COMPENSATED_ATTR, "ZInteger");
		attrTypeHash.put(SHARED_ATTR, "ZInteger");
		attrTypeHash.put(DBA, "ZInteger");
		// The four dba bandwidth attributes are typed ZLong and the rest ZInteger; the casts in
		// the getters and the update call each setter uses must agree with this table.
		attrTypeHash.put(FIXED_US_UBR_BW, "ZLong");
		attrTypeHash.put(FIXED_US_CBR_BW, "ZLong");
		attrTypeHash.put(ASSURED_US_BW, "ZLong");
		attrTypeHash.put(MAX_US_BW, "ZLong");
		attrTypeHash.put(EXTRA_US_BW_TYPE, "ZInteger");
	}

	public CSGponTrafficProfileData()
	{
		super(new GponTrafficProfileHandle(), NUM_ATTRIBUTES);
	}
	
	public CSGponTrafficProfileData(GponTrafficProfileHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	public CSGponTrafficProfileData(CSGponTrafficProfileData data)
	{
        super(data);
    }

	protected void init() 
	{
		super.init();
	}

	/**
	 * Creates all attributes for this entity.
	 */
	public void createAllAttributes() 
	{
		if (attrTypeHash == null)
			init();

		// Superclass attributes are created first, then this profile's ten from attrTypeHash.
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}

	public ZInteger getGuaranteedUpBw()
	{
		return (ZInteger) attrList.get(GUARANTEED_UP_BW_ATTR);
	}
		
	public ZInteger getTrafficClass()
	{
		return (ZInteger) attrList.get(TRAFFIC_CLASS_ATTR);
	}

	public ZInteger getCompensated()
	{
		return (ZInteger) attrList.get(COMPENSATED_ATTR);
	}

	public ZInteger getShared()
	{
		return (ZInteger) attrList.get(SHARED_ATTR);
	}
	
	public ZInteger getDbaEnabled()
	{
		return (ZInteger) attrList.get(DBA);
	}
	
	public ZLong getFixedUsUbrBw()
	{
		return (ZLong) attrList.get(FIXED_US_UBR_BW);
	}
	
	public ZLong getFixedUsCbrBw()
	{
		return (ZLong) attrList.get(FIXED_US_CBR_BW);
	}
	
	public ZLong getAssuredUsBw()
	{
		return (ZLong) attrList.get(ASSURED_US_BW);
	}
	
	public ZLong getMaxUsBw()
	{
		return (ZLong) attrList.get(MAX_US_BW);
	}

	public ZInteger getExtraUsBwType()
	{
		return (ZInteger) attrList.get(EXTRA_US_BW_TYPE);
	}
	
	public void setGuaranteedUpBw(int guaranteedBw)
	{
		updateIntegerAttr(GUARANTEED_UP_BW_ATTR, guaranteedBw);
	}
	
	public void setTrafficClass(int trafficClass)
	{
		updateIntegerAttr(TRAFFIC_CLASS_ATTR, trafficClass);
	}
	
	public void setCompensated(int compensated)
	{
		updateIntegerAttr(COMPENSATED_ATTR, compensated);
	}
	
	public void setShared(int truthValue)
	{
		updateIntegerAttr(SHARED_ATTR, truthValue);
	}

	public void setDba(int truthValue)
	{
		updateIntegerAttr(DBA, truthValue);
	}

	public void setFixedUsUbrBw(long bandwidth)
	{
		updateLongAttr(FIXED_US_UBR_BW, bandwidth);
	}

	public void setFixedUsCbrBw(long bandwidth)
	{
		updateLongAttr(FIXED_US_CBR_BW, bandwidth);
	}
	
	public void setAssuredUsBw(long bandwidth)
	{
		updateLongAttr(ASSURED_US_BW, bandwidth);
	}
	
	public void setMaxUsBw(long bandwidth)
	{
		updateLongAttr(MAX_US_BW, bandwidth);
	}
	
	public void setExtraUsBwType(int type)
	{
		updateIntegerAttr(EXTRA_US_BW_TYPE, type);
	}

	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
	{
		if (attrTypeHash == null)
			init();

		super.extractFromAttrList(valueHash, clearAttrList);
		// Runs after the superclass has taken its own values from valueHash, using this class's
		// type table for the profile attributes.
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	/**
	 * Builds a one-line summary of the profile: index, traffic class,
	 * bandwidth values and the compensated/shared flags.
	 */
	public String getDisplayString() 
	{
		// Worked example: handle id 5, traffic class 1, dba 1, fixed UBR 0, fixed CBR 1000,
		// assured unset, max 2000, compensated 1 and shared 0 give "5 :
		// Cbr,0,1000,0,2000,Compensated"; with dba 2 or unset and guaranteed 64 the same profile
		// gives "5 : Cbr,64,Compensated".
		StringBuffer buf = new StringBuffer(32);
		
		if(handle != null)	
		{
			buf.append(handle.getHandleId());
		}
		else
		{
			buf.append("No Profile Index");
		}
		
		buf.append(" : ");
		
		// When the traffic class attribute is absent nothing is written here, so the text runs
		// straight from " : " to the next comma.
		if(getTrafficClass() != null)
		{
			if(getTrafficClass().getCurrentValue() == 1)
			{
				buf.append("Cbr");
			}
			else if(getTrafficClass().getCurrentValue() == 2)
			{
				buf.append("Ubr");
			}
			else
			{
				buf.append("No COS");
			}
		}
		// Any dba value other than 2 selects the four dba bandwidths; a missing dba attribute or
		// the value 2 falls back to the guaranteed upstream bandwidth alone. In either branch an
		// absent bandwidth prints as 0.
		if(getDbaEnabled() != null && getDbaEnabled().getCurrentValue() != 2)
		{
			buf.append(',');
			if(getFixedUsUbrBw() != null)
			{
				buf.append(getFixedUsUbrBw().getCurrentValueAsString());
			}
			else
			{
				buf.append('0');
			}
			
			buf.append(',');
			if(getFixedUsCbrBw() != null)
			{
				buf.append(getFixedUsCbrBw().getCurrentValueAsString());
			}
			else
			{
				buf.append('0');
			}
			
			buf.append(',');
			if(getAssuredUsBw() != null)
			{
				buf.append(getAssuredUsBw().getCurrentValueAsString());
			}
			else
			{
				buf.append('0');
			}
			
			buf.append(',');
			if(getMaxUsBw() != null)
			{
				buf.append(getMaxUsBw().getCurrentValueAsString());
			}
			else
			{
				buf.append('0');
			}
		}
		else
		{
			buf.append(',');
			if(getGuaranteedUpBw() != null)
			{
				buf.append(getGuaranteedUpBw().getCurrentValueAsString());
			}
			else
			{
				buf.append('0');
			}
		}

		// The compensated and shared suffixes are appended only when the value is exactly 1; any
		// other value or an absent attribute adds nothing.
		if(getCompensated() != null)
		{
			if(getCompensated().getCurrentValue() == 1)
			{
				buf.append(",Compensated");
			}
		}
		if(getShared() != null)
		{
			if(getShared().getCurrentValue() == 1)
			{
				buf.append(",Shared");
			}
		}
		return buf.toString();
	}

	protected CSBLOper createBL()
	{
		return new CSGponTrafficProfileBL();
	}

	@Override
	public Object clone()
	{
		// Copies through the copy constructor, so the copy is built by CSEntityData's copy logic.
		return new CSGponTrafficProfileData(this);
	}
}

/*
 * Holds the polled attribute table, keyed by String, for the PS object of an entity handle.
 * postPoll runs calcTotals, which reads eight octet and bit counters as ZLong, scales each through
 * the static getValueAsDecimalInBigUnits helpers and puts a ZString back under the same key, so
 * the table is rewritten in place. Since makeAttrList hands out that live table, callers read the
 * converted strings.
 */
package com.dorvovan.zms.ps.PsData;

import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZString;

import java.text.DecimalFormat;
import java.util.Enumeration;
import java.util.Hashtable;

public class PSData  extends EntityData
{


	/**
	 * Leaves attrList non-null whatever the superclass stored, so later puts never meet a null
	 * table.
	 */
	public PSData(EntityHandle handle, Hashtable ht)
	{
		super(handle, ht);
		if(attrList == null)
		{
			attrList = new Hashtable();
		}
	}

	public Object clone()
	{
		// Hashtable.clone shares keys and values with the original, and the filter name is not
		// passed on, so the copy's filter is null.
		return new PSData((EntityHandle)this.handle, (Hashtable)this.attrList.clone());
	}

	public Hashtable makeAttrList()
	{
		// Returns the live table, not a copy; changes made through it change this object.
		return attrList;
	}
	
	public void extractFromAttrList(Hashtable aList)
	{
		String attrName = null;
		if(aList != null)
		{
			// Same keys are overwritten and others kept; a null aList changes nothing, and a
			// non-String key fails the cast below.
			Enumeration e = aList.keys();
			while (e.hasMoreElements())
			{
				attrName = (String)e.nextElement();
				attrList.put(attrName, aList.get(attrName));
			}
		}
	
	}

	public void setFilterName(String name)
	{
		this.filter= name;
	}

	public String getFilterName()
	{
		return this.filter;
	}

	public String getObjectName()
	{
		String objName = null;
		if(handle != null)
		{
			// A handle name of 1-1 gives PS1-1; a null handle gives null.
			objName = new StringBuffer().append("PS").append(handle.getObjectName()).toString();
		}
		return objName;
	}	

	public void handleTotalReqs()
	{
		return;
	}

	/**
	* Replaces the octet and bit counters with readable values in big units
	*/
	public void calcTotals()
	{
		// Any cast or parse failure ends the method silently at the catch; all four octet reads
		// come before any octet put, so a bad octet entry changes nothing, while a bad bit entry
		// leaves the octets already converted.
		Hashtable originalAttrList = this.getAttrList();
		try
		{
			// On a second call this value is already a ZString, so the cast throws and nothing
			// changes.
			ZLong inBytes = (ZLong)originalAttrList.get("ifInOctets");
			ZLong outBytes = (ZLong)originalAttrList.get("ifOutOctets");
			
			ZLong hcInBytes = (ZLong)originalAttrList.get("ifHCInOctets");
			ZLong hcOutBytes = (ZLong)originalAttrList.get("ifHCOutOctets");			
			
			if(inBytes != null)
			{
				ZString zInBytes = new ZString("ifInOctets");
				zInBytes.setCurrentValue(getValueAsDecimalInBigUnits(inBytes.getCurrentValueAsString()));
				originalAttrList.put("ifInOctets",(Object)zInBytes);
			}
			if(outBytes != null)
			{
				ZString zOutBytes = new ZString("ifOutOctets");
				zOutBytes.setCurrentValue(getValueAsDecimalInBigUnits(outBytes.getCurrentValueAsString()));
				originalAttrList.put("ifOutOctets",(Object)zOutBytes);
			}
			
			if(hcInBytes != null)
			{
				ZString zHcInBytes = new ZString("ifHCInOctets");
				zHcInBytes.setCurrentValue(getValueAsDecimalInBigUnits(hcInBytes.getCurrentValueAsString()));
				originalAttrList.put("ifHCInOctets",(Object)zHcInBytes);
			}
			if(hcOutBytes != null)
			{
				ZString zHcOutBytes = new ZString("ifHCOutOctets");
				zHcOutBytes.setCurrentValue(getValueAsDecimalInBigUnits(hcOutBytes.getCurrentValueAsString()));
				originalAttrList.put("ifHCOutOctets",(Object)zHcOutBytes);
			}			
			
			
			// Bit keys go through the ×8 helper; the octet keys above do not.
			ZLong inBits = (ZLong)originalAttrList.get("ifInBits");
			ZLong outBits = (ZLong)originalAttrList.get("ifOutBits");
			
			ZLong hcInBits = (ZLong)originalAttrList.get("ifHCInBits");
			ZLong hcOutBits = (ZLong)originalAttrList.get("ifHCOutBits");			
			
			if(inBits != null)
			{
				ZString zInBits = new ZString("ifInBits");
				zInBits.setCurrentValue(getBitsValueAsDecimalInBigUnits(inBits.getCurrentValueAsString()));
				originalAttrList.put("ifInBits",(Object)zInBits);
			}
			if(outBits != null)
			{
				ZString zOutBits = new ZString("ifOutBits");
				zOutBits.setCurrentValue(getBitsValueAsDecimalInBigUnits(outBits.getCurrentValueAsString()));
				originalAttrList.put("ifOutBits",(Object)zOutBits);
			}
			
			if(hcInBits != null)
			{
				ZString zHcInBits = new ZString("ifHCInBits");
				zHcInBits.setCurrentValue(getBitsValueAsDecimalInBigUnits(hcInBits.getCurrentValueAsString()));
				originalAttrList.put("ifHCInBits",(Object)zHcInBits);
			}
			if(hcOutBits != null)
			{
				ZString zHcOutBits = new ZString("ifHCOutBits");
				zHcOutBits.setCurrentValue(getBitsValueAsDecimalInBigUnits(hcOutBits.getCurrentValueAsString()));
				originalAttrList.put("ifHCOutBits",(Object)zHcOutBits);
			}			
		}catch(Exception ex){}
	
	}	
	
	public static String getBitsValueAsDecimalInBigUnits(String givenValue)
	{
		// 1500 becomes 12000 after the ×8, then 12K.
		double bits = Double.parseDouble(givenValue);
		bits = bits * 8;
		return getValueAsDecimalInBigUnits(bits);
	}
		
	
	public static String getValueAsDecimalInBigUnits(String givenValue)
	{
		// Non-numeric text throws NumberFormatException and null throws NullPointerException, both
		// absorbed by the catch in calcTotals.
		double shortValue = Double.parseDouble(givenValue);
		return getValueAsDecimalInBigUnits(shortValue);
	}

	public static String getValueAsDecimalInBigUnits(double shortValue)
	{
		// Scales by 1000, not 1024: 1234567 gives 1.234567 with unit 2, printed as 1.23M.
		int unit = 0;
		String[] unitTypes = {"","K","M","G","T","P","E","Z","Y"};
		
		//short value not in Kilo yet
		while (shortValue > 1000)
		{
			// The test is strictly greater, so 1000 stays 1000 while 1001 becomes 1K; values of
			// 1000 or less, negatives included, keep no suffix.
			shortValue = shortValue/1000;
			unit++;
		}
			
		DecimalFormat df = new DecimalFormat("#.##");
		return df.format(shortValue) + (unitTypes[unit]);
	}

	public void postPoll()
	{
		calcTotals();
	}

	private String filter						= null;
	static final long serialVersionUID = 565256002714347761L;
	

}

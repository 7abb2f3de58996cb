package com.dorvovan.zms.cz.service.config.utils.translator;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSBridgeCfgGroupData;
import com.dorvovan.zms.cz.framework.utils.CZFWBaseDataTranslator;

import java.util.HashMap;
import java.util.Vector;

/**
 * CZSBridgeCfgTranslator 
 *
 *<ul>
 * <li>Provides translation functionality between a Bridge Group ID and a name
 *</ul>
 *
 */
public class CZSBridgeCfgTranslator extends CZFWBaseDataTranslator
{
	/* This exists so the getData() method of the UI components using this translator
		can get access to the attributes of the selected bridge group */
	BaseData selectedData;
	
	/**
	 * Construct a translator with "from" and "to" parm values
	 * set to "groupIndex".
	 */
	public CZSBridgeCfgTranslator ()
	{
		super ("groupIndex", "groupIndex");
	}

	/**
	 * Get the value in the data object for the specified attribute.  For "name"
	 * and "groupIndex" the group index is returned, otherwise the name.
	 *
	 * @param attrName The name of the attribute to return the value for.
	 * @param data The data object from which to get the attribute.
	 * @return The value from the data object for the specified attribute.
	 */
	protected String getAttrValue (BaseData data, String attrName)
	{
		CSBridgeCfgGroupData group = (CSBridgeCfgGroupData)data;
		
		// This records the last data object examined, which may not be the matching one, because
		// translate calls it for every entry it compares.
		selectedData = group;
		
		// "name" also returns the group index, so the display value and the data value are both
		// the index.
		if (attrName.equals ("name"))
		    return group.getGroupIndex().getCurrentValueAsString();
		else if (attrName.equals ("groupIndex"))
			return group.getGroupIndex().getCurrentValueAsString();
		else
			return group.getName().getCurrentValueAsString();
	}
	
	protected String translate (String fromAttrName,
	                			String toAttrName,
	                			String ncFrom,
	                			String ncTo,
	                			String from,
	                			Vector dataList)
	{
		// When nothing matches, "0" is returned. This equals the no-choice data value.
		if (from.equals (ncFrom))
		{
			return ncTo;
		}
		else
		{
		    int count = dataList.size();

    		for (int i = 0; i < count; i += 1)
    		{
        		BaseData data = (BaseData) dataList.get (i);
        		
        		if (getAttrValue(data, fromAttrName).equals(from))
        		    return getAttrValue (data, toAttrName);
    		}
		}

		return "0";

	}
	
	public String getNoChoiceDisplayValue() 
	{
		return "0";
	}
	
	public String getNoChoiceDataValue() 
	{
		return "0";
	}
	
	/**
	 * Returns the data object representing the currently selected bridge group
	 * @return BaseData -- data object
	 */
	public BaseData getSelectedData() {
	    return selectedData;
	}
	public HashMap getTransMap() { return map; }
	private HashMap map = new HashMap();
	
}

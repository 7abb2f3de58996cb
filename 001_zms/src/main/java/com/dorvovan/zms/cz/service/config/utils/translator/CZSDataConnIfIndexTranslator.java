package com.dorvovan.zms.cz.service.config.utils.translator;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cz.framework.utils.CZFWBaseDataTranslator;

/**
 * CZSDataConnIfIndexTranslator 
 *
 *<ul>
 * <li>Translate between the ifIndex and "Name - ifIndex" texts
 * that represent Data interfaces in the system.
 *</ul>
 *
 */
public class CZSDataConnIfIndexTranslator extends CZFWBaseDataTranslator
{
	/**
	 * Constructs an CZSDataConnIfIndexTranslator.
	 */
	public CZSDataConnIfIndexTranslator ()
	{
		super ("ifIndex", "name");
	}

	/**
	 * Get the value in the data object for the specified attribute.  For any
	 * attribute other than the ifIndex "Name - ifIndex" is returned.
	 *
	 * @param attrName The name of the attribute to return the value for.
	 * @param data The data object from which to get the attribute.
	 * @return The value from the data object for the specified attribute.
	 */
	protected String getAttrValue (BaseData data, String attrName)
	{
		CSIpLogicalData d = (CSIpLogicalData)data;
		
		// Any other attribute gives "Name - ifIndex", for example "eth1 - 12". The index is
		// repeated so that entries with the same name stay distinct.
		if (attrName.equals ("ifIndex"))
			return d.getIfIndex().getCurrentValueAsString();
		else 
			return new StringBuffer()
					.append(d.getName().getCurrentValueAsString())
					.append(" - ")
					.append(d.getIfIndex().getCurrentValueAsString()).toString();
		
	}
}

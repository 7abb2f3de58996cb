package com.dorvovan.zms.cz.service.config.utils.translator;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSATMTrafficDescData;
import com.dorvovan.zms.cz.framework.utils.CZFWBaseDataTranslator;

/**
 * CZSAtmTfDTranslator 
 *
 *<ul>
 * <li> 	Translate between the index/name of ATM Traffic Descriptors and the
 * 		index/name used to display and edit them
 * 
 *</ul>
 *
 */
public class CZSAtmTfDTranslator extends CZFWBaseDataTranslator
{
	/**
	 * Constructs an CZSAtmTfDTranslator.
	 */
	public CZSAtmTfDTranslator ()
	{
		super ("trafficDescrIndex","name");		
	}

	/**
	 * Get the value in the data object for the specified attribute.  For any
	 * attribute other than the index the name is returned.
	 *
	 * @param attrName The name of the attribute to return the value for.
	 * @param data The data object from which to get the attribute.
	 * @return The value from the data object for the specified attribute.
	 */
	protected String getAttrValue (BaseData data, String attrName)
	{
		CSATMTrafficDescData d = (CSATMTrafficDescData)data;
		
		// Any name other than the index returns the name, so a mistyped attribute name quietly
		// returns the name.
		if (attrName.equals ("trafficDescrIndex"))
			return d.getTrafficDescrIndex().getCurrentValueAsString();
		else
			return d.getName().getCurrentValueAsString();
	}
}

package com.dorvovan.zms.cz.service.config.utils.translator;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSATMTrafficContainerData;
import com.dorvovan.zms.cz.framework.utils.CZFWBaseDataTranslator;

/**
 * CZSAtmTfCTranslator 
 *
 *<ul>
 * <li>Translate between the index/name of ATM Traffic Containers and the
 * index/name used to display and edit them
 *</ul>
 *
 */
public class CZSAtmTfCTranslator extends CZFWBaseDataTranslator
{
	/**
	 * Constructs an CZSAtmTfCTranslator.
	 */
	public CZSAtmTfCTranslator ()
	{
		super ("oltTrafficContainerIndex","name");		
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
		CSATMTrafficContainerData d = (CSATMTrafficContainerData)data;

		// Any name other than the index returns the name, so a mistyped attribute name quietly
		// returns the name.
		if (attrName.equals ("oltTrafficContainerIndex"))
			return d.getOltTrafficContainerIndex().getCurrentValueAsString();
		else
			return d.getName().getCurrentValueAsString();
	}
}

package com.dorvovan.zms.cz.service.config.utils.translator;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSAccessListData;
import com.dorvovan.zms.cz.framework.utils.CZFWBaseDataTranslator;

/**
 * CZSAccessListTranslator 
 *
 *<ul>
 * <li>Translates between the displayable text associated with Access Lists and the
 * index data value that is associated with them.
 *</ul>
 *
 */
public class CZSAccessListTranslator extends CZFWBaseDataTranslator
{
	/**
	 * Constructs an CZSAccessListTranslator.
	 */
	public CZSAccessListTranslator ()
	{
		// "0" is the no-choice value, and NO_CHOICE_DISPLAY is shown for it.
		super ("accessListIndex", "name", "0", NO_CHOICE_DISPLAY);		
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
		CSAccessListData d = (CSAccessListData)data;
		String attrValue = null;
		
		// Every attribute name other than the index returns the name, including unknown ones.
		if (attrName.equals ("accessListIndex"))
			attrValue = d.getAccessListIndex().getCurrentValueAsString();
		else
			attrValue = d.getName().getCurrentValueAsString();

		return attrValue;
	}
}

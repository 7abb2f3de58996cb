package com.dorvovan.zms.cz.service.config.utils.translator;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSCommunityNameData;
import com.dorvovan.zms.cz.framework.CZFWCommonConstants;
import com.dorvovan.zms.cz.framework.utils.CZFWBaseDataTranslator;

import java.util.Vector;

/**
 * CZSCommNameListTranslator is a translator for 'translating' from the
 * community names list data values that will align with the
 *  displayable values and vice versa.
 *
 */
public class CZSCommNameListTranslator extends CZFWBaseDataTranslator
{
	/**
	 * Constructs a CZSCommNameListTranslator.
	 */
	public CZSCommNameListTranslator ()
	{
		super ("name", "name");
	}

	/**
	 * Returns the displayable value for the data value, or the data value itself
	 * if no displayable value is found.
	 *
	 * @param data java.lang.String
	 * @param dataList java.util.Vector
	 * @return java.lang.String
	 */
	public String getDisplayable (String data, Vector dataList)
	{
		String displayData = super.getDisplayable (data, dataList);
		// A value that cannot be translated is shown as the raw name instead of the clear text.
		displayData = displayData.equals(CZFWCommonConstants.CLEAR_TEXT) ? data : displayData;
		return displayData;
	}

	/**
	 * Returns the data value for the displayable value, or the displayable value
	 * itself if no data value is found.
	 *
	 * @param displayable java.lang.String
	 * @param dataList java.util.Vector
	 * @return java.lang.String
	 */
	public String getData (String displayable,	Vector dataList)
	{
		String data = super.getData (displayable, dataList);
		// A displayable value with no match is returned as the data itself, so names typed in that
		// are not yet in the list are kept.
		data = data.equals("???") ? displayable : data;

		return data;
	}

	/**
	 * Returns the name for the "name" attribute, otherwise null.
	 *
	 * @param data com.dorvovan.zms.common.basics.BaseData
	 * @param attrName java.lang.String
	 * @return java.lang.String
	 */
	protected String getAttrValue (BaseData data, String attrName)
	{
		CSCommunityNameData d = (CSCommunityNameData)data;
		String attrValue = null;
		
		// Attribute names other than "name" return null, and callers that compare the result would
		// fail on that null.
		if (attrName.equals("name"))
			attrValue = d.getName().getCurrentValueAsString();

		return attrValue;
	}
}

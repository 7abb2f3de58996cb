package com.dorvovan.zms.cz.service.config.utils.translator;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSDscp2CosData;
import com.dorvovan.zms.cz.framework.CZFWCommonConstants;
import com.dorvovan.zms.cz.framework.utils.CZFWBaseDataTranslator;

import java.util.Vector;

/**
 * CZSDSCPAuthIndexTranslator is a translator for 'translating' from the
 * DSCP index data values that will align with the
 *  displayable values and vice versa.
 *
 */
public class CZSDSCPAuthIndexTranslator extends CZFWBaseDataTranslator
{
	/**
	 * Constructs a CZSDSCPAuthIndexTranslator.
	 */
	public CZSDSCPAuthIndexTranslator ()
	{
		super ("dscpIndex", "dscpIndex");
		// Index 0 is a real DSCP index, so the no-choice entry shows "0". This matches the 0 case
		// handled in getData.
		setNoChoiceDisplayValue ("0");// Index 0 is valid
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
		displayData = displayData.equals(CZFWCommonConstants.CLEAR_TEXT) ? data : displayData;
		return displayData;
	}

	public Vector getDisplayable (Vector dataList)
	{
		int count = dataList.size();

		// The extra slot is for the no-choice entry. Duplicate indexes are dropped, so "0" appears
		// only once even if an entry has index 0.
		Vector displayable = new Vector (count + 1);

		if (getNoChoiceDisplayValue() != null)
			displayable.add (getNoChoiceDisplayValue());

		for (int i = 0; i < count; i += 1)
		{
			BaseData data = (BaseData) dataList.get (i);
			String value = getAttrValue (data, getDisplayAttrName());

			if (!displayable.contains (value))
				displayable.add (value);
		}

		return displayable;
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
		// "0" maps back to itself even when the lookup returns null, and an unmatched value falls
		// back to the displayable text.
		if ( 
				((data == null && displayable.equals ("0"))) ||
				(data != null && data.equals("???"))
		)
		{
			data = displayable;
		}

		return data;
	}

	/**
	 * Returns the DSCP index for the "dscpIndex" attribute, otherwise null.
	 *
	 * @param data com.dorvovan.zms.common.basics.BaseData
	 * @param attrName java.lang.String
	 * @return java.lang.String
	 */
	protected String getAttrValue (BaseData data, String attrName)
	{
		CSDscp2CosData d = (CSDscp2CosData)data;
		String attrValue = null;

		// Other attribute names return null.
		if (attrName.equals("dscpIndex"))
			attrValue = Integer.toString(d.getDscpIndex());

		return attrValue;
	}
}

package com.dorvovan.zms.cz.service.config.utils.translator;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.CpeMgrDnldServerHandle;
import com.dorvovan.zms.cs.CsData.CSCpeMgrDnldServerData;
import com.dorvovan.zms.cz.framework.utils.CZFWBaseDataTranslator;

import java.util.Vector;

/**
 * CZSCpeMgrDnldServerTranslator
 *
 *<ul>
 * <li>Translates between a CPE manager download server id and its server IP as displayable value.
 *</ul>
 *
 */
public class CZSCpeMgrDnldServerTranslator extends CZFWBaseDataTranslator {

	/* This exists so the getData() method of the UI components using this translator
	 can get access to the attributes of the selected download server */
	BaseData selectedData;

	/**
	 * constructor
	 */
	public CZSCpeMgrDnldServerTranslator (){

		// The from attribute is the handle's id attribute name, and getAttrValue compares against
		// this same name per object.
		super (new CpeMgrDnldServerHandle().getIdAttrName(), "serverIp");

	}

	/**
	 * Get the value in the data object for the specified attribute.  For any
	 * attribute other than the id the server IP is returned.
	 *
	 * @param attrName The name of the attribute to return the value for.
	 * @param data The data object from which to get the attribute.
	 * @return The value from the data object for the specified attribute.
	 */
	protected String getAttrValue (BaseData data, String attrName)
	{

		CSCpeMgrDnldServerData dnldServer = (CSCpeMgrDnldServerData)data;

		// This records the last data object examined, which may not be the match, because
		// translate calls it for each entry.
		selectedData = dnldServer;

		if (attrName.equals ("serverIp"))
			return dnldServer.getServerIp().getCurrentValueAsString();
		else if (attrName.equals( data.getHandle().getIdAttrName() ) )
			return data.getHandle().getId().getCurrentValueAsString();
		else
			return dnldServer.getServerIp().getCurrentValueAsString();
	}

	/**
	 * Translate a attribute from one to another.  Iterates over the specified data Vector
	 * looking for the first data object that has the value for the specified 'from' attr
	 * name.  When it is found, its value for the 'to' attr name is returned; otherwise
	 * the no choice data value is returned.
	 *
	 * @param fromAttrName The attribute name to translate from.
	 * @param toAttrName The attribute name to translate to.
	 * @param ncFrom The no choice translation 'from' value.
	 * @param ncTo The no choice translation 'to' value.
	 * @param from The value to translate from.
	 * @param dataList The data list to use for translation data lookup.
	 * @return The translated attribute value.
	 */
	protected String translate (String fromAttrName,
	                            String toAttrName,
	                            String ncFrom,
	                            String ncTo,
	                            String from,
	                            Vector dataList)
	{
		// When nothing matches, getNoChoiceDataValue is returned, which is "0". This differs from
		// the "default" display value.
		if (from.equals (ncFrom))
		{
			return ncTo;
		} 
		int count = dataList.size();

		for (int i = 0; i < count; i += 1)
		{
			BaseData data = (BaseData) dataList.get (i);

			if (getAttrValue(data, fromAttrName).equals(from))
				return getAttrValue (data, toAttrName);
		}

		return getNoChoiceDataValue();
	}

	public String getNoChoiceDisplayValue()
	{
		return "default";
	}

	public String getNoChoiceDataValue() {
		return "0";
	}

	/**
	 * Returns the data object representing the currently selected download server
	 * @return BaseData -- data object
	 */
	public BaseData getSelectedData() {
		return selectedData;
	}
}

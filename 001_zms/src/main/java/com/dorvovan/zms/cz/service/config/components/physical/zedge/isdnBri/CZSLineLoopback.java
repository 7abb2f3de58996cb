package com.dorvovan.zms.cz.service.config.components.physical.zedge.isdnBri;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * This implements the line loop back control
 * 
 */ 
public class CZSLineLoopback extends CZFWComboBox {

	//Store the  items for the combo box
	private static Map itemMap = null;

	/**
	 * Constructor, just send the mapped items to superclass
	 */
	public CZSLineLoopback() {
		// Every loopback box gets the same shared map; it is filled on the first construction and
		// reused afterwards.
		super(getItems());
	}

	/**
	 * Retrieve the mapped items for the combo box
	 *
	 * @return HashMap for the items
	 */
	private static Map getItems() {
		// only calculate the items once
		if (itemMap!=null)
			return itemMap;

		itemMap = new HashMap();
		// Keys run 1 to 10 with no gaps; each key is the value for the setting and the resource
		// key only picks its label.
		itemMap.put(new Integer(1), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "None"));
		itemMap.put(new Integer(2), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "B1_St_Tr"));
		itemMap.put(new Integer(3), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "B1_St_Nt"));
		itemMap.put(new Integer(4), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "B2_St_Tr"));
		itemMap.put(new Integer(5), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "B2_St_Nt"));
		itemMap.put(new Integer(6), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "B1_Idl2_Tr"));
		itemMap.put(new Integer(7), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "B1_Idl2_Nt"));
		itemMap.put(new Integer(8), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "B2_Idl2_Tr"));
		itemMap.put(new Integer(9), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "B2_Idl2_Nt"));
		// Of the two-B-channel options only the Tr variant is listed, so key 10 is the highest
		// value this box can offer.
		itemMap.put(new Integer(10), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "Two_Bd_Idl2_Tr"));
		
		return itemMap;
	}
}

/*
 * Offers the admin status choices Up and Down, as codes 1 and 2, in a combo box.
 */
package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * My CZFWAdminStatusComboBox class.
 */
public class CZFWAdminStatusComboBox extends CZFWComboBox
{

	public CZFWAdminStatusComboBox ()
	{
		super(getItems());
	}

	/**
	 * getItems is public and builds a new map on each call, so other code can reuse these pairs
	 * without sharing one map.
	 */
	public static Map getItems()
	{
		Map types = new HashMap();

		types.put(new Integer(1), CZRResBundle.getString("properties.application", "Up"));
		types.put(new Integer(2), CZRResBundle.getString("properties.application", "Down"));

		return types;
	}
}

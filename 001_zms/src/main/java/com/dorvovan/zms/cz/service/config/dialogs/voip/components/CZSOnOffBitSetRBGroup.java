/*
 * A radio button group offering On and Off, keyed 1 and 2, with labels taken from the resource
 * bundle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.voip.components;

import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.resources.CZRResBundle;

public class CZSOnOffBitSetRBGroup extends CZFWRadioButtonGroup {

    public CZSOnOffBitSetRBGroup() {
		super(getItems());
	}

	/**
	 * Builds the table on the first call only and returns that same instance to every later group.
	 * The labels are therefore looked up only once.
	 */
	private static CZFWHashtable getItems() {
		if( null != itemHashTable) {
			return itemHashTable;
		}
		itemHashTable = new CZFWHashtable();

		// on == true (i.e. 1)
		itemHashTable.put(new Integer(1), 
			CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
			       				   "properties.voIP",
								   "On"));

		// off == false (i.e. 2)
		itemHashTable.put(new Integer(2),
			CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
			       				   "properties.voIP",
								   "Off"));

		// Key 1 maps to the On label and key 2 to the Off label.
		return itemHashTable;
	}

	/** item hash table */
	private static CZFWHashtable itemHashTable;
}

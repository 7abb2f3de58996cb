/*
 * Builds a combo box of nine fixed timer strings, from 700 to 4700 in steps of 500. They are built
 * once into a static table that every instance shares.
 */
package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;

/**
 * Combo box with the GR-303 interface group T303 timer values.
 * 
 */
public class CZSGr303IgT303 extends CZFWComboBox {

	private static CZFWHashtable itemMap = null;

	/**
	 * Default constructor for CZSGr303IgT303.
	 * 
	 */
	public CZSGr303IgT303() {
		super(getItems());
	}

	private static CZFWHashtable getItems() {

		if (itemMap != null) {
			return itemMap;
		}
		
		itemMap = new CZFWHashtable();
		String items[] = {"700", "1200", "1700", "2200", "2700", "3200", "3700",
				"4200", "4700"};
		for ( int i=0; i<items.length; i++ ) {
		    // Each string is both the key and the display value, so the key read back is the same
		    // text that is shown.
		    itemMap.put( items[i], items[i] );
		}
		return itemMap;

	}	
    
}

/*
 * Builds a combo box of fifteen fixed timer strings, from 700 to 14700 in steps of 1000. They are
 * built into one static table on first construction.
 */
package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;

/**
 * Combo box with the GR-303 interface group T396 timer values.
 * 
 */
public class CZSGr303IgT396 extends CZFWComboBox {

	private static CZFWHashtable itemMap = null;

	/**
	 * Default constructor for CZSGr303IgT396.
	 * 
	 */
	public CZSGr303IgT396() {
		super(getItems());
	}

	private static CZFWHashtable getItems() {

		// Later constructions reuse that table instead of rebuilding it.
		if (itemMap != null) {
			return itemMap;
		}
		
		itemMap = new CZFWHashtable();
		String items[] = {"700", "1700", "2700", "3700", "4700", "5700", "6700",
				"7700", "8700", "9700", "10700", "11700", "12700", "13700", "14700"};
		for ( int i=0; i<items.length; i++ ) {
		    // Key and value are the same string, so what is shown is exactly what is stored.
		    itemMap.put( items[i], items[i] );
		}
		return itemMap;

	}	
    
}

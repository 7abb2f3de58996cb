package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;

/**
 * Combo box with the GR-303 interface group T200 timer values.
 * 
 */
public class CZSGr303IgT200 extends CZFWComboBox {

	private static CZFWHashtable itemMap = null;

	/**
	 * Default constructor for CZSGr303IgT200.
	 * 
	 */
	public CZSGr303IgT200() {
		super(getItems());
	}

	private static CZFWHashtable getItems() {

		if (itemMap != null) {
			return itemMap;
		}
		
		itemMap = new CZFWHashtable();
		// Each value is both key and display text, so the selection reads back as the same string,
		// for example "150".
		String items[] = {"100", "150", "200", "250", "300", "350"};
		// The map is built once and then reused by every instance.
		for ( int i=0; i<items.length; i++ ) {
		    itemMap.put( items[i], items[i] );
		}
		return itemMap;

	}	
    
}

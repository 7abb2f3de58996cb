/*
 * Combo box for a control channel protection group, keys 1, 2 and 4, labelled from the v52Link
 * bundle. The Group_1 entry can be shown or hidden at run time through setGroup1Available.
 */
package com.dorvovan.zms.cz.service.config.components.v52;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSv52CChanProtGroup  extends CZFWComboBox {

   private static Map itemMap;


    public CZSv52CChanProtGroup () {

	super (getItems());

    }

    /**
     * Works on key 2, the Group_1 entry: true passes it to addItemToDisplay and false passes it to
     * remItemFromDisplay.
     */
    public void  setGroup1Available(boolean avail) {

	if (avail) {

	    addItemToDisplay (2);

	}
		else if(avail == false) {
			remItemFromDisplay (2);
		}


    }

    private static Map getItems () {

	if (itemMap != null) {

	    return (itemMap);

	}
		else {
            
	    itemMap = new HashMap();
	    
	    // Labels are read from the v52Link bundle rather than components. There is no key 3, so
	    // the keys are 1, 2 and 4.
	    itemMap.put (new Integer (1), CZRResBundle.getString ("com.dorvovan.zms.cz.service.config.", "properties.v52Link", "None"));

	    itemMap.put (new Integer (2), CZRResBundle.getString ("com.dorvovan.zms.cz.service.config.", "properties.v52Link", "Group_1"));

	    itemMap.put (new Integer (4), CZRResBundle.getString ("com.dorvovan.zms.cz.service.config.", "properties.v52Link", "M_To_N_Group_2"));

	    return itemMap;

	}
      
    }

}

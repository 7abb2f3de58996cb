/*
 * Supplies a combo box of eight path types, keyed by the integers 1 to 8, each labelled with the
 * text CZRResBundle returns from the components bundle. The static getItems builds the
 * key-to-label map on its first call and keeps it in a static field. Every instance, and any
 * outside caller of getItems, then shares that one map.
 */
package com.dorvovan.zms.cz.service.config.components.v52;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSCPathType extends CZFWComboBox {

    /**
     * Shared by all instances; stays null until the first getItems call fills it, and is never
     * reset afterwards.
     */
    private static Map itemMap;

    public CZSCPathType () {

	// getItems has to be static because it runs as a constructor argument, before this object
	// exists.
	super (getItems());

    }

    /**
     * Public, so other code can read the labels without creating a combo box. It hands out the
     * shared map itself, so a change made through the returned map is seen by every instance.
     */
    public static Map getItems () {

        if (itemMap != null) {

            return (itemMap);

        }
        else {

            itemMap = new HashMap();

            itemMap.put (new Integer(1), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
                                                                "properties.components", "UNKNOWN"));
            itemMap.put (new Integer (2), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
                                                                 "properties.components", "PSTN"));

            itemMap.put (new Integer (3), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
                                                                 "properties.components", "CTRL"));

            itemMap.put (new Integer (4), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
                                                                 "properties.components", "BCC"));

            itemMap.put (new Integer (5), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
                                                                 "properties.components", "LCTL"));

            itemMap.put (new Integer (6), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
                                                                 "properties.components", "ISDN_DS"));

            itemMap.put (new Integer (7), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
                                                                 "properties.components", "ISDN_F"));

            itemMap.put (new Integer (8), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
                                                                 "properties.components", "ISDN_P"));


            return itemMap;

        }

    }

}

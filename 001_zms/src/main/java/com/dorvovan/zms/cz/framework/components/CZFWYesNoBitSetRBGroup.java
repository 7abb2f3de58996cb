/*
 * Yes/No radio button group keyed by Integer 1 for Yes and 0 for No, with labels read from the
 * application resource bundle.
 */
package com.dorvovan.zms.cz.framework.components;

import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZFWYesNoBitSetRBGroup extends CZFWRadioButtonGroup
{
    private static Map itemMap = null;
        
    public CZFWYesNoBitSetRBGroup ()
    {
        super( getItems() );
                
    }
    
    private static Map getItems()
    {
        // The map is built once and shared by every instance through the static field, so the
        // labels are read from the bundle only on first construction.
        if (CZFWYesNoBitSetRBGroup.itemMap != null)
            return CZFWYesNoBitSetRBGroup.itemMap;
        
        CZFWYesNoBitSetRBGroup.itemMap = new HashMap();

        Integer key = new Integer( 1 );
        String label = CZRResBundle.getString ("properties.application", "Yes");
        CZFWYesNoBitSetRBGroup.itemMap.put(key, label );
        
        key = new Integer( 0 );
        label = CZRResBundle.getString ("properties.application", "No");
        CZFWYesNoBitSetRBGroup.itemMap.put(key, label );
        
        return CZFWYesNoBitSetRBGroup.itemMap;
    }
}

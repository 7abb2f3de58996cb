/*
 * Builds the trunk type choices for a combo box. Codes 1 to 3 are always present. Code 4 is added
 * only when CZFWModelUtils.isSechtor accepts the model name and
 * CZFWVersion.isCardSwVersion_LessThan_1_8 rejects the version.
 */
package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZFWAal2TrunkTypeComboBox extends CZFWComboBox
{
    public CZFWAal2TrunkTypeComboBox ()
    {
        // The no-argument form passes two nulls, so the conditional entry is skipped and only
        // codes 1 to 3 appear.
        this(null, null);
    }

    public CZFWAal2TrunkTypeComboBox ( String zmsModelName, String version){
        super (getItems(zmsModelName, version), true);
    }

    private static Map getItems(String zmsModelName, String version){
        Map types = new HashMap();
        types.put(new Integer(1), CZRResBundle.getString("properties.application", "Unknown"));
        types.put(new Integer(2), CZRResBundle.getString("properties.application", "LoopStart"));
        types.put(new Integer(3), CZRResBundle.getString("properties.application", "GroundStart"));

        // Loop reverse battery is offered on Sechtor models from version 1.8 on
        if(zmsModelName!=null && CZFWModelUtils.isSechtor( zmsModelName) && version != null && ! CZFWVersion.isCardSwVersion_LessThan_1_8(version)){
            // The null checks run before the helpers are called. For example, a null model name
            // gives a map of three entries whatever the version is.
            types.put(new Integer(4), CZRResBundle.getString("properties.application", "LoopReverseBattery"));
        }
        return types;
    }
}

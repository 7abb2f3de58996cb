/*
 * Offers three fixed choices in a combo box: keys 1, 2 and 3 map to labels looked up in the
 * application properties bundle under I3661, I3662 and OtherVoice.
 */
package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.resources.CZRResBundle;

public class CZFWSscsDefaultTypeRBGroup extends CZFWComboBox
{

    public CZFWSscsDefaultTypeRBGroup()
    {
        super(CZFWSscsDefaultTypeRBGroup.getItems());
    }

    /**
     * Static so that it can run inside the super call; each instance gets a newly built table.
     */
    private static CZFWHashtable getItems()
    {

        CZFWHashtable types = new CZFWHashtable();
        types.put(new Integer(1), CZRResBundle.getString("properties.application", "I3661"));
        types.put(new Integer(2), CZRResBundle.getString("properties.application", "I3662"));
        types.put(new Integer(3), CZRResBundle.getString("properties.application", "OtherVoice"));
        return types;

    }
}

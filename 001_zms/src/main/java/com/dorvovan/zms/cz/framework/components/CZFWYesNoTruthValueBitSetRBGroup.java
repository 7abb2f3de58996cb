/*
 * Yes/No radio button group keyed by Integer 1 for Yes and 2 for No, with labels read from the
 * application resource bundle.
 */
package com.dorvovan.zms.cz.framework.components;

import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.resources.CZRResBundle;

public class CZFWYesNoTruthValueBitSetRBGroup extends CZFWRadioButtonGroup
{
    private static CZFWHashtable itemHashTable = null;

    public CZFWYesNoTruthValueBitSetRBGroup ()
    {
        super( getItems() );

    }

    private static CZFWHashtable getItems()
    {
        // The table is created on first use and then reused by all instances, so the labels stay
        // as they were read the first time.
        if (itemHashTable != null)
            return itemHashTable;

        itemHashTable = new CZFWHashtable();

        itemHashTable.put(new Integer(1), CZRResBundle.getString ("properties.application", "Yes"));
        itemHashTable.put(new Integer(2), CZRResBundle.getString ("properties.application", "No"));

        return itemHashTable;
    }
}

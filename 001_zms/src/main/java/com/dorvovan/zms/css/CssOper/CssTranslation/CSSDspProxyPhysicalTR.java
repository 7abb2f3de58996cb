/*
 * Translates a DSP proxy physical record, locating its object by device, shelf and slot only.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * Class to translate the DSP Proxy physical configuration.
 * 
 */

public class CSSDspProxyPhysicalTR extends CSSPhysicalTR
{
    protected CSSDspProxyPhysicalTR(CSSActiveUpdateData update) throws CSSException
    {
        super(update, 53, 6); 
    }

    /**
     * Replaces the base query keys with the device keys plus shelf as Shelf_Id and slot as
     * Card_Id_1, so no port or interface keys take part in the match.
     */
    protected void addQueryElements(BaseFilter filter) throws CSSException
    {
        addDeviceQueryElements(filter);
        filter.setQueryElement("Shelf_Id", recordData.getShelf());
        filter.setQueryElement("Card_Id_1", recordData.getSlot());
    }
}

package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.EtherCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSEtherCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * Class to add a new Ether_Card object to the InterActor
 * database. This class is called when we receive updates
 * for a new device.
 */
public class CSSEtherCardTR extends CSSCardTR
{
   /**
     * Constructor for new card. Must be associated with a valid
     * card update data.
     * @param update
     * @exception CSSException
     */
    protected CSSEtherCardTR(CSSActiveUpdateData update) throws CSSException
    {
        super(update, 9, "Ether_Card");
    }

    /**
     * Creates a new Ether_Card handle and adds to managed objects list from CS.
     * @param parentHandle Parent handle
     * @exception CSSException
     */
    protected BaseData createData(BaseHandle parentHandle) throws CSSException
    {
        Debug.trace("ConfigSyncService", 2, "CSS---" + "Add new card at shelf " + 
                    shelfStr + " slot " + slotStr);

        // The parent handle must be a ShelfHandle, otherwise the cast throws ClassCastException.
        EtherCardHandle etherCardHandle = new EtherCardHandle((ShelfHandle) parentHandle, groupId, slot);
        return new CSEtherCardData(etherCardHandle);
    }

    
}

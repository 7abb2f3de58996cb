package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.E1Tdm63PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSE1Tdm63PortCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * Class to add a new E1Tdm63Port_Card object to the InterActor
 * database. This class is called when we receive updates
 * for a new device.
 */
public class CSSE1Tdm63PortCardTR extends CSSCardTR
{
   /**
     * Constructor for new card. Must be associated with a valid
     * card update data.
     * @param update
     * @exception CSSException
     */
    protected CSSE1Tdm63PortCardTR(CSSActiveUpdateData update) throws CSSException
    {
        super(update, 18, "E1Tdm63Port_Card");
    }

    /**
     * Creates a new E1Tdm63Port_Card handle and adds to managed objects list from CS.
     * @param parentHandle Parent Handle
     * @exception CSSException
     */
    protected BaseData createData(BaseHandle parentHandle) throws CSSException
    {
        // The trace text says "ethernet", but this method creates an E1Tdm63Port card.
        Debug.trace("ConfigSyncService", 2, "CSS---" + "Add new ethernet card at shelf " + 
                    shelfStr + " slot " + slotStr);

        // The parent handle must be a ShelfHandle, otherwise the cast throws ClassCastException.
        E1Tdm63PortCardHandle e1TdmHandle = new E1Tdm63PortCardHandle((ShelfHandle) parentHandle, groupId, slot);
        return new CSE1Tdm63PortCardData(e1TdmHandle);
    }
}

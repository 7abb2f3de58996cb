package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.AdslAC6MalcCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSAdslAC6MalcCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * Card translator for ADSL AC6 MALC cards.
 */
public class CSSAdslAC6MalcCardTR extends CSSCardTR
{
    protected CSSAdslAC6MalcCardTR(CSSActiveUpdateData update)
	    throws CSSException
    {
        super(update,
		      5015, "AdslAC6Malc_Card");
    }

    /**
     * Create the composite for either adding or updating. A call is made to
     * create the record handle and then the record data.
     *
     * @return BaseData for the composite.
     */
    protected BaseData createData(BaseHandle parentHandle)
	    throws CSSException
    {
	    Debug.trace("ConfigSyncService", 2,
          "CSS---Add new Malc Adsl AC6 32 Port card at shelf " + shelfStr +
          " slot " + slotStr);

	 // The card handle sits under the shelf handle, so the parent passed in must be a ShelfHandle
	 // or the cast fails.
	 AdslAC6MalcCardHandle malcAdslHandle = new AdslAC6MalcCardHandle((ShelfHandle)parentHandle,
						groupId,
						slot);
	  return new CSAdslAC6MalcCardData(malcAdslHandle);
    }
}

package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.AdslCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSAdslCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * Card translator for ADSL cards.
 */
public class CSSAdslCardTR extends CSSCardTR
{
    protected CSSAdslCardTR(CSSActiveUpdateData update)
	    throws CSSException
    {
        super(update,
              11, "Adsl_Card");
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
          "CSS---Add new card at shelf " + shelfStr +
          " slot " + slotStr);

	 // The card handle sits under the shelf handle, so the parent passed in must be a ShelfHandle
	 // or the cast fails.
	 AdslCardHandle adslCardHandle = new AdslCardHandle((ShelfHandle)parentHandle,
													    groupId,
													    slot);
	  return new CSAdslCardData(adslCardHandle);
    }
}

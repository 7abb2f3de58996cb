package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.ActiveEth10CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSActiveEth10CardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * Card translator for ActiveEth10 cards.
 */
public class CSSActiveEth10CardTR extends CSSCardTR
{
    protected CSSActiveEth10CardTR(CSSActiveUpdateData update)
	    throws CSSException
    {
        super(update,
              5071, "ActiveEth10_Card");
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
	 ActiveEth10CardHandle activeEth10CardHandle = new ActiveEth10CardHandle((ShelfHandle)parentHandle,
											groupId,
											slot);
	  return new CSActiveEth10CardData(activeEth10CardHandle);
    }
}

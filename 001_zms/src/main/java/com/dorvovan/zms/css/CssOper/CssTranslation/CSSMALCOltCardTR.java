/*
 * Translates updates for one card type into data objects. The constructor gives CSSCardTR the code
 * 5031 and label MALCOlt_Card, and createData builds an OLT card handle under the parent shelf and
 * wraps it in card data.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.MALCOltCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSMALCOltCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSMALCOltCardTR extends CSSCardTR {

	/**
	 * Used as the prefix of both trace messages in this class, at level 3.
	 */
	public static final String CLASSNAME = "CSSMALCOltCardTR"; 

	protected CSSMALCOltCardTR(CSSActiveUpdateData update) throws CSSException {
		super(update, 5031, "MALCOlt_Card");

		// Reached only once the super call returns, so if the base constructor throws CSSException
		// this trace is not written.
		Debug.trace("ConfigSyncService", 3, CLASSNAME +" CSSMALCOltCardTR() constructor ");
	}



	/** 
	 * Implementation of the abstract method in CSSCardTR 
	 */
	@Override
	protected BaseData createData(BaseHandle parentHandle) throws CSSException {
		Debug.trace("ConfigSyncService", 3, CLASSNAME +" createData() --Add new card at shelf " + shelfStr + " slot " + slotStr);
		// The cast fails unless the parent is a ShelfHandle; groupId and slot are inherited from
		// the base class.
		MALCOltCardHandle oltCardHandle = new MALCOltCardHandle((ShelfHandle)parentHandle, groupId, slot);
		return new CSMALCOltCardData(oltCardHandle);
	}

}

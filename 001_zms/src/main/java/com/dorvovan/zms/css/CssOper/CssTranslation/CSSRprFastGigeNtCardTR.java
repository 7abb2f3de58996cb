/*
 * Handles RprFastGigeNt card updates through CSSCardTR. It supplies the card type and object name,
 * and on an add builds the card handle and data from the shelf parent, groupId and slot.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.RprFastGigeNtCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSRprFastGigeNtCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSRprFastGigeNtCardTR extends CSSCardTR {

	/**
	 * Translator for RprFastGigeNt_Card, card type 5091.
	 * @param updateIn
	 * @throws CSSException
	 */
	protected CSSRprFastGigeNtCardTR(CSSActiveUpdateData updateIn )
	        throws CSSException {
			
	    // Passes 5091 and the "RprFastGigeNt_Card" name to the CSSCardTR constructor.
	    super( updateIn, 5091, 
	            "RprFastGigeNt_Card" );
	}
	
	protected BaseData createData(BaseHandle parentHandle) throws CSSException {
		
        Debug.trace("ConfigSyncService", 2,
                "CSS---Add new card FeGeNt at shelf " + shelfStr + " slot " + slotStr );    		

        // A parent that is not a ShelfHandle makes this cast throw ClassCastException. groupId and
        // slot identify the new card.
        RprFastGigeNtCardHandle rprg2Handle = new RprFastGigeNtCardHandle( 
        			(ShelfHandle)parentHandle, groupId,slot );
        
        // The data is returned as built, without initData.
        BaseData data = new CSRprFastGigeNtCardData( rprg2Handle );
	    
	    return( data );
	}

}

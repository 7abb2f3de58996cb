/*
 * Handles RprFastGige card updates through CSSCardTR. It supplies the card type and object name,
 * and on an add builds the card handle and data from the shelf parent, groupId and slot.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.RprFastGigeCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSRprFastGigeCardData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSRprFastGigeCardTR extends CSSCardTR {

	/**
	 * Translator for RprFastGige_Card, card type 5090.
	 * @param updateIn
	 * @throws CSSException
	 */
	protected CSSRprFastGigeCardTR(CSSActiveUpdateData updateIn )
	        throws CSSException {
			
	    // Passes 5090 and the "RprFastGige_Card" name to the CSSCardTR constructor.
	    super( updateIn, 5090, 
	            "RprFastGige_Card" );
	}
	
	protected BaseData createData(BaseHandle parentHandle) throws CSSException {
		
        // This trace is written at level 3, while the sibling card translators trace their adds at
        // level 2.
        Debug.trace("ConfigSyncService", 3,
                "CSS---Add new RPR FeGe card at shelf " + shelfStr + " slot " + slotStr );    		

        // The parent must be a ShelfHandle, or this cast throws ClassCastException.
        RprFastGigeCardHandle rprHandle = new RprFastGigeCardHandle( 
        			(ShelfHandle)parentHandle, groupId,slot );
        
        // The data is returned without a call to initData.
        BaseData data = new CSRprFastGigeCardData( rprHandle );
	    
	    return( data );
	}

}

/*
 * Adds RPR configuration records under a card. The parent card is found by a Card query on the
 * shelf and slot held in the first two instance id elements, plus the device elements. The
 * returned handle is then cast to RprGigECardHandle when the new record is built.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.RprConfigHandle;
import com.dorvovan.zms.common.handles.RprGigECardHandle;
import com.dorvovan.zms.cs.CsData.CSRprConfigData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSRprConfigTR extends CSSTROper {

    protected CSSRprConfigTR( CSSActiveUpdateData updateIn ) throws CSSException {
        super( updateIn );
    }
    
    protected BaseData createDataToAdd( BaseHandle parentHandle ) throws CSSException	{
        
    	// The parent found by createParentHandle must be an RprGigECardHandle, or this cast throws
    	// ClassCastException.
    	BaseData data = new CSRprConfigData( new RprConfigHandle( 
    			groupId, 0, (RprGigECardHandle)parentHandle ) );
    	initData( data );
        return( data );
    }
    
    // The parent card is looked up by the shelf and slot in the instance id
    protected BaseHandle createParentHandle() throws CSSException {
        
        // The instance id must carry at least two String elements, the shelf first and the slot
        // second.
        String shelf = (String)instanceId.elementAt( 0 );
        String slot  = (String)instanceId.elementAt( 1 );
        
        BaseFilter filter = new BaseFilter( "Card" );
        filter.setQueryElement( "Shelf_Id", shelf );
        filter.setQueryElement( "Card_Id_1", slot );
        
        addDeviceQueryElements( filter );
        
        // The handle comes back from the list request exactly as submitParentListRequest returns
        // it.
        return( submitParentListRequest( filter ) );
    }
}

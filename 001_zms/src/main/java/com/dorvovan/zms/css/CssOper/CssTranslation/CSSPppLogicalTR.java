/*
 * Translates Ppp_Logical updates by looking the entry up on the device through its ifIndex, taken
 * from the first instance id element in init. The lookup is a list request rooted at a new
 * CSRootData under the update's transaction id. An add is refused with an exception, so only
 * existing entries can be changed.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSPppLogicalTR extends CSSTROper {

    protected CSSPppLogicalTR(CSSActiveUpdateData updateIn)
    throws CSSException {
        super(updateIn);
    }
    
    protected void init() throws CSSException {
     
        super.init();
        ifIndex = ( String ) instanceId.elementAt( 0 );
        
    }

    protected BaseData getData() throws CSSException {
        
        BaseFilter    filter       = new BaseFilter( "Ppp_Logical" );
        // ifIndex comes from init, so it is null if getData runs before init.
        filter.setQueryElement( "ifIndex", ifIndex );
        addDeviceQueryElements( filter );
        
        BaseData data = CSSTRUtils.submitListRequest( 
                            new CSRootData(),
                            filter, 
                            update.getTransactionId() );
        
        return( data );
    }
    
    
    protected BaseData createDataToAdd( BaseHandle parentHandle )
    throws CSSException {
            
        // Thrown whenever the add path is taken, whatever the parent handle.
        throw( new CSSException( "CSS_PPP_LOGICAL_NOT_FOUND" ) );
    }
    
    /**
     * Holds the first instance id element once init has run.
     */
    protected String ifIndex = null;
}

/*
 * Keeps the first instance id element as authId during init, then builds a PppAuth filter from
 * that id plus the device elements. It sends the filter as a list request rooted at a new
 * CSRootData and tagged with the update's transaction id. getData relies on init having run first,
 * since authId stays null until then.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * Translates PppAuth updates. The entry is looked up by its id on the
 * device; adds are not supported.
 */
public class CSSPppAuthTR extends CSSTROper {

    protected CSSPppAuthTR(CSSActiveUpdateData updateIn)
    throws CSSException {
        super(updateIn);
    }
    
    protected void init() throws CSSException {

        super.init();
        // The cast assumes the first instance id element is a String.
        authId = ( String ) instanceId.elementAt( 0 );        
    }

    protected BaseData getData() throws CSSException {
        
        BaseFilter    filter       = new BaseFilter( "PppAuth" );
        // The id is the only query key besides the device elements, so it alone must pick out the
        // entry on the device.
        filter.setQueryElement( "id", authId );
        addDeviceQueryElements( filter );
        BaseData data = 
            CSSTRUtils.submitListRequest( 
                            new CSRootData(),
                            filter, 
                            update.getTransactionId() );

        return( data );
    }
    
    
    protected BaseData createDataToAdd( BaseHandle parentHandle )
    throws CSSException {
            
        // The error code is the same one the PppLcp, Ppp_Logical and PppNcp translators throw.
        throw( new CSSException( "CSS_PPP_LOGICAL_NOT_FOUND" ) );
    }
    
    /**
     * Set by init; null before it runs.
     */
    protected String authId = null;
}

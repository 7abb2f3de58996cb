/*
 * Keeps the first instance id element as ifIndex during init, and the link group id as well when
 * the update is redundant. getData then matches PppLcp on ifIndex and the device elements through
 * a list request tagged with the update's transaction id. init must run before getData or the
 * filter gets a null ifIndex.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * Translates PppLcp updates. The entry is looked up by its ifIndex on the
 * device; adds are not supported.
 */
public class CSSPppLcpTR extends CSSTROper {

    protected CSSPppLcpTR(CSSActiveUpdateData updateIn)
    throws CSSException {
        super(updateIn);
    }
    
    protected void init() throws CSSException {
     
        super.init();
        // The cast assumes the first instance id element is a String.
        ifIndex = ( String ) instanceId.elementAt( 0 );
        
        // Redundant updates also carry the link group id
        if( CSSTRUtils.isRedundant( update ) ) {
            // lgId is read from the record data only here and is not used anywhere in this class.
            lgId = recordData.getLgId();
        }
    }

    protected BaseData getData() throws CSSException {
        
        BaseFilter    filter       = new BaseFilter( "PppLcp" );
        // The filter key and the field share the name ifIndex, unlike the PppNcp translator, which
        // queries on ipIfIndex.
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
            
        // The error code names PPP logical even though this translator handles PppLcp.
        throw( new CSSException( "CSS_PPP_LOGICAL_NOT_FOUND" ) );
    }
    
    protected String ifIndex = null;
    /**
     * Stays null for non-redundant updates.
     */
    protected String lgId = null;
}

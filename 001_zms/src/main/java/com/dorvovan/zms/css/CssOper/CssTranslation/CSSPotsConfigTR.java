package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSPotsConfigTR extends CSSTROper {
    
    /**
     * Translates Pots_Config updates. Existing entries are modified;
     * adds are not supported.
     */
    public CSSPotsConfigTR( CSSActiveUpdateData updateIn ) throws CSSException {
        
        super( updateIn );
    }

    /**
     * Always throws, so an update for a Pots_Config entry that is not found fails instead of
     * adding one.
     */
    protected BaseData createDataToAdd( BaseHandle parentHandle )
    throws CSSException {
        throw new CSSException( "CSS_POTS_CONFIG_DATA_NOT_FOUND" );
    }
    
    // No parent handle is looked up for this type
    protected BaseHandle createParentHandle() throws CSSException {
        return null;
    }
    
}

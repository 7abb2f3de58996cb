package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * The Container to create Add operation for Hdsl2ConfigProfileHandle.
 */
public class CSSHdsl2ConfigProfileTR extends CSSDSLProfileTR
{

    /**
     * Construct the item and translate.
     * 
     * @param updateData CSSActiveUpdateData 
     * @throws CSSException - indicates an abnormal condition
     */ 
    protected CSSHdsl2ConfigProfileTR(CSSActiveUpdateData updateData)
            throws CSSException
    {
        // All of the behaviour comes from CSSDSLProfileTR; this class adds nothing except its
        // type.
        super(updateData);
    }
}

package com.dorvovan.zms.css.CssOper.CssTranslation.Redundancy;

import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * Redundancy specific version of CSSATMLogicalTR, used for version 1.2 update files. The line
 * group id comes with the redundant record (CSSLogicalTR.init), so the ATM logical is found by it
 * without searching the physical layer.
 */
public class CSSATMLogicalTR extends com.dorvovan.zms.css.CssOper.CssTranslation.CSSATMLogicalTR
{

    public static final String CLASSNAME = "CSSATMLogicalTR";

    public CSSATMLogicalTR(CSSActiveUpdateData update)
       throws CSSException
    {
        super(update);
    }
}

/*
 * Handles DSL alarm profiles with the inherited DSL profile behaviour; it adds only a constructor
 * that passes the update on.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSDSLAlarmProfileTR extends CSSDSLProfileTR {

    protected CSSDSLAlarmProfileTR(CSSActiveUpdateData update) throws CSSException {
        super(update);
    }
    
}

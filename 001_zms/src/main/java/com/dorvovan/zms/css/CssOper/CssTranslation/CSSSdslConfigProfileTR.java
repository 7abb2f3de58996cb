/*
 * Ties SDSL configuration profile records to the shared CSSDSLProfileTR translation, adding no
 * behaviour.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSSdslConfigProfileTR extends CSSDSLProfileTR {
	protected CSSSdslConfigProfileTR(CSSActiveUpdateData update) throws CSSException {
		super(update);
	}
}

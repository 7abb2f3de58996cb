/*
 * Ties SHDSL configuration profile records to the shared CSSDSLProfileTR translation, adding no
 * behaviour of its own.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSShdslConfigProfileTR extends CSSDSLProfileTR {
	protected CSSShdslConfigProfileTR(CSSActiveUpdateData update) throws CSSException {
		super(update);
	}
}

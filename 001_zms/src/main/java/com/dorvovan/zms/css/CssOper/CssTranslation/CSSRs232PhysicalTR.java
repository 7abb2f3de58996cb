/*
 * Modifies an RS232 physical object from an active record through the inherited CSSPhysicalTR
 * translation, then mirrors the record's attributes onto a matching RS232AsyncConfig when one
 * exists. The line-group hooks are overridden to do nothing.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CSSBaseOper;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.util.Vector;

/**
 * This class handles modify a RS232Physical from active record.
 * 
 * @see CSSPhysicalTR
 */
public class CSSRs232PhysicalTR extends CSSPhysicalTR {
	public CSSRs232PhysicalTR(CSSActiveUpdateData update) throws CSSException {
		super(update, 33, 0);
	}

	/**
	 * The async step runs only after super.translate returns normally and only for records flagged
	 * ZMS-applicable; if the inherited translation throws, no async update is sent.
	 */
	public void translate(Vector records) throws CSSException {
		super.translate(records);

		if (recordData.getZMSApplicable()) {
			updateAsyncConfig();
		}
	}

	/**
	 * Not needed
	 */
	protected void setLgId() {
	}

	/**
	 * Not needed
	 */
	protected void updateLineGroup() throws CSSException {
	}

	/**
	 * Update RS232AsyncConfig if it exists
	 * 
	 * @throws CSSException
	 */
	private void updateAsyncConfig() throws CSSException {
		// A lookup result of null means no RS232AsyncConfig exists under this physical object, so
		// nothing is modified.
		BaseData asyncCfg = null;
		BaseFilter filter = new BaseFilter("RS232AsyncConfig");
		asyncCfg = CSSTRUtils.submitListRequest(recordData.getData(), filter, update.getTransactionId());

		if (asyncCfg != null) {
			// Copies the record's attributes onto the found config before the modify request, so
			// the request carries the record's values.
			CSSTRUtils.setAttributes(recordData, asyncCfg);
			CSSBaseOper.submitCSModifyRequest(asyncCfg, update);
		}
	}
}

package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.util.Vector;

/**
 * This class handles add, delete, or modify an end point from active record.
 * 
 * @see CSSTROper
 */
public abstract class CSSSubVoiceEndPointTR extends CSSTROper {
	/**
	 * Constructor
	 * 
	 * @param update the update element of this active record.
	 */
	protected CSSSubVoiceEndPointTR(CSSActiveUpdateData update) throws CSSException {
		super(update);
	}

	/**
	 * Create handle of the parent connection
	 * 
	 * @return parent handle.
	 */
	@SuppressWarnings("unchecked")
	protected BaseHandle createParentHandle() throws CSSException {
		// An end point may sit on either side of a voice connection, so both index fields are
		// searched.
		BaseHandle handle = null;
		String epIndex = (String) instanceId.elementAt(0);
		Vector filters = new Vector();
		BaseFilter filter1 = new BaseFilter("SubVoiceConn");
		filter1.setQueryElement("endPointOneIndex", epIndex);
		addDeviceQueryElements(filter1);
		filters.addElement(filter1);

		BaseFilter filter2 = new BaseFilter("SubVoiceConn");
		filter2.setQueryElement("endPointTwoIndex", epIndex);
		addDeviceQueryElements(filter2);
		filters.addElement(filter2);

		BaseData data = null;
		// A full update searches the file with both filters; otherwise the live query tries
		// endpoint one first, then endpoint two.
		if (update.isFullUpdate()) {
			data = findInFile(filters);
		} else {
			data = CSSTRUtils.submitListRequest(new CSRootData(), filter1, update.getTransactionId());
			if (data == null) {
				data = CSSTRUtils.submitListRequest(new CSRootData(), filter2, update.getTransactionId());
			}

		}

		if (data != null) {
			handle = data.getHandle();
		}

		// Returns null when neither side of any connection matches the end point index.
		return handle;
	}

}

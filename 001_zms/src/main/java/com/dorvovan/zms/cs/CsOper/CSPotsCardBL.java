/*
 * Adds POTS card rules on top of CSCardBL: a delete is refused while any Pots_Physical listed for
 * a requested card has isUsedInVc set to 1, and deleteAtmCCs is replaced with a no-op.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPotsPhysicalData;

import java.util.Iterator;
import java.util.Vector;

public abstract class CSPotsCardBL extends CSCardBL {

	protected void deleteValidate() throws ZMSException {
		CommonRequestElement reqElem = null;
		CSEntityData data = null;
		Integer next = null;
		CommonResponse lRsp = null;
		CommonResponseElement lRspElement = null;
		CSPotsPhysicalData lPotsPhysical = null;

		// The parent's checks run first, so their failures are raised before the voice-connection
		// check.
		super.deleteValidate();
		if (!cssMode) {
			Iterator iter = request.getKeys();
			l1: while (iter.hasNext()) {
				next = (Integer) iter.next();
				reqElem = request.getCommonRequestElement(next);
				data = (CSEntityData) reqElem.getData();

				// A card whose POTS physicals are still in a voice connection can't be deleted.
				lRsp = postListOper(data, "Pots_Physical");
				// The first physical found in use throws and aborts the whole delete, so later
				// request elements are not examined.
				if (lRsp.size() > 0) {
					for (Iterator lIter = lRsp.getKeys(); lIter.hasNext();) {
						lRspElement = lRsp.getCommonResponseElement((Integer) lIter.next());
						lPotsPhysical = (CSPotsPhysicalData) lRspElement.getData();
						if (lPotsPhysical.getIsUsedInVc().getCurrentValue() == 1) {
							throw new ZMSException("CS_MUST_DELETE_VOICE_CONNECTION");
						}
					}
				}
			}
		}
	}

	/**
	 * Empty override: nothing is deleted for the given physicals on POTS cards.
	 */
	protected void deleteAtmCCs(Vector physicals) throws ZMSException {
	}

}

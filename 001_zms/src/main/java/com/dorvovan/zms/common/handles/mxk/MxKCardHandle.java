/*
 * Serves as the base for card handles in this package. Construction passes straight to CardHandle,
 * and the only change is how the card id is shown.
 */
package com.dorvovan.zms.common.handles.mxk;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;

public abstract class MxKCardHandle extends CardHandle {

	protected MxKCardHandle(String type, int groupId, int cardId,
			ShelfHandle parent) {
		super(type, groupId, cardId, parent);
	}

	public MxKCardHandle(MxKCardHandle handle) {
		super(handle);
	}

	// slots 30 and 31 are shown by letter
	@Override
	public String getCardIdToDisplay() {
		// For example, cardId 30 gives "a", 31 gives "b" and 12 gives "12"; every other value,
		// including 0 or negatives, is printed as a number.
		if (cardId == 30) {
			return "a";
		}else if (cardId == 31) {
			return "b";
		}else {
			return String.valueOf(cardId);
		}
	}
	
}

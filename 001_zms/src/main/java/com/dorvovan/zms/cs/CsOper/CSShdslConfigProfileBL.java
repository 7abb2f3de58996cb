package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSShdslConfigProfileData;

import java.util.Iterator;

public class CSShdslConfigProfileBL extends CSBLOper {

	
	/* ************************************************************
	 * *************Phase2 : Modify *****************************
	 * ************************************************************
	 */
	protected void modifyValidate() throws ZMSException {
		
		Iterator iter = request.getKeys();
        while (iter.hasNext()) {
            Integer next = (Integer)iter.next();
            CommonRequestElement reqElem =
                request.getCommonRequestElement(next);
            CSShdslConfigProfileData data = (CSShdslConfigProfileData)reqElem.getData();
            validateClockSource(data);
        }
	}
	
	/**
	 * Suppose we try to change ntr from external to non-external, 
	 * and there exists at least one system clock, which is setup for external clock, 
	 * then throw a ZMSException, to prevent this modify. 
	 * @param data
	 * @throws ZMSException
	 */
	protected void validateClockSource(CSShdslConfigProfileData data) throws ZMSException {
		Debug.trace("ConfigService", 3, "CSShdslConfigProfileBL.validateClockSource()...begin");
		ZInteger ntrAttr = data.getNtr();
		// The check runs only when ntr is present and changed, and only when its new value is not
		// 2.
		if (ntrAttr != null && ntrAttr.hasChanged()) {
			if (ntrAttr.getCurrentValue() != 2) {				
				// 1. see if there exists a shdsl line with external clock
				String name = data.getName().getCurrentValue();
				// The ifIndex is the text after the last '0' in the profile name; for example
				// "1-1-1-0" gives "" and "1-2-10" gives "" as well, so it depends on the name
				// format.
				String ifIndex = name.substring(name.lastIndexOf("0") + 1);
				BaseFilter filter = new BaseFilter("SystemClock");
				filter.setQueryElement("ifIndex", String.valueOf(ifIndex));
				filter.setQueryElement("clockEligibility", String.valueOf(1));
				// Any SystemClock entry on this ifIndex with clockEligibility 1 blocks the change.
				int count = getCount(new CSRootData(), filter);
				if (count > 0) {
					throw new ZMSException("CS_NTR_CHANGE_NOT_ALLOWED");
				}
			}
		}		
		Debug.trace("ConfigService", 3, "CSShdslConfigProfileBL.validateClockSource()...end");
	}
}

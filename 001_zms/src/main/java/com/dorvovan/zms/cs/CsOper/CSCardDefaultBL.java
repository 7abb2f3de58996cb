/*
 * Business logic for card add requests whose validation names softwareCardType and cardSwFileName
 * as the mandatory attributes for CSBLOperUtil.validateAttrs.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;

public class CSCardDefaultBL extends CSBLOper {

    /**
     *  Validates only the mandatory card software attributes.
     * @throws ZMSException
     */
	public void addValidate() throws ZMSException {
		Debug.trace("ConfigService", 3, "CSCardDefaultBL.addValidate() begin");
		String[] manvars = {"softwareCardType", "cardSwFileName"};
		CSBLOperUtil.validateAttrs(manvars, null, request, response);
		// The validation outcome is read from the shared response's status, so a failure there
		// becomes a thrown ZMSException that halts the add.
		if (!CSBLOperUtil.isOk(response)) {
			throw new ZMSException(response.getOverallStatus());
		}
		Debug.trace("ConfigService", 3, "CSCardDefaultBL.addValidate() end");
	}

}

package com.dorvovan.zms.cs.CsOper.dynOmci;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

/**
 * Base for CPE ONU subscriber BLs; overrides basic validation with a no-op.
 */
public class CSDynOmciCpeOnuBL extends CSBLOper {
	
	protected void basicValidate() throws ZMSException {
		// CPE ONU entries skip the basic validation
	}

}

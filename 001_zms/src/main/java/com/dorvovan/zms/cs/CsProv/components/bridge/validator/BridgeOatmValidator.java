/*
 * Validates creating a bridge over an ATM virtual circuit. It runs the shared bridge checks from
 * the base class first. Then, when an AAL5 handler was supplied, it requires the circuit's VCL to
 * be AAL5 capable. The logical interfaces tested for compatibility come from that same VCL, so
 * with no handler none are listed and the base compatibility check is skipped.
 */
package com.dorvovan.zms.cs.CsProv.components.bridge.validator;

import com.dorvovan.zms.cs.CsProv.components.atm.handler.Aal5Handler;
import com.dorvovan.zms.cs.CsProv.components.bridge.entity.BridgeEntity;
import com.dorvovan.zms.cs.CsProv.components.intf.entity.LogicalInterfaceEntity;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.PhyEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public final class BridgeOatmValidator extends BridgeValidator {

	/**
	 * May be null. Every use is guarded, and a null handler means neither the AAL5 check nor the
	 * compatibility list applies.
	 */
	private Aal5Handler aal5 = null;

	public BridgeOatmValidator(BridgeEntity entity, Aal5Handler vcl, PhyEntity ent) {
		super(entity, ent);

		aal5 = vcl;
		
	}
	
	public void addValidate() throws ValidationException {
		// The name, bridge-limit and compatibility checks run before the AAL5 test, so their
		// errors are reported first.
		super.addValidate();
		
		// the vcl of the logical interface to bridge on must be AAL5 capable
		if (aal5 != null) {
			if (!aal5.getVclForLogical().isAal5Capable()) {
				throw new ValidationException("CS_INVALID_CKT_ERROR");
			}
		}
	}
	
	public void modifyValidate() throws ValidationException {

	}
	
	/**
	 * Loads the physical on demand from the bridge's line group, then checks the local VCL against
	 * that physical's data.
	 */
	private void checkVclRanges() throws ValidationException {
		if (phy == null) {
			loadPhy();
		}
		if (aal5 != null) {
			aal5.getLocalVcl().checkVclRanges(
					phy.getPhyData());
		}
	}
	
	protected LogicalInterfaceEntity[] getAllLogicals() {
		 LogicalInterfaceEntity[] logicals = null;
        if (aal5 != null) {
            logicals = aal5.getVclForLogical().listAllLogicals();
        }
        return logicals;
	}
	
}

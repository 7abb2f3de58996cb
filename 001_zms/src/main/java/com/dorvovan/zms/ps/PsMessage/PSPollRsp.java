/*
 * Poll response that adds only a lease id to the common response fields; the lease id stays null
 * until setLeaseId is called.
 */
package com.dorvovan.zms.ps.PsMessage;

import com.dorvovan.zms.common.leases.LeaseId;
import com.dorvovan.zms.common.messages.CommonResponse;

public class PSPollRsp extends CommonResponse {

	public void setLeaseId(LeaseId leaseId) {
		this.leaseId = leaseId;
	}
	public LeaseId getLeaseId() {
		return leaseId;
	}
	private LeaseId leaseId = null;
	static final long serialVersionUID = 510213167816796189L;
}

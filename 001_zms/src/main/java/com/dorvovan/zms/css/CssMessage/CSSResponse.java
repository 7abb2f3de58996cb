/*
 * Response type that hands an operation status and size to BaseResponse; clone makes its copy
 * through the copy constructor.
 */
package com.dorvovan.zms.css.CssMessage;

import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;

public class CSSResponse  extends BaseResponse {
	static final long serialVersionUID = 1487732166627834999L;

	public CSSResponse(OperationStatus opStatus, int responseSize) {
		super(opStatus,responseSize);
	}
	
	public CSSResponse(CSSResponse resp) {
		super(resp);
	}
	
	public Object clone() {
		return (Object) new CSSResponse(this);
	}
		

}

/*
 * Declares the three checks an action runs on an IgProvEntity before adding, deleting or modifying
 * it; each one may throw ZMSException.
 */
package com.dorvovan.zms.cs.CsOper.ig.action;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsOper.ig.entity.IgProvEntity;

public interface Validation
{
	public void addValidate(IgProvEntity entity) 
			throws ZMSException, Exception;
	public void deleteValidate(IgProvEntity entity) 
			throws ZMSException, Exception;	
	public void modifyValidate(IgProvEntity entity) 
			throws ZMSException, Exception;
}

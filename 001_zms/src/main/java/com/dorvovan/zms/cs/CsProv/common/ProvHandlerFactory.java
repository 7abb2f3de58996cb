package com.dorvovan.zms.cs.CsProv.common;

import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.cs.CsData.CSEntityData;

/**
 * Interface for provisioning handler factory
 */
public interface ProvHandlerFactory
{
	/**
	 * Create a provisioning handler
	 * 
	 * @param  data  instance data
	 * @param  type  instance type
	 * @param  auto  flag for auto processing
	 * @return created provisioning handler
	 */
	ProvHandler createProvHandler(CSEntityData data, byte type, boolean auto);

	/**
	 * Create a provisioning handler
	 * 
	 * @param  req   instance data
	 * @param  type  instance type
	 * @param  auto  flag for auto processing
	 * @return created provisioning handler
	 */
	ProvHandler createProvHandler(CommonRequestElement req, byte type, boolean auto);
}

package com.dorvovan.zms.cs.CsData.PseudoDevice;

import com.dorvovan.zms.common.handles.EntityHandle;

/**
 * This interface defines PseudoDevice Bulk Action operations.
 * 
 */
public interface PDevBulkActionData {
	/**
	 * Get the entity handle
	 * 
	 * @return the entity handle
	 */
	public EntityHandle getEntityHandle();
}

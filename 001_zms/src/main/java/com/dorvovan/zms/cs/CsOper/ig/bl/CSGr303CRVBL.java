/*
 * Business logic for Gr303 CRV requests. It inherits the request loop from CSIgBL and only builds
 * the provisioning entity, casting the data to CSGr303CRVData, which throws ClassCastException for
 * other data.
 */
package com.dorvovan.zms.cs.CsOper.ig.bl;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGr303CRVData;
import com.dorvovan.zms.cs.CsOper.ig.entity.EntityCreator;
import com.dorvovan.zms.cs.CsOper.ig.entity.IgProvEntity;

public class CSGr303CRVBL extends CSIgBL
{
	public IgProvEntity createProvEntity(CSEntityData pData)
			throws ZMSException, Exception
	{
		return 	EntityCreator.createIgProvntity(this, 
						(CSGr303CRVData)pData);
	}
}

/*
 * Business logic for Gr303 line map requests. It uses the inherited CSIgBL loop and only builds
 * the provisioning entity, casting the data to CSGr303LineMapData, which throws ClassCastException
 * for other data.
 */
package com.dorvovan.zms.cs.CsOper.ig.bl;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGr303LineMapData;
import com.dorvovan.zms.cs.CsOper.ig.entity.EntityCreator;
import com.dorvovan.zms.cs.CsOper.ig.entity.IgProvEntity;

public class CSGr303LineMapBL extends CSIgBL
{
	public IgProvEntity createProvEntity(CSEntityData pData)
			throws ZMSException, Exception
	{
		return 	EntityCreator.createIgProvntity(this, 
						(CSGr303LineMapData)pData);
	}

}

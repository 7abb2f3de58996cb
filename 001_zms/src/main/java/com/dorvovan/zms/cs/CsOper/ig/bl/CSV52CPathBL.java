/*
 * Business logic for V52CPath requests. It uses the inherited CSIgBL loop and only builds the
 * provisioning entity, casting the data to CSV52CPathData, which throws ClassCastException for
 * other data.
 */
package com.dorvovan.zms.cs.CsOper.ig.bl;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSV52CPathData;
import com.dorvovan.zms.cs.CsOper.ig.entity.EntityCreator;
import com.dorvovan.zms.cs.CsOper.ig.entity.IgProvEntity;

public class CSV52CPathBL extends CSIgBL 
{
	public IgProvEntity createProvEntity(CSEntityData pData)
			throws ZMSException, Exception
	{
		return 	EntityCreator.createIgProvntity(this, 
						(CSV52CPathData)pData);
	}
}

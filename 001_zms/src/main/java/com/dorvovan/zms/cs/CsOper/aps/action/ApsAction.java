/*
 * Defines one operation on an APS group or channel entity; each implementation keeps the CSBLOper
 * it passes to entity calls and returns the resulting entity data.
 */
package com.dorvovan.zms.cs.CsOper.aps.action;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.aps.entity.ApsChannelEntity;
import com.dorvovan.zms.cs.CsOper.aps.entity.ApsGroupEntity;

public interface ApsAction {
	
	public CSBLOper getBLOper();
	
	public CSEntityData execute(ApsGroupEntity entity) throws ZMSException;
	
	public CSEntityData execute(ApsChannelEntity entity) throws ZMSException;

}

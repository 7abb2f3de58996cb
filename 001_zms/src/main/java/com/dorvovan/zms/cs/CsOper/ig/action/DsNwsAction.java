/*
 * Extends the database-only behaviour of DsAction so that each operation also reaches the device.
 * Every path first asks the entity whether its IG is in transition. If it is, the method logs a
 * trace and throws ZMSException with code CS_ACTION_IN_TRANSITION before anything is written.
 * Otherwise the database write runs through DsAction's default and the matching device call
 * follows, so the device is touched only after the database step succeeds. If the device call
 * throws, the database change already made is not reverted by this class.
 */
package com.dorvovan.zms.cs.CsOper.ig.action;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.ig.entity.Gr303Ig;
import com.dorvovan.zms.cs.CsOper.ig.entity.IgProvEntity;
import com.dorvovan.zms.cs.CsOper.ig.entity.V52CChannel;
import com.dorvovan.zms.cs.CsOper.ig.entity.V52Ig;
import com.dorvovan.zms.cs.CsOper.ig.entity.V52Link;

public class DsNwsAction extends DsAction
{
	public DsNwsAction(CSBLOper oper)
	{
		super(oper);
	}
	
	protected CSEntityData defaultAdd(IgProvEntity entity)throws ZMSException, Exception
	{
		if (entity.isIgInTransition(oper)){
			Debug.trace("ConfigService", 1, "No SNMP request is allowed when IG is in transition state");
			throw new ZMSException("CS_ACTION_IN_TRANSITION");
		}
		CSEntityData data = super.defaultAdd(entity);
		entity.addToDevice(oper);
		return data;
	}

	/**
	 * checkInstanceAttrs runs after the transition check but before the database delete, so a
	 * failure there stops both the delete and the device call.
	 */
	protected CSEntityData defaultDelete(IgProvEntity entity)throws ZMSException, Exception
	{
		if (entity.isIgInTransition(oper)){
			Debug.trace("ConfigService", 1, "No SNMP request is allowed when IG is in transition state");
			throw new ZMSException("CS_ACTION_IN_TRANSITION");
		}
		entity.checkInstanceAttrs(oper);	
		CSEntityData data = super.defaultDelete(entity);
		entity.deleteFromDevice(oper);
		return data;
	}

	protected CSEntityData defaultModify(IgProvEntity entity)throws ZMSException, Exception
	{
		if (entity.isIgInTransition(oper)) {
			Debug.trace("ConfigService", 1, "No SNMP request is allowed when IG is in transition state");
			throw new ZMSException("CS_ACTION_IN_TRANSITION");
		}
		CSEntityData data = super.defaultModify(entity);
		entity.updateToDevice(oper);
		return data;
	}

	public CSBLOper getBLOper() 
	{
		return oper;
	}

	/**
	 * Repeats the transition check itself, then calls DsAction's default directly rather than this
	 * class's override. The check therefore runs once and the device update is made here.
	 * updateIgForAction runs only when checkRoleForModify returns true.
	 */
	public CSEntityData modify(V52CChannel entity) throws ZMSException, Exception
	{
		if (entity.isIgInTransition(oper)) {
			Debug.trace("ConfigService", 1, "No SNMP request is allowed when IG is in transition state");
			throw new ZMSException("CS_ACTION_IN_TRANSITION");
		}
		if (entity.checkRoleForModify(oper))
		{
			entity.updateIgForAction(oper);
		}
		CSEntityData data = super.defaultModify(entity);
		entity.updateToDevice(oper);
		return data;
	}

	/**
	 * Same sequence as the channel modify, except that checkBlockAndCheckId decides whether
	 * updateIgForAction runs before the database write.
	 */
	public CSEntityData modify(V52Link entity) throws ZMSException, Exception
	{
		if (entity.isIgInTransition(oper)) {
			Debug.trace("ConfigService", 1, "No SNMP request is allowed when IG is in transition state");
			throw new ZMSException("CS_ACTION_IN_TRANSITION");
		}
		if (entity.checkBlockAndCheckId(oper))
		{
			entity.updateIgForAction(oper);
		}
		CSEntityData data = super.defaultModify(entity);
		entity.updateToDevice(oper);
		return data;
	}

	/**
	 * turnAdminStatusActionOn and checkPortAndProvReq run before the database write, so a failure
	 * in either stops the modify before anything is stored.
	 */
	public CSEntityData modify(V52Ig entity) throws ZMSException, Exception
	{
		if (entity.isIgInTransition(oper)) {
			Debug.trace("ConfigService", 1, "No SNMP request is allowed when IG is in transition state");
			throw new ZMSException("CS_ACTION_IN_TRANSITION");
		}
		entity.turnAdminStatusActionOn();
		entity.checkPortAndProvReq();
		CSEntityData data = super.defaultModify(entity);
		entity.updateToDevice(oper);
		
		return data;
	}

	public CSEntityData modify(Gr303Ig entity) throws ZMSException, Exception
	{
		if (entity.isIgInTransition(oper)) {
			Debug.trace("ConfigService", 1, "No SNMP request is allowed when IG is in transition state");
			throw new ZMSException("CS_ACTION_IN_TRANSITION");
		}
		entity.turnAdminStatusActionOn();
		CSEntityData data = super.defaultModify(entity);
		
		entity.updateToDevice(oper);
		return data;
	}
}

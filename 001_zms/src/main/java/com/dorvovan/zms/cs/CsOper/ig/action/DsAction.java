/*
 * Carries out each provisioning operation by passing the entity and the stored operation context
 * to the entity's own database method: add calls addToDB, modify calls updateToDB and delete calls
 * deleteFromDB. Every public overload routes through one of three protected default methods rather
 * than calling the entity directly. Those defaults are ordinary virtual methods, so a subclass
 * that overrides them changes the behaviour of all overloads at once. This is how DsNwsAction adds
 * its transition check and device update. Results and exceptions from the entity methods are
 * returned or thrown unchanged.
 */
package com.dorvovan.zms.cs.CsOper.ig.action;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.ig.entity.Gr303Crv;
import com.dorvovan.zms.cs.CsOper.ig.entity.Gr303Ig;
import com.dorvovan.zms.cs.CsOper.ig.entity.Gr303LineMap;
import com.dorvovan.zms.cs.CsOper.ig.entity.IgProvEntity;
import com.dorvovan.zms.cs.CsOper.ig.entity.V52CChannel;
import com.dorvovan.zms.cs.CsOper.ig.entity.V52CPath;
import com.dorvovan.zms.cs.CsOper.ig.entity.V52Ig;
import com.dorvovan.zms.cs.CsOper.ig.entity.V52Link;
import com.dorvovan.zms.cs.CsOper.ig.entity.V52UserPort;

public class DsAction implements Action
{
	/**
	 * Operation context supplied at construction and passed to every entity call; none of the
	 * classes here reassign it after the constructor.
	 */
	protected CSBLOper oper=null;
	
	public DsAction(CSBLOper oper)
	{
		this.oper = oper;
	}
	
	/**
	 * All typed add overloads funnel here, so a subclass override of this method applies to every
	 * entity type whose add is not itself overridden.
	 */
	protected CSEntityData defaultAdd(IgProvEntity entity)throws ZMSException, Exception
	{
		return entity.addToDB(oper);
	}
	
	protected CSEntityData defaultDelete(IgProvEntity entity)throws ZMSException, Exception
	{
		return entity.deleteFromDB(oper);
	}

	protected CSEntityData defaultModify(IgProvEntity entity)throws ZMSException, Exception
	{
		return entity.updateToDB(oper);
	}

	public CSBLOper getBLOper() 
	{
		return oper;
	}

	/**
	 * Each overload compiles against the IgProvEntity parameter of the defaults, so every entity
	 * type here is an IgProvEntity and each overload below is a one-line delegation.
	 */
	public CSEntityData add(V52Ig entity) throws ZMSException, Exception
	{
		return defaultAdd(entity);
	}

	public CSEntityData modify(V52Ig entity) throws ZMSException, Exception
	{
		return defaultModify(entity);
	}

	public CSEntityData delete(V52Ig entity) throws ZMSException, Exception
	{
		return defaultDelete(entity);
	}

	public CSEntityData add(V52Link entity) throws ZMSException, Exception
	{
		return defaultAdd(entity);
	}

	public CSEntityData modify(V52Link entity) throws ZMSException, Exception
	{
		return defaultModify(entity);
	}

	public CSEntityData delete(V52Link entity) throws ZMSException, Exception
	{
		return defaultDelete(entity);
	}

	public CSEntityData add(V52CChannel entity) throws ZMSException, Exception
	{
		return defaultAdd(entity);
	}

	public CSEntityData modify(V52CChannel entity) throws ZMSException, Exception
	{
		return defaultModify(entity);
	}

	public CSEntityData delete(V52CChannel entity) throws ZMSException, Exception
	{
		return defaultDelete(entity);
	}

	public CSEntityData add(V52CPath entity) throws ZMSException, Exception
	{
		return defaultAdd(entity);
	}

	public CSEntityData modify(V52CPath entity) throws ZMSException, Exception
	{
		return defaultModify(entity);
	}
	
	public CSEntityData delete(V52CPath entity) throws ZMSException, Exception
	{
		return defaultDelete(entity);
	}
	
	public CSEntityData add(V52UserPort entity) throws ZMSException, Exception
	{
		return defaultAdd(entity);
	}
	
	public CSEntityData modify(V52UserPort entity) throws ZMSException, Exception
	{
		return defaultModify(entity);
	}
	
	public CSEntityData delete(V52UserPort entity) throws ZMSException, Exception
	{
		return defaultDelete(entity);
	}

	public CSEntityData add(Gr303Ig entity) throws ZMSException, Exception
	{
		return defaultAdd(entity);
	}
	
	public CSEntityData modify(Gr303Ig entity) throws ZMSException, Exception
	{
		return defaultModify(entity);
	}
	
	public CSEntityData delete(Gr303Ig entity) throws ZMSException, Exception
	{
		return defaultDelete(entity);
	}

	public CSEntityData add(Gr303LineMap entity) throws ZMSException, Exception
	{
		return defaultAdd(entity);
	}
	
	public CSEntityData modify(Gr303LineMap entity) throws ZMSException, Exception
	{
		return defaultModify(entity);
	}
	
	public CSEntityData delete(Gr303LineMap entity) throws ZMSException, Exception
	{
		return defaultDelete(entity);
	}
	
	/**
	 * Gr303Crv goes through the same defaults. CSSAction overrides only the V52CChannel add and
	 * the V52Ig modify, so this overload is inherited there unchanged.
	 */
	public CSEntityData add(Gr303Crv entity) throws ZMSException, Exception
	{
		return defaultAdd(entity);
	}
	
	public CSEntityData modify(Gr303Crv entity) throws ZMSException, Exception
	{
		return defaultModify(entity);
	}
	
	public CSEntityData delete(Gr303Crv entity) throws ZMSException, Exception
	{
		return defaultDelete(entity);
	}
}

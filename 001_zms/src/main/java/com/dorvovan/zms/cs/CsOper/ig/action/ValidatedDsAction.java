/*
 * Carries out each provisioning operation as a validate-then-store sequence. The entity's
 * addValidate, modifyValidate or deleteValidate runs first, and the matching database method runs
 * only if it does not throw. No device method is called anywhere in this class. Adding an IG or a
 * link also handles its child collection by passing this object to processChildList, and the V52Ig
 * add then also runs autoConfigOper with it. The class implements Validation as well, exposing the
 * three validation steps as standalone methods that delegate to the entity.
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

import java.util.Vector;

public class ValidatedDsAction implements Action, Validation 
{
	/**
	 * Operation context given to every entity call, set once in the constructor.
	 */
	protected CSBLOper oper=null;
	
	public ValidatedDsAction(CSBLOper oper)
	{
		this.oper = oper;
	}
	
	/**
	 * Validation-only entry points; they run the check without storing anything.
	 */
	public void addValidate(IgProvEntity entity)throws ZMSException, Exception
	{
		entity.addValidate(oper);
	}

	public void deleteValidate(IgProvEntity entity)throws ZMSException, Exception
	{
		entity.deleteValidate(oper);	
	}

	public void modifyValidate(IgProvEntity entity)throws ZMSException, Exception
	{
		entity.modifyValidate(oper);
	}
	
	/**
	 * A validation failure throws before addToDB, so nothing is stored.
	 */
	public CSEntityData add(V52Ig entity) throws ZMSException, Exception
	{
		entity.addValidate(oper);
		CSEntityData data =entity.addToDB(oper); 
		// Children are processed only after the IG row is stored. A null or empty link vector
		// skips processChildList, but autoConfigOper runs in every case once addToDB succeeds.
		Vector v_link = entity.getLinks();
		if (v_link != null && v_link.size()>0 )
			entity.processChildList(this);
		entity.autoConfigOper(this);
		return data;
	}

	/**
	 * Same shape as the V52Ig add, driven by the line-map vector, with no autoConfigOper step.
	 */
	public  CSEntityData add(Gr303Ig entity) throws ZMSException, Exception
	{
		entity.addValidate(oper);
		CSEntityData data = entity.addToDB(oper); 
		Vector v_line = entity.getLineMaps();
		if (v_line != null && v_line.size()>0 )
			entity.processChildList(this);
		return data;
	}
	
	public CSEntityData add(V52Link entity) throws ZMSException, Exception
	{
		entity.addValidate(oper);
		CSEntityData data = entity.addToDB(oper); 
		Vector v_chan = entity.getChannels();
		if (v_chan != null && v_chan.size()>0 )
			entity.processChildList(this);
		return data;
	}

	public CSEntityData add(V52CChannel entity) throws ZMSException, Exception
	{
		entity.addValidate(oper);
		CSEntityData data = entity.addToDB(oper); 
		// Runs after addToDB, so a failure here comes after the channel has already been written
		// by this method.
		entity.updateIgForPriLogChanId(oper);
		return data;
	}

	public CSEntityData modify(V52Ig entity) throws ZMSException, Exception
	{
		entity.modifyValidate(oper);
		return entity.updateToDB(oper);
	}

	public CSEntityData delete(V52Ig entity) throws ZMSException, Exception
	{
		entity.deleteValidate(oper);
		return entity.deleteFromDB(oper);
	}

	public CSEntityData modify(V52Link entity) throws ZMSException, Exception
	{
		entity.modifyValidate(oper);
		return entity.updateToDB(oper);
	}

	public CSEntityData delete(V52Link entity) throws ZMSException, Exception
	{
		entity.deleteValidate(oper);
		return entity.deleteFromDB(oper);
	}

	public CSEntityData modify(V52CChannel entity) throws ZMSException, Exception
	{
		entity.modifyValidate(oper);
		return entity.updateToDB(oper);
	}

	public CSEntityData delete(V52CChannel entity) throws ZMSException, Exception
	{
		entity.deleteValidate(oper);
		return entity.deleteFromDB(oper);
	}

	public CSEntityData add(V52CPath entity) throws ZMSException, Exception
	{
		entity.addValidate(oper);
		return entity.addToDB(oper);
	}

	public CSEntityData modify(V52CPath entity) throws ZMSException, Exception
	{
		entity.modifyValidate(oper);
		return entity.updateToDB(oper);
	}

	public CSEntityData delete(V52CPath entity) throws ZMSException, Exception
	{
		entity.deleteValidate(oper);
		return entity.deleteFromDB(oper);
	}
		
	public CSEntityData add(V52UserPort entity) throws ZMSException, Exception
	{
		entity.addValidate(oper);
		return entity.addToDB(oper);
	}

	public CSEntityData modify(V52UserPort entity) throws ZMSException, Exception
	{
		entity.modifyValidate(oper);
		return entity.updateToDB(oper);
	}

	public CSEntityData delete(V52UserPort entity) throws ZMSException, Exception
	{
		entity.deleteValidate(oper);
		return entity.deleteFromDB(oper);
	}
		
	public CSEntityData modify(Gr303Ig entity) throws ZMSException, Exception
	{
		entity.modifyValidate(oper);
		return entity.updateToDB(oper);
	}

	public CSEntityData delete(Gr303Ig entity) throws ZMSException, Exception
	{
		entity.deleteValidate(oper);
		return entity.deleteFromDB(oper);
	}
		
	/**
	 * loadIg runs before validation, and setIgName runs after validation succeeds but before
	 * addToDB. The line-map delete below calls neither.
	 */
	public CSEntityData add(Gr303LineMap entity) throws ZMSException, Exception
	{
		entity.loadIg(oper);
		entity.addValidate(oper);
		entity.setIgName();
		return entity.addToDB(oper);
	}

	public CSEntityData modify(Gr303LineMap entity) throws ZMSException, Exception
	{
		entity.loadIg(oper);
		entity.modifyValidate(oper);
		return entity.updateToDB(oper);
	}

	public CSEntityData delete(Gr303LineMap entity) throws ZMSException, Exception
	{
		entity.deleteValidate(oper);
		return entity.deleteFromDB(oper);
	}
		
	public CSEntityData add(Gr303Crv entity) throws ZMSException, Exception
	{
		entity.loadIg(oper);
		entity.addValidate(oper);
		entity.setIgName();
		return entity.addToDB(oper);
	}
	
	/**
	 * Only validation and the database update run here; no loadIg call precedes them.
	 */
	public CSEntityData modify(Gr303Crv entity) throws ZMSException, Exception
	{
		entity.modifyValidate(oper);
		return entity.updateToDB(oper);
	}

	public CSEntityData delete(Gr303Crv entity) throws ZMSException, Exception
	{
		entity.deleteValidate(oper);
		return entity.deleteFromDB(oper);
	}

	/**
	 * Returns the same context that every entity call in this class receives.
	 */
	public CSBLOper getBLOper() 
	{
		return oper;
	}
}

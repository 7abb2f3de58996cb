/*
 * Carries out provisioning for V52Ig, V52Link, V52CChannel, V52CPath, V52UserPort, Gr303Ig,
 * Gr303LineMap and Gr303Crv entities. Every add, modify and delete validates the entity, writes it
 * to the database and then pushes it to the device, in that order, always passing the one CSBLOper
 * held in oper. The Validation methods only forward to the entity. An add of a V52Ig, V52Link or
 * Gr303Ig hands this same action back to the entity so its child list goes through it too. A
 * modify of a V52CChannel, V52Link, V52Ig or Gr303Ig first refuses to run while the IG is in
 * transition.
 */
package com.dorvovan.zms.cs.CsOper.ig.action;

import com.dorvovan.zms.common.basics.Debug;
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

public class ValidatedDsNwsAction implements Action,Validation
{
	/**
	 * Given at construction and passed to every entity call, so validation, database and device
	 * steps all run against the same CSBLOper.
	 */
	protected CSBLOper oper = null;

	public ValidatedDsNwsAction(CSBLOper oper)
	{
		this.oper = oper;
	}

	/**
	 * The three validation methods hold no rules of their own; each only calls the entity's
	 * matching check with oper.
	 */
	public void addValidate(IgProvEntity entity)
			throws ZMSException, Exception
	{
		entity.addValidate(oper);
	}

	public void deleteValidate(IgProvEntity entity)
			throws ZMSException, Exception
	{
		entity.deleteValidate(oper);
	}

	public void modifyValidate(IgProvEntity entity)
			throws ZMSException, Exception
	{
		entity.modifyValidate(oper);
	}

	/**
	 * Validation runs before the database write, so an IG that fails it is never stored. The
	 * returned CSEntityData is what addToDB produced, and the device step runs only if that write
	 * did not throw.
	 */
	public CSEntityData add(V52Ig entity) throws ZMSException, Exception
	{
		CSEntityData data;
		entity.addValidate(oper);
		data = entity.addToDB(oper);
		entity.addToDevice(oper);
		// A null or empty link list skips child processing. Otherwise this action is passed in, so
		// the entity can run its links through it.
		Vector links = entity.getLinks();
		if(links != null && links.size()>0)
			entity.processChildList(this);
		// Auto-configuration runs whatever the link count, using a plain DsNwsAction built on the
		// same oper rather than this validating action.
		entity.autoConfigOper(new DsNwsAction(oper));
		return data;
	}
	
	public CSEntityData add(V52Link entity) throws ZMSException, Exception
	{
		CSEntityData data;
		entity.addValidate(oper);
		data = entity.addToDB(oper);
		entity.addToDevice(oper);
		// The same rule applies to channels: a null or empty list skips processChildList.
		Vector chans = entity.getChannels();
		if(chans != null && chans.size()>0)
			entity.processChildList(this);		
		return data;
	}	
	
	public CSEntityData add(Gr303Ig entity) throws ZMSException, Exception
	{
		CSEntityData data;
		entity.addValidate(oper);
		data = entity.addToDB(oper);
		entity.addToDevice(oper);
		// Line maps follow the same rule; a null or empty list skips child processing.
		Vector lines = entity.getLineMaps();
		if(lines != null && lines.size()>0)
			entity.processChildList(this);
		return data;
	}

	public CSEntityData modify(V52CChannel entity) throws ZMSException, Exception
	{
		CSEntityData data;
		// The transition check comes before any validation or write. A request on an IG in
		// transition fails with CS_ACTION_IN_TRANSITION and this method changes nothing.
		if (entity.isIgInTransition(oper))
		{
			Debug.trace("ConfigService", 1,"No SNMP request is allowed when IG is in transition state") ;
			throw new ZMSException("CS_ACTION_IN_TRANSITION");
		}		
		else
		{
			// The IG is updated only when checkRoleForModify returns true, and that update happens
			// before modifyValidate runs.
			if( entity.checkRoleForModify(oper))
				entity.updateIgForAction(oper);
		}
		entity.modifyValidate(oper);
		data = entity.updateToDB(oper);
		entity.updateToDevice(oper);
		return data;
	}
	
	public CSEntityData modify(V52Link entity) throws ZMSException, Exception
	{
		CSEntityData data;
		if (entity.isIgInTransition(oper))
		{
			Debug.trace("ConfigService", 1,"No SNMP request is allowed when IG is in transition state") ;
			throw new ZMSException("CS_ACTION_IN_TRANSITION");
		}		
		else
		{
			// This follows the same pattern as the channel modify, but the IG update is gated on
			// checkBlockAndCheckId.
			if( entity.checkBlockAndCheckId(oper))
				entity.updateIgForAction(oper);
		}
		entity.modifyValidate(oper);
		data = entity.updateToDB(oper);
		entity.updateToDevice(oper);
		return data;
	}
        
	public CSEntityData modify(V52Ig entity) throws ZMSException, Exception
	{
                Debug.trace("ConfigService", 3,"ValidatedDsNwsAction.modify(V52Ig) begin");
		if (entity.isIgInTransition(oper))
		{
			Debug.trace("ConfigService", 1,"No SNMP request is allowed when IG is in transition state") ;
			throw new ZMSException("CS_ACTION_IN_TRANSITION");
		}
                CSEntityData data;
                // These three steps run before modifyValidate, so the protection C-path has
                // already been deleted from the database if validation then throws.
                entity.deleteProtectionCPathFromDB(oper);
		entity.turnAdminStatusActionOn();
                entity.checkPortAndProvReq();
		entity.modifyValidate(oper);
		data = entity.updateToDB(oper);
		entity.updateToDevice(oper);
		return data;
	}

        
	public CSEntityData modify(Gr303Ig entity) throws ZMSException, Exception
	{
		CSEntityData data;
		if (entity.isIgInTransition(oper))
		{
			Debug.trace("ConfigService", 1,"No SNMP request is allowed when IG is in transition state") ;
			throw new ZMSException("CS_ACTION_IN_TRANSITION");
		}
		// As with V52Ig, the admin-status action is turned on before validation, but there is no
		// C-path deletion or port check.
		entity.turnAdminStatusActionOn();
		entity.modifyValidate(oper);
		data = entity.updateToDB(oper);
		entity.updateToDevice(oper);
		return data;
	}
	public CSEntityData add(V52CChannel entity) throws ZMSException, Exception
	{
		CSEntityData data;
		entity.addValidate(oper);		
		data = entity.addToDB(oper);
		// The IG's primary logical channel id is updated after the channel is stored and before
		// the channel reaches the device.
		entity.updateIgForPriLogChanId(oper);		
		entity.addToDevice(oper);				
		return data;
	}
	
	/**
	 * Deletes keep the validate, database, device order and have no transition check.
	 */
	public CSEntityData delete(V52Ig entity) throws ZMSException, Exception
	{
		CSEntityData data;
		entity.deleteValidate(oper);
		data = entity.deleteFromDB(oper);
		entity.deleteFromDevice(oper);
		return data;
	}

	public CSEntityData delete(V52Link entity) throws ZMSException, Exception
	{
		CSEntityData data;
		entity.deleteValidate(oper);
		data = entity.deleteFromDB(oper);
		entity.deleteFromDevice(oper);
		return data;
	}
	
	public CSEntityData delete(V52CChannel entity) throws ZMSException, Exception
	{
		CSEntityData data;
		entity.deleteValidate(oper);
		data = entity.deleteFromDB(oper);
		entity.deleteFromDevice(oper);
		return data;
	}
	public CSEntityData add(V52CPath entity) throws ZMSException, Exception
	{
		CSEntityData data;
		entity.addValidate(oper);
		data = entity.addToDB(oper);
		entity.addToDevice(oper);
		return data;
	}
	
	public CSEntityData modify(V52CPath entity) throws ZMSException, Exception
	{	
		CSEntityData data;
		entity.modifyValidate(oper);
		data = entity.updateToDB(oper);
		entity.updateToDevice(oper);
		return data;
	}
	
	public CSEntityData delete(V52CPath entity) throws ZMSException, Exception
	{
		CSEntityData data;
		entity.deleteValidate(oper);
		data = entity.deleteFromDB(oper);
		entity.deleteFromDevice(oper);
		return data;
	}
	
	public CSEntityData add(V52UserPort entity) throws ZMSException, Exception
	{
		CSEntityData data;
		entity.addValidate(oper);
		data = entity.addToDB(oper);
		entity.addToDevice(oper);
		return data;
	}
	
	public CSEntityData modify(V52UserPort entity) throws ZMSException, Exception	
	{
		CSEntityData data;
		entity.modifyValidate(oper);
		data = entity.updateToDB(oper);
		entity.updateToDevice(oper);
		return data;
	}
	
	public CSEntityData delete(V52UserPort entity) throws ZMSException, Exception
	{
		CSEntityData data;
		entity.deleteValidate(oper);
		data = entity.deleteFromDB(oper);
		entity.deleteFromDevice(oper);
		return data;
	}

	public CSEntityData delete(Gr303Ig entity) throws ZMSException, Exception
	{
		CSEntityData data;
		entity.deleteValidate(oper);
		data = entity.deleteFromDB(oper);
		entity.deleteFromDevice(oper);
		return data;
	}

	public CSEntityData add(Gr303LineMap entity) throws ZMSException, Exception
	{
		CSEntityData data;
		// The IG is loaded before validation. Its name is set only after validation passes and
		// before the database write.
		entity.loadIg(oper);
		entity.addValidate(oper);
		entity.setIgName();
		data = entity.addToDB(oper);
		entity.addToDevice(oper);
		return data;
	}

	public CSEntityData modify(Gr303LineMap entity) throws ZMSException, Exception
	{
		CSEntityData data;
		// A modify loads the IG too, but does not set the IG name.
		entity.loadIg(oper);
		entity.modifyValidate(oper);
		data = entity.updateToDB(oper);
		entity.updateToDevice(oper);
		return data;
	}

	public CSEntityData delete(Gr303LineMap entity) throws ZMSException, Exception
	{
		CSEntityData data;
		entity.deleteValidate(oper);
		data = entity.deleteFromDB(oper);
		entity.deleteFromDevice(oper);
		return data;
	}
	
	public CSEntityData add(Gr303Crv entity) throws ZMSException, Exception
	{
		CSEntityData data;
		// This uses the same order as a line map add: load the IG, validate, set the IG name,
		// store, then push.
		entity.loadIg(oper);
		entity.addValidate(oper);
		entity.setIgName();
		data = entity.addToDB(oper);
		entity.addToDevice(oper);
		return data;
	}

	public CSEntityData modify(Gr303Crv entity) throws ZMSException, Exception
	{
		CSEntityData data;
		// Unlike the line map modify, no IG is loaded here.
		entity.modifyValidate(oper);
		data = entity.updateToDB(oper);
		entity.updateToDevice(oper);
		return data;
	}

	public CSEntityData delete(Gr303Crv entity) throws ZMSException, Exception
	{
		CSEntityData data;
		entity.deleteValidate(oper);
		data = entity.deleteFromDB(oper);
		entity.deleteFromDevice(oper);
		return data;
	}

	/**
	 * Returns the CSBLOper given at construction.
	 */
	public CSBLOper getBLOper()
	{
		return this.oper;
	}
	
}

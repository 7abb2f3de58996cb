package com.dorvovan.zms.cs.CsOper.subscriber.action;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSATMCidData;
import com.dorvovan.zms.cs.CsData.CSATMVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSAal2ElcpData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGr303CRVData;
import com.dorvovan.zms.cs.CsData.CSOtherVclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceV52EndPointData;
import com.dorvovan.zms.cs.CsData.CSV52UserPortData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.ig.entity.Gr303Crv;
import com.dorvovan.zms.cs.CsOper.ig.entity.V52UserPort;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.Aal2Elcp;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.Aal2ToGr303;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.Aal2ToV52;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.Aal2VoiceEndPt;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.AtmCid;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.BanSubPort;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.DsOneVoiceEndPt;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.EbsToGr303;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.EbsVoiceEndPt;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.ElcpAal2ToV52;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.ElcpAal2VoiceEndPt;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.Gr303VoiceEndPt;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.IsdnToAal2;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.IsdnToV52;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.IsdnVoiceEndPt;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.MalcSubPort;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.PotsToAal2;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.PotsToDsOne;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.PotsToGr303;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.PotsToV52;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.PotsToVoip;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.PotsVoiceEndPt;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.S100ASubPort;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.SubDataConn;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.SubVoiceConn;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.Subscriber;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.V52VoiceEndPt;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.VoipToEbs;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.VoipToGr303;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.VoipToV52;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.VoipVoiceEndPt;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.ZedgeSubPort;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.ZrgSubPort;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.atm.entity.OtherVclEntity;
import com.dorvovan.zms.cs.CsProv.components.atm.entity.VcCrossConnEntity;
import com.dorvovan.zms.cs.CsProv.components.atm.entity.VclEndPointEntity;

public class DsNwsAction extends DsAction {
	
	/** Constructor */
	public DsNwsAction(CSBLOper oper) {
		super(oper);
	}
	
	/**
	 * addVoiceConn
	 * This method performs the add operation for all types of 
	 * voice connections.
	 * 
	 * @param entity
	 * @return - CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData addVoiceConn(SubVoiceConn entity)
		throws ZMSException, Exception
	{
		// Both indexes must be loaded before the DB insert, since addToDB stores them, and
		// addToDevice runs only after the insert succeeds. A device failure leaves the DB row in
		// place within the open transaction.
		entity.loadVoiceConnectionIndex(oper);
		entity.loadEndPoindIndex(oper);
		CSEntityData data = entity.addToDB(oper);
		entity.addToDevice(oper);
		return data;
	}
	
	/**
	 * add
	 * This method performs the add operation for subscribers.
	 *
	 * @param entity - Subscriber
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData add(Subscriber entity)
		throws ZMSException, Exception
	{	
		// The stored subscriber data is set on the entity before the children are processed, so
		// each child sees the parent's DB-assigned values.
		CSEntityData sub = entity.addToDB(oper);
		
		//set the data into the entity object;
		entity.setEntity(sub);
		
		//process all of the children
		entity.processChildList(this);
		
		return sub;
	}
	
	
	/**
	 * modify
	 * This method performs the modify operation for subscribers.
	 *
	 * @param entity - Subscriber
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData modify(Subscriber entity)
		throws ZMSException, Exception
	{
		// As with add, the updated data is set on the entity before the children are processed, so
		// the children work from the saved state.
		CSEntityData sub = entity.updateToDB(oper);
		//set the data into the entity object;
		entity.setEntity(sub);
		
		//process all of the children
		entity.processChildList(this);
		
		return sub;
	}
	
	/**
	 * delete
	 * This method performs the delete operation for subscribers.
	 *
	 * @param entity - Subscriber
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData delete(Subscriber entity)
		throws ZMSException, Exception
	{		
		//delete the sub ports first, then the subscriber itself
		entity.deleteAllSubPorts(this);
		
		return entity.deleteFromDB(oper);
	}
	
	/**
	 * add
	 * This method performs the add operation for Ban Subs Ports
	 *
	 * @param entity - BanSubPort
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData add(BanSubPort entity)
		throws ZMSException, Exception
	{	
		// The next sub id must be loaded before the DB insert so that the DB and device records
		// carry the same id. The device write follows only a successful insert.
		entity.loadNextSubId(oper);
		CSEntityData subPort = super.add(entity);		
		//Add data to Device
		entity.addToDevice(oper);		
		return subPort;
	}
	
	/**
	 * modify
	 * This method performs the modify operation for BAN SubsPort
	 *
	 * @param entity - BanSubPort
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData modify(BanSubPort entity)
		throws ZMSException, Exception
	{
		CSEntityData subPort = super.modify(entity);
	
		//modify data to Device
		entity.updateToDevice(oper);
	
		return subPort;
	}
	
	/**
	 * delete
	 * This method performs the delete operation for BAN Subs Port
	 *
	 * @param entity - BanSubPort
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData delete(BanSubPort entity)
		throws ZMSException, Exception
	{
		// The DB row is removed before the device entry, so a device failure leaves the DB change
		// pending in the transaction.
		CSEntityData subPort = super.delete(entity);
		entity.deleteFromDevice(oper);
		return subPort;
	}
	
	/**
	 * add
	 * This method performs the add operation for S100A Subs Port
	 *
	 * @param entity - S100ASubPort
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData add(S100ASubPort entity)
		throws ZMSException, Exception
	{
		entity.loadNextSubId(oper);
		CSEntityData subPort = super.add(entity);
		//Add data to Device Here!!!
		entity.addToDevice(oper);

		return subPort;
	}
	
	/**
	 * modify
	 * This method performs the modify operation for S100A SubsPort
	 *
	 * @param entity - S100ASubPort
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData modify(S100ASubPort entity)
		throws ZMSException, Exception
	{
		CSEntityData subPort = super.modify(entity);
	
		//modify data to Device
		entity.updateToDevice(oper);
	
		return subPort;
	}
	
	/**
	 * delete
	 * This method performs the delete operation for S100A Subs Port
	 *
	 * @param entity - S100ASubPort
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData delete(S100ASubPort entity)
		throws ZMSException, Exception
	{
		CSEntityData subPort = super.delete(entity);
				
		//delete data from device
		entity.deleteFromDevice(oper);
		return subPort;
	
	}
	
	/**
	 * add
	 * This method performs the add operation for MALC Subs Port
	 *
	 * @param entity - MalcSubPort
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData add(MalcSubPort entity)
		throws ZMSException, Exception
	{
		entity.loadNextSubId(oper);
		CSEntityData subPort = super.add(entity);
	
		//Add data to Device Here!!!
		entity.addToDevice(oper);
	
		return subPort;
	}
	
	/**
	 * modify
	 * This method performs the modify operation for MALC SubsPort
	 *
	 * @param entity - MalcSubPort
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData modify(MalcSubPort entity)
		throws ZMSException, Exception
	{
		CSEntityData subPort = super.modify(entity);
	
		//modify data to Device
		entity.updateToDevice(oper);
	
		return subPort;
	}
	
	/**
	 * delete
	 * This method performs the delete operation for MALC Subs Port
	 *
	 * @param entity - MalcSubPort
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */	public CSEntityData delete(MalcSubPort entity)
		throws ZMSException, Exception
		{
			CSEntityData subPort = super.delete(entity);
					
			//delete data from device
			entity.deleteFromDevice(oper);
			return subPort;
		
	}
	/**
	 * add
	 * This method performs the add operation for Zedge Subs Port
	 *
	 * @param entity - ZedgeSubPort
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData add(ZedgeSubPort entity)
		throws ZMSException, Exception
	{
		entity.loadNextSubId(oper);
		CSEntityData subPort = super.add(entity);
	
		//Add data to Device Here!!!
		entity.addToDevice(oper);
	
		return subPort;
	}
	
	/**
	 * modify
	 * This method performs the modify operation for Zedge SubsPort
	 *
	 * @param entity - ZedgeSubPort
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData modify(ZedgeSubPort entity)
		throws ZMSException, Exception
	{
		CSEntityData subPort = super.modify(entity);
	
		//modify data to Device
		entity.updateToDevice(oper);
	
		return subPort;
	}
	
	/**
	 * delete
	 * This method performs the delete operation for Zedge Subs Port
	 *
	 * @param entity - ZedgeSubPort
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData delete(ZedgeSubPort entity)
		throws ZMSException, Exception
	{
		CSEntityData subPort = super.delete(entity);
				
		//delete data from device
		entity.deleteFromDevice(oper);
		return subPort;
	
	}
	/**
	 * add
	 * This method performs the add operation for ZRG Subs Port
	 *
	 * @param entity - ZrgSubPort
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData add(ZrgSubPort entity)
		throws ZMSException, Exception
	{
		entity.loadNextSubId(oper);
		CSEntityData subPort = super.add(entity);
	
		//Add data to Device Here!!!
		entity.addToDevice(oper);
	
		return subPort;
	}
	
	/**
	 * modify
	 * This method performs the modify operation for ZRG SubsPort
	 *
	 * @param entity - ZrgSubPort
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData modify(ZrgSubPort entity)
		throws ZMSException, Exception
	{
		CSEntityData subPort = super.modify(entity);
	
		//modify data to Device
		entity.updateToDevice(oper);
	
		return subPort;
	}
	
	/**
	 * delete
	 * This method performs the delete operation for ZRG Subs Port
	 *
	 * @param entity - ZrgSubPort
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */	public CSEntityData delete(ZrgSubPort entity)
		throws ZMSException, Exception
		{
			CSEntityData subPort = super.delete(entity);
					
			//delete data from device
			entity.deleteFromDevice(oper);
			return subPort;
		
	}
		
	/**
	 * add
	 * This method performs the add operation for public lan
	 * data connections.
	 *
	 * @param entity - SubDataConn
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData add(SubDataConn entity)
		throws ZMSException, Exception
	{
		//add sub data connection to db
		CSEntityData data = super.add(entity);
	
		//add sub data connection to device
		entity.addToDevice(oper);
	
		return data;
	}
	
	/**
	 * modify
	 * This method performs the modify operation for public lan
	 * data connections
	 *
	 * @param entity - SubDataConn
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData modify(SubDataConn entity)
		throws ZMSException, Exception
	{
		//modify sub data connection in db
		CSEntityData data = super.modify(entity);

		//modify sub data connection in device
		entity.updateToDevice(oper);
		
		return data;
	}
	
	/**
	 * delete
	 * This method performs the delete operation for public lan
	 * data connections.
	 *
	 * @param entity - SubDataConn
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData delete(SubDataConn entity)
		throws ZMSException, Exception
	{
		//delete sub data connection from db
		CSEntityData data = super.delete(entity);
	
		//delete sub data connection from device
		entity.deleteFromDevice(oper);
		
		return data;
	}
	
	
	/**
	 * add
	 * This method performs the add operation for AAL2 to GR303.
	 *
	 * @param entity - AAL2 to GR303
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData add(Aal2ToGr303 entity)
		throws ZMSException, Exception
	{
		return addVoiceConn(entity);
	}
	
	/**
	 * modify
	 * This method performs the modify operation for AAL2 to 
	 * GR303
	 *
	 * @param entity - AAL2 to GR303
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData modify(Aal2ToGr303 entity)
		throws ZMSException, Exception
	{
		// For every connection type, the DB update comes before the device update, so a device
		// failure follows an already-applied DB change.
		CSEntityData data = super.modify(entity);
		entity.updateToDevice(oper);
		return data;
	}

	/**
	 * delete
	 * This method performs the delete operation for AAL2 to 
	 * GR303
	 *
	 * @param entity - AAL2 to GR303
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData delete(Aal2ToGr303 entity)
		throws ZMSException, Exception
	{
		// The end points must be loaded before the delete, because the free calls and
		// deleteEndPoints read them after the connection row is gone.
		entity.loadEndPoints(oper);
		CSEntityData voice   = null;
		
		try
		{
			// The order is DB row, then device, then the ATM CID and the CRV. A failure part way
			// leaves the later resources allocated, since the catch does not undo the earlier
			// steps.
			voice = entity.deleteFromDB(oper);
			notifyList.add(voice);
			entity.deleteFromDevice(oper);
			entity.freeAtmCid(oper);
			entity.freeCrv(oper);
		}
		catch(ZMSException zmsExp)
		{
			// Only DS_DELETE_GET_ERROR is tolerated; it is logged and the in-memory entity data is
			// reported in place of the DB result, so listeners still hear of the deletion. Every
			// other error is rethrown unchanged.
			if(!zmsExp.getErrorName().equals("DS_DELETE_GET_ERROR"))
			{
				throw zmsExp;
			}
			//do not throw them expection stopping the deletion
			Debug.katch("CommonService", zmsExp);
			notifyList.add(entity.getEntity());
		}
		// The commit runs whether the delete succeeded or a DS_DELETE_GET_ERROR was swallowed, so
		// the connection's removal is kept even when the device read failed; any other
		// ZMSException leaves before this point and nothing is committed here.
		oper.commitChanges(oper.getTransId());
		sendNotification(ZMSRequestTypes.DELETE);
		
		// End points are removed only after the connection is committed, and they get their own
		// commit inside deleteEndPoints. So a failure there cannot roll back the connection
		// delete.
		if(autoDeletion)
		{
			deleteEndPoints(entity);
		}
		
		return entity.getEntity();
	}

	/**
	 * add
	 * This method performs the add operation for AAL2 to V52.
	 *
	 * @param entity - AAL2 to V52
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData add(Aal2ToV52 entity)
		throws ZMSException, Exception
	{
		return addVoiceConn(entity);
	}
	
	/**
	 * modify
	 * This method performs the modify operation for AAL2 to 
	 * V52
	 *
	 * @param entity - AAL2 to V52
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData modify(Aal2ToV52 entity)
		throws ZMSException, Exception
	{
		CSEntityData data = super.modify(entity);
		entity.updateToDevice(oper);
		return data;
	}

	/**
	 * delete
	 * This method performs the delete operation for AAL2 to 
	 * V52
	 *
	 * @param entity - AAL2 to V52
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData delete(Aal2ToV52 entity)
		throws ZMSException, Exception
	{
		entity.loadEndPoints(oper);
		// The CID type is read before anything is deleted, because it decides two later steps.
		// Type 2 first removes the dependent B channels, and types 1 and 2 both free the user
		// port. Any other value frees only the ATM CID.
		int type = entity.getAal2ProvEndPt().getTypeOfCid();
		if(type == 2)
		{
			// The B channels go before the parent connection, and they share its try-less path. A
			// failure here therefore propagates uncaught, even for DS_DELETE_GET_ERROR.
			deleteBChans(entity);
		}
		
		CSEntityData voice   = null;
		
		try
		{
			voice = entity.deleteFromDB(oper);
			notifyList.add(voice);
			entity.deleteFromDevice(oper);
			if( (type == 2) ||
				(type == 1))
			{
				entity.freeUserPort(oper);
			}
			entity.freeAtmCid(oper);
		}
		catch(ZMSException zmsExp)
		{
			if(!zmsExp.getErrorName().equals("DS_DELETE_GET_ERROR"))
			{
				throw zmsExp;
			}
			//do not throw them expection stopping the deletion
			Debug.katch("CommonService", zmsExp);
			notifyList.add(entity.getEntity());
		}
		
		
		
		oper.commitChanges(oper.getTransId());
		sendNotification(ZMSRequestTypes.DELETE);
		
		if(autoDeletion)
		{
			deleteEndPoints(entity);
		}
		
		return entity.getEntity();
	}

	/**
	 * add
	 * This method performs the add
	 *
	 * @param entity - ISDN to V52
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData add(IsdnToV52 entity)
		throws ZMSException, Exception
	{
		return addVoiceConn(entity);
	}
	
	/**
	 * modify
	 * This method performs the modify operation for ISDN to 
	 * V52
	 *
	 * @param entity - ISDN to V52
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData modify(IsdnToV52 entity)
		throws ZMSException, Exception
	{
		CSEntityData data = super.modify(entity);
		entity.updateToDevice(oper);
		return data;
	}

	/**
	 * delete
	 * This method performs the delete operation for ISDN to 
	 * V52
	 *
	 * @param entity - ISDN to V52
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData delete(IsdnToV52 entity)
		throws ZMSException, Exception
	{
		entity.loadEndPoints(oper);
		// The D-channel flag is captured once so that the same answer drives both the B-channel
		// cleanup and the freeing of the user port and ISDN physical port after the DB row is
		// gone.
		boolean isDChannel = entity.getV52VoiceEndPt().isDChannel();
		if(isDChannel)
		{
			// This resolves to the IsdnToV52 overload, which neither loads end points nor frees
			// ATM CIDs for each B channel.
			deleteBChans(entity);
		}
		
		CSEntityData voice   = null;
		
		try
		{
			voice = entity.deleteFromDB(oper);
			notifyList.add(voice);
			entity.deleteFromDevice(oper);
			if(isDChannel)
			{
				entity.freeUserPort(oper);
				entity.freeIsdnPhysical(oper);
			}
		}
		catch(ZMSException zmsExp)
		{
			if(!zmsExp.getErrorName().equals("DS_DELETE_GET_ERROR"))
			{
				throw zmsExp;
			}
			//do not throw them expection stopping the deletion
			Debug.katch("CommonService", zmsExp);
			notifyList.add(entity.getEntity());
		}
		
		oper.commitChanges(oper.getTransId());
		sendNotification(ZMSRequestTypes.DELETE);
		
		if(autoDeletion)
		{
			deleteEndPoints(entity);
		}
		
		return entity.getEntity();
	}

	/**
	 * add
	 * This method performs the add
	 *
	 * @param entity - ISDN to AAL2
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData add(IsdnToAal2 entity)
		throws ZMSException, Exception
	{
		return addVoiceConn(entity);
	}
	
	/**
	 * modify
	 * This method performs the modify operation for ISDN to 
	 * AAL2
	 *
	 * @param entity - ISDN to AAL2
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData modify(IsdnToAal2 entity)
		throws ZMSException, Exception
	{
		CSEntityData data = super.modify(entity);
		entity.updateToDevice(oper);
		return data;
	}

	/**
	 * delete
	 * This method performs the delete operation for ISDN to 
	 * AAL2
	 *
	 * @param entity - ISDN to AAL2
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData delete(IsdnToAal2 entity)
		throws ZMSException, Exception
	{
		entity.loadEndPoints(oper);
		// With a static type of IsdnToAal2, this call binds to the SubVoiceConn overload of
		// deleteBChans, which also loads each B channel's end points and frees its ATM CID.
		if(entity.getAal2ProvEndPt().getTypeOfCid() == 2)
		{
			deleteBChans(entity);
		}
		
		CSEntityData voice   = null;
		
		try
		{
			voice = entity.deleteFromDB(oper);
			notifyList.add(voice);
			entity.deleteFromDevice(oper);
			entity.freeAtmCid(oper);			
		}
		catch(ZMSException zmsExp)
		{
			if(!zmsExp.getErrorName().equals("DS_DELETE_GET_ERROR"))
			{
				throw zmsExp;
			}
			//do not throw them expection stopping the deletion
			Debug.katch("CommonService", zmsExp);
			notifyList.add(entity.getEntity());
		}
		
		oper.commitChanges(oper.getTransId());
		sendNotification(ZMSRequestTypes.DELETE);
		
		if(autoDeletion)
		{
			deleteEndPoints(entity);
		}
		
		return entity.getEntity();
	}

	/**
	 * add
	 * This method performs the add operation for POTS to AAL2.
	 *
	 * @param entity - POTS to AAL2
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData add(PotsToAal2 entity)
		throws ZMSException, Exception
	{
		return addVoiceConn(entity);
	}
	
	/**
	 * modify
	 * This method performs the modify operation for POTS to 
	 * AAL2
	 *
	 * @param entity - POTS to AAL2
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData modify(PotsToAal2 entity)
		throws ZMSException, Exception
	{
		CSEntityData data = super.modify(entity);
		entity.updateToDevice(oper);
		return data;
	}

	/**
	 * delete
	 * This method performs the delete operation for POTS to 
	 * AAL2
	 *
	 * @param entity - POTS to AAL2
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData delete(PotsToAal2 entity)
		throws ZMSException, Exception
	{
		entity.loadEndPoints(oper);
		
		CSEntityData voice   = null;
		
		try
		{
			voice = entity.deleteFromDB(oper);
			notifyList.add(voice);
			entity.deleteFromDevice(oper);
			entity.freeAtmCid(oper);
			entity.freePotsPhysical(oper);
		}
		catch(ZMSException zmsExp)
		{
			if(!zmsExp.getErrorName().equals("DS_DELETE_GET_ERROR"))
			{
				throw zmsExp;
			}
			//do not throw them expection stopping the deletion
			Debug.katch("CommonService", zmsExp);
			notifyList.add(entity.getEntity());
		}
		
		oper.commitChanges(oper.getTransId());
		sendNotification(ZMSRequestTypes.DELETE);
		
		if(autoDeletion)
		{
			deleteEndPoints(entity);
		}
		
		return entity.getEntity();
	}

	/**
	 * add
	 * This method performs the add operation for POTS to DSONE.
	 *
	 * @param entity - POTS to DSONE
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData add(PotsToDsOne entity)
		throws ZMSException, Exception
	{
		return addVoiceConn(entity);
	}
	
	/**
	 * modify
	 * This method performs the modify operation for POTS to 
	 * DSONE
	 *
	 * @param entity - POTS to DSONE
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData modify(PotsToDsOne entity)
		throws ZMSException, Exception
	{
		CSEntityData data = super.modify(entity);
		entity.updateToDevice(oper);
		return data;
	}

	/**
	 * delete
	 * This method performs the delete operation for POTS to 
	 * DSONE
	 *
	 * @param entity - POTS to DSONE
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData delete(PotsToDsOne entity)
		throws ZMSException, Exception
	{
		entity.loadEndPoints(oper);
		
		CSEntityData voice   = null;
		
		try
		{
			voice = entity.deleteFromDB(oper);
			notifyList.add(voice);
			entity.deleteFromDevice(oper);
			entity.freePotsPhysical(oper);
		}
		catch(ZMSException zmsExp)
		{
			if(!zmsExp.getErrorName().equals("DS_DELETE_GET_ERROR"))
			{
				throw zmsExp;
			}
			//do not throw them expection stopping the deletion
			Debug.katch("CommonService", zmsExp);
			notifyList.add(entity.getEntity());
		}
		
		oper.commitChanges(oper.getTransId());
		sendNotification(ZMSRequestTypes.DELETE);
		
		if(autoDeletion)
		{
			deleteEndPoints(entity);
		}
		
		return entity.getEntity();
	}

	/**
	 * add
	 * This method performs the add operation for AAL2 
	 * EndPoints.
	 *
	 * @param entity - Aal2VoiceEndPt
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData add(Aal2VoiceEndPt entity)
		throws ZMSException, Exception
	{
		// The index is set before the DB insert and reused for the device add, so both records
		// agree.
		entity.setIndex(oper);
		//add AAL2 EndPt to db
		CSEntityData ept = super.add(entity);
			
		//add AAL2 EndPt to device
		entity.addToDevice(oper);
	
		
		return ept;
	}
	
	/**
	 * modify
	 * This method performs the modify operation for AAL2 
	 * EndPoints.
	 *
	 * @param entity - Aal2VoiceEndPt
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData modify(Aal2VoiceEndPt entity)
		throws ZMSException, Exception
	{
		//modify AAL2 EndPt to db
		CSEntityData ept = super.modify(entity);
			
		//modify AAL2 EndPt to device
		entity.updateToDevice(oper);

		return ept;
	}

	/**
	 * delete
	 * This method performs the delete operation for  
	 * AAL2 EndPoints.
	 *
	 * @param entity - Aal2VoiceEndPt
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData delete(Aal2VoiceEndPt entity)
		throws ZMSException, Exception
	{
		//the end point itself is not deleted from db;
		//only its ATM CID is removed
		if(autoDeletion)
		{
			int type = entity.getTypeOfCid();
			if( (type == 2) ||
				(type == 1))
			{
				// The end point row is kept. This removes its ATM CID and stores it in the cid
				// field, which deleteEndPoints(SubVoiceConn) then uses to decide whether the
				// parent AAL2 is now empty.
				if(autoDeletion)
				{
					CSATMCidData cidData = entity.getAtmCid();
					// With no CID, the cid field keeps whatever an earlier call left in it.
					if(cidData != null)
					{
						cid = new AtmCid(cidData);
						notifyList.add(cid.deleteFromDB(oper));
						cid.deleteFromDevice(oper);						
					}
				}
			}
		}
		return entity.getEntity();
	}

	/**
	 * add
	 * This method performs the add operation for GR303 
	 * EndPoints.
	 *
	 * @param entity - Gr303VoiceEndPt
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData add(Gr303VoiceEndPt entity)
		throws ZMSException, Exception
	{
		entity.setIndex(oper);
		//add gr303 to db
		CSEntityData ept = super.add(entity);
			
		//add gr303 to device
		entity.addToDevice(oper);
	
		
		return ept;
	}
	
	/**
	 * modify
	 * This method performs the modify operation for GR303 
	 * EndPoints.
	 *
	 * @param entity - Gr303VoiceEndPt
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData modify(Gr303VoiceEndPt entity)
		throws ZMSException, Exception
	{
		//modify gr303 to db
		CSEntityData ept = super.modify(entity);
			
		//modify gr303 to device
		entity.updateToDevice(oper);

		return ept;
	}

	/**
	 * delete
	 * This method performs the delete operation for  
	 * GR303 EndPoints.
	 *
	 * @param entity - Gr303VoiceEndPt
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData delete(Gr303VoiceEndPt entity)
		throws ZMSException, Exception
	{
		//the end point itself is not deleted from db;
		//only its CRV is removed
		CSGr303CRVData crvData = entity.getCrvData();
		// The end point row stays; only the CRV is removed from the DB and the device, and its
		// result is added to the notification list.
		if(crvData != null)
		{
			crv = new Gr303Crv(crvData);
			notifyList.add(crv.deleteFromDB(oper));
			crv.deleteFromDevice(oper);
		}
		
		return entity.getEntity();
	}

	/**
	 * add
	 * This method performs the add operation for V52 
	 * EndPoints.
	 *
	 * @param entity - V52VoiceEndPt
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData add(V52VoiceEndPt entity)
		throws ZMSException, Exception
	{
		entity.setIndex(oper);
		//add V52 to db
		CSEntityData ept = super.add(entity);
			
		//add V52 to device
		entity.addToDevice(oper);
	
		
		return ept;
	}
	
	/**
	 * modify
	 * This method performs the modify operation for V52 
	 * EndPoints.
	 *
	 * @param entity - V52VoiceEndPt
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData modify(V52VoiceEndPt entity)
		throws ZMSException, Exception
	{
		//modify V52 to db
		CSEntityData ept = super.modify(entity);
			
		//modify V52 to device
		entity.updateToDevice(oper);

		return ept;
	}

	/**
	 * delete
	 * This method performs the delete operation for  
	 * V52 EndPoints.
	 *
	 * @param entity - V52VoiceEndPt
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData delete(V52VoiceEndPt entity)
		throws ZMSException, Exception
	{
		//the end point itself is not deleted from db;
		//only its user port is removed
		CSSubVoiceV52EndPointData pt = 
			(CSSubVoiceV52EndPointData)entity.getEntity();
		// A user port is loaded and removed only for user types 1 and 2. For other types nothing
		// is deleted and the entity data is returned.
		int type = pt.getUserType().getCurrentValue();
		if((type == 2) ||
		   (type == 1))
		{
			entity.loadUserPort(oper);
			CSV52UserPortData port = entity.getUserPortData();
			if(port != null)
			{
				userPort = new V52UserPort(port);
				notifyList.add(userPort.deleteFromDB(oper));
				userPort.deleteFromDevice(oper);
			}
		}
		
		return entity.getEntity();
	}

	/**
	 * add
	 * This method performs the add operation for ISDN 
	 * EndPoints.
	 *
	 * @param entity - IsdnVoiceEndPt
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData add(IsdnVoiceEndPt entity)
		throws ZMSException, Exception
	{
		entity.setIndex(oper);
		//add ISDN to db
		CSEntityData ept = super.add(entity);
			
		//add ISDN to device
		entity.addToDevice(oper);
	
		
		return ept;
	}
	
	/**
	 * modify
	 * This method performs the modify operation for ISDN 
	 * EndPoints.
	 *
	 * @param entity - IsdnVoiceEndPt
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData modify(IsdnVoiceEndPt entity)
		throws ZMSException, Exception
	{
		//modify ISDN to db
		CSEntityData ept = super.modify(entity);
			
		//modify ISDN to device
		entity.updateToDevice(oper);

		return ept;
	}

	/**
	 * delete
	 * This method performs the delete operation for  
	 * ISDN EndPoints. Nothing is deleted; the entity data
	 * is returned.
	 *
	 * @param entity - IsdnVoiceEndPt
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData delete(IsdnVoiceEndPt entity)
		throws ZMSException, Exception
	{
	
		// This end point type owns no separately allocated resource, so delete changes nothing and
		// only echoes the entity data.
		return entity.getEntity();
	}

	/**
	 * add
	 * This method performs the add operation for POTS Voice
	 * EndPoints.
	 *
	 * @param entity - PotsVoiceEndPt
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData add(PotsVoiceEndPt entity)
		throws ZMSException, Exception
	{
		entity.setIndex(oper);
		//add POTS Voice EndPt to db
		CSEntityData ept = super.add(entity);
			
		//add POTS Voice EndPt to device
		entity.addToDevice(oper);
	
		
		return ept;
	}
	
	/**
	 * modify
	 * This method performs the modify operation for POTS Voice
	 * EndPoints.
	 *
	 * @param entity - PotsVoiceEndPt
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData modify(PotsVoiceEndPt entity)
		throws ZMSException, Exception
	{
		//modify POTS Voice EndPt to db
		CSEntityData ept = super.modify(entity);
			
		//modify POTS Voice EndPt to device
		entity.updateToDevice(oper);

		return ept;
	}

	/**
	 * delete
	 * This method performs the delete operation for  
	 * POTS Voice EndPoints. Nothing is deleted; the entity
	 * data is returned.
	 *
	 * @param entity - PotsVoiceEndPt
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData delete(PotsVoiceEndPt entity)
		throws ZMSException, Exception
	{
	
		return entity.getEntity();
	}

	/**
	 * add
	 * This method performs the add operation for EBS Voice
	 * EndPoints.
	 *
	 * @param entity - EbsVoiceEndPt
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData add(EbsVoiceEndPt entity)
		throws ZMSException, Exception
	{
		entity.setIndex(oper);
		//add EBS Voice EndPt to db
		CSEntityData ept = super.add(entity);
			
		//add EBS Voice EndPt to device
		entity.addToDevice(oper);
	
		
		return ept;
	}
	
	/**
	 * modify
	 * This method performs the modify operation for EBS Voice
	 * EndPoints.
	 *
	 * @param entity - EbsVoiceEndPt
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData modify(EbsVoiceEndPt entity)
		throws ZMSException, Exception
	{
		//modify EBS Voice EndPt to db
		CSEntityData ept = super.modify(entity);
			
		//modify EBS Voice EndPt to device
		entity.updateToDevice(oper);

		return ept;
	}

	/**
	 * delete
	 * This method performs the delete operation for  
	 * EBS Voice EndPoints. Nothing is deleted; the entity
	 * data is returned.
	 *
	 * @param entity - EbsVoiceEndPt
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData delete(EbsVoiceEndPt entity)
		throws ZMSException, Exception
	{
	
		return entity.getEntity();
	}

	/**
	 * add
	 * This method performs the add operation for VOIP Voice
	 * EndPoints.
	 *
	 * @param entity - VoipVoiceEndPt
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData add(VoipVoiceEndPt entity)
		throws ZMSException, Exception
	{
		entity.setIndex(oper);
		//add VoIP Voice EndPt to db
		CSEntityData ept = super.add(entity);
			
		//add VoIP Voice EndPt to device
		entity.addToDevice(oper);
	
		
		return ept;
	}
	
	/**
	 * modify
	 * This method performs the modify operation for VOIP Voice
	 * EndPoints.
	 *
	 * @param entity - VoipVoiceEndPt
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData modify(VoipVoiceEndPt entity)
		throws ZMSException, Exception
	{
		//modify VoIP Voice EndPt to db
		CSEntityData ept = super.modify(entity);
			
		//modify VoIP Voice EndPt to device
		entity.updateToDevice(oper);

		return ept;
	}

	/**
	 * delete
	 * This method performs the delete operation for  
	 * VoIP Voice EndPoints. Nothing is deleted; the entity
	 * data is returned.
	 *
	 * @param entity - VoipVoiceEndPt
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData delete(VoipVoiceEndPt entity)
		throws ZMSException, Exception
	{
	
		return entity.getEntity();
	}

	/**
	 * add
	 * This method performs the add operation for DSONE Voice
	 * EndPoints.
	 *
	 * @param entity - DsOneVoiceEndPt
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData add(DsOneVoiceEndPt entity)
		throws ZMSException, Exception
	{
		entity.setIndex(oper);
		//add DSONE Voice EndPt to db
		CSEntityData ept = super.add(entity);
			
		//add DSONE Voice EndPt to device
		entity.addToDevice(oper);
	
		
		return ept;
	}
	
	/**
	 * modify
	 * This method performs the modify operation for DSONE Voice
	 * EndPoints.
	 *
	 * @param entity - DsOneVoiceEndPt
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData modify(DsOneVoiceEndPt entity)
		throws ZMSException, Exception
	{
		//modify DSONE Voice EndPt to db
		CSEntityData ept = super.modify(entity);
			
		//modify DSONE Voice EndPt to device
		entity.updateToDevice(oper);

		return ept;
	}

	/**
	 * delete
	 * This method performs the delete operation for  
	 * DSONE Voice EndPoints. Nothing is deleted; the entity
	 * data is returned.
	 *
	 * @param entity - DsOneVoiceEndPt
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData delete(DsOneVoiceEndPt entity)
		throws ZMSException, Exception
	{
	
		return entity.getEntity();
	}

	/**
	 * add
	 * This method performs the add operation for POTS to GR303.
	 *
	 * @param entity - POTS to GR303
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData add(PotsToGr303 entity)
		throws ZMSException, Exception
	{
		return addVoiceConn(entity);
	}
	
	/**
	 * modify
	 * This method performs the modify operation for POTS to 
	 * GR303
	 *
	 * @param entity - POTS to GR303
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData modify(PotsToGr303 entity)
		throws ZMSException, Exception
	{
		CSEntityData data = super.modify(entity);
		entity.updateToDevice(oper);
		return data;
	}

	/**
	 * delete
	 * This method performs the delete operation for POTS to 
	 * GR303
	 *
	 * @param entity - POTS to GR303
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData delete(PotsToGr303 entity)
		throws ZMSException, Exception
	{
		entity.loadEndPoints(oper);
		
		CSEntityData voice   = null;
		
		try
		{
			voice = entity.deleteFromDB(oper);
			notifyList.add(voice);
			entity.deleteFromDevice(oper);
			entity.freeCrv(oper);
			entity.freePotsPhysical(oper);
		}
		catch(ZMSException zmsExp)
		{
			if(!zmsExp.getErrorName().equals("DS_DELETE_GET_ERROR"))
			{
				throw zmsExp;
			}
			//do not throw them expection stopping the deletion
			Debug.katch("CommonService", zmsExp);
			notifyList.add(entity.getEntity());
		}
		
		oper.commitChanges(oper.getTransId());
		sendNotification(ZMSRequestTypes.DELETE);
		
		if(autoDeletion)
		{
			deleteEndPoints(entity);
		}
		
		return entity.getEntity();
	}

	/**
	 * add
	 * This method performs the add operation for EBS to GR303.
	 *
	 * @param entity - EBS to GR303
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData add(EbsToGr303 entity)
		throws ZMSException, Exception
	{
		return addVoiceConn(entity);
	}

	/**
	 * modify
	 * This method performs the modify operation for EBS to 
	 * GR303
	 *
	 * @param entity - EBS to GR303
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData modify(EbsToGr303 entity)
		throws ZMSException, Exception
	{
		CSEntityData data = super.modify(entity);
		entity.updateToDevice(oper);
		return data;
	}

	/**
	 * delete
	 * This method performs the delete operation for EBS to 
	 * GR303
	 *
	 * @param entity - EBS to GR303
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData delete(EbsToGr303 entity)
		throws ZMSException, Exception
	{
		entity.loadEndPoints(oper);
		
		CSEntityData voice   = null;
		
		try
		{
			voice = entity.deleteFromDB(oper);
			notifyList.add(voice);
			entity.deleteFromDevice(oper);
			entity.freeCrv(oper);
			entity.freePotsPhysical(oper);
		}
		catch(ZMSException zmsExp)
		{
			if(!zmsExp.getErrorName().equals("DS_DELETE_GET_ERROR"))
			{
				throw zmsExp;
			}
			//do not throw them expection stopping the deletion
			Debug.katch("CommonService", zmsExp);
			notifyList.add(entity.getEntity());
		}
		
		oper.commitChanges(oper.getTransId());
		sendNotification(ZMSRequestTypes.DELETE);
		
		if(autoDeletion)
		{
			deleteEndPoints(entity);
		}
		
		return entity.getEntity();
	}

	/**
	 * add
	 * This method performs the add operation for VoIP to GR303.
	 *
	 * @param entity - VoIP to GR303
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData add(VoipToGr303 entity)
		throws ZMSException, Exception
	{
		return addVoiceConn(entity);
	}

	/**
	 * modify
	 * This method performs the modify operation for VOIP to 
	 * GR303
	 *
	 * @param entity - VoIP to Gr303
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData modify(VoipToGr303 entity)
		throws ZMSException, Exception
	{
		CSEntityData data = super.modify(entity);
		entity.updateToDevice(oper);
		return data;
	}

	/**
	 * delete
	 * This method performs the delete operation for VoIP to 
	 * GR303
	 *
	 * @param entity - VoIP to Gr303
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData delete(VoipToGr303 entity)
		throws ZMSException, Exception
	{
		entity.loadEndPoints(oper);
		
		CSEntityData voice   = null;
		
		try
		{
			voice = entity.deleteFromDB(oper);
			notifyList.add(voice);
			entity.deleteFromDevice(oper);
			entity.freeCrv(oper);
		}
		catch(ZMSException zmsExp)
		{
			if(!zmsExp.getErrorName().equals("DS_DELETE_GET_ERROR"))
			{
				throw zmsExp;
			}
			//do not throw them expection stopping the deletion
			Debug.katch("CommonService", zmsExp);
			notifyList.add(entity.getEntity());
		}
		
		oper.commitChanges(oper.getTransId());
		sendNotification(ZMSRequestTypes.DELETE);
		
		if(autoDeletion)
		{
			deleteEndPoints(entity);
		}
		
		return entity.getEntity();
	}

	/**
	 * add
	 * This method performs the add operation for VOIP to V52.
	 *
	 * @param entity - VOIP to V52
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData add(VoipToV52 entity)
		throws ZMSException, Exception
	{
		return addVoiceConn(entity);
	}
	
	/**
	 * modify
	 * This method performs the modify operation for VOIP to 
	 * V52
	 *
	 * @param entity - VOIP to V52
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData modify(VoipToV52 entity)
		throws ZMSException, Exception
	{
		CSEntityData data = super.modify(entity);
		entity.updateToDevice(oper);
		return data;
	}

	/**
	 * delete
	 * This method performs the delete operation for VOIP to 
	 * V52
	 *
	 * @param entity - VOIP to V52
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData delete(VoipToV52 entity)
		throws ZMSException, Exception
	{
		entity.loadEndPoints(oper);
		CSEntityData voice   = null;
		
		try
		{
			voice = entity.deleteFromDB(oper);
			notifyList.add(voice);
			entity.deleteFromDevice(oper);
			entity.freeUserPort(oper);
		}
		catch(ZMSException zmsExp)
		{
			if(!zmsExp.getErrorName().equals("DS_DELETE_GET_ERROR"))
			{
				throw zmsExp;
			}
			//do not throw them expection stopping the deletion
			Debug.katch("CommonService", zmsExp);
			notifyList.add(entity.getEntity());
		}
		
		oper.commitChanges(oper.getTransId());
		sendNotification(ZMSRequestTypes.DELETE);
		
		if(autoDeletion)
		{
			deleteEndPoints(entity);
		}
		
		return entity.getEntity();
	}

	/**
	 * add
	 * This method performs the add operation for POTS to Voip.
	 *
	 * @param entity - POTS to Voip
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData add(PotsToVoip entity)
		throws ZMSException, Exception
	{
		return addVoiceConn(entity);
	}
	
	/**
	 * modify
	 * This method performs the modify operation for POTS to 
	 * VOIP
	 *
	 * @param entity - POTS to Voip
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData modify(PotsToVoip entity)
		throws ZMSException, Exception
	{
		CSEntityData data = super.modify(entity);
		entity.updateToDevice(oper);
		return data;
	}

	/**
	 * delete
	 * This method performs the delete operation for POTS to 
	 * Voip
	 *
	 * @param entity - POTS to Voip
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData delete(PotsToVoip entity)
		throws ZMSException, Exception
	{
		entity.loadEndPoints(oper);
		
		CSEntityData voice   = null;
		
		try
		{
			voice = entity.deleteFromDB(oper);
			notifyList.add(voice);
			entity.deleteFromDevice(oper);
			entity.freePotsPhysical(oper);
		}
		catch(ZMSException zmsExp)
		{
			if(!zmsExp.getErrorName().equals("DS_DELETE_GET_ERROR"))
			{
				throw zmsExp;
			}
			//do not throw them expection stopping the deletion
			Debug.katch("CommonService", zmsExp);
			notifyList.add(entity.getEntity());
		}
		
		oper.commitChanges(oper.getTransId());
		sendNotification(ZMSRequestTypes.DELETE);
		
		if(autoDeletion)
		{
			deleteEndPoints(entity);
		}
		
		return entity.getEntity();
	}

	/**
	 * add
	 * This method performs the add operation for VoIP to EBS.
	 *
	 * @param entity - VOIP to EBS
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData add(VoipToEbs entity)
		throws ZMSException, Exception
	{
		return addVoiceConn(entity);
	}

	/**
	 * modify
	 * This method performs the modify operation for Voip to 
	 * EBS
	 *
	 * @param entity - Voip to EBS
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData modify(VoipToEbs entity)
		throws ZMSException, Exception
	{
		CSEntityData data = super.modify(entity);
		entity.updateToDevice(oper);
		return data;
	}
	/**
	 * delete
	 * This method performs the delete operation for VoIP to 
	 * EBS
	 *
	 * @param entity - VoIP to EBS
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData delete(VoipToEbs entity)
		throws ZMSException, Exception
	{
		entity.loadEndPoints(oper);
		
		CSEntityData voice   = null;
		
		try
		{
			voice = entity.deleteFromDB(oper);
			notifyList.add(voice);
			entity.deleteFromDevice(oper);
			entity.freeEbsPhysical(oper);
		}
		catch(ZMSException zmsExp)
		{
			if(!zmsExp.getErrorName().equals("DS_DELETE_GET_ERROR"))
			{
				throw zmsExp;
			}
			//do not throw them expection stopping the deletion
			Debug.katch("CommonService", zmsExp);
			notifyList.add(entity.getEntity());
		}
		
		oper.commitChanges(oper.getTransId());
		sendNotification(ZMSRequestTypes.DELETE);
		
		if(autoDeletion)
		{
			deleteEndPoints(entity);
		}
		
		return entity.getEntity();
	}

	/**
	 * add
	 * This method performs the add operation for POTS to V52.
	 *
	 * @param entity - POTS to V52
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData add(PotsToV52 entity)
		throws ZMSException, Exception
	{
		return addVoiceConn(entity);
	}

	/**
	 * modify
	 * This method performs the modify operation for POTS to 
	 * V52
	 *
	 * @param entity - POTS to V52
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData modify(PotsToV52 entity)
		throws ZMSException, Exception
	{
		CSEntityData data = super.modify(entity);
		entity.updateToDevice(oper);
		return data;
	}
	
	/**
	 * delete
	 * This method performs the delete operation for POTS to V52
	 *
	 * @param entity - POTS to V52
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData delete(PotsToV52 entity)
		throws ZMSException, Exception
	{
		entity.loadEndPoints(oper);
		
		CSEntityData voice   = null;
		
		try
		{
			voice = entity.deleteFromDB(oper);
			notifyList.add(voice);
			entity.deleteFromDevice(oper);
			entity.freeUserPort(oper);
			entity.freePotsPhysical(oper);
		}
		catch(ZMSException zmsExp)
		{
			if(!zmsExp.getErrorName().equals("DS_DELETE_GET_ERROR"))
			{
				throw zmsExp;
			}
			//do not throw them expection stopping the deletion
			Debug.katch("CommonService", zmsExp);
			notifyList.add(entity.getEntity());
		}
		
		oper.commitChanges(oper.getTransId());
		sendNotification(ZMSRequestTypes.DELETE);
		
		if(autoDeletion)
		{
			deleteEndPoints(entity);
		}
		
		return entity.getEntity();
	}
	
	/**
	 * add
	 * This method performs the add operation for ELCP AAL2 to V52.
	 *
	 * @param entity - ELCP AAL2 to V52
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData add(ElcpAal2ToV52 entity)
		throws ZMSException, Exception
	{
		return addVoiceConn(entity);
	}
	
	/**
	 * modify
	 * This method performs the modify operation for ELCP AAL2 to 
	 * V52
	 *
	 * @param entity - ELCP AAL2 to V52
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData modify(ElcpAal2ToV52 entity)
		throws ZMSException, Exception
	{
		CSEntityData data = super.modify(entity);
		entity.updateToDevice(oper);
		return data;
	}

	/**
	 * delete
	 * This method performs the delete operation for ELCP AAL2 to 
	 * V52
	 *
	 * @param entity - ELCP AAL2 to V52
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData delete(ElcpAal2ToV52 entity)
		throws ZMSException, Exception
	{
		entity.loadEndPoints(oper);
		
		boolean isDChannel = entity.getV52VoiceEndPt().isDChannel();
		if(isDChannel)
		{
			// This binds to the ElcpAal2ToV52 overload of deleteBChans, so each B channel is only
			// removed from the DB and the device.
			deleteBChans(entity);
		}
		
		CSEntityData voice   = null;	
		
		try
		{
			// Only a D channel owns a user port and an ISDN physical port here, so these are freed
			// only in that case.
			voice = entity.deleteFromDB(oper);
			notifyList.add(voice);
			entity.deleteFromDevice(oper);
			if(isDChannel)
			{
				entity.freeUserPort(oper);
				entity.freeIsdnPhysical(oper);
			}
		}
		catch(ZMSException zmsExp)
		{
			if(!zmsExp.getErrorName().equals("DS_DELETE_GET_ERROR"))
			{
				throw zmsExp;
			}
			//do not throw them expection stopping the deletion
			Debug.katch("CommonService", zmsExp);
			notifyList.add(entity.getEntity());
		}
		
		oper.commitChanges(oper.getTransId());
		sendNotification(ZMSRequestTypes.DELETE);
		
		if(autoDeletion)
		{
			deleteEndPoints(entity);
		}
		
		return entity.getEntity();
	}

	/**
	 * add
	 * This method performs the add operation for Elcp_AAL2 
	 * EndPoints.
	 *
	 * @param entity - ElcpAal2VoiceEndPt
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData add(ElcpAal2VoiceEndPt entity)
		throws ZMSException, Exception
	{
		entity.setIndex(oper);
		//add Elcp AAL2 EndPt to db
		CSEntityData ept = super.add(entity);
			
		//add Elcp AAL2 EndPt to device
		entity.addToDevice(oper);
	
		
		return ept;
	}

	/**
	 * modify
	 * This method performs the modify operation for Elcp_Aal2
	 * EndPoints.
	 *
	 * @param entity - ElcpAal2VoiceEndPt
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData modify(ElcpAal2VoiceEndPt entity)
		throws ZMSException, Exception
	{
		//modify Elcp AAL2 EndPt to db
		CSEntityData ept = super.modify(entity);
			
		//modify Elcp AAL2 EndPt to device
		entity.updateToDevice(oper);

		return ept;
	}

	/**
	 * delete
	 * This method performs the delete operation for  
	 * ElcpAal2 EndPoints.
	 *
	 * @param entity - ElcpAal2VoiceEndPt
	 * @return CSEntityData
	 * @throws ZMSException
	 * @throws Exception
	 */
	public CSEntityData delete(ElcpAal2VoiceEndPt entity)
		throws ZMSException, Exception
	{
		//the end point itself is not deleted from db;
		//only its AAL2 ELCP is removed
		if(autoDeletion)
		{
			// The ELCP is removed only under auto-deletion and for ELCP types 1 and 2. It is
			// stored in the elcp field so deleteEndPoints(ElcpAal2ToV52) can check its parent AAL2
			// afterwards.
			int type = entity.getTypeOfElcp();
			if( (type == 2) ||
					(type == 1))
			{
				entity.loadAal2Elcp(oper);
				CSAal2ElcpData elcpData = entity.getAal2Elcp();
				if(elcpData != null)
				{
					elcp = new Aal2Elcp(elcpData);
					notifyList.add(elcp.deleteFromDB(oper));
					elcp.deleteFromDevice(oper);
				}
			}
		}
		
		return entity.getEntity();
	}
	
	/**
	 *	EndPoint Deletion Methods 
	 */
	
	private void deleteEndPoints(SubVoiceConn entity)
	throws ZMSException, Exception{
			
		try{
			cid = null;
			if(entity.getOtherProvEndPt() != null)
	   		{
	   			// The other end point dispatches back into this action through its own
	   			// delete(this) call, so the overload chosen depends on that end point's type.
	   			entity.getOtherProvEndPt().delete(this);
	   		}
		
			if(entity.getAal2ProvEndPt() != null)
			{
				delete(entity.getAal2ProvEndPt());
			}
				
			// The cid field is set as a side effect of the delete(Aal2VoiceEndPt) call above. The
			// parent AAL2 is removed once its CID count reaches zero or below, so the last
			// connection over it takes it along.
			if(cid != null)
			{   			
				aal2 = cid.getParent();
				if(aal2.getNumCids(oper)<= 0)
				{
					deleteAal2();
				}
			}
		}
		catch(ZMSException zmsExp)
		{
			// Any failure while removing associated end points is reported under one error name.
			// Non-ZMS exceptions are logged and replaced, so their original type and message are
			// not passed on.
			zmsExp.setErrorName("CS_DELETE_VOICE_ASSOC_ERROR");
			throw zmsExp;
		}
		catch(Exception exp)
		{
			Debug.katch("ConfigService", exp);
			throw new ZMSException("CS_DELETE_VOICE_ASSOC_ERROR");
		}
	
		// This commit covers only the end-point deletions; the connection itself was already
		// committed by the caller.
		oper.commitChanges(oper.getTransId());
		sendNotification(ZMSRequestTypes.DELETE);
	}
	
	private void deleteEndPoints(PotsToV52 entity)
	throws ZMSException, Exception{
			
		try{
			if(entity.getV52VoiceEndPt() != null)
			{
				delete(entity.getV52VoiceEndPt());
			}
		}
		catch(ZMSException zmsExp)
		{
			zmsExp.setErrorName("CS_DELETE_VOICE_ASSOC_ERROR");
			throw zmsExp;
		}
		catch(Exception exp)
		{
			Debug.katch("ConfigService", exp);
			throw new ZMSException("CS_DELETE_VOICE_ASSOC_ERROR");
		}
	
		oper.commitChanges(oper.getTransId());
		sendNotification(ZMSRequestTypes.DELETE);
	}
	
	private void deleteEndPoints(VoipToV52 entity)
	throws ZMSException, Exception{
			
		try{
			if(entity.getV52VoiceEndPt() != null)
			{
				delete(entity.getV52VoiceEndPt());
			}
		}
		catch(ZMSException zmsExp)
		{
			zmsExp.setErrorName("CS_DELETE_VOICE_ASSOC_ERROR");
			throw zmsExp;
		}
		catch(Exception exp)
		{
			Debug.katch("ConfigService", exp);
			throw new ZMSException("CS_DELETE_VOICE_ASSOC_ERROR");
		}
	
		oper.commitChanges(oper.getTransId());
		sendNotification(ZMSRequestTypes.DELETE);
	}
	
	private void deleteEndPoints(PotsToGr303 entity)
	throws ZMSException, Exception{
			
		try{
			if(entity.getGR303VoiceEndPt() != null)
			{
				delete(entity.getGR303VoiceEndPt());
			}
		}
		catch(ZMSException zmsExp)
		{
			zmsExp.setErrorName("CS_DELETE_VOICE_ASSOC_ERROR");
			throw zmsExp;
		}
		catch(Exception exp)
		{
			Debug.katch("ConfigService", exp);
			throw new ZMSException("CS_DELETE_VOICE_ASSOC_ERROR");
		}
	
		oper.commitChanges(oper.getTransId());
		sendNotification(ZMSRequestTypes.DELETE);
	}
	
	private void deleteEndPoints(EbsToGr303 entity)
	throws ZMSException, Exception{
			
		try{
			if(entity.getGR303VoiceEndPt() != null)
			{
				delete(entity.getGR303VoiceEndPt());
			}
		}
		catch(ZMSException zmsExp)
		{
			zmsExp.setErrorName("CS_DELETE_VOICE_ASSOC_ERROR");
			throw zmsExp;
		}
		catch(Exception exp)
		{
			Debug.katch("ConfigService", exp);
			throw new ZMSException("CS_DELETE_VOICE_ASSOC_ERROR");
		}
	
		oper.commitChanges(oper.getTransId());
		sendNotification(ZMSRequestTypes.DELETE);
	}
	
	private void deleteEndPoints(PotsToVoip entity)
	throws ZMSException, Exception{
			
		try{
			if(entity.getVoipVoiceEndPt() != null)
			{
				delete(entity.getVoipVoiceEndPt());
			}
		}
		catch(ZMSException zmsExp)
		{
			zmsExp.setErrorName("CS_DELETE_VOICE_ASSOC_ERROR");
			throw zmsExp;
		}
		catch(Exception exp)
		{
			Debug.katch("ConfigService", exp);
			throw new ZMSException("CS_DELETE_VOICE_ASSOC_ERROR");
		}
	
		oper.commitChanges(oper.getTransId());
		sendNotification(ZMSRequestTypes.DELETE);
	}
	
	private void deleteBChans(SubVoiceConn entity)
	throws ZMSException, Exception{
		
		// A null result means there are no B channels and nothing is done. An empty array gives
		// the same result.
		SubVoiceConn[] bChans = null;
		CSEntityData voice   = null;
		
		bChans = entity.loadBChans(oper);
		
		if(bChans == null){
			return;
		}
		
		for(int i = 0; i < bChans.length; i++){
			
			// Each B channel's end points are loaded before its delete so that its ATM CID can be
			// freed afterwards.
			bChans[i].loadEndPoints(oper);
			voice = bChans[i].deleteFromDB(oper);
			notifyList.add(voice);
			bChans[i].deleteFromDevice(oper);
			bChans[i].freeAtmCid(oper);
		}
	}
	
	private void deleteBChans(IsdnToV52 entity)
	throws ZMSException, Exception{
		
		SubVoiceConn[] bChans = null;
		CSEntityData voice = null;
		
		bChans = entity.loadBChans(oper);
		
		if(bChans == null){
			return;
		}
		
		for(int i = 0; i < bChans.length; i++){
			// Here each B channel is deleted from the DB and the device only; no end points are
			// loaded and no CID or port is freed.
			voice = (bChans[i].deleteFromDB(oper));
			bChans[i].deleteFromDevice(oper);
			notifyList.add(voice);
		}
	}
	
	private void deleteBChans(ElcpAal2ToV52 entity)
	throws ZMSException, Exception{
		
		SubVoiceConn[] bChans = null;
		CSEntityData voice = null;
		
		bChans = entity.loadBChans(oper);
		
		if(bChans == null){
			return;
		}
		
		for(int i = 0; i < bChans.length; i++){
			voice = (bChans[i].deleteFromDB(oper));
			bChans[i].deleteFromDevice(oper);
			notifyList.add(voice);
		}		
	}
	
	private void deleteEndPoints(IsdnToV52 entity)
	throws ZMSException, Exception{
			
		try{
			if(entity.getV52VoiceEndPt() != null)
			{
				delete(entity.getV52VoiceEndPt());
			}
		}
		catch(ZMSException zmsExp)
		{
			zmsExp.setErrorName("CS_DELETE_VOICE_ASSOC_ERROR");
			throw zmsExp;
		}
		catch(Exception exp)
		{
			Debug.katch("ConfigService", exp);
			throw new ZMSException("CS_DELETE_VOICE_ASSOC_ERROR");
		}
	
		oper.commitChanges(oper.getTransId());
		sendNotification(ZMSRequestTypes.DELETE);
	}
	
	private void deleteEndPoints(ElcpAal2ToV52 entity)
	throws ZMSException, Exception{
			
		try{
			if(entity.getV52VoiceEndPt() != null)
			{
				delete(entity.getV52VoiceEndPt());
			}
			elcp = null;
	   		if(entity.getElcpAal2VoiceEndPt() != null)
			{
	   			delete(entity.getElcpAal2VoiceEndPt());
			}
				
			// This mirrors the CID case, with the parent AAL2 removed when its ELCP count drops to
			// zero or below. It relies on the elcp field being set by delete(ElcpAal2VoiceEndPt)
			// just above.
			if(elcp != null)
			{   			
				aal2 = elcp.getParent();
				if(aal2.getNumElcps(oper)<= 0)
				{
					deleteAal2();
				}
			}
		}
		catch(ZMSException zmsExp)
		{
			zmsExp.setErrorName("CS_DELETE_VOICE_ASSOC_ERROR");
			throw zmsExp;
		}
		catch(Exception exp)
		{
			Debug.katch("ConfigService", exp);
			throw new ZMSException("CS_DELETE_VOICE_ASSOC_ERROR");
		}
	
		oper.commitChanges(oper.getTransId());
		sendNotification(ZMSRequestTypes.DELETE);
	}
	
	/**
	 * This uses the aal2 field set by the caller. It first finds the AAL2's VCL to learn whether
	 * it is cross-connected; if so, the cross connection and the VCL on its far side are removed
	 * along with the AAL2.
	 */
	private void deleteAal2()
	throws Exception
	{
		DeviceHandle deviceHandle = null;
		TransactionOper transOper = null;
		try
		{
			// The TransactionOper is built on the AAL2's own device handle but shares the caller's
			// session and transaction id. That way these deletes commit with the caller's next
			// commitChanges.
			deviceHandle = (DeviceHandle)aal2.getEntity().getEntityHandle().getHandle(
														"Device");
			transOper = new TransactionOper(oper.getOffline(),
												oper.getSession(), 
												oper.getTransId(), 
												deviceHandle);
			//get the vcl for this aal2
			
			CSVclAtmEndPointData vcl = 
				(CSVclAtmEndPointData)AbstractEntity.getFromDB(transOper, 
										aal2.getEntity().getEntityHandle(), 
										new BaseFilter("Vcl_AtmEndPoint"));
			
			//if this vcl has a cross connection 
			//then delete it as well
			int ccId = vcl.getCrossConnId().getCurrentValue();
			// A cross-connect id of 0 means the VCL has no cross connection, so only the AAL2 is
			// removed.
			if(ccId == 0)
			{	//there is no associated crossconnection
				notifyList.add(aal2.deleteFromDB(oper));
				aal2.deleteFromDevice(oper);
			}
			else
			{	
				CSATMVcCrossConnData ccData = 
					VcCrossConnEntity.loadVcXConnByConnId(transOper, 
												deviceHandle, 
												ccId);
				
				VcCrossConnEntity ccEntity = 
					new VcCrossConnEntity(transOper, ccData);
				
				// The far-side VCL is found by the cross connection's low VPI, VCI and ifIndex. It
				// is cast to the other-VCL data type, so the low side must be that kind of end
				// point.
				vcl = VclEndPointEntity.loadAtmVclByIfIndexVpiVci(
						transOper, 
						deviceHandle, 
						ccData.getLowVpi().getCurrentValue(), 
						ccData.getLowVci().getCurrentValue(), 
						ccData.getLowIfIndex().getCurrentValue());
				
				OtherVclEntity other = new OtherVclEntity(transOper, 
										(CSOtherVclAtmEndPointData)vcl);
				
				// The cross connection is removed first because it refers to both VCLs. The AAL2
				// comes next, then the other VCL, each from the DB before the device.
				notifyList.add(ccEntity.deleteFromDB());
				ccEntity.deleteFromDevice();
				
				notifyList.add(aal2.deleteFromDB(oper));
				aal2.deleteFromDevice(oper);
				
				notifyList.add(other.deleteFromDB());
				other.deleteFromDevice();
				
			}
		}
		catch(Exception exp)
		{
			throw exp;
		}
	}

}

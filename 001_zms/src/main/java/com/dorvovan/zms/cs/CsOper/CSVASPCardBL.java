package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseRequest;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.factories.ZMSRequestFactory;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSBANDeviceData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSVASPCardData;
import com.dorvovan.zms.cs.CsData.CSVASPDefaultConfigData;

import java.util.Iterator;

/**
 * CSVASPCardBL
 * 	This class handles BL methods for VASP card. 
 */
public class CSVASPCardBL extends CSCardBL 
{
	
	/**
	 * Does nothing on purpose, so that no related entities are added with the card.
	 */
	protected void processAddRelatives()
	{
		// VASP card need not manage any other entities.
	}
	
	/**
	 * updates the ModState to BASELINE and MODIFIED according to the given 
	 * parameter.
	 * 
	 * @param state   - can be BASELINE AND MODIFIED
	 * @param add     - true if a VASP card is being added.
	 * @throws ZMSException
	 */
	protected void updateModState(short state, boolean add) throws ZMSException
	{
		Debug.trace("ConfigService", 3, "CSVASPCardBL.updateModState() begin");
		CSVASPCardData data = null;
		CommonRequestElement reqElement = null;
		Integer key = null;
		OperationStatus os = null;
		BaseRequest req = null;
		ShelfHandle parentHandle = null;
		BaseFilter filter = null;
		CommonResponse rsp = null;
		// An add always updates; a delete updates only once the device has no VASP card left.
		boolean toUpdate = add;
		CSBANDeviceData parentData = null;
		
		for (Iterator iter = request.getKeys(); iter.hasNext(); )
		{
			key = (Integer)iter.next();
			reqElement = request.getCommonRequestElement(key);
			toUpdate = add;
			parentData = null;
		
			try
			{
				data = (CSVASPCardData) reqElement.getData();
				parentHandle = (ShelfHandle) data.getEntityHandle().getParentHandle();
			}
			catch(Exception exp)
			{
				Debug.katch("ConfigService", exp);
				OperationStatus tempOS = expHandler(exp , key, "CS_INVALID_DATA","Request contains invalid CSDeviceData");
				throw new ZMSException(tempOS);
			}	
	
			// The device above the card's shelf is expected to be a BAN
			try 
			{
				// If this lookup fails, the error is only traced and parentData stays null, so the
				// loop and the config update are both skipped.
				parentData = (CSBANDeviceData)ZMSDataFactory.createDataByHandle(parentHandle.getParentHandle());
			}
			catch (Exception exp)
			{
				Debug.trace("CommonService", 1, 
					"Internal error: ZMSDataFactory.createDataByHandle failed" + exp.toString());
			} 
			
			// A delete checks for other VASP cards on the device; since this runs in
			// post-processing, a count of zero means the card just deleted was the last one.
			if (parentData != null && ! add )
			{

				// first we have to check if there is another VASP under this device
				filter = new BaseFilter("VASP_Card");
				rsp = listChildren(parentData , filter);
				// A null response here would throw a NullPointerException when its status is read.
				if (rsp == null || ! CSBLOperUtil.isOk(rsp) )
				{
					throw new ZMSException(rsp.getOverallStatus()); 
				}				
					
				if(rsp.size() == 0)
				{
					// i.e, there are no dependent vasp records
					toUpdate = true;
					// The default config of this device is then updated below.
				}
			}
			else
			{
				Debug.trace("ConfigService", 3,"Unknown device type");
			}
			rsp = null;
		
		try
		{
			if (toUpdate)
			{
				// call the list operation on VASPDefaultConfig for that device
				filter = new BaseFilter("VASPDefaultConfig");
				if(parentData != null)
				{
					rsp = listChildren(parentData , filter);
					if (rsp == null || ! CSBLOperUtil.isOk(rsp) )
					{
						throw new ZMSException(rsp.getOverallStatus()); 
					}
					
					// Only the first VASPDefaultConfig is updated, with its stored state replaced
					// by the one passed in, through request type 91.
					if (rsp.size() > 0)
					{
						//In VASP we are handling only default VASPConfig
						CSVASPDefaultConfigData config = 
							(CSVASPDefaultConfigData)rsp.getCommonResponseElement(0).getData();
						//overwrite request
						config.setModificationState(state);
						req = ZMSRequestFactory.createRequest(
							ZMSRequestTypes.MODIFY, 
							config, request.getSession());
						rsp = super.sendToDs((CommonRequest)req, ZMSRequestTypes.MODIFY);
					}
				}
				else
				{
					Debug.trace("ConfigService", 3,"Unknown device type");
				}
			}
		}
		catch(Exception e)
		{
			Debug.katch("ConfigService", e);
			throw new ZMSException("COMMON_FAILURE"); 
		}
		} // end iteration of requests
		req = null;
		rsp = null;
		filter = null;
		Debug.trace("ConfigService", 3, "CSVASPCardBL.updateModState() end");
	}
	
	
	protected void postProcessDeleteOper() throws ZMSException
	{
		Debug.trace("ConfigService", 3, "CSVASPCardBL.postProcessDeleteOper() begin");
		
		super.postProcessDeleteOper();
		// State 1 (BASELINE) is set when the last VASP card is removed.
		updateModState((short)1, false);
		
		Debug.trace("ConfigService", 3, "CSVASPCardBL.postProcessDeleteOper() end");
	}

	protected void postProcessAddOper() throws ZMSException
	{	
		Debug.trace("ConfigService", 3, "CSVASPCardBL.postProcessAddOper() begin");
		
		super.postProcessAddOper();
		// State 2 is set on every add, so the config becomes modifiable.
		updateModState((short)2, true);
		
		Debug.trace("ConfigService", 3, "CSVASPCardBL.postProcessAddOper() end");
	}
	/**
	 * A VASP card is always put into a card group, and a group holds at most two cards.
	 */
	protected boolean shouldForceIntoCardGroup(CSCardData card) throws ZMSException 
	{
		return true;
	}
	
	protected int maxCardsInCardGroup(CardHandle cardHandle) 
	{
		return 2;
	}   
	
}

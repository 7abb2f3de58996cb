/*
 * Holds one subscriber port entity and lazily caches related data read through a CSBLOper: the
 * parent device, the matching xDSL physical port and the port's data and voice connection
 * children. loadDevice refetches the device only when the port's parent handle changes, and clears
 * the cached physical port when it does. Add and modify validation join the line-rate check with
 * the subclass's device-role check, and any text at all fails with CS_INVALID_DATA. Deletion is
 * two-step: the deleteValidateFor methods load the child connections and collect their problems,
 * and the deleteAll methods then act on those same loaded arrays.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZTimeStamp;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSSubDataConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubscriberData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsData.CSXdslPhysicalData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.action.Action;

import java.util.Hashtable;
import java.util.Vector;

public abstract class SubscriberPort extends SubProvEntity
{
	final public static String LINE_RATE_ERROR =
		"max allowed line rate is larger than the max capable line rate";

	final public static String LGID_ERROR =
		"invalid lgId: a) no physical port; b)dsl port is assigned";

	final public static String NEXT_SUB_ID_ERROR =
		"Failed to get nextSubId from device";

	/**
	 * Left null by the one-argument constructor; getSubscriber returns it as it stands.
	 */
	protected CSSubscriberData	sub;

	/**
	 * Set by loadPhyPort, replaced by the response in updatePhyPort, and reset to null by
	 * loadDevice whenever a different device is fetched.
	 */
	protected CSXdslPhysicalData	phyPort;

	/**
	 * Reused as long as its handle equals the parent handle of the port entity.
	 */
	protected CSDeviceData device;

	/**
	 * Filled by loadAllVoiceConnections; when no children are listed, the earlier array (or null)
	 * is kept.
	 */
	protected SubVoiceConn[]  voiceConns;

	/**
	 * Filled by loadAllDataConnections; when no children are listed, the earlier array (or null)
	 * is kept.
	 */
	protected SubDataConn[] dataConns;


	protected SubscriberPort(CSSubscriberPortData entity)
	{
		super(entity);
		sub = null;
		voiceConns = null;
		dataConns = null;
		device = null;
	}

	protected SubscriberPort(CSSubscriberPortData entity,
						CSSubscriberData sub)
	{
		super(entity);
		this.sub = sub;
		voiceConns = null;
		dataConns = null;
		device = null;
	}

	/**
	 * The oper argument is not read here; only an empty combined message lets the add go ahead.
	 */
	public void addValidate(CSBLOper oper) throws ZMSException, Exception
	{
		
		StringBuffer stBuf = new StringBuffer(200);
		stBuf.append(checkLineRate());
		stBuf.append(checkForDeviceRole());

		if (stBuf.length() > 0)
		{
			Debug.trace("ConfigService",
				1, stBuf.toString());
			throw new ZMSException("CS_INVALID_DATA");
		}
	}

	public void modifyValidate(CSBLOper oper) throws ZMSException, Exception
	{
		
		StringBuffer stBuf = new StringBuffer(200);
		stBuf.append(checkLineRate());
		stBuf.append(checkForDeviceRole());

		if (stBuf.length() > 0)
		{
			Debug.trace("ConfigService",
				1, stBuf.toString());
			throw new ZMSException("CS_INVALID_DATA");
		}
	}

	/**
	 * Only data is replaced; the cached subscriber, device, physical port and connection arrays
	 * keep their old values.
	 */
	public void setEntity(CSSubscriberPortData entity)
	{
		data = entity;
	}

	public CSSubscriberData getSubscriber()
	{
		return sub;
	}

	public Vector processChildList(Action act) throws ZMSException, Exception
	{
		return new Vector();
	}

	/**
	 * Returns an empty string when both rates are present and allowed <= capable, e.g. allowed
	 * 6000 and capable 8000 pass. Allowed 8000 and capable 6000 add the "can not be larger" line,
	 * and a missing rate adds the mandatory line instead.
	 */
	public String checkLineRate() throws ZMSException, Exception
	{
		StringBuffer stBuf = new StringBuffer(200);

		CSSubscriberPortData subPort = (CSSubscriberPortData)data;
		ZInteger zallow = subPort.getMaxAllowedLineRate();
		ZInteger zcap = subPort.getMaxCapableLineRate();
		if (zallow == null || zcap == null)
		{
			stBuf.append("Attribute(s) ");
			stBuf.append("maxAllowedLineRate");
			stBuf.append(" and ");
			stBuf.append("maxCapableLineRate");
			stBuf.append(" are mandatory\n");
		}
		else
		{
			int allow = zallow.getCurrentValue();
			int cap = zcap.getCurrentValue();
			if (allow > cap)
			{
				stBuf.append("max allowed line rate can not be larger than ");
				stBuf.append("max capable line rate\n");
			}
		}

		return stBuf.toString();
	}

	/**
	 * The port's lgId must be set, since its string value becomes the lineGroupId query on
	 * Xdsl_Physical children of the device.
	 */
	public CSXdslPhysicalData loadPhyPort(CSBLOper oper) throws ZMSException
	{
		CSSubscriberPortData subPort = (CSSubscriberPortData)data;
		ZInteger lgId = subPort.getLgId();

		BaseFilter filter = new BaseFilter("Xdsl_Physical");
		filter.setQueryElement("lineGroupId",
			lgId.getCurrentValueAsString());

		// Must run before listChildren so that device is current; if the device changed, this also
		// nulls phyPort.
		loadDevice(oper);
		CommonResponse dsRsp =  oper.listChildren(device, filter);
		if (dsRsp.size() == 1)
		{
			phyPort =
			  (CSXdslPhysicalData)dsRsp.getCommonResponseElement(0).getData();
		}
		else if (dsRsp.size() > 1)
		{
			Debug.trace("ConfigService",
				1, "There are more than one xdsl ports associated to "+lgId.getCurrentValue());
		}
		else
		{
			Debug.trace("ConfigService",
				1, LGID_ERROR);
			throw new ZMSException("CS_INVALID_DATA");
		}

		return phyPort;
	}

	/**
	 ** return true when phy port is unassigned (isAssigned == 2)
	 */
	public boolean isPhyPortFree(CSBLOper oper) throws ZMSException, Exception
	{
		boolean retValue = false;

		// The physical port is fetched only once and then reused until loadDevice clears it.
		if (phyPort == null)
		{
			loadPhyPort(oper);
		}

		// Only the value 2 counts as free; for example 1 or 0 give false.
		int isAssigned = phyPort.getIsAssigned().getCurrentValue();
		if (isAssigned == 2)
				retValue = true;

		return retValue;
	}

	/**
	 ** when request type is 90, set isAssigned to 1 (assigned);
	 ** when request type is 92, set isAssigned to 2 (unassigned);
	 ** otherwise isAssigned is set to 0.
	 ** Only isAssigned, instanceKey and Timestamp are sent.
	 */
	public void updatePhyPort(CSBLOper oper, byte reqType) throws ZMSException, Exception
	{
		// Works on the cached phyPort, so loadPhyPort or isPhyPortFree must have run first.
		CSXdslPhysicalData xdsl = phyPort;

		int yesNo = 0;
		// ADD gives 1 and DELETE gives 2; any other type, such as MODIFY, leaves 0.
		if ( reqType == ZMSRequestTypes.ADD)
		{
			yesNo = 1; // yes == 1
		}
		else if ( reqType == ZMSRequestTypes.DELETE )
		{
			yesNo = 2; // no == 2
		}

		xdsl.setIsAssigned(yesNo);

		ZInteger isAssigned = xdsl.getIsAssigned();
		ZLong instanceKey = xdsl.getInstanceKey();
		ZTimeStamp timestamp = xdsl.getTimestamp();

		// Only these three attributes are handed to extractFromAttrList, keyed by the attribute
		// names.
		Hashtable ht = new Hashtable();
		ht.put("isAssigned", isAssigned);
		ht.put("instanceKey", instanceKey);
		ht.put("Timestamp", timestamp);

		xdsl.extractFromAttrList(ht, true);

		// The modified data returned by the store replaces the cache, so later calls see its new
		// values.
		phyPort = (CSXdslPhysicalData)oper.sendToDs(xdsl , 
			ZMSRequestTypes.MODIFY).getData();
		
	}

	public CSDeviceData loadDevice(CSBLOper oper) throws ZMSException
	{
		EntityHandle devHandle = 
			data.getEntityHandle().getParentHandle();

		// A fetch is needed when nothing is cached or the port now sits under another parent
		// handle.
		if (device == null ||
			!devHandle.equals(device.getEntityHandle()))
		{
			device = 
				(CSDeviceData)oper.getCSEntityFromDs(devHandle);
			phyPort = null;
		}
		return device;
	}

	public void loadAllDataConnections(CSBLOper oper) throws ZMSException, 
															Exception
	{

		CSSubDataConnData dConn = null;

		// Filter by child entity type
		BaseFilter filter = new BaseFilter(
							"SubDataConn");
		// Lists SubDataConn children of this port entity and wraps each in its own SubDataConn.
		CommonResponse rsp = oper.listChildren(data, filter);
		int numConn = rsp.size();

		if (numConn > 0)
		{
			dataConns = new SubDataConn[numConn];
			for (int i=0; i<numConn; i++)
			{
				dConn = 
					(CSSubDataConnData)rsp.getCommonResponseElement(i).getData();
				dataConns[i] = 
					new SubDataConn(dConn);
			}
		}
	}

	public void loadAllVoiceConnections(CSBLOper oper) throws ZMSException, 
															Exception
	{


		CSSubVoiceConnData vConn = null;

		// Filter by child entity type
		BaseFilter filter = new BaseFilter(
							"SubVoiceConn");
		CommonResponse rsp = oper.listChildren(data, filter);
		int numConn = rsp.size();
		if (numConn > 0)
		{
			voiceConns = new SubVoiceConn[numConn];

			for (int i=0; i<numConn; i++)
			{
				vConn = 
					(CSSubVoiceConnData)rsp.getCommonResponseElement(i).getData();

				// Built through EntityCreator rather than a constructor; deleteAllVoiceConnections
				// later casts type 11 entries to ElcpAal2ToV52.
				voiceConns[i] = EntityCreator.createSubVoiceConn(vConn);
			}
		}
	}

	public String deleteValidateForDataConn(CSBLOper oper) throws ZMSException, 
															Exception
	{
		StringBuffer stBuf = new StringBuffer(200);

		// Reloads the children, so dataConns matches the store before each one is checked.
		loadAllDataConnections(oper);

		int numConns = 0;
		if(dataConns!=null)
			numConns = dataConns.length;
			
		for (int i=0; i<numConns; i++)
		{
			try
			{
				dataConns[i].deleteValidate(oper);
			}
			catch (ZMSException zmsExp)
			{
				// Only CS_INVALID_DATA is collected so that every connection gets checked; any
				// other ZMSException stops the loop at once.
				if (!zmsExp.getErrorName().equals("CS_INVALID_DATA"))
					throw zmsExp;

				stBuf.append(zmsExp.getErrorDetails());
			}
			catch (Exception exp)
			{
				Debug.katch("ConfigService", exp);
				// Non-ZMS failures are logged and reported as CS_OPER_ERROR.
				throw new ZMSException("CS_OPER_ERROR");
			}
		}

		// An empty result means every data connection passed.
		return stBuf.toString();
	}

	public String deleteValidateForVoiceConn(CSBLOper oper) throws ZMSException, 
															Exception
	{
		StringBuffer stBuf = new StringBuffer(200);

		// Same pattern as the data-connection check: reload, validate each child and join the
		// CS_INVALID_DATA details.
		loadAllVoiceConnections(oper);

		int numConns = 0;
		if(voiceConns!=null)
			numConns = voiceConns.length;

		for (int i=0; i<numConns; i++)
		{
			try
			{
				voiceConns[i].deleteValidate(oper);
			}
			catch (ZMSException zmsExp)
			{
				if (!zmsExp.getErrorName().equals("CS_INVALID_DATA"))
					throw zmsExp;

				stBuf.append(zmsExp.getErrorDetails());
			}
			catch (Exception exp)
			{
				Debug.katch("ConfigService", exp);
				throw new ZMSException("CS_OPER_ERROR");
			}
		}

		return stBuf.toString();
	}

	public void deleteAllDataConnections(Action act) throws ZMSException, 
															Exception
	{
		// Does not reload; it deletes whatever the last load or delete validation left in
		// dataConns.
		if(dataConns!=null)
		{
			for (int i=0; i<dataConns.length; i++)
			{
				dataConns[i].delete(act);
			}
		}
	}

	/**
	 * This routine deletes all voice connections associated to the
	 * port except for the following connections:
	 * 1) Connections of type 11 whose Aal2 Elcp endpoint is of type 3.
	 * 2) Connections of type 2 or 5 whose atmCid endpoint is of type 3 or 4.
	 */
	public void deleteAllVoiceConnections(Action act) throws ZMSException, 
															Exception
	{
		if(voiceConns!=null)
		{
			for (int i=0; i<voiceConns.length; i++)
			{
				SubVoiceConn conn = voiceConns[i];
				CSSubVoiceConnData data = (CSSubVoiceConnData)conn.getEntity();
				// For example, type 7 is deleted at once, while types 2, 5 and 11 need an endpoint
				// lookup first.
				int connType = data.getConnectionType().getCurrentValue();
				if ((5 != connType) &&
					(2 != connType) &&
					(11 != connType))
				{
					conn.delete(act);
				}
				else
				{
					//connection is either Aal2 or Aal2ElcpToV52

					CSBLOper oper = act.getBLOper();
					// Endpoints must be loaded before the Elcp or atmCid type can be read.
					conn.loadEndPoints(oper);

					//v52 connection
					if( 11==connType)

					{
						ElcpAal2ToV52 elcpVC = (ElcpAal2ToV52)conn;
						ElcpAal2VoiceEndPt endPoint = elcpVC.getElcpAal2VoiceEndPt();
						// A connection with no endpoint is kept.
						if(endPoint != null)
						{
							endPoint.loadAal2Elcp(oper);
							int type = endPoint.getTypeOfElcp();

							//Skip connections whose Elcp endpoint is of type 3
							if (3 != type)
							{
								conn.delete(act);
							}
						}
					}
					else //aal2Connection
					{
						Aal2VoiceEndPt endPoint = conn.getAal2ProvEndPt();

						if(endPoint != null)
						{
							endPoint.loadAtmCid(oper);
							int type = endPoint.getTypeOfCid();

							//Skip connections whose atmCid is of type 3 or 4
							if ((3 != type)&&
								(4 != type))
							{
								conn.delete(act);
							}

						}
					}						
				}//if
			}
		}
	}

	public void loadNextSubId(CSBLOper oper) throws ZMSException, 
											Exception
	{

		CSSubscriberPortData subPort = (CSSubscriberPortData)data;
		//Get a new nextSubId.
		int nextSubId = 
			oper.getNextIndex( "nextSubId", 
							   oper.getIPAddress());
		// Zero or a negative index from getNextIndex, which is keyed by the oper's IP address, is
		// treated as a failure and leaves the id unchanged.
		if (nextSubId > 0)
		{
			subPort.setId(nextSubId);
		}
		else
		{
			Debug.trace("ConfigService",
				1, NEXT_SUB_ID_ERROR);
			throw new ZMSException("CS_NEXT_INDEX_ERROR");	
		}
	}

	/**
	 * Its result is appended to the add and modify validation text, so any non-empty string fails
	 * the request.
	 */
	public abstract String checkForDeviceRole();

	public abstract void setDeviceRole(CSBLOper oper);

}

/*
 * Provisions subscriber voice connections. For add, modify and delete, the connection type of
 * element 0 picks the path for the whole request: listed types go straight to a ProvHandler chosen
 * by the offline flag, the rest go through performOper, which builds a simple or composite
 * SubVoiceConn with a matching Action. When a connection has ESA mode set, a delete or admin
 * status change also reaches its linked VoIP connection, found on the same device by endpoint
 * index. postProcessDeleteOper then removes a subscriber port that has no connections left.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.bl;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.SubscriberPortHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;
import com.dorvovan.zms.cs.CsOper.subscriber.action.Action;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.EntityCreator;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.SubProvEntity;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.SubVoiceConn;
import com.dorvovan.zms.cs.CsProv.common.ProvHandler;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.defaults.handler.DsModifyHandler;
import com.dorvovan.zms.cs.CsProv.components.defaults.handler.ModifyHandler;
import com.dorvovan.zms.cs.CsProv.components.subscriber.handler.AddVoiceConnHandler;
import com.dorvovan.zms.cs.CsProv.components.subscriber.handler.DeleteVoiceConnHandler;
import com.dorvovan.zms.cs.CsProv.components.subscriber.handler.DsAddVoiceConnHandler;
import com.dorvovan.zms.cs.CsProv.components.subscriber.handler.DsDeleteVoiceConnHandler;

import java.util.Iterator;
import java.util.Vector;

public class CSSubVoiceConnBL extends CSSubProvEntityBL {

  /**
   * Filled lazily by getDeviceData from element 0's device and never cleared, so every later call
   * on this instance returns the same object.
   */
  protected CSDeviceData deviceData = null;

  protected SubProvEntity createProvEntity(CSEntityData entity)
      throws ZMSException, Exception
  {
    return EntityCreator.createSubVoiceConn((CSSubVoiceConnData) entity);
  }

  /**
   * Unlike the inherited loop, the entity and Action are chosen per element. With two or more
   * children the entity is composite and createCompositeAction is used (DsAction for CSS,
   * CompositeDsAction offline, CompositeDsNwsAction otherwise); otherwise createAction is used.
   * Example: an element with one child takes the simple path, and that child is not passed to the
   * entity.
   */
  protected void performOper(byte reqType) throws ZMSException {
    Action act = null;
    SubVoiceConn prov = null;
    CSSubVoiceConnData entity = null;
    Integer key = null;
    Vector childList = null;
    CommonRequestElement reqElem = null;
    CommonResponseElement rspElem = null;

    try {
		  Iterator iter = request.getKeys();
		  while (iter.hasNext()) {
	          key = (Integer) iter.next();
	          reqElem = request.getCommonRequestElement(key);
	          entity = (CSSubVoiceConnData) reqElem.getData();

			  // two or more children make a composite connection
			  childList = reqElem.getChildList();

			  if (childList != null && childList.size() >= 2) {
				prov = EntityCreator.createSubVoiceConn(entity, childList, this);
				act = createCompositeAction();
			  } else {
	          	prov = EntityCreator.createSubVoiceConn(entity);
	          	act = createAction();
			  }
	          // The three-argument overload does the add, delete or modify dispatch and the ESA
	          // follow-up.
	          entity = performOper(reqType, prov, act);

	          // The response element for this key is fetched and filled in, not created here.
	          rspElem = response.getCommonResponseElement(key);
	          rspElem.setData(entity);

			  // The response's child list becomes the end points the entity holds after the
			  // operation.
			  rspElem.setChildList(prov.getEndPoints());
      	  }
    } catch (ZMSException zmsExp) {
          expHandler(key, zmsExp);
          // Recorded against the failing key by expHandler, then rethrown unchanged.
          throw zmsExp;
    } catch (Exception exp) {
          throw new ZMSException(expHandler(exp, key, "CS_OPER_ERROR", ""));
    }
  }

  /**
   * Returns null for any request type other than ADD, DELETE or MODIFY.
   */
  public CSSubVoiceConnData performOper(byte reqType, SubVoiceConn prov,
                                        Action act) throws ZMSException,
      Exception {
    CSSubVoiceConnData entity = null;
    if (reqType == ZMSRequestTypes.ADD) {
      entity = (CSSubVoiceConnData) prov.add(act);
    }
    else if (reqType == ZMSRequestTypes.DELETE) {
      entity = (CSSubVoiceConnData) prov.delete(act);
    }
    else if (reqType == ZMSRequestTypes.MODIFY) {
      entity = (CSSubVoiceConnData) prov.modify(act);
      CSSubVoiceConnData conn=(CSSubVoiceConnData)prov.getEntity();
      // Only runs for a connection in ESA mode whose admin status changed in this modify, and it
      // reads the entity as it stands after modify.
      if(conn.getEsaMode() != null && conn.getEsaMode().getCurrentValue() && conn.getAdminStatus().hasChanged()){
        modifyEsaAdminStatus(conn);
      }
    }

    return entity;
  }

  /**
   * Called only after the main connection's modify has run. It copies the new admin status onto
   * the linked VoIP connection and provisions that change with its own handler and transaction, on
   * the linked connection's device.
   */
  private void modifyEsaAdminStatus(CSSubVoiceConnData conn) throws ZMSException {
    //get the VoIp portion of esa connection
    CSSubVoiceConnData esaConn = getEsaConnection(conn);
    esaConn.setAdminStatus(conn.getAdminStatus().getCurrentValue());
    DeviceHandle dev = (DeviceHandle) esaConn.getEntityHandle().getHandle("Device");
    TransactionOper transOper = new TransactionOper(offline, session, transId, dev);
    ProvHandler handler = createHandler(ZMSRequestTypes.MODIFY);
    handler.init(transOper, esaConn);
    handler.validate();
    handler.execute();
  }

   /**
    * For each element, the connection's parent handle is the subscriber port and the port's parent
    * is the device. The port is deleted only when the device type passes one of the three
    * TypeUtils checks, the connection type is 4, and no SubVoiceConn children remain. Example:
    * deleting the last type 4 connection on a port gives an empty listing (size 0), so the port is
    * fetched and deleted; if one connection remains, size is 1 and the port is kept.
    */
   protected void postProcessDeleteOper() throws ZMSException
  {
    Debug.trace("ConfigService", 3, "CSSubVoiceConnBL.postProcessDeleteOper() begin");
    Integer key = null;
    try {
        CSSubVoiceConnData entity = null;
        Vector childList = null;
        CommonRequestElement reqElem = null;
        CommonResponseElement rspElem = null;

    // is the end point subscriber port associated with the connection an
    // effemeral port?
		Iterator iter = request.getKeys();
		while (iter.hasNext()) {
          key = (Integer) iter.next();
          reqElem = request.getCommonRequestElement(key);
          entity = (CSSubVoiceConnData) reqElem.getData();

          SubscriberPortHandle subPortHandle =
              (SubscriberPortHandle) entity.getEntityHandle().getParentHandle();

          DeviceHandle devHandle =
              (DeviceHandle) subPortHandle.getParentHandle();

            if ((TypeUtils.isTrueMALC(devHandle.getTypeAsString()) ||
                TypeUtils.isZEdgeH2A(devHandle.getTypeAsString()) ||
                TypeUtils.isZRG(devHandle.getTypeAsString())) &&
                entity.getConnectionType().getCurrentValue() == 4) {
              BaseFilter filter;
              filter = new BaseFilter("SubVoiceConn");
              CommonResponse rsp = listChildren(
                  new CSSubscriberPortData(subPortHandle), filter);
              if (rsp.size() == 0) {
                CSSubscriberPortData subPortData = (CSSubscriberPortData)
                    getCSEntityFromDs(subPortHandle);
                deleteSubscriberPort(subPortData);
              }
            }
          }
        }
        catch (ZMSException zmsExp) {
          // Rethrown without expHandler, unlike the other catch blocks in this class.
          throw zmsExp;
        }
        catch (Exception exp) {
          throw new ZMSException(expHandler(exp, key,
              "CS_OPER_ERROR",
              "Error occured during deletion of the associated subscriber port."));
        }
        Debug.trace("ConfigService", 3, "CSSubVoiceConnBL.postProcessDeleteOper() end");
      }

      /**
       * Runs the port delete through its own CSSubscriberPortBL, set up by initBL, on a copy of
       * this request switched to DELETE with the port added as an element. A non-OK reply copies
       * its overall status into this BL's response and throws it. Any other exception is logged
       * and replaced by a bare CS_OPER_ERROR, so its message is not passed on.
       */
      protected void deleteSubscriberPort(CSSubscriberPortData subPortData) throws ZMSException
      {
        Debug.trace("ConfigService", 3,
                    "CSSubVoiceConnBL.deleteSubscriberPort() begin");

        try {
          CommonRequest req = request.createCopy();
          req.setReqType(ZMSRequestTypes.DELETE);
          req.addCommonRequestElement(new CommonRequestElement(subPortData));

          CSSubscriberPortBL subPortBL = new CSSubscriberPortBL();
          initBL(subPortBL);
          CommonResponse rsp = subPortBL.delete(req);
          if (!CSBLOperUtil.isOk(rsp)) {
            Debug.trace("ConfigService", 1,
                        "Failed to delete associated subscriber port.");
            OperationStatus os = rsp.getOverallStatus();
            response.setOverallStatus(os);
            throw new ZMSException(os);
          }
        }
        catch (ZMSException zmsExp) {
          throw zmsExp;
        }
        catch (Exception exp) {
          Debug.trace("ConfigService", 1,
                      "Failed to delete associated subscriber port.");
          Debug.katch("ConfigService", exp);
          throw new ZMSException("CS_OPER_ERROR");
        }
        Debug.trace("ConfigService", 3,
                    "CSSubVoiceConnBL.deleteSubscriberPort() end");
      }


	public boolean shouldNotifyOnDelete()
  {
    return false;
  }

	/**
	 * Types 14, 19, 8, 3, 15 and 20 are deleted through the handler path. All others use
	 * performOper and then, if element 0 is in ESA mode, its linked VoIP connection is deleted
	 * after the main delete.
	 */
	protected void defaultDeleteOper() throws ZMSException {

		CSSubVoiceConnData conn = (CSSubVoiceConnData) request.getCommonRequestElement(0).getData();

		if (conn.getConnectionType().getCurrentValue() == 14 ||
			conn.getConnectionType().getCurrentValue() == 19 ||
			conn.getConnectionType().getCurrentValue() == 8 ||
			conn.getConnectionType().getCurrentValue() == 3 ||
			conn.getConnectionType().getCurrentValue() == 15 ||
			conn.getConnectionType().getCurrentValue() == 20) {
			execute(createHandler(ZMSRequestTypes.DELETE));
		} else {
			performOper(ZMSRequestTypes.DELETE);

			if (conn.getEsaMode() != null && conn.getEsaMode().getCurrentValue())
			{
				// need to delete esa connection
				deleteEsaConnection();
			}
		}
	}

	protected void defaultAddOper() throws ZMSException {

		CSSubVoiceConnData conn = (CSSubVoiceConnData) request.getCommonRequestElement(0).getData();

		// The type is read once from element 0 and applies to every element in the request.
		int connType = conn.getConnectionType().getCurrentValue();

		// the config port type is only matched when CSS is not the requester
		if (!request.getRequestingServiceType().equals("CSS")) {
			// Runs before either path, so if it throws, nothing is added.
			setUlcConfigPortTypeToMatchConnectionType(connType);
		}

		// Type 3 is in the delete and modify lists but not in this one, so an add of type 3 goes
		// through performOper.
		if (connType == 14 ||
			connType == 19 ||
			connType == 8 ||
			connType == 15 ||
			connType == 20) {
			execute(createHandler(ZMSRequestTypes.ADD));
		} else {
			performOper(ZMSRequestTypes.ADD);
		}
	}

	protected void defaultModifyOper() throws ZMSException {

		CSSubVoiceConnData conn = (CSSubVoiceConnData) request.getCommonRequestElement(0).getData();

		// This list has seven types and is the only one that includes type 10.
		if (conn.getConnectionType().getCurrentValue() == 14 ||
			conn.getConnectionType().getCurrentValue() == 19 ||
			conn.getConnectionType().getCurrentValue() == 8 ||
			conn.getConnectionType().getCurrentValue() == 15 ||
			conn.getConnectionType().getCurrentValue() == 3 ||
			conn.getConnectionType().getCurrentValue() == 10 ||
			conn.getConnectionType().getCurrentValue() == 20) {
			execute(createHandler(ZMSRequestTypes.MODIFY));
		} else {
			performOper(ZMSRequestTypes.MODIFY);
		}
	}

	/**
	 * The linked connection is looked up before the handler is built, so a missing link throws
	 * before anything is deleted. The handler is given exactly one child, the VoIP end point found
	 * by getVoipEp. Its response element is appended without a key, alongside those from
	 * performOper.
	 */
	protected void deleteEsaConnection() throws ZMSException {

		// get the connection data
		CSSubVoiceConnData conn = (CSSubVoiceConnData) request.getCommonRequestElement(0).getData();

		// find the VoIP portion of the ESA connection
		CSSubVoiceConnData esaConn = getEsaConnection();

		ProvHandler handler = createHandler(ZMSRequestTypes.DELETE);
        // The transaction uses the device of element 0, not the linked connection's own handle.
        DeviceHandle dev = (DeviceHandle) conn.getEntityHandle().getHandle("Device");
        TransactionOper transOper = new TransactionOper(offline, session, transId, dev);

        handler.init(transOper, esaConn);

		CSEntityData [] endPoints = new CSEntityData[1];
		endPoints[0] = getVoipEp(esaConn);
		handler.setChildren(endPoints);
		handler.validate();
        handler.execute();

        response.addCommonResponseElement(handler.getResponseElement());
	}

	/**
	 * Lists the device's SubVoiceVoip_EndPoint children whose endPointIndex equals esaConn's
	 * endPointOneIndex and returns the first match. Example: an endPointOneIndex of 5 queries
	 * endPointIndex "5". A null response, a non-SUCCESS status, an empty list or null data all end
	 * in the exception below.
	 */
	protected CSSubVoiceVoipEndPointData getVoipEp(CSSubVoiceConnData esaConn) throws ZMSException {
		CSSubVoiceVoipEndPointData voipEp = null;

		// get the endpoints associated with the device
		BaseFilter filter;
    	filter = new BaseFilter("SubVoiceVoip_EndPoint");
		filter.setQueryElement("endPointIndex",
							 esaConn.getEndPointOneIndex().getCurrentValueAsString());

    	CommonResponse regRsp = listChildren(getDeviceData(), filter);

		if (regRsp != null && regRsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS && regRsp.size() > 0)
    	{
			// Get the endpoint
			voipEp = (CSSubVoiceVoipEndPointData) regRsp.getCommonResponseElement(0).getData();
      		if (voipEp != null) {
				return voipEp;
			}
		}

	    // failed to find the endpoint
	    throw new ZMSException("Unable to find VoIp endpoint record for  connection : " +
								esaConn.getName().getCurrentValueAsString());
	}

	/**
	 * The first call reads the device from element 0's handle and from the data store; later calls
	 * return the cached value.
	 */
	protected CSDeviceData getDeviceData() throws ZMSException {

		if (deviceData != null) {
			return deviceData;
		}

		// get the connection data
		CSSubVoiceConnData connData = (CSSubVoiceConnData) request.getCommonRequestElement(0).getData();
		EntityHandle connHandle = connData.getEntityHandle();
		DeviceHandle devHandle = (DeviceHandle) connHandle.getHandle("Device");

		deviceData = (CSDeviceData)getCSEntityFromDs(devHandle);

		return deviceData;
	}

	protected CSSubVoiceConnData getEsaConnection() throws ZMSException {
		return getEsaConnection((CSSubVoiceConnData) request.getCommonRequestElement(0).getData());
	}

	/**
	 * The link rule: the VoIP connection's endPointTwoIndex equals this connection's
	 * endPointOneIndex. Example: endPointOneIndex 7 finds the SubVoiceConn on the device with
	 * endPointTwoIndex 7. Only the first match is used, and no match throws with the connection
	 * name.
	 */
	private CSSubVoiceConnData getEsaConnection(CSSubVoiceConnData conn) throws ZMSException {

		// get the associated VOIP connection
    	BaseFilter filter = new BaseFilter("SubVoiceConn");
		filter.setQueryElement("endPointTwoIndex",
							 conn.getEndPointOneIndex().getCurrentValueAsString());

    	CommonResponse regRsp = listChildren(getDeviceData(), filter);

		if (regRsp != null && regRsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS && regRsp.size() > 0)
    	{
			// Get the first connection item (we expect to find only one!)
			CSSubVoiceConnData esaConn = (CSSubVoiceConnData) regRsp.getCommonResponseElement(0).getData();
      		if (esaConn != null) {
				return esaConn;
			}
		}

	    // failed to find the connection
	    throw new ZMSException("Unable to find VoIp portion of ESA connection for connection : " +
								conn.getName().getCurrentValueAsString());
	}

	 /**
	  * All elements share one handler and the TransactionOper of element 0's device; init runs
	  * again for each element, so no element keeps the end points of the one before.
	  */
	 private void execute(ProvHandler handler) throws ZMSException
 {
   Integer key = null;

   // Element 0 supplies the device for the shared transaction; data is reassigned to each element
   // inside the loop.
   CSSubVoiceConnData data = (CSSubVoiceConnData) request
       .getCommonRequestElement(0).getData();
   DeviceHandle dev = (DeviceHandle) data.getEntityHandle().getHandle(
       "Device");
   TransactionOper transOper = new TransactionOper(offline, session,
       transId, dev);

   try
   {

       Vector childList = null;

       Iterator iter = request.getKeys();
       while (iter.hasNext())
       {
       	key  = (Integer) iter.next();
       	CommonRequestElement elem = request.getCommonRequestElement(key);
       	data = (CSSubVoiceConnData) elem.getData();
       	handler.init(transOper, data);

       	// see if there are eny enpoints to handle
	        childList = elem.getChildList();

       	// setChildren is called only when the element has at least one child.
       	if (childList != null && childList.size() > 0) {
   			handler.setChildren((CSEntityData[])childList.toArray(
   						new CSEntityData[childList.size()]));
   		}

       	handler.validate();
       	handler.execute();

       	// Unlike performOper, this adds a new response element under the key rather than filling
       	// an existing one.
       	response.addCommonResponseElement(key, handler.getResponseElement());
       }
   }
   catch (CommandException cExp)
   {
       throw new ZMSException(expHandler(cExp, key, cExp.getErrorName(), cExp
               .getMessage()));
   }
   catch (ZMSException zExp)
   {
       expHandler(key, zExp);
       throw zExp;
   }
   catch (Exception e)
   {
       throw new ZMSException(expHandler(e, key,
               "CS_OPER_ERROR", e.getMessage()));
   }
 }


 /**
  * The offline flag picks the handler family: data store handlers offline, the others online. Any
  * other request type leaves the handler null, and each caller in this class passes ADD, DELETE or
  * MODIFY.
  */
 private ProvHandler createHandler(byte reqType)
 {

     ProvHandler handler = null;

     if (offline)
     {
         switch (reqType)
         {
         case ZMSRequestTypes.ADD:
             handler = new DsAddVoiceConnHandler();
             break;

         case ZMSRequestTypes.DELETE:
             handler = new DsDeleteVoiceConnHandler();
             break;

         case ZMSRequestTypes.MODIFY:
             handler = new DsModifyHandler();
             break;

         default:
             break;
         }
     }
     else
     {
         switch (reqType)
         {
         case ZMSRequestTypes.ADD:
             handler = new AddVoiceConnHandler();
             break;

         case ZMSRequestTypes.DELETE:
             handler = new DeleteVoiceConnHandler();
             break;

         case ZMSRequestTypes.MODIFY:
             handler = new ModifyHandler();
             break;

         default:
             break;
         }

     }
     return handler;

 }

}

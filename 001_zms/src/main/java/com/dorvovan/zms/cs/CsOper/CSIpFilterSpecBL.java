/*
 * Controls operations on IpFilterSpec entities and keeps a two-number version pair on each spec.
 * Deletes are refused while a spec still has IpFilterStmt children, and add requests can get their
 * spec index from NWS. For an online external add or modify, version1 is raised before the
 * operation; after commit, version2 is set equal to version1. After a rolled-back modify, the same
 * step runs for the specs in the request. The version writes go through a second, lazily built
 * instance flagged as transact-only, so its own get and modify do not start version handling
 * again.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.IpFilterSpecHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsData.CSIpFilterSpecData;
import com.dorvovan.zms.cs.CsData.CSNextIndexPseudoData;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class CSIpFilterSpecBL extends CSBLOper
{
	/**
	 * Helper instance built by makeFilterTransactBl on first need and reused by postCommit and
	 * rollback to write version2.
	 */
	private CSIpFilterSpecBL filterTransactBl_;		// created on first use
	/**
	 * True only on helper instances from makeFilterTransactBl; it turns off every version step in
	 * preAddOper, preModifyOper, postCommit and rollback.
	 */
	private boolean iAmUsedForTransactOnly_;		// false if external request

	/**
	 * Runs the base delete checks, then lists the IpFilterStmt children of each requested spec and
	 * fails the first spec that has any, with CS_MUST_DELETE_CHILD set on that key.
	 */
	protected void deleteValidate() throws ZMSException
	{
		Debug.trace("ConfigService", 3, "CSIpFilterSpecBL.deleteValidate() begin");
		super.deleteValidate();
		CSIpFilterSpecData currSpec;
		Integer key = null;
		OperationStatus os = null;
		CommonResponse listRsp = null;
		try
		{
			for (Iterator iter = request.getKeys(); iter.hasNext();)
			{
				key = (Integer) iter.next();
				CommonRequestElement currElem = request.getCommonRequestElement(key);
				currSpec = (CSIpFilterSpecData) currElem.getData();
				BaseFilter filter = new BaseFilter("IpFilterStmt");
				listRsp = listChildren(currSpec, filter);
				// A listing that does not come back OK does not block the delete; only an OK
				// listing with at least one child does.
				if (CSBLOperUtil.isOk(listRsp))
				{
					if (listRsp.size() > 0)
					{
						Debug.trace("ConfigService", 1, "One or more statements exist in this filter spec.");
						os = new OperationStatus(OperationStatus.FAILURE, "CS_MUST_DELETE_CHILD");
						response.setStatus(os, key);
						throw new ZMSException(os);
					}
				}

			}
		} catch (ZMSException z)
		{
			// Rethrown unchanged so the per-key status set above stays as set; any other exception
			// becomes COMMON_FAILURE on the current key.
			throw z;
		} catch (Exception ex)
		{
			Debug.katch("ConfigService", ex);
			os = new OperationStatus(OperationStatus.FAILURE, "COMMON_FAILURE");
			response.setStatus(os, key);
			throw new ZMSException(os);
		}

		Debug.trace("ConfigService", 3, "CSIpFilterSpecBL.deleteValidate() end");
	}

	/**
	 * Asks NWS for the next free filter spec index once per request element and stores it as that
	 * element's spec index.
	 */
	protected void getNextIndex() throws ZMSException
	{
		ZIPAddress addr = getIPAddress();
		// A null address is treated as already reported, so the overall status already on the
		// response is thrown.
		if (addr == null) throw new ZMSException(response.getOverallStatus());

		CSNextIndexPseudoData pseudoData = new CSNextIndexPseudoData();

		// Only the nextIpFilterSpec attribute is requested from NWS.
		Vector nwsAttrList = new Vector(1);
		nwsAttrList.add("nextIpFilterSpec");
		pseudoData.setNwsAttrList(nwsAttrList);
		Integer key;
		for (Iterator iter = request.getKeys(); iter.hasNext();)
		{
			key = (Integer) iter.next();
			try
			{
				CommonRequestElement reqElem = request.getCommonRequestElement(key);
				CSIpFilterSpecData data = (CSIpFilterSpecData) reqElem.getData();

				// The single pseudo object is reused for every key, so the value is reset to -1
				// before each query.
				pseudoData.setNextIpFilterSpec(-1);
				CSNextIndexPseudoData pseudoDataRsp = (CSNextIndexPseudoData) getCSEntityDataFromNws(addr,
						new CommonRequestElement(pseudoData));

				if (pseudoDataRsp != null)
				{
					int index;
					// The value is read from pseudoDataRsp, the reply from NWS; a negative value
					// is treated as an error.
					if ((index = pseudoDataRsp.getNextIpFilterSpec().getCurrentValue()) >= 0)
					{
						Debug.trace("ConfigService", 3, "next IP filter spec index: " + index);
						// Writes the index into the request data, so the following add carries it.
						data.setSpecIndex(index);
					}

					else
					{
						Debug.trace("ConfigService", 1, "invalid next IP filter spec index: " + index);
						formulateNextIndexRequestError("index", key);
						throw new ZMSException(response.getOverallStatus());
					}
				}

				else
				{
					Debug.trace("ConfigService", 1, "failure to get next IP filter spec index from NWS");
					formulateNextIndexRequestError("index", key);
					throw new ZMSException(response.getOverallStatus());
				}
			} catch (Exception e)
			{
				Debug.katch("ConfigService", e);
				throw new ZMSException("COMMON_FAILURE");
			}
		}
	}

	  /**
	    * After an add or modify is committed, sets version2 of each
	    * affected spec to its version1.
	    */

	 protected void postCommit() throws ZMSException
	 {
		 Debug.trace("ConfigService", 3, "CSIpFilterSpecBL.postCommit() begin");
		 super.postCommit();
		 byte reqType = request.getReqType();
		 // Runs version2 update only when online, on an externally issued instance, and for ADD or
		 // MODIFY; it uses the specs named in the committed response.
		 if ((! offline) &&
			 ( ! iAmUsedForTransactOnly_ ) &&
			 ( (reqType == ZMSRequestTypes.ADD) || (reqType == ZMSRequestTypes.MODIFY) ))
 		{
 			if (filterTransactBl_ == null)
			{
				// Shares this instance's context through initBL, so the helper talks to the same
				// session and mode.
				filterTransactBl_ = makeFilterTransactBl(this);
			}

			filterTransactBl_.commitSpecTransaction(response);
 		}
		Debug.trace("ConfigService", 3, "CSIpFilterSpecBL.postCommit() end");
	  }

	  /**
	   * Before an online external add, raises version1 of each requested spec as updateVersion1
	   * decides.
	   */
	  protected void preAddOper() throws ZMSException {
		  if (! (offline || iAmUsedForTransactOnly_) ) {
			  updateVersion1();
		  }
	  }

	  /**
	   * Same rule as preAddOper, applied before a modify.
	   */
	  protected void preModifyOper() throws ZMSException
	  {
		  if (! (offline || iAmUsedForTransactOnly_) )
		  {
			  updateVersion1();
		  }
	}

	  /**
	    * Punch through to manually roll version2 forward after a modify
	    * is rolled back.
	    */

	 public CommonResponse rollback(CommonRequest req)
	 {
		 Debug.trace("ConfigService", 3, "CSIpFilterSpecBL.rollback() begin");
		 // The base rollback runs first, and its response is what this method returns whatever
		 // happens afterwards.
		 CommonResponse rsp = super.rollback(req);

		 // The request type is read from the request field, while the specs whose version2 is
		 // written come from req.
		 if ((! offline) &&
			( ! iAmUsedForTransactOnly_ ) &&
			 ( request != null ) &&
			 ( request.getReqType() == ZMSRequestTypes.MODIFY ))
		  {
			  if (filterTransactBl_ == null)
			 {
					filterTransactBl_ = makeFilterTransactBl(this);
				}

			try
			{
				filterTransactBl_.rollbackSpecTransaction(req);
			}
			catch (Exception e)
			{
				Debug.trace("ConfigService", 1, "CSIpFilterSpecBL.rollback(): error rolling version2 forward: " + e);
				Debug.katch("ConfigService", e);
			}
		}

		Debug.trace("ConfigService", 3, "CSIpFilterSpecBL.rollback() end");
		return rsp;
	}

	 /**
	  * Re-reads the spec from the datastore by its handle and copies into dataObj only the named
	  * attributes whose datastore value is non-null; every other attribute keeps its current
	  * value. For example, attrNames {"version1","version2"} with stored values 5 and 5 sets both
	  * to 5. A null dataObj, an empty name array, a null handle or a non-OK reply leaves dataObj
	  * unchanged.
	  */
	 protected void updateAttrsFromDb(EntityData dataObj, String[] attrNames) throws Exception
	 {
		 if ((dataObj != null) && (attrNames.length > 0))
		 {
			 EntityHandle handle = (EntityHandle) dataObj.getHandle();
			 if (handle != null)
			 {
				 EntityData dbData = (EntityData) ZMSDataFactory.createDataByHandle(handle);
				 if (dbData != null)
				 {
					 CommonRequest req = new CommonRequest(ZMSRequestTypes.GET,
						 offline, session, 1);
					 BaseFilter filter = new BaseFilter("IpFilterSpec");
					 FilterRequestElement reqElem = new FilterRequestElement(dbData, filter);
					 req.addCommonRequestElement(new Integer(1), reqElem);
					 CommonResponse rsp = sendToDs(req, ZMSRequestTypes.GET);
					 if (CSBLOperUtil.isOk(rsp))
					 {
						 Hashtable origValues = dataObj.makeAttrList();
						 // The reply holds one element for the one GET element, so the first key
						 // is taken.
						 Hashtable dbValues = ((EntityData) rsp.getCommonResponseElement(
							 (Integer) rsp.getKeys().next()).getData()).makeAttrList();
						 for (int x = 0; x < attrNames.length; x++)
						 {
							 Object val = dbValues.get(attrNames[x]);
							 if (val != null)
								 origValues.put(attrNames[x], val);
						 }
						 dataObj.extractFromAttrList(origValues);
					 }
					 else
					 {
						 Debug.trace("ConfigService", 1, "CSIpFilterSpecBL.updateAttrsFromDb(): could not fetch spec from "
							 + "database: " + rsp.getOverallStatus());
					 }
				 }
			 }
		 }
	 }

	  /**
	   * For each requested spec, raises version1 by one only when it equals version2. Example: 4
	   * and 4 makes version1 5; 5 and 4 stays at 5, so several uncommitted changes in a row give a
	   * single increase.
	   */
	  protected void updateVersion1() throws ZMSException
	  {
		  Integer key = null;
		  Debug.trace("ConfigService", 3, "CSIpFilterSpecBL.updateVersion1() begin");

		  try
		  {
			  Iterator iter = request.getKeys();
			  while (iter.hasNext())
			  {
				  key = (Integer) iter.next();
				  CommonRequestElement reqElem = request.getCommonRequestElement(key);
				  CSIpFilterSpecData currSpec = (CSIpFilterSpecData) reqElem.getData();

				  ZLong currVer1;
				  ZLong currVer2;

				  // Either version missing from the request is re-read from the datastore; if it
				  // is still missing afterwards, the exception that follows is reported by the
				  // catch below.
				  if (((currVer1 = currSpec.getVersion1()) == null) ||
					  ((currVer2 = currSpec.getVersion2()) == null))
				  {
					  String[] attrs =
					  { "version1", "version2" };
					  updateAttrsFromDb(currSpec, attrs);
					  currVer1 = currSpec.getVersion1();
					  currVer2 = currSpec.getVersion2();
				  }
				  if (currVer1.getCurrentValue() == currVer2.getCurrentValue())
				  {
					  currSpec.setVersion1(currVer1.getCurrentValue() + 1);
					  if (Debug.debugEnabled("ConfigService", 3))
					  {
						  Debug.trace("ConfigService", 3, "version1 set to " + currSpec.getVersion1().getCurrentValue());
					  }
				  }

			  }
		  } catch (Exception e)
		  {
			  String errName;
			  // The error name follows the request type, and the status built by expHandler for
			  // the failing key is the one thrown.
			  switch (request.getReqType())
			  {
			  case ZMSRequestTypes.ADD:
				  errName = "CS_ADD_ERROR";
				  break;
			  case ZMSRequestTypes.MODIFY:
				  errName = "CS_MODIFY_ERROR";
				  break;
			  default:
				  errName = "CS_OPER_ERROR";
				  break;
			  }
			  throw new ZMSException(expHandler(e, key, errName,
					  "could not update version 1 due to: " + e.toString()));
		  }
		  Debug.trace("ConfigService", 3, "CSIpFilterSpecBL.updateVersion1() end");
	}

	  /**
	   * Builds a separate instance set up from the requestor through initBL, with transaction id 0
	   * and the transact-only flag set.
	   */
	  static CSIpFilterSpecBL makeFilterTransactBl(CSBLOper requestor)
	  {
		  CSIpFilterSpecBL specBl = new CSIpFilterSpecBL();
		  requestor.initBL(specBl);
		  specBl.setTransId(0L);
		  specBl.iAmUsedForTransactOnly_ = true;	// keep from updating version1
		  return specBl;
	  }

  /**
   * Raises version1 by one for each distinct spec named in forRequest, without the equality check
   * that updateVersion1 applies.
   */
  void beginSpecTransaction(CommonRequest forRequest)
			throws ZMSException
  {
			Debug.trace("ConfigService", 3, "CSIpFilterSpecBL.beginSpecTransaction() begin");
			Hashtable specList = getUniqueHandlesFromReq(forRequest);
			// assume Ok to update version1
			updateVersion(specList, "version1");
			Debug.trace("ConfigService", 3, "CSIpFilterSpecBL.beginSpecTransaction() end");
	  }

	  /**
	   * Sets version2 to version1 for each distinct spec named in the committed response.
	   */
	  void commitSpecTransaction(CommonResponse forResponse)
			throws ZMSException
	  {
			Debug.trace("ConfigService", 3, "CSIpFilterSpecBL.commitSpecTransaction() begin");
			Hashtable specList = getUniqueHandlesFromRsp(forResponse);
			updateVersion(specList, "version2");
			Debug.trace("ConfigService", 3, "CSIpFilterSpecBL.commitSpecTransaction() end");
	  }

	  /**
	   * Sets version2 to version1 for each distinct spec named in forRequest.
	   */
	  void rollbackSpecTransaction(CommonRequest forRequest)
			throws ZMSException
	  {
			Debug.trace("ConfigService", 3, "CSIpFilterSpecBL.rollbackSpecTransaction() begin");
			Hashtable specList = getUniqueHandlesFromReq(forRequest);
			updateVersion(specList, "version2");
			Debug.trace("ConfigService", 3, "CSIpFilterSpecBL.rollbackSpecTransaction() end");
	  }

	  /**
	   * Collects the IpFilterSpec handle from each element's handle as Hashtable keys, so several
	   * elements under one spec give one entry, as far as EntityHandle equality allows; elements
	   * that yield null are skipped.
	   */
	  private Hashtable getUniqueHandlesFromReq(CommonRequest forRequest)
	  {
			Hashtable specList = new Hashtable();
			// Hashtable rejects null values, so one shared constant serves as every value.
			Integer junk = new Integer(1);	// simple non-null value init

			// populate the uniqueness table from the incoming request
			for (Iterator iter = forRequest.getKeys(); iter.hasNext(); )
			{
				  CommonRequestElement reqElem = forRequest.getCommonRequestElement((Integer)iter.next());
				  EntityHandle specHandle = ((EntityHandle) reqElem.getData().getHandle()).getHandle("IpFilterSpec");
				  if (specHandle != null)
				  {
						specList.put(specHandle, junk);
				  }
			}
			return specList;
	  }

	  /**
	   * Same collection as getUniqueHandlesFromReq, taken from response elements instead.
	   */
	  private Hashtable getUniqueHandlesFromRsp(CommonResponse forResponse)
	  {
			Hashtable specList = new Hashtable();
			Integer junk = new Integer(1);	// simple non-null value init

			// populate the uniqueness table from the response
			for (Iterator iter = forResponse.getKeys(); iter.hasNext(); )
			{
				  CommonResponseElement rspElem = forResponse.getCommonResponseElement((Integer)iter.next());
				  EntityHandle specHandle = ((EntityHandle) rspElem.getData().getHandle()).getHandle("IpFilterSpec");
				  if (specHandle != null)
				  {
						specList.put(specHandle, junk);
				  }
			}
			return specList;
	  }

	  /**
	   * Fetches each spec in handleList with one GET and returns the result turned into a MODIFY
	   * request. Returns null for an empty list, and throws with the GET's overall status when the
	   * GET fails. Every key must be an IpFilterSpecHandle.
	   */
	  private CommonRequest getSpecs(Hashtable handleList) throws ZMSException
	  {
			CommonRequest req = null;
			if (handleList.size() > 0)
			{
				  // The offline and getList flags are saved before the GET and restored only on
				  // the OK path, before the MODIFY request is built from them.
				  boolean originalOfflineFlag = offline;
				  boolean originalGetListFlag = getList;

				  req = new CommonRequest(ZMSRequestTypes.GET, offline, session, handleList.size());
				  BaseFilter filter = new BaseFilter("IpFilterSpec");

				  Enumeration enumer = handleList.keys();
				  while (enumer.hasMoreElements())
				  {
						IpFilterSpecHandle specHandle = (IpFilterSpecHandle) enumer.nextElement();
						CSIpFilterSpecData specData = new CSIpFilterSpecData(specHandle);
						FilterRequestElement filtReqElem =
							  new FilterRequestElement(specData, filter);
						req.addCommonRequestElement(filtReqElem);
				  }

				  CommonResponse rsp = get(req);
				  if (CSBLOperUtil.isOk(rsp))
				  {
						offline = originalOfflineFlag;
						getList = originalGetListFlag;
						req = new CommonRequest(ZMSRequestTypes.MODIFY, offline, session, handleList.size());
						CSBLOperUtil.fillRequest(req, rsp);
						if (Debug.debugEnabled("ConfigService", 3))
						{
							  Debug.trace("ConfigService", 3, "CSIpFilterSpecBL.getSpecs() found " + handleList.size() + " discrete specs");
						}
				  }
				  else throw new ZMSException(rsp.getOverallStatus());
			}
			else
			{
				  if (Debug.debugEnabled("ConfigService", 3))
				  {
						Debug.trace("ConfigService", 3, "CSIpFilterSpecBL.getSpecs() found 0 discrete specs");
				  }
			}
			return req;

	  }

	  // this can be used to update either version
	  private void updateVersion(Hashtable specList, String versAttrName)
			throws ZMSException
	  {
			CommonRequest req = null;
			int versionNum = 0;

			if (versAttrName != null)
			{
				  if (versAttrName.equals("version1")) versionNum = 1;
				  if (versAttrName.equals("version2")) versionNum = 2;
			}

			if (versionNum > 0)
			{
				  req = getSpecs(specList);
			}
			// A null request means no name match or no specs, and the method then does nothing.
			if (req != null)
			{
				  for (Iterator iter = req.getKeys(); iter.hasNext(); )
				  {
						CommonRequestElement reqElem = req.getCommonRequestElement((Integer)iter.next());
						CSIpFilterSpecData specData = (CSIpFilterSpecData) reqElem.getData();
						// Both cases start from version1. Example: version1 7 gives version1 8 for
						// "version1", or version2 7 for "version2".
						long versionVal = specData.getVersion1().getCurrentValue();
						switch (versionNum)
						{
							  case 1:
							  {
							  	  versionVal += 1L;
									specData.setVersion1(versionVal);
									break;
							  }
							  case 2:
							  {
									specData.setVersion2(versionVal);
									break;
							  }
							  default:
							  {
									break;
							  }
						}
						if (Debug.debugEnabled("ConfigService", 3))
						{
							  Debug.trace("ConfigService", 3, versAttrName + " set to " + versionVal);
						}
				  }

				  // One modify writes all specs; a non-OK reply is thrown with its overall status.
				  CommonResponse rsp = this.modify(req);
				  if (! CSBLOperUtil.isOk(rsp))
				  {
						throw new ZMSException(rsp.getOverallStatus());
				  }
			}
	  }
}

package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.events.EMStartup;
import com.dorvovan.zms.common.events.EventCache;
import com.dorvovan.zms.common.events.EventPublisher;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.utils.ZMSUtils;
import com.dorvovan.zms.cs.CsData.CSEventData;
import com.dorvovan.zms.cs.CsFactory.CSFactory;
import com.dorvovan.zms.cs.CsOper.CsEventHandler.CSEventListenerItf;
import com.dorvovan.zms.ds.DsBean.DataService;
import com.dorvovan.zms.ds.DsOper.ConnectionCache;
import com.dorvovan.zms.fm.fs.FsBean.FaultService;

import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Each instance holds per-request state: the response, the transId and the split request lists. An
 * instance therefore serves one request at a time.
 */
public class CSBaseOper implements CSEventListenerItf, TransactionProcessor {
	public CSBaseOper() {
		debugLevel = Debug.getLevel("ConfigService");
		if (debugLevel >= 3) {
			Runtime r = Runtime.getRuntime();
			long total = r.totalMemory();
			long fmem = r.freeMemory();
			StringBuffer buf = new StringBuffer(32);
			buf.append("Total memory: ").append(total)
					.append(", free memory: ");
			buf.append(fmem);
			Debug.trace("ConfigService", 3, buf.toString());
		}
	}

	/**
	 * creates the fault service EJB
	 * 
	 * @throws ZMSException
	 */
	protected FaultService initFaultService() throws ZMSException {
		FaultService faultService = null;
		try {
			faultService = 
                (FaultService) ZMSUtils.createEJB("FaultService");

		} catch (Exception e) {
			Debug.katch("ConfigService", e);
			// The exception thrown here carries the status from the current response field, not
			// this failure. If no response has been set yet, that field is null.
			throw new ZMSException(response.getOverallStatus());
		}
		return faultService;

	}

	/**
	 * creates the data service EJB
	 * 
	 * @throws ZMSException
	 */
	private final void initDataService() throws ZMSException {
		try {
			ds = (DataService) ZMSUtils.createEJB("DataService");
		} catch (Exception e) {
			Debug.katch("ConfigService", e);
			throw new ZMSException("CS_DS_INIT_ERROR");
		}
	}

	/**
	 * adds an element to the database
	 * 
	 * @param request
	 *            contains the elements to be added
	 */
	public final CommonResponse add(CommonRequest request) {
		try {
			startTransaction();
			internalTrans = true;
			add(request, transId);
		} catch (ZMSException e) {
			response = createErrResponse(e.getErrorName());
		} catch (Exception e) {
			response = createErrResponse(e);
		}

		return response;
	}

	/**
	 * deletes the element from the database
	 * 
	 * @param request
	 *            contains the element to be deleted
	 */
	public final CommonResponse delete(CommonRequest request) {
		try {
			startTransaction();
			internalTrans = true;
			delete(request, transId);
		} catch (ZMSException e) {
			response = createErrResponse(e.getErrorName());
		} catch (Exception e) {
			response = createErrResponse(e);
		}
		return response;
	}

	/**
	 * retrieves information about the element
	 * 
	 * @param request
	 *            contains the element to be retrieved
	 */
	public final CommonResponse get(CommonRequest request) {
		return get(request, 0);
	}

	/**
	 * lists all elements of the type specified in the request
	 * 
	 * @param request
	 *            contains the type of list desired
	 */
	public final CommonResponse list(CommonRequest request) {
		return list(request, 0);
	}

	/**
	 * makes a modification to an element in the database
	 * 
	 * @param request
	 *            contains the changes to be made and specifies the element
	 */
	public final CommonResponse modify(CommonRequest request) {
		try {
			startTransaction();
			internalTrans = true;
			modify(request, transId);
		} catch (ZMSException e) {
			response = createErrResponse(e.getErrorName());
		} catch (Exception e) {
			response = createErrResponse(e);
		}
		return response;
	}

	/**
	 * performs an operation on an element in the database
	 * 
	 * @param request
	 *            contains the operation to be performed and specifies the
	 *            element
	 */
	public final CommonResponse perform(CommonRequest request) {
		try {
			startTransaction();
			internalTrans = true;
			perform(request, transId);
			// Request type 1 publishes three events. The first is a delete event (92) built from
			// the request data paired with the per-element statuses. Then the response is
			// published as type 1 and as type 90.
			if (request.getReqType() == ZMSRequestTypes.MOVE) {
				// re-construct the response for publishing delete events
				CommonResponse delResponse = new CommonResponse(response
						.getOverallStatus());
				CommonResponseElement delRspElem = null;
				// The delete response is built by index, so it assumes request element i and
				// response element i refer to the same entity.
				for (int i = 0; i < request.size(); ++i) {
					delRspElem = new CommonResponseElement(request
							.getCommonRequestElement(i).getData());
					delRspElem.setStatus(response.getCommonResponseElement(i)
							.getStatus());
					delResponse.addCommonResponseElement(delRspElem);
				}

				notifyEvent(request.getSession(), delResponse, ZMSRequestTypes.DELETE);
				notifyEvent(request.getSession(), response, ZMSRequestTypes.MOVE);
				notifyEvent(request.getSession(), response, ZMSRequestTypes.ADD);
			} else {
				notifyEvent(request.getSession(), response, request.getReqType());
			}
		} catch (ZMSException e) {
			response = createErrResponse(e.getErrorName());
		} catch (Exception e) {
			response = createErrResponse(e);
		}

		cleanCache(transId);
		return response;
	}

	/**
	 * adds a element to the database
	 * 
	 * @param request
	 *            contains the elements to be added
	 * @param transId
	 *            contains the id of the transaction to associate with this
	 *            request
	 */
	public final CommonResponse add(CommonRequest request, long transId) {
		Debug.trace("ConfigService", 3,
				"CSBaseOper.add(), transId: " + transId + " begin");
		preAddConfiguration(request, transId);
		// A transId below 1 means no caller transaction exists, so one is started here and the
		// work runs in internal mode. A positive id is adopted as an external transaction that the
		// caller commits.
		if (transId < 1) {
			internalTrans = true;
			try {
				transId = startTransaction();
			} catch (ZMSException zms) {
				response = createErrResponse(zms.getErrorName());
				return response;
			}
		} else {
			this.transId = transId;
			lTransId = new Long(transId);
		}
		try {
			createRequestList(request);

			// duplicate list of requests for rollback
			int size = reqList.size();
			dupReqList = new Vector(size);
			for (int i = 0; i < size; i++) {
				dupReqList
						.insertElementAt(((CommonRequest) reqList.elementAt(i))
								.clone(), i);
			}

			// In external mode, postAddConfiguration runs in the caller's transaction. In internal
			// mode it runs in a fresh transaction opened by handlePostAddConfiguration.
			if (!internalTrans) {
				handleExternalReq(request, transId, ZMSRequestTypes.ADD);
				postAddConfiguration(request, transId);
			} else {
				if (request.isExitOnFailure()) {
					handleReq(request, transId, ZMSRequestTypes.ADD);
					handlePostAddConfiguration(request);
				} else {
					handleAtomicReq(request, transId, ZMSRequestTypes.ADD);
					handlePostAddConfiguration(request);
				}
			}
			response.rollupStatus();
		} catch (Exception e) {
			Debug
					.trace("ConfigService", 1,
							"BaseOper.add() processing error: " + e);
			Debug.katch("ConfigService", e);
			response = createErrResponse(e);
		}

		cleanCache(transId);
		if (debugLevel >= 3 && !CSBLOperUtil.isOk(response)) {
			Debug.trace("ConfigService", 3, response.toString());
		}

		Debug.trace("ConfigService", 3,
				"CSBaseOper.add(), transId: " + transId + " end");
		return response;
	}

	/**
	 * deletes a element from the database
	 * 
	 * @param request
	 *            contains the element to be deleted
	 * @param transId
	 *            contains the id of the transaction to associate with this
	 *            request
	 */
	public final CommonResponse delete(CommonRequest request, long transId) {
		Debug.trace("ConfigService", 3,
				"CSBaseOper.delete(), transId: " + transId + " begin");
		if (transId < 1) {
			internalTrans = true;
			try {
				transId = startTransaction();
			} catch (ZMSException zms) {
				response = createErrResponse(zms.getErrorName());
				return response;
			}
		} else {
			this.transId = transId;
			lTransId = new Long(transId);
		}

		try {
			// Deletes always take the per-element path: the request is split per element and each
			// element is committed on its own.
			request.setExitOnFailure(false);
			createRequestList(request);

			// duplicate list of requests for rollback
			int size = reqList.size();
			dupReqList = new Vector(size);
			for (int i = 0; i < size; i++) {
				dupReqList
						.insertElementAt(((CommonRequest) reqList.elementAt(i))
								.clone(), i);
			}

			if (!internalTrans) {
				handleExternalReq(request, transId, ZMSRequestTypes.DELETE);
			} else {
				handleAtomicReq(request, transId, ZMSRequestTypes.DELETE);
			}
			response.rollupStatus();
		} catch (Exception e) {
			Debug
					.trace("ConfigService", 1,
							"BaseOper.delete() processing error: " + e);
			Debug.katch("ConfigService", e);
			response = createErrResponse(e);
		}

		cleanCache(transId);
		if (debugLevel >= 3 && !CSBLOperUtil.isOk(response)) {
			Debug.trace("ConfigService", 3, response.toString());
		}

		Debug.trace("ConfigService", 3,
				"CSBaseOper.delete(), transId: " + transId + " end");
		return response;
	}

	/**
	 * makes a modification to an element in the database
	 * 
	 * @param request
	 *            contains the changes to be made and specifies the element
	 * @param transId
	 *            contains the id of the transaction to associate with this
	 *            request
	 */
	public final CommonResponse modify(CommonRequest request, long transId) {
		Debug.trace("ConfigService", 3,
				"CSBaseOper.modify(), transId: " + transId + " begin");
		if (transId < 1) {
			internalTrans = true;
			try {
				transId = startTransaction();
			} catch (ZMSException zms) {
				response = createErrResponse(zms.getErrorName());
				return response;
			}
		} else {
			this.transId = transId;
			lTransId = new Long(transId);
		}

		try {
			createRequestList(request);

			// duplicate list of requests for rollback
			int size = reqList.size();
			dupReqList = new Vector(size);
			for (int i = 0; i < size; i++) {
				dupReqList
						.insertElementAt(((CommonRequest) reqList.elementAt(i))
								.clone(), i);
			}

			if (!internalTrans) {
				handleExternalReq(request, transId, ZMSRequestTypes.MODIFY);
			} else {
				if (request.isExitOnFailure()) {
					handleReq(request, transId, ZMSRequestTypes.MODIFY);
				} else {
					handleAtomicReq(request, transId, ZMSRequestTypes.MODIFY);
				}
			}
			response.rollupStatus();
		} catch (Exception e) {
			Debug
					.trace("ConfigService", 1,
							"BaseOper.modify() processing error: " + e);
			Debug.katch("ConfigService", e);
			response = createErrResponse(e);
		}

		cleanCache(transId);
		if (debugLevel >= 3 && !CSBLOperUtil.isOk(response)) {
			Debug.trace("ConfigService", 3, response.toString());
		}

		Debug.trace("ConfigService", 3,
				"CSBaseOper.modify(), transId: " + transId + " end");
		return response;
	}

	/**
	 * retrieves data for a element from the database
	 * 
	 * @param request
	 *            contains the element to return data for
	 * @param transId
	 *            contains the id of the transaction to associate with this
	 *            request
	 */
	public final CommonResponse get(CommonRequest request, long transId) {
		// Only element 0 picks the business operator, so every element in a get or list request
		// must be handled by the same operator type.
		try {
			CSBLOper blOper = CSFactory
					.createBL(request.getCommonRequestElement(0));
			if (blOper != null) {
				this.transId = transId;
				lTransId = new Long(transId);
				blOper.setTransId(transId);
				blOper.setInternalTransaction(internalTrans);
				blOper.setTransactionProcessor(this);

				response = blOper.get(request);
				response.rollupStatus();
			} else {
				response = createErrResponse("CS_NO_CREATE_BLOPER");
			}
		} catch (Exception e) {
			Debug.katch("ConfigService", e);
			response = createErrResponse(e);
		}

		cleanCache(transId);
		if (debugLevel >= 3 && !CSBLOperUtil.isOk(response)) {
			Debug.trace("ConfigService", 3, response.toString());
		}
		return response;
	}

	/**
	 * lists all entities of the type in the request
	 * 
	 * @param request
	 *            contains the list request
	 * @param transId
	 *            contains the id of the transaction to associate with this
	 *            request
	 */
	public final CommonResponse list(CommonRequest request, long transId) {
		try {
			CSBLOper blOper = CSFactory
					.createBL(request.getCommonRequestElement(0));
			if (blOper != null) {
				this.transId = transId;
				lTransId = new Long(transId);
				blOper.setTransId(transId);
				blOper.setInternalTransaction(internalTrans);
				blOper.setTransactionProcessor(this);

				response = blOper.list(request);
				response.rollupStatus();
			} else {
				response = createErrResponse("CS_NO_CREATE_BLOPER");
			}
		} catch (Exception e) {
			Debug.katch("ConfigService", e);
			response = createErrResponse(e);
		}

		cleanCache(transId);
		if (debugLevel >= 3 && !CSBLOperUtil.isOk(response)) {
			Debug.trace("ConfigService", 3, response.toString());
		}
		return response;
	}

	/**
	 * performs an operation on an element in the database
	 * 
	 * @param request
	 *            contains the element and the operation to perform on it
	 * @param transId
	 *            contains the id of the transaction to associate with this
	 *            request
	 */
	public final CommonResponse perform(CommonRequest request, long transId) {
		Debug.trace("ConfigService", 3,
				"CSBaseOper.perform(), transId: " + transId + " begin");
		if (transId < 1) {
			internalTrans = true;
			try {
				transId = startTransaction();
			} catch (ZMSException zms) {
				response = createErrResponse(zms.getErrorName());
				return response;
			}
		} else {
			this.transId = transId;
			lTransId = new Long(transId);
		}

		try {
			createRequestList(request);

			// duplicate list of requests for rollback
			int size = reqList.size();
			dupReqList = new Vector(size);
			for (int i = 0; i < size; i++) {
				dupReqList
						.insertElementAt(((CommonRequest) reqList.elementAt(i))
								.clone(), i);
			}

			if (!internalTrans) {
				handleExternalReq(request, transId, request.getReqType());
			} else {
				if (request.isExitOnFailure()) {
					handleReq(request, transId, request.getReqType());
				} else {
					handleAtomicReq(request, transId, request.getReqType());
				}
			}
			response.rollupStatus();
		} catch (Exception e) {
			Debug
					.trace("ConfigService", 1,
							"BaseOper.perform() processing error: " + e);
			Debug.katch("ConfigService", e);
			response = createErrResponse(e);
		}
		cleanCache(transId);
		if (debugLevel >= 3 && !CSBLOperUtil.isOk(response)) {
			Debug.trace("ConfigService", 3, response.toString());
		}

		Debug.trace("ConfigService", 3,
				"CSBaseOper.perform(), transId: " + transId + " end");
		return response;
	}

	/**
	 * handles requests that run within an externally managed transaction
	 * 
	 * @param request
	 *            contains information about the requested operations
	 * @param transId
	 *            contains the id of the transaction to associate with this
	 *            request
	 * @param reqType
	 *            contains the type of request
	 */
	private final void handleExternalReq(CommonRequest request, long transId,
			byte reqType) {
		Debug.trace("ConfigService", 3,
				"CSBaseOper.handleExternalReq begin");
		boolean exitOnFail = request.isExitOnFailure();

		CommonResponse resp = null;
		CommonRequest req = null;

		Integer key = null;
		CSBLOper blOper = null;
		Iterator iter = null;

		try {
			int count = reqList.size();

			for (int i = 0; i < count; i++) {
				req = (CommonRequest) reqList.elementAt(i);
				iter = req.getKeys();

				key = (Integer) iter.next();
				blOper = CSFactory.createBL(req.getCommonRequestElement(key));
				if (blOper != null) {
					blOper.setTransId(transId);
					blOper.setDs(ds);
					blOper.setInternalTransaction(internalTrans);
					blOper.setEventListener(this);
					blOper.setTransactionProcessor(this); 
					// Request types handled: 90 is add, 92 is delete, 91 is modify, and 27, 28 and
					// 1 all go through perform. Any other type stops the loop here without adding
					// a response.
					if (ZMSRequestTypes.ADD == reqType) {
						resp = blOper.add(req);
					} else if (ZMSRequestTypes.DELETE == reqType) {
						resp = blOper.delete(req);
						// notify topic if so
						if(blOper.shouldNotifyOnDelete()) {
							notifyEventForDeletion(req, resp, ZMSRequestTypes.DELETE); 
						}
					} else if (ZMSRequestTypes.MODIFY == reqType) {
						resp = blOper.modify(req);
					} else if (ZMSRequestTypes.LT_MANAGE == reqType
							|| ZMSRequestTypes.LT_UNMANAGE == reqType
							|| ZMSRequestTypes.MOVE == reqType) {
						resp = blOper.perform(req);
					} else {
						break;
					}
					applyResponseInfo(resp);
				} else {
					resp = createErrResponse("CS_NO_CREATE_BLOPER");
					OperationStatus os = resp.getOverallStatus();
					applyStatusToElements(req, os);

					if (exitOnFail) {
						Debug.trace("ConfigService", 1,
								"Terminating request processing: " + os);
						break;
					}
				}
			}
		} catch (Exception e) {
			Debug
					.trace("ConfigService", 1,
							"BaseOper.handleExternalReq() processing error: "
									+ e);
			Debug.katch("ConfigService", e);
			resp = createErrResponse(e);
			response.setOverallStatus(resp.getOverallStatus());
		}

		// cleanup
		blOper = null;
		iter = null;
		resp = null;
		req = null;
		key = null;
		Debug.trace("ConfigService", 3,
				"CSBaseOper.handleExternalReq end");
	}

	/**
	 * handles atomic multiple requests
	 * 
	 * @param request
	 *            contains information about the requested operations
	 * @param transId
	 *            contains the id of the transaction to associate with this
	 *            request
	 * @param reqType
	 *            contains the type of request
	 */
	private final void handleAtomicReq(CommonRequest request, long transId,
			byte reqType) {
		Debug.trace("ConfigService", 3,
				"CSBaseOper.handleAtomicReq begin");
		boolean exitOnFail = request.isExitOnFailure();

		CommonResponse resp = null;
		CommonRequest req = null;
		CommonRequestElement element = null;

		Integer key = null;
		Iterator iter = null;

		int count = reqList.size();

		for (int i = 0; i < count; i++) {
			req = (CommonRequest) reqList.elementAt(i);
			iter = req.getKeys();

			key = (Integer) iter.next();
			CSBLOper blOper = null;
			element = req.getCommonRequestElement(key);
			try {
				blOper = CSFactory.createBL(element);
				if (blOper != null) {
					blOper.setTransId(transId);
					blOper.setDs(ds);
					blOper.setInternalTransaction(internalTrans);
					blOper.setEventListener(this);
					blOper.setTransactionProcessor(this);

					if (ZMSRequestTypes.ADD == reqType) {
						resp = blOper.add(req);
					} else if (ZMSRequestTypes.DELETE == reqType) {
						resp = blOper.delete(req);
					} else if (ZMSRequestTypes.MODIFY == reqType) {
						resp = blOper.modify(req);
					} else if (ZMSRequestTypes.LT_MANAGE == reqType
							|| ZMSRequestTypes.LT_UNMANAGE == reqType
							|| ZMSRequestTypes.MOVE == reqType) {
						resp = blOper.perform(req);
					}
					applyResponseInfo(resp);
				} else {
					resp = createErrResponse("CS_NO_CREATE_BLOPER");
					applyStatusToElements(req, resp.getOverallStatus());
				}

			} catch (Exception e) {
				Debug
						.trace("ConfigService", 1,
								"BaseOper.handleAtomicReq() processing error: "
										+ e);
				Debug.katch("ConfigService", e);
				resp = createErrResponse(e);
				applyStatusToElements(req, resp.getOverallStatus());
			}

			// Each element is committed or rolled back in its own transaction. This makes an
			// earlier success permanent even when a later element fails.
			try {
				if (CSBLOperUtil.isOk(resp)) {
					commitTransaction();

					if (!request.getOffline()) {
						unbind();
						postCommit(blOper);
					}
					processEvents(transId, internalTrans, (short) 1);

					// blOper is non-null here, because a null blOper produces an error response,
					// so this branch is reached only when an operator was created.
					if (ZMSRequestTypes.DELETE == reqType && blOper.shouldNotifyOnDelete()) {
						// notify topic if so
                        notifyEventForDeletion(req, resp, ZMSRequestTypes.DELETE); 
					} else if (ZMSRequestTypes.ADD == reqType && blOper.shouldNotifyOnAdd()) {
						// notify topic if so
						notifyEvent(req.getSession(), resp, ZMSRequestTypes.ADD);
					}

				} else {
					if (blOper != null && !request.getOffline()) {
						// rollback any snmp (or other Service) configuration
						// changes
						resp = blOper.rollback(req);

						// check status
						OperationStatus rollStat = resp.getOverallStatus();
						if (rollStat.getStatus() != OperationStatus.SUCCESS) {
							StringBuffer buf = new StringBuffer();
							buf.append("Rollback Unsuccessful: ");
							buf.append(rollStat.toString());
							buf.append(" Please synchronize with device");
							Debug.trace("ConfigService", 1, buf
									.toString());
							response.getOverallStatus().addDetailsPlus(
									buf.toString());
						}

						unbind();
					}
					rollbackTransaction();
					processEvents(transId, internalTrans, (short) 2);

					// When exitOnFailure is set, processing stops at the first failed element.
					// Elements that were already committed stay committed.
					if (exitOnFail) {
						break;
					}
				}
				// A new transaction is started only between elements, so the last element does not
				// leave an open transaction behind. A failed start is caught below and the loop
				// continues with the old transId.
				if (i < count - 1) {
					transId = startTransaction();
				}
			} catch (Exception e) {
				Debug.katch("ConfigService", e);
				Debug
						.trace("ConfigService", 1,
								"Could not commit or rollback last transaction");
			}
			blOper = null;
		}

		resp = null;
		req = null;
		element = null;
		key = null;
		iter = null;
		Debug.trace("ConfigService", 3,
				"CSBaseOper.handleAtomicReq end");
	}

	/**
	 * handles multiple requests within a single transaction that is
	 * committed or rolled back as a whole
	 * 
	 * @param request
	 *            contains information about the requested operations
	 * @param transId
	 *            contains the id of the transaction to associate with this
	 *            request
	 * @param reqType
	 *            contains the type of request
	 */
	private final void handleReq(CommonRequest request, long transId,
			byte reqType) {
		Debug.trace("ConfigService", 3,
				"CSBaseOper.handleReq begin");
		boolean exitOnFail = request.isExitOnFailure();

		CommonResponse resp = null;
		CommonRequest req = null;

		Integer key = null;
		Iterator iter = null;

		int count = reqList.size();
		CSBLOper blOper = null;
		Vector blOperList = new Vector(count);

		int i = 0;

		for (i = 0; i < count; i++) {
			blOper = null;
			req = (CommonRequest) reqList.elementAt(i);
			iter = req.getKeys();

			key = (Integer) iter.next();
			try {
				blOper = CSFactory.createBL(req.getCommonRequestElement(key));
				if (blOper != null) {
					blOper.setTransId(transId);
					blOper.setDs(ds);
					blOper.setInternalTransaction(internalTrans);
					blOper.setEventListener(this);
					blOper.setTransactionProcessor(this);
					if (ZMSRequestTypes.ADD == reqType) {
						resp = blOper.add(req);
					} else if (ZMSRequestTypes.DELETE == reqType) {
						resp = blOper.delete(req);
					} else if (ZMSRequestTypes.MODIFY == reqType) {
						resp = blOper.modify(req);
					} else if (ZMSRequestTypes.LT_MANAGE == reqType
							|| ZMSRequestTypes.LT_UNMANAGE == reqType
							|| ZMSRequestTypes.MOVE == reqType) {
						resp = blOper.perform(req);
					}

					applyResponseInfo(resp);
					blOperList.add(blOper);
				} else {
					resp = createErrResponse("CS_NO_CREATE_BLOPER");
					OperationStatus os = resp.getOverallStatus();
					applyStatusToElements(req, os);

					if (exitOnFail) {
						Debug.trace("ConfigService", 1,
								"Terminating request processing: " + os);
						break;
					}
				}
			} catch (Exception e) {
				Debug.trace("ConfigService", 1,
						"BaseOper.handleReq() processing error: " + e);
				Debug.katch("ConfigService", e);
				resp = createErrResponse(e);
				applyStatusToElements(req, resp.getOverallStatus());

				if (exitOnFail) {
					break;
				}
			}
		}
		// handleReq commits or rolls back everything together. One failed element rolls back the
		// database work of all elements processed before it.
		try {
			response.rollupStatus();
			if (CSBLOperUtil.isOk(response)) {
				commitTransaction();
				if (!request.getOffline()) {
					unbind();
					for (int k = 0; k < blOperList.size(); k++) {
						postCommit((CSBLOper) blOperList.elementAt(k));
						blOperList.setElementAt(null, k);
					}
					blOperList = null;
				}

				processEvents(transId, internalTrans, (short) 1);

				// blOper belongs to the last element processed; the combined response of all
				// elements is published.
				if (ZMSRequestTypes.ADD == reqType && blOper.shouldNotifyOnAdd()) {
					// notify topic if so
					notifyEvent(req.getSession(), response, ZMSRequestTypes.ADD);
				} 
 
			} else {
				if (debugLevel >= 3) {
					Debug.trace("ConfigService", 3,
							"rolling back request "
									+ response.getOverallStatus().toString());
				}
				if (!request.getOffline()) {
					// i is the index where the loop stopped: count after a full pass, or the
					// failing index after a break. rollback() clamps it to the last valid index
					// and walks back to 0.
					rollback(i);
				}
				rollbackTransaction();
				processEvents(transId, internalTrans, (short) 2);
			}
		} catch (Exception e) {
			Debug.katch("ConfigService", e);
			Debug.trace("ConfigService", 1,
					"Could not commit or rollback last transaction");
		}
		resp = null;
		req = null;
		key = null;
		iter = null;
		if (blOperList != null) {
			blOperList.removeAllElements();
			blOperList = null;
		}
		Debug.trace("ConfigService", 3, "CSBaseOper.handleReq end");
	}

	/**
	 * allows classes to perform an action after a request is committed
	 * 
	 * @param blOper
	 *            the class performing the post commit operation
	 */
	private final void postCommit(CSBLOper blOper) {
		try {
			if (blOper != null) {
				blOper.postCommit();
			}
		} catch (Exception e) {
			Debug.trace("ConfigService", 1,
					"BaseOper.postCommit(CSBLOper) processing error: " + e);
			Debug.katch("ConfigService", e);
		}
	}

	/**
	 * breaks a request with multiple elements into a list
	 * 
	 * @param request
	 *            contains the request to break up
	 */
	private final void createRequestList(CommonRequest request) {
		// An exitOnFailure=false request is always split into one request per element, so each
		// element can succeed or fail on its own. A heterogeneous request is split the same way. A
		// homogeneous request is grouped by region and device.
		reqList = new Vector(request.size());

		if (request.size() == 1) {
			reqList.add(request);
		} else if (!request.isExitOnFailure()) {
			Integer next;
			CommonRequest req;
			Iterator iter = request.getKeys();
			while (iter.hasNext()) {
				next = (Integer) iter.next();
				req = request.createCopy();
				req.addCommonRequestElement(next, request
						.getCommonRequestElement(next));
				reqList.addElement(req);
			}
		} else if (request.isHetrogeneous()) {
			Integer next;
			CommonRequest req;
			Iterator iter = request.getKeys();
			while (iter.hasNext()) {
				next = (Integer) iter.next();
				req = request.createCopy();
				reqList.addElement(req);
				req.addCommonRequestElement(next, request
						.getCommonRequestElement(next));
			}
		} else {
			regionDevSplit(request, reqList);
		}
	}

	/**
	 * splits a request of multiple elements into several requests sorted by
	 * regions and devices
	 * 
	 * @param request
	 *            contains the request to split
	 */
	private final void regionDevSplit(CommonRequest request, Vector list) {
		// With a load factor of 1.0 and a capacity of size + 1, the table never rehashes, because
		// there is at most one key per element.
		Hashtable hash = new Hashtable(request.size() + 1, (float) 1.0);

		Integer next;
		CommonRequest req = null;
		CommonRequestElement elem = null;

		Iterator iter = request.getKeys();
		while (iter.hasNext()) {
			next = (Integer) iter.next();
			elem = request.getCommonRequestElement(next);
			EntityHandle handle = (EntityHandle) elem.getHandle();
			EntityHandle devHandle = null;

			// An element whose handle's super type is "Device" is treated as having no device
			// handle, so it ends the grouping.
			if (handle.getSuperType().equals("Device")) {
				devHandle = null;
			} else {
				devHandle = handle.getHandle("Device");
			}

			// Elements that share the key "regionId|deviceId" go into one request. For example,
			// two ports on region 4, device 7 both map to "4|7".
			if (devHandle != null) {
				EntityHandle regHandle = handle.getHandle("Region");
				StringBuffer buf = new StringBuffer();
				buf.append(regHandle.getHandleId()).append("|").append(
						devHandle.getHandleId());
				String key = buf.toString();
				req = (CommonRequest) hash.get(key);
				if (req == null) {
					req = request.createCopy();
					hash.put(key, req);
					// Adds to reqList, not to the list parameter. createRequestList passes
					// reqList, so the two are the same here.
					reqList.addElement(req);
				}
				req.addCommonRequestElement(next, elem);
			} else {
				req = request.createCopy();
				reqList.addElement(req);
				req.addCommonRequestElement(next, request
						.getCommonRequestElement(next));
				while (iter.hasNext()) {
					next = (Integer) iter.next();
					req = request.createCopy();
					reqList.addElement(req);
					req.addCommonRequestElement(next, request
							.getCommonRequestElement(next));
				}
				break;
			}
		}
		hash.clear();
		hash = null;
		req = null;
		elem = null;
	}

	/**
	 * applies the same overall status to every element of the request
	 * 
	 * @param req
	 *            contains the request to have status applied to
	 * @param os
	 *            contains the operation status to apply
	 */
	private final void applyStatusToElements(CommonRequest req,
			OperationStatus os) {
		// When no response exists yet, it is created with this status as its overall status.
		// Otherwise the existing overall status is left unchanged and only per-element statuses
		// are added.
		if (response == null) {
			response = new CommonResponse(os);
		}

		CommonRequestElement elem = null;
		CommonResponseElement resp = null;
		Integer next = null;

		Iterator iter = req.getKeys();
		while (iter.hasNext()) {
			next = (Integer) iter.next();
			elem = req.getCommonRequestElement(next);
			resp = new CommonResponseElement(os, elem.getData());
			response.addResponseElement(next, resp);
		}
	}

	/**
	 * setup/update of response information elements
	 * 
	 * @param resp
	 *            contains the response elements to combine with the class
	 *            response element
	 */
	private final void applyResponseInfo(CommonResponse resp) {
		if (response != null) {
			int status = response.getOverallStatus().getStatus();
			int rstatus = resp.getOverallStatus().getStatus();

			// Overall status is overwritten when the new status is 3 or 4, or when it is 2 and the
			// current status is neither 2 nor 3. For example, a current status of 2 followed by a
			// new status of 2 keeps the first error.
			if ((status != 2 && status != 3 && rstatus == 2)
					|| rstatus == 3
					|| rstatus == 4) {
				response.setOverallStatus(resp.getOverallStatus());
			}

			Integer next = null;

			Iterator iter = resp.getKeys();
			while (iter.hasNext()) {
				next = (Integer) iter.next();
				response.addResponseElement(next, resp
						.getCommonResponseElement(next));
			}
		} else {
			response = resp;
		}
	}

	/**
	 * creates an error response from an exception
	 * 
	 * @param exception
	 *            contains the exception to generate an error response from
	 */
	private final CommonResponse createErrResponse(Exception exception) {
		Debug.katch("ConfigService", exception);
		CommonResponse response = new CommonResponse();
		OperationStatus status = response.getOverallStatus();
		status.setStatus(OperationStatus.FAILURE);
		status.setErrorName("CS_OPER_ERROR");
		return response;
	}

	/**
	 * creates an error response from an error string
	 * 
	 * @param msg
	 *            contains the error name to generate an error response from
	 */
	private final CommonResponse createErrResponse(String msg) {
		Debug.trace("ConfigService", 3, msg);
		CommonResponse response = new CommonResponse();
		OperationStatus status = response.getOverallStatus();
		status.setStatus(OperationStatus.FAILURE);
		status.setErrorName(msg);
		return response;
	}

	/**
	 * notify event provider to create event
	 * 
	 * @param zmsSession
	 *            session of the request
	 * @param rsp
	 *            response whose elements are published
	 * @param actionType
	 *            type of the event
	 */
	public final static void notifyEvent(SessionData zmsSession,
			CommonResponse rsp, byte actionType) {
		// A response with overall status 2 publishes nothing. Any other status publishes every
		// element, whatever that element's own status is.
		if (rsp.getOverallStatus().getStatus() != OperationStatus.FAILURE) {
			try {

				CommonResponseElement rspElem = null;
				Iterator iter = rsp.getKeys();
				while (iter.hasNext()) {
					Integer next = (Integer) iter.next();

					rspElem = rsp.getCommonResponseElement(next);

					String subject = EMStartup.csFilter
							.getSubject((EntityData) rspElem.getData());
					String topicName = EMStartup.csFilter
							.getTopicName(subject);
					if (topicName != null) {
						EventPublisher publisher = 
							EMStartup.csEventManager.createPublisher(topicName,
																	EMStartup.csFilter);
						publisher.sendEvent(zmsSession, rspElem, actionType);
						// One publisher is created and closed for each element, each on the topic
						// matched to the element's subject. An element with no topic is skipped.
						publisher.close();
					}
				}

			} catch (ZMSException zmsExp) {
				Debug.katch("ConfigService", zmsExp);
				Debug.trace("ConfigService", 2,
						"Fail to notify events for " + rsp);
			} catch (Exception e) {
				Debug.katch("ConfigService", e);
				Debug.trace("ConfigService", 2,
						"Fail to notify events for " + rsp);
			}
		}
	}

	/**
	 * notify event provider to create event list
	 * 
	 * @param zmsSession
	 *            session of the request
	 * @param list
	 *            entities to publish
	 * @param reqType
	 *            type of the event
	 */
	public final static void notifyEventList(SessionData zmsSession,
			Vector list, byte reqType) {
		try {
			int count = list.size();
			for (int i = 0; i < count; i++) {
				EntityData data = (EntityData) list.elementAt(i);

				String subject = EMStartup.csFilter.getSubject(data);
				String topicName = EMStartup.csFilter.getTopicName(subject);

				if (topicName != null) {
					EventPublisher publisher = EMStartup.csEventManager
							.createPublisher(topicName, EMStartup.csFilter);

					CommonResponseElement elem = new CommonResponseElement(data);
					publisher.sendEvent(zmsSession, elem, reqType);

					publisher.close();
				}
			}

		} catch (ZMSException zmsExp) {
			Debug.katch("ConfigService", zmsExp);
			Debug.trace("ConfigService", 1,
					"Failed to notify events");
		} catch (Exception e) {
			Debug.katch("ConfigService", e);
			Debug.trace("ConfigService", 1,
					"Failed to notify events");
		}
	}

	/**
	 * notify event provider to create event for deletion
	 * 
	 * @param req
	 *            request object
	 * @param rsp
	 *            response whose successful elements are published
	 * @param actionType
	 *            type of the event
	 */
	public final static void notifyEventForDeletion(CommonRequest req,
            CommonResponse rsp, byte actionType) {
		try {

			CommonResponseElement rspElem = null;
			Iterator iter = rsp.getKeys();
			while (iter.hasNext()) {
				Integer next = (Integer) iter.next();
				rspElem = rsp.getCommonResponseElement(next);
				if (rspElem != null) {
					// Only elements with status 1 are published. Null elements are skipped.
					if (rspElem.getStatus().getStatus() == OperationStatus.SUCCESS) {
						String subject = EMStartup.csFilter
								.getSubject((EntityData) rspElem.getData());
						String topicName = EMStartup.csFilter
								.getTopicName(subject);

						if (topicName != null) {
							EventPublisher publisher = EMStartup.csEventManager
									.createPublisher(topicName,
											EMStartup.csFilter);
							publisher.sendEvent(req.getSession(), rspElem, actionType);
							publisher.close();
						}
					}
				}
			}

		} catch (ZMSException zmsExp) {
			Debug.katch("ConfigService", zmsExp);
			Debug.trace("ConfigService", 1,
					"Failed to notify events");
		} catch (Exception e) {
			Debug.katch("ConfigService", e);
			Debug.trace("ConfigService", 1,
					"Failed to notify events");
		}
	}

	/**
	 * rolls back any changes to managed devices, from the given request
	 * back to the first one
	 * 
	 * @param max
	 *            contains the index of the last request to roll back
	 */
	private final void rollback(int max) {
		CommonRequest req = null;
		CommonResponse resp = null;
		Iterator iter = null;

		Integer key = null;
		OperationStatus rollStat = null;
		int count = dupReqList.size();

		// Clamps max, so a value of count (a full loop pass) rolls back every request. For
		// example, count 3 with max 3 becomes 2, then 1, then 0.
		if (max >= count) {
			max = count - 1;
		}

		try {
			// Rolls back in reverse order of application, from the newest request to the oldest,
			// using the clones made before processing.
			for (int i = max; i >= 0; i--) {
				req = (CommonRequest) dupReqList.elementAt(i);

				Debug.trace("ConfigService", 2,
						"Rolling back request: " + req);

				iter = req.getKeys();
				// Each split request is assumed to hold at least one element. The business
				// operator is chosen from its first key only.
				key = (Integer) iter.next();

				CSBLOper blOper = CSFactory.createBL(req
						.getCommonRequestElement(key));
				if (blOper == null) {
					continue;
				}
				blOper.setTransId(transId);
				blOper.setDs(ds);
				blOper.setInternalTransaction(internalTrans);
				blOper.setEventListener(this);
				blOper.setTransactionProcessor(this);
				// rollback any snmp (or other Service) configuration changes
				resp = blOper.rollback(req);
				if (resp != null) {
					rollStat = resp.getOverallStatus();

					Debug.trace("ConfigService", 1,
							"Response from rollback: " + rollStat);

					if (rollStat != null
							&& rollStat.getStatus() != OperationStatus.SUCCESS) {
						StringBuffer buf = new StringBuffer();
						buf.append("Rollback Unsuccessful: ");
						buf.append(rollStat.toString());

						response.getOverallStatus().addDetailsPlus(
								buf.toString());
						buf = null;
					}
				}
			}
		} catch (Exception e) {
			Debug.katch("ConfigService", e);
		}

		unbind();
		req = null;
		resp = null;
		iter = null;
		key = null;
		rollStat = null;
	}

	/**
	 * removes a list of rollback objects from the cache
	 */
	public final void unbind() {
		unbindRollbackList(lTransId);

	}

	/**
	 * removes a list of rollback objects from the cache
	 */
	public final void unbind(long id) {
		unbindRollbackList(id);
	}

	/**
	 * removes a list of rollback objects from the cache
	 */
	public final static void unbindRollbackList(long id) {
		// Ids of 0 or below are ignored, because they mean no transaction is open.
		if (id > 0) {
			unbindRollbackList(new Long(id));
		}
	}

	/**
	 * removes a list of rollback objects from the cache
	 */
	public final static void unbindRollbackList(Long id) {
		if (id != null) {
			Debug.trace("ConfigService", 3,
					"Removing snmp rollback list for: " + id);
			SnmpRequestCache.remove(id);
		}
	}
	
	/**
	 * starts a new transaction
	 * 
	 * @return contains the id to use with this transaction
	 */
	public long startTransaction() throws ZMSException {
		Debug.trace("ConfigService", 3,
				"CSBaseOper.startTransaction() begin, transId: " + transId);
		long id = 0;
		if (ds == null) {
			initDataService();
		}

		try {
			// Starting a new transaction first commits any open one. Calling this twice therefore
			// commits the work done under the first id.
			if (transId > 0) {
				commitTransaction();
			}
			transId = ds.beginTransaction();
			lTransId = new Long(transId);
			id = transId;
		} catch (Exception e) {
			Debug.katch("ConfigService", e);
			throw new ZMSException("CS_DS_TRANS_ERROR");
		}
		// A data service id below 1 is treated as a failure, because every check here uses transId
		// > 0 to mean a transaction is open.
		if (transId < 1) {
			throw new ZMSException("CS_DS_TRANS_ERROR");
		}
		Debug.trace("ConfigService", 3,
				"CSBaseOper.startTransaction() end, transId: " + transId);
		return id;
	}

	/**
	 * commits a transaction
	 */
	public final void commitTransaction() throws ZMSException {
		Debug.trace("ConfigService", 3,
				"CSBaseOper.commitTransaction() begin, transId: " + transId);

		if (ds == null) {
			initDataService();
		}

		try {
			// A transId of 0 or below makes this a no-op. After a commit the id is cleared, so a
			// second commit does nothing.
			if (transId > 0) {
				ds.commitTransaction(transId);
				transId = 0;
				lTransId = null;
			}
		} catch (Exception e) {
			Debug.katch("ConfigService", e);
			throw new ZMSException("CS_DS_TRANS_ERROR");
		}
		Debug.trace("ConfigService", 3,
				"CSBaseOper.commitTransaction() end, transId: " + transId);
	}

	/**
	 * rolls back a transaction
	 */
	public final void rollbackTransaction() throws ZMSException {
		Debug.trace("ConfigService", 3,
				"CSBaseOper.rollbackTransaction() begin, transId: " + transId);
		if (ds == null) {
			initDataService();
		}

		try {
			if (transId > 0) {
				ds.rollbackTransaction(transId);
				transId = 0;
				lTransId = null;
			}
		} catch (Exception e) {
			Debug.katch("ConfigService", e);
			throw new ZMSException("CS_DS_TRANS_ERROR");
		}
		Debug.trace("ConfigService", 3,
				"CSBaseOper.rollbackTransaction() end, transId: " + transId);
	}

	/**
	 * adds an CS event to the cache
	 */
	public void addEvent(CSEventData eventData) {
		Debug.trace("ConfigService", 3,
				"CSBaseOper.addEvent() begin");
		Vector eventList = null;
		lTransId = new Long(transId);

		// External-transaction events go into the shared EventCache under the transaction id.
		// Internal events stay in this instance's table until processEvents is called.
		if (!internalTrans) { // add entry to event cache for external
								// transactions
			try {
				eventList = (Vector) EventCache.get(lTransId);
			} catch (Exception e) {
				Debug.trace("ConfigService", 3,
						"Unable to lookup CS events in the cache...");
			}
			try {
				if (eventList != null) {
					eventList.add(eventData);
				} else {
					eventList = new Vector(2);
					eventList.add(eventData);
					EventCache.add(lTransId, eventList);
				}
			} catch (Exception e) {
				Debug.katch("ConfigService", e);
			}
		} else { // store CS events in a table for internal transactions
			if (eventsTable != null) {
				if (eventsTable.containsKey(lTransId)) {
					eventList = (Vector) eventsTable.get(lTransId);
					eventList.add(eventData);
				} else {
					eventList = new Vector(2);
					eventList.add(eventData);
					eventsTable.put(lTransId, eventList);
				}
			} else {
				Debug
						.trace("ConfigService", 1,
								"CSBaseOper: Local events table is not initialized...");
			}
		}
		Debug.trace("ConfigService", 3, "CSBaseOper.addEvent() end");
	}

	/**
	 * generate CS events for add/modify/delete/etc ...
	 */
	public void processEvents(long transId, boolean internalTrans,
			short currTransState) {
		Debug.trace("ConfigService", 3,
				"CSBaseOper.processEvents() begin");

		Vector eventList = null;
		// Overwrites the lTransId field with the transId argument, which may differ from
		// this.transId after a commit has cleared it.
		lTransId = new Long(transId);

		if (!internalTrans) { // get events list from cache if external
								// transaction
			eventList = (Vector) EventCache.get(lTransId);

			try {
				if (eventList != null) {
					try {
						publishEvents(eventList, currTransState);
					} catch (Exception e) {
						Debug.katch("ConfigService", e);
					}
					EventCache.remove(lTransId);
				} else {
					Debug.trace("ConfigService", 3,
							"No events to publish from cache...");
				}
			} catch (Exception e) {
				Debug.katch("ConfigService", e);
			}
		} else {
			if (eventsTable != null) {
				// for internal transactions, get events list from hashtable
				if (eventsTable.containsKey(lTransId)) {
					eventList = (Vector) eventsTable.get(lTransId);

					try {
						publishEvents(eventList, currTransState);
					} catch (Exception e) {
						Debug.katch("ConfigService", e);
					}
					eventsTable.remove(lTransId);
				} else {
					Debug.trace("ConfigService", 3,
							"No events to generate for interal transaction...");
				}
			} else {
				Debug
						.trace(
								"ConfigService",
								1,
								"Local events table is not initialized - generate events failed.");
			}
		}

		Debug.trace("ConfigService", 3, "CSBaseOper.processEvents() end");
	}

	/**
	 * cleans the cache of data relating to the current transaction id
	 * 
	 * @param transId
	 *            the id of the transaction whose data is being cleaned
	 */
	private void cleanCache(long transId) {
		// Removes everything keyed by this id from the event, SNMP and connection caches and from
		// the local table. This runs after processing whether it succeeded or failed.
		// A caller's transaction keeps its connection, events and SNMP sets until the caller
		// commits or rolls it back.
		if (!internalTrans)
			return;
		lTransId = new Long(transId);
		EventCache.remove(lTransId);
		SnmpRequestCache.remove(lTransId);
		ConnectionCache.remove(lTransId);
		if (eventsTable != null) {
			eventsTable.remove(lTransId);
		}
	}

	/**
	 * Publishes each queued CS event through the fault service as an add request. A state of 1
	 * publishes every event; a state of 2 publishes only events whose getPublishOnRollback() is
	 * true; any other state publishes none. Failures are logged and never rethrown.
	 */
	private void publishEvents(Vector events, short currTransState) {
		Debug.trace("ConfigService", 3,
				"CSBaseOper.publishEvents...begin");
		try {
			FaultService faultService = initFaultService();
			if (events != null) {
				CSEventData eventData = null;
				for (int i = 0; i < events.size(); i++) {
					eventData = (CSEventData) events.elementAt(i);
					// publish on commit, or on rollback when the event asks for it
					if ((currTransState == 1)
							|| ((currTransState == 2) && (eventData
									.getPublishOnRollback()))) {

						BaseData event = (BaseData) eventData.getEvent();

						CommonRequest req = new CommonRequest(
								ZMSRequestTypes.ADD, false, eventData.getSession(), 1);
						CommonRequestElement elem = new CommonRequestElement(
								event);
						elem.setRequestedServiceType("FS");
						req.addCommonRequestElement(elem);

						BaseResponse response = null;

						try {
							response = faultService.add(req);
						} catch (RemoteException e) {
							Debug.katch("ConfigService", e);
							Debug
									.trace(
											"ConfigService",
											1,
											"CSBaseOper unable to talk to fault service for"
													+ "event/alarm generation. Failed to generate CS event");
						}

						// If faultService.add threw RemoteException, response is still null here,
						// so this line throws and the outer catch ends the loop; the remaining
						// events in the list are then not published.
						if (response.getOverallStatus().getStatus() != OperationStatus.SUCCESS) {
							Debug.trace("ConfigService", 1,
									"Failed to generate " + " CS event");
						}
					} else {
						Debug.trace("ConfigService", 3,
								"Skipping CS event publishing processs"
										+ eventData.getEvent());
					}
				}
			} else {
				Debug.trace("ConfigService", 3,
						"No CS events to publish....");
			}
		} catch (Exception e) {
			Debug.katch("ConfigService", e);
		}

		Debug.trace("ConfigService", 3,
				"CSBaseOper.publishEvents...end");
	}

	/**
	 * handle all post add configuration tasks for the specified request
	 * 
	 * @param request
	 *            the request to handle post add tasks for
	 */
	private void handlePostAddConfiguration(CommonRequest request) {
		Debug.trace("ConfigService", 3,
				"CSBaseOper.handlePostAddConfiguration...begin");
		try {
			// startTransaction commits any open transaction first, then opens a new one for
			// post-add work.
			startTransaction();
			// Only reqType 90 runs postAddConfiguration. Otherwise the new transaction is
			// committed or rolled back with no work in it.
			if (request.getReqType() == ZMSRequestTypes.ADD) {
				postAddConfiguration(request, transId);
			}

			// The decision uses the overall add response, so an earlier failed element also rolls
			// back the post-add work.
			if (!CSBLOperUtil.isOk(response)) {
				unbind();
				rollbackTransaction();
			} else {
				commitTransaction();
			}
		} catch (Exception e) {
			try {
				rollbackTransaction();
			} catch (Exception e1) {
				;
			}
			Debug.trace("ConfigService", 1,
					"CSBaseOper.handlePostAddConfiguration() processing error: "
							+ e);
			Debug.katch("ConfigService", e);
		}

		Debug.trace("ConfigService", 3,
				"CSBaseOper.handlePostAddConfiguration...end");
	}

	/**
	 * do any pre add configuration tasks
	 * 
	 * @param request
	 *            the add request
	 * @param transId
	 *            id for connecting into the data service
	 */
	protected void preAddConfiguration(CommonRequest request, long transId) {

		return;
	}

	/**
	 * do any post add configuration tasks
	 * 
	 * @param request
	 *            the request that was just performed
	 * @param transId
	 *            id for connecting into the data service
	 */
	protected void postAddConfiguration(CommonRequest request, long transId) {
		return;
	}

	/**
	 * called automatically when class is released
	 */
	public void finalize() {
		response = null;
		ds = null;
		if (reqList != null) {
			reqList.removeAllElements();
			reqList = null;
		}
		if (dupReqList != null) {
			dupReqList.removeAllElements();
			dupReqList = null;
		}
	}

	private int debugLevel = 0;
	protected CommonResponse response = null;
	protected DataService ds = null;
	protected long transId = 0;
	protected Long lTransId = null;
	protected boolean internalTrans = false;
	protected Vector reqList = null;
	private Vector dupReqList = null;
	private Hashtable eventsTable = new Hashtable(5, (float) 1.0);
}

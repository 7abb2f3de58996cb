package com.dorvovan.zms.ads.AdsOper;

import com.dorvovan.zms.ads.AdsData.ADSEntityData;
import com.dorvovan.zms.ads.AdsData.ADSOperatorSessionData;
import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZDouble;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSRootData;

/**
 * Contains operations allowed on the ADS Operator Session Entity.
 * 
 */
public class ADSOperatorSessionOper extends AdsOper
{

	/**
	 * Operator Session add.
	 * 
	 */
	public CommonResponseElement add(ADSEntityData data)
	{
		Debug.trace("AdminService", 2,
				"ADSOperatorSessionOper.add() begin");
		// rspElem is a field that is replaced by the DS response on the add path.
		rspElem = new CommonResponseElement(data);

		OperationStatus status = rspElem.getStatus();

		try
		{
			/*
			 * Step 1: Validate the session id, operator name and group.
			 */
			ADSOperatorSessionData opd = (ADSOperatorSessionData) data;
			ZDouble zsession = opd.getSessionId();
			// A session id is required before anything else is validated, otherwise the add fails
			// with ADS_INVALID_SESSION.
			if (zsession != null)
			{
				String opName = opd.getOperatorName().getCurrentValue();
				// An empty operator name fails with ADS_USER_INVALID and is never sent to the DS.
				if (opName.equals(""))
				{
					status.setStatus(OperationStatus.FAILURE);
					status.setErrorName("ADS_USER_INVALID");
					Debug.trace("AdminService", 2,
							"ADSOperatorSessionOper.add() : Session Id "
									+ zsession.getCurrentValueAsString()
									+ " is found but operator name is empty.");
					Debug.trace("AdminService", 2,
							"ADSOperatorSessionOper.add() : Hence, will throw ADS_USER_INVALID error.");
				}

				else
				{
					ZInteger zgroup = opd.getCurrentGroup();

					// A missing current group fails with ADS_GROUP_INVALID before the DS is
					// contacted.
					if (zgroup == null)
					{
						status.setStatus(OperationStatus.FAILURE);
						status.setErrorName("ADS_GROUP_INVALID");
						Debug.trace("AdminService", 2,
								"ADSOperatorSessionOper.add() : Session Id "
										+ zsession.getCurrentValueAsString()
										+ " is found for operator " + opName);
						Debug.trace("AdminService", 2,
								"ADSOperatorSessionOper.add() : But the group could not be located.");
						Debug.trace("AdminService", 2,
								"ADSOperatorSessionOper.add() : Hence, will throw ADS_GROUP_INVALID error.");
					}

					else
					{

						/*
						 * Step 2: Send operator session create request to DS.
						 */
						CommonResponse rsp = sendToDS(opd, ZMSRequestTypes.ADD);

						/*
						 * Step 3: Get the status back from sendToDS().
						 */
						rspElem = rsp.getCommonResponseElement(new Integer(0));
						// Unlike operator add, an overall failure does not force the element to
						// FAILURE. The element keeps the status the DS gave it.
						OperationStatus os = rspElem.getStatus();

						/*
						 * Step 4: On overall success, mark a still unset
						 * element status as successful.
						 */
						if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS
								&& os.getStatus() == OperationStatus.INITIAL)
						{

							os.setStatus(OperationStatus.SUCCESS);
							os.setErrorName("COMMON_SUCCESS");
						}
					}
				}
			}

			else
			{
				status.setStatus(OperationStatus.FAILURE);
				status.setErrorName("ADS_INVALID_SESSION");
				Debug.trace("AdminService", 2,
						"ADSOperatorSessionOper.add() : Session could not be located.");
				Debug.trace("AdminService", 2,
						"ADSOperatorSessionOper.add() : Hence, will throw ADS_INVALID_SESSION error.");
			}

		}
		catch (Exception e)
		{
			setErrorResponse("COMMON_FAILURE", e);
		}

		Debug.trace("AdminService", 2,
				"ADSBaseOper.add() end");
		return rspElem;
	}

	/**
	 * Operator sessions are not modified; returns the current response element.
	 */
	public CommonResponseElement modify(ADSEntityData data)
	{
		// No new element is built, so the return value is whatever the last add or delete on this
		// object left in rspElem.
		return rspElem;
	}

	/**
	 * Operator session delete.
	 */
	public CommonResponseElement delete(ADSEntityData data)
	{
		Debug.trace("AdminService", 2,
				"ADSOperatorSessionOper.delete() begin");
		rspElem = new CommonResponseElement(data);
		rspElem.getStatus();

		try
		{
			ADSOperatorSessionData opd = (ADSOperatorSessionData) data;
			opd.getOperatorName().getCurrentValueAsString();

			/*
			 * Send operator session delete request to DS.
			 */
			CommonResponse rsp = sendToDS(opd, ZMSRequestTypes.DELETE);

			rspElem = rsp.getCommonResponseElement(new Integer(0));
			OperationStatus os = rsp.getOverallStatus();
			// On success the element takes the overall status. On failure it keeps the element
			// status from the DS.
			if (os.getStatus() == OperationStatus.SUCCESS)
			{
				rspElem.setStatus(os);
			}

		}
		catch (Exception e)
		{
			setErrorResponse("COMMON_FAILURE", e);
		}

		Debug.trace("AdminService", 2,
				"ADSBaseOper.delete() end");
		return rspElem;
	}

	/**
	 * Returns the Operator Session matching operatorName.
	 * 
	 * @param operatorName
	 *            The user name
	 * @return ADSOperatorSessionData with same name.
	 */
	public final ADSOperatorSessionData find(String operatorName)
	{
		// Without a session, the filter matches on operator name only.
		return find(operatorName, null);
	}

	/**
	 * Returns matching Operator Session for the given session.
	 * 
	 * @param operatorName
	 *            The user name
	 * @param session
	 *            The session the current user is logged in.
	 * @return ADSOperatorSessionData with same name, or null unless exactly
	 *         one is found.
	 */
	public final ADSOperatorSessionData find(String operatorName,
			SessionData session)
	{
		ADSOperatorSessionData opd = null;
		BaseFilter bf = new BaseFilter("OperatorSession");
		bf.setQueryElement("OperatorName", operatorName);
		if (session != null)
		{
			// With a session, the filter also matches its session id as text, so only that
			// session's record is found.
			bf.setQueryElement("SessionId", session.getSessionId() + "");
		}

		RootHandle rh = new RootHandle(1, 1, null);
		CSRootData rd = new CSRootData(rh);
		CommonRequest cr = AdsOper.createFilterRequest(ZMSRequestTypes.LIST, rd, bf, session);
		CommonResponse rsp = dsRequest(cr, ZMSRequestTypes.LIST);

		if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS)
		{
			int size = rsp.size();
			// No match or several matches both return null, so callers must handle null.
			if (size < 1)
			{
				Debug.trace("AdminService", 3,
						"ADSOperatorSessionOper.find() operatorName = "
								+ operatorName + " not found.");
			}
			else if (size > 1)
			{
				Debug.trace("AdminService", 3,
						"ADSOperatorSessionOper.find() operatorName = "
								+ operatorName
								+ " more than one operator found.");
			}
			else
			{
				CommonResponseElement resp = (CommonResponseElement) rsp
						.getResponseElement(0);
				opd = (ADSOperatorSessionData) resp.getData();
			}

		}
		return opd;
	}

}

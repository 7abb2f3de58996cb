package com.dorvovan.zms.ads.AdsOper;

import com.dorvovan.zms.ads.AdsData.ADSEntityData;
import com.dorvovan.zms.ads.AdsData.ADSOperatorData;
import com.dorvovan.zms.ads.AdsData.ADSOperatorGroupRoleData;
import com.dorvovan.zms.ads.AdsData.ADSPasswordBlacklistData;
import com.dorvovan.zms.ads.AdsData.ADSPolicyData;
import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.OperatorGroupRoleHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.AdminUtils;
import com.dorvovan.zms.cs.CsData.CSRootData;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Contains operations allowed on the Operator Entity.
 */
public class ADSOperatorOper extends AdsOper
{

	/**
	 * Operator add.
	 * 
	 * Validates the operator name, password and group, fills in missing
	 * permissions with 0 and sends the create request to the DS.
	 */
	public CommonResponseElement add(ADSEntityData data)
	{
		Debug.trace("AdminService", 2,
				"ADSOperatorOper.add() begin");
		// rspElem is a field that helpers such as setErrorResponse and the DS response handling
		// read and replace, so each call starts it fresh from the submitted data.
		rspElem = new CommonResponseElement(data);

		OperationStatus status = rspElem.getStatus();

		try
		{
			/*
			 * Step 1: Validate the operator contents.
			 */
			ADSOperatorData opd = (ADSOperatorData) data;
			ZString zname = opd.getOperatorName();
			if (zname != null)
			{
				String opName = zname.getCurrentValue();

				/*
				 * Do not allow the operator names 'dorvovan' or 'admin' since they
				 * are reserved.
				 */
				if (opName.equals("dorvovan"))
				{
					status.setStatus(OperationStatus.FAILURE);
					status.setErrorName("ADS_RESERVED_USERNAME");
				}
				else if (opName.equals("admin"))
				{
					status.setStatus(OperationStatus.FAILURE);
					status.setErrorName("ADS_ADMIN_RESERVED");
				}
				else
				{
					ZString zpass = opd.getPassword();
					ZInteger zgroup = opd.getCurrentGroup();

					// An absent or empty password fails before any permission is defaulted or any
					// request reaches the DS.
					if (zpass == null || zpass.getCurrentValue().equals(""))
					{
						status.setStatus(OperationStatus.FAILURE);
						status
								.setErrorName("ADS_INVALID_PASSWORD");
					}
					else if (zgroup == null)
					{
						status.setStatus(OperationStatus.FAILURE);
						status.setErrorName("ADS_GROUP_INVALID");
					}
					else
					{
						/*
						 * Default any missing permission settings to 0.
						 */
						ZInteger zadmin = opd.getUserAdminPermission();
						// Each permission left unset is stored as 0, so the DS always receives
						// every permission field. For example, a request with only equipment
						// permission 2 is created with 2 there and 0 in the other six.
						if (zadmin == null)
						{
							opd
									.setUserAdminPermission(0);
						}

						ZInteger zregion = opd.getRegionPermission();
						if (zregion == null)
						{
							opd
									.setRegionPermission(0);
						}

						ZInteger zequip = opd.getEquipmentPermission();
						if (zequip == null)
						{
							opd
									.setEquipmentPermission(0);
						}

						ZInteger zres = opd.getResourcePermission();
						if (zres == null)
						{
							opd
									.setResourcePermission(0);
						}

						ZInteger zsub = opd.getSubscriberPermission();
						if (zsub == null)
						{
							opd
									.setSubscriberPermission(0);
						}

						ZInteger zalarm = opd.getAlarmPermission();
						if (zalarm == null)
						{
							opd
									.setAlarmPermission(0);
						}

						ZInteger zdiag = opd.getDiagnosticsPermission();
						if (zdiag == null)
						{
							opd
									.setDiagnosticsPermission(0);
						}

						ZInteger zallgroups = opd.getViewAllGroups();
						if (zallgroups == null)
						{
							opd.setViewAllGroups(0);
						}

						/*
						 * Put the operator handle in the current group.
						 */
						int grpid = opd.getCurrentGroup().getCurrentValue();
						// The handle's group comes from the current group checked above, so the
						// new operator is placed in that group.
						opd.getOperatorHandle().setGroupId(grpid);

						/*
						 * Step 2: Send operator create request to DS.
						 */
						CommonResponse rsp = sendToDS(opd, ZMSRequestTypes.ADD);

						/*
						 * Step 3: Get the status back from sendToDS().
						 */
						rspElem = rsp.getCommonResponseElement(new Integer(0));
						// Only one entity is sent, so its result is element 0.
						OperationStatus os = rspElem.getStatus();

						/*
						 * Step 4: Based on the result, set the operator status
						 * accordingly.
						 */
						if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS)
						{
							// INITIAL means the DS left the element status unset. It is promoted
							// to SUCCESS, and any status the DS did set is kept.
							if (os.getStatus() == OperationStatus.INITIAL)
							{
								os.setStatus(OperationStatus.SUCCESS);
								os.setErrorName("COMMON_SUCCESS");
							}
							// else, let the status pass through.
						}
						else
						{
							Debug.trace("AdminService", 1,
									"Add failed: " + status);
							// An overall failure always marks the element as failed but keeps
							// whatever error name the DS put on it.
							if (os.getStatus() != OperationStatus.FAILURE)
							{
								os.setStatus(OperationStatus.FAILURE);
							}
						}
					}
				}
			}
			else
			{
				// A request without an operator name is reported as ADS_LOGIN_ERROR.
				status.setStatus(OperationStatus.FAILURE);
				status.setErrorName("ADS_LOGIN_ERROR");
			}

		}
		catch (Exception e)
		{
			// Any exception, including a failed cast when data is not ADSOperatorData, becomes
			// COMMON_FAILURE.
			setErrorResponse("COMMON_FAILURE", e);
		}

		Debug.trace("AdminService", 2,
				"ADSBaseOper.add() end");
		return rspElem;
	}

	/**
	 * Operator modify.
	 * 
	 * <ol>
	 * <li> &quot;dorvovan&quot; user is never allowed to be modified.
	 * <li> &quot;admin&quot; user can only change its password.
	 * <li> Any other operator is handled by handleOperatorModify().
	 * </ol>
	 */
	public CommonResponseElement modify(ADSEntityData data)
	{
		Debug.trace("AdminService", 2,
				"ADSOperatorOper.modify() begin");
		rspElem = new CommonResponseElement(data);

		try
		{
			ADSOperatorData opd = (ADSOperatorData) data;
			// The comparison is case-sensitive, so only the exact names "dorvovan" and "admin"
			// take the special paths.
			String opName = opd.getOperatorName().getCurrentValueAsString();
			if (opName.equals("dorvovan"))
			{
				OperationStatus status = rspElem.getStatus();
				status.setStatus(OperationStatus.FAILURE);
				status.setErrorName("ADS_RESERVED_USERNAME");
			}
			else if (opName.equals("admin"))
			{
				handleAdminModify(opd);
			}
			else
			{
				handleOperatorModify(opd);
			}

		}
		catch (Exception e)
		{
			setErrorResponse("COMMON_FAILURE", e);
		}

		Debug.trace("AdminService", 2,
				"ADSBaseOper.modify() end");
		return rspElem;
	}

	/**
	 * The admin user may only modify its password.
	 * 
	 * @param data
	 *            Submitted Operator data with only new password value.
	 */
	private void handleAdminModify(ADSOperatorData data)
	{
		Debug.trace("AdminService", 2,
				"ADSOperatorOper.handleAdminModify() begin");

		ZString znewPass = data.getPassword();
		OperationStatus status = rspElem.getStatus();

		if (znewPass == null || znewPass.getCurrentValue().equals(""))
		{
			status.setStatus(OperationStatus.FAILURE);
			status.setErrorName("ADS_INVALID_PASSWORD");
		}
		else
		{
			/*
			 * Step #1: Get the operator of the session, not what is in the
			 * request payload.
			 */
			ADSOperatorData sopd = SessionUserInfoTable
					.getUserInfoForSession(sessionId);

			// The session operator, not the request payload, decides who is changing the password.
			// A missing session record fails with ADS_INVALID_SESSION.
			if (sopd != null)
			{
				/*
				 * Step #2: Only a password change is allowed, and the new
				 * password must differ from the current one.
				 */
				String newPass = znewPass.getCurrentValue();
				String curPass = sopd.getPassword().getCurrentValue();
				Hashtable ht = data.makeModifiedAttrList();
				Debug
						.trace("AdminService", 3,
								" Can only modify admin password: " + ht.keySet());

				// Three things are rejected here. More than one modified attribute is refused, for
				// example a password and a state change together (size 2). A password equal to the
				// current one is refused. So is a session operator that is not "admin".
				if (ht.size() > 1 || newPass.equals(curPass)
						|| !"admin".equals(sopd.getOperatorName()
								.getCurrentValueAsString()))
				{
					status.setStatus(OperationStatus.FAILURE);
					status
							.setErrorName("ADS_ADMIN_CAN_NOT_MODIFY");
				}
				else
				{
					Debug
							.trace("AdminService", 3,
									" modifying user 'admin' password...");

					// The change is applied to the session operator's record, which is both the
					// checker and the target below.
					sopd.setPassword(newPass);
					onlyCheckPassword(sopd, sopd);
				}
			}
			else
			{
				status.setStatus(OperationStatus.FAILURE);
				status.setErrorName("ADS_INVALID_SESSION");
			}
		}

		Debug.trace("AdminService", 2,
				"ADSOperatorOper.handleAdminModify() end");
	}

	/**
	 * Modify of an operator other than 'dorvovan' or 'admin'.
	 * <ul>
	 * <li> A session operator with user admin permission 2 and view all groups
	 *      may modify any operator.
	 * <li> A session operator with user admin permission 2 without view all
	 *      groups may only modify operators in its own group.
	 * <li> Any other session operator may only change its own password.
	 * </ul>
	 * Whenever the state is changed to 1, the bad logins are cleared.
	 */
	private void handleOperatorModify(ADSOperatorData data)
	{

		Debug.trace("AdminService", 2,
				"ADSOperatorOper.handleOperatorModify() begin");
		OperationStatus status = rspElem.getStatus();

		/*
		 * Step #1: Get the Session Operator, operator data object that is
		 * currently affiliated with this session ID.
		 */
		ADSOperatorData currUser = SessionUserInfoTable
				.getUserInfoForSession(sessionId);
		// There is no null check here, so a session without a cached operator throws and ends as
		// COMMON_FAILURE in modify's catch.
		int uadmin = currUser.getUserAdminPermission().getCurrentValue();
		int viewall = currUser.getViewAllGroups().getCurrentValue();
		int ugroup = currUser.getCurrentGroup().getCurrentValue();

		/*
		 * Step #2: Examine the user's permission settings.
		 */
		if (uadmin == 2)
		{
			/*
			 * Step #3a: With view all groups, any operator may be modified.
			 */
			if (viewall != 0)
			{
				// Bad logins are cleared only when the state actually changes to 1. Resubmitting
				// an unchanged state of 1 leaves them as they are.
				ZInteger admit = data.getState();
				if (admit != null && admit.hasChanged())
				{
					if (admit.getCurrentValue() == 1)
					{
						data.clearBadLogins();
					}
				}

				onlyCheckPassword(currUser, data);

			}
			else
			{
				/*
				 * Step #3b: Without view all groups, the operator to modify
				 * must be in the session operator's current group.
				 */
				int dgroup = data.getOperatorHandle().getGroupId()
						.getCurrentValue();
				// The session operator's current group is compared with the group in the target's
				// handle.
				if (ugroup == dgroup)
				{
					ZInteger admit = data.getState();
					if (admit != null && admit.hasChanged())
					{
						if (admit.getCurrentValue() == 1)
						{
							data.clearBadLogins();
						}
					}

					onlyCheckPassword(currUser, data);
				}
				else
				{
					/*
					 * Cant modify a resource outside admin's group
					 */
					status.setStatus(OperationStatus.FAILURE);
					status
							.setErrorName("ADS_GROUP_PERMISSIONS_ERROR");
				}
			}
		}
		else
		{
			/*
			 * Step #3c: Any other user is only allowed to modify their
			 * password.
			 */
			Hashtable ht = data.makeModifiedAttrList();
			Debug
					.trace("AdminService", 3,
							" User can only modify password: " + ht.keySet());

			/*
			 * Pull the password value out of the hash table; other modified
			 * values are disregarded and the session operator's own record is
			 * changed.
			 */
			ZString pass = (ZString) ht
					.get("OperatorPassword");
			// If the password is not among the modified attributes, this counts as an invalid
			// modify, even when other attributes did change.
			if (pass != null)
			{
				if (pass.hasChanged())
				{
					// The target named in the request is ignored. Only a clone of the session
					// operator, with the new password, is checked and sent, so these users can
					// change only their own password.
					ADSOperatorData user = (ADSOperatorData) currUser.clone();
					user.setPassword(pass.getCurrentValue());
					onlyCheckPassword(currUser, user);
				}
				else
				{
					// An unchanged password reports success without contacting the DS.
					status.setStatus(OperationStatus.SUCCESS);
					status.setErrorName("COMMON_SUCCESS");
				}
			}
			else
			{
				status.setStatus(OperationStatus.FAILURE);
				status
						.setErrorName("ADS_USER_MODIFY_INVALID");
			}
		}

		Debug.trace("AdminService", 2,
				"ADSOperatorOper.handleOperatorModify() end");
	}

	private final void onlyCheckPassword(ADSOperatorData currUser,
			ADSOperatorData data)
	{
		// An empty string means the password part passed. Any other value is the error name to
		// report.
		String error = passwordVerify(currUser, data);
		if (error.equals(""))
		{
			modifyOperator(data);
		}
		else
		{
			OperationStatus status = rspElem.getStatus();
			status.setStatus(OperationStatus.FAILURE);
			status.setErrorName(error);
		}

	}

	/**
	 * A passing of this method only means that the password portion of the
	 * modify is valid. It does not imply that the rest of the modify is valid.
	 * 
	 * @param data
	 *            Operator object that contains the new password to check.
	 * @return Empty string "" means valid password change. Non-empty string
	 *         indicates error code.
	 */
	private final String passwordVerify(ADSOperatorData currUser,
			ADSOperatorData data)
	{
		// The request stays invalid unless it passes every check below or leaves the password
		// unchanged.
		String valid = "ADS_INVALID_PASSWORD";

		ZString znewPass = data.getPassword();
		// When the password is not changed, every password check is skipped and the result is
		// valid.
		if (znewPass != null && znewPass.hasChanged())
		{
			String newPassword = znewPass.getCurrentValueAsString();

			/*
			 * When the policy enables the blacklist, reject a password
			 * found in it.
			 */
			ADSPolicyOper policyOper =  new ADSPolicyOper();
			// The policy is read on every password change, so the blacklist and user-name rules
			// follow the current policy.
			ADSPolicyData policyData =  policyOper.find();
			if(policyData.getPwordBlackList().getCurrentValue()== 1)
			{
			    ADSPasswordBlacklistOper blistOper = new ADSPasswordBlacklistOper();
			    // A non-null result means the password is listed.
			    ADSPasswordBlacklistData blistData =  blistOper.find_enc(newPassword);
			    if(blistData!=null)
			    {
    			    return "ADS_PASSWORD_IN_BLACKLIST";
			    }
			}
			 
			/* When the policy flag is set, reject a password that equals
			 * the encrypted user name.
			*/			
			if(policyData.getUnameAsPword().getCurrentValue()== 1)
			{
				String username = data.getOperatorName().getCurrentValueAsString();
				// newPassword is compared as given, so this rule matches only when both values are
				// in the form AdminUtils.encryption produces.
				String hashedUname = AdminUtils.encryption(username);
				if((hashedUname.equals(newPassword)))
				{
				    return "ADS_DO_NOT_ALLOW_USERNAME_AS_PASSWORD";
				}
			}
			/*
			 * The session operator must have a session id and the new
			 * password must not be empty.
			 */
			double currid = currUser.getSessionId().getCurrentValue();
			// These two conditions are checked last, after the blacklist and user-name rules have
			// had a chance to return their specific errors. A session id of 0.0 leaves the request
			// invalid.
			if (currid != 0.0 && !znewPass.getCurrentValue().equals(""))
			{
				valid = "";
			}
		}
		else
		{
			// For the case where Operator did not changed the password.
			valid = "";
		}

		return valid;
	}

	/**
	 * Modify operator record with the given Operator attributes. Send request
	 * to DS, and set any failure or success status appropriately.
	 * 
	 * @param opd
	 *            operator to be modified.
	 */
	private final void modifyOperator(ADSOperatorData opd)
	{
		Debug.trace("AdminService", 3,
				"ADSOperatorOper.modifyOperator() begin");

		CommonResponse rsp = sendToDS(opd, ZMSRequestTypes.MODIFY);
		// The overall status decides success, while the error name comes from element 0.
		rspElem = rsp.getCommonResponseElement(new Integer(0));
		OperationStatus os = rspElem.getStatus();
		OperationStatus status = rsp.getOverallStatus();

		/*
		 * On success, update the SessionUserInfoTable which caches operators,
		 * using the data returned by the modify.
		 */
		if (status.getStatus() == OperationStatus.SUCCESS)
		{
			if (os.getStatus() == OperationStatus.INITIAL)
			{
				os.setStatus(OperationStatus.SUCCESS);
				os.setErrorName("COMMON_SUCCESS");
			}

			Debug.trace("AdminService", 3,
					"  updating session tables with modified user data");
			// The cache is refreshed from the data returned by the DS, not from the request.
			ADSOperatorData data = (ADSOperatorData) rspElem.getData();
			SessionUserInfoTable.updateUserInfo(data);
		}
		else
		{
			Debug.trace("AdminService", 1, "Modify failed: "
					+ status);
			if (os.getStatus() != OperationStatus.FAILURE)
			{
				os.setStatus(OperationStatus.FAILURE);
			}
		}

		Debug.trace("AdminService", 3,
				"ADSOperatorOper.modifyOperator() end");
	}

	public CommonResponseElement delete(ADSEntityData data)
	{
		Debug.trace("AdminService", 2,
				"ADSOperatorOper.delete() begin");
		rspElem = new CommonResponseElement(data);
		OperationStatus status = rspElem.getStatus();

		try
		{
			ADSOperatorData opd = (ADSOperatorData) data;
			String opName = opd.getOperatorName().getCurrentValueAsString();
			if (opName.equals("admin"))
			{
				/*
				 * Want to make sure that we cannot delete Admin.
				 */
				status.setStatus(OperationStatus.FAILURE);
				status
						.setErrorName("ADS_ADMIN_CAN_NOT_DELETE");
			}
			else
			{

				/*
				 * Step 1: If we are not forcing and an open session exists,
				 * fail the request.
				 */

				short force = mainRequest.getOverwrite();
				// A forced request (overwrite 1) deletes an operator even while it has an open
				// session.
				boolean openSession = SessionUserInfoTable
						.hasOpenSession(opd);

				// The trace text is built only at debug level 3.
				if (debugLevel == 3)
				{
					StringBuffer buf = new StringBuffer(32);
					buf.append("Request Overwrite Flag: ").append(force);
					buf.append(" Has Open Session: ").append(openSession);
					Debug.trace("AdminService", 3, buf
							.toString());
				}

				if (force != 1 && openSession)
				{
					status.setStatus(OperationStatus.FAILURE);
					status.setErrorName("ADS_OPEN_SESSION");
				}
				else
				{
					/*
					 * Step 2: Send operator delete request to DS.
					 */
					CommonResponse rsp = sendToDS(opd, ZMSRequestTypes.DELETE);

					rspElem = rsp.getCommonResponseElement(new Integer(0));
					OperationStatus os = rsp.getOverallStatus();
					if (os.getStatus() == OperationStatus.SUCCESS)
					{
						// The element status is replaced by the overall status in both branches.
						rspElem.setStatus(os);

						/*
						 * Step 3: Since the delete succeeded, also remove the
						 * operator from the SessionUserInfoTable.
						 */
						SessionUserInfoTable
								.removeUserInfoForOperator(opd);
					}
					else
					{
						rspElem.setStatus(os);
					}
				}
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
	 * Returns the Operator matching operatorName.
	 * 
	 * @param operatorName
	 *            The user name
	 * @return ADSOperatorData with same name.
	 */
	public final ADSOperatorData find(String operatorName)
	{
		// A null session builds the filter request without session data.
		return find(operatorName, null);
	}

	/**
	 * Returns matching Operator using the given session.
	 * 
	 * @param operatorName
	 *            The user name
	 * @param session
	 *            The session the current user is logged in.
	 * @return ADSOperatorData with same name, or null unless exactly one is
	 *         found.
	 */
	public final ADSOperatorData find(String operatorName, SessionData session)
	{
		ADSOperatorData opd = null;
		BaseFilter bf = new BaseFilter("Operator");
		bf.setQueryElement("OperatorName", operatorName);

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
						"ADSOperatorOper.find() operatorName = " + operatorName
								+ " not found.");
			}
			else if (size > 1)
			{
				Debug.trace("AdminService", 3,
						"ADSOperatorOper.find() operatorName = " + operatorName
								+ " more than one operator found.");
			}
			else
			{
				CommonResponseElement resp = (CommonResponseElement) rsp
						.getResponseElement(0);
				opd = (ADSOperatorData) resp.getData();
			}

		}
		return opd;
	}

	public final Vector getAssignedGroups(ADSOperatorData data)
	{
		OperatorGroupRoleHandle ogrh = new OperatorGroupRoleHandle();
		new ADSBaseOper();

		Vector returnVector = new Vector();

		// The request is scoped to this operator by parent handle and operator id. The filter sets
		// no query element, so every group role row returned for it is collected.
		ogrh.setParentHandle(data.getOperatorHandle());
		ogrh.setOperatorId(data.getOperatorHandle().getOperatorId()
				.getCurrentValue());

		ADSOperatorGroupRoleData adsOrgData = new ADSOperatorGroupRoleData(ogrh);
		BaseFilter bf = new BaseFilter("OperatorGroupRole");

		CommonRequest cr = AdsOper.createFilterRequest(ZMSRequestTypes.LIST, adsOrgData, bf, null);
		CommonResponse rsp = dsRequest(cr, ZMSRequestTypes.LIST);

		if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS)
		{

			CommonResponseElement resp = null;

			Integer key = null;

			for (Iterator iter = rsp.getKeys(); iter.hasNext();)
			{
				key = (Integer) iter.next();
				resp = (CommonResponseElement) rsp.getResponseElement(key);
				adsOrgData = (ADSOperatorGroupRoleData) resp.getData();
				returnVector.addElement(adsOrgData);
			}

			return returnVector;
		}
		// A failed request returns an empty vector, which looks the same as an operator with no
		// assigned groups.
		return returnVector;
	}

}

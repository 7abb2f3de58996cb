package com.dorvovan.zms.ads.AdsOper;

import com.dorvovan.zms.ads.AdsAdapter.AuthAdapter;
import com.dorvovan.zms.ads.AdsAuditLog.ADSAuditor;
import com.dorvovan.zms.ads.AdsData.ADSClientipBlacklistData;
import com.dorvovan.zms.ads.AdsData.ADSClientipWhitelistData;
import com.dorvovan.zms.ads.AdsData.ADSOperatorData;
import com.dorvovan.zms.ads.AdsData.ADSOperatorSessionData;
import com.dorvovan.zms.ads.AdsData.ADSPasswordHistoryData;
import com.dorvovan.zms.ads.AdsData.ADSPolicyData;
import com.dorvovan.zms.ads.AdsData.LoginData;
import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseRequest;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.basics.ZmsXMLUtils;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.InfoEventHandle;
import com.dorvovan.zms.common.handles.OperatorHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.SessionHandle;
import com.dorvovan.zms.common.handles.TemplateHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZSimpleType;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.AdminUtils;
import com.dorvovan.zms.fm.ap.ApOper.APInfoEventOper;
import com.dorvovan.zms.fm.fs.FsData.FSInfoEventData;
import com.dorvovan.zms.properties.ZMSProperties;

import java.util.BitSet;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Iterator;

public class AuthenticationOper {

	public AuthenticationOper() {
		this.authObject = new AuthenticateObject();
	}

	public AuthenticationOper(int debug) {
		this.debugLevel = debug;
		this.authObject = new AuthenticateObject();
	}

	/**
	 * Validates the login request and, on success, creates a new session for
	 * the operator.
	 * 
	 * @param req
	 * 
	 * @return CommonResponse Authenticate request
	 */
	public CommonResponse authenticate(CommonRequest req) {
		this.request = req;
		response = new CommonResponse();

		// build error response in case request fails.
		OperationStatus status = response.getOverallStatus();
		status.setStatus(OperationStatus.FAILURE);
		status.setErrorName("ADS_LOGIN_ERROR");

		CommonRequestElement reqElem = request.getCommonRequestElement(0);
		CommonResponseElement rspElem = null;

		ADSOperatorData opd = null;
		String statusMsg = null;
		String logging = ZMSProperties.getProperty("ADS", "logLogin");
		String loginName = null;

		try {
			LoginData ld = (LoginData) reqElem.getData();
			StringBuffer buf = null;

			loginName = ld.getLoginName();

			// check if it is the dorvovan user
			if (loginName.equals("dorvovan")) {
				if (ld.getLoginPassword().equals("zms")) {
					authenticateDorvovan(ld);
				} else {
					buf = new StringBuffer(32);
					buf.append(ZmsXMLUtils.createElement("user", loginName));
					buf.append(ZmsXMLUtils.createElement("reqname", "Login"));
					buf.append(ZmsXMLUtils.createElement("authtype", "5"));
					statusMsg = buf.toString();
					status.setErrorName("ADS_LOGIN_ERROR");
				}
			} else {
				ADSPolicyOper poper = new ADSPolicyOper();
				ADSPolicyData pdata = poper.find();
				int numLogin = pdata.getNumLoginFailure().getCurrentValue();
				ADSOperatorOper oper = new ADSOperatorOper();
				oper.setDebugLevel(debugLevel);
				boolean error = false;
				String error_name = "ADS_LOGIN_ERROR";

				opd = oper.find(ld.getLoginName());

				if (opd != null) {
					if (opd.isActive()) {
						String passwd = opd.getPassword().getCurrentValue();
						int isOssUser = opd.getOssUser().getCurrentValue();

						if (isOssUser == 1) {
							authObject.isOssUser = true;
						} else {
							authObject.isOssUser = false;
						}

						// stored password is not yet an MD5 hash
						if (passwd.length() < 32) {
							passwd = AdminUtils.MD5(passwd);
							authObject.changePassword = true;
						}

						if (!passwd.equals(ld.getLoginPassword())) {
							error = true;
							buf = new StringBuffer(64);
							buf.append(ZmsXMLUtils.createElement("user", loginName));
							buf.append(ZmsXMLUtils.createElement("reqname", "Login"));
							buf.append(ZmsXMLUtils.createElement("authtype", "5"));
							buf.append(ZmsXMLUtils.createElement("msg", "Incorrect Username/Password"));
							statusMsg = buf.toString();

							// If the admin user has a bad login attempt do not
							// disable the user.
							if (!opd.getOperatorName().getCurrentValue().equals("admin")) {
								if (opd.updateBadLogins() > numLogin) {
									opd.setState(ADSOperatorData.OPER_INACTIVE);
									buf = new StringBuffer(48);
									buf.append(ZmsXMLUtils.createElement("user", loginName));
									buf.append(ZmsXMLUtils.createElement("reqname", "Login"));
									buf.append(ZmsXMLUtils.createElement("authtype", "5"));
									buf.append(ZmsXMLUtils.createElement("msg",
											"Too many invalid login attempts - Account Disabled"));
									statusMsg = buf.toString();
									error_name = "ADS_BADLOGIN_LIMIT";
								}
								CommonRequest dbreq = AdsOper.createRequest(ZMSRequestTypes.MODIFY, opd, null);
								oper.dsRequest(dbreq, ZMSRequestTypes.MODIFY);
							}

							// Send zms alarm if ZMS Failure Alarm Level is
							// enabled
							int zmsAlarm = pdata.getCreateZmsAlarm().getCurrentValue();
							if (zmsAlarm == 1) {
								SessionData session = new SessionData(new SessionHandle());
								session.setSessionId(0.0);
								RootHandle rootH = new RootHandle(1, 1, null);
								RegionHandle regionH = new RegionHandle(99999, 1, rootH);
								InfoEventHandle eventHandle = new InfoEventHandle();
								eventHandle.setParentHandle(regionH);
								eventHandle.setGroupId(regionH.getGroup());
								FSInfoEventData eventData = new FSInfoEventData(eventHandle);
								eventData.createAllAttributes();
								eventData.setTimeOfEvent(System.currentTimeMillis());
								eventData.setName("zmsUserLoginFailure"); // rule name
								eventData.setStatus("FAILED"); // rule status
								eventData.setSeverity(4);
								eventData.setDeviceIp(ld.getClientIpAddress());
								eventData.setDeviceName(
										"Client user - " + opd.getOperatorName().getCurrentValue());
								eventData.setDescription("Login failure (IP: " + ld.getClientIpAddress() + ")");
								APInfoEventOper eventOper = new APInfoEventOper();
								eventOper.add(eventData, session, "AuthenticationOper.authenticate");
							}

						} else {
							boolean result = true;

							authObject.loginName = loginName;
							authObject.passwd = passwd;

							// The check is not done for admin.
							if (!loginName.equals("admin")) {

								// Client IP address needs verification
								if (pdata.getUserIpFilter().getCurrentValue() == 1) {
									result = verifyClientIpAddress(ld);
									if (!result) {
										buf = new StringBuffer(48);
										buf.append(ZmsXMLUtils.createElement("user", loginName));
										buf.append(ZmsXMLUtils.createElement("reqname", "Login"));
										buf.append(ZmsXMLUtils.createElement("authtype", "5"));
										buf.append(ZmsXMLUtils.createElement("msg",
												"Client IP not in IP whitelist"));
										statusMsg = buf.toString();
										error = true;
										error_name = "ADS_CLIENT_IP_NOT_ALLOWED";
									}
								}

								// Active time of an operator needs verification
								int dayTimeResult = verifyAccountActiveTime(opd);
								if (dayTimeResult != INT_DISALLOWED_NONE) {
									result = false;
									buf = new StringBuffer(48);
									buf.append(ZmsXMLUtils.createElement("user", loginName));
									buf.append(ZmsXMLUtils.createElement("reqname", "Login"));
									buf.append(ZmsXMLUtils.createElement("authtype", "5"));
									if (dayTimeResult == INT_DISALLOWED_DAY) {
										buf.append(ZmsXMLUtils.createElement("msg", "Client account not active today"));
									} else if (dayTimeResult == INT_DISALLOWED_TIME) {
										buf.append(ZmsXMLUtils.createElement("msg",
												"Client account not active at this time"));
									}
									statusMsg = buf.toString();
									error = true;
									error_name = "ADS_CLIENT_LOGIN_TIME_WINDOW";
								}

							}

							// New operator needs verification of self-change
							// password
							verifyNewOperator(authObject, pdata);

							// Password needs verification of expiration
							if (result && (pdata.getPwordExpire().getCurrentValue() == 1)) {
								verifyPasswordExpire(authObject, pdata);
							}
						}
					} else {
						buf = new StringBuffer(48);
						buf.append(ZmsXMLUtils.createElement("user", loginName));
						buf.append(ZmsXMLUtils.createElement("reqname", "Login"));
						buf.append(ZmsXMLUtils.createElement("authtype", "5"));
						buf.append(ZmsXMLUtils.createElement("msg", "Account not Active"));
						statusMsg = buf.toString();
						error = true;
						error_name = "ADS_OPERATOR_INACTIVE";
					}
				} else {
					buf = new StringBuffer(48);
					buf.append(ZmsXMLUtils.createElement("user", loginName));
					buf.append(ZmsXMLUtils.createElement("reqname", "Login"));
					buf.append(ZmsXMLUtils.createElement("authtype", "5"));
					buf.append(ZmsXMLUtils.createElement("msg", "User not found in database"));
					statusMsg = buf.toString();
					error = true;
				}

				if (!error) {
					try {
						double sessionId = SessionUserInfoTable.createSession(opd);
						opd.setClientIPAddress(ld.getClientIpAddress());
						opd.setSessionId(sessionId);
						opd.clearBadLogins();

						session = new SessionData(sessionId, opd.getOperatorName().getCurrentValue());
						CommonRequest dbreq = AdsOper.createRequest(ZMSRequestTypes.MODIFY, opd, session);
						CommonResponse rsp = oper.dsRequest(dbreq, ZMSRequestTypes.MODIFY);

						if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
							// use the operator data returned by the db response
							rspElem = rsp.getCommonResponseElement(new Integer(0));
							opd = (ADSOperatorData) rspElem.getData();
							SessionUserInfoTable.updateUserInfo(opd);
							updateOperatorSessionInDB(opd);
						}
						status.setStatus(OperationStatus.SUCCESS);
						status.setErrorName("COMMON_SUCCESS");
						if (authObject.changePassword) {
							// self password change
							status.setDetails("CHANGE_PASSWORD");
						} else if (authObject.warnPassword) {
							// warn password expiration
							status.setDetails(
									"WARN_PASSWORD" + "Password will expire in " + authObject.daysToExpire + " days");
						}
						buf = new StringBuffer(32);
						buf.append(ZmsXMLUtils.createElement("user", loginName));
						buf.append(ZmsXMLUtils.createElement("reqname", "Login"));
						buf.append(ZmsXMLUtils.createElement("authtype", "4"));
						statusMsg = buf.toString();

					} catch (Exception e) {
						Debug.katch("AdminService", e);
						buf = new StringBuffer(48);
						buf.append(ZmsXMLUtils.createElement("user", loginName));
						buf.append(ZmsXMLUtils.createElement("reqname", "Login"));
						buf.append(ZmsXMLUtils.createElement("authtype", "5"));
						buf.append(ZmsXMLUtils.createElement("msg",
								new StringBuffer().append("Unable to obtain a new Session: ").append(e.getMessage())
										.toString()));
						statusMsg = buf.toString();
					}
				} else {
					status.setErrorName(error_name);
				}
			}
		} catch (Exception e) {
			Debug.katch("AdminService", e);

			StringBuffer buf = new StringBuffer(48);

			if (loginName != null) {
				buf.append(ZmsXMLUtils.createElement("user", loginName));
			} else {
				buf.append(ZmsXMLUtils.createElement("user", "Unknown"));
			}

			buf.append(ZmsXMLUtils.createElement("reqname", "Login"));
			buf.append(ZmsXMLUtils.createElement("authtype", "5"));
			buf.append(ZmsXMLUtils.createElement("msg",
					new StringBuffer().append("Processing error: ").append(e.getMessage()).toString()));
			statusMsg = buf.toString();
		}

		Debug.trace("AdminService", 3, statusMsg);

		if (statusMsg != null) {

			// check the logging switch before writing the audit message

			if (logging.equals("1"))
				logIt(statusMsg);
		}

		// add new rsp elements. used if a new session was create during login.
		response.addCommonResponseElement(new CommonResponseElement(status, opd));

		if (session != null) {
			// rsp element with session data if create during login sequence.
			response.addCommonResponseElement(new CommonResponseElement(status, session));
		}

		return response;
	}

	/**
	 * Flags the operator for a password change if no password history exists
	 * yet.
	 * 
	 * @param authObj
	 * @param pdata
	 */
	private void verifyNewOperator(AuthenticateObject authObj, ADSPolicyData pdata) {
		// check if the operator is oss user
		if (authObject.isOssUser) {
			return;
		}

		// get the password history database table
		ADSPasswordHistoryOper histOper = new ADSPasswordHistoryOper();
		ADSPasswordHistoryData[] histDataArray = histOper.list(authObj.loginName);

		if (histDataArray.length == 0) {
			authObj.changePassword = true;
		}
	}

	/**
	 * This method should validate the password of the user has expired
	 * 
	 * @param authObj
	 * @param pdata
	 */
	private void verifyPasswordExpire(AuthenticateObject authObj, ADSPolicyData pdata) {
		// check if the operator is oss user
		if (authObject.isOssUser) {
			return;
		}

		// get the password creation time from the password database table
		long pwCreateTime = 0;
		long period = 0;
		ADSPasswordHistoryOper histOper = new ADSPasswordHistoryOper();
		ADSPasswordHistoryData[] histDataArray = histOper.list(authObj.loginName);
		ADSPasswordHistoryData histData = null;
		for (int i = 0; i < histDataArray.length; i++) {
			histData = histDataArray[i];
			if (histData.getPassword().getCurrentValueAsString().equals(authObj.passwd)) {
				pwCreateTime = histData.getTimestamp().getCurrentValue();
				period = System.currentTimeMillis() - pwCreateTime;
				break;
			}
		}
		int numOfDays = (int) (period / 1000 / 3600 / 24);
		Debug.trace("AdminService", 2,
				new StringBuffer().append("The password was created ").append(numOfDays).append(" days ago.")
						.toString());

		// compare the period with the password expire setting from password
		// policy table
		int expireDays = pdata.getPwordValidPeriod().getCurrentValue();
		int warnDays = pdata.getPwordWarningDays().getCurrentValue();
		long expirePeriod = expireDays * millisecendsPerDay;
		long warnPeriod = warnDays * millisecendsPerDay;

		if (period > expirePeriod) {
			authObj.changePassword = true;
		} else if (expirePeriod - period <= warnPeriod) {
			authObj.warnPassword = true;
			authObj.daysToExpire = expireDays - numOfDays;
		}

	}

	/**
	 * This method should validate client IP address is in the IP whitelist and
	 * not in the IP blacklist
	 * 
	 * @param lddata
	 * 
	 * @return true or false
	 */
	private boolean verifyClientIpAddress(LoginData lddata) {
		// check if the operator is oss user
		if (authObject.isOssUser) {
			return true;
		}

		boolean result = false;
		String hostIp = lddata.getClientIpAddress();

		// get the client IP whitelist from database
		ADSClientipWhitelistOper wlistOper = new ADSClientipWhitelistOper();
		ADSClientipWhitelistData[] wlistDataArray = wlistOper.list();
		ADSClientipWhitelistData wlistData = null;
		long lHostIp = ZIPAddress.ipv4StringToLong(hostIp);
		long lStartIp = 0;
		long lEndIp = 0;

		for (int i = 0; i < wlistDataArray.length; i++) {
			wlistData = wlistDataArray[i];

			lStartIp = ZIPAddress.ipv4StringToLong(wlistData.getClientiplistBegin().getCurrentValueAsString());
			lEndIp = ZIPAddress.ipv4StringToLong(wlistData.getClientiplistEnd().getCurrentValueAsString());

			if (lHostIp == lStartIp) {
				result = true;
				break;
			}

			if (lHostIp >= lStartIp && lHostIp <= lEndIp) {
				result = true;
				break;
			}
		}

		if (result == true) {
			// get the client IP blacklist from database
			ADSClientipBlacklistOper blistOper = new ADSClientipBlacklistOper();
			ADSClientipBlacklistData[] blistDataArray = blistOper.list();
			ADSClientipBlacklistData blistData = null;

			for (int i = 0; i < blistDataArray.length; i++) {
				blistData = blistDataArray[i];

				lStartIp = ZIPAddress.ipv4StringToLong(blistData.getClientiplistBegin().getCurrentValueAsString());
				lEndIp = ZIPAddress.ipv4StringToLong(blistData.getClientiplistEnd().getCurrentValueAsString());

				if (lHostIp == lStartIp) {
					result = false;
					break;
				}

				if (lHostIp >= lStartIp && lHostIp <= lEndIp) {
					result = false;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * This method should validate whether the user is allowed to login at this
	 * time
	 * 
	 * @param opdata
	 * @return 0 if no prohibitions, 1 if the day is disallowed, 2 if the time
	 *         is disallowed
	 * 
	 */
	private int verifyAccountActiveTime(ADSOperatorData opdata) {
		// check if the operator is oss user
		if (authObject.isOssUser) {
			return INT_DISALLOWED_NONE;
		}
		int result = INT_DISALLOWED_NONE;

		int anyDay = opdata.getAnyDayEnable().getCurrentValue();
		int anyTime = opdata.getAnyTimeEnable().getCurrentValue();
		BitSet days = opdata.getDateSelection().getCurrentValue();
		int startHour = opdata.getTimeStartHour().getCurrentValue();
		int startMin = opdata.getTimeStartMin().getCurrentValue();
		int endHour = opdata.getTimeEndHour().getCurrentValue();
		int endMin = opdata.getTimeEndMin().getCurrentValue();

		Calendar calendar = new GregorianCalendar();
		Calendar calendar_start = new GregorianCalendar();
		Calendar calendar_end = new GregorianCalendar();

		int today = calendar.get(Calendar.DAY_OF_WEEK);

		calendar_start.set(Calendar.HOUR_OF_DAY, startHour);
		calendar_start.set(Calendar.MINUTE, startMin);
		calendar_end.set(Calendar.HOUR_OF_DAY, endHour);
		calendar_end.set(Calendar.MINUTE, endMin);

		Debug.trace("AdminService", 2,
				new StringBuffer().append("Any day: ").append(anyDay).append(" Any time:").append(anyTime).toString());

		if (anyDay != 1) {
			Debug.trace("AdminService", 2,
					new StringBuffer().append("Allowed days: ").append(days).toString());
			if (!days.get(today - 1))
				result = INT_DISALLOWED_DAY;
		}

		if (anyTime != 1) {
			Debug.trace("AdminService", 2,
					new StringBuffer().append("Current time: ").append(calendar.getTime()).toString());
			Debug.trace("AdminService", 2, new StringBuffer().append("Allowed time FROM: ")
					.append(calendar_start.getTime()).append(" TO:").append(calendar_end.getTime()).toString());
			if (calendar.before(calendar_start) || calendar.after(calendar_end))
				result = INT_DISALLOWED_TIME;
		}
		return result;
	}

	private void authenticateDorvovan(LoginData ld) {
		OperationStatus status = response.getOverallStatus();
		String statusMsg = null;
		ADSOperatorData opd = null;
		String reqServiceType = request.getRequestingServiceType();

		if ((reqServiceType.equals("ConfigSyncService")) || (reqServiceType.equals("MonitoringService"))
				|| (reqServiceType.equals("FaultService")) || (reqServiceType.equals("ConfigService"))
				|| (reqServiceType.equals("DumpRestoreService")) || (reqServiceType.equals("AdminService"))) {

			OperatorHandle oph = new OperatorHandle();
			opd = new ADSOperatorData(oph);
			opd.createAllAttributes();
			opd.setState(ADSOperatorData.OPER_ACTIVE);
			opd.setOperatorName("dorvovan");
			opd.setPassword("zms");
			opd.setAlarmPermission(2);
			opd.setEquipmentPermission(2);
			opd.setRegionPermission(2);
			opd.setSubscriberPermission(2);
			opd.setDiagnosticsPermission(2);
			opd.setResourcePermission(2);
			opd.setViewAllGroups(2);
			opd.setUserAdminPermission(2);
			opd.setCurrentGroup(99999);
			opd.getHandle().setGroupId(99999);
			double s = SessionUserInfoTable.createSession(opd);
			opd.setSessionId(s);

			session = new SessionData(s, "dorvovan");
			StringBuffer buf = new StringBuffer(48);
			buf.append(ZmsXMLUtils.createElement("user", "dorvovan"));
			buf.append(ZmsXMLUtils.createElement("reqname", "Login"));
			buf.append(ZmsXMLUtils.createElement("authtype", "4"));
			statusMsg = buf.toString();
			status.setStatus(OperationStatus.SUCCESS);
			status.setErrorName("COMMON_SUCCESS");

		} else {
			StringBuffer buf = new StringBuffer(48);
			buf.append(ZmsXMLUtils.createElement("user", "dorvovan"));
			buf.append(ZmsXMLUtils.createElement("reqname", "Login"));
			buf.append(ZmsXMLUtils.createElement("authtype", "5"));
			statusMsg = buf.toString();
			status.setErrorName("ADS_LOGIN_ERROR");
		}

		Debug.trace("AdminService", 3, statusMsg);
		String logging = ZMSProperties.getProperty("ADS", "logLogin");

		if (logging.equals("1")) {
			logIt(statusMsg);
		}

		if (opd != null) {
			// add new rsp elements. used if a new session was create during
			// login.
			response.addCommonResponseElement(new CommonResponseElement(status, opd));
			if (session != null) {
				// rsp element with session data if create during login
				// sequence.
				response.addCommonResponseElement(new CommonResponseElement(status, session));
			}
		}
	}

	/**
	 * This method should validate if the requested operations can be performed
	 * with privileges/permissions of this user. Elements that are denied are
	 * moved from the request into the response.
	 * 
	 * @param req
	 * 
	 * @return CommonResponse Authorize request
	 */
	public final CommonResponse authorize(CommonRequest req) {

		Debug.trace("AdminService", 2, "AuthenticationOper.authorize() begin");

		retrieveReqParams(req);

		OperationStatus os = response.getOverallStatus();

		// If we got an error during the retrieve then the elements are already
		// in the response.
		if (os.getStatus() == OperationStatus.FAILURE) {
			return response;
		}

		if (operatorName.equals("dorvovan")) { // See if this is an internal
											// request
			authorizeDorvovanUser();
		} else if (!curOperator.isActive()) { // See if user is still active
			StringBuffer buf = new StringBuffer(48);
			buf.append(ZmsXMLUtils.createElement("user", operatorName));
			buf.append(ZmsXMLUtils.createElement("reqtype", Byte.toString(reqType)));
			buf.append(ZmsXMLUtils.createElement("reqname", reqName));
			buf.append(ZmsXMLUtils.createElement("sid", Double.toString(sid)));
			buf.append(ZmsXMLUtils.createElement("authtype", "3"));
			buf.append(ZmsXMLUtils.createElement("msg", "Account Disabled"));
			Debug.trace("AdminService", 1, buf.toString());
			String logging = ZMSProperties.getProperty("ADS", "logRequest");
			if (logging.equals("1")) {
				logIt(buf.toString());
			}
			os.setStatus(OperationStatus.FAILURE);
			os.setErrorName("ADS_OPERATOR_INACTIVE");
			moveAllElements();
		} else if (request.size() == 0) {
			StringBuffer buf = new StringBuffer(64);
			buf.append(ZmsXMLUtils.createElement("user", operatorName));
			buf.append(ZmsXMLUtils.createElement("reqtype", Byte.toString(reqType)));
			buf.append(ZmsXMLUtils.createElement("reqname", reqName));
			buf.append(ZmsXMLUtils.createElement("sid", Double.toString(sid)));
			buf.append(ZmsXMLUtils.createElement("authtype", "1"));
			Debug.trace("AdminService", 3, buf.toString());
			String logging = ZMSProperties.getProperty("ADS", "logRequest");
			if (logging.equals("1")) {
				logIt(buf.toString());
			}
			os.setStatus(OperationStatus.SUCCESS);
			os.setErrorName("COMMON_SUCCESS");
		} else if (curOperator.isSuperUser()) { // See if user is the super user
			authAdminUser();
		} else {
			switch (reqType) {
			case ZMSRequestTypes.ADD:
				authAddReqElements();
				break;
			case ZMSRequestTypes.MODIFY:
				authModReqElements();
				break;
			case ZMSRequestTypes.DELETE:
				authDelReqElements();
				break;
			case ZMSRequestTypes.GET:
				authGetReqElements();
				break;
			case ZMSRequestTypes.LIST:
			case ZMSRequestTypes.SYNC:
				authListReqElements();
				break;
			case ZMSRequestTypes.MOVE:
				authMoveReqElements();
				break;
			default:
				authOtherReqElements();
			}
		}

		Debug.trace("AdminService", 2, "AuthenticationOper.authorize() end");

		return response;
	}

	/**
	 * Method is used to build a response for a request from the dorvovan user. The
	 * user is allowed full permissions to everything.
	 * 
	 */
	private final void authorizeDorvovanUser() {
		OperationStatus os = response.getOverallStatus();

		os.setStatus(OperationStatus.SUCCESS);
		os.setErrorName("COMMON_SUCCESS");

		CommonRequestElement elem = null;
		Integer key = null;
		BaseData data = null;

		Iterator iter = request.getKeys();

		while (iter.hasNext()) {
			key = (Integer) iter.next();
			elem = request.getCommonRequestElement(key);
			data = elem.getData();

			response.addCommonResponseElement(key, new CommonResponseElement(os, data));
		}
	}

	/**
	 * Method is used to build a response for a request from admin user. The
	 * admin user is only allowed access to a few different objects.
	 * 
	 */
	private final void authAdminUser() {

		Debug.trace("AdminService", 2, "AuthenticationOper.authAdminUser() begin");

		CommonRequestElement reqElem = null;
		CommonResponseElement rspElem = null;
		Integer key = null;
		BaseData data = null;
		BaseHandle handle = null;

		Iterator iter = request.getKeys();

		while (iter.hasNext()) {
			key = (Integer) iter.next();
			reqElem = request.getCommonRequestElement(key);
			data = reqElem.getData();

			// set the data reference
			authData = data;
			rspElem = new CommonResponseElement(data);

			try {
				handle = data.getHandle();
				String objType = getObjectType(handle);

				if (objType.equals("Group") || objType.equals("Operator")
						|| objType.equals("Policy")
						|| objType.equals("PasswordBlacklist")
						|| objType.equals("PasswordHistory")
						|| objType.equals("ClientipWhitelist")
						|| objType.equals("ClientipBlacklist")
						|| objType.equals("Template")) {
					permissionGranted(objType, key, rspElem);
				} else {
					// List requests are checked against the filter type
					if (reqType == ZMSRequestTypes.LIST) {
						String requestedObjType = ((FilterRequestElement) reqElem).getFilter().getType();
						if (requestedObjType.equals("Group")
								|| requestedObjType.equals("Operator")
								|| requestedObjType.equals("Policy")
								|| requestedObjType.equals("PasswordBlacklist")
								|| requestedObjType.equals("PasswordHistory")
								|| requestedObjType.equals("ClientipWhitelist")
								|| requestedObjType.equals("ClientipBlacklist")
								|| requestedObjType.equals("OperatorSession")) {
							permissionGranted(objType, key, rspElem);
						} else {
							permissionDenied(objType, iter, key, rspElem, "ADS_SUPER_USER_ADMIN_ACCESS");
						}
					} else {
						permissionDenied(objType, iter, key, rspElem, "ADS_SUPER_USER_ADMIN_ACCESS");
					}
				}
			} catch (Exception e) {
				handleException(e, key, rspElem);
			}
		}

		Debug.trace("AdminService", 2, "AuthenticationOper.authAdminUser() end");

	}

	/**
	 * Method is used to build a response for a Add request. This method is
	 * utilized to process all common/core add requests.
	 * 
	 */
	private final void authAddReqElements() {
		CommonRequestElement reqElem = null;
		CommonResponseElement rspElem = null;
		Integer key = null;
		BaseData data = null;
		BaseHandle handle = null;

		Iterator iter = request.getKeys();

		while (iter.hasNext()) {
			key = (Integer) iter.next();
			reqElem = request.getCommonRequestElement(key);
			data = reqElem.getData();

			// set the data reference
			authData = data;
			rspElem = new CommonResponseElement(data);

			try {
				handle = data.getHandle();
				String objType = getObjectType(handle);

				if (objType.equals("Group")) {
					permissionDenied(objType, iter, key, rspElem, "ADS_GROUP_OBJECT_ACCESS");
				} else {
					if (objType.equals("Operator")) {
						verifyAddOperator(iter, key, rspElem);
					} else {
						if (objType.equals("Template")) {
							// Allow all users to add templates
							permissionGranted(objType, key, rspElem);
							setProperGroupId(handle);
						} else {
							setProperGroupId(handle);

							// Verify that the operator has the proper group-id
							int objectGroupId = handle.getGroupId().getCurrentValue();
							boolean withinGroup = operGroupId == objectGroupId;

							String reqService = reqElem.getRequestedServiceType();
							if ((reqService != null) && (reqService.equals("FS"))) {

								boolean alarmConfig = (curOperator
										.getAlarmPermission().getCurrentValue() == 2)
												? true
												: false;

								if (alarmConfig && withinGroup) {
									permissionGranted(objType, key, rspElem);
								} else {
									permissionDenied(objType, iter, key, rspElem, "ADS_ACCESS_DENIED");
								}
							} // Objects not part of the FS
							else {
								int permission = 0;
								AuthAdapter adapter = data.getAuthAdapter();

								if (null == adapter) {
									permission = getObjectPermission(curOperator, objType);
								} else {
									permission = adapter.getObjectPermission(curOperator, data);
								}

								boolean config = (permission == 2) ? true : false;

								if (config && withinGroup) {
									permissionGranted(objType, key, rspElem);
								} else {
									permissionDenied(objType, iter, key, rspElem, "ADS_ACCESS_DENIED");
								}
							}
						}
					}
				}
			} catch (Exception e) {
				handleException(e, key, rspElem);
			}
		}

	}

	/**
	 * This method ensures that an object is associated with a proper groupId:
	 * the parent's group if set, otherwise the operator's group.
	 * 
	 */
	private final void setProperGroupId(BaseHandle handle) {
		try {
			if (handle instanceof TemplateHandle) {
				// This is Template handle, set to Default group
				handle.setGroupId(1);
			} else {
				EntityHandle eh = ((EntityHandle) handle).getParentHandle();
				int parentGrpId = eh.getGroupId().getCurrentValue();
				if (parentGrpId != 0) {
					handle.setGroupId(parentGrpId);
					Debug.trace("AdminService", 3,
							new StringBuffer().append("Setting groupId to parentId: ").append(parentGrpId).toString());
				} else {
					handle.setGroupId(operGroupId);
					Debug.trace("AdminService", 3,
							new StringBuffer().append("Setting groupId to userId: ").append(operGroupId).toString());
				}
			}
		} catch (Exception e) {
			// no groupId set, use operGroupId
			handle.setGroupId(operGroupId);
			Debug.trace("AdminService", 3,
					new StringBuffer().append("Setting groupId to userId: ").append(operGroupId).toString());
		}
	}

	/**
	 * This object should do the add permissions verification for a Add
	 * Operators
	 * 
	 */
	private final void verifyAddOperator(Iterator iter, Integer key, CommonResponseElement rspElem) {

		ADSOperatorData userData = (ADSOperatorData) rspElem.getData();
		int userId = userData.getOperatorHandle().getOperatorId().getCurrentValue();
		int curOperId = curOperator.getOperatorHandle().getOperatorId().getCurrentValue();

		if (userId == curOperId) {
			// Operator can't add self.
			permissionDenied("Operator", iter, key, rspElem,
					"ADS_INVALID_ADD_SELF");
		} else {
			verifyOperGroupPermission(userData, iter, key, rspElem);
		}

	}

	/**
	 * This object should do group permissions verification.
	 * 
	 */
	private final void verifyOperGroupPermission(ADSOperatorData userData, Iterator iter, Integer key,
			CommonResponseElement rspElem) {

		ZInteger zgroup = userData.getCurrentGroup();

		if (zgroup != null) {
			int reqOpGrpId = zgroup.getCurrentValue();
			if (curOperator.isAdministrator() && (operGroupId == reqOpGrpId)) {
				permissionGranted("Operator", key, rspElem);
			} else {
				permissionDenied("Operator", iter, key, rspElem,
						"ADS_OPERATOR_OBJECT_ACCESS");
			}
		} else {
			permissionDenied("Operator", iter, key, rspElem, "ADS_GROUP_INVALID");
		}

	}

	/**
	 * Method is used to build a response for a Del request. This method is
	 * utilized to process all common/core Del requests.
	 * 
	 */
	private final void authDelReqElements() {
		CommonRequestElement reqElem = null;
		CommonResponseElement rspElem = null;
		Integer key = null;
		BaseData data = null;
		BaseHandle handle = null;

		Iterator iter = request.getKeys();

		while (iter.hasNext()) {
			key = (Integer) iter.next();
			reqElem = request.getCommonRequestElement(key);
			data = reqElem.getData();

			// set the data reference
			authData = data;
			rspElem = new CommonResponseElement(data);

			try {
				handle = data.getHandle();
				String objType = getObjectType(handle);

				if (objType.equals("Group")) {
					permissionDenied(objType, iter, key, rspElem, "ADS_GROUP_OBJECT_ACCESS");
				} else {
					if (objType.equals("Operator")) {
						verifyDelOperator(iter, key, rspElem);
					} else {
						if (objType.equals("Template")) {
							// Allow all users to remove templates
							permissionGranted(objType, key, rspElem);
						} else {
							// Verify that the operator has the proper group-id
							int objectGroupId = handle.getGroupId().getCurrentValue();
							boolean withinGroup = operGroupId == objectGroupId;

							String reqService = reqElem.getRequestedServiceType();
							if ((reqService != null) && (reqService.equals("FS"))) {

								boolean alarmConfig = (curOperator
										.getAlarmPermission().getCurrentValue() == 2)
												? true
												: false;

								if (alarmConfig && withinGroup) {
									permissionGranted(objType, key, rspElem);
								} else {
									permissionDenied(objType, iter, key, rspElem, "ADS_ACCESS_DENIED");
								}
							} // Objects not part of the FS
							else {
								int permission = 0;
								AuthAdapter adapter = data.getAuthAdapter();

								if (null == adapter) {
									permission = getObjectPermission(curOperator, objType);
								} else {
									permission = adapter.getObjectPermission(curOperator, data);
								}

								boolean config = (permission == 2) ? true : false;

								if (config && withinGroup) {
									permissionGranted(objType, key, rspElem);
								} else {
									permissionDenied(objType, iter, key, rspElem, "ADS_ACCESS_DENIED");
								}
							}
						}
					}
				}
			} catch (Exception e) {
				handleException(e, key, rspElem);
			}
		}

	}

	/**
	 * This object should do the group permissions verification for a Del
	 * Operators
	 * 
	 */
	private final void verifyDelOperator(Iterator iter, Integer key, CommonResponseElement rspElem) {

		ADSOperatorData userData = (ADSOperatorData) rspElem.getData();
		int userId = userData.getOperatorHandle().getOperatorId().getCurrentValue();
		int curOperId = curOperator.getOperatorHandle().getOperatorId().getCurrentValue();

		if (userId == curOperId) {
			// operator can't delete self.
			permissionDenied("Operator", iter, key, rspElem,
					"ADS_INVALID_DEL_SELF");
		} else {
			verifyOperGroupPermission(userData, iter, key, rspElem);
		}

	}

	/**
	 * Method is used to build a response for a Mod request. This method is
	 * utilized to process all common/core Mod requests.
	 * 
	 */
	private final void authModReqElements() {
		CommonRequestElement reqElem = null;
		CommonResponseElement rspElem = null;
		Integer key = null;
		BaseData data = null;
		BaseHandle handle = null;

		Iterator iter = request.getKeys();

		while (iter.hasNext()) {
			key = (Integer) iter.next();
			reqElem = request.getCommonRequestElement(key);
			data = reqElem.getData();

			// set the data reference
			authData = data;
			rspElem = new CommonResponseElement(data);

			try {
				handle = data.getHandle();
				String objType = getObjectType(handle);

				if (objType.equals("Group")) {
					permissionDenied(objType, iter, key, rspElem, "ADS_GROUP_OBJECT_ACCESS");
				} else {
					if (objType.equals("Operator")) {
						verifyModOperator(iter, key, rspElem, reqElem);
					} else {
						if (objType.equals("Template") || (objType.equals("OmciModifyProfiles"))) {
							// Allow all users to modify templates
							permissionGranted(objType, key, rspElem);
						} else {
							// Verify that the operator has the proper group-id
							int objectGroupId = handle.getGroupId().getCurrentValue();
							boolean withinGroup = operGroupId == objectGroupId;

							String reqService = reqElem.getRequestedServiceType();
							if ((reqService != null) && (reqService.equals("FS"))) {

								boolean alarmConfig = (curOperator
										.getAlarmPermission().getCurrentValue() == 2)
												? true
												: false;

								if (alarmConfig && withinGroup) {
									permissionGranted(objType, key, rspElem);
								} else {
									permissionDenied(objType, iter, key, rspElem, "ADS_ACCESS_DENIED");
								}
							} // Objects not part of the FS
							else {
								int permission = 0;
								AuthAdapter adapter = data.getAuthAdapter();

								if (null == adapter) {
									permission = getObjectPermission(curOperator, objType);
								} else {
									permission = adapter.getObjectPermission(curOperator, data);
								}

								boolean config = (permission == 2) ? true : false;

								if (config && withinGroup) {
									permissionGranted(objType, key, rspElem);
								} else {
									permissionDenied(objType, iter, key, rspElem, "ADS_ACCESS_DENIED");
								}
							}
						}
					}
				}
			} catch (Exception e) {
				handleException(e, key, rspElem);
			}
		}
	}

	/**
	 * This object should do the group permissions verification for a Mod
	 * Operators
	 * 
	 */
	private final void verifyModOperator(Iterator iter, Integer key, CommonResponseElement rspElem,
			CommonRequestElement reqElem) {

		ADSOperatorData userData = (ADSOperatorData) reqElem.getData();
		int userId = userData.getOperatorHandle().getOperatorId().getCurrentValue();
		int curOperId = curOperator.getOperatorHandle().getOperatorId().getCurrentValue();

		if (userId == curOperId) {
			// Operator is modifying self

			// Check for case where operator is changing Password.
			String userPass = null;
			ZString zpass = userData.getPassword();

			if (zpass != null) {
				userPass = zpass.getCurrentValue();
				if (!userPass.equals("")) {
					String opPass = curOperator.getPassword().getCurrentValue();
					// here we will accept new password
					if (!userPass.equals(opPass)) {
						reqElem.setData(curOperator);
						curOperator.setPassword(userPass);
					} else {
						Debug.trace("AdminService", 2,
								"Error: new password and old password should be different.");
						permissionDenied("Operator", iter, key, rspElem,
								"ADS_USER_MODIFY_INVALID_SAME_PWORD");
					}

					Debug.trace("AdminService", 2, "old_password=****** new_password=******");

				} else {
					permissionDenied("Operator", iter, key, rspElem,
							"ADS_INVALID_PASSWORD");
				}

			} else {
				permissionDenied("Operator", iter, key, rspElem,
						"ADS_USER_MODIFY_INVALID_PWORD_EMPTY");
			}
		} else {
			verifyOperGroupPermission(userData, iter, key, rspElem);
		}

	}

	/**
	 * Method is used to build a response for a Get request. This method is
	 * utilized to process all common/core Get requests.
	 * 
	 */
	private final void authGetReqElements() {
		CommonRequestElement reqElem = null;
		CommonResponseElement rspElem = null;
		Integer key = null;
		BaseData data = null;
		BaseHandle handle = null;

		Iterator iter = request.getKeys();

		while (iter.hasNext()) {
			key = (Integer) iter.next();
			reqElem = request.getCommonRequestElement(key);
			data = reqElem.getData();

			// set the data reference
			authData = data;
			rspElem = new CommonResponseElement(data);

			try {
				handle = data.getHandle();
				String objType = getObjectType(handle);

				if (objType.equals("Operator")) {
					verifyGetOperator(iter, key, rspElem);
				} else {
					if (objType.equals("Template")) {
						// Allow all users to get templates
						permissionGranted(objType, key, rspElem);
					} else {
						// Verify that the operator has access to the group id
						// of the object.
						int objectGroupId = handle.getGroupId().getCurrentValue();
						boolean withinGroup = operGroupId == objectGroupId;
						boolean viewAllGroups = (curOperator
								.getViewAllGroups().getCurrentValue() == 1)
										? true
										: false;

						String reqService = reqElem.getRequestedServiceType();
						if ((reqService != null) && (reqService.equals("FS"))) {

							boolean alarmView = ((curOperator
									.getAlarmPermission().getCurrentValue() == 1)
											|| (curOperator.getAlarmPermission().getCurrentValue() == 2))
													? true
													: false;
							if (alarmView && (withinGroup || viewAllGroups)) {
								permissionGranted(objType, key, rspElem);
							} else {
								permissionDenied(objType, iter, key, rspElem, "ADS_ACCESS_DENIED");
							}
						} else {
							int permission = 0;
							AuthAdapter adapter = data.getAuthAdapter();

							if (null == adapter) {
								permission = getObjectPermission(curOperator, objType);
							} else {
								permission = adapter.getObjectPermission(curOperator, data);
							}

							boolean view = (permission != 0) ? true : false;

							if (view && (withinGroup || viewAllGroups)) {
								permissionGranted(objType, key, rspElem);
							} else {
								permissionDenied(objType, iter, key, rspElem, "ADS_ACCESS_DENIED");
							}
						}
					}
				}
			} catch (Exception e) {
				handleException(e, key, rspElem);
			}
		}

	}

	/**
	 * This object should do the group permissions verification for a Get
	 * Operator request.
	 * 
	 */
	private final void verifyGetOperator(Iterator iter, Integer key, CommonResponseElement rspElem) {

		ADSOperatorData userData = (ADSOperatorData) rspElem.getData();
		OperatorHandle handle = (OperatorHandle) userData.getHandle();
		int userId = handle.getOperatorId().getCurrentValue();
		int curOperId = curOperator.getOperatorHandle().getOperatorId().getCurrentValue();

		if (userId == curOperId) {
			permissionGranted("Operator", key, rspElem);
		} // Verify that operator is an administrator and is in the same group.
		else {
			int handGrpId = handle.getGroupId().getCurrentValue();
			if (curOperator.isAdministrator() && (operGroupId == handGrpId)) {
				permissionGranted("Operator", key, rspElem);
			} else {
				permissionDenied("Operator", iter, key, rspElem,
						"ADS_OPERATOR_OBJECT_ACCESS");
			}
		}

	}

	/**
	 * Method is used to build a response for a List request. This method is
	 * utilized to process all common/core List requests.
	 * 
	 */
	private final void authListReqElements() {
		CommonRequestElement reqElem = null;
		CommonResponseElement rspElem = null;
		Integer key = null;
		BaseData data = null;
		BaseHandle handle = null;

		Iterator iter = request.getKeys();

		while (iter.hasNext()) {
			key = (Integer) iter.next();
			reqElem = request.getCommonRequestElement(key);
			data = reqElem.getData();

			rspElem = new CommonResponseElement(data);

			try {
				handle = data.getHandle();
				String objType = getObjectType(handle);

				if (objType.equals("Root")) {
					BaseFilter bf = ((FilterRequestElement) reqElem).getFilter();
					String fType = bf.getType();
					if (fType.indexOf("Template") >= 0) {
						// Allow all users to list templates
						permissionGranted(objType, key, rspElem);
						continue;
					} else if (fType.equals("Group")) {
						// administrators are limited to their own group
						if (curOperator.isAdministrator()) {
							bf.setQueryElement("Group_Id", Integer.toString(operGroupId));
						} else {
							permissionDenied(objType, iter, key, rspElem, "ADS_ACCESS_DENIED");
						}
					} else {
						// Limit request for users that can't view all groups
						setGroupListFilter(reqElem);
					}
				}

				// Check the group id of the current user against the group id
				// of the handle.
				int objectGroupId = handle.getGroupId().getCurrentValue();
				boolean withinGroup = operGroupId == objectGroupId;
				boolean viewAllGroups = (curOperator
						.getViewAllGroups().getCurrentValue() == 1)
								? true
								: false;

				String reqService = reqElem.getRequestedServiceType();
				if ((reqService != null) && (reqService.equals("FS"))) {

					boolean alarmView = (curOperator
							.getAlarmPermission().getCurrentValue() != 0) ? true : false;
					if (alarmView) {
						permissionGranted(objType, key, rspElem);
					} else {
						permissionDenied(objType, iter, key, rspElem, "ADS_ACCESS_DENIED");
					}
				} else {
					int permission = 0;
					AuthAdapter adapter = data.getAuthAdapter();

					if (null == adapter) {
						permission = getObjectPermission(curOperator, objType);
					} else {
						permission = adapter.getObjectPermission(curOperator, data);
					}

					boolean view = (permission != 0) ? true : false;

					if (view && (withinGroup || viewAllGroups)) {
						permissionGranted(objType, key, rspElem);
					} else {
						permissionDenied(objType, iter, key, rspElem, "ADS_ACCESS_DENIED");
					}
				}
			} catch (Exception e) {
				handleException(e, key, rspElem);
			}
		}

	}

	/**
	 * Method is used to build a response for a Move request. This method is
	 * utilized to process all common/core Move requests.
	 * 
	 */
	private final void authMoveReqElements() {
		CommonRequestElement reqElem = null;
		CommonResponseElement rspElem = null;
		Integer key = null;
		BaseData data = null;
		BaseHandle handle = null;

		Iterator iter = request.getKeys();

		while (iter.hasNext()) {
			key = (Integer) iter.next();
			reqElem = request.getCommonRequestElement(key);
			data = reqElem.getData();

			// set the data reference
			authData = data;
			rspElem = new CommonResponseElement(data);

			try {
				handle = data.getHandle();
				String objType = getObjectType(handle);

				if (objType.equals("Template")) {
					// Allow all users to move templates
					permissionGranted(objType, key, rspElem);
				} else {
					// Get the groupId of the object and check for operator in
					// the same group as this operator.
					int objectGroupId = handle.getGroupId().getCurrentValue();
					boolean withinGroup = operGroupId == objectGroupId;

					String reqService = reqElem.getRequestedServiceType();
					if ((reqService != null) && (reqService.equals("FS"))) {

						boolean alarmConfig = (curOperator
								.getAlarmPermission().getCurrentValue() == 2)
										? true
										: false;

						if (alarmConfig && withinGroup) {
							permissionGranted(objType, key, rspElem);
						} else {
							permissionDenied(objType, iter, key, rspElem, "ADS_ACCESS_DENIED");
						}
					} else {
						int permission = 0;
						AuthAdapter adapter = data.getAuthAdapter();

						if (null == adapter) {
							permission = getObjectPermission(curOperator, objType);
						} else {
							permission = adapter.getObjectPermission(curOperator, data);
						}

						boolean config = (permission == 2) ? true : false;

						if (config && withinGroup) {
							permissionGranted(objType, key, rspElem);
						} else {
							permissionDenied(objType, iter, key, rspElem, "ADS_ACCESS_DENIED");
						}
					}
				}
			} catch (Exception e) {
				handleException(e, key, rspElem);
			}
		}

	}

	/**
	 * Restricts the list filter to the operator's group when the operator may
	 * not view other groups.
	 * 
	 */
	private final void setGroupListFilter(CommonRequestElement reqElem) {

		if (curOperator.getViewAllGroups().getCurrentValue() == 2) {
			BaseFilter bf = ((FilterRequestElement) reqElem).getFilter();
			StringBuffer buf = new StringBuffer(90);
			buf.append("<user>").append(operatorName);
			buf.append("</user> is not allowed to view other group's objects, ");
			buf.append(" setting the filter to the user's group id ");

			Debug.trace("AdminService", 3, buf.toString());

			bf.setQueryElement(
					new StringBuffer().append(bf.getType()).append("_Group").toString(),
					Integer.toString(operGroupId));
		}
	}

	/**
	 * Method is used to build a response for any other request type:
	 * diagnostics, monitoring/performance and dump/restore requests.
	 * 
	 */
	private final void authOtherReqElements() {

		Debug.trace("AdminService", 2, "AuthenticationOper.authOtherReqElements() begin");

		CommonRequestElement reqElem = null;
		CommonResponseElement rspElem = null;
		Integer key = null;
		BaseData data = null;
		BaseHandle handle = null;

		Iterator iter = request.getKeys();

		while (iter.hasNext()) {
			key = (Integer) iter.next();
			reqElem = request.getCommonRequestElement(key);
			data = reqElem.getData();

			// set the data reference
			authData = data;
			rspElem = new CommonResponseElement(data);

			try {
				handle = data.getHandle();
				String objType = getObjectType(handle);

				// check the group id of the current user against the group id
				// of the handle
				int objectGroupId = handle.getGroupId().getCurrentValue();
				boolean withinGroup = operGroupId == objectGroupId;
				boolean viewAllGroups = (curOperator
						.getViewAllGroups().getCurrentValue() == 1)
								? true
								: false;

				if (isDiagnosticsRequest(reqType)) {
					if (withinGroup && (curOperator
							.getDiagnosticsPermission().getCurrentValue() == 2)) {
						permissionGranted(objType, key, rspElem);
					} else {
						permissionDenied(objType, iter, key, rspElem, "ADS_ACCESS_DENIED");
					}
				} else if (isMSorPSRequest(reqType) || isDumpRestoreRequest(reqType)) {
					if (withinGroup || viewAllGroups) {
						permissionGranted(objType, key, rspElem);
					} else {
						permissionDenied(objType, iter, key, rspElem, "ADS_ACCESS_DENIED");
					}
				} else {
					Debug.trace("AdminService", 1,
							new StringBuffer().append("Unknown/Unhandled request type: ").append(reqName).toString());
					permissionDenied(objType, iter, key, rspElem, "ADS_ACCESS_DENIED");
				}
			} catch (Exception e) {
				handleException(e, key, rspElem);
			}
		}

		Debug.trace("AdminService", 2, "AuthenticationOper.authOtherReqElements() end");
	}

	/**
	 * Returns true if the passed in reqType matches one of the monitoring or
	 * performance service request types
	 * 
	 */
	public static final boolean isMSorPSRequest(byte reqType) {
		boolean isType = false;
		String type = ZMSRequestTypes.getRequestName(reqType);

		if (type.startsWith("MS_") || type.startsWith("PS_")) {
			isType = true;
		}

		return isType;
	}

	/**
	 * Returns true if the passed in reqType matches one of the diagnostic
	 * request types
	 * 
	 */
	public static final boolean isDiagnosticsRequest(byte reqType) {
		boolean isType = false;
		String type = ZMSRequestTypes.getRequestName(reqType);

		if (type.startsWith("DGS_")) {
			isType = true;
		}

		return isType;
	}

	/**
	 * Returns true if the passed in reqType matches the dump/restore request
	 * type
	 * 
	 */
	public static final boolean isDumpRestoreRequest(byte reqType) {
		boolean isType = false;
		String type = ZMSRequestTypes.getRequestName(reqType);

		if (type.startsWith("DR_")) {
			isType = true;
		}

		return isType;
	}

	/**
	 * This method will return the operator permission for the current object
	 * type and operator.
	 * 
	 */
	private final int getObjectPermission(ADSOperatorData opd, String objType) {
		int permission = 0;

		if (objType.equals("Region")) {
			permission = opd.getRegionPermission().getCurrentValue();
		} else if (objType.equals("Operator")) {
			permission = opd.getUserAdminPermission().getCurrentValue();
		} else if (objType.equals("Customer") || objType.equals("Subscriber") || objType.equals("SubscriberPort")
				|| objType.equals("SubVoiceConn") || objType.equals("SubDataConn")) {
			permission = opd.getSubscriberPermission().getCurrentValue();
		} else {
			permission = opd.getEquipmentPermission().getCurrentValue();
		}

		return permission;
	}

	/**
	 * This method should do the work of resetting values restored from the last
	 * usage and setting up the new request for another authentication
	 * verification pass.
	 * 
	 * @param req
	 */
	private final void retrieveReqParams(BaseRequest req) {
		request = (CommonRequest) req;
		response = new CommonResponse();
		reqType = request.getReqType();
		reqName = ZMSRequestTypes.getRequestName(reqType);

		if (debugLevel == 3) {
			StringBuffer buf = new StringBuffer(48);
			buf.append("Authorizing ").append(reqName).append("<reqtype>");
			buf.append(reqType).append("</reqtype>");
			if ((reqType != ZMSRequestTypes.LIST) && (reqType != ZMSRequestTypes.GET))
				Debug.trace("AdminService", 3, buf.toString());
		}

		session = request.getSession();

		// A request without a session fails; otherwise look up the operator
		// for the session.
		if (session != null) {
			sid = session.getSessionId();
			getUserData(); // This will update the overall response
		} else {
			OperationStatus os = response.getOverallStatus();
			os.setStatus(OperationStatus.FAILURE);
			os.setErrorName("ADS_INVALID_SESSION");
			moveAllElements();
			StringBuffer buf2 = new StringBuffer(64);
			buf2.append(ZmsXMLUtils.createElement("user", "Unknown"));
			buf2.append(ZmsXMLUtils.createElement("reqtype", Byte.toString(reqType)));
			buf2.append(ZmsXMLUtils.createElement("reqname", reqName));
			buf2.append(ZmsXMLUtils.createElement("authtype", "2"));
			buf2.append(ZmsXMLUtils.createElement("msg", "Missing SessionId from request"));
			logIt(buf2.toString());
			Debug.trace("AdminService", 1, buf2.toString());
		}
	}

	/**
	 * Method should make a call to get the user data from the session table
	 * utility.
	 * 
	 */
	private final void getUserData() {
		OperationStatus os = response.getOverallStatus();

		// Get the user information from the table, if this is successful then
		// the status will be set to success. If it fails the status will be
		// set to fail and the request elements will be moved to the rsp.
		curOperator = SessionUserInfoTable.getUserInfoForSession(sid);
		if (curOperator != null) {
			operatorName = curOperator.getOperatorName().getCurrentValueAsString();
			operGroupId = curOperator.getCurrentGroup().getCurrentValue();
			if (debugLevel == 3) {
				StringBuffer buf = new StringBuffer(64);
				buf.append("Authorizing Request ").append(reqName);
				buf.append("<reqtype>").append(reqType);
				buf.append("</reqtype> for <user>");
				buf.append(operatorName).append("</user>");
				Debug.trace("AdminService", 3, buf.toString());
			}
			os.setStatus(OperationStatus.SUCCESS);
			os.setErrorName("COMMON_SUCCESS");
		} else { // couldn't get user data.
			os.setStatus(OperationStatus.FAILURE);
			os.setErrorName("ADS_USER_INVALID");
			Debug.trace("AdminService", 2,
					"AuthenticationOper.getUserData() : curOperator could not be found.");
			Debug.trace("AdminService", 2,
					"AuthenticationOper.getUserData() : Hence, will throw ADS_USER_INVALID error.");

			StringBuffer buf = new StringBuffer(64);
			buf.append(ZmsXMLUtils.createElement("user", "Unknown"));
			buf.append(ZmsXMLUtils.createElement("reqtype", Byte.toString(reqType)));
			buf.append(ZmsXMLUtils.createElement("reqname", reqName));
			buf.append(ZmsXMLUtils.createElement("authtype", "2"));
			buf.append(ZmsXMLUtils.createElement("sid", Double.toString(sid)));
			buf.append(ZmsXMLUtils.createElement("msg", "Missing SessionId from user table"));
			Debug.trace("AdminService", 1, buf.toString());
			logIt(buf.toString());
			moveAllElements();
		}
	}

	/**
	 * Method should move (just remove and place in the new object) all of the
	 * elements from the request into the response. This should not alter any of
	 * the response elements already added, only this request elements.
	 * 
	 */
	private final void moveAllElements() {
		OperationStatus os = response.getOverallStatus();
		CommonRequestElement reqElem = null;
		CommonResponseElement rspElem = null;
		Integer key = null;
		Iterator iter = request.getKeys();

		while (iter.hasNext()) {
			key = (Integer) iter.next();
			reqElem = request.getCommonRequestElement(key);
			BaseData data = reqElem.getData();
			rspElem = new CommonResponseElement(os, data);
			response.addCommonResponseElement(key, rspElem);
			iter.remove();
		}
	}

	/**
	 * This method should do the work of just parsing the current handle type
	 * and returning the object type the authentication is for. Any template
	 * handle type maps to "Template".
	 * 
	 */
	private final String getObjectType(BaseHandle handle) {
		String type = handle.getType().getCurrentValue();
		String objType = null;

		if (type.indexOf("Template") < 0) {
			objType = type;
		} else {
			objType = "Template";
		}

		return objType;
	}

	/**
	 * This method should do the work of setting the request to failed status
	 * and disabling the request.
	 * 
	 */
	private final void permissionDenied(String objType, Iterator iter, Integer key, CommonResponseElement rspElem,
			String ename) {
		OperationStatus status = rspElem.getStatus();
		status.setStatus(OperationStatus.FAILURE);
		status.setErrorName(ename);
		outputAuthDenied(objType);
		response.addCommonResponseElement(key, rspElem);
		iter.remove();
	}

	/**
	 * This method should do the work allowing the success of the authentication
	 * pass.
	 * 
	 */
	private final void permissionGranted(String objType, Integer key, CommonResponseElement rspElem) {
		OperationStatus status = rspElem.getStatus();
		status.setStatus(OperationStatus.SUCCESS);
		status.setErrorName("COMMON_SUCCESS");

		// We don't need lots of messages from these type of requests.
		if ((reqType != ZMSRequestTypes.LIST) && (reqType != ZMSRequestTypes.GET)) {
			outputAuthGranted(objType);
		}

		response.addCommonResponseElement(key, rspElem);

	}

	private final String logAdminDetailInfo(String objType) {
		StringBuffer buf = new StringBuffer(480);

		if (objType.equals("Group")) {
			String authGroupNameStr = getAuthGroupNameInfo();

			switch (reqType) {
			case ZMSRequestTypes.ADD:
				String str = new StringBuffer().append("create \"").append(authGroupNameStr).append("\"").toString();
				buf.append(ZmsXMLUtils.createElement("msg", str));
				buf.append(insertAuthGroupInfo());
				break;
			case ZMSRequestTypes.MODIFY:
				String str2 = new StringBuffer().append("modify \"").append(authGroupNameStr).append("\"").toString();
				buf.append(ZmsXMLUtils.createElement("msg", str2));
				buf.append(insertAuthGroupInfo());
				break;
			case ZMSRequestTypes.DELETE:
				String str3 = new StringBuffer().append("delete \"").append(authGroupNameStr).append("\"").toString();
				buf.append(ZmsXMLUtils.createElement("msg", str3));
				break;
			default:
				break;
			}

		} else if (objType.equals("Operator")) {
			String authOperNameStr = getAuthOperNameInfo();

			switch (reqType) {
			case ZMSRequestTypes.ADD:

				String str = new StringBuffer().append("create \"").append(authOperNameStr).append("\"").toString();
				buf.append(ZmsXMLUtils.createElement("msg", str));
				buf.append(insertAuthInfo());
				break;
			case ZMSRequestTypes.MODIFY:
				String str2 = new StringBuffer().append("modify \"").append(authOperNameStr).append("\"").toString();
				buf.append(ZmsXMLUtils.createElement("msg", str2));
				buf.append(insertAuthInfo());
				break;
			case ZMSRequestTypes.DELETE:
				String str3 = new StringBuffer().append("delete \"").append(authOperNameStr).append("\"").toString();
				buf.append(ZmsXMLUtils.createElement("msg", str3));
				break;
			default:
				break;
			}
		}

		return buf.toString();
	}

	private final String getAuthProvisionText(String aname, String val) {
		if (aname.equals("OperatorName")) {
			return val;
		} else if (aname.equals("OperatorState")) {
			if (val.equals(String.valueOf(1))) {
				return "Active";
			} else {
				return "Inactive";
			}
		} else if (aname.equals("ViewAllGroups")) {
			if (val.equals(String.valueOf(1))) {
				return "Enabled";
			} else {
				return "Disabled";
			}
		} else if (((aname.equals("DiagnosticsPermission")) || (aname.equals("UserAdminPermission")))) {
			if (val.equals(String.valueOf(1))) {
				return "Disabled";
			} else {
				return "Enabled";
			}
		}

		else {
			if (val.equals(String.valueOf(1))) {
				return "Read";
			} else {
				return "Write";
			}
		}

	}

	/**
	 * This method retrieves the the attribute information for operator and
	 * return a string of corresponding xml elements
	 */
	private final String insertAuthInfo() {
		String addLogging = ZMSProperties.getProperty("ADS", "logAddDetails");
		if ((reqType == ZMSRequestTypes.ADD) && (addLogging.equals("1"))) {
			return "";
		} else {

			String modLogging = ZMSProperties.getProperty("ADS", "logModDetails");
			if ((reqType == ZMSRequestTypes.MODIFY) && (modLogging.equals("1"))) {
				return "";
			}
		}

		StringBuffer buf = new StringBuffer(640);
		String aname = null;
		ZSimpleType ztype = null;
		Hashtable hash = null;
		if (reqType == ZMSRequestTypes.ADD) // Add
		{
			hash = authData.makeDataAttrList();
		} else {
			hash = authData.makeModifiedAttrList();
		}

		if (hash.size() > 0) {
			if (reqType == ZMSRequestTypes.ADD) // Add
			{
				buf.append(ZmsXMLUtils.openElement("add"));
			} else {
				buf.append(ZmsXMLUtils.openElement("modify"));
			}

			Enumeration e = hash.keys();
			while (e.hasMoreElements()) {
				aname = (String) e.nextElement();

				if (aname.equals("OperatorName") || aname.equals("OperatorPassword") || aname.equals("OperatorState")
						|| aname.equals("UserAdminPermission") || aname.equals("ViewAllGroups")
						|| aname.equals("RegionPermission") || aname.equals("EquipmentPermission")
						|| aname.equals("SubscriberPermission") || (aname.equals("AlarmPermission"))
						|| (aname.equals("DiagnosticsPermission"))) {
					buf.append(ZmsXMLUtils.openElement("attr"));
					buf.append(ZmsXMLUtils.createElement("aname", aname));
					ztype = (ZSimpleType) hash.get(aname);
					Debug.trace("AdminService", 3,
							new StringBuffer().append("Operator detail available, attr=").append(aname).toString());

					if (reqType == ZMSRequestTypes.ADD) {

						if (!aname.equals("OperatorPassword")) {
							buf.append(ZmsXMLUtils.createElement("val",
									getAuthProvisionText(aname, ztype.getCurrentValueAsString())));
						} else {
							Debug.trace("AdminService", 3, "create password");
							buf.append(ZmsXMLUtils.createElement("val", "******"));
						}

					} else {
						if (!aname.equals("OperatorPassword")) {
							if (ztype instanceof ZAnyType) {
								buf.append(ZmsXMLUtils.createElement("oldval",
										getAuthProvisionText(aname, ((ZAnyType) ztype).getOldValueAsString())));
							}

							buf.append(ZmsXMLUtils.createElement("newval",
									getAuthProvisionText(aname, ztype.getCurrentValueAsString())));
						} else {
							buf.append(ZmsXMLUtils.createElement("oldval", "******"));
							buf.append(ZmsXMLUtils.createElement("newval", "xxxxxx"));
							Debug.trace("AdminService", 3, "modify password");
						}
					}

					buf.append(ZmsXMLUtils.closeElement("attr"));
				}
			}

			if (reqType == ZMSRequestTypes.ADD) // Add
			{
				buf.append(ZmsXMLUtils.closeElement("add"));
			} else {
				buf.append(ZmsXMLUtils.closeElement("modify"));
			}
		}
		return buf.toString();
	}

	/**
	 * This method retrieves the the attribute information for group and return
	 * a string of corresponding xml elements
	 */
	private final String insertAuthGroupInfo() {
		String addLogging = ZMSProperties.getProperty("ADS", "logAddDetails");
		if ((reqType == ZMSRequestTypes.ADD) && (addLogging.equals("1"))) {
			return "";
		} else {

			String modLogging = ZMSProperties.getProperty("ADS", "logModDetails");
			if ((reqType == ZMSRequestTypes.MODIFY) && (modLogging.equals("1"))) {
				return "";
			}
		}

		StringBuffer buf = new StringBuffer(140);
		String aname = null;
		ZSimpleType ztype = null;
		Hashtable hash = null;
		if (reqType == ZMSRequestTypes.ADD) // Add
		{
			hash = authData.makeDataAttrList();
		} else {
			hash = authData.makeModifiedAttrList();
		}

		if (hash.size() > 0) {
			if (reqType == ZMSRequestTypes.ADD) // Add
			{
				buf.append(ZmsXMLUtils.openElement("add"));
			} else {
				buf.append(ZmsXMLUtils.openElement("modify"));
			}

			Enumeration e = hash.keys();
			while (e.hasMoreElements()) {
				aname = (String) e.nextElement();

				if (aname.equals("GroupName")) {
					buf.append(ZmsXMLUtils.openElement("attr"));
					buf.append(ZmsXMLUtils.createElement("aname", aname));
					ztype = (ZSimpleType) hash.get(aname);
					Debug.trace("AdminService", 3,
							new StringBuffer().append("Operator detail available, attr=").append(aname).toString());

					if (reqType == ZMSRequestTypes.ADD) {
						buf.append(ZmsXMLUtils.createElement("val", ztype.getCurrentValueAsString()));
					} else {
						if (ztype instanceof ZAnyType) {
							buf.append(ZmsXMLUtils.createElement("oldval", ((ZAnyType) ztype).getOldValueAsString()));
						}

						buf.append(ZmsXMLUtils.createElement("newval", ztype.getCurrentValueAsString()));
					}

					buf.append(ZmsXMLUtils.closeElement("attr"));
				}
			}

			if (reqType == ZMSRequestTypes.ADD) // Add
			{
				buf.append(ZmsXMLUtils.closeElement("add"));
			} else {
				buf.append(ZmsXMLUtils.closeElement("modify"));
			}
		}
		return buf.toString();
	}

	private final String getAuthGroupNameInfo() {
		StringBuffer buf = null;
		String str = null;
		ZSimpleType ztype = null;
		Hashtable ht = authData.makeDataAttrList();
		if (ht.size() > 0) {
			ztype = (ZSimpleType) ht.get("GroupName");

			if (ztype != null) {
				buf = new StringBuffer();
				buf.append(ztype.getCurrentValueAsString());
				str = buf.toString();
			}
		}
		return str;
	}

	private final String getAuthOperNameInfo() {
		StringBuffer buf = null;
		String str = null;
		ZSimpleType ztype = null;
		Hashtable ht = authData.makeDataAttrList();
		if (ht.size() > 0) {
			ztype = (ZSimpleType) ht.get("OperatorName");

			if (ztype != null) {
				buf = new StringBuffer();
				buf.append(ztype.getCurrentValueAsString());
				str = buf.toString();
			}
		}
		return str;
	}

	/**
	 * This method builds the string for a granted authorization and writes it
	 * to the audit log if request logging is on.
	 */
	private final void outputAuthGranted(String objType) {
		StringBuffer buf = new StringBuffer(480);
		buf.append(ZmsXMLUtils.createElement("user", operatorName));
		buf.append(ZmsXMLUtils.createElement("reqtype", Byte.toString(reqType)));
		buf.append(ZmsXMLUtils.createElement("reqname", reqName));
		buf.append(ZmsXMLUtils.createElement("authtype", "1"));
		buf.append(ZmsXMLUtils.createElement("sid", Double.toString(sid)));
		buf.append(logAdminDetailInfo(objType));
		buf.append(getObjInfo(objType));

		Debug.trace("AdminService", 3, buf.toString());

		String logging = ZMSProperties.getProperty("ADS", "logRequest");
		if (logging.equals("1")) {
			logIt(buf.toString());
		}
	}

	/**
	 * This method can be used to build the string for an authorization denied
	 * case...
	 * 
	 */
	private final void outputAuthDenied(String objType) {
		StringBuffer buf = new StringBuffer(320);
		buf.append(ZmsXMLUtils.createElement("user", operatorName));
		buf.append(ZmsXMLUtils.createElement("reqtype", Byte.toString(reqType)));
		buf.append(ZmsXMLUtils.createElement("reqname", reqName));
		buf.append(ZmsXMLUtils.createElement("authtype", "2"));
		buf.append(ZmsXMLUtils.createElement("sid", Double.toString(sid)));
		buf.append(logAdminDetailInfo(objType));
		buf.append(getObjInfo(objType));

		Debug.trace("AdminService", 3, buf.toString());

		String logging = ZMSProperties.getProperty("ADS", "logRequest");
		if (logging.equals("1")) {
			logIt(buf.toString());
		}
	}

	/*
	 * This method will update the operator session table in the database
	 */
	private final void updateOperatorSessionInDB(ADSOperatorData opd) {
		ADSOperatorSessionOper oper = new ADSOperatorSessionOper();
		oper.setDebugLevel(debugLevel);
		ADSOperatorSessionData opsd = new ADSOperatorSessionData();
		opsd.getEntityHandle().setParentHandle(new RootHandle(1, 1, null));
		opsd.setOperatorName(opd.getOperatorName().getCurrentValue());
		opsd.setSessionId(opd.getSessionId().getCurrentValue());
		opsd.setClientIPAddress(opd.getClientIPAddress().getCurrentValueAsString());
		opsd.setCurrentGroup(opd.getCurrentGroup().getCurrentValue());
		CommonRequest dbreq = AdsOper.createRequest(ZMSRequestTypes.ADD, opsd, session);
		oper.setRequest(dbreq);
		oper.add(opsd);
	}

	/**
	 * This method can be used to build the string for the object that is
	 * create/modified/deleted or operated on for a request. This string will
	 * vary depending on the type of request sent in.
	 * 
	 */
	private final String getObjInfo(String objType) {
		String str = null;
		BaseHandle handle = null;

		if (authData != null) {
			handle = authData.getHandle();
			if (handle != null) {
				switch (reqType) {
				case ZMSRequestTypes.ADD:
					str = getAddObjInfo(handle);
					break;
				case ZMSRequestTypes.MODIFY:
					str = getModDetails(handle);
					break;
				default:
					str = getDefaultObjInfo(handle);
				}
			} // Only print the type if we don't have anything else.
			else {
				str = objType;
			}
		} // could not get the data object.
		else {
			str = objType;
		}

		return str;
	}

	/**
	 * This method will build the default information for objects processed by
	 * this service. This includes the object type and the name of the object.
	 */
	private final String getDefaultObjInfo(BaseHandle handle) {

		StringBuffer buf = new StringBuffer(260);
		buf.append(ZmsXMLUtils.openElement("object"));

		buf.append(getDefaultHandleInfo(handle));

		String str = getNameInfo();
		if (str != null) {
			buf.append(str);
		}

		buf.append(ZmsXMLUtils.closeElement("object"));

		return buf.toString();
	}

	/**
	 * This method will build the xml data representing the passed in base
	 * handle.
	 * 
	 */
	private final String getDefaultHandleInfo(BaseHandle handle) {

		StringBuffer buf = new StringBuffer(240);
		buf.append(ZmsXMLUtils.openElement("handle"));
		buf.append(ZmsXMLUtils.createElement("htypestr", handle.getTypeString()));

		if (handle instanceof EntityHandle) {
			EntityHandle eh = (EntityHandle) handle;

			// Add all the sub levels
			buf.append(addEntityHandleLevel(eh));
		} else {
			buf.append(addHandleLevel(handle));
		}

		buf.append(ZmsXMLUtils.closeElement("handle"));
		return buf.toString();
	}

	/**
	 * This method will build the xml representing the "name" attribute for
	 * generic objects.
	 */
	private final String getNameInfo() {
		StringBuffer buf = null;
		String str = null;
		ZSimpleType ztype = null;
		Hashtable ht = authData.makeDataAttrList();
		if (ht.size() > 0) {
			ztype = (ZSimpleType) ht.get("name");

			if (ztype != null) {
				buf = new StringBuffer();
				buf.append(ZmsXMLUtils.openElement("attr"));
				buf.append(ZmsXMLUtils.createElement("aname", "name"));
				buf.append(ZmsXMLUtils.createElement("val", ztype.getCurrentValueAsString()));
				buf.append(ZmsXMLUtils.closeElement("attr"));
				str = buf.toString();
			}
		}
		return str;
	}

	/**
	 * This method will insert xml's into the string for this entity handle and
	 * all of it's parents up to the root.
	 */
	private final String addEntityHandleLevel(EntityHandle eh) {
		StringBuffer buf = new StringBuffer(240);

		while ((eh != null) && !(eh.getTypeAsString().equals("Root"))) {
			buf.append(addHandleLevel(eh));
			eh = eh.getParentHandle();
		}

		return buf.toString();
	}

	/**
	 * This method will insert xml's into the string for this base data objects
	 * handle section.
	 */
	private final String addHandleLevel(BaseHandle handle) {
		StringBuffer buf = new StringBuffer(64);
		buf.append(ZmsXMLUtils.openElement("hlevel"));
		buf.append(ZmsXMLUtils.createElement("hid", handle.getIdAttrName()));
		buf.append(ZmsXMLUtils.createElement("hval", Integer.toString(handle.getHandleId())));

		// Add type for valid entity's
		ZSimpleType ztype = handle.getType();
		buf.append(ZmsXMLUtils.createElement("hid", ztype.getAttrName()));
		buf.append(ZmsXMLUtils.createElement("hval", ztype.getCurrentValueAsString()));

		buf.append(ZmsXMLUtils.closeElement("hlevel"));
		return buf.toString();
	}

	/**
	 * This method retrieve a string representing the object that was attempted
	 * to be added.
	 * 
	 */
	private final String getAddObjInfo(BaseHandle handle) {
		String str = null;
		EntityHandle parent = null;

		if (handle instanceof EntityHandle) {
			StringBuffer buf = new StringBuffer(640);

			buf.append(ZmsXMLUtils.openElement("object"));

			EntityHandle ehandle = (EntityHandle) handle;
			parent = ehandle.getParentHandle();

			buf.append(getAddHandleInfo(parent, handle));

			// only build the add details if they will be logged
			String logging = ZMSProperties.getProperty("ADS", "logAddDetails");
			if (logging.equals("1")) {
				buf.append(insertAddDetails());
			}

			buf.append(ZmsXMLUtils.closeElement("object"));
			str = buf.toString();
		} else {
			StringBuffer buf = new StringBuffer(260);
			buf.append(ZmsXMLUtils.openElement("object"));
			buf.append(getAddHandleInfo(null, handle));
			buf.append(ZmsXMLUtils.closeElement("object"));
			str = buf.toString();
		}

		return str;
	}

	/**
	 * This method retrieve the handle information from the handle passed in for
	 * the object that is attempted to be added.
	 * 
	 */
	private final String getAddHandleInfo(EntityHandle parent, BaseHandle handle) {
		StringBuffer buf = new StringBuffer(640);

		buf.append(ZmsXMLUtils.openElement("handle"));
		buf.append(ZmsXMLUtils.createElement("htypestr", handle.getTypeString()));

		ZSimpleType ztype = handle.getType();

		buf.append(ZmsXMLUtils.openElement("hlevel"));
		buf.append(ZmsXMLUtils.createElement("hid", ztype.getAttrName()));
		buf.append(ZmsXMLUtils.createElement("hval", ztype.getCurrentValueAsString()));
		buf.append(ZmsXMLUtils.closeElement("hlevel"));

		if (parent != null) {
			// Add all the sub levels
			buf.append(addEntityHandleLevel(parent));
		}

		buf.append(ZmsXMLUtils.closeElement("handle"));

		return buf.toString();
	}

	/**
	 * This method builds the detailed portion of the string for the object that
	 * is attempted to be added.
	 * 
	 */
	private final String insertAddDetails() {
		StringBuffer buf = new StringBuffer(640);
		String aname = null;
		ZSimpleType ztype = null;
		Hashtable ht = authData.makeDataAttrList();

		if (ht.size() > 0) {
			buf.append(ZmsXMLUtils.openElement("add"));

			Enumeration e = ht.keys();
			while (e.hasMoreElements()) {
				buf.append(ZmsXMLUtils.openElement("attr"));

				aname = (String) e.nextElement();
				buf.append(ZmsXMLUtils.createElement("aname", aname));

				ztype = (ZSimpleType) ht.get(aname);
				buf.append(ZmsXMLUtils.createElement("val",
						aname.equals("OperatorPassword") ? "******" : ztype.getCurrentValueAsString()));

				buf.append(ZmsXMLUtils.closeElement("attr"));
			}

			buf.append(ZmsXMLUtils.closeElement("add"));
		}
		return buf.toString();
	}

	/**
	 * This method builds the complete string for the object that was attempted
	 * to be modified.
	 * 
	 */
	private final String getModDetails(BaseHandle handle) {
		StringBuffer buf = new StringBuffer(640);
		buf.append(ZmsXMLUtils.openElement("object"));

		buf.append(getDefaultHandleInfo(handle));

		// only build the modify details if they will be logged
		String logging = ZMSProperties.getProperty("ADS", "logModDetails");

		if (logging.equals("1")) {
			String aname = null;
			ZSimpleType ztype = null;
			// we need to retrieve only the modified data attributes.
			Hashtable hash = authData.makeModifiedAttrList();
			ZSimpleType name = (ZSimpleType) hash.get("name");

			// Always include the object's name
			if (null == name) {
				Hashtable ht = authData.makeDataAttrList();
				name = (ZSimpleType) ht.get("name");
				if (null != name) {
					hash.put("name", name);
				}
			}

			if (hash.size() > 0) {
				buf.append(ZmsXMLUtils.openElement("modify"));

				Enumeration e = hash.keys();
				while (e.hasMoreElements()) {
					buf.append(ZmsXMLUtils.openElement("attr"));

					aname = (String) e.nextElement();
					buf.append(ZmsXMLUtils.createElement("aname", aname));

					ztype = (ZSimpleType) hash.get(aname);

					if (ztype instanceof ZAnyType) {
						buf.append(ZmsXMLUtils.createElement("oldval",
								aname.equals("OperatorPassword") ? "******" : ((ZAnyType) ztype).getOldValueAsString()));
					}
					buf.append(ZmsXMLUtils.createElement("newval",
							aname.equals("OperatorPassword") ? "xxxxxx" : ztype.getCurrentValueAsString()));

					buf.append(ZmsXMLUtils.closeElement("attr"));
				}
				buf.append(ZmsXMLUtils.closeElement("modify"));
			}
		}
		buf.append(ZmsXMLUtils.closeElement("object"));
		return buf.toString();
	}

	/**
	 * This method will do most of the work needed for thrown exceptions from
	 * the main authentication methods. The request and reponse will be updated
	 * appropriately for the given request.
	 */
	private final void handleException(Exception e, Integer key, CommonResponseElement rspElem) {

		Debug.katch("AdminService", e);
		OperationStatus err = rspElem.getStatus();
		err.setStatus(OperationStatus.FAILURE);
		err.setErrorName("ADS_FAILURE");
		response.addCommonResponseElement(key, rspElem);
		request.removeRequestElement(key);
	}

	/**
	 * Writes the message to the audit log.
	 * 
	 */
	private final void logIt(String msg) {
		ADSAuditor.write(msg);
	}

	protected void finalize() throws Throwable {
		super.finalize();
		reqName = null;
		session = null;
		curOperator = null;
		operatorName = null;
		request = null;
		authData = null;
	}

	private byte reqType = 0;
	private String reqName = null;
	private SessionData session = null;
	private double sid = 0;
	private ADSOperatorData curOperator = null;
	private int operGroupId = 0;

	private String operatorName = null;
	private CommonRequest request = null;
	private CommonResponse response = null;
	private BaseData authData = null;
	private int debugLevel = 1;
	private AuthenticateObject authObject;

	// values for restricted user login
	private static final int INT_DISALLOWED_NONE = 0;
	private static final int INT_DISALLOWED_DAY = 1;
	private static final int INT_DISALLOWED_TIME = 2;
	public static final long millisecendsPerDay = 86400000;

	class AuthenticateObject {
		public String loginName = "";
		public String passwd = "";
		public boolean isOssUser = false;
		public boolean changePassword = false;
		public boolean warnPassword = false;
		public int daysToExpire = 0;
	}

}

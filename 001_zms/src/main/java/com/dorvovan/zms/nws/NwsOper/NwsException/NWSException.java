/*
 * Maps numeric SNMP-style status codes to error names and carries them as exceptions, with an
 * optional attribute name. The string constructors take the name directly, while the byte and int
 * constructors first pass the code through mapError, which resolves a fixed set of codes itself
 * and hands any other code to an error-code lookup.
 */
package com.dorvovan.zms.nws.NwsOper.NwsException;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityDataUtil;
import com.dorvovan.zms.cs.CsData.CSSnmpErrorCodesData;
import com.dorvovan.zms.cs.CsOper.CSSnmpErrorCodesBL;

public class NWSException extends ZMSException
{
	public NWSException(String errName)
	{
		super(errName);
	}

	/**
	 * Only this constructor sets attrName; exceptions built through the others report null from
	 * getAttrName.
	 */
	public NWSException(String attrName, String errName)
	{
		super(errName);
		this.attrName = attrName;
	}

	/**
	 * The byte is widened to int, so byte statuses of -128, -127 and -126 land on the negative
	 * cases in mapError.
	 */
	public NWSException(byte errorStatus)
	{
		super(mapError(errorStatus));
	}

	public NWSException(int errorStatus)
	{
		super(mapError(errorStatus));
	}

	public String getAttrName()
	{
		return attrName;
	}

	/**
	 * Codes -128 to -126 and 0 to 18 return fixed names, for example mapError(3) gives
	 * "NWS_INVALID_VALUE_ERROR"; any other value falls to the default branch.
	 */
	public static String mapError(int status)
	{
		String result = null;

		switch (status)
		{

		case -128:
			result = "NWS_OBJ_EXIST_ERROR";
			break;

		case -127:
			result = "NWS_NO_INSTANCE_ATTR";
			break;

		case -126:
			result = "NWS_END_OF_MIB_VIEW";
			break;

		case 0:
			result = "NWS_NO_ERROR";
			break;
		case 1:
			result = "NWS_TOO_BIG_ERROR";
			break;
		case 2:
			result = "NWS_INCONSISTENT_NAME_ERROR";
			break;
		case 3:
			result = "NWS_INVALID_VALUE_ERROR";
			break;
		case 4:
			result = "NWS_READ_ONLY_ERROR";
			break;
		case 5:
			result = "NWS_GENERAL_ERROR";
			break;
		case 6:
			result = "NWS_NO_ACCESS_ERROR";
			break;
		case 7:
			result = "NWS_WRONG_TYPE_ERROR";
			break;
		case 8:
			result = "NWS_WRONG_LENGTH_ERROR";
			break;
		case 9:
			result = "NWS_WRONG_ENCODING_ERROR";
			break;
		case 10:
			result = "NWS_WRONG_VALUE_ERROR";
			break;
		case 11:
			result = "NWS_CREATION_ERROR";
			break;
		case 12:
			result = "NWS_INCONSISTENT_VALUE_ERROR";
			break;
		case 13:
			result = "NWS_RESOURCE_ERROR";
			break;
		case 14:
			result = "NWS_COMMIT_ERROR";
			break;
		case 15:
			result = "NWS_UNDO_ERROR";
			break;
		case 16:
			result = "NWS_AUTHORIZATION_ERROR";
			break;
		case 17:
			result = "NWS_NOT_WRITABLE_ERROR";
			break;
		case 18:
			result = "NWS_INCONSISTENT_NAME_ERROR";
			break;
		// Each unmatched code builds a fresh data object and business-logic instance through
		// createBL, takes its text for the code, and traces the raw code at level 1.
		default:
			// Unknown codes are looked up in the SNMP error code table
			CSSnmpErrorCodesData ecData1 = new CSSnmpErrorCodesData();

			CSSnmpErrorCodesBL zmsSnmpErrorCodesBL = (CSSnmpErrorCodesBL) CSEntityDataUtil
					.createBL(ecData1);
			result = zmsSnmpErrorCodesBL.getErrorCodeText(status);
			Debug.trace("NetworkService", 1, "Error Code: " + status);

		}
		return result;
	}

	static final long serialVersionUID = -9025668709693929750L;
	private String attrName = null;
}

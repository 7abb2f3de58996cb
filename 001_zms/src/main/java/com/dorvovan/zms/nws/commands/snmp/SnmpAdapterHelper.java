package com.dorvovan.zms.nws.commands.snmp;

import com.dorvovan.zms.common.connections.NwsCommand;
import com.dorvovan.zms.ds.DsData.DSMetaData;

import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Helper methods used by SnmpAdapter to evaluate metadata.
 */

public class SnmpAdapterHelper {
	/** tag field value defined for instance of object. */
	public final static String INSTANCE_ATTR = "Instance_Attr";

	/**
	 * check if the specified attribute is accessible for the operation on the
	 * network service.
	 * 
	 * @param reqType - the operation on the attribute.
	 * @param md - the metadata info of the attribute.
	 * @return - true if the attribute is accessible for the operation, false
	 *         otherwise.
	 */
	public static boolean isAccessible(byte reqType, DSMetaData md) {
		boolean retValue = false;
		// Only attributes served by SNMP or by several services can be sent; all others are left
		// out for every request type.
		if (md.isSnmpService() || md.isMultiService()) {
			switch (reqType) {
			case NwsCommand.ADD:
			case NwsCommand.MODIFY:
				// Add and modify accept only access types 2 and 3; delete (2) and unknown types
				// are never accessible.
				if (md.getAccessType() == DSMetaData.READ_WRITE
						|| md.getAccessType() == DSMetaData.READ_CREATE)
					retValue = true;
				break;

			case NwsCommand.GET:
				// A get may read any SNMP attribute, whatever its access type.
				retValue = true;
				break;

			default:
				break;
			} // switch reqType
		}

		return retValue;
	}

	/**
	 * get instance attributes of specified object. Notice that one object may
	 * have more than one attribute as its instance. We should seperate multiple
	 * attributes by using ",".
	 * 
	 * @param md the metadata table to be searched
	 * @return the field names of the instance attributes
	 */
	public final static Vector getInstanceAttrs(Hashtable md) {
		Vector attrs = new Vector(10);
		// check if the attribute is marked as instance of the object
		DSMetaData instanceData = (DSMetaData) md.get(INSTANCE_ATTR);
		// Without an Instance_Attr entry the result is empty and no attribute is removed as a key.
		if (instanceData != null) {
			String attrNames = instanceData.getDefaultValue();
			if (attrNames != null) {
				StringTokenizer st = new StringTokenizer(attrNames, ",");
				while (st.hasMoreTokens()) {
					// Names are trimmed, so "ifIndex, vpi" yields "ifIndex" and "vpi".
					attrs.add(st.nextToken().trim());
				}
			}
		}
		return attrs;
	}
} // class

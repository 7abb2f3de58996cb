package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.TraceRouteHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSTraceRouteData;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;

import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This is the business logic object responsible for operations on trace route data.
 */
public class CSTraceRouteBL extends CSBLOper {
	/**
	 * <p>Overview: For each TraceRouteData element within the request object, obtain the next
	 * free dorvovanTraceRouteCtlIndex from the device and set it as the element's index.</p>
	 *
	 * @exception ZMSException
	 */
	protected void getNextIndex() throws ZMSException {
		Debug.trace("ConfigService", 3, "CSTraceRouteBL.getNextIndex() begin");
		CommonRequestElement reqElem = null;
		CSTraceRouteData data = null;

		int nextIndex = -1;

		Iterator iter = request.getKeys();
        while(iter.hasNext())
        {
            Integer next = (Integer)iter.next();
            reqElem = request.getCommonRequestElement(next);
            data = (CSTraceRouteData)reqElem.getData();

                // One device query per element, so every element in the request gets its own
                // index, read from the device at the address from getIPAddress.
                nextIndex = getNextIndex("dorvovanTraceRouteCtlIndex", getIPAddress());
            // The index is stored as returned; a failed or negative result is not checked here.
            data.setIndex(nextIndex);
        }

		Debug.trace("ConfigService", 3, "CSTraceRouteBL.getNextIndex() end");
	}

	/**
	 * <p>Overview: This is a helper method to get a list of TraceRouteData information by walking
	 * the trace route control table on the device with SNMP get-next requests. Each entry found
	 * is added to the response.</p>
	 *
	 * @exception ZMSException
	 */
	protected void listOper() throws ZMSException {
		Debug.trace("ConfigService", 3, "CSTraceRouteBL.listOper() start");

		// The network service is created lazily, only the first time it is needed.
		if(nws == null){
			initNetworkService();
		}

		CommonRequestElement cre = request.getCommonRequestElement(0);
		TraceRouteHandle pingHandle = (TraceRouteHandle)cre.getHandle();
		ZIPAddress addr = getIPAddress();
		ZString pwd = getPrefCommString();
		// The preferred community string is passed as both the read and the write credential.
		NWSDeviceInfo deviceInfo = new NWSDeviceInfo(addr, pwd, pwd);
		NWSSnmpProtocol snmp = new NWSSnmpProtocol(deviceInfo);

		boolean stillWalking = true;
		int counter = 0;
		String nextOid = null;
		String instanceOid = null;
		// This list helps us keep from walking onto the data for the wrong data type.
		String[] arglist = {"dorvovanTraceRouteCtlTargetAddress",
				"dorvovanTraceRouteCtlAdminStatus"
				};
		int count = arglist.length;
		/* The instance OIDs actually requested from the device. */
		String[] instarglist = new String[count];
		String lastOidName = null;

		// Each pass asks for the next row after instanceOid; the first pass has no instance, so
		// the walk starts at the head of each column.
		while(stillWalking){
			// A fresh protocol object per pass, so no varbinds from the previous request carry
			// over.
			snmp = new NWSSnmpProtocol(deviceInfo);
			for(int i = 0; i < count; i++){
				StringBuffer buf = new StringBuffer();
				buf.append(arglist[i]);
				if(null != instanceOid)
					buf.append(instanceOid).append(".");
				else
					buf.append(".");
				snmp.addToDeviceRep(buf.toString(), null);
				// The exact OID strings sent are kept so the reply values can be read back under
				// the same keys.
				instarglist[i] = buf.toString();
			}
			snmp.sendToDevice(NWSProtocol.GET_NEXT);
			// A missing next OID ends the walk.
			nextOid = snmp.extractNextFromDeviceRep(instarglist[0]);
			if(nextOid == null){
				Debug.trace("ConfigService", 3, "Found null OID.");
				stillWalking = false;
			}else{
				int index = nextOid.indexOf(".");
				// instanceOid keeps its leading dot, e.g. "dorvovanTraceRouteCtlTargetAddress.5.1"
				// gives ".5.1", which feeds the next pass.
				instanceOid = nextOid.substring(index);
				String nextOidName = nextOid.substring(0, index);
				// Stop once the walk leaves the TraceRouteCtl table.
				if(nextOidName.indexOf("TraceRouteCtl") < 0){
					stillWalking = false;
				}
				// lastOidName is only set on the first row, so this check compares against the
				// first column name, not the previous row.
				if(lastOidName != null){
					if(!lastOidName.equals(nextOidName)){
						stillWalking = false;
					}
				}else{
					lastOidName = nextOidName;
				}
			}
			if(stillWalking){
				CSTraceRouteData ping = new CSTraceRouteData((TraceRouteHandle)pingHandle.clone());
				ping.createAllAttributes();

				// The leading dot is dropped before splitting; for ".5.1" the index is 5.
				StringTokenizer tok = new StringTokenizer(instanceOid.substring(1),".");
				String inst = (String)tok.nextElement();
				// The first instance component is the control index.
				ping.setIndex(Integer.parseInt(inst));

				String value = snmp.extractFromDeviceRep(instarglist[0]);
				ping.setTargetAddress(value);
				value = snmp.extractFromDeviceRep(instarglist[1]);
				// Admin status must parse as an integer, or NumberFormatException ends the walk.
				ping.setAdminStatus(Integer.parseInt(value));
				CommonResponseElement respElem =
					new CommonResponseElement(new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS"), ping);
				// Response keys run 0, 1, 2, ... in walk order.
				response.addCommonResponseElement(new Integer(counter++), respElem);
			}
		}
		Debug.trace("ConfigService", 3, "CSTraceRouteBL.listOper() end");
	}

	/**
	 * <p>Overview: This is a helper method that retrieves the target address and admin status
	 * of the requested trace route from the device and adds it to the response.</p>
	 *
	 * @exception ZMSException
	 */
	protected void getOper() throws ZMSException {
		if(nws == null){
			initNetworkService();
		}
		Vector attrList = new Vector();

		attrList.addElement("targetAddress");
		attrList.addElement("adminStatus");

		// Only the first request element is read; the attribute list limits the device query to
		// these two fields.
		CSEntityData data =  (CSEntityData)request.getCommonRequestElement(0).getData();
		data.setNwsAttrList(attrList);
		CSTraceRouteData pingData =
			(CSTraceRouteData)getCSEntityDataFromNws(getIPAddress(), request.getCommonRequestElement(0));
		CommonResponseElement respElem =
			new CommonResponseElement(new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS"), pingData);
		// Only one element, so no key is needed.
		response.addCommonResponseElement(respElem);
	}

	/**
	 * <p>Overview: This is the default implementation for handling TraceRouteData add requests.  To support
	 * default processing, the derived classes must provide implementations for the methods called
	 * by this method.</p>
	 *
	 * <p>Specifically, this method calls the following methods:
	 * <ul><li>getParentInfo</li>
	 * <li>getNextIndex</li>
	 * <li>preAddOper</li>
	 * <li>nwsPreprocessAddOper</li>
	 * <li>sendAddToNws</li></ul></p>
	 *
	 * @exception ZMSException
	 */
	protected void defaultAddOper() throws ZMSException {
		// Parent info is fetched before the index so the element is complete before preAddOper
		// runs.
		getParentInfo();
		// Offline, no device is contacted: no index is fetched and nothing is sent, but preAddOper
		// still runs.
		if (!offline)
		    getNextIndex();

    	preAddOper();

    	if (!offline) {
            nwsPreprocessAddOper();
    		sendAddToNws();
    	}
   	}

	/**
	 * <p>Overview: This is the default implementation for handling TraceRouteData modify requests.  To support
	 * default processing, the derived classes must provide implementations for the methods called
	 * by this method.</p>
	 *
	 * <p>Specifically, this method calls the following methods:
	 * <ul><li>preModifyOper</li>
	 * <li>nwsPreprocessModifyOper</li>
	 * <li>sendToNws</li></ul></p>
	 *
	 * @exception ZMSException
	 */
	protected void defaultModifyOper() throws ZMSException {
        // Offline, only preModifyOper runs and the device is not touched.
        preModifyOper();

        if (!offline) {
            nwsPreprocessModifyOper();
            sendToNws();
        }
   	}

	/**
	 * <p>Overview: This is the default implementation for handling TraceRouteData delete requests.  To support
	 * default processing, the derived classes must provide implementations for the methods called
	 * by this method.</p>
	 *
	 * <p>Specifically, this method calls the following methods:
	 * <ul><li>preDeleteOper</li>
	 * <li>nwsPreprocessDeleteOper</li>
	 * <li>sendToNws</li></ul></p>
	 *
	 * @exception ZMSException
	 */
	protected void defaultDeleteOper() throws ZMSException {
        // Offline, only preDeleteOper runs and the device is not touched.
        preDeleteOper();

   		if (!offline) {
			nwsPreprocessDeleteOper();
	   		sendToNws();
   		}
	}
}

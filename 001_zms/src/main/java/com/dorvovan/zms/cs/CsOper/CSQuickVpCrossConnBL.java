/*
 * Creates ATM VP cross-connects on a device from one add request. It either generates the two VPL
 * endpoints from port, VPI and traffic descriptor values, or connects two VPLs that the request
 * supplies. For generated endpoints, each port is resolved to a Physical record and then to its
 * ATM logical interface. Both VPLs are built from the default template and checked against VPLs
 * already on the same interface and VPI. They are added through the VPL business logic, and the
 * cross-connect through the cross-connect business logic. Per-element state is kept in instance
 * fields, so createVpls must run before addVpls, and addVpls before addCrossConnect.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.AtmVpCrossConnHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.InfoEventHandle;
import com.dorvovan.zms.common.handles.VplAtmEndPointHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSAtmVpCrossConnData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEventData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSQuickVpCrossConnData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.CSVplAtmEndPointData;
import com.dorvovan.zms.ds.DsData.DSMetaData;
import com.dorvovan.zms.fm.fs.FsData.FSInfoEventData;

import java.util.Hashtable;
import java.util.Iterator;

/**
 * Add-only business logic; modify and delete are refused by the validate overrides below.
 */
public class CSQuickVpCrossConnBL extends CSBLOper {


	/**
	 * Handles each request element in turn and stops at the first failure. A failure in either VPL
	 * branch, or a lone VPL, records a response element with the status and cross-connect data
	 * under that element's key, then throws COMMON_FAILURE.
	 */
	protected void defaultAddOper() throws ZMSException {
		Debug.trace("ConfigService", 3, "CSQuickVpCrossConnBL.defaultAddOper() begin");
        Integer next = null;
        CommonRequestElement reqElem = null;
        CSQuickVpCrossConnData reqData = null;
        // A successful cross-connect add replaces response wholesale, so with several elements the
        // response ends up holding the last cross-connect result.
        response.clear();
		for (Iterator iter = request.getKeys(); iter.hasNext();) {

            next = (Integer) iter.next();
            try {
            	reqElem = request.getCommonRequestElement(next);
            	reqData = (CSQuickVpCrossConnData) reqElem.getData();
            } catch (Exception e) {
            	Debug.trace("ConfigService", 1, "VpCrossConn Casting problems:" );
            	Debug.katch("ConfigService", e );
                // A cast failure throws before any response element exists for this key.
                throw new ZMSException("COMMON_FAILURE");
            }

			// build the cross connect data on the device
			DeviceHandle devhndl = (DeviceHandle) reqData.getHandle();
			// The group id is cached in a field because createVpls reuses it for both VPL handles.
			group = devhndl.getGroupId().getCurrentValue();
			AtmVpCrossConnHandle handle = new AtmVpCrossConnHandle(devhndl, group, 0);
			ccdata = new CSAtmVpCrossConnData(handle);
			ccdata.createAllAttributes();
			ZInteger zadmin = reqData.getAdminStatus();
			if (zadmin != null) {
				// adminStatus is a field defaulting to 2, so an element without an admin status
				// keeps the value set by an earlier element in the same request.
				adminStatus = zadmin.getCurrentValue();
			}
			ccdata.setAdminStatus(adminStatus);

			// check for precreated pvcs
			CSVplAtmEndPointData vpl1 = reqData.getUpstreamVpl();
			CSVplAtmEndPointData vpl2 = reqData.getDownstreamVpl();

			// Neither VPL given: both endpoints are built, checked, added and then
			// cross-connected, in that order.
			if( vpl1 == null && vpl2 == null ) { // autogenerate pvcs
				Debug.trace("ConfigService", 3, "Autocreating endpoints...");
				try {
					// copy name
	                ZString zname = reqData.getName();
	                if (zname != null) {
	                    String name = zname.getCurrentValue();
	                    ccdata.setName(name);
	                }
	                createVpls(reqData);
	                addVpls(next);
	                addCrossConnect();
				}
				catch(ZMSException e) {
	                OperationStatus os = new OperationStatus(e);
	                CommonResponseElement elem = new CommonResponseElement(os, ccdata);
	                response.addCommonResponseElement(next, elem);
	                throw new ZMSException("COMMON_FAILURE");
				}
			}
			else if( vpl1 != null && vpl2 != null ) { // use precreated pvcs
				Debug.trace("ConfigService", 3, "Connecting precreated vpls...");
				try {
					// copy name
	                ZString zname = reqData.getName();
	                if (zname != null) {
	                    String name = zname.getCurrentValue();
	                    ccdata.setName(name);
	                }
					addCrossConnect(vpl1, vpl2);

					// generate CC_Used events for each VPL being connected
					generateVPLInUseEvent(vpl1, vpl2);
				}
				catch(ZMSException e) {
	                OperationStatus os = new OperationStatus(e);
	                CommonResponseElement elem = new CommonResponseElement(os, ccdata);
	                response.addCommonResponseElement(next, elem);
	                throw new ZMSException("COMMON_FAILURE");
				}
			}
			else {
				// only a single vpl given - error
                OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_MISSING_CC_PVCS");
                CommonResponseElement elem = new CommonResponseElement(os, ccdata);
                response.addCommonResponseElement(next, elem);
                throw new ZMSException("COMMON_FAILURE");
			}
		}



		Debug.trace("ConfigService", 3, "CSQuickVpCrossConnBL.defaultAddOper() end");
		return;
	}


	/**
	 * Validates the ports, resolves physicals and ATM logicals, and fills the upvpl and downvpl
	 * fields ready for addVpls. The upstream side becomes the cross-connect's Hi ifIndex/VPI and
	 * the downstream side its Low ifIndex/VPI.
	 */
	public void createVpls(CSQuickVpCrossConnData cconn) throws ZMSException {

		Debug.trace("ConfigService", 3, "CSQuickVpCrossConnBL.createVpls() begin");
		DeviceHandle handle = (DeviceHandle) cconn.getEntityHandle();
		if (handle == null) {
			throw new ZMSException("COMMON_INVALID_HANDLE");
		}

		ZInteger zupport = cconn.getUpstreamPort();
		ZInteger zdownport = cconn.getDownstreamPort();
		if( zupport == null || zdownport == null ) {
			throw new ZMSException("CS_INVALID_PORT_NUM");
		}
		int upport = zupport.getCurrentValue();
		int downport = zdownport.getCurrentValue();
		// A port of 0 or a negative port is rejected here, before any lookup is made.
		if( upport <= 0 || downport <= 0 ) {
			throw new ZMSException("CS_INVALID_PORT_NUM");
		}

		// basic init
		upphys = getPhysical(handle, upport);
		downphys = getPhysical(handle, downport);


		// set relation strings
		StringBuffer upbuf = new StringBuffer(64);
		StringBuffer downbuf = new StringBuffer(64);

		upbuf.append( upphys.getEntityHandle().getTypeString() );
		upbuf.append("-ATMLogical-VplAtmEndPoint");
		downbuf.append( downphys.getEntityHandle().getTypeString() );
		downbuf.append("-ATMLogical-VplAtmEndPoint");

		// Colons in the physical type string become dashes; a type string X:Y yields
		// X-Y-ATMLogical-VplAtmEndPoint.
		upRelString = upbuf.toString().replace(':','-');
		downRelString = downbuf.toString().replace(':','-');

		CSATMLogicalData upatm = getATMLogical(upphys);
		CSATMLogicalData downatm = getATMLogical(downphys);


		// create empty vpls from default templates
		createVplsFromDefaultTemplate();

		// fill in handle fields for upvpl
		VplAtmEndPointHandle vplhandle = new VplAtmEndPointHandle((ATMLogicalHandle)upatm.getHandle(), group, 0);
		vplhandle.setRelString(upRelString);
		upvpl.setHandle(vplhandle);

		int upindex = upatm.getIfIndex().getCurrentValue();
		upvpl.setLogicalIfIndex(upindex);
		ccdata.setHiIfIndex(upindex); // for cc table

		// fill in handle fields for downvpl
		vplhandle = new VplAtmEndPointHandle((ATMLogicalHandle)downatm.getHandle(), group, 0);
		vplhandle.setRelString(downRelString);

		int downindex = downatm.getIfIndex().getCurrentValue();
		downvpl.setHandle(vplhandle);
		downvpl.setLogicalIfIndex(downindex);
		ccdata.setLowIfIndex(downindex); // for cc table


		// apply uniform adminstate to both vpls
		upvpl.setAdminStatus(adminStatus);
		downvpl.setAdminStatus(adminStatus);

		// acquire tds and vpis
		ZInteger zupvpi = cconn.getUpstreamVpi();
		ZInteger zdownvpi = cconn.getDownstreamVpi();
		ZInteger ztxtd = cconn.getTransmitTD();
		ZInteger zrxtd = cconn.getReceiveTD();


		// Traffic descriptors are checked before VPIs, so a request missing both fails with
		// CS_MISSING_TD.
		if( ztxtd == null || zrxtd == null ) {
			throw new ZMSException("CS_MISSING_TD");
		}
		if( zupvpi == null || zdownvpi == null ) {
			throw new ZMSException("CS_MISSING_VPI");
		}

		// get raw values
		int upvpi = zupvpi.getCurrentValue();
		int downvpi = zdownvpi.getCurrentValue();
		int txtd = ztxtd.getCurrentValue();
		int rxtd = zrxtd.getCurrentValue();

		// check for existing vpls on the same (ifIndex,vpi) pairs
		checkForVpls(cconn, upindex, upvpi, downindex, downvpi);

		// apply port specific parameters
		upvpl.setTxTrafficDescrIndex(txtd);
		upvpl.setRxTrafficDescrIndex(rxtd);
		// The descriptors are swapped for the downstream VPL. With transmitTD 3 and receiveTD 5,
		// upvpl gets tx 3 / rx 5 and downvpl gets tx 5 / rx 3.
		downvpl.setTxTrafficDescrIndex(rxtd);
		downvpl.setRxTrafficDescrIndex(txtd);

		upvpl.setVpi(upvpi);
		ccdata.setHiVpi(upvpi); // for cc table
		downvpl.setVpi(downvpi);
		ccdata.setLowVpi(downvpi); // for cc table


        // set name if any
        String name = ccdata.getName().getCurrentValue();
        Hashtable metaHash = getMetadata("CSAtmVpCrossConnMD");
        DSMetaData metaItem = (DSMetaData) metaHash.get("name");
        String defName = metaItem.getDefaultValue();
        // The VPLs are named only when the cross-connect name is non-empty and differs from the
        // metadata default. For example, a name of Link1 gives Upstream Link1 and Downstream
        // Link1; otherwise the template names stay.
        if (name != null && name.length() > 0 && !name.equals(defName)) {
			upvpl.setName("Upstream " + name);
			downvpl.setName("Downstream " + name);
        }

		Debug.trace("ConfigService", 3, "CSQuickVpCrossConnBL.createVpls() end");
		return; // if success
	}

	/**
	 * Checks the upstream pair first, so an upstream clash is reported even when the downstream
	 * side is also in use.
	 */
	protected void checkForVpls(CSQuickVpCrossConnData cconn, int upindex, int upvpi, int downindex, int downvpi) throws ZMSException {
		Debug.trace("ConfigService", 3, "CSQuickVpCrossConnBL.checkForVpls() begin");
		checkForVpls(cconn, upindex, upvpi );
		checkForVpls(cconn, downindex, downvpi );
		Debug.trace("ConfigService", 3, "CSQuickVpCrossConnBL.checkForVpls() end");
	}

	/**
	 * Lists Vpl_AtmEndPoint records matching the ifIndex and VPI on the device. Any match throws
	 * CS_PVCS_INUSE.
	 */
	protected void checkForVpls(CSQuickVpCrossConnData cconn, int index, int vpi) throws ZMSException {
		// query the device for vpls already using this ifIndex and vpi
		CommonRequest req = request.createCopy();
        req.setReqType(ZMSRequestTypes.LIST);
		BaseFilter filter = new BaseFilter();
		filter.setType("Vpl_AtmEndPoint");
		filter.setQueryElement("logicalIfIndex", Integer.toString(index));
		filter.setQueryElement("vpi", Integer.toString(vpi));
		boolean tested = true;
		CommonResponse rsp = null;
		try {
			DeviceHandle handle = (DeviceHandle) cconn.getEntityHandle();
			CSDeviceData data = (CSDeviceData) ZMSDataFactory.createDataByHandle(handle);
			req.addCommonRequestElement(new FilterRequestElement(data, filter));
			rsp = sendToDs(req, ZMSRequestTypes.LIST);
		}
		catch (Exception e) {
            Debug.trace("ConfigService", 1,
            	"Couldn't verify whether Vpls already exist: " + e);
            // If the lookup itself fails, the check is only logged and skipped, so the add goes
            // ahead unverified.
            tested = false;
        }
        if (tested && rsp.size() > 0) {
    		throw new ZMSException("CS_PVCS_INUSE");
        }
	}

	/**
	 * Finds the Physical child of the device whose lineGroupId equals the port number. Only the
	 * first match is used.
	 */
	protected CSPhysicalData getPhysical( DeviceHandle devhdl, int portIndex ) throws ZMSException {

		CSPhysicalData physData = null;

		// find physical
		StringBuffer devBuf = new StringBuffer(10);
		// Builds the query key Device_Id, filtered on the device handle id.
		devBuf.append("Device").append("_").append("Id");
		BaseFilter filter = new BaseFilter();
		filter.setType("Physical");
		filter.setQueryElement(devBuf.toString(), Integer.toString(devhdl.getHandleId()));
		filter.setQueryElement("lineGroupId", Integer.toString(portIndex));

		CSDeviceData deviceData = null;
		try {
		deviceData = (CSDeviceData)
			ZMSDataFactory.createDataByHandle(devhdl);
		}
		catch(Exception e) {
			Debug.trace("ConfigService", 1, e.toString() );
			Debug.katch("ConfigService", e );
		}
		// Every failure path ends in genMissingPortError, which always throws, so a returned value
		// is never null.
		if( deviceData != null ) {
			CommonResponse resp = listChildren(deviceData, filter);
	        if (CSBLOperUtil.isOk(resp)) {
	    		Iterator iter = resp.getKeys();
	    		if (iter.hasNext()) {
	                Integer next = (Integer) iter.next();
	                CommonResponseElement respElem = resp.getCommonResponseElement(next);
	                physData = (CSPhysicalData) respElem.getData();
	    			if (physData == null) {
	    				genMissingPortError(portIndex);
	    			}
	    		}
	    		else {
	    			genMissingPortError(portIndex);
	    		}
	        }
			else {
        		genMissingPortError(portIndex);
			}
		}
		else {
    		genMissingPortError(portIndex);
		}
		return physData;
	}

    /**
     * Always throws CS_MISSING_LGID after logging the line group id.
     */
    public void genMissingPortError(int lgid) throws ZMSException {
    	Debug.trace("ConfigService", 1,
        	"Could not locate port from lgid: " + lgid);
        throw new ZMSException("CS_MISSING_LGID");
    }

	/**
	 * Finds the ATM_Logical sharing the physical's lineGroupKey and takes the first match. The
	 * error paths report the physical's ifIndex and always throw, so a return is never null.
	 */
	public CSATMLogicalData getATMLogical( CSPhysicalData data ) throws ZMSException {
		CSATMLogicalData atm = null;
		BaseFilter filter = new BaseFilter();
		filter.setType("ATM_Logical");
      	filter.setQueryElement("lineGroupKey", data.getLineGroupKey().getCurrentValueAsString());
		CommonResponse resp = getViaFilter(filter);
        if (CSBLOperUtil.isOk(resp)) {
    		Iterator iter = resp.getKeys();
    		if (iter.hasNext()) {
                Integer next = (Integer) iter.next();
                CommonResponseElement respElem = resp.getCommonResponseElement(next);
                atm = (CSATMLogicalData) respElem.getData();
    			if (atm == null) {
    				genMissingATMError(data.getIfIndex().getCurrentValue());
    			}
    		}
    		else {
    			genMissingATMError(data.getIfIndex().getCurrentValue());
    		}
        }
		else {
   			genMissingATMError(data.getIfIndex().getCurrentValue());
		}
		return atm;
	}

	/**
	 * Takes only the first template of category 0. A null template, an empty result or a failed
	 * response all give CS_MISSING_DEFAULT_PVC.
	 */
	private void createVplsFromDefaultTemplate() throws ZMSException {

		BaseFilter filter = new BaseFilter("Vpl_AtmEndPointTemplate");
        filter.setQueryElement("templateCategory", Integer.toString( 0 ));
		CommonResponse resp = getViaFilter(filter);
        if (CSBLOperUtil.isOk(resp)) {
    		for (Iterator iter = resp.getKeys(); iter.hasNext();) {
                Integer next = (Integer) iter.next();
                CommonResponseElement respElem = resp.getCommonResponseElement(next);
                CSTemplateData atm = (CSTemplateData) respElem.getData();
    			if (atm == null) {
    				throw new ZMSException("CS_MISSING_DEFAULT_PVC");
    			}

    			// create base template vpl
    			downvpl = new CSVplAtmEndPointData();
    			downvpl.createAllAttributes();
    			downvpl.extractFromAttrList( atm.makeDataAttrList() );

    			// create upvpl
    			upvpl = (CSVplAtmEndPointData) downvpl.clone();
    			return; // on success
    		}
        }
  		throw new ZMSException("CS_MISSING_DEFAULT_PVC");
	}

	public void genMissingATMError(int ifIndex) throws ZMSException {
    	Debug.trace("ConfigService", 1,
        	"Could not locate ATMLogical from ifIndex: " + ifIndex);
        throw new ZMSException("CS_MISSING_ATMLOGICAL");
    }

	/**
	 * Adds both VPLs in one request under keys 0 (up) and 1 (down). The Hashtable uses the same
	 * keys, so the VPL logic can pair each VPL with its physical.
	 */
	private void addVpls(Integer next) throws ZMSException {

		// map 0-upvpl and 1-downvpl
		CommonRequest req = request.createCopy();
		Integer first = new Integer(0);
		Integer second = new Integer(1);
		req.addCommonRequestElement(first, new CommonRequestElement(upvpl));
		req.addCommonRequestElement(second, new CommonRequestElement(downvpl));

		Hashtable ht = new Hashtable(3,1);
		ht.put(first, upphys);
		ht.put(second, downphys);

		// hand the physicals for both vpls to the vpl add
		CSVplAtmEndPointBL vplBL = new CSVplAtmEndPointBL();
        initBL(vplBL);
		vplBL.setPhysicalList(ht);
		CommonResponse rsp = vplBL.add( req);

		if ( !CSBLOperUtil.isOk(rsp)) {

			// use status of first problem we find
	        Debug.trace("ConfigService", 3,
	            "Error response from Vpl Adds: " + rsp.getOverallStatus());
	        OperationStatus os = null;
	        for (Iterator iter = rsp.getKeys(); iter.hasNext();) {
	            Integer key = (Integer) iter.next();
	            CommonResponseElement elem = rsp.getCommonResponseElement(key);
	            OperationStatus status = elem.getStatus();
				// The first element that is neither SUCCESS nor INITIAL supplies the thrown
				// status. The overall status is used only when no element has one.
				if( OperationStatus.SUCCESS != status.getStatus() && OperationStatus.INITIAL != status.getStatus() ) {
					os = status;
					break;
				}
	        }

	        if( null == os ) {
	        	os = rsp.getOverallStatus();
	        }

	        // attempt to roll back any partially created vpls
			deleteVpls(vplBL);

			throw new ZMSException(os);
		}
		else {
			// Kept so the VPL add events can be announced only after the cross-connect succeeds.
			pvcAddRsp = rsp;
		}

		// grab copies of new pvcs
		CommonResponseElement rspElem = rsp.getCommonResponseElement(first);
		// The returned data replaces the locally built VPLs, so the cross-connect gets the VPLs as
		// the add returned them.
		upvpl = (CSVplAtmEndPointData) rspElem.getData();
		rspElem = rsp.getCommonResponseElement(second);
		downvpl = (CSVplAtmEndPointData) rspElem.getData();
		return;
	}

	/**
	 * Adds the cross-connect with both generated VPLs as children. Trusting the PVCs marks them as
	 * already vetted by this class.
	 */
	private void addCrossConnect() throws ZMSException {
		CommonRequest req = request.createCopy();
        CommonRequestElement reqElem = new CommonRequestElement(ccdata);
        req.addCommonRequestElement(reqElem);

        // add children
        reqElem.addChild(upvpl);
        reqElem.addChild(downvpl);

		CSAtmVpCrossConnBL ccBL = new CSAtmVpCrossConnBL();
        initBL(ccBL);
        ccBL.setTrustPvcs(true);
        response = ccBL.add( req);

        // once the cross connect is added, announce the added vpls
        if( CSBLOperUtil.isOk(response) ) {
        	CSBaseOper.notifyEvent(session, pvcAddRsp, ZMSRequestTypes.ADD);
        }
	}

	/**
	 * Fills the Hi/Low cross-connect fields from caller-supplied endpoints, then adds it with them
	 * as children. A missing ifIndex also reports CS_MISSING_VPI. Trust PVCs is not set on this
	 * path.
	 */
	private void addCrossConnect(CSAtmEndPointData up, CSAtmEndPointData down) throws ZMSException {

		// fill in cc table vals
		ZInteger zupvpi = up.getVpi();
		ZInteger zupindex = up.getLogicalIfIndex();
		ZInteger zdownvpi = down.getVpi();
		ZInteger zdownindex = down.getLogicalIfIndex();
		if( zupvpi == null || zupindex == null || zdownvpi == null || zdownindex == null ) {
			throw new ZMSException("CS_MISSING_VPI");
		}
		ccdata.setHiIfIndex(zupindex.getCurrentValue());
		ccdata.setHiVpi(zupvpi.getCurrentValue());
		ccdata.setLowVpi(zdownvpi.getCurrentValue());
		ccdata.setLowIfIndex(zdownindex.getCurrentValue());

		// add request
		CommonRequest req = request.createCopy();
        CommonRequestElement reqElem = new CommonRequestElement(ccdata);
        req.addCommonRequestElement(reqElem);

        // add children
        reqElem.addChild(up);
        reqElem.addChild(down);

		CSAtmVpCrossConnBL ccBL = new CSAtmVpCrossConnBL();
        initBL(ccBL);
 		response = ccBL.add( req);
	}

	/**
	 * Method not supported.
	 *
	 * @exception ZMSException[CS_NOT_SUPPORTED]
	 */
    protected void validateModifyRequest() throws ZMSException {
        throw new ZMSException("CS_NOT_SUPPORTED");
    }

	/**
	 * Deletion not allowed.
	 *
	 * @exception ZMSException[CS_DELETE_DISALLOWED]
	 */
    protected void validateDeleteRequest() throws ZMSException {
        throw new ZMSException("CS_DELETE_DISALLOWED");
    }

	/**
	 * Empty, so no checks run before defaultAddOper; createVpls and addCrossConnect do the
	 * validating.
	 */
	protected void defaultValidateForAdd() throws ZMSException { }

	/**
	 * Asks the VPL logic to undo its own add. Rollback problems are logged and never thrown, so
	 * the caller's error flow is unchanged.
	 */
	protected void deleteVpls( CSVplAtmEndPointBL vplBL ) {
		// attempt to rollback any vpls
		Debug.trace("ConfigService", 3, "CSQuickVpCrossConnBL.deleteVpls() begin");
		try {
			OperationStatus os = vplBL.addRollback();
	        if (!CSBLOperUtil.isOk(os)) {
	        	Debug.trace("ConfigService", 1,
	        		"Error rolling back vpls on device: " + os);
	        }
		}
		catch (ZMSException e) {
    		Debug.trace("ConfigService", 1,
        		"Error rolling back vpls on device: " + e);
		}
		Debug.trace("ConfigService", 3, "CSQuickVpCrossConnBL.deleteVpls() end");
	}

	/**
	 * Raises one vplUsedInCrossConnect event per VPL, upstream first, with no status and no
	 * publishing on rollback.
	 */
	protected void generateVPLInUseEvent(CSVplAtmEndPointData uVpl,
									CSVplAtmEndPointData dVpl) {
		generateVPLCrossConnUsedEvent(uVpl, "vplUsedInCrossConnect", null, false);
		generateVPLCrossConnUsedEvent(dVpl, "vplUsedInCrossConnect", null, false);
	}

	/**
	 * Builds an info event parented to the VPL's entity handle, with the current time and severity
	 * 5. It is queued on eventListener together with the session. Any exception is logged and
	 * swallowed, so a lost event never fails the cross-connect.
	 */
	protected void generateVPLCrossConnUsedEvent(CSVplAtmEndPointData vplData,
								String eventName, String status, boolean publishOnRollback) {
		Debug.trace("ConfigService", 3, "CSQuickVpCrossConnBL: generateVPLCrossConnUsedEvent() begin");
	    Debug.trace("ConfigService", 3,
	    		"Generating VPL being used in CC event - " + eventName);
		try {
			InfoEventHandle eventHandle = new InfoEventHandle();
			eventHandle.setParentHandle(vplData.getEntityHandle());
			FSInfoEventData fsEventData = new FSInfoEventData(eventHandle);
			fsEventData.createAllAttributes();
			fsEventData.setTimeOfEvent(System.currentTimeMillis());
			fsEventData.setName(eventName);
			fsEventData.setSeverity(5);
			if (status != null)
				fsEventData.setStatus(status);
			CSEventData eventInfoData = new CSEventData(session, fsEventData, publishOnRollback);
			eventListener.addEvent(eventInfoData);
		}
		catch(Exception e) {
	    	Debug.katch("ConfigService", e);
        	Debug.trace("ConfigService",
        		1, "Failed to generate " + eventName + " event");
		}
		Debug.trace("ConfigService", 3, "CSQuickVpCrossConnBL: generateVPLCrossConnUsedEvent() end");
	}

	/**
	 * Drops the references to per-request data.
	 */
	protected void finalize() {
		upvpl = null;
		downvpl = null;
		ccdata = null;
		pvcAddRsp = null;
	}

	/**
	 * Hold the two generated VPLs; addVpls overwrites them with the VPLs returned by the add.
	 */
	private CSVplAtmEndPointData upvpl = null;
	private CSVplAtmEndPointData downvpl = null;
	/**
	 * The cross-connect being built for the current request element.
	 */
	private CSAtmVpCrossConnData ccdata = null;
	/**
	 * VPL add response kept until addCrossConnect succeeds and announces it.
	 */
	private CommonResponse pvcAddRsp = null;

	// state for the cross connect
	private int group = 0;
	/**
	 * Admin status applied to the cross-connect and both generated VPLs; it is 2 unless a request
	 * element sets it.
	 */
	private int adminStatus = 2;

	// state for addVpls
	private String upRelString = null;
	private String downRelString = null;
	/**
	 * Physicals for the two ports, set by createVpls and passed to the VPL add by addVpls.
	 */
	private CSPhysicalData upphys = null;
	private CSPhysicalData downphys = null;
}

package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ListOperationStatus;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.SubVoiceConnHandle;
import com.dorvovan.zms.common.handles.SubVoiceV52EndPointHandle;
import com.dorvovan.zms.common.handles.V52EndPtMapHandle;
import com.dorvovan.zms.common.handles.V52IgHandle;
import com.dorvovan.zms.common.handles.V52UserPortHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.StringRangeParser;
import com.dorvovan.zms.cs.CsData.CSATMCidData;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSBulkAal2V52SubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSEntityDataUtil;
import com.dorvovan.zms.cs.CsData.CSSubVoiceAal2EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceV52EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.CSV52EndPtMapData;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cs.CsData.CSV52UserPortData;
import com.dorvovan.zms.cs.CsOper.ig.bl.CSV52UserPortBL;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * 
 * A large part of the bulk AAL2<->V52 mapping voice service provisioning logic
 * is handled by the parent (<code>CSBulkAal2SubVoiceConnBL</code>) class. This
 * class (<code>CSBulkAal2ToV52BL</code>) handles the remaining part.
 * 
 * <p>
 * See class (<code>CSBulkAal2SubVoiceConnBL</code>) for the description of the
 * general process of providing this voice service. This section will focus only
 * on the different steps that are unique to
 * this class in supporting the AAL2<->V52 voice service provisioning.
 * <p>
 * For handling of VG card cases, please check relevant part in the parent class.
 * 
 * <p>
 * <b>Note about V52 User Port Type</b> : <br/>
 * In supporting a POTS type V52 User Port, a user port address will be assigned to 
 * the user port. In supporting an ISDN type V52 User Port, three connections will be 
 * created. The base Cid will be used for the D channel and the two B channels are
 * configured on Cids derived from 158 and 159.
 * 
 * 
 */
public class CSBulkAal2ToV52BL extends CSBulkAal2SubVoiceConnBL {


	/**
	 * <B>Functional_Description:</B>
	 * 
	 * Bulk provision logic for AAL2<->V52 mapping voice service.
	 * 
	 * @throws ZMSException - If the request data cannot be read. Failures
	 *             during the provisioning of each VC are placed in the global
	 *             overall reponse.
	 * 
	 * @see com.dorvovan.zms.cs.CsOper.CSBulkAal2SubVoiceConnBL#performBulkProvisioning()
	 */
	protected void performBulkProvisioning() throws ZMSException {

		Debug.trace("ConfigService", 3, "CSBulkAal2ToV52BL.performBulkProvisioning() begin"); 

		CSBulkAal2V52SubVoiceConnData bulkSubVoiceConn = null;
		try {
			bulkSubVoiceConn = (CSBulkAal2V52SubVoiceConnData) request.getCommonRequestElement(0).getData();
		} catch (Exception e) {
			Debug.trace("ConfigService", 1, "BulkAal2ToV52Data Casting problems: " + e);
			Debug.katch("ConfigService", e);
			throw new ZMSException("COMMON_FAILURE");
		}
		loadDevice(bulkSubVoiceConn);
		if( 3 == debugLevel ) {
			Debug.trace("ConfigService", 3, "bulkdata from client >> " + bulkSubVoiceConn);
		}

		CSSubscriberPortData subPort = null;

		// 1 means only the subscriber port is created
		ZInteger subPortOnly = bulkSubVoiceConn.getCreateSubPortOnly();
		// With no flag in the request, the default is 2, which means full provisioning. Only the
		// value 1 creates the subscriber port alone.
		int createSubPortOnly = 2;
		if( subPortOnly != null) 
			createSubPortOnly = subPortOnly.getCurrentValue();

		if( 1 != createSubPortOnly ) {

			// Prior to provisioning various components and connections,
			// get some configuration data in place.
			CSV52IgData v52Ig = bulkSubVoiceConn.getV52Ig();

			CSV52EndPtMapData endPtMap = getV52EndPointMapData(this.deviceData);
			
			//-->  Adjustment regarding V52 user port type
			int pstnIsdnType = bulkSubVoiceConn.getV52UserPort()
				.getType().getCurrentValue();
			
			String userPortRange;
			// Type 2 looks up the address range with selector 1, and every other type uses
			// selector 2. The parsed list is the address map that createV52UserPorts walks
			// through.
			if( pstnIsdnType == 2 ) 
				userPortRange = endPtMap.getUserPortRange(v52Ig, CSV52EndPtMapData.PSTN_MODE);
			else 
				userPortRange = endPtMap.getUserPortRange(v52Ig, CSV52EndPtMapData.ISDN_MODE);
				
			Vector userPortAddressMap = StringRangeParser.parseRange(userPortRange);
			//-->
			
			// Create elements necessary for the bulk provisioning and add them to the
			// configuration context.

			Debug.trace("ConfigService", 3, "*************************************** Step 1. Aal2."); 
			CSAal2VclAtmEndPointData inAal2 = bulkSubVoiceConn.getAal2Pvc();
			int autoCreation = bulkSubVoiceConn.getAutoCreation().getCurrentValue();
			CSAal2VclAtmEndPointData aal2Pvc = null;
			
			Debug.trace("ConfigService", 3, ">>>>>>>>>>>>>>>>>>>> Provisioning Aal2..."); 
			if( !CZFWModelUtils.isTrueMALC(deviceData) ) {
				// For non MALC case or VG card in non-MALC case
				Debug.trace("ConfigService", 3, "Not a MALC VG card case"); 
				
				CSAal2VclAtmEndPointData aal2New = createAal2Pvc(bulkSubVoiceConn, inAal2, 1);
				aal2Pvc = addAal2Pvc(aal2New, autoCreation);
				
			} else {
				// For MALC VG card cases
				Debug.trace("ConfigService", 3, "To support a MALC VG card case"); 
				int igLgId = getIgLgId( v52Ig );
				boolean useExistingVCLs = bulkSubVoiceConn.useExistingVCLs();
				// An igLgId of 0 or less leaves aal2Pvc null, and the later steps still run with
				// that null PVC.
				if( igLgId > 0 ) {
					int vpi = getVpiOnVG(inAal2, igLgId, useExistingVCLs);
					// A negative vpi means no usable VPI exists on the VG card, so the VG-specific
					// path builds the PVC instead.
					if( vpi < 0 ) {
						// no vpi found on the VG card
						Debug.trace("ConfigService", 3, 
							"VG card, V52/VC switching on " + igLgId ); 
						aal2Pvc = processVG_aal2Pvc(bulkSubVoiceConn, igLgId);
					} else { 
						inAal2.setVpi( vpi );
						inAal2.setLineGroupId( igLgId );
						CSAal2VclAtmEndPointData aal2New = createAal2Pvc(bulkSubVoiceConn, inAal2, 1);
						aal2Pvc = addAal2Pvc(aal2New, autoCreation);
					} 
				} else {
					// something wrong, should not be called with other than VG card
					Debug.trace("ConfigService", 3,
						"CSBulkAal2ToV52BL.performBulkProvisioning(): not for VG/AAL2 processing " 
							);
				}
			}

			Debug.trace("ConfigService", 3, "*************************************** Step 2. SubscriberPort."); 
			CSSubscriberPortData inSubPort = bulkSubVoiceConn.getSubscriberPort();
			CSSubscriberPortData subPortNew = createSubscriberPort( inSubPort );
	
			Debug.trace("ConfigService", 3, "*************************************** Step 3. UserPorts.");
			Vector userPortAddrList = bulkSubVoiceConn.getUserPortAddrList();
			CSV52UserPortData inUserPort = bulkSubVoiceConn.getV52UserPort();
			Vector cidIds = bulkSubVoiceConn.getCidIdList();
			Vector newV52UserPortList = createV52UserPorts(v52Ig, inUserPort, cidIds, userPortAddrList, userPortAddressMap);

			Debug.trace("ConfigService", 3, "*************************************** Step 4. Cids.");
			CSATMCidData inCid = bulkSubVoiceConn.getCid();
			Vector newCidList = this.createCids(aal2Pvc, inCid, cidIds, userPortAddrList);

			int adminStatus = bulkSubVoiceConn.getAdminStatus().getCurrentValue();
			int portType = inUserPort.getType().getCurrentValue();
			
			// This step has each invidual VC provisioned. Each provisioning
			// activity will come with its own commit and/or rollback activity.
			Debug.trace("ConfigService", 3,  
				"******************************* Step 5. Streamline Aal2ToV52 VCs"); 
			boolean success = true;
			// Each CID is paired with the user port at the same index, so newV52UserPortList must
			// be at least as long as newCidList.
			for( int i = 0; i< newCidList.size(); i++ ) {

				if( 3 == debugLevel ) {
					StringBuffer buf = new StringBuffer(32);
					buf.append("<<<<<<<<< VC. ").append(i+1).append(">>>>>");
					Debug.trace("ConfigService", 3, buf.toString());
				}

				CSATMCidData cidNew = (CSATMCidData)newCidList.elementAt(i);
				CSV52UserPortData userPortNew = (CSV52UserPortData)newV52UserPortList.elementAt(i);
				success = streamLineV52VC(subPortNew, cidNew, userPortNew, portType, adminStatus);

				// A failed VC stops the provisioning of the remaining VCs.
				if( !success ) break;
			}

			Debug.trace("ConfigService", 3, "*************************************** The End ***************"); 
		} else {
			// adding just a SubscriberPort
			Debug.trace("ConfigService", 3, "Creating only a SubscriberPort..."); 
			CSSubscriberPortData inSubPort = bulkSubVoiceConn.getSubscriberPort();
			CSSubscriberPortData newSubPort = createSubscriberPort(inSubPort);
			subPort = addSubscriberPort(newSubPort);
			this.handleSuccess();			
		}
		
		Debug.trace("ConfigService", 3, "# of elements in response ->>>" + response.size()); 	
		Debug.trace("ConfigService", 3,"The whole reponse >>> " + response); 
		Debug.trace("ConfigService", 3, "CSBulkAal2ToV52BL.performBulkProvisioning() end"); 
	}

	/**
	 * <B>Functional_Description:</B>
	 * 
	 * Create the data for all the V52 user ports.
	 * 
	 * 
	 * @param v52Ig - the V52 interface group to which the new user ports will
	 *            be added.
	 * @param inUserPort - the user port template
	 * @param cidList - a list of cid indices (Integer)
	 * @param userPortAddrList - a list of user provided user port addresses.
	 *            Note this user port address list may be an empty list.
	 * @param userPortAddressMap - a list of available address ranges in Devices
	 *            Parameters.
	 * @return a list of new user port entities
	 * @throws ZMSException
	 */
	protected Vector createV52UserPorts(CSV52IgData v52Ig, CSV52UserPortData inUserPort,
        Vector cidList, Vector userPortAddrList, Vector userPortAddressMap)
	    throws ZMSException {

		Debug.trace("ConfigService", 3, "CSBulkAal2ToV52BL.createV52UserPorts() begin"); 
     
		if( (null == v52Ig) || (null == inUserPort) ) 
			throw new ZMSException("CS_INVALID_DATA");

		Vector v52UserPortList = new Vector();
		
		CSV52UserPortData userPortData = createV52UserPort(v52Ig, inUserPort);
		Vector addrList = (Vector)userPortAddrList.clone();
		int count = cidList.size();
		if( 3 == debugLevel ) {
			StringBuffer buf = new StringBuffer(80);
			buf.append("cid size = ").append(count);
			buf.append(" address size = ").append(userPortAddrList.size());
			Debug.trace("ConfigService", 3, buf.toString());
		}
		// For more than one CID, the user-supplied list is used only for its first address.
		// Consecutive addresses are then taken from the device's address map, starting at that
		// position. Example: with a map of [10,11,12,13], a first address of 11 and 3 CIDs, the
		// addresses are 11, 12 and 13.
		if( count > 1 ) {
			addrList.clear();
			// If the first address is not in the map, indexOf returns -1 and elementAt fails.
			// Running past the end of the map also throws.
			int startPos = userPortAddressMap.indexOf( userPortAddrList.elementAt(0) );
			for( int i = 0; i< count; i++ ) {
				addrList.add( userPortAddressMap.elementAt(startPos++) );
			}
		}
		Debug.trace("ConfigService", 3, "user port address range :" + addrList.toString());
		
		
		// With a single CID, the addresses come straight from userPortAddrList, and an empty list
		// yields no user ports.
		for( int i = 0; i< addrList.size(); i++ ) {
			// create the data of each V52 user port
			CSV52UserPortData tmpUserPort = (CSV52UserPortData)userPortData.clone();
			int address = ((Integer)addrList.elementAt(i)).intValue();
			tmpUserPort.setAddress( address );
			v52UserPortList.add(tmpUserPort);
		}

		Debug.trace("ConfigService", 3, "CSBulkAal2ToV52BL.createV52UserPorts() end"); 

		return v52UserPortList;
	
	}

	/**
	 * <B>Functional_Description:</B>
	 * 
	 * Build the user port with default fields from a template.
	 * 
	 * 
	 * @param v52Ig - the V52 interface group to which the new user ports will
	 *            be added.
	 * @param inUserPort - user port element used as a template
	 * @return the V52 user port element to be added
	 * @throws ZMSException
	 */
	protected CSV52UserPortData createV52UserPort(CSV52IgData v52Ig,
			CSV52UserPortData inUserPort) throws ZMSException {
			
			Debug.trace("ConfigService", 3, "CSBulkAal2ToV52BL.createV52UserPort() begin");
			CSV52UserPortData userPortData = null;
			
			// Get the handle from the incomming V52 Interface Group
			V52IgHandle igHandle = (V52IgHandle) v52Ig.getEntityHandle();
	
			// Create a blank Template
			CSTemplateData userPortTmpl = null;
			
			// Get the Default template
			BaseFilter filter = new BaseFilter("V52UserPortTemplate");
			filter.setQueryElement("templateCategory",
					Integer.toString(0));
	
			CommonResponse resp = getViaFilter(filter);
			if (!CSBLOperUtil.isOk(resp))
				throw new ZMSException("CS_MISSING_DEFAULT_V52USERPORT");
	
			CommonResponseElement respElem = null;
			Iterator iter = resp.getKeys();
			// Only the first default template returned is used, and an empty result is treated
			// like a failed lookup.
			if (iter.hasNext()) {
				Integer next = (Integer) iter.next();
				respElem = resp.getCommonResponseElement(next);
	
				// Build the handle
				int group = igHandle.getGroupId().getCurrentValue();
				V52UserPortHandle userPortHandle = new V52UserPortHandle(group, 0,
						igHandle);
	
				// Use the data from the Default template to build the object
				userPortTmpl = (CSTemplateData) respElem.getData();
				userPortData = new CSV52UserPortData(userPortHandle);
				userPortData.createAllAttributes();
				userPortData.extractFromAttrList(userPortTmpl.makeDataAttrList());
				userPortData.setIgName(v52Ig.getName().getCurrentValue());
	
				// Set the Admin Status
				userPortData.setAdminStatus(inUserPort.getAdminStatus()
						.getCurrentValue());
				userPortData.setInUse(inUserPort.getInUse().getCurrentValue());
				userPortData.setBlock(inUserPort.getBlock().getCurrentValue());
				int portType = inUserPort.getType().getCurrentValue();
				userPortData.setType( portType );
				Debug.trace("ConfigService", 3, 
					"CSBulkAal2ToV52BL.createV52UserPort() userport type ->>" + portType );
				// The ISDN path IDs are copied only for port types 3 and 4. Other types keep the
				// template values.
				if( portType ==  3 ||
					portType ==  4 ) {
					userPortData.setIsdnDsCPathId( inUserPort.getIsdnDsCPathId()
						.getCurrentValue() );
					userPortData.setIsdnFCPathId( inUserPort.getIsdnFCPathId()
						.getCurrentValue() );
					userPortData.setIsdnPCPathId( inUserPort.getIsdnPCPathId()
						.getCurrentValue() );
				}
				 
			} else
				throw new ZMSException("CS_MISSING_DEFAULT_V52USERPORT");
			Debug.trace("ConfigService", 3, "CSBulkAal2ToV52BL.createV52UserPort() end");
			return userPortData;
		}

	/**
	 * <B>Functional_Description:</B>
	 * 
	 * Create subvoice connection elements based on a particular type of
	 * voice service.
	 * 
	 * @param subPort
	 * @param cidList
	 * @param v52UserPortList
	 * @param portType
	 * @return
	 * @throws ZMSException
	 */
	protected Vector createSubVoiceConns(CSSubscriberPortData subPort,
		Vector cidList, Vector v52UserPortList, int portType ) throws ZMSException {

		Debug.trace("ConfigService", 3, "CSBulkAal2ToV52BL.createSubVoiceConns(type) begin"); 
		Vector reqList = new Vector();

		// Type 2 builds one POTS connection per user port. Any other type builds three ISDN
		// connections (D, B1, B2) per port.
		if( portType == 2 ) {
			Debug.trace("ConfigService", 3, "CSBulkAal2ToV52BL.createSubVoiceConns(type): PSTN"); 
			reqList = createSubVoiceConns(subPort, cidList, v52UserPortList, false);
		}  else {
			Debug.trace("ConfigService", 3, "CSBulkAal2ToV52BL.createSubVoiceConns(type): ISDN"); 
			reqList = createIsdnSubVoiceConns(subPort, cidList, v52UserPortList);
		}	

		Debug.trace("ConfigService", 3, "CSBulkAal2ToV52BL.createSubVoiceConns(type) end"); 
		return reqList;

	}
	
	/**
	 * <B>Functional_Description:</B>
	 * 
	 * Create subvoice connection elements.
	 * 
	 * @param subPort
	 * @param cidList
	 * @param v52UserPortList
	 * @param esaMode
	 * @return
	 * @throws ZMSException
	 */
	protected Vector createSubVoiceConns(CSSubscriberPortData subPort,
		Vector cidList, Vector v52UserPortList, boolean esaMode ) throws ZMSException {
		
		Debug.trace("ConfigService", 3, "CSBulkAal2ToV52BL.createSubVoiceConns(PSTN) begin"); 
		// A size mismatch is only logged here. The request loop below is driven by the user port
		// count and fails if there are fewer CIDs than user ports.
		if( cidList.size() != v52UserPortList.size() ) {
			Debug.trace("ConfigService", 1, "ERROR: Cids and UserPort do not match !!");
		}

		Vector reqList = new Vector();

		// Create the default subVoiceConn
		CSSubVoiceConnData subVoiceConn = createSubVoiceConn(subPort);
		subVoiceConn.setConnectionType(2);

		CSSubVoiceAal2EndPointData aal2EndPt = createSubVoiceAal2EndPoint(subVoiceConn);
		CSSubVoiceV52EndPointData v52EndPt = createSubVoiceV52EndPoint(subVoiceConn);

		Vector aal2EndPtList = new Vector();
		// Set Cid value
		for( int i=0; i<cidList.size(); i++ ) {
			CSATMCidData cid = (CSATMCidData)cidList.elementAt(i);
			CSSubVoiceAal2EndPointData tmpAal2EndPt = (CSSubVoiceAal2EndPointData)aal2EndPt.clone();
			tmpAal2EndPt.setCID( ( cid.getIndex().getCurrentValue() ) );
			//--> Add for MALC VG/AAL2 case
			tmpAal2EndPt.setLineGroupId( ( cid.getLineGroupId().getCurrentValue() ) );
			tmpAal2EndPt.setVPI( ( cid.getVpi().getCurrentValue() ) );
			tmpAal2EndPt.setVCI( ( cid.getVci().getCurrentValue() ) );
			aal2EndPtList.add( tmpAal2EndPt );
		}

		Vector v52EndPtList = new Vector();
		// Set V52 end point configuration
		for( int i=0; i<v52UserPortList.size(); i++ ) {
			CSV52UserPortData userPort = (CSV52UserPortData)v52UserPortList.elementAt(i);
			CSSubVoiceV52EndPointData tmpV52EndPt = (CSSubVoiceV52EndPointData)v52EndPt.clone();
			tmpV52EndPt.setIgName( userPort.getIgName().getCurrentValue() );
			tmpV52EndPt.setUserPortId( userPort.getAddress().getCurrentValue() );
			tmpV52EndPt.setUserType( 1 );
			v52EndPtList.add( tmpV52EndPt );
		}

		// create the subvoice conn requests
		for( int i=0; i<v52UserPortList.size(); i++ ) {
			CommonRequest req = request.createCopy();
			CSSubVoiceConnData tmpSubVoiceConn = (CSSubVoiceConnData)subVoiceConn.clone();
			CommonRequestElement reqElem = new CommonRequestElement(tmpSubVoiceConn);
			Vector childList = new Vector(2);
			childList.add(aal2EndPtList.elementAt(i));
			childList.add(v52EndPtList.elementAt(i));
			reqElem.setChildList( childList );
			req.addCommonRequestElement( reqElem );
			reqList.add( req );
		}
		
		Debug.trace("ConfigService", 3, "CSBulkAal2ToV52BL.createSubVoiceConns(PSTN) end"); 
		return reqList;
	}
	
	protected Vector createIsdnSubVoiceConns(CSSubscriberPortData subPort,
			Vector cidList, Vector v52UserPortList ) throws ZMSException {

			Debug.trace("ConfigService", 3, "CSBulkAal2ToV52BL.createSubVoiceConns(ISDN) begin"); 
			Vector reqList = new Vector();

			// Create the default subVoiceConn
			CSSubVoiceConnData subVoiceConn = createSubVoiceConn(subPort);
			subVoiceConn.setConnectionType(2);

			CSSubVoiceAal2EndPointData aal2EndPt = createSubVoiceAal2EndPoint(subVoiceConn);
			CSSubVoiceV52EndPointData v52EndPt = createSubVoiceV52EndPoint(subVoiceConn);

			Vector aal2EndPtList = new Vector();
			// Set Cid value
			for( int i=0; i<cidList.size(); i++ ) {
				CSATMCidData cid = (CSATMCidData)cidList.elementAt(i);
				CSSubVoiceAal2EndPointData tmpAal2EndPt = (CSSubVoiceAal2EndPointData)aal2EndPt.clone();
				tmpAal2EndPt.setCID( ( cid.getIndex().getCurrentValue() ) );
				//--> Add for MALC VG/AAL2 case
				tmpAal2EndPt.setLineGroupId( ( cid.getLineGroupId().getCurrentValue() ) );
				tmpAal2EndPt.setVPI( ( cid.getVpi().getCurrentValue() ) );
				tmpAal2EndPt.setVCI( ( cid.getVci().getCurrentValue() ) );
				
				//--> ISDN local data
				int isdnPort = cid.getIndex().getCurrentValue() - getStartingCidIndex();
				aal2EndPtList.add( tmpAal2EndPt );
				
				//--> for ISDN B1/B2 channels
				CSSubVoiceAal2EndPointData tmpAal2B1EndPt = (CSSubVoiceAal2EndPointData)tmpAal2EndPt.clone();
				// Each ISDN port gets two B-channel CIDs, placed in pairs above 158 by the port's
				// offset from the starting CID index (127). Example: CID 129 gives isdnPort 2, so
				// B1 goes on 162 and B2 on 163.
				tmpAal2B1EndPt.setCID(158 + isdnPort * 2);
				aal2EndPtList.add( tmpAal2B1EndPt );
				
				CSSubVoiceAal2EndPointData tmpAal2B2EndPt = (CSSubVoiceAal2EndPointData)tmpAal2EndPt.clone();
				tmpAal2B2EndPt.setCID(159 + isdnPort * 2);
				aal2EndPtList.add( tmpAal2B2EndPt );
				//-->
			}

			Vector v52EndPtList = new Vector();
			// Set V52 end point configuration
			for( int i=0; i<v52UserPortList.size(); i++ ) {
				CSV52UserPortData userPort = (CSV52UserPortData)v52UserPortList.elementAt(i);
				CSSubVoiceV52EndPointData tmpIsdnV52EndPt = (CSSubVoiceV52EndPointData)v52EndPt.clone();
				tmpIsdnV52EndPt.setIgName( userPort.getIgName().getCurrentValue() );
				tmpIsdnV52EndPt.setUserPortId( userPort.getAddress().getCurrentValue() );
				// User type 2 marks the D channel, on ISDN channel 0. The B channels below use
				// type 3 on channels 1 and 2, and arrangeOrderForRollback keys its ordering on
				// these values.
				tmpIsdnV52EndPt.setUserType(2);
				tmpIsdnV52EndPt.setIsdnChannelId(0);
				v52EndPtList.add( tmpIsdnV52EndPt );
				
				//--> for ISDN B1/B2 channels
				CSSubVoiceV52EndPointData tmpIsdnB1V52EndPt = (CSSubVoiceV52EndPointData)tmpIsdnV52EndPt.clone();
				tmpIsdnB1V52EndPt.setUserType(3);
				tmpIsdnB1V52EndPt.setIsdnChannelId(1);
				v52EndPtList.add( tmpIsdnB1V52EndPt );
				
				CSSubVoiceV52EndPointData tmpIsdnB2V52EndPt = (CSSubVoiceV52EndPointData)tmpIsdnV52EndPt.clone();
				tmpIsdnB2V52EndPt.setUserType(3);
				tmpIsdnB2V52EndPt.setIsdnChannelId(2);
				v52EndPtList.add( tmpIsdnB2V52EndPt );
				//-->
			}

			// create the subvoice conn requests
			for( int i=0; i<v52UserPortList.size()*3; i++ ) {
				CommonRequest req = request.createCopy();
				CSSubVoiceConnData tmpSubVoiceConn = (CSSubVoiceConnData)subVoiceConn.clone();
				CommonRequestElement reqElem = new CommonRequestElement(tmpSubVoiceConn);
				Vector childList = new Vector(2);
				childList.add(aal2EndPtList.elementAt(i));
				childList.add(v52EndPtList.elementAt(i));
				reqElem.setChildList( childList );
				req.addCommonRequestElement( reqElem );
				reqList.add( req );
			}
			
			Debug.trace("ConfigService", 3, "CSBulkAal2ToV52BL.createSubVoiceConns(ISDN) end"); 
			return reqList;
		}
	
	/**
	 * <B>Functional_Description:</B>
	 * 
	 * Create the v52 endpoint.
	 * 
	 * @param subVoiceConn
	 * @return
	 * @throws ZMSException
	 */
	protected CSSubVoiceV52EndPointData createSubVoiceV52EndPoint(
			CSSubVoiceConnData subVoiceConn) throws ZMSException {
			Debug.trace("ConfigService", 3, "CSBulkAal2ToV52BL.createSubVoiceV52EndPoint() begin");
			CSSubVoiceV52EndPointData v52EndPt = null;
	
			// build the index
			SubVoiceConnHandle subVoiceConnHandle = (SubVoiceConnHandle) subVoiceConn
					.getEntityHandle();
			int group = subVoiceConnHandle.getGroupId().getCurrentValue();
			SubVoiceV52EndPointHandle v52EndPtHandle = new SubVoiceV52EndPointHandle(
					subVoiceConnHandle, group, 0);
			v52EndPt = new CSSubVoiceV52EndPointData(v52EndPtHandle);
	
			v52EndPt.createAllAttributes();
			Debug.trace("ConfigService", 3, "CSBulkAal2ToV52BL.createSubVoiceV52EndPoint() end");
			return v52EndPt;
		}

	/**
	 * <B>Functional_Description:</B>
	 * 
	 * Provision the V52 User port
	 * 
	 * @param v52UserPortList - a list of new v52 user port data
	 * @return a list of saved v52 user port data
	 * @throws ZMSException
	 */
	protected Vector addV52UserPorts( Vector v52UserPortList ) throws ZMSException
	{

		Debug.trace("ConfigService", 3, "CSBulkAal2ToV52BL.addV52UserPorts() begin");

		int count = v52UserPortList.size();
		if( 3 == debugLevel )
		{
			StringBuffer buf = new StringBuffer(40);
			buf.append("***** adding ").append(count).append(" V52UserPorts *****");
			Debug.trace("ConfigService", 3, buf.toString());
		}

		Vector newUserPortList = new Vector(count);
		for( int i=0; i<count; i++ )
		{	
			CSV52UserPortData userPortData = (CSV52UserPortData)v52UserPortList.elementAt(i);
			newUserPortList.add( addV52UserPort(userPortData) );
		}
			
		Debug.trace("ConfigService", 3, "CSBulkAal2ToV52BL.addV52UserPorts() end");
		return newUserPortList;
	}

	/**
	 * <B>Functional_Description:</B>
	 * 
	 * Provision the V52 User Port.
	 * 
	 * @param userPortData
	 * @return
	 * @throws ZMSException
	 */
	protected CSV52UserPortData addV52UserPort(CSV52UserPortData userPortData) 
		throws ZMSException {
		
		Debug.trace("ConfigService", 3, "CSBulkAal2ToV52BL.addV52UserPort() begin"); 
		
		CommonRequest req = request.createCopy();
		req.addCommonRequestElement( new CommonRequestElement(userPortData) );
		CSV52UserPortBL userPortBL = new CSV52UserPortBL();
		this.initBL( userPortBL );
		CommonResponse rsp = userPortBL.add(req);
		// On failure, the first real status becomes the overall response status and is thrown,
		// which sends streamLineV52VC into rollback.
		if( !CSBLOperUtil.isOk(rsp) ) {
			Debug.trace("ConfigService", 1, "Failed to provision a V52 User Port.");	
			OperationStatus os = CSBLOperUtil.getFirstRealOperationStatus(rsp);
			response.setOverallStatus(os);
			throw new ZMSException(os);
		}
		// Recording the response lets rollbackBulkEntities delete this user port if a later step
		// fails.
		notifyList.add(rsp);

		Debug.trace("ConfigService", 3, "CSBulkAal2ToV52BL.addV52UserPort() end"); 
		return (CSV52UserPortData)rsp.getCommonResponseElement(0).getData();
	}

	// -----------------------------------------------------------------
	// Redefine this method only for taking care of the user port address map
	// special case
	protected Vector createCids( CSAal2VclAtmEndPointData aal2Pvc, CSATMCidData inCid,
		Vector cidIds, Vector userPortAddrList )
			throws ZMSException {

		Debug.trace("ConfigService", 3, "CSBulkAal2ToV52BL.createCids() begin");

		Vector cidList = (Vector)cidIds.clone();
		int count = userPortAddrList.size();
		if( 3 == debugLevel )
		{
			StringBuffer buf = new StringBuffer(40);
			buf.append("cid size = ").append(cidList.size());
			buf.append(" address size = ").append(count);
			Debug.trace("ConfigService", 3, buf.toString());
		}
		// This mirrors createV52UserPorts. When several addresses are given, the CIDs are
		// renumbered consecutively from the first supplied CID, one per address, so the CID list
		// and the user port list stay the same length. Example: a start of 130 with 3 addresses
		// gives 130, 131 and 132.
		if( count > 1 ) {
			int startCid = ((Integer)cidIds.elementAt(0)).intValue();
			cidList.clear();
			for( int i = 0; i< count; i++ ) 
			{
				Integer Icid = new Integer( startCid+ i );
				cidList.add(Icid);
			}
		}

		Debug.trace("ConfigService", 3, "CSBulkAal2ToV52BL.createCids() end");
		return super.createCids( aal2Pvc, inCid, cidList );
	}
		

	// ---------------------------------------------------------------------
	// VC provisioning support
	// ---------------------------------------------------------------------

	/**
	 * <B>Functional_Description:</B>
	 * 
	 * This method provisions a V52/AAL2 voice service. 
	 * 
	 * <ul>
	 * <li>Provision a subscriber port
	 * <li>Provision a V52 user port
	 * <li>Provision an Aal2 Cid
	 * <li>Create the subvoiceconn and its related end points
	 * <li>Commit the whole thing.
	 * </ul>
	 * Any failure in the above will roll the whole thing back and save failure
	 * information in the response as <code>OperationStatus</code>
	 * object.
	 * 
	 * @return true if the job is done successfully, false if failed.
	 * @throws ZMSException
	 */
	protected boolean streamLineV52VC( CSSubscriberPortData subPortNew, 
			CSATMCidData cidNew, CSV52UserPortData userPortNew,
			int portType, int adminStatus) 
        		throws ZMSException {

		Debug.trace("ConfigService", 3, 
			"CSBulkAal2ToV52BL.streamLineV52VC() begin >>>>>>>>>>>");  

		// Hold on to some data for error reporting purpose
		CommonRequest req = null;
		CSSubVoiceAal2EndPointData aal2EndPt = null;
		CSEndPointData otherEndPt = null;
		ZMSException zmsExp = null;
		
		boolean retStatus = true;
		try {
			Debug.trace("ConfigService", 3, ">>>>>>>>>>>>>>>>>>>> Provisioning SubscriberPort..."); 
			CSSubscriberPortData subPort = addSubscriberPort(subPortNew);

			Debug.trace("ConfigService", 3, ">>>>>>>>>>>>>>>>>>>> Provisioning V52 UserPort...");  
			// The entities are added in dependency order: the subscriber port, the user port and
			// the CID come before the connection that refers to them. Each add records its
			// response in notifyList so it can be rolled back.
			CSV52UserPortData userPort = addV52UserPort(userPortNew);

			Debug.trace("ConfigService", 3, ">>>>>>>>>>>>>>>>>>>> Provisioning Atm Cid...");  
			CSATMCidData cid = addCid(cidNew);

			Debug.trace("ConfigService", 3, ">>>>>>>>>>>>>>>>>>>> Provisioning Aal2ToV52 VCs..."); 
			Vector cidList = new Vector(1);
			cidList.add(cid);
			Vector v52UserPortList = new Vector(1);
			v52UserPortList.add(userPort);
			
			Vector subVoiceConnReqList = createSubVoiceConns(subPort, cidList, v52UserPortList, portType);
			// Collect data in case of faults
			req = (CommonRequest)subVoiceConnReqList.elementAt(0);
			// Get added children
			Vector childList = (req.getCommonRequestElement(0)).getChildList();
			aal2EndPt = (CSSubVoiceAal2EndPointData)childList.elementAt(0);
			otherEndPt = (CSEndPointData)childList.elementAt(1);
			addSubVoiceConns(subVoiceConnReqList, adminStatus);

			commitChanges( transId );
			this.handleSuccess();
		} catch (ZMSException e) {
			retStatus = false;
			zmsExp = e;
		} catch (Exception e) {
			// Exceptions that are not ZMSException are still reported as a failure, but without
			// extra status detail.
			retStatus = false;
		}

		if( !retStatus ) {
			OperationStatus os = new OperationStatus(
					OperationStatus.FAILURE, "CS_V52_AAL2_VC_FAILURE" );		
			if( (null != aal2EndPt) && ( null != otherEndPt) ) {
				os.setErrorName( "CS_V52_AAL2_VC_FAILURE_INFO" ); 
				os = updateOtherEndPtErrMsg(otherEndPt, os);
				os = updateAal2EndPtErrMsg(aal2EndPt, os);
				Debug.trace("ConfigService", 1, os);
			}
			handleFailure( os, req, zmsExp );
		}

		// notifyList is cleared after every VC, whether it succeeded or failed, so a later
		// rollback touches only the entities of the VC that failed.
		notifyList.clear();
		
		Debug.trace("ConfigService", 3, 
			"CSBulkAal2ToV52BL.streamLineV52VC() end >>>>>>>>>>>");  
		return retStatus;
	}

	
	// ----------------------------------------------------
	// Error message handler
	// The collected information is a CSSubVoiceAal2EndPointData
	// data and a CSSubVoiceV52EndPointData data.
	// ----------------------------------------------------

	/**
	 * <B>Functional_Description:</B>
	 * 
	 * Roll back a failed provisioning activity and collect failure messages
	 * in the response.
	 * 
	 * @param os
	 * @param req
	 * @param zmsExp
	 * @throws ZMSException
	 */
	protected void handleFailure( OperationStatus os, CommonRequest req,
			ZMSException zmsExp ) throws ZMSException
	{

		Debug.trace("ConfigService", 3, 
				"CSBulkAal2ToV52BL.handleFailure() begin...");

		ListOperationStatus los = null;
		los = new ListOperationStatus(os);

		if( zmsExp != null )
		{
			OperationStatus eos = zmsExp.getStatus();
			if( eos != null )
				los.addOperationStatus(eos);
		}
		
		// Roll back the entities recorded in the notify list.
		ListOperationStatus rbOperStatusList = rollbackBulkEntities();
		// Rollback errors are added to the failure report only when at least one deletion failed.
		if( rbOperStatusList.getStatus() != OperationStatus.SUCCESS )
		{
			for( int j=0; j< rbOperStatusList.size(); j++ )
				los.addOperationStatus(rbOperStatusList.getOperationStatus(j));
		}

		// Any transaction state left over is discarded, and the now-empty transaction is then
		// committed so the next VC starts clean.
		rollbackChanges( getTransId() );
		commitChanges( getTransId() );
		
		// Added for pushing partial failure message
		failure_counter++;
		if( req == null )
		{
			// Without a per-VC request, the failure is reported against the original bulk request
			// data.
			response.addCommonResponseElement( new Integer(voiceCounter), 
					new CommonResponseElement(los, request.getCommonRequestElement(0).getData()) );
		}
		else
		{	
			response.addCommonResponseElement( new Integer(voiceCounter), 
					new CommonResponseElement(los, req.getCommonRequestElement(0).getData()) );
		}
		
		// for next message counter
		voiceCounter++;

		Debug.trace("ConfigService", 3, 
				"CSBulkAal2ToV52BL.handleFailure() end...");
	}
	
	// -------------------------------------------------------------
	// Rollback of voice services special case
	// Entities are ordered by their rollback key: the VCs by user
	// type, the other entities by the rollbackOrder table.
	// -------------------------------------------------------------
	
	protected Vector arrangeOrderForRollback( Vector notifyList )
	{
		// one set of data setup
		Hashtable rollbackList = new Hashtable();
		Vector orderedNotifyList = new Vector();
		int bVcRbNum = AAL2_V52_ISDN_B_VC_RB_NUM;
		try {
			
			if( (notifyList != null) && (notifyList.size()>0) )
			{
				int count = notifyList.size();
				for( int i = 0; i<count; i++ )
				{
					CommonResponse rsp = (CommonResponse)notifyList.elementAt(i);
					CSEntityData data = (CSEntityData)rsp.getCommonResponseElement( new Integer(0) ).getData();
					String objectType = data.getHandle().getType().getCurrentValueAsString();
					if( objectType.equals("SubVoiceConn") )
					{
						Vector childList = (rsp.getCommonResponseElement(0)).getChildList();
						CSSubVoiceAal2EndPointData	aal2EndPt = (CSSubVoiceAal2EndPointData)childList.elementAt(0);
						CSSubVoiceV52EndPointData v52EndPt = (CSSubVoiceV52EndPointData)childList.elementAt(1);
						// VCs are keyed by the user type of their V52 end point. A D-channel VC
						// takes key 3 and comes after the B-channel VCs, which take keys counting
						// up from 1. POTS VCs take key 1. Entities of the same key overwrite each
						// other in the Hashtable.
						if( v52EndPt.getUserType().getCurrentValue() ==  2 ){
							rollbackList.put( new Integer(AAL2_V52_ISDN_D_VC_RB_NUM), rsp );
						} else if( v52EndPt.getUserType().getCurrentValue() == 3 ){
							rollbackList.put( new Integer(bVcRbNum), rsp );
							// This counter is local to each call, so B-channel keys start
							// again from 1 for every notify list.
							bVcRbNum++;
						} else if(  v52EndPt.getUserType().getCurrentValue() == 1 ){
							rollbackList.put( new Integer(AAL2_V52_POTS_VC_RB_NUM), rsp );
						}
					}
					else
					{	
						// Entities other than VCs are rolled back in the rollbackOrder sequence:
						// ATMCid, then Aal2Vcl_AtmEndPoint, then V52UserPort, then SubscriberPort.
						// A type missing from the table gives a null key, so put throws and the
						// whole list falls back to the original order.
						rollbackList.put( rollbackOrder.get(objectType), rsp );
					}
				}
			}
					
			Vector sortedKeys = sortHashKeys(rollbackList);
			for( int j=0; j<sortedKeys.size(); j++ )
				orderedNotifyList.add( rollbackList.get(sortedKeys.elementAt(j)) );
			return orderedNotifyList;
		} catch( Exception e ) {
			Debug.katch("ConfigService", e);
			// If ordering fails for any reason, the entities are rolled back in the order they
			// were added.
			orderedNotifyList = notifyList;
		}
		return orderedNotifyList;
	}
	
	/**
	 * <B>Functional_Description:</B>
	 * 
	 * Roll back a previously provisioned bulk voice service entities.
	 * 
	 * 
	 * @return a status operation values.
	 */
	protected ListOperationStatus rollbackBulkEntities()
	{
		
		Debug.trace("ConfigService", 3,
			"CSBulkAal2ToV52BL.rollbackBulkEntities() begin");

		CommonResponse rsp = null;
		CSEntityData entityData = null;
		CommonRequest req = this.request.createCopy();
		req.setReqType( ZMSRequestTypes.DELETE );
		ListOperationStatus los = new ListOperationStatus();

		// Get the ordered notify list.
		Vector orderedNotifyList = arrangeOrderForRollback(notifyList);

		// Attempt to delete all entities created.
		for( int i=0; i<orderedNotifyList.size(); i++ )
		{
			try
			{
				req.clear();
				
				// SNMP rollback support for bulk voice service
				this.cleanUpSnmpRollbackCache(getTransId());
				
				entityData = (CSEntityData)( (CommonResponse)orderedNotifyList.elementAt(i) ).
						getCommonResponseElement( new Integer(0) ).getData();
				CSBLOper blOper = CSEntityDataUtil.createBL(entityData);
				if( null == blOper )
					throw new ZMSException("CS_NO_CREATE_BLOPER");
				
				initBL(blOper);
				CommonRequestElement reqElem = null;
				reqElem = new CommonRequestElement(entityData);
				req.addCommonRequestElement(reqElem);
				rsp = blOper.delete(req);

				// If the return is not a successful status, check the error code
				// in order to decide if it is ok or it flags a failure.
				OperationStatus os = rsp.getOverallStatus();
				if( os.getStatus() != OperationStatus.SUCCESS ) 
				{
					String errorName = rsp.getOverallStatus().getErrorName();
					// These two errors mean the entity is already gone, which counts as a
					// successful rollback.
					if( errorName.equals("CS_DS_GET_FAILURE") ||
						errorName.equals("DS_DELETE_GET_ERROR") )
						;
					else
						throw new ZMSException("CS_DELETE_ERROR");
				}
			}
			catch( Exception e )
			{
				Debug.katch( "ConfigService", e );
				Debug.trace("ConfigService", 1, 
					"Error while attempting to rollback during bulk voice provisioning..." + e );
				OperationStatus os = new OperationStatus( OperationStatus.FAILURE, 
					"CS_ENTITY_ROLLBACK_FAILED");
				// entityData still holds the previous entity if the cast or lookup of the current
				// one failed, and it is null if that happened on the first entity.
				os.addDescriptionTag( entityData.getEntityHandle().getType().getCurrentValueAsString() );
				los.addOperationStatus(os);
			}
		}

		// An empty list of failures, including when there was nothing to roll back, counts as
		// success.
		if( los.size() == 0 ) {
			los.setStatus( OperationStatus.SUCCESS );
			los.setErrorName( "CS_ROLLBACK_SUCCESS" );
		} else {
			los.setStatus( OperationStatus.FAILURE );
			los.setErrorName( "CS_ROLLBACK_FAILURE" );
		}

		Debug.trace("ConfigService", 3,
			"CSBulkAal2ToV52BL.rollbackBulkEntities() end");

		return los;
	}

	/**
	 * <B>Functional_Description:</B>
	 * 
	 * Return a message describing the failed endpoint data.
	 */
	protected String getOtherEndPtErrMsg(CSEndPointData otherEndPt)
	    throws ZMSException
	{
		CSSubVoiceV52EndPointData v52EndPt = (CSSubVoiceV52EndPointData)otherEndPt;
		StringBuffer errMsg = new StringBuffer(64);
		errMsg.append("V52 side (igname/user port address): ");
		errMsg.append(v52EndPt.getIgName().getCurrentValue()).append("/");
		errMsg.append(v52EndPt.getUserPortId().getCurrentValueAsString()); 	
		return errMsg.toString();
	}
	
	protected OperationStatus updateOtherEndPtErrMsg(CSEndPointData otherEndPt, OperationStatus os)
	    throws ZMSException
	{
		CSSubVoiceV52EndPointData v52EndPt = (CSSubVoiceV52EndPointData)otherEndPt;
		os.addDescriptionTag( v52EndPt.getIgName().getCurrentValue() );
		os.addDescriptionTag( v52EndPt.getUserPortId().getCurrentValueAsString() );
		return os;
	}
	
	/**
	 * <B>Functional_Description:</B>
	 * 
	 * Get the V52 endpoint map of the device, used for the user port
	 * address ranges.
	 * 
	 * @param device
	 * @return
	 */
	protected CSV52EndPtMapData getV52EndPointMapData(CSDeviceData device)
	{

		Debug.trace("ConfigService", 3, 
			"CSBulkPotsToV52BL.getV52EndPointMapData() begin");

		// Index 99999 is used as the end point map handle for the device lookup.
		V52EndPtMapHandle endPtHandle = new V52EndPtMapHandle( (DeviceHandle)device.getEntityHandle(), 99999);
		CSV52EndPtMapData endPtMapData = new CSV52EndPtMapData(endPtHandle);
		CommonResponse response = new CommonResponse();

		try
		{
			CommonRequest req = request.createCopy();
			req.setReqType(ZMSRequestTypes.GET);
			req.addCommonRequestElement(new CommonRequestElement(endPtMapData));
			CSV52EndPtMapBL v52EndMapBL = new CSV52EndPtMapBL();
			this.initBL( v52EndMapBL );
			response = v52EndMapBL.get(req);
			// If the lookup fails or throws, the blank map built above is returned. Its ranges are
			// then used as they are.
			if( (response != null) && 
				( response.getOverallStatus().getStatus() == OperationStatus.SUCCESS ) )
			{
				Iterator iter = response.getKeys();
				Integer next = (Integer)iter.next();
				endPtMapData = (CSV52EndPtMapData)response.getCommonResponseElement(next).getData();
			}
		}
		catch( Exception e )
		{
			Debug.katch( "ConfigService", e );
		}

		Debug.trace("ConfigService", 3, 
			"CSBulkPotsToV52BL.getV52EndPointMapData() end");
		return endPtMapData;
	}

	// ---------------------------------------------------------------------
	// Upperlayer routines support
	// ---------------------------------------------------------------------

	protected int getStartingCidIndex() {
		// This is the base CID index that ISDN B-channel CIDs are measured from.
		return 127;
	}

	// Rollback order
	private static Hashtable rollbackOrder = new Hashtable();
	private static int AAL2_V52_POTS_VC_RB_NUM = 1;
	private static int AAL2_V52_ISDN_D_VC_RB_NUM = 3;
	private static int AAL2_V52_ISDN_B_VC_RB_NUM = 1;
	static {
		rollbackOrder.put("ATMCid", new Integer(4));
		rollbackOrder.put("Aal2Vcl_AtmEndPoint", new Integer(5));
		rollbackOrder.put("V52UserPort", new Integer(6));
		rollbackOrder.put("SubscriberPort", new Integer(7));
	}
}

/*
 * Provisions AAL2-to-ISDN subscriber voice connections in bulk from one request whose first
 * element carries a table of ISDN ports per card. performBulkProvisioning reads that payload,
 * loads the device and picks one of three paths by the payload's mode: one AAL2 VCL per card, one
 * VCL shared across all cards, or B-channel-only connections. The two VCL paths first add an AAL2
 * PVC, a subscriber port on its line group and a template CID, then pass each port to
 * streamLineIsdnVC or streamLineIsdnBOnlyVC according to its combined channel selection. Those
 * methods build one request per D, B1 or B2 connection through the provision methods, add and
 * commit them, and return false on failure so the loops stop at the first failed port. The
 * inherited request, deviceData, transId and notifyList are shared by all these steps.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.SubVoiceConnHandle;
import com.dorvovan.zms.common.handles.SubVoiceIsdnEndPointHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSATMCidData;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSBulkAal2IsdnSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSBulkAal2SubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceAal2EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceIsdnEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsData.CsContainer.BulkIsdnAal2VoiceInfoPerCard;
import com.dorvovan.zms.cs.CsData.CsContainer.IsdnAal2PortInfo;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * CSBulkAal2ToIsdnBL is the Business Logic class for bulk provisioning of 
 * AAL2 to Isdn SubVoiceConnections for the ConfigurationService DDE 
 * application.
 */
public class CSBulkAal2ToIsdnBL extends CSBulkAal2ToPotsBL {

/**
 * Template CID base: the VCL paths add STARTING_CID+1, that is 128, as the single template CID.
 * Each port then works on a clone whose index is replaced with that port's own D, B1 or B2 CID.
 */
public static final int STARTING_CID = 127;

	/**
	 * Returns the data of the request's first element, cast to the bulk AAL2 type. Any exception,
	 * whether from a missing element or a failed cast, is traced and rethrown as ZMSException
	 * COMMON_FAILURE, so callers only ever see that one error name.
	 */
	protected CSBulkAal2SubVoiceConnData getBulkSubVoiceConnData () throws ZMSException 
	{
		Debug.trace("ConfigService", 3, "CSBulkAal2ToIsdnBL.getBulkSubVoiceConnData() begin");

		CSBulkAal2SubVoiceConnData bulkSubVoiceConn = null;
		
		try
		{
			bulkSubVoiceConn = (CSBulkAal2SubVoiceConnData) request.getCommonRequestElement(0).getData();
		}
		catch (Exception e)
		{
			Debug.trace("ConfigService", 1, "BulkSubVoiceConnData Casting problems: " + e);
			Debug.katch("ConfigService", e);
			throw new ZMSException("COMMON_FAILURE");
		}
		Debug.trace("ConfigService", 3, "CSBulkAal2ToIsdnBL.getBulkSubVoiceConnData() end");

		return bulkSubVoiceConn;	

	}

	protected void performBulkProvisioning() throws ZMSException 
	{
		Debug.trace("ConfigService", 3, "CSBulkAal2ToIsdnBL.performBulkProvisioning() begin");
		CSBulkAal2IsdnSubVoiceConnData bulkSubVoiceConn = (CSBulkAal2IsdnSubVoiceConnData)getBulkSubVoiceConnData();

		loadDevice(bulkSubVoiceConn);

		Debug.trace("ConfigService", 3, "bulkdata from client >> "+bulkSubVoiceConn);
		// A null create-sub-port-only flag counts as 2, meaning full provisioning. Only the value
		// 1 is rejected, because a port-only create is not supported for ISDN-to-AAL2 connections.
		ZInteger zin = bulkSubVoiceConn.getCreateSubPortOnly();
		int mode = 2;
		if( zin !=null )
			mode = zin.getCurrentValue();
		if (mode == 1)
		{
			Debug.trace("ConfigService", 3, "Create only SubscriberPort not supported for ISDN<-->AAL2 Voice Conn");
			throw new ZMSException("CS_NOT_SUPPORTED");
		}
		else
		{

			// The two named constants select the VCL paths, and a literal 2 selects B-channel-only
			// provisioning, which creates no PVC, subscriber port or CID. Any other mode is
			// rejected with CS_NOT_SUPPORTED.
			if (bulkSubVoiceConn.getMode() == CSBulkAal2SubVoiceConnData.ONE_VCL_PER_CARD)
				performBulkProvUsingOneVclPerCard(bulkSubVoiceConn);
				
			else if (bulkSubVoiceConn.getMode() == CSBulkAal2SubVoiceConnData.ONE_VCL_ACROSS_MULTIPLE_CARDS)
				performBulkProvUsingOneVclAcrossMultiCards(bulkSubVoiceConn);

			else if (bulkSubVoiceConn.getMode() == 2)
				performBulkProvForBVoiceConnections(bulkSubVoiceConn);
			else
			{
				throw new ZMSException("CS_NOT_SUPPORTED");
			}
		}
	
		Debug.trace("ConfigService", 3, "CSBulkAal2ToIsdnBL.performBulkProvisioning() end");
    }  

	
	/**
	 * Builds a separate PVC, subscriber port and template CID for each card from that card's own
	 * data, then provisions the card's ports. A failure on any port ends the whole run, after
	 * earlier ports have already gone through commitChanges.
	 */
	protected void performBulkProvUsingOneVclPerCard (CSBulkAal2IsdnSubVoiceConnData bulkSubVoiceConn)
		throws ZMSException
	{

		Debug.trace("ConfigService", 3, "CSBulkAal2ToIsdnBL.performBulkProvUsingOneVclPerCard() begin");
		
		Hashtable isdnCardList = bulkSubVoiceConn.getIsdnPortList();	
		// A missing port table is rejected before anything is added to the device.
		if( isdnCardList == null )
			throw new ZMSException("CS_INVALID_DATA");
		

		CSAal2VclAtmEndPointData	inAal2;
		CSAal2VclAtmEndPointData	aal2Pvc;
		CSAal2VclAtmEndPointData	aal2New;
		// Flags passed to createAal2Pvc and addAal2Pvc. They are set again for every card, and as
		// the branches below show, 2 goes with reusing existing objects and 1 with creating them.
		int autoCreation = 2;
		int useTDTmpl = 1;
		int adminStatus;
		int	givenVci;
		Integer cardSlot;
		short isdnVoiceCombination;
		boolean success = true;

		// Cards are visited in the order of the key Vector that sortHashKeys returns. The keys are
		// Integer slots used to look up each card's info.
		Vector isdnCardSortedKeyList = sortHashKeys(isdnCardList);	
	
		//Now parse the isdnCardList 
		int count = isdnCardSortedKeyList.size();	
		for (int h = 0; h < count; h++)	
		{
			cardSlot = (Integer)isdnCardSortedKeyList.elementAt(h);

			Debug.trace("ConfigService", 3, ">>>>>>>>>>>>>> Provisioning Card Slot." + cardSlot.intValue());

			BulkIsdnAal2VoiceInfoPerCard voiceInfoPerCard = (BulkIsdnAal2VoiceInfoPerCard)
				isdnCardList.get(cardSlot);
			
			inAal2 = voiceInfoPerCard.getAal2VCL();
			givenVci = inAal2.getVci().getCurrentValue();

			// Reusing existing VCLs forces both flags to 2, so the TD option is ignored. Otherwise
			// the VCL is auto-created, and the TD flag follows useExistingTDs: true gives 2 and
			// false gives 1.
			if (voiceInfoPerCard.useExistingVCLs() == true)
			{
				autoCreation = 2;		
				useTDTmpl = 2;
			}
			else
			{
				autoCreation = 1;
				useTDTmpl = (voiceInfoPerCard.useExistingTDs()==true)?
								2 : 
								1;
			}
			
			//1. Create the Aal2PvcClass if needed.
			Debug.trace("ConfigService", 3, "************************************ Step 1. Aal2.");
			// The VCI read from the input is set again on the built PVC, so the VCL that is added
			// carries the client's VCI whatever createAal2Pvc filled in.
			aal2New = createAal2Pvc(bulkSubVoiceConn, inAal2, useTDTmpl);
			aal2New.setVci(givenVci);

			aal2Pvc = addAal2Pvc(aal2New, autoCreation);

			// 2. Create SubscriberPort. 
			// The subscriber port is shared across all virtual channels of the card.
			Debug.trace("ConfigService", 3, "********************************** Step 2. SubscriberPort.");

			CSSubscriberPortData inSubPort = voiceInfoPerCard.getSubscriberPort();

			CSSubscriberPortData subPortTmp = createSubscriberPort(inSubPort);

			// 3. Create the Cid. Don't care CID here...it will be 
			//    rewritten at the end
			Debug.trace("ConfigService", 3, "************************************ Step 3. Cids.");
			// createCids receives a one-element list holding 128, so element 0 of newCidList is
			// the only CID used below, and it serves as the template for every port.
			int dummyCid = STARTING_CID+1;
			CSATMCidData inCid = bulkSubVoiceConn.getCid();
			Vector cidTmpList = new Vector(1);
			cidTmpList.add(new Integer(dummyCid));
			Vector newCidList = createCids(aal2Pvc, inCid, cidTmpList);
			
			CSATMCidData cidTmp = (CSATMCidData)newCidList.elementAt(0);
			Debug.trace("ConfigService", 3, "************************** Step 4. Streamline IsdnToAal2 VCs" );
			 
			// Admin status comes from the bulk payload, not from the card, so every connection on
			// every card gets the same value.
			adminStatus = bulkSubVoiceConn.getAdminStatus().getCurrentValue();

			Debug.trace("ConfigService", 3, ">>>>>>>>>>>>>>>>>>>> Provisioning SubscriberPort...");
			// The clone gets the PVC's line group id and device role 1, which ties the subscriber
			// port to the VCL just added.
			CSSubscriberPortData subPortNew = (CSSubscriberPortData)subPortTmp.clone();
			subPortNew.setLgId(aal2Pvc.getLineGroupId().getCurrentValue());
			subPortNew.setDeviceRole(1);

			CSSubscriberPortData subPort = null;
			// On a ZEdge device an existing subPort on the aal2Pvc line group is reused.
			if( TypeUtils.isZEdge(deviceData.getEntityHandle()) ){
			
				subPort = getSubscriberPort(aal2Pvc.getLineGroupId());
				if( subPort==null )
					subPort = addSubscriberPort(subPortNew);
			}
			else{
				subPort = addSubscriberPort(subPortNew);
			}
			
			//
			//5. Now parse for each SubVoiceConnData and call add_SubVoiceConn
			//   on it.
			//5a. Set the Cid link for later on. Check the type.
			
			Vector portInfoList = voiceInfoPerCard.getIsdnPortList();
			// sortVector orders the card's ports in place before the loop walks them by index.
			sortVector(portInfoList);
			
			for (int i = 0; i < portInfoList.size(); i++)
			{
				Debug.trace("ConfigService", 3, "<<<<<<<<<<< VC No. " + (i+1)+ " >>>>>>>>>>>");

				IsdnAal2PortInfo isdnAal2PortInfo = (IsdnAal2PortInfo)portInfoList.elementAt(i);
				// Each port gets a fresh clone of the template because createSubVoiceConns
				// overwrites the clone's index with that port's own CIDs.
				CSATMCidData cidNew = (CSATMCidData)cidTmp.clone();

				//Retrieve the isdnLgId
				Integer lgId = new Integer(isdnAal2PortInfo.getLgId()); 

				// Selections 1 to 3 go to streamLineIsdnBOnlyVC, which uses the port's own AAL2
				// line group, VPI and VCI. Selections 4 to 7 add a D channel and go to
				// streamLineIsdnVC with this card's subscriber port and template CID.
				isdnVoiceCombination = isdnAal2PortInfo.getCombinedChannelSelection();
				//B-channel only combinations
				if (isdnVoiceCombination <= 3)
					success = streamLineIsdnBOnlyVC(adminStatus, isdnAal2PortInfo);
				else
					success = streamLineIsdnVC(subPort, cidNew, lgId, adminStatus, isdnAal2PortInfo);
				
				// This break only leaves the card's port loop; the check after the loop stops the
				// card loop as well.
				if (!success) 
					break;
				
			}
			
			if (!success) 
				break;
		} //end of for loop
		Debug.trace("ConfigService", 3, "CSBulkAal2ToIsdnBL.performBulkProvUsingOneVclPerCard() end");
	}

	
	/**
	 * Same steps as the per-card path, except that a single PVC, subscriber port and template CID
	 * are built once from the payload's top-level fields and then shared by every port on every
	 * card.
	 */
	protected void performBulkProvUsingOneVclAcrossMultiCards(
		CSBulkAal2IsdnSubVoiceConnData bulkSubVoiceConn)
		throws ZMSException
	{

		Debug.trace("ConfigService", 3, "CSBulkAal2ToIsdnBL.performBulkProvUsingOneVclAcrossMultiCards() begin");
		
		Hashtable isdnCardList = bulkSubVoiceConn.getIsdnPortList();	

		CSAal2VclAtmEndPointData	inAal2;
		CSAal2VclAtmEndPointData	aal2Pvc;
		CSAal2VclAtmEndPointData	aal2New;
		int autoCreation = 2;
		int useTDTmpl = 1;
		int adminStatus;
		int	givenVci;


		// VCL settings come from the payload itself rather than from any card entry.
		inAal2 = bulkSubVoiceConn.getAal2Pvc();
		inAal2.getVpi().getCurrentValue();
		givenVci = inAal2.getVci().getCurrentValue();

		// Same flag choice as the per-card path, read once from the payload.
		if (bulkSubVoiceConn.useExistingVCLs() == true)
		{
			autoCreation = 2;		
			useTDTmpl = 2;
		}
		else
		{
			autoCreation = 1;
			useTDTmpl = (bulkSubVoiceConn.useExistingTDs()==true)?
							2 : 
							1;
		}

		
		//1. Create the Aal2PvcClass if needed.
		Debug.trace("ConfigService", 3, "************************************ Step 1. Aal2.");
		aal2New = createAal2Pvc(bulkSubVoiceConn, inAal2, useTDTmpl);
		aal2New.setVci(givenVci);

		aal2Pvc = addAal2Pvc(aal2New, autoCreation);

		//2. Create SubscriberPort.		
		Debug.trace("ConfigService", 3, "********************************** Step 2. SubscriberPort.");

		CSSubscriberPortData inSubPort = bulkSubVoiceConn.getSubscriberPort();
		CSSubscriberPortData subPortTmp = createSubscriberPort(inSubPort);

		// 3. Create the Cid. Don't care CID here...it will be 
		//    rewritten at the end
		Debug.trace("ConfigService", 3, "************************************ Step 3. Cids.");
		int dummyCid = STARTING_CID+1;
		CSATMCidData inCid = bulkSubVoiceConn.getCid();
		Vector cidTmpList = new Vector(1);
		cidTmpList.add(new Integer(dummyCid));
		Vector newCidList = createCids(aal2Pvc, inCid, cidTmpList);
		
		CSATMCidData cidTmp = (CSATMCidData)newCidList.elementAt(0);
		Debug.trace("ConfigService", 3, "************************** Step 4. Streamline Aal2ToIsdn VCs" );
		 
		adminStatus = bulkSubVoiceConn.getAdminStatus().getCurrentValue();

		// 5. Now provisioning SubscriberPort.
		Debug.trace("ConfigService", 3, "********************* Step 5. Provisioning SubscriberPort...");
		CSSubscriberPortData subPortNew = (CSSubscriberPortData)subPortTmp.clone();
		subPortNew.setLgId(aal2Pvc.getLineGroupId().getCurrentValue());
		subPortNew.setDeviceRole(1);
		
		CSSubscriberPortData subPort=null;
		// On a ZEdge device, a subscriber port already on the PVC's line group is reused, and a
		// new one is added only when none is found. On other devices a new port is always added.
		if( TypeUtils.isZEdge(deviceData.getEntityHandle()) ){
			subPort = getSubscriberPort(aal2Pvc.getLineGroupId());
			if( subPort==null )
				subPort = addSubscriberPort(subPortNew);
		}
		else{
			subPort = addSubscriberPort(subPortNew);
		}
		
		//
		//6. Now parse for each SubVoiceConnData and call add_SubVoiceConn
		//   on it.
		//6a. Set the Cid link for later on. Check the type.
		Vector isdnCardSortedKeyList = sortHashKeys(isdnCardList);	
	
		int count = isdnCardSortedKeyList.size();

		boolean success = true;
		Integer cardSlot;
	
		for (int h = 0; h < count; h++)	
		{
			cardSlot = (Integer)isdnCardSortedKeyList.elementAt(h);	

			Debug.trace("ConfigService", 3, ">>>>>>>>>>>>>> Provisioning Card Slot." + cardSlot.intValue());	

			BulkIsdnAal2VoiceInfoPerCard voiceInfoPerCard = (BulkIsdnAal2VoiceInfoPerCard)
			isdnCardList.get(cardSlot);

			Vector isdnPortInfoList = voiceInfoPerCard.getIsdnPortList();
			sortVector(isdnPortInfoList);
			
			for (int j = 0; j <  isdnPortInfoList.size(); j++)
			{
				// The VC banner is built only when debugLevel is exactly 3, so the StringBuffer
				// work is skipped at other levels.
				if( 3 == debugLevel ){
					StringBuffer buf = new StringBuffer(32);
					buf.append("<<<<<<<<< VC. ").append(j+1).append(">>>>>");
					Debug.trace("ConfigService", 3, buf.toString());
				}
					
				IsdnAal2PortInfo isdnAal2PortInfo = (IsdnAal2PortInfo)isdnPortInfoList.elementAt(j);
				CSATMCidData cidNew = (CSATMCidData)cidTmp.clone();
				Integer lgId = new Integer(isdnAal2PortInfo.getLgId()); 				
				// Same routing as the per-card path: 3 or less takes the B-only route, and
				// anything higher takes the D-channel route with the shared subscriber port.
				short isdnVoiceCombination = isdnAal2PortInfo.getCombinedChannelSelection();
				//B-channel only combinations
				if (isdnVoiceCombination <= 3)
					success = streamLineIsdnBOnlyVC(adminStatus, isdnAal2PortInfo);
				else
					success = streamLineIsdnVC(subPort, cidNew, lgId, adminStatus, isdnAal2PortInfo);
					
				if (!success) break;
			}//end of for j loop
			// A failed port stops both loops, so no card after it is provisioned.
			if (!success) break;
			
		} //end of h loop	
		Debug.trace("ConfigService", 3, "CSBulkAal2ToIsdnBL.performBulkProvUsingOneVclAcrossMultiCards() end");
	}//end of performBulkProvUsingOneVclAcrossMultiCards method
	

	/**
	 * B-channel-only mode creates no PVC, subscriber port or template CID. Each port goes straight
	 * to streamLineIsdnBOnlyVC, which builds its CID data from that port's own AAL2 line group,
	 * VPI and VCI.
	 */
	protected void performBulkProvForBVoiceConnections (CSBulkAal2IsdnSubVoiceConnData bulkSubVoiceConn)
		throws ZMSException
	{

		Debug.trace("ConfigService", 3, "CSBulkAal2ToIsdnBL.performBulkProvForBVoiceConnections() begin");
		
		Hashtable isdnCardList = bulkSubVoiceConn.getIsdnPortList();	
		Vector isdnCardSortedKeyList = sortHashKeys(isdnCardList);	
		
		boolean success = true;
		int adminStatus;
		IsdnAal2PortInfo isdnAal2PortInfo;
		Integer cardSlot;
		adminStatus = bulkSubVoiceConn.getAdminStatus().getCurrentValue();
	
		int count = isdnCardSortedKeyList.size();
		for (int h = 0; h < count; h++)	
		{
			cardSlot = (Integer)isdnCardSortedKeyList.elementAt(h);	
			
			Debug.trace("ConfigService", 3, ">>>>>>>>>>>>>> Provisioning Card Slot." + cardSlot.intValue());	
			BulkIsdnAal2VoiceInfoPerCard voiceInfoPerCard = (BulkIsdnAal2VoiceInfoPerCard)
				isdnCardList.get(cardSlot);		

			Vector isdnPortInfoList = voiceInfoPerCard.getIsdnPortList();
			sortVector(isdnPortInfoList);
			
			for (int j = 0; j <  isdnPortInfoList.size(); j++)
			{
					
				if( 3 == debugLevel ){
					StringBuffer buf = new StringBuffer(32);
					buf.append("<<<<<<<<< VC. ").append(j+1).append(">>>>>");
					Debug.trace("ConfigService", 3, buf.toString());
				}
				isdnAal2PortInfo = (IsdnAal2PortInfo)isdnPortInfoList.elementAt(j);
				// Every port takes the B-only route whatever its selection. A selection outside 1
				// to 3 raises CS_NOT_SUPPORTED inside streamLineIsdnBOnlyVC, where it is caught,
				// and the false return ends both loops.
				success = streamLineIsdnBOnlyVC(adminStatus, isdnAal2PortInfo);		
				if (!success) break;
			}
			if (!success) break;
		}
		Debug.trace("ConfigService", 3, "CSBulkAal2ToIsdnBL.performBulkProvForBVoiceConnections() end");
	}


	/**
	 * Looks up an ATM CID on the device that matches the port's AAL2 line group, VPI, VCI and D
	 * CID index. Returns the data under the first key the response iterator yields, or null when
	 * the listing is not OK or is empty.
	 */
	protected CSATMCidData getAtmDCidData(IsdnAal2PortInfo isdnAal2PortInfo)
		throws ZMSException
	{
		Debug.trace("ConfigService", 3, "CSBulkAal2ToIsdnBL.getAtmDCidData() begin");

		CSATMCidData dCidData = null;
		CommonResponse listRsp = null;
		BaseFilter filter = null;
		// The D CID is turned into a string so it can be set as the index query element alongside
		// the line group, VPI and VCI strings.
		String dCidStr = Integer.toString(isdnAal2PortInfo.getDCid());
		
		filter = new BaseFilter("ATMCid");
		filter.setQueryElement("lineGroupId", isdnAal2PortInfo.getAal2LgId()); 
		filter.setQueryElement("vpi", isdnAal2PortInfo.getAal2Vpi()); 
		filter.setQueryElement("vci", isdnAal2PortInfo.getAal2Vci()); 
		filter.setQueryElement("index", dCidStr); 
		listRsp = listChildren(deviceData, filter);
		if (CSBLOperUtil.isOk(listRsp) && listRsp.size() > 0)
		{
			Iterator iter = listRsp.getKeys();
			if (iter.hasNext())
			{
					Integer next = (Integer)iter.next();
					dCidData = (CSATMCidData)listRsp.getCommonResponseElement(next).getData();
			}
		}

		Debug.trace("ConfigService", 3, "CSBulkAal2ToIsdnBL.getAtmDCidData() end");
		return dCidData;	
	}


	/**
	 * Provisions one port's B-channel connections on that port's own AAL2 VCL, then commits and
	 * reports success. Returns true on success, or false after reporting a ZMSException; callers
	 * use the false return to stop their loops.
	 */
	protected boolean streamLineIsdnBOnlyVC(
		int adminStatus,
		IsdnAal2PortInfo isdnAal2PortInfo)
		throws ZMSException
	{
		Debug.trace("ConfigService", 3, "CSBulkAal2ToIsdnBL.streamLineIsdnBOnlyVC() begin");
		
		Integer isdnPortLgId = new Integer(isdnAal2PortInfo.getLgId());
		// The subscriber port is looked up by the port's AAL2 line group because B-only mode
		// creates none to pass in.
		CSSubscriberPortData subPort = getSubscriberPort(isdnAal2PortInfo.getAal2LgId());
		
	    // The CID data is built locally and is not added to the device. Its D CID index is only a
	    // starting value, since every accepted case in createIsdnBOnlySubVoiceConns overwrites it
	    // with the B1 or B2 CID.
	    CSATMCidData dCidData = new CSATMCidData();
		dCidData.createAllAttributes();
		dCidData.setIndex(isdnAal2PortInfo.getDCid());
		dCidData.setLineGroupId(Integer.parseInt(isdnAal2PortInfo.getAal2LgId()));
		dCidData.setVpi(Integer.parseInt(isdnAal2PortInfo.getAal2Vpi()));
		dCidData.setVci(Integer.parseInt(isdnAal2PortInfo.getAal2Vci()));		

		CommonRequest req = null;
		CSSubVoiceAal2EndPointData aal2EndPt = null;
		CSEndPointData otherEndPt = null;
		boolean retStatus = true;
		try
		{
			//Provisioning IsdnToAal2 VC.
			Debug.trace("ConfigService", 3, ">>>>>>>>>>>>>>>>>>>> Provisioning IsdnToAal2 VCs...");
			Vector subVoiceConnReqList = createIsdnBOnlySubVoiceConns (subPort, dCidData, isdnPortLgId, isdnAal2PortInfo);
			
			
			// Only the first request's endpoints are kept for error reporting. Child 0 is the AAL2
			// endpoint and child 1 the ISDN endpoint, the order in which the provision methods add
			// them.
			req = (CommonRequest) subVoiceConnReqList.elementAt(0);
			Vector childList = req.getCommonRequestElement(0).getChildList();

			aal2EndPt = (CSSubVoiceAal2EndPointData)childList.elementAt(0); 
			otherEndPt = (CSEndPointData)childList.elementAt(1); 

			// commitChanges runs once per port, so each port's connections are committed before
			// the next port is tried.
			addSubVoiceConns(subVoiceConnReqList, adminStatus);
			commitChanges(transId);
			handleSuccess();
		}
		catch (ZMSException e)
		{
			// The generic failure name stays when the exception came before both endpoints were
			// read. Once both are known, the detailed name is used and each endpoint adds its
			// details to the status.
			OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_ISDN_AAL2_VC_FAILURE");

			if (aal2EndPt != null && otherEndPt != null)
			{
				os.setErrorName("CS_ISDN_AAL2_VC_FAILURE_INFO");
	 			os = updateOtherEndPtErrMsg(otherEndPt, os);
	 			os = updateAal2EndPtErrMsg(aal2EndPt, os);
				Debug.trace("ConfigService", 1, os);
			}
			handleFailure(os, req);
			retStatus = false;
		}
		// The notify list is cleared after both success and failure, so entries from this port are
		// not carried into the next one.
		notifyList.clear();
		
		Debug.trace("ConfigService", 3, "CSBulkAal2ToIsdnBL.streamLineIsdnBOnlyVC() end");
		return retStatus;
	}

	
	/**
	 * D-channel counterpart of streamLineIsdnBOnlyVC, using the subscriber port and template CID
	 * prepared by the caller. Any ZMSException from adding the CID or the connections is reported
	 * the same way and turns into a false return.
	 */
	protected boolean streamLineIsdnVC(
		CSSubscriberPortData subPort, 
		CSATMCidData cidNew, 
		Integer lgId, 
		int adminStatus,
		IsdnAal2PortInfo isdnAal2PortInfo)
		throws ZMSException
	{
		Debug.trace("ConfigService", 3, "CSBulkAal2ToIsdnBL.streamLineIsdnVC() begin");

		CommonRequest req = null;
		CSSubVoiceAal2EndPointData aal2EndPt = null;
		CSEndPointData otherEndPt = null;
		boolean retStatus = true;
		try
		{
			//Provisioning IsdnToAal2 VC.
			Debug.trace("ConfigService", 3, ">>>>>>>>>>>>>>>>>>>> Provisioning IsdnToAal2 VCs...");
			// If createSubVoiceConns throws, req is still null when handleFailure runs, and only
			// the generic failure name is reported.
			Vector subVoiceConnReqList = createSubVoiceConns (subPort, cidNew, lgId, isdnAal2PortInfo);

			req = (CommonRequest) subVoiceConnReqList.elementAt(0);
			Vector childList = req.getCommonRequestElement(0).getChildList();
			aal2EndPt = (CSSubVoiceAal2EndPointData)childList.elementAt(0); 
			otherEndPt = (CSEndPointData)childList.elementAt(1); 

			addSubVoiceConns(subVoiceConnReqList, adminStatus);
			commitChanges(transId);
			handleSuccess();
											
		}
		catch (ZMSException e)
		{
			OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_ISDN_AAL2_VC_FAILURE");

			if (aal2EndPt != null && otherEndPt != null)
			{
				os.setErrorName("CS_ISDN_AAL2_VC_FAILURE_INFO");
	 			os = updateOtherEndPtErrMsg(otherEndPt, os);
	 			os = updateAal2EndPtErrMsg(aal2EndPt, os);
				Debug.trace("ConfigService", 1, os);
			}
			handleFailure(os, req);
			retStatus = false;
		}
		notifyList.clear();
		
		Debug.trace("ConfigService", 3, "CSBulkAal2ToIsdnBL.streamLineIsdnVC() end");
		return retStatus;
	}
	
	/**
	 * Builds the request list for a selection that includes the D channel: 4 gives D only, 5 gives
	 * D and B2, 6 gives D and B1, and 7 gives D, B1 and B2. Any other value throws
	 * CS_NOT_SUPPORTED. Only the D CID is added to the device through addCid; the B connections
	 * reuse the returned CID's line group, VPI and VCI with their own index.
	 */
	protected Vector createSubVoiceConns(
		CSSubscriberPortData subPort, 
		CSATMCidData cidNew,
		Integer phyLgId, 
		IsdnAal2PortInfo isdnAal2PortInfo)
		throws ZMSException
	{
		Debug.trace("ConfigService", 3, "CSBulkAal2ToIsdnBL.createSubVoiceConns() begin");

		Vector reqList = new Vector();
		CSATMCidData cid;
		short isdnVoiceCombination = isdnAal2PortInfo.getCombinedChannelSelection();

		switch (isdnVoiceCombination)
		{
			case 4:
				cidNew.setIndex(isdnAal2PortInfo.getDCid());
				cid = addCid(cidNew);
				provisionIsdnDVoiceConnection(reqList, subPort, cid, phyLgId);
				break;

			case 5:
				cidNew.setIndex(isdnAal2PortInfo.getDCid());
				cid = addCid(cidNew);
				provisionIsdnDVoiceConnection(reqList, subPort, cid, phyLgId);

				// Changing the index here is safe for the D request, because
				// provisionIsdnDVoiceConnection already read the previous index as an int. For
				// example, with D CID 130 and B2 CID 132, the D request carries 130 and the B2
				// request carries 132.
				cid.setIndex(isdnAal2PortInfo.getB2Cid());
				provisionIsdnB2VoiceConnection(reqList, subPort, cid, phyLgId);
				break;

			case 6:
				cidNew.setIndex(isdnAal2PortInfo.getDCid());
				cid = addCid(cidNew);
				provisionIsdnDVoiceConnection(reqList, subPort, cid, phyLgId);
				cid.setIndex(isdnAal2PortInfo.getB1Cid());
				provisionIsdnB1VoiceConnection(reqList, subPort, cid, phyLgId);
				break;
			case 7:
				cidNew.setIndex(isdnAal2PortInfo.getDCid());
				cid = addCid(cidNew);
				provisionIsdnDVoiceConnection(reqList, subPort, cid, phyLgId);
				cid.setIndex(isdnAal2PortInfo.getB1Cid());
				provisionIsdnB1VoiceConnection(reqList, subPort, cid, phyLgId);
				cid.setIndex(isdnAal2PortInfo.getB2Cid());
				provisionIsdnB2VoiceConnection(reqList, subPort, cid, phyLgId);
				break;	
			default:
			throw new ZMSException("CS_NOT_SUPPORTED");
		}

		Debug.trace("ConfigService", 3, "CSBulkAal2ToIsdnBL.createSubVoiceConns() end");

		return reqList;
	}


	/**
	 * Builds the request list for B-only selections: 1 gives B2, 2 gives B1, and 3 gives B1 then
	 * B2. Other values throw CS_NOT_SUPPORTED. No CID is added here; the index of cidData is just
	 * set to the B CID before each connection is built.
	 */
	protected Vector createIsdnBOnlySubVoiceConns(
		CSSubscriberPortData subPort, 
		CSATMCidData cidData,
		Integer phyLgId, 
		IsdnAal2PortInfo isdnAal2PortInfo)
		throws ZMSException
	{
		Debug.trace("ConfigService", 3, "CSBulkAal2ToIsdnBL.createIsdnBOnlySubVoiceConns() begin");

		Vector reqList = new Vector();
		short isdnVoiceCombination = isdnAal2PortInfo.getCombinedChannelSelection();

		switch (isdnVoiceCombination)
		{
			case 1:
				cidData.setIndex(isdnAal2PortInfo.getB2Cid());
				provisionIsdnB2VoiceConnection(reqList, subPort, cidData, phyLgId);
				break;

			case 2:
				cidData.setIndex(isdnAal2PortInfo.getB1Cid());
				provisionIsdnB1VoiceConnection(reqList, subPort, cidData, phyLgId);
				break;

			case 3:
				cidData.setIndex(isdnAal2PortInfo.getB1Cid());
				provisionIsdnB1VoiceConnection(reqList, subPort, cidData, phyLgId);
				cidData.setIndex(isdnAal2PortInfo.getB2Cid());
				provisionIsdnB2VoiceConnection(reqList, subPort, cidData, phyLgId);
				break;	

			default:
			throw new ZMSException("CS_NOT_SUPPORTED");
		}

		Debug.trace("ConfigService", 3, "CSBulkAal2ToIsdnBL.createIsdnBOnlySubVoiceConns() end");
		return reqList;
	}


	/**
	 * Builds the D-channel request with connection type 5. The AAL2 endpoint takes the CID index,
	 * line group, VPI and VCI from cid, and the ISDN endpoint sits on the physical line group with
	 * ISDN type 1 and channel id 1. The request is a copy of the incoming one with one element
	 * whose children are the AAL2 endpoint and then the ISDN endpoint, and it is appended to
	 * reqList.
	 */
	protected void provisionIsdnDVoiceConnection(Vector reqList,
				CSSubscriberPortData subPort, CSATMCidData cid, Integer phyLgId)
				throws ZMSException
	{
		Debug.trace("ConfigService", 3, "CSBulkAal2ToIsdnBL.provisionIsdnDVoiceConnection() begin");

		CSSubVoiceConnData subVoiceConn = createSubVoiceConn(subPort);
		subVoiceConn.setConnectionType(5);
		CSSubVoiceAal2EndPointData aal2EndPt = createSubVoiceAal2EndPoint(subVoiceConn);
		CSSubVoiceIsdnEndPointData isdnEndPt = createSubVoiceIsdnEndPoint(subVoiceConn);

		int lgId = phyLgId.intValue();
		aal2EndPt.setCID(cid.getIndex().getCurrentValue());

		aal2EndPt.setLineGroupId(cid.getLineGroupId().getCurrentValue());
		aal2EndPt.setVPI(cid.getVpi().getCurrentValue());
		aal2EndPt.setVCI(cid.getVci().getCurrentValue());

		isdnEndPt.setLineGroupId(lgId);
		isdnEndPt.setIsdnType(1);
		isdnEndPt.setIsdnChannelId(1);

		CommonRequest req = request.createCopy();
		CommonRequestElement reqElem = new CommonRequestElement(subVoiceConn);
		Vector childList = new Vector(2);
		childList.add(aal2EndPt);
		childList.add(isdnEndPt);
		reqElem.setChildList(childList);
	
		req.addCommonRequestElement(reqElem);
		reqList.add(req);

		Debug.trace("ConfigService", 3, "CSBulkAal2ToIsdnBL.provisionIsdnDVoiceConnection() end");
	}


	/**
	 * Same as the D-channel builder, except that the ISDN endpoint gets type 2 and channel id 2.
	 */
	protected void provisionIsdnB1VoiceConnection(Vector reqList,
				CSSubscriberPortData subPort, CSATMCidData cid, Integer phyLgId)
				throws ZMSException
	{
		Debug.trace("ConfigService", 3, "CSBulkAal2ToIsdnBL.provisionIsdnB1VoiceConnection() begin");

		CSSubVoiceConnData subVoiceConn = createSubVoiceConn(subPort);
		subVoiceConn.setConnectionType(5);
		CSSubVoiceAal2EndPointData aal2EndPt = createSubVoiceAal2EndPoint(subVoiceConn);
		CSSubVoiceIsdnEndPointData isdnEndPt = createSubVoiceIsdnEndPoint(subVoiceConn);

		int lgId = phyLgId.intValue();
		aal2EndPt.setCID(cid.getIndex().getCurrentValue());

		aal2EndPt.setLineGroupId(cid.getLineGroupId().getCurrentValue());
		aal2EndPt.setVPI(cid.getVpi().getCurrentValue());
		aal2EndPt.setVCI(cid.getVci().getCurrentValue());

		isdnEndPt.setIsdnType(2);
		isdnEndPt.setIsdnChannelId(2); 
		isdnEndPt.setLineGroupId(lgId);

		CommonRequest req = request.createCopy();
		CommonRequestElement reqElem = new CommonRequestElement(subVoiceConn);
		Vector childList = new Vector(2);
		childList.add(aal2EndPt);
		childList.add(isdnEndPt);
		reqElem.setChildList(childList);
	
		req.addCommonRequestElement(reqElem);
		reqList.add(req);

		Debug.trace("ConfigService", 3, "CSBulkAal2ToIsdnBL.provisionIsdnB1VoiceConnection() end");
	}


	/**
	 * Same as the B1 builder, except that the channel id is 3; type 2 with channel 3 marks the B2
	 * connection.
	 */
	protected void provisionIsdnB2VoiceConnection(Vector reqList,
				CSSubscriberPortData subPort, CSATMCidData cid, Integer phyLgId)
				throws ZMSException
	{
		Debug.trace("ConfigService", 3, "CSBulkAal2ToIsdnBL.provisionIsdnB2VoiceConnection() begin");

		CSSubVoiceConnData subVoiceConn = createSubVoiceConn(subPort);
		subVoiceConn.setConnectionType(5);
		CSSubVoiceAal2EndPointData aal2EndPt = createSubVoiceAal2EndPoint(subVoiceConn);
		CSSubVoiceIsdnEndPointData isdnEndPt = createSubVoiceIsdnEndPoint(subVoiceConn);

		//Set the info for aal2Endpt
		int lgId = phyLgId.intValue();
		
		aal2EndPt.setCID(cid.getIndex().getCurrentValue());

		aal2EndPt.setLineGroupId(cid.getLineGroupId().getCurrentValue());
		aal2EndPt.setVPI(cid.getVpi().getCurrentValue());
		aal2EndPt.setVCI(cid.getVci().getCurrentValue());

		isdnEndPt.setIsdnType(2);
		isdnEndPt.setIsdnChannelId(3);
		isdnEndPt.setLineGroupId(lgId);

		CommonRequest req = request.createCopy();
		CommonRequestElement reqElem = new CommonRequestElement(subVoiceConn);
		Vector childList = new Vector(2);
		childList.add(aal2EndPt);
		childList.add(isdnEndPt);
		reqElem.setChildList(childList);
	
		req.addCommonRequestElement(reqElem);
		reqList.add(req);

		Debug.trace("ConfigService", 3, "CSBulkAal2ToIsdnBL.provisionIsdnB2VoiceConnection() end");
	}

	/**
	 * Builds a B-channel request from templates, setting the CID and channel on clones rather than
	 * on the templates passed in. The CID is cidStartValue + isdnPort*2, so with a start of 128,
	 * port 3 gets 134 and port 4 gets 136, placing ports two CIDs apart.
	 */
	protected CommonRequest createBChannelRequest
		(CSSubVoiceConnData subVoiceConn,
		 CSSubVoiceAal2EndPointData tmpAal2EndPt,
		 CSSubVoiceIsdnEndPointData tmpIsdnEndPt,
		 int isdnChannelId,
		 int cidStartValue,
		 int isdnPort)
	{
		CSSubVoiceAal2EndPointData tmpAal2BEndPt = (CSSubVoiceAal2EndPointData)tmpAal2EndPt.clone();
		tmpAal2BEndPt.setCID(cidStartValue+isdnPort*2);
		CSSubVoiceIsdnEndPointData tmpIsdnBEndPt = 
			(CSSubVoiceIsdnEndPointData)tmpIsdnEndPt.clone();
		tmpIsdnBEndPt.setIsdnType(2);
		tmpIsdnBEndPt.setIsdnChannelId(isdnChannelId);
		CommonRequest req = request.createCopy();
		CSSubVoiceConnData tmpSubVoiceConn = (CSSubVoiceConnData)subVoiceConn.clone();
		CommonRequestElement reqElem = new CommonRequestElement(tmpSubVoiceConn);
		Vector childList = new Vector(2);
		childList.add(tmpAal2BEndPt);
		childList.add(tmpIsdnBEndPt);
		reqElem.setChildList(childList);
		req.addCommonRequestElement(reqElem);
		return req;
	}


	/**
	 * Builds an ISDN endpoint under the connection's handle, using the connection handle's group
	 * id and 0 for the remaining handle values. All its attributes are created before it is
	 * returned to the provision methods, which set its type, channel and line group.
	 */
	protected CSSubVoiceIsdnEndPointData createSubVoiceIsdnEndPoint(
		CSSubVoiceConnData subVoiceConn)
		throws ZMSException
	{	
		Debug.trace("ConfigService", 3, "CSBulkAal2ToIsdnBL.createSubVoiceIsdnEndPoint() begin");
		CSSubVoiceIsdnEndPointData isdnEndPt = null;
		SubVoiceConnHandle subVoiceConnHandle = 
			(SubVoiceConnHandle)subVoiceConn.getEntityHandle();
		int group = subVoiceConnHandle.getGroupId().getCurrentValue();
		SubVoiceIsdnEndPointHandle isdnEndPtHandle = 
			new SubVoiceIsdnEndPointHandle(subVoiceConnHandle, group, 0);
		isdnEndPt = new CSSubVoiceIsdnEndPointData(isdnEndPtHandle);
		isdnEndPt.createAllAttributes();

		Debug.trace("ConfigService", 3, "CSBulkAal2ToIsdnBL.createSubVoiceIsdnEndPoint() end");
		return isdnEndPt;		
	}


	protected Vector createSubVoiceConns(
		CSSubscriberPortData subPort, 
		Vector cidList,
		Vector phyLgIdList, 
		boolean esaMode)
		throws ZMSException
	{
		return new Vector();
	}
}

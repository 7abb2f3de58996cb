/*
 * Provisions ISDN voice connections in bulk, each joining an AAL2 ELCP port to a V5.2 user port,
 * on top of the inherited bulk ELCP AAL2 to V52 logic. performBulkProvisioning reads the bulk data
 * from the first request element. It then either creates only a subscriber port, or builds an AAL2
 * PVC, a subscriber port object, V52 user ports and ELCPs and walks the new ELCPs, calling
 * streamLineV52IsdnVC once per VC until one fails. Each streamline call adds its objects and the
 * connections built by createIsdnSubVoiceConns, then commits. The methods share the inherited
 * request, deviceData, transId and notifyList.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.StringRangeParser;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSAal2ElcpData;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSBulkElcpAal2V52IsdnSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceElcpAal2EndPtData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceV52EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsData.CSV52EndPtMapData;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cs.CsData.CSV52UserPortData;
import com.dorvovan.zms.cs.CsData.CsContainer.BulkIsdnAal2ElcpVoiceInfoPerCard;
import com.dorvovan.zms.cs.CsData.CsContainer.IsdnAal2ElcpPortInfo;

import java.util.Hashtable;
import java.util.Vector;

/**************** VERY IMPORTANT ***********************
 * 
 * The list of ELCP port infos is sorted before it is used.
 * 
 */

public class CSBulkElcpAal2ToV52IsdnBL extends CSBulkElcpAal2ToV52BL
{

    /**
     * 
     * Provisions the bulk ELCP AAL2 to V52 ISDN voice connections, or only a
     * SubscriberPort when that is requested.
     * 
     * @throws ZMSException
     */

    protected void performBulkProvisioning() throws ZMSException
    {
        Debug.trace("ConfigService", 3,
                "CSBulkElcpAal2ToV52IsdnBL.performBulkProvisioning() begin");

        // Stays null unless the cast below succeeds.
        CSBulkElcpAal2V52IsdnSubVoiceConnData bulkSubVoiceConn = null;

        try {
            // Only the first request element is read; any exception here, such as a wrong data
            // type or a missing element, is traced and rethrown as COMMON_FAILURE.
            bulkSubVoiceConn = (CSBulkElcpAal2V52IsdnSubVoiceConnData) request
                    .getCommonRequestElement(0).getData();
        } catch (Exception e) {
            Debug.trace("ConfigService", 1,
                    "BulkElcpAal2ToV52IsdnData Casting problems: " + e);
            Debug.katch("ConfigService", e);
            throw new ZMSException("COMMON_FAILURE");
        }

        // Loads the device data, used below to detect a MALC.
        loadDevice(bulkSubVoiceConn);

        // The whole client payload is dumped only when the debug level is exactly 3.
        if (3 == debugLevel) {
            Debug.trace("ConfigService", 3,
                    "bulkdata from client >> " + bulkSubVoiceConn);
        }

        ZInteger subPortOnly = bulkSubVoiceConn.getCreateSubPortOnly();
        // Defaults to 2 when the field is absent; only the value 1 takes the subscriber-port-only
        // path, and any other value runs the full provisioning below.
        int createSubPortOnly = 2; // false

        if (subPortOnly != null)
            createSubPortOnly = subPortOnly.getCurrentValue();

        CSSubscriberPortData subPort = null;

        if (createSubPortOnly == 1) {
            Debug.trace("ConfigService", 3,
                    "Creating only a SubscriberPort...");

            CSSubscriberPortData inSubPort = bulkSubVoiceConn
                    .getSubscriberPort();
            // The port is built from the input and added straight away, with no user ports, ELCPs
            // or VCs; handleSuccess then reports that single result.
            CSSubscriberPortData newSubPort = createSubscriberPort(inSubPort);
            subPort = addSubscriberPort(newSubPort);
            handleSuccess();
        } else {

            CSV52IgData v52Ig = bulkSubVoiceConn.getV52Ig();

            // 1. get userPortRange map
            CSV52EndPtMapData endPtMap = getV52EndPointMapData(deviceData);
            // The IG's user port range in ISDN mode is parsed into a vector of addresses, which
            // createV52UserPorts uses with the requested address list.
            String userPortRange = endPtMap.getUserPortRange(v52Ig, CSV52EndPtMapData.ISDN_MODE);
            Vector userPortAddressMap = StringRangeParser
                    .parseRange(userPortRange);

            // 2. decide whether to create td/vcl from a template.
            int autoCreation = 2;
            // Both defaults are overwritten by the branch below.
            int useTDTmpl = 1;

            CSAal2VclAtmEndPointData inAal2 = bulkSubVoiceConn.getAal2Pvc();
            // The VCI is read before createAal2Pvc runs, so the non-MALC branch can set it on the
            // new PVC.
            int givenVci = inAal2.getVci().getCurrentValue();

            // Existing VCLs give autoCreation 2 and useTDTmpl 2. Otherwise autoCreation is 1, and
            // useTDTmpl is 2 with existing TDs or 1 without them. Example: no existing VCLs and no
            // existing TDs gives 1 and 1.
            if (bulkSubVoiceConn.useExistingVCLs()) {
                autoCreation = 2;
                useTDTmpl = 2;
            } else {
                autoCreation = 1;
                if (bulkSubVoiceConn.useExistingTDs()) {
                    useTDTmpl = 2;
                } else {
                    useTDTmpl = 1;
                }
            }

            Debug
                    .trace("ConfigService", 3,
                            "*************************************** Step 1. Aal2.");
            CSAal2VclAtmEndPointData aal2New = null;
            CSAal2VclAtmEndPointData aal2Pvc = null;

            // For a device that isTrueMALC rejects, the PVC is created from the input, given the
            // client's VCI and added using the flags chosen above.
            if (TypeUtils.isTrueMALC(deviceData) == false) {

                Debug.trace("ConfigService", 3,
                        "Not a MALC VG card case");
                aal2New = createAal2Pvc(bulkSubVoiceConn, inAal2, useTDTmpl);

                aal2New.setVci(givenVci);
                aal2Pvc = addAal2Pvc(aal2New, autoCreation);
            } else {
                Debug.trace("ConfigService", 3,
                        "To support a MALC VG card case");

                // Look into the available LG list, and determine if any of them
                // is capable of handling this V5 case

                int igLgId = getIgLgId(v52Ig);
                boolean useExistingVCLs = bulkSubVoiceConn.useExistingVCLs();
                // A line group id of 0 or less means no line group suits this IG; aal2Pvc then
                // stays null and is passed to createElcps as null.
                if (igLgId > 0) {
                    // 1) VP switching; determine if Vpi exists or not
                    int vpi = getVpiOnVG(inAal2, igLgId, useExistingVCLs);
                    // A negative VPI means no VP switching is possible, so the PVC is set up by VC
                    // switching instead.
                    if (vpi < 0) {
                        // 2) VC switching is necessary
                        Debug.trace("ConfigService", 3,
                                "VG card, V52/VC switching on " + igLgId);
                        aal2Pvc = processVG_aal2Pvc(bulkSubVoiceConn, igLgId);
                    } else {

                        Debug.trace("ConfigService", 3,
                                "VG card, V52/VP switching on " + igLgId
                                        + ", VPI=" + vpi);
                        // The input PVC object is changed in place with the found VPI and line
                        // group, and is then created with the template flag fixed at 1 whatever
                        // useTDTmpl holds.
                        inAal2.setVpi(vpi);
                        inAal2.setLineGroupId(igLgId);

                        aal2New = createAal2Pvc(bulkSubVoiceConn, inAal2, 1);
                        aal2Pvc = addAal2Pvc(aal2New, autoCreation);
                    }
                } else {
                    Debug.trace("ConfigService", 3,
                            "CSBulkAal2ToV52BL.performBulkProvisioning(): not for VG/AAL2 processing ");
                }

            }

            Debug.trace("ConfigService", 3,
                    "*************************************** Step 2. SubscriberPort.");

            CSSubscriberPortData inSubPort = bulkSubVoiceConn
                    .getSubscriberPort();

            // The subscriber port object is only built here; each streamLineV52IsdnVC call adds
            // it.
            CSSubscriberPortData subPortNew = createSubscriberPort(inSubPort);

            Debug
                    .trace("ConfigService", 3,
                            "*************************************** Step 3. UserPorts.");

            Vector userPortAddrList = bulkSubVoiceConn.getUserPortAddrList();

            CSV52UserPortData inUserPort = bulkSubVoiceConn.getV52UserPort();
            Vector elcpIds = bulkSubVoiceConn.getElcpIdList();

            // The loop below reads this list at the same index as newElcpList, so it needs at
            // least as many entries as there are new ELCPs.
            Vector newV52UserPortList = createV52UserPorts(v52Ig, inUserPort,
                    elcpIds, userPortAddrList, userPortAddressMap);

            // elementAt(0) throws when the list is empty, which ends provisioning before any VC is
            // created.
            CSV52UserPortData userPortTmp = (CSV52UserPortData) newV52UserPortList
                    .elementAt(0);

            Debug
                    .trace("ConfigService", 3,
                            "*************************************** Step 4. Elcps.");
            CSAal2ElcpData inElcp = bulkSubVoiceConn.getElcp();

            Vector newElcpList = createElcps(aal2Pvc, inElcp, elcpIds,
                    userPortAddrList);

            CSAal2ElcpData elcpTmp = (CSAal2ElcpData) newElcpList.elementAt(0);

            // The same admin status goes to every sub voice connection that is added below.
            int adminStatus = bulkSubVoiceConn.getAdminStatus()
                    .getCurrentValue();

            Debug
                    .trace("ConfigService", 3,
                            "***************** Step 5. Streamline ElcpAal2ToV52 ISDN VCs");

            // The port list is keyed by card number, and only the entry for key 1 is read.
            Hashtable cardList = bulkSubVoiceConn.getElcpPortList();

            BulkIsdnAal2ElcpVoiceInfoPerCard voiceInfoPerCard = (BulkIsdnAal2ElcpVoiceInfoPerCard) cardList
                    .get(new Integer(1));

            Vector elcpPortInfoList = voiceInfoPerCard.getElcpPortList();

            // Sorting comes before entry i is read below, so the order of the sort decides which
            // port info goes with which new ELCP.
            sortVector(elcpPortInfoList);

            // Each pass commits its own VC, so a break leaves the VCs of earlier passes in place.
            boolean success = true;

            for (int i = 0; i < newElcpList.size(); i++) {

                if (3 == debugLevel) {
                    StringBuffer buf = new StringBuffer(32);
                    buf.append("<<<<<<<<< VC. ").append((i + 1)).append(
                            ">>>>>");
                    Debug.trace("ConfigService", 3, buf.toString());
                }

                // Each VC uses entry i of the sorted port info list, or the first entry when the
                // list has fewer entries than there are new ELCPs (one ELCP id expanded over
                // several user ports). Its ELCP id is overwritten with the port id of the i-th
                // new ELCP.
                IsdnAal2ElcpPortInfo isdnAal2ElcpPortInfo = (IsdnAal2ElcpPortInfo) elcpPortInfoList
                        .elementAt(i < elcpPortInfoList.size() ? i : 0);
                // Example: four new ELCPs and two port infos give entries 0, 1, 0, 0. Because
                // entry 0 is one shared object, its ELCP id is rewritten before each pass that
                // uses it.
                isdnAal2ElcpPortInfo.setElcpId(((CSAal2ElcpData) newElcpList
                        .elementAt(i)).getPortId().getCurrentValue());

                CSAal2ElcpData elcpNew = (CSAal2ElcpData) newElcpList
                        .elementAt(i);
                CSV52UserPortData userPortNew = (CSV52UserPortData) newV52UserPortList
                        .elementAt(i);

                // Creating a complete set of VC
                success = streamLineV52IsdnVC(subPortNew, elcpNew, userPortNew,
                        adminStatus, isdnAal2ElcpPortInfo);

                if (!success)
                    break;
            }

            Debug
                    .trace("ConfigService", 3,
                            "*************************************** The End ***************");
        }

        Debug.trace("ConfigService", 3,
                "# of elements in response ->>>" + response.size());
        Debug.trace("ConfigService", 3, "The whole reponse >>> "
                + response);

        Debug.trace("ConfigService", 3,
                "CSBulkElcpAal2ToV52IsdnBL.performBulkProvisioning() end");
    }

    /**
     * Adds the subscriber port, the V52 user port and the ELCP, and then the connections for the
     * selected ISDN channels, before committing transId and reporting success. Any exception makes
     * it return false and report a failure status through handleFailure, with end-point details
     * when the connection requests had already been built. The notify list is cleared on both
     * paths.
     */
    protected boolean streamLineV52IsdnVC(CSSubscriberPortData subPortNew,
            CSAal2ElcpData elcpNew, CSV52UserPortData userPortNew,
            int adminStatus, IsdnAal2ElcpPortInfo isdnAal2ElcpPortInfo)
            throws ZMSException
    {
        Debug
                .trace("ConfigService", 3,
                        "CSBulkElcpAal2ToV52IsdnBL.streamLineV52IsdnVC() begin>");

        // Declared outside the try so that the failure branch can see how far provisioning got.
        CommonRequest req = null;
        CSSubVoiceElcpAal2EndPtData elcpAal2EndPt = null;
        CSEndPointData otherEndPt = null;
        ZMSException zmsExp = null;

        // Status returned to the caller; false when any step failed.
        boolean retStatus = true;

        try {
            // ////////////////////////////////////////////////////////
            // 3. subscriberPort.
            // ////////////////////////////////////////////////////////
            Debug
                    .trace("ConfigService", 3,
                            ">>>>>>>>>>>>>>>>>>>> Provisioning SubscriberPort...");

            CSSubscriberPortData subPort = addSubscriberPort(subPortNew);

            // ////////////////////////////////////////////////////////
            // 3-2. V52UserPort
            // ////////////////////////////////////////////////////////
            Debug
                    .trace("ConfigService", 3,
                            ">>>>>>>>>>>>>>>>>>>> Provisioning V52 UserPort...");

            CSV52UserPortData userPort = addV52UserPort(userPortNew);

            // ////////////////////////////////////////////////////////
            // 3-3. Aal2Elcp.
            // ////////////////////////////////////////////////////////
            Debug.trace("ConfigService", 3,
                    ">>>>>>>>>>>>>>>>>>>> Provisioning Aal2 Elcp...");
            // The caller has set the port info's ELCP id to this ELCP's own port id, so the ELCP
            // is added under that id.
            elcpNew.setPortId(isdnAal2ElcpPortInfo.getElcpId());

            CSAal2ElcpData elcp = addElcp(elcpNew);

            // ////////////////////////////////////////////////////////
            // 3-4. IsdnAal2Elcp VCs. (For ISDN's case)
            // ////////////////////////////////////////////////////////
            Debug
                    .trace("ConfigService", 3,
                            ">>>>>>>>>>>>>>>>>> Provisioning ElcpAal2ToV52 VCs...");

            Vector subVoiceConnReqList = createIsdnSubVoiceConns(subPort, elcp,
                    userPort, isdnAal2ElcpPortInfo);

            // End points kept for the error message, if any
            req = (CommonRequest) subVoiceConnReqList.elementAt(0);
            // Only the first connection request is kept for error reporting; the create methods
            // place the ELCP AAL2 end point at child 0 and the V52 end point at child 1.
            Vector childList = req.getCommonRequestElement(0).getChildList();

            elcpAal2EndPt = (CSSubVoiceElcpAal2EndPtData) childList
                    .elementAt(0);
            otherEndPt = (CSEndPointData) childList.elementAt(1);

            addSubVoiceConns(subVoiceConnReqList, adminStatus);

            // The commit runs only after every add has succeeded; a failure skips it.
            commitChanges(transId);
            handleSuccess();
        } catch (ZMSException e) {
            retStatus = false;
            zmsExp = e;
        } catch (Exception e) {
            // For a non-ZMS exception zmsExp stays null when it is passed to handleFailure.
            retStatus = false;
        }

        if (retStatus == false) {

            // Two more additional information might be appended to the error
            // message.
            OperationStatus os = new OperationStatus(
                    OperationStatus.FAILURE, "CS_V52_ELCPAAL2_VC_FAILURE");

            // Both end points are set only when the failure came after the connection requests
            // were built; an earlier failure reports the plain error name.
            if ((elcpAal2EndPt != null) && (otherEndPt != null)) {
                os.setErrorName("CS_V52_ELCPAAL2_VC_FAILURE_INFO");
                os = updateOtherEndPtErrMsg(otherEndPt, os);
                os = updateElcpAal2EndPtErrMsg(elcpAal2EndPt, os);

                Debug.trace("ConfigService", 1, os);
            }

            // req is still null when the failure happened before the connection requests existed.
            handleFailure(os, req, zmsExp);
        }

        // Clean up the notify list.
        notifyList.clear();

        // Runs after both the success path and the failure path.
        Debug.trace("ConfigService", 3,
                "CSBulkElcpAal2ToV52BL.streamLineV52IsdnVC() end >>>>>>>>>");
        return retStatus;
    }

    /**
     * Builds one request per selected channel from the port info's combined channel selection,
     * which works as a bit mask: 4 selects D, 2 selects B1 and 1 selects B2. Requests are appended
     * D first, then B1, then B2. Example: 6 yields a D request followed by a B1 request. Any value
     * outside 1 to 7, including 0, throws CS_NOT_SUPPORTED before any request is built.
     */
    protected Vector createIsdnSubVoiceConns(CSSubscriberPortData subPort,
            CSAal2ElcpData elcp, CSV52UserPortData userPort,
            IsdnAal2ElcpPortInfo isdnAal2ElcpPortInfo) throws ZMSException
    {
        Debug.trace("ConfigService", 3,
                "CSBulkElcpAal2ToV52IsdnBL.createSubVoiceConns begin");

        short isdnVoiceCombination = isdnAal2ElcpPortInfo
                .getCombinedChannelSelection();

        // Step1. In each case, the number of subVoiceConn is varied, so the
        // requests are collected in a vector.
        Vector reqList = new Vector();

        // Step2. The number of requests and their contents are determined
        // by the type of Isdn.
        switch (isdnVoiceCombination) {

        case 1:
            // B-channel 2 selected
            createIsdnBVoiceConnection(reqList, subPort, userPort, elcp, 2);
            break;

        case 2:
            // B-channel 1 selected
            createIsdnBVoiceConnection(reqList, subPort, userPort, elcp, 1);
            break;

        case 3:
            // Both B-channels selected
            createIsdnBVoiceConnection(reqList, subPort, userPort, elcp, 1);
            createIsdnBVoiceConnection(reqList, subPort, userPort, elcp, 2);
            break;

        case 4:
            // D-channel selected
            createIsdnDVoiceConnection(reqList, subPort, userPort, elcp);
            break;

        case 5:
            // Both DCHAN_SELECTED, BCHAN_CHANNEL2_SELECTED;
            createIsdnDVoiceConnection(reqList, subPort, userPort, elcp);
            createIsdnBVoiceConnection(reqList, subPort, userPort, elcp, 2);
            break;

        case 6:
            // Both DCHAN_SELECTED, BCHAN_CHANNEL1_SELECTED;
            createIsdnDVoiceConnection(reqList, subPort, userPort, elcp);
            createIsdnBVoiceConnection(reqList, subPort, userPort, elcp, 1);
            break;

        case 7:
            // D-channel and both B-channels selected.
            createIsdnDVoiceConnection(reqList, subPort, userPort, elcp);
            createIsdnBVoiceConnection(reqList, subPort, userPort, elcp, 1);
            createIsdnBVoiceConnection(reqList, subPort, userPort, elcp, 2);
            break;

        default:
            throw new ZMSException("CS_NOT_SUPPORTED");
        }

        Debug.trace("ConfigService", 3,
                "CSBulkElcpAal2ToV52IsdnBL.createSubVoiceConns end");
        return reqList;
    }

    /**
     * Appends one request holding a type 11 connection for the ISDN D channel. Its ELCP AAL2 end
     * point takes the ELCP's line group, VPI, VCI and port id, with port type 2 and channel 0. Its
     * V52 end point takes the user port's IG name and address, with user type 2 and channel 0.
     * Clones of the templates, not the templates themselves, go into the request.
     */
    protected void createIsdnDVoiceConnection(Vector reqList,
            CSSubscriberPortData subPort, CSV52UserPortData userPort,
            CSAal2ElcpData elcp) throws ZMSException
    {
        // For getting some canned parameter values.
        CSSubVoiceConnData subVoiceConn = createSubVoiceConn(subPort);
        subVoiceConn.setConnectionType(11);

        CSSubVoiceElcpAal2EndPtData elcpAal2EndPt = createSubVoiceElcpAal2EndPoint(subVoiceConn);
        CSSubVoiceV52EndPointData v52EndPt = createSubVoiceV52EndPoint(subVoiceConn);

        // Elcp Aal2 End Point
        CSSubVoiceElcpAal2EndPtData tmpElcpAal2EndPt = (CSSubVoiceElcpAal2EndPtData) elcpAal2EndPt
                .clone();
        tmpElcpAal2EndPt.setLineGroupId(elcp.getLineGroupId()
                .getCurrentValue());
        tmpElcpAal2EndPt.setVPI(elcp.getVpi().getCurrentValue());
        tmpElcpAal2EndPt.setVCI(elcp.getVci().getCurrentValue());
        tmpElcpAal2EndPt.setPortId(elcp.getPortId().getCurrentValue());
        tmpElcpAal2EndPt.setPortType(2);
        tmpElcpAal2EndPt.setIsdnChannelId(0);

        // V52 User (ISDN) End Point
        CSSubVoiceV52EndPointData tmpIsdnV52EndPt = (CSSubVoiceV52EndPointData) v52EndPt
                .clone();
        tmpIsdnV52EndPt.setIgName(userPort.getIgName().getCurrentValue());
        tmpIsdnV52EndPt.setUserPortId(userPort.getAddress().getCurrentValue());
        tmpIsdnV52EndPt.setUserType(2);
        tmpIsdnV52EndPt.setIsdnChannelId(0);

        // Each connection gets its own copy of the incoming request, so each can be added and
        // reported as a separate request.
        CommonRequest req = request.createCopy();
        CSSubVoiceConnData tmpSubVoiceConn = (CSSubVoiceConnData) subVoiceConn
                .clone();

        CommonRequestElement reqElem = new CommonRequestElement(tmpSubVoiceConn);
        // The order of the children matters, because streamLineV52IsdnVC reads the ELCP end point
        // at index 0 and the other end point at index 1.
        Vector childList = new Vector(2);
        childList.add(tmpElcpAal2EndPt);
        childList.add(tmpIsdnV52EndPt);
        reqElem.setChildList(childList);

        req.addCommonRequestElement(reqElem);
        reqList.add(req);
    }

    /**
     * Appends one request for a single ISDN B channel, built like the D-channel request but with
     * port type 3, user type 3 and the given channel id on both end points.
     */
    protected void createIsdnBVoiceConnection(Vector reqList,
            CSSubscriberPortData subPort, CSV52UserPortData userPort,
            CSAal2ElcpData elcp, int chanId) throws ZMSException
    {
        CSSubVoiceConnData subVoiceConn = createSubVoiceConn(subPort);
        subVoiceConn.setConnectionType(11);

        CSSubVoiceElcpAal2EndPtData elcpAal2EndPt = createSubVoiceElcpAal2EndPoint(subVoiceConn);
        CSSubVoiceV52EndPointData v52EndPt = createSubVoiceV52EndPoint(subVoiceConn);

        // Elcp Aal2 End Point
        CSSubVoiceElcpAal2EndPtData tmpElcpAal2EndPt = (CSSubVoiceElcpAal2EndPtData) elcpAal2EndPt
                .clone();
        tmpElcpAal2EndPt.setLineGroupId(elcp.getLineGroupId()
                .getCurrentValue());
        tmpElcpAal2EndPt.setVPI(elcp.getVpi().getCurrentValue());
        tmpElcpAal2EndPt.setVCI(elcp.getVci().getCurrentValue());
        tmpElcpAal2EndPt.setPortId(elcp.getPortId().getCurrentValue());
        tmpElcpAal2EndPt.setPortType(3);
        // The ELCP side stores chanId exactly as passed, while the V52 side below maps it.
        tmpElcpAal2EndPt.setIsdnChannelId(chanId);

        // V52 User (ISDN) End Point
        CSSubVoiceV52EndPointData tmpIsdnV52EndPt = (CSSubVoiceV52EndPointData) v52EndPt
                .clone();
        tmpIsdnV52EndPt.setIgName(userPort.getIgName().getCurrentValue());
        tmpIsdnV52EndPt.setUserPortId(userPort.getAddress().getCurrentValue());
        tmpIsdnV52EndPt.setUserType(3);
        tmpIsdnV52EndPt
                .setIsdnChannelId((chanId == 1) ? 1 : 2);

        CommonRequest req = request.createCopy();
        CSSubVoiceConnData tmpSubVoiceConn = (CSSubVoiceConnData) subVoiceConn
                .clone();

        // The request element holds a clone of the connection template, with the two end points as
        // its children.
        CommonRequestElement reqElem = new CommonRequestElement(tmpSubVoiceConn);
        Vector childList = new Vector(2);
        childList.add(tmpElcpAal2EndPt);
        childList.add(tmpIsdnV52EndPt);
        reqElem.setChildList(childList);

        req.addCommonRequestElement(reqElem);
        reqList.add(req);
    }

}

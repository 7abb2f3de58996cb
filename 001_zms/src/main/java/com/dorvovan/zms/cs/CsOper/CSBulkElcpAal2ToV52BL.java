/*
 * Bulk-provisions voice connections that join ELCP ports on an AAL2 PVC to V5.2 PSTN user ports on
 * one device, or only a subscriber port when the client asks for that alone.
 * performBulkProvisioning reads the bulk data from the first request element and prepares the PVC,
 * a subscriber port, a list of user ports and a list of ELCPs. It then hands each ELCP/user-port
 * pair to streamLineV52VC, which adds the entities, links them with a sub voice connection and
 * commits. Each successful add response goes into the inherited notifyList. On failure,
 * rollbackBulkEntities deletes those entities in the order arrangeOrderForRollback sets, and
 * handleFailure writes one failure entry into the shared response, keyed by voiceCounter.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ListOperationStatus;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.Aal2ElcpHandle;
import com.dorvovan.zms.common.handles.Aal2VclAtmEndPointHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.SubVoiceConnHandle;
import com.dorvovan.zms.common.handles.SubVoiceElcpAal2EndPtHandle;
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
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSAal2ElcpData;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSBulkElcpAal2V52PstnSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSEntityDataUtil;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceElcpAal2EndPtData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceV52EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.CSV52EndPtMapData;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cs.CsData.CSV52UserPortData;
import com.dorvovan.zms.cs.CsOper.ig.bl.CSV52UserPortBL;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Relies on inherited state: request, response, notifyList, deviceData, debugLevel, transId,
 * voiceCounter and failure_counter. Methods here read and change that state in the order
 * performBulkProvisioning calls them.
 */
public class CSBulkElcpAal2ToV52BL extends CSBulkAal2SubVoiceConnBL
{

    /**
     * Runs in two phases. First it only builds data objects in memory: PVC data, subscriber port,
     * user ports and ELCPs. Then it provisions one connection per ELCP, and each connection is
     * committed in its own call to streamLineV52VC. The loop stops at the first connection that
     * fails. Connections committed before that stay in place, because notifyList is cleared after
     * each one and a rollback only reaches the entities of the failing connection.
     */
    protected void performBulkProvisioning() throws ZMSException
    {
        Debug.trace ("ConfigService", 3, "CSBulkElcpAal2ToV52BL.performBulkProvisioning() begin");

        CSBulkElcpAal2V52PstnSubVoiceConnData bulkSubVoiceConn = null;

        // retrieve data from request
        try
        {
            // Any cast or lookup error is turned into COMMON_FAILURE, so the client never sees the
            // raw exception.
            bulkSubVoiceConn = (CSBulkElcpAal2V52PstnSubVoiceConnData) request.getCommonRequestElement (0).getData();
        }
        catch (Exception e)
        {
            Debug.trace ("ConfigService", 1, "BulkElcpAal2ToV52Data Casting problems: " + e);
            Debug.katch ("ConfigService", e);
            throw new ZMSException ("COMMON_FAILURE");
        }

        loadDevice (bulkSubVoiceConn);

        if (3 == debugLevel)
            Debug.trace ("ConfigService", 3, "bulkdata from client >> " + bulkSubVoiceConn);

        ZInteger subPortOnly = bulkSubVoiceConn.getCreateSubPortOnly();
        // With no createSubPortOnly value the default of 2 sends control down the full
        // provisioning path. Only an explicit 1 selects the subscriber-port-only branch.
        int createSubPortOnly = 2;
        if (subPortOnly != null)
            createSubPortOnly = subPortOnly.getCurrentValue();

        CSSubscriberPortData subPort = null;

        // 1 means: create only the subscriber port
        if (createSubPortOnly != 1)
        {

            CSV52IgData v52Ig = bulkSubVoiceConn.getV52Ig();
            // get V52EndPtMapData and the attribute userPortRange from it
            CSV52EndPtMapData endPtMap = getV52EndPointMapData (deviceData);
            // The range string read in PSTN mode lists every user port address valid for this IG.
            // createV52UserPorts later takes consecutive entries from it.
            String userPortRange = endPtMap.getUserPortRange (v52Ig, CSV52EndPtMapData.PSTN_MODE);

            // parse the user port address range
            Vector userPortAddressMap = StringRangeParser.parseRange (userPortRange);

            // step 1. create the Aal2 PVC
            Debug.trace ("ConfigService", 3, "*************************************** Step 1. Aal2.");

            CSAal2VclAtmEndPointData inAal2 = bulkSubVoiceConn.getAal2Pvc();
            ZInteger autoCreationInt = bulkSubVoiceConn.getAutoCreation();
            // autoCreation is only passed on to addAal2Pvc. The branches below that go through
            // processVG_aal2Pvc do not use it.
            int autoCreation = autoCreationInt.getCurrentValue();
            CSAal2VclAtmEndPointData aal2Pvc = null;
            Debug.trace ("ConfigService", 3, ">>>>>>>>>>>>>>>>>>>> Provisioning Aal2...with inAal2-->>"
                    + inAal2);
            // On a device that is not a true MALC, the client's PVC data is used exactly as sent.
            // The else branch below first works out the VPI and line group from the IG.
            if (!TypeUtils.isTrueMALC (deviceData))
            {
                Debug.trace ("ConfigService", 3, "Not a MALC VG card case");
                CSAal2VclAtmEndPointData aal2New = createAal2Pvc (bulkSubVoiceConn, inAal2, 1);
                aal2Pvc = addAal2Pvc (aal2New, autoCreation);
            } // end if
            else
            {

                Debug.trace ("ConfigService", 3, "To support a MALC VG card case");
                int igLgId = getIgLgId (v52Ig);
                boolean useExistingVCLs = bulkSubVoiceConn.useExistingVCLs();

                // When igLgId is 0 or negative, no PVC is built and aal2Pvc stays null. Step 4
                // then fails in createElcp with CS_INVALID_DATA.
                if (igLgId > 0)
                {
                    int vpi = getVpiOnVG (inAal2, igLgId, useExistingVCLs);
                    // A negative VPI means getVpiOnVG found no usable VPI. In that case
                    // processVG_aal2Pvc supplies the PVC instead of the client's data.
                    if (vpi < 0)
                    {
                        Debug
                                .trace ("ConfigService", 3, "VG card, V52/VC switching on " + igLgId);
                        aal2Pvc = processVG_aal2Pvc (bulkSubVoiceConn, igLgId);
                    } // end if
                    else
                    {
                        // These setters change the client's own inAal2 object, so the values
                        // chosen here also appear in any later use of the bulk data.
                        inAal2.setVpi (vpi);
                        inAal2.setLineGroupId (igLgId);
                        CSAal2VclAtmEndPointData aal2New = createAal2Pvc (bulkSubVoiceConn, inAal2, 1);
                        aal2Pvc = addAal2Pvc (aal2New, autoCreation);
                    }
                } // end if (igLgId > 0
                else
                    Debug.trace ("ConfigService", 3, "CSBulkAal2ToV52BL.performBulkProvisioning(): "
                            + "not for VG/AAL2 processing ");
            } // end else

            // step 2. create the subscriber port
            Debug.trace ("ConfigService", 3, "*************************************** Step 2. SubscriberPort.");

            CSSubscriberPortData inSubPort = bulkSubVoiceConn.getSubscriberPort();
            // Only builds the subscriber port data. The actual add happens once per connection
            // inside streamLineV52VC.
            CSSubscriberPortData subPortNew = createSubscriberPort (inSubPort);

            // step 3. create user port
            Debug.trace ("ConfigService", 3, "*************************************** Step 3. UserPorts.");

            Vector userPortAddrList = bulkSubVoiceConn.getUserPortAddrList();
            CSV52UserPortData inUserPort = bulkSubVoiceConn.getV52UserPort();
            Vector elcpIds = bulkSubVoiceConn.getElcpIdList();
            // elcpIds decides how many user ports are built, while userPortAddrList supplies the
            // first address. Index i of this list is paired with index i of the ELCP list in step
            // 5.
            Vector newV52UserPortList = createV52UserPorts (v52Ig, inUserPort, elcpIds, userPortAddrList,
                    userPortAddressMap);

            // step 4. create elcp
            Debug.trace ("ConfigService", 3, "*************************************** Step 4. Elcps.");

            CSAal2ElcpData inElcp = bulkSubVoiceConn.getElcp();

            // The number of ELCPs is taken from the user port address list, not from elcpIds. This
            // is the reverse of createV52UserPorts.
            Vector newElcpList = createElcps (aal2Pvc, inElcp, elcpIds, userPortAddrList);

            // step 5. provision Elcp and V52UserPort, then create the subVoiceConn which goes with it.
            ZInteger adminStatusInt = bulkSubVoiceConn.getAdminStatus();
            int adminStatus = adminStatusInt.getCurrentValue();

            Debug.trace ("ConfigService", 3, "****************** Step 5. Streamline ElcpAal2ToV52 PSTN VCs");

            // Stays true only while every connection succeeds. After the first failure the loop
            // exits, and the remaining ELCP/user-port pairs are never sent.
            boolean success = true;
            for (int i = 0; i < newElcpList.size(); i++)
            {
                if (3 == debugLevel)
                {
                    StringBuffer buf = new StringBuffer (32);
                    buf.append ("<<<<<<<<< VC. ").append (i + 1).append (">>>>>");
                    Debug.trace ("ConfigService", 3, buf.toString());
                }
                CSAal2ElcpData elcpNew = (CSAal2ElcpData) newElcpList.elementAt (i);
                // The loop is bounded by the ELCP list, so the user port list must be at least as
                // long. Otherwise elementAt throws.
                CSV52UserPortData userPortNew = (CSV52UserPortData) newV52UserPortList.elementAt (i);
                success = streamLineV52VC (subPortNew, elcpNew, userPortNew, adminStatus);
                if (!success)
                {
                    break;
                }
            } // end for

            Debug.trace ("ConfigService", 3, "*************************************** The End ***************");
        }
        else
        {
            Debug.trace ("ConfigService", 3, "Creating only a SubscriberPort...");
            CSSubscriberPortData inSubPort = bulkSubVoiceConn.getSubscriberPort();
            CSSubscriberPortData newSubPort = createSubscriberPort (inSubPort);

            // In this branch the subscriber port is added straight away and reported through
            // handleSuccess. No PVC, ELCP, user port or connection is touched.
            subPort = addSubscriberPort (newSubPort);
            handleSuccess();
        } // end else

        Debug.trace ("ConfigService", 3, "# of elements in response ->>>" + response.size());
        Debug.trace ("ConfigService", 3, "The whole reponse >>> " + response);
        Debug.trace ("ConfigService", 3, "CSBulkElcpAal2ToV52BL.performBulkProvisioning() end");
    } // end performBulkProvisioning

    /**
     * Returns unprovisioned user port data objects, one per address. Each is a clone of a single
     * template-based object that differs only in its address. A null IG or null input user port
     * gives CS_INVALID_DATA.
     */
    protected Vector createV52UserPorts (CSV52IgData v52Ig, CSV52UserPortData inUserPort, Vector elcpList,
            Vector userPortAddrList, Vector userPortAddressMap) throws ZMSException
    {
        Debug.trace ("ConfigService", 3, "CSBulkElcpAal2ToV52BL.createV52UserPorts() begin");

        if ((v52Ig != null) && (inUserPort != null))
        {
            Vector v52UserPortList = new Vector();
            CSV52UserPortData userPortData = createV52UserPort (v52Ig, inUserPort);
            // The clone lets the single-ELCP path use the client's address list as given without
            // the clear below changing the client's vector.
            Vector addrList = (Vector) userPortAddrList.clone();

            int count = elcpList.size();

            if (3 == debugLevel)
            {
                StringBuffer buf = new StringBuffer (80);
                buf.append ("elcp size = ").append (count).append (" address size = ");
                buf.append (userPortAddrList.size());
                Debug.trace ("ConfigService", 3, buf.toString());
            }

            // With more than one ELCP, the addresses are consecutive entries of the parsed range,
            // starting at the client's first address. For example, with range map [10..20], first
            // address 17 and 3 ELCPs, startPos is 7 and the addresses are 17, 18 and 19. A first
            // address not in the map gives index -1, and elementAt then throws, as it does when
            // the range runs out.
            if (count > 1)
            {
                addrList.clear();
                Object startUserPort = userPortAddrList.elementAt (0);
                int startPos = userPortAddressMap.indexOf (startUserPort);
                for (int i = 0; i < count; i++)
                {
                    addrList.add (userPortAddressMap.elementAt (startPos++));
                }
            }

            Debug.trace ("ConfigService", 3, "user port address range :" + addrList.toString());

            for (int i = 0; i < addrList.size(); i++)
            {
                // Cloning per address keeps each list entry independent, so setting one address
                // does not change the others.
                CSV52UserPortData tmpUserPort = (CSV52UserPortData) userPortData.clone();
                int address = ((Integer) addrList.elementAt (i)).intValue();
                tmpUserPort.setAddress (address);
                v52UserPortList.add (tmpUserPort);
            } // end for

            Debug.trace ("ConfigService", 3, "CSBulkElcpAal2ToV52BL.createV52UserPorts() end");
            return v52UserPortList;
        } // end if
        else
        {
            throw new ZMSException ("CS_INVALID_DATA");
        }
    } // end createV52UserPorts

    /**
     * Builds one user port from the default V52UserPort template, with the client's status fields
     * laid over it. The handle is taken from the IG's group with index 0. A failed lookup, or one
     * that returns nothing, gives CS_MISSING_DEFAULT_V52USERPORT.
     */
    protected CSV52UserPortData createV52UserPort (CSV52IgData v52Ig, CSV52UserPortData inUserPort)
            throws ZMSException
    {
        Debug.trace ("ConfigService", 3, "CSBulkElcpAal2ToV52BL.createV52UserPort() begin");

        CSV52UserPortData userPortData = null;
        // make sure we are passing in ig handle
        V52IgHandle igHandle = (V52IgHandle) v52Ig.getEntityHandle();

        CSTemplateData userPortTmpl = null;
        // get the correct userPort Template
        BaseFilter filter = new BaseFilter ("V52UserPortTemplate");
        // Queries templates of category 0. Only the first returned element is used, even if
        // several come back.
        filter.setQueryElement ("templateCategory", Integer.toString (0));
        CommonResponse resp = getViaFilter (filter);
        if (CSBLOperUtil.isOk (resp))
        {
            // create and set handle for response element retrieved
            CommonResponseElement respElem = null;
            Iterator iter = resp.getKeys();
            if (iter.hasNext())
            {
                Integer next = (Integer) iter.next();
                respElem = resp.getCommonResponseElement (next);

                // copy over handle stuff
                int group = igHandle.getGroupId().getCurrentValue();
                V52UserPortHandle userPortHandle = new V52UserPortHandle (group, 0, igHandle);

                userPortTmpl = (CSTemplateData) respElem.getData();
                userPortData = new CSV52UserPortData (userPortHandle);
                userPortData.createAllAttributes();

                // import those attributes from template into userPortData
                userPortData.extractFromAttrList (userPortTmpl.makeDataAttrList());
                // Set after the template import so the IG name always comes from the IG passed in,
                // not from the template.
                userPortData.setIgName (v52Ig.getName().getCurrentValue());

                // then set those values passed in from bulkVoiceConn
                userPortData.setAdminStatus (inUserPort.getAdminStatus().getCurrentValue());
                // These client values override the template's. A null attribute on inUserPort
                // makes the getCurrentValue call throw.
                userPortData.setInUse (inUserPort.getInUse().getCurrentValue());
                userPortData.setBlock (inUserPort.getBlock().getCurrentValue());

                // the ISDN path ids are set only for the ISDN port types (3 and 4)
                int portType = inUserPort.getType().getCurrentValue();
                userPortData.setType (portType);
                Debug.trace ("ConfigService", 3,
                        "CSBulkElcpAal2ToV52BL.createV52UserPort() type ->>" + portType);

                // For other port types the ISDN path ids keep whatever the template supplied.
                if (portType == 3 || portType == 4)
                {
                    userPortData.setIsdnDsCPathId (inUserPort.getIsdnDsCPathId().getCurrentValue());
                    userPortData.setIsdnFCPathId (inUserPort.getIsdnFCPathId().getCurrentValue());
                    userPortData.setIsdnPCPathId (inUserPort.getIsdnPCPathId().getCurrentValue());
                }
            }
            else
            {
                throw new ZMSException ("CS_MISSING_DEFAULT_V52USERPORT");
            }
        }
        else
        {
            throw new ZMSException ("CS_MISSING_DEFAULT_V52USERPORT");
        }

        Debug.trace ("ConfigService", 3, "CSBulkElcpAal2ToV52BL.createV52UserPort() end");
        return userPortData;
    } // end createV52UserPort

    // step 5. streamline ElcpAal2-> V52Port VCs (PSTN)
    // create new sub voice conns and related endpoints. Note that no type checking
    // on the member object. blOper.add() expect it to be the correct type for different
    // types of sub voices
    protected Vector createSubVoiceConns (CSSubscriberPortData subPort, Vector elcpList, Vector v52UserPortList,
            boolean esaMode) throws ZMSException
    {
        // Returns one request per user port, each a copy of the current request. Every copy holds
        // a cloned sub voice connection whose child list is [ELCP endpoint, V52 endpoint].
        // streamLineV52VC and arrangeOrderForRollback both read the children by that position.
        Debug.trace ("ConfigService", 3, "CSBulkElcpAal2ToV52BL.createSubVoiceConns(PSTN) begin");

        // A size mismatch is only logged. The method carries on either way.
        if (elcpList.size() != v52UserPortList.size())
        {
            Debug.trace ("ConfigService", 1, "ERROR: Elcps and UserPort do not match !!");
        }

        Vector reqList = new Vector();

        // create Sub Voice Conn object
        CSSubVoiceConnData subVoiceConn = createSubVoiceConn (subPort);
        // Every connection built here gets type 11, and every clone below inherits it.
        subVoiceConn.setConnectionType (11);

        CSSubVoiceElcpAal2EndPtData elcpAal2EndPt = createSubVoiceElcpAal2EndPoint (subVoiceConn);
        CSSubVoiceV52EndPointData v52EndPt = createSubVoiceV52EndPoint (subVoiceConn);

        Vector elcpAal2EndPtList = new Vector();
        for (int i = 0; i < elcpList.size(); i++)
        {
            CSAal2ElcpData elcp = (CSAal2ElcpData) elcpList.elementAt (i);
            // Endpoint fields are copied from the ELCP data. In streamLineV52VC that data is the
            // response from the device add, not the client input.
            CSSubVoiceElcpAal2EndPtData tmpElcpAal2EndPt = (CSSubVoiceElcpAal2EndPtData) elcpAal2EndPt.clone();
            tmpElcpAal2EndPt.setLineGroupId (elcp.getLineGroupId().getCurrentValue());
            tmpElcpAal2EndPt.setVPI (elcp.getVpi().getCurrentValue());
            tmpElcpAal2EndPt.setVCI (elcp.getVci().getCurrentValue());
            tmpElcpAal2EndPt.setPortId (elcp.getPortId().getCurrentValue());
            // for now, portType will always be POTS
            tmpElcpAal2EndPt.setPortType (1);
            elcpAal2EndPtList.add (tmpElcpAal2EndPt);
        } // end for

        Vector v52EndPtList = new Vector();
        for (int i = 0; i < v52UserPortList.size(); i++)
        {
            CSV52UserPortData userPort = (CSV52UserPortData) v52UserPortList.elementAt (i);
            CSSubVoiceV52EndPointData tmpV52EndPt = (CSSubVoiceV52EndPointData) v52EndPt.clone();
            tmpV52EndPt.setIgName (userPort.getIgName().getCurrentValue());
            tmpV52EndPt.setUserPortId (userPort.getAddress().getCurrentValue());
            // User type 1 is what arrangeOrderForRollback maps to the POTS rollback key.
            tmpV52EndPt.setUserType (1);
            v52EndPtList.add (tmpV52EndPt);
        } // end for

        // create a request subVoiceConn vector so that multiple subVC provisioning can
        // piggy back on the new sideApi for the base class behavior.
        for (int i = 0; i < v52UserPortList.size(); i++)
        {
            // Each connection gets its own request copy, so the list can be passed to
            // addSubVoiceConns as separate requests.
            CommonRequest req = request.createCopy();
            CSSubVoiceConnData tmpSubVoiceConn = (CSSubVoiceConnData) subVoiceConn.clone();
            CommonRequestElement reqElem = new CommonRequestElement (tmpSubVoiceConn);
            // create the childList
            Vector childList = new Vector (2);

            // Index i of both endpoint lists is combined into connection i, so the two lists must
            // be aligned by position.
            childList.add (elcpAal2EndPtList.elementAt (i));
            childList.add (v52EndPtList.elementAt (i));
            reqElem.setChildList (childList);
            req.addCommonRequestElement (reqElem);
            reqList.add (req);
        }

        Debug.trace ("ConfigService", 3, "CSBulkElcpAal2ToV52BL.createSubVoiceConns(PSTN) end");
        return reqList;
    } // end createSubVoiceConns

    /**
     * Makes an empty V52 endpoint under the connection's handle, in the same group with index 0.
     * Only createAllAttributes fills it. The caller sets the IG and user port fields on clones.
     */
    protected CSSubVoiceV52EndPointData createSubVoiceV52EndPoint (CSSubVoiceConnData subVoiceConn)
            throws ZMSException
    {
        Debug.trace ("ConfigService", 3, "CSBulkElcpAal2ToV52BL.createSubVoiceV52EndPoint() begin");

        CSSubVoiceV52EndPointData v52EndPt = null;

        // get the handle of the sub voice conn
        SubVoiceConnHandle subVoiceConnHandle = (SubVoiceConnHandle) subVoiceConn.getEntityHandle();

        // utilize that handle to initialize the subVoicev52EndPoint handle.
        int group = subVoiceConnHandle.getGroupId().getCurrentValue();
        SubVoiceV52EndPointHandle v52EndPtHandle = new SubVoiceV52EndPointHandle (subVoiceConnHandle, group, 0);

        v52EndPt = new CSSubVoiceV52EndPointData (v52EndPtHandle);
        v52EndPt.createAllAttributes();

        Debug.trace ("ConfigService", 3, "CSBulkElcpAal2ToV52BL.createSubVoiceV52EndPoint() end");
        return v52EndPt;
    }

    // step 3. provision the V52 UserPort objects
    protected Vector addV52UserPorts (Vector v52UserPortList) throws ZMSException
    {
        // Adds the user ports in list order through addV52UserPort. The first failure propagates
        // its exception. Ports added before it are already in notifyList for rollback.
        Debug.trace ("ConfigService", 3, "CSBulkElcpAal2ToV52BL.addV52UserPorts() begin");

        int count = v52UserPortList.size();

        if (3 == debugLevel)
        {
            StringBuffer buf = new StringBuffer (40);
            buf.append ("***** adding ").append (count).append (" V52UserPorts *****");
            Debug.trace ("ConfigService", 3, buf.toString());
        }

        Vector newUserPortList = new Vector (count);
        for (int i = 0; i < count; i++)
        {
            CSV52UserPortData userPortData = (CSV52UserPortData) v52UserPortList.elementAt (i);
            // The returned entries are the device's responses, not the input objects.
            newUserPortList.add (addV52UserPort (userPortData));
        }

        Debug.trace ("ConfigService", 3, "CSBulkElcpAal2ToV52BL.addV52UserPorts() end");
        return newUserPortList;
    }

    /**
     * Adds one user port through a fresh CSV52UserPortBL set up by initBL. On success the response
     * is recorded in notifyList so a later rollback can delete the port. On failure the first real
     * status becomes the overall response status and is thrown.
     */
    protected CSV52UserPortData addV52UserPort (CSV52UserPortData userPortData) throws ZMSException
    {
        Debug.trace ("ConfigService", 3, "CSBulkElcpAal2ToV52BL.addV52UserPort() begin");

        // A request copy carries the original request's context but holds only this one element.
        CommonRequest req = request.createCopy();
        // create a request with the user port data in it.
        req.addCommonRequestElement (new CommonRequestElement (userPortData));

        CSV52UserPortBL userPortBL = new CSV52UserPortBL();
        initBL (userPortBL);

        CommonResponse rsp = userPortBL.add (req);
        if (CSBLOperUtil.isOk (rsp))
        {
            // Storing the whole response is what lets arrangeOrderForRollback read the object type
            // and children later.
            notifyList.add (rsp);
        }
        else
        {
            Debug.trace ("ConfigService", 1, "Failed to provision a V52 User Port.");
            OperationStatus os = CSBLOperUtil.getFirstRealOperationStatus (rsp);
            response.setOverallStatus (os);
            throw new ZMSException (os);
        }

        Debug.trace ("ConfigService", 3, "CSBulkElcpAal2ToV52BL.addV52UserPort() end");
        // Returns the device's view of the port from response element 0. The caller uses it in
        // place of the input object.
        return (CSV52UserPortData) (rsp.getCommonResponseElement (0)).getData();
    }

    // create elcps
    protected Vector createElcps (CSAal2VclAtmEndPointData aal2Pvc, CSAal2ElcpData inElcp, Vector elcpIds,
            Vector userPortAddrList) throws ZMSException
    {
        // Returns unprovisioned ELCP data objects under the given PVC, one per port id.
        Debug.trace ("ConfigService", 3, "CSBulkElcpAal2ToV52BL.createElcps() begin");

        // get the elcps
        Vector elcpList = (Vector) elcpIds.clone();
        // The count comes from the address list. With one address or none, the client's elcpIds
        // are used unchanged.
        int count = userPortAddrList.size();

        if (3 == debugLevel)
        {
            StringBuffer buf = new StringBuffer (40);
            buf.append ("elcp size = ").append (elcpList.size());
            buf.append (" address size = ").append (count);
            Debug.trace ("ConfigService", 3, buf.toString());
        }

        // Port ids become consecutive numbers from the first client id. For example, first id 5
        // with 3 addresses gives 5, 6 and 7, and any other client ids are ignored.
        if (count > 1)
        {
            Integer startElcpId = (Integer) elcpIds.elementAt (0);
            int startElcp = startElcpId.intValue();
            elcpList.clear();
            for (int i = 0; i < count; i++)
            {
                Integer Ielcp = new Integer (startElcp + i);
                elcpList.add (Ielcp);
            }
        } // end if

        Vector elcpDataList = new Vector();

        // Built once from the template and client data, then cloned per port id. A null PVC or
        // null inElcp fails here before any clone is made.
        CSAal2ElcpData elcpData = createElcp (aal2Pvc, inElcp);

        Debug.trace ("ConfigService", 3, "Elcp Port Id range: " + elcpList.toString());

        for (int i = 0; i < elcpList.size(); i++)
        {
            // Each clone differs from the others only in port id.
            CSAal2ElcpData tmpElcp = (CSAal2ElcpData) elcpData.clone();
            int portId = ((Integer) elcpList.elementAt (i)).intValue();
            tmpElcp.setPortId (portId);
            elcpDataList.add (tmpElcp);
        }

        Debug.trace ("ConfigService", 3, "CSBulkElcpAal2ToV52BL.createElcps() end");
        return elcpDataList;
    } // end createElcps

    /**
     * Builds ELCP data under the given AAL2 PVC handle. Template attributes are applied first,
     * then the client's ELCP attributes are laid over them, so client values win. A null inElcp
     * or aal2Pvc gives CS_INVALID_DATA. A failed or empty template lookup gives
     * CS_MISSING_DEFAULT_ELCP.
     */
    protected CSAal2ElcpData createElcp (CSAal2VclAtmEndPointData aal2Pvc, CSAal2ElcpData inElcp)
            throws ZMSException
    {
        Debug.trace ("ConfigService", 3, "CSBulkAal2SubVoiceConnBL.createElcp() begin");

        if (inElcp == null || aal2Pvc == null)
        {
            throw new ZMSException ("CS_INVALID_DATA");
        }

        CSAal2ElcpData elcpData = null;
        CSTemplateData elcpTmpl = null;
        // look up the default Elcp template
        BaseFilter filter = new BaseFilter ("Aal2ElcpTemplate");
        filter.setQueryElement ("templateCategory", Integer.toString (0));
        CommonResponse resp = getViaFilter (filter);
        if (!CSBLOperUtil.isOk (resp))
        {
            throw new ZMSException ("CS_MISSING_DEFAULT_ELCP");
        }

        // create and set handle for response element retrieved
        CommonResponseElement respElem = null;
        Iterator iter = resp.getKeys();
        // Only the first template element is used. An empty result falls through to
        // CS_MISSING_DEFAULT_ELCP at the end of the method.
        if (iter.hasNext())
        {
            Integer next = (Integer) iter.next();
            respElem = resp.getCommonResponseElement (next);

            // copy over handle stuff
            Aal2VclAtmEndPointHandle pvcHandle = (Aal2VclAtmEndPointHandle) aal2Pvc.getEntityHandle();
            int group = pvcHandle.getGroupId().getCurrentValue();
            // The ELCP handle is a child of the PVC handle, in the PVC's group with index 0.
            Aal2ElcpHandle elcpHandle = new Aal2ElcpHandle (pvcHandle, group, 0);

            // import those attributes from template into elcpData
            elcpTmpl = (CSTemplateData) respElem.getData();
            elcpData = new CSAal2ElcpData (elcpHandle);
            elcpData.createAllAttributes();
            elcpData.extractFromAttrList (elcpTmpl.makeDataAttrList());

            if (inElcp == null)
            {
                throw new ZMSException ("CS_INVALID_DATA");
            }

            elcpData.extractFromAttrList (inElcp.makeDataAttrList(), false);

            Debug.trace ("ConfigService", 3, "CSBulkAal2SubVoiceConnBL.createElcp() end");
            return elcpData;
        } // end if

        throw new ZMSException ("CS_MISSING_DEFAULT_ELCP");
    } // end createElcp

    /**
     * Provisions one connection in this fixed order: subscriber port, V52 user port, ELCP, then
     * the sub voice connection built from the three returned objects, then a commit. Returns false
     * on any exception. Before returning, handleFailure has already rolled back and reported the
     * failure, and notifyList is cleared in both outcomes.
     */
    protected boolean streamLineV52VC (CSSubscriberPortData subPortNew, CSAal2ElcpData elcpNew,
            CSV52UserPortData userPortNew, int adminStatus) throws ZMSException
    {
        Debug.trace ("ConfigService", 3, "CSBulkElcpAal2ToV52BL.streamLineV52VC() begin >>>>>>>>");
        CommonRequest req = null;
        CSSubVoiceElcpAal2EndPtData elcpAal2EndPt = null;
        CSEndPointData otherEndPt = null;
        ZMSException zmsExp = null;
        boolean retStatus = true;

        try
        {
            // create the subscriber port
            Debug.trace ("ConfigService", 3, ">>>>>>>>>>>>>>>>>>>> Provisioning SubscriberPort...");

            // This add runs once per connection, using the same subscriber port data every time.
            CSSubscriberPortData subPort = addSubscriberPort (subPortNew);

            // create the V52 user port
            Debug.trace ("ConfigService", 3, ">>>>>>>>>>>>>>>>>>>> Provisioning V52 UserPort...");

            CSV52UserPortData userPort = addV52UserPort (userPortNew);

            // create elcp
            Debug.trace ("ConfigService", 3, ">>>>>>>>>>>>>>>>>>>> Provisioning Aal2 Elcp...");

            // The ELCP and user port are added before the connection so that createSubVoiceConns
            // can copy their device-returned fields into the endpoints.
            CSAal2ElcpData elcp = addElcp (elcpNew);

            Debug.trace ("ConfigService", 3,
                    ">>>>>>>>>>>>>>>>>> Provisioning ElcpAal2ToV52 VCs...");

            // create binder between elcp and V52UserPort
            Vector elcpList = new Vector (1);
            elcpList.add (elcp);

            Vector v52UserPortList = new Vector (1);
            v52UserPortList.add (userPort);

            // A one-element list gives exactly one request, which is read at index 0 below.
            Vector subVoiceConnReqList = createSubVoiceConns (subPort, elcpList, v52UserPortList, false);
            req = (CommonRequest) (subVoiceConnReqList.elementAt (0));
            // get the child list elndpt objects so that connection errors can be trapped
            Vector childList = (req.getCommonRequestElement (0)).getChildList();
            // Captured before addSubVoiceConns so that, if that add fails, the failure status can
            // name both endpoints. If an earlier step fails, these stay null and only the generic
            // error is reported.
            elcpAal2EndPt = (CSSubVoiceElcpAal2EndPtData) childList.elementAt (0);
            otherEndPt = (CSEndPointData) childList.elementAt (1);

            // Commit only happens after every add in this connection has succeeded.
            addSubVoiceConns (subVoiceConnReqList, adminStatus);

            // end TXN
            commitChanges (transId);

            // add new notify list elements into final response
            handleSuccess();
        } // end try
        catch (ZMSException e)
        {
            // A ZMSException keeps its status so handleFailure can add it to the failure list.
            // Other exceptions leave zmsExp null.
            retStatus = false;
            zmsExp = e;
        }
        catch (Exception e)
        {
            retStatus = false;
        }

        // handle failures
        if (!retStatus)
        {
            OperationStatus os = new OperationStatus (OperationStatus.FAILURE, "CS_V52_ELCPAAL2_VC_FAILURE");
            // The detailed error name is used only when both endpoints exist. Its tags are added
            // V52 side first (IG name, user port id), then ELCP side (card, port, VPI, VCI, port
            // id).
            if ((elcpAal2EndPt != null) && (otherEndPt != null))
            {
                os.setErrorName ("CS_V52_ELCPAAL2_VC_FAILURE_INFO");
                os = updateOtherEndPtErrMsg (otherEndPt, os);
                os = updateElcpAal2EndPtErrMsg (elcpAal2EndPt, os);
                Debug.trace ("ConfigService", 1, os);
            } // end if
            // handleFailure can itself throw a ZMSException. In that case the clear below is
            // skipped.
            handleFailure (os, req, zmsExp);
        } // end if not ret...

        // clear this vector so that duplicates will not go to the client
        notifyList.clear();

        Debug.trace ("ConfigService", 3, "CSBulkElcpAal2ToV52BL.streamLineV52VC() end >>>>>>>>>>>");
        return retStatus;
    }

    /**
     * Puts one failure entry in the response. The list starts with os, then the exception's
     * status, then the rollback statuses if the rollback was not fully successful. It then rolls
     * back and commits the transaction, and advances both counters.
     */
    protected void handleFailure (OperationStatus os, CommonRequest req, ZMSException zmsExp)
            throws ZMSException
    {
        Debug.trace ("ConfigService", 3, "CSBulkElcpAal2ToV52BL.handleFailure() begin...");

        ListOperationStatus los = null;
        // os comes first so the client sees the connection-level error ahead of its causes.
        los = new ListOperationStatus (os);

        if (zmsExp != null)
        {
            OperationStatus eos = zmsExp.getStatus();
            if (eos != null)
                los.addOperationStatus (eos);
        }

        // Deletes the entities recorded in notifyList. This must run before notifyList is cleared
        // by the caller.
        ListOperationStatus rbOperStatusList = rollbackBulkEntities();

        // if the rollback did not fully succeed, add its statuses to the list
        if (rbOperStatusList.getStatus() != OperationStatus.SUCCESS)
        {
            for (int j = 0; j < rbOperStatusList.size(); j++)
            {
                los.addOperationStatus (rbOperStatusList.getOperationStatus (j));
            }
        }

        // Rollback of the transaction is followed by a commit on the same transaction id.
        rollbackChanges (getTransId());
        commitChanges (getTransId());

        // Counts failed connections across the whole bulk run.
        failure_counter++;

        // When req is null the failure came before the connection request existed, so the bulk
        // data from the original request is returned instead.
        if (req == null)
            response.addCommonResponseElement (new Integer (voiceCounter), new CommonResponseElement (los,
                    (request.getCommonRequestElement (0)).getData()));
        else
            response.addCommonResponseElement (new Integer (voiceCounter), new CommonResponseElement (los,
                    (req.getCommonRequestElement (0)).getData()));

        // Advancing the key keeps the next response entry from replacing this one.
        voiceCounter++;
        Debug.trace ("ConfigService", 3, "CSBulkElcpAal2ToV52BL.handleFailure() end...");
    }

    // arrange objects in the "Notify List" in the order that is appropriate for roll-back
    // so that the parents are deleted last
    protected Vector arrangeOrderForRollback (Vector notifyList)
    {
        // Maps each recorded response to a numeric key and returns the responses in the order
        // sortHashKeys gives for those keys. Connections use keys by user type (1 to 3 and up),
        // and other entities use rollbackOrder (ELCP 4, PVC 5, user port 6, subscriber port 7).
        // Any exception returns the unsorted input list.
        Hashtable rollbackList = new Hashtable();
        Vector orderedNotifyList = new Vector();
        int bVcRbNum = AAL2_V52_ISDN_B_VC_RB_NUM;

        try
        {
            if (notifyList != null && notifyList.size() > 0)
            {
                int count = notifyList.size();

                for (int i = 0; i < count; i++)
                {
                    CommonResponse rsp = (CommonResponse) notifyList.elementAt (i);
                    CSEntityData data = (CSEntityData) (rsp.getCommonResponseElement (new Integer (0)))
                            .getData();
                    // Reads the type from the handle of response element 0, the entity as returned
                    // by its add.
                    String objectType = data.getHandle().getType().getCurrentValueAsString();
                    // for ElcpAal2ToV52, there must be subvoicev52endpt returned as child
                    // in order to make sure the rollback order will not confuse the order of
                    // ig and port numbers.
                    if (objectType.equals ("SubVoiceConn"))
                    {
                        Vector childList = (rsp.getCommonResponseElement (0)).getChildList();
                        CSSubVoiceElcpAal2EndPtData elcpAal2EndPt = (CSSubVoiceElcpAal2EndPtData) childList
                                .elementAt (0);
                        CSSubVoiceV52EndPointData v52EndPt = (CSSubVoiceV52EndPointData) childList
                                .elementAt (1);
                        // Child index 1 must be the V52 endpoint, matching the order
                        // createSubVoiceConns used.
                        if (v52EndPt.getUserType().getCurrentValue() == 2)
                        {
                            rollbackList.put (new Integer (AAL2_V52_ISDN_D_VC_RB_NUM), rsp);
                        }
                        else if (v52EndPt.getUserType().getCurrentValue() == 3)
                        {
                            rollbackList.put (new Integer (bVcRbNum), rsp);
                            // The ISDN B key goes up after each use, so successive B channels get
                            // distinct keys. The count is local to each call, so it starts again
                            // from 1 for every notify list.
                            bVcRbNum++;
                        }
                        else if (v52EndPt.getUserType().getCurrentValue() == 1)
                        {
                            rollbackList.put (new Integer (AAL2_V52_POTS_VC_RB_NUM), rsp);
                        }
                    }
                    else
                    {
                        // An object type missing from rollbackOrder gives a null key.
                        // Hashtable.put rejects null with NullPointerException, and the catch then
                        // falls back to the unsorted list.
                        rollbackList.put (rollbackOrder.get (objectType), rsp);
                    }
                } // end for
            } // end if

            // reconstruct the Vector in its correct order for inverse processing
            Vector sortedKeys = sortHashKeys (rollbackList);
            // Rebuilds the list in key order. rollbackBulkEntities deletes it front to back.
            for (int j = 0; j < sortedKeys.size(); j++)
            {
                orderedNotifyList.add (rollbackList.get (sortedKeys.elementAt (j)));
            }

            return orderedNotifyList;
        } // end try
        catch (Exception e)
        {
            // Besides an unknown type, a child of an unexpected class also lands here through
            // ClassCastException.
            Debug.katch ("ConfigService", e);
            // if failed, simply return the non-ordered Vector. It is slightly
            // better than to return a null.
            orderedNotifyList = notifyList;
        }

        return orderedNotifyList;
    } // end arrangeOrderForRollback

    /**
     * Deletes every entity recorded in notifyList, in the order from arrangeOrderForRollback. It
     * carries on past errors and returns a status list. An empty list means success with
     * CS_ROLLBACK_SUCCESS, and any entry means CS_ROLLBACK_FAILURE.
     */
    protected ListOperationStatus rollbackBulkEntities()
    {
        Debug.trace ("ConfigService", 3, "CSBulkElcpAal2ToV52BL.rollbackBulkEntities() begin");
        CommonResponse rsp = null;
        CSEntityData entityData = null;
        CommonRequest req = request.createCopy();
        // One DELETE request is reused for every entity and cleared at the start of each pass, so
        // each delete carries exactly one element.
        req.setReqType (ZMSRequestTypes.DELETE);
        ListOperationStatus los = new ListOperationStatus();

        // arrange new order in orderedNoticeList so that roll back operation will delete this list
        // in an inverse way, the 1st object in the ordered list will be deleted first, so on and so forth
        Vector orderedNotifyList = arrangeOrderForRollback (notifyList);

        for (int i = 0; i < orderedNotifyList.size(); i++)
        {
            try
            {
                // The SNMP rollback cache of the transaction is cleaned before each delete.
                req.clear();
                // cleanup snmp cache memo
                cleanUpSnmpRollbackCache (getTransId());

                entityData = (CSEntityData) ((CommonResponse) (orderedNotifyList.elementAt (i)))
                        .getCommonResponseElement (new Integer (0)).getData();
                // The business-logic object is chosen from the entity data itself, so each entity
                // type is deleted by its own handler.
                CSBLOper blOper = CSEntityDataUtil.createBL (entityData);
                if (blOper == null)
                {
                    throw new ZMSException ("CS_NO_CREATE_BLOPER");
                }
                initBL (blOper);

                // construct request
                CommonRequestElement reqElem = null;
                reqElem = new CommonRequestElement (entityData);
                req.addCommonRequestElement (reqElem);

                rsp = blOper.delete (req);

                OperationStatus os = rsp.getOverallStatus();
                if (os.getStatus() != OperationStatus.SUCCESS)
                {
                    String errorName = rsp.getOverallStatus().getErrorName();
                    // A failure with either of these two error names is accepted and counts as no
                    // error. Any other failed delete is recorded below.
                    if (!errorName.equals ("CS_DS_GET_FAILURE")
                            && !errorName.equals ("DS_DELETE_GET_ERROR"))
                        throw new ZMSException ("CS_DELETE_ERROR");
                }
            } // end try
            catch (Exception e)
            {
                Debug.katch ("ConfigService", e);
                Debug
                        .trace ("ConfigService", 1,
                                "Error while attempting to rollback during bulk voice provisioning..." + e);
                // The failure is tagged with the entity's type name so the client can see which
                // kind of object was left behind.
                OperationStatus os = new OperationStatus (OperationStatus.FAILURE,
                        "CS_ENTITY_ROLLBACK_FAILED");
                os.addDescriptionTag (entityData.getEntityHandle().getType().getCurrentValueAsString());
                los.addOperationStatus (os);
                // continue to finish the rest entities in the bulk list
            }
        } // end for
        if (los.size() == 0)
        {
            los.setStatus (OperationStatus.SUCCESS);
            los.setErrorName ("CS_ROLLBACK_SUCCESS");
        } // end if
        else
        {
            los.setStatus (OperationStatus.FAILURE);
            los.setErrorName ("CS_ROLLBACK_FAILURE");
        }
        Debug.trace ("ConfigService", 3, "CSBulkElcpAal2ToV52BL.rollbackBulkEntities() end");
        return los;
    } // end rollbackBulkEntities

    /**
     * Builds text of the form "V52 side (igname/user port address): name/id" from the V52
     * endpoint. Any other endpoint class fails the cast.
     */
    protected String getOtherEndPtErrMsg (CSEndPointData otherEndPt) throws ZMSException
    {
        CSSubVoiceV52EndPointData v52EndPt = (CSSubVoiceV52EndPointData) otherEndPt;
        StringBuffer errMsg = new StringBuffer (64);
        errMsg.append ("V52 side (igname/user port address): ");
        errMsg.append (v52EndPt.getIgName().getCurrentValue());
        errMsg.append ("/");
        errMsg.append (v52EndPt.getUserPortId().getCurrentValueAsString());

        return errMsg.toString();
    } // end getOtherEndPtErrMsg

    /**
     * Adds two description tags, the IG name and then the user port id, in that order. The order
     * matters because streamLineV52VC adds these before the ELCP tags.
     */
    protected OperationStatus updateOtherEndPtErrMsg (CSEndPointData otherEndPt, OperationStatus os)
            throws ZMSException
    {
        CSSubVoiceV52EndPointData v52EndPt = (CSSubVoiceV52EndPointData) otherEndPt;
        os.addDescriptionTag (v52EndPt.getIgName().getCurrentValue());
        os.addDescriptionTag (v52EndPt.getUserPortId().getCurrentValueAsString());

        return os;
    } // end updateOtherEndPtErrMsg

    // fetch the V52 end point map of the device
    protected CSV52EndPtMapData getV52EndPointMapData (CSDeviceData device)
    {
        Debug.trace ("ConfigService", 3, "CSBulkPotsToV52BL.getV52EndPointMapData() begin");
        // create V52 end point map handle
        V52EndPtMapHandle endPtHandle = new V52EndPtMapHandle ((DeviceHandle) device.getEntityHandle(), 99999);
        // Built locally with index 99999 under the device handle. This unfetched object is what
        // gets returned if the GET fails or throws.
        CSV52EndPtMapData endPtMapData = new CSV52EndPtMapData (endPtHandle);
        // A local variable that hides the response field, so this lookup never changes the
        // response sent to the client.
        CommonResponse response = new CommonResponse();

        try
        {
            CommonRequest req = request.createCopy();
            req.setReqType (ZMSRequestTypes.GET);
            req.addCommonRequestElement (new CommonRequestElement (endPtMapData));

            CSV52EndPtMapBL v52EndMapBL = new CSV52EndPtMapBL ();
            initBL (v52EndMapBL);
            // pass this request down to device
            response = v52EndMapBL.get (req);

            if (response != null)
            {
                // Only a fully successful GET replaces the local object, and then only with the
                // first returned element. Other outcomes, and all exceptions, return the local
                // object rather than null.
                if ((response.getOverallStatus()).getStatus() == OperationStatus.SUCCESS)
                { // take the first returned element
                    Iterator iter = response.getKeys();
                    Integer next = (Integer) iter.next();
                    endPtMapData = (CSV52EndPtMapData) (response.getCommonResponseElement (next)).getData();
                }
            } // end if (response...
        } // end try
        catch (Exception e)
        {
            Debug.katch ("ConfigService", e);
        }

        Debug.trace ("ConfigService", 3, "CSBulkPotsToV52BL.getV52EndPointMapData() end");
        return endPtMapData;
    } // end getV52EndPointMapData

    /**
     * Makes an empty ELCP endpoint under the connection's handle, in the same group with index 0.
     * createSubVoiceConns clones it per ELCP and fills in the line group, VPI, VCI and port
     * fields.
     */
    protected CSSubVoiceElcpAal2EndPtData createSubVoiceElcpAal2EndPoint (CSSubVoiceConnData subVoiceConn)
            throws ZMSException
    {
        Debug.trace ("ConfigService", 3, "CSBulkAal2SubVoiceConnBL.createSubVoiceElcpAal2EndPoint() begin");

        CSSubVoiceElcpAal2EndPtData elcpAal2EndPt = null;

        // get the handle of the sub voice conn
        SubVoiceConnHandle subVoiceConnHandle = (SubVoiceConnHandle) subVoiceConn.getEntityHandle();

        // utilize that handle to initialize the subVoiceAal2EndPoint handle.
        int group = subVoiceConnHandle.getGroupId().getCurrentValue();
        SubVoiceElcpAal2EndPtHandle elcpAal2EndPtHandle = new SubVoiceElcpAal2EndPtHandle (subVoiceConnHandle,
                group, 0);

        elcpAal2EndPt = new CSSubVoiceElcpAal2EndPtData (elcpAal2EndPtHandle);

        elcpAal2EndPt.createAllAttributes();

        Debug.trace ("ConfigService", 3, "CSBulkAal2SubVoiceConnBL.createSubVoiceElcpAal2EndPoint() end");
        return elcpAal2EndPt;
    }

    /**
     * Follows the same pattern as addV52UserPort for an ELCP. The add goes through a fresh
     * CSAal2ElcpBL, success is recorded in notifyList for rollback, and failure sets the overall
     * status and throws that status.
     */
    protected CSAal2ElcpData addElcp (CSAal2ElcpData cidData) throws ZMSException
    {
        Debug.trace ("ConfigService", 3, "CSBulkElcpAal2SubVoiceConnBL.addElcp() begin");

        CommonRequest req = request.createCopy();
        // create a request with the Elcp data in it.
        req.addCommonRequestElement (new CommonRequestElement (cidData));

        CSAal2ElcpBL elcpBL = new CSAal2ElcpBL();
        initBL (elcpBL);

        CommonResponse rsp = elcpBL.add (req);
        if (CSBLOperUtil.isOk (rsp))
        {
            // Without this entry a later rollback would not delete the ELCP.
            notifyList.add (rsp);
        }
        else
        {
            OperationStatus os = CSBLOperUtil.getFirstRealOperationStatus (rsp);
            Debug.trace ("ConfigService", 1, "Failed to provision an Aal2Elcp: " + os);
            response.setOverallStatus (os);
            throw new ZMSException (os);
        }

        Debug.trace ("ConfigService", 3, "CSBulkElcpAal2SubVoiceConnBL.addElcp() end");
        return (CSAal2ElcpData) (rsp.getCommonResponseElement (0)).getData();
    }

    /**
     * Appends five ELCP-side tags in this order: card id, interface port id, VPI, VCI and ELCP
     * port id. Card and port come from the physical entity found by the endpoint's line group id.
     */
    protected OperationStatus updateElcpAal2EndPtErrMsg (CSSubVoiceElcpAal2EndPtData elcpAal2EndPt,
            OperationStatus os) throws ZMSException
    {
        int lgId = elcpAal2EndPt.getLineGroupId().getCurrentValue();
        int vpi = elcpAal2EndPt.getVPI().getCurrentValue();
        int vci = elcpAal2EndPt.getVCI().getCurrentValue();
        int portId = elcpAal2EndPt.getPortId().getCurrentValue();
        // The card id is read from the parent handle of this physical entity.
        CSPhysicalData phyData = getPhysicalByIndex (lgId);
        CardHandle cH = (CardHandle) (phyData.getEntityHandle().getParentHandle());
        os.addDescriptionTag (cH.getCardId().getCurrentValueAsString());
        os.addDescriptionTag (phyData.getIfTypePortId().getCurrentValueAsString());

        // The numbers are added as Integer objects, not strings, unlike the tags above.
        os.addDescriptionTag (new Integer (vpi));
        os.addDescriptionTag (new Integer (vci));
        os.addDescriptionTag (new Integer (portId));

        return os;
    } // end updateElcpAal2EndPtErrMsg

    /**
     * Maps entity type names to rollback keys in arrangeOrderForRollback. Connections are not in
     * it because they are keyed by user type.
     */
    private static Hashtable rollbackOrder;

    // rollback keys of the sub voice conns, by V52 user type
    private static int AAL2_V52_POTS_VC_RB_NUM = 1;
    private static int AAL2_V52_ISDN_D_VC_RB_NUM = 3;
    private static int AAL2_V52_ISDN_B_VC_RB_NUM = 1;

    // define the order the rollback should be in. 1 should be deleted first, followed by 2..
    static
    {
        // Filled once when the class loads and only read afterwards.
        rollbackOrder = new Hashtable();
        rollbackOrder.put ("Aal2Elcp", new Integer (4));
        rollbackOrder.put ("Aal2Vcl_AtmEndPoint", new Integer (5));
        rollbackOrder.put ("V52UserPort", new Integer (6));
        rollbackOrder.put ("SubscriberPort", new Integer (7));
    }
} // end class

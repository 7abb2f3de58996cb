package com.dorvovan.zms.cs.CsOper.atm;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.ATMTrafficDescHandle;
import com.dorvovan.zms.common.handles.ATMVcCrossConnHandle;
import com.dorvovan.zms.common.handles.ATMVpVcCrossConnHandle;
import com.dorvovan.zms.common.handles.AtmPortMapHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DS1PhysicalHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.InfoEventHandle;
import com.dorvovan.zms.common.handles.OtherVclAtmEndPointHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.handles.TemplateHandle;
import com.dorvovan.zms.common.handles.VclRateHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZBoolean;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.AtmUtils;
import com.dorvovan.zms.common.utils.StringRangeParser;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSATMTrafficDescData;
import com.dorvovan.zms.cs.CsData.CSATMVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSATMVpVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSAtmPortMapData;
import com.dorvovan.zms.cs.CsData.CSAtmVpCrossConnData;
import com.dorvovan.zms.cs.CsData.CSAtmVpiData;
import com.dorvovan.zms.cs.CsData.CSBulkVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSCesConfigData;
import com.dorvovan.zms.cs.CsData.CSDS1PhysicalData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSEntityDataUtil;
import com.dorvovan.zms.cs.CsData.CSEventData;
import com.dorvovan.zms.cs.CsData.CSNextIndexPseudoData;
import com.dorvovan.zms.cs.CsData.CSOtherVclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.CSVclRateData;
import com.dorvovan.zms.cs.CsData.CSXdslPhysicalData;
import com.dorvovan.zms.cs.CsOper.CSATMVcCrossConnBL;
import com.dorvovan.zms.cs.CsOper.CSAtmPortMapBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;
import com.dorvovan.zms.cs.CsOper.CSBaseOper;
import com.dorvovan.zms.ds.DsData.DSMetaData;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSATMLogicalAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSAtmEndPointAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSAtmVpiAdapter;
import com.dorvovan.zms.fm.fs.FsData.FSInfoEventData;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This is the business logic that operates on CSBulkVcCrossConnData. <br>
 */

public class CSBulkVcCrossConnBL extends CSBLOper
{
    public static final String CLASSNAME = "CSBulkVcCrossConnBL";

    public CSBulkVcCrossConnBL()
    {
        this("CSATMVcCrossConnMD");
    }

    public CSBulkVcCrossConnBL(String mdName)
    {
        Hashtable metaHash = getMetadata(mdName);
        DSMetaData metaItem = (DSMetaData) metaHash.get("name");
        defName = metaItem.getDefaultValue();
    }

    protected void init(CommonRequest req) throws ZMSException
    {
        super.init(req);
        response.clear();
    }

    // this method requires no validation
    protected void defaultValidateForAdd() throws ZMSException
    {
        return;
    }

    protected void defaultAddOper() throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.defaultAddOper() begin");

        Integer key = null;
        CommonRequestElement elem = null;
        Iterator iter = request.getKeys();
        key = (Integer) iter.next();

        elem = request.getCommonRequestElement(key);
        // Only the first request element is used. Any other elements in the request are ignored.
        bulkVcData = (CSBulkVcCrossConnData) elem.getData();
        if (3 == debugLevel)
            Debug.trace("ConfigService", 3, "bulkdata from client ->>" + bulkVcData);
        initVariables();

        // autoCreation 1 builds the vcls and cross connects itself. 2 cross connects vcls the
        // caller supplied. initVariables rejects any other value.
        if (autoCreation == 1)
        {
            initAutoCreateVars();
            try
            {
                bulkProvisionSequence();
                updateResponseStatus();
            }
            catch (ZMSException zms)
            {
                Debug.trace("ConfigService", 1, "Caught ZMS error: " + zms.toString());
                updateResponseStatus();
                // The per-connection responses already added are kept. This adds one more element
                // carrying the failure.
                updateResponse(zms);
                // Events for connections that were committed before the failure are still sent.
                if (eventList.size() > 0)
                {
                    sendEvents();
                }
            }
            catch (Exception e)
            {
                Debug.trace("ConfigService", 1, "Caught Exception: " + e.toString());
                Debug.katch("ConfigService", e);
                updateResponseStatus();
                if (eventList.size() > 0)
                {
                    sendEvents();
                }
                OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_OPER_ERROR");
                updateResponse(os);
            }
        }
        else
        {
            manualConnectSequence();
        }

        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.defaultAddOper() end");

    }// end defaultAddOper

    /**
     * Bulk provision sequence of events
     */
    public void bulkProvisionSequence() throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.bulkProvisionSequence() begin");
        try
        {
            // validate the existence of the given traffic descriptor indicies

            if (1 == useTDTmpl)
            {

                // check if TDs have been created already
                // yes: use them
                // no: then create new TDs from the templates provided

                handleTemplateTDs();
            }
            else
            {
                verifyTDsExist();
            }

            getDefaultVCLTemplate();
            // The trunk side must be set up before the loop: it provides the port map, the ranges,
            // trunkAtm and the vci reservations. The CES template depends on trunkp from
            // loadPhysicalInfo.
            setupTrunkSide();
            getDefaultCesTemplate();

            bulkCreateLoop();
            // This releases whatever vcis are still reserved. Each successful connection removes
            // its own vci, so this covers only leftovers.
            unreserveVcis();
        }
        catch (ZMSException zms)
        {
            // On any failure the vcis still reserved are released before the error is rethrown.
            // Connections already committed stay in place.
            unreserveVcis();
            throw zms;
        }
        catch (Exception e)
        {
            Debug.katch("ConfigService", e);
            unreserveVcis();
            throw new ZMSException("CS_OPER_ERROR");
        }
        catch (Throwable e)
        {
            Debug.trace("ConfigService", 1, "Caught Throwable from VC bulk create loop: " + e.toString());
            unreserveVcis();
            throw new ZMSException("CS_OPER_ERROR");
        }
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.bulkProvisionSequence() end");
    }

    protected void bulkCreateLoop() throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.bulkCreateLoop() begin");

        String userBulkName = bulkName;
        int lineLgId;

        for (int i = 0; i < totalLinePorts; i++)
        {
            // get more vcis if necessary
            if (-1 == currTrunkVci)
            {
                // The request asks only for the ports still left to provision. For example, with
                // 10 ports and i = 6, it asks for 4 vcis.
                reserveMoreVcis(totalLinePorts - i);
            }

            lineLgId = ((Integer) lineLgidList.elementAt(i)).intValue();
            linep = getPhysicalByIndex(lineLgId);
            if (TypeUtils.isActiveEtherCard(linep))
            {
                // Ethernet line ports get no line vcl. lineAtm stays null for the rest of this
                // iteration.
                lineAtm = null;
                Debug.trace("ConfigService", 3,
                        "Since line end point is non-atm, there will not be any corresponding VCL");
            }
            else
            {
                lineAtm = getAtmLogical(linep);
            }
            if (3 == debugLevel)
            {
                Debug.trace("ConfigService", 3, "Provisioning CC-> " + trunkVpi + "/" + currTrunkVci + "-"
                        + lineVpi + "/" + lineVci);
            }
            // userBulkName keeps the name the caller sent, so suffixes do not pile up. "cc" across
            // 3 ports gives "cc:1", "cc:2" and "cc:3", not "cc:1:2". The default name is never
            // suffixed, and a single port keeps the name exactly as given.
            if ((totalLinePorts > 1) && (bulkName != null) && (!bulkName.equals(defName)))
            {
                // suffix a number to a user-given bulkName so that
                // each connection gets its own name
                String newBulkName = userBulkName + ":" + (i + 1);
                bulkName = newBulkName;
            }
            //Verify that the name is unique on Raptor/MALC devices newer than 1.12.1.113
            if (TypeUtils.isMALC(deviceData.getHandle())
                    && versionGreaterThan_1_12_1_113(deviceData))
            {
                if (!isConnNameUnique(bulkName))
                {
                    throw new ZMSException("CS_INVALID_HANDLE_TEXT");
                }
            }
            provision();
            success_counter++;
            // The vci now belongs to a provisioned vcl. It is dropped from the unreserve list so
            // the final unreserveVcis() releases only vcis that were never used.
            reservedVcis.remove(new Integer(currTrunkVci));
            // Each connection is committed on its own. A failure on a later port leaves the
            // earlier ones in place, and updateResponseStatus() reports the split.
            commitChanges(transId);
            eventList.addElement(trunkVcl);
            if (lineVcl != null)
            {
                eventList.addElement(lineVcl);
            }
            eventList.addElement(ccData);
            sendEvents();

            updateResponse();

            // This advances through the current reservation batch. A vci outside vciRange ends the
            // batch, and the rest are released, so the next iteration reserves more through
            // reserveMoreVcis().
            if (resVciIndex < resTrunkVciList.size())
            {
                // get the next vci and keep going
                currTrunkVci = ((Integer) resTrunkVciList.elementAt(resVciIndex)).intValue();
                if (!StringRangeParser.containsValue(currTrunkVci, vciRange))
                {
                    currTrunkVci = -1;
                    unreserveVcis();
                }
                else
                {
                    resVciIndex++;
                }
            }
            else
            {
                currTrunkVci = -1;
            }
        }

        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.bulkCreateLoop() end");
    }

    public void provision() throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.provision() begin");
        createVcls();
        // The defaults and the trunk card vpi state are checked once per bulk request. Every
        // iteration clones the same defaultVcl and uses the same trunk port.
        if (firstTime)
        {
            validateVclDefaults();
            validateTrunkVcl();
            firstTime = false;
        }
        if (lineVcl != null)
        {
            checkForLineVcl();
            validateLineVcl();
        }
        createCrossConnData();
        // verifyCrossTDs returns at once if there is no line vcl. Otherwise it requires trunk tx
        // to equal line rx, and trunk rx to equal line tx.
        verifyCrossTDs();
        if (!offline)
        {
            // The index comes from the device before anything is stored. The db record and the
            // device add both use the same ccData index.
            getXCIndexFromDevice();
        }
        else
        {
            // Offline, an index is set only when debugLevel is at least 3. Otherwise ccData keeps
            // whatever index it was created with.
            getFakeXCIndex();
        }

        if (trunkCes)
        {
            addTrunkCesConfig();
        }
        // The order matters. The trunk vcl goes to db and device before the line vcl, and both go
        // before the cross connect. Each later failure path rolls back the earlier pieces in
        // reverse.
        addTrunkVCLToDatabase();
        CommonResponse nwsRsp = null;
        if (!offline)
        {
            nwsRsp = addTrunkVclToDevice();
            processTrunkDevResponse(nwsRsp);
        }
        // The reserve state is written only after the device add for that side has passed.
        // processTrunkDevResponse throws on any failure.
        adjustReserveState(trunkp, 3);
        if (lineCes)
        {
            addLineCesConfig();
        }
        if (lineVcl != null)
        {
            addLineVCLToDatabase();
        }
        if ((!offline) && (lineVcl != null))
        {
            nwsRsp = addLineVclToDevice();
            processLineDevResponse(nwsRsp);
        }
        adjustReserveState(linep, 3);
        // The line group ids are copied after the db adds, because addTrunkVCLToDatabase and
        // addLineVCLToDatabase replace the vcl objects with the ones returned from the db.
        updateXCWithLgids();
        addBulkXCToDatabase();
        if (!offline)
        {
            nwsRsp = addXCToDevice();
            processBulkDevXCResponse(nwsRsp);
        }
        if (CSATMVcCrossConnBL.sendNameToDevice()
                && TypeUtils.isMALC(deviceData.getHandle())
                && versionGreaterThan_1_12_1_113(deviceData))
        {
            addConnectionNameToDevice();
        }
        // The cross connect index is written back into the vcls last, because it is only final
        // after getXCIndexFromDevice or getFakeXCIndex has run.
        updateVclCcid();
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.provision() end");
    }

    /**
     * Manual connect sequence of events
     */
    public void manualConnectSequence() throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.manualConnectSequence() begin");
        if (TypeUtils.isMALC(deviceData.getHandle())
                && versionGreaterThan_1_12_1_113(deviceData))
        {
            //Make sure the name is unique
            if (!isConnNameUnique(bulkName))
            {
                throw new ZMSException("CS_INVALID_HANDLE_TEXT");
            }
        }

        validateIncomingVcls();
        createCrossConnData();

        validateCrossConnect();
        modifyVclsAdminUp();

        if (!offline)
        {
            // attempt to get the index of the cross connect
            // from the device if not in an offline state
            getXCIndexFromDevice();
        }
        else
        {
            getFakeXCIndex();
        }
        // add the crossconnect to the database
        updateXCWithLgids();
        addXCToDatabase();

        if (!offline)
        {
            // add the crossconnect to the device
            CommonResponse nwsRsp = addXCToDevice();
            processDevXCResponse(nwsRsp);
        }

        if (CSATMVcCrossConnBL.sendNameToDevice()
                && TypeUtils.isMALC(deviceData.getHandle())
                && versionGreaterThan_1_12_1_113(deviceData))
        {
            addConnectionNameToDevice();
        }

        // update the vcls with the new cc indexes
        // on successful return from device
        updateVclCcid();

        // post ready to notify the client
        // of the outcome
        updateResponse();
        eventList.addElement(ccData);
        sendEvents();
        generateVCLInUseEvent(lineVcl, trunkVcl);
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.manualConnectSequence() end");
    }

    public void initVariables() throws ZMSException
    {
        // get the admin status
        ZInteger zadminStatus = bulkVcData.getAdminStatus();
        if (zadminStatus != null)
        {
            adminStatus = zadminStatus.getCurrentValue();
        }

        // get the autoCreation flag
        ZInteger zautoCreation = bulkVcData.getAutoCreation();
        if (zautoCreation != null)
        {
            autoCreation = zautoCreation.getCurrentValue();

            // fail if incoming value is neither 1 nor 2
            if ((2 != autoCreation) && (1 != autoCreation))
            {
                OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_INVALID_AUTO_CREATION_VALUE");
                os.addDescriptionTag(new Integer(autoCreation));
                os.addDescriptionTag(new Integer(1));
                os.addDescriptionTag(new Integer(2));
                throw new ZMSException(os);
            }
        }

        ZString zbulkName = bulkVcData.getName();
        if (zbulkName != null)
        {
            bulkName = zbulkName.getCurrentValue();
        }

        trunkVcl = (CSOtherVclAtmEndPointData) bulkVcData.getUpstreamPvc();
        lineVcl = (CSOtherVclAtmEndPointData) bulkVcData.getDownstreamPvc();
        loadDevice();
    }

    /**
     * Initialize variables we need to autocreate the cross connect
     */
    public void initAutoCreateVars() throws ZMSException
    {
        // make sure the appropriate data objects are present and/or
        // throw exceptions when they are not
        ZInteger tmplOrReal = bulkVcData.getUseTDTmpl();
        if (null != tmplOrReal)
        {
            useTDTmpl = tmplOrReal.getCurrentValue();
        }

        ZBoolean bAutoSelVci = bulkVcData.getAutoSelectVci();
        if (null != bAutoSelVci)
        {
            autoSelVci = bAutoSelVci.getCurrentValue();
        }

        ZBoolean bAutoIncVpi = bulkVcData.getAutoIncrementVpi();
        if (null != bAutoIncVpi)
        {
            autoIncVpi = bAutoIncVpi.getCurrentValue();
        }

        ZInteger zlineVpi = bulkVcData.getLineVpi();
        if (null != zlineVpi)
        {
            lineVpi = zlineVpi.getCurrentValue();
        }
        else
        {
            throw new ZMSException("CS_MISSING_LINE_VPI");
        }

        ZInteger zlineVci = bulkVcData.getLineVci();
        if (null != zlineVci)
        {
            lineVci = zlineVci.getCurrentValue();
        }
        else
        {
            throw new ZMSException("CS_MISSING_LINE_VCI");
        }

        // both trunk tx and rx TDs are required

        ZInteger ztrnkTxTd = bulkVcData.getTrunkTXTD();
        if (null != ztrnkTxTd)
        {
            trunkTxTd = ztrnkTxTd.getCurrentValue();
        }
        else
        {
            throw new ZMSException("CS_MISSING_TRUNK_TX_TD");
        }

        ZInteger ztrnkRxTd = bulkVcData.getTrunkRXTD();
        if (null != ztrnkRxTd)
        {
            trunkRxTd = ztrnkRxTd.getCurrentValue();
        }
        else
        {
            throw new ZMSException("CS_MISSING_TRUNK_RX_TD");
        }

        // line side TDs default to the crossed trunk TDs

        ZInteger zlineTxTd = bulkVcData.getLineTXTD();
        if (zlineTxTd != null)
        {
            lineTxTd = zlineTxTd.getCurrentValue();
        }
        else
        {
            // The line side defaults to the crossed trunk descriptors. For example, trunk tx 5 and
            // rx 7 give line tx 7 and rx 5. This is what verifyCrossTDs later requires.
            lineTxTd = trunkRxTd;
        }

        ZInteger zlineRxTd = bulkVcData.getLineRXTD();
        if (zlineRxTd != null)
        {
            lineRxTd = zlineRxTd.getCurrentValue();
        }
        else
        {
            lineRxTd = trunkTxTd;
        }

        // trunk vpi and start vci are optional; defaults are kept if absent

        ZInteger ztrunkVpi = bulkVcData.getTrunkVpi();
        if (null != ztrunkVpi)
        {
            trunkVpi = ztrunkVpi.getCurrentValue();
        }

        ZString ztrunkStartVci = bulkVcData.getTrunkStartVci();
        if (null != ztrunkStartVci)
        {
            trunkStartVci = ztrunkStartVci.getCurrentValue();
        }

        // get the default oltTrafficContainer attribute
        ZInteger tmpTCindex = bulkVcData.getOltTrafficContainer();
        if (null != tmpTCindex)
        {
            tcIndex = tmpTCindex.getCurrentValue();
        }

        loadPhysicalInfo();
    }

    /**
     * Get the list of line side physical indicies
     */
    public void loadPhysicalInfo() throws ZMSException
    {
        // get the trunk side physical; any physical will do
        Vector trunkPortList = bulkVcData.getTrunkPortList();

        if (null == trunkPortList)
        {
            throw new ZMSException("CS_MISSING_TRUNK_PORT");
        }

        // Only the first trunk port is used for the whole bulk run. An empty list throws
        // NoSuchElementException.
        int trunkLgId = ((Integer) trunkPortList.firstElement()).intValue();
        trunkp = getPhysicalByIndex(trunkLgId);
        this.trunkLgKey = trunkp.getLineGroupKey().getCurrentValue();

        Vector lineCardList = bulkVcData.getLineCardList();
        lineLgidList = bulkVcData.getLinePortList();
        if (lineCardList != null)
        {
            Debug.trace("ConfigService", 3, "Obtaining line side physicals ...");
            // A line card list takes precedence over any explicit line port list.
            lineLgidList = getPhysicalIndicesBySlots(lineCardList);
        }
        if (null == lineLgidList)
            throw new ZMSException("CS_MISSING_LINE_PORTS");
        // The bulk loop provisions one connection per entry. An empty list leaves the loop with
        // nothing to do.
        totalLinePorts = lineLgidList.size();
        if (3 == debugLevel)
        {
            StringBuffer buf = new StringBuffer(43);
            buf.append(" Total # of line side physicals: ").append(totalLinePorts);
            Debug.trace("ConfigService", 3, buf.toString());
        }
    }

    // this method assumes a txTd is provided
    public boolean lookupOrCreateTD1() throws ZMSException
    {
        boolean exists = false;
        CSATMTrafficDescData td = getTDTemplate(this.trunkTxTd);
        CSATMTrafficDescData realTd = lookupRealTD(td);
        if (realTd != null)
        {
            // real td exists with same attribute values
            exists = true;
            this.td1 = realTd;
        }
        else
        {
            this.td1 = td;
        }
        return exists;
    }

    // this method assumes a rxTd is provided
    public boolean lookupOrCreateTD2() throws ZMSException
    {
        boolean exists = false;
        CSATMTrafficDescData td = getTDTemplate(this.trunkRxTd);
        CSATMTrafficDescData realTd = lookupRealTD(td);
        if (realTd != null)
        {
            // real td exists with same attribute values
            exists = true;
            this.td2 = realTd;
        }
        else
        {
            this.td2 = td;
        }
        return exists;
    }

    /**
     * Copies the line group ids of both end points into the cross connect
     */
    public void updateXCWithLgids()
    {
        ZInteger zlgid = trunkVcl.getLineGroupId();
        if (zlgid != null)
        {
            ccData.setHiLgid(zlgid.getCurrentValue());
        }
        if (lineVcl != null)
        {
            zlgid = lineVcl.getLineGroupId();
        }
        else
        {
            zlgid = linep.getLineGroupId();
        }
        if (zlgid != null)
        {
            ccData.setLowLgid(zlgid.getCurrentValue());
        }
    }

    /**
     * Extracts the real tx/rx td indices from tds in hand
     * after they have been validated/or created
     */
    public void updateRealTDIndicies()
    {
        this.trunkTxTd = this.td1.getTrafficDescrIndex().getCurrentValue();
        this.trunkRxTd = this.td2.getTrafficDescrIndex().getCurrentValue();

        // line side TDs are the crossed trunk TDs
        lineTxTd = trunkRxTd;
        lineRxTd = trunkTxTd;
    }

    /**
     * Creates the trunk and line vcl data objects from defaults
     */
    public void createVcls()
    {
        // create trunk vcl from default
        trunkVcl = (CSOtherVclAtmEndPointData) defaultVcl.clone();

        // Group id 0 gives each new vcl a fresh handle, and createVcls runs again for every port.
        OtherVclAtmEndPointHandle otherhandle = new OtherVclAtmEndPointHandle((ATMLogicalHandle) trunkAtm
                .getHandle(), this.group, 0);
        trunkVcl.setHandle(otherhandle);

        // create line vcl from default; a non-atm line end point gets none
        lineVcl = null;
        if (lineAtm != null)
        {
            lineVcl = (CSOtherVclAtmEndPointData) defaultVcl.clone();

            otherhandle = new OtherVclAtmEndPointHandle((ATMLogicalHandle) lineAtm.getHandle(),
                    this.group, 0);
            lineVcl.setHandle(otherhandle);
            lineVcl.setLogicalIfIndex(lineAtm.getIfIndex().getCurrentValue());
            lineVcl.setVpi(lineVpi);
            lineVcl.setVci(lineVci);
            // A traffic container index is set only when one was supplied, meaning tcIndex is greater
            // than 0.
            if (tcIndex > 0)
            {
                lineVcl.setOltTrafficContainerIndex(tcIndex);
            }
            lineVcl.setTxTrafficDescrIndex(this.lineTxTd);
            lineVcl.setRxTrafficDescrIndex(this.lineRxTd);
            lineVcl.setAdminStatus(1);
            lineVcl.setEncapsType(9);
        }

        trunkVcl.setLogicalIfIndex(trunkAtm.getIfIndex().getCurrentValue());
        trunkVcl.setVpi(trunkVpi);
        trunkVcl.setVci(currTrunkVci);
        trunkVcl.setAdminStatus(1);
        trunkVcl.setTxTrafficDescrIndex(trunkTxTd);
        trunkVcl.setRxTrafficDescrIndex(trunkRxTd);

        // if using a non-default name, 
        // then use that name with directional postfixes
        // for each of the line vcls
        if ((bulkName != null) && (bulkName.length() > 0) && (!bulkName.equals(defName)))
        {
            trunkVcl.setName("Upstream " + bulkName);
            if (lineVcl != null)
            {
                lineVcl.setName("Downstream " + bulkName);
            }
        }

        trunkVcl.setEncapsType(9);
    }

    /**
     * Create a valid cross connect data object
     */
    public void createCrossConnData() throws ZMSException
    {
        ccData = this.getNewAtmCrossConnData();
        ccData.createAllAttributes();
        ccData.setName(bulkName);
        ccData.setAdminStatus(adminStatus);
        // get highside values from trunkVcl;
        // the information in these values
        // should have been validated by now
        ZInteger zupvpi = trunkVcl.getVpi();
        ZInteger zupvci = trunkVcl.getVci();
        ZInteger zupindex = trunkVcl.getLogicalIfIndex();
        ZInteger zdownvpi = null;
        if (lineVcl != null)
        {
            zdownvpi = lineVcl.getVpi();
        }
        ZInteger zdownvci = null;
        if (lineVcl != null)
        {
            zdownvci = lineVcl.getVci();
        }
        ZInteger zdownindex = null;
        if (lineVcl != null)
        {
            zdownindex = lineVcl.getLogicalIfIndex();
        }
        else
        {
            zdownindex = linep.getIfIndex();
        }

        // the high side is only set when all of its values are present
        if ((null != zupvpi) && (null != zupvci) && (null != zupindex))
        {
            ccData.setHiIfIndex(zupindex.getCurrentValue());
            ccData.setHiVpi(zupvpi.getCurrentValue());
            ccData.setHiVci(zupvci.getCurrentValue());
        }

        // get the lowside values and set the cross connect fields
        if (zdownvpi != null)
        {
            ccData.setLowVpi(zdownvpi.getCurrentValue());
        }
        else
        {
            ccData.setLowVpi(this.lineVpi);
        }
        if (zdownvci != null)
        {
            ccData.setLowVci(zdownvci.getCurrentValue());
        }
        else
        {
            ccData.setLowVci(this.lineVci);
        }
        if (zdownindex != null)
        {
            ccData.setLowIfIndex(zdownindex.getCurrentValue());
        }
        if (trunkCes)
        {
            ccData.setHiDs0Bundle(bulkVcData.getTrunkDs0Bundle().getCurrentValue());
        }
        if (lineCes)
        {
            ccData.setLowDs0Bundle(bulkVcData.getLineDs0Bundle().getCurrentValue());
        }
    }

    /**
     * If offline and debugging, obtain a random xc index for later insertion
     * in db and display to GUI client
     */
    public void getFakeXCIndex()
    {
        if (offline && debugLevel >= 3)
        {
            // fake an xc index
            Random rand = new Random();
            int index = rand.nextInt(99999);
            ccData.setIndex(index);
        }
    }

    /**
     * bulk status construction
     */
    public void updateResponseStatus()
    {
        OperationStatus os = response.getOverallStatus();
        os.setErrorName("CS_BULK_VCXC_SUMMARY");
        os.addDescriptionTag(new Integer(success_counter));
        // For example, 10 ports with 7 successes give the tags 7 and 3 and status 3. All 10
        // succeeding gives status 1, and no successes gives status 2.
        int failed = totalLinePorts - success_counter;
        os.addDescriptionTag(new Integer(failed));
        if (failed > 0)
        {
            if (success_counter > 0)
            {
                os.setStatus(OperationStatus.PARTIAL_FAILURE);
            }
            else
            {
                os.setStatus(OperationStatus.FAILURE);
            }
        }
        else
        {
            os.setStatus(OperationStatus.SUCCESS);
        }
    }

    /**
     * This method should be called to create the cross connect add error in
     * response appropriately under various situations
     *
     */
    public void createXCAddError()
    {
        return;
    }

    /**
     * Validate the given traffic descriptor object.
     */
    public void validateTD(CSATMTrafficDescData td) throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.validateTD() begin");

        // validate the type parameter
        // each type requires a certain no. of parameters
        // values should be greater than zero; they have
        // other special criterion also for certain

        // validate the service category

        String type = "";
        ZString ztype = td.getTrafficDescrType();
        if (ztype != null)
        {
            type = ztype.getCurrentValue();

            // Check Params
            checkParams(td, type);

            // Finally check the service category
            checkServiceCategory(td, type);

            Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.validateTD() end");
            return;
        }

        Debug.trace("ConfigService", 1, "Missing type from traffic descriptor data");
        throw new ZMSException("CS_MISSING_TD_TYPE");
    }// end of validateTD

    /**
     * checkParams.
     *
     */
    public void checkParams(CSATMTrafficDescData td, String type) throws ZMSException
    {
        int param1 = 0, param2 = 0, param3 = 0, param4 = 0, param5 = 0; // Returned Values

        ZInteger zval = td.getTrafficDescrParam1();
        if (null != zval)
        {
            param1 = zval.getCurrentValue();
        }

        zval = td.getTrafficDescrParam2();
        if (null != zval)
        {
            param2 = zval.getCurrentValue();
        }

        zval = td.getTrafficDescrParam3();
        if (null != zval)
        {
            param3 = zval.getCurrentValue();
        }

        zval = td.getTrafficDescrParam4();
        if (null != zval)
        {
            param4 = zval.getCurrentValue();
        }

        zval = td.getTrafficDescrParam5();
        if (null != zval)
        {
            param5 = zval.getCurrentValue();
        }

        // the number of ';' separated parts of the type is the parameter count
        int paramCount;
        // The parameter count comes from the type string itself. For example, "PCR;SCR;MBS"
        // tokenizes to 3 parts, so param1 to param3 are checked and param4 and param5 are ignored.
        StringTokenizer paramTokenizer = new StringTokenizer(type, ";");
        paramCount = paramTokenizer.countTokens();

        // Parameters Validation: each used parameter has a minimum value
        int errorParam = 0; // Non existent Value
        // The cases fall through on purpose, so a type with N parameters checks parameters N down
        // to 1. If several fail, the lowest-numbered failure wins, because it is assigned last.
        switch (paramCount)
        {
        case 5:
            if (param5 <= 0)
                errorParam = 5;
            // fall through
        case 4:
            if (param4 < 20)
                errorParam = 4;
            // fall through
        case 3:
            if (param3 < 2)
                errorParam = 3;
            // fall through
        case 2:
            if (param2 <= 0)
                errorParam = 2;
            // fall through
        case 1:
            if (param1 <= 0)
                errorParam = 1;
        }

        if (0 < errorParam)
        {
            if (errorParam == 4)
            {
                throw new ZMSException("CS_ATM_TRAFF_PARAM_CDVT_ERROR");
            }
            if (errorParam == 3)
            {
                throw new ZMSException("CS_ATM_TRAFF_PARAM_MBS_ERROR");
            }
            throw new ZMSException("CS_ATM_TRAFF_PARAM_ERROR");
        }

        // Detailed Parameters Validation
        if (type.equals("PCR CLP=0+1 (cells/sec);CDVT (0.1usec);MCR (cells/sec)"))
        {
            // Must be lower than MAX 
            if (param3 >= param1)
            {
                throw new ZMSException("CS_TD_MIN_PARAM_GT_MAX_PARAM");
            }
        }
        else if (type.equals("PCR CLP=0+1 (cells/sec) CLR CLP=0;CDVT (0.1usec)"))
        {
            // No Additional Parameter Checking
        }
        else if (type.equals("PCR CLP=0+1 (cells/sec) CBR.1;CDVT (0.1usec)"))
        {
            // No Additional Parameter Checking
        }
        else if (type.equals("PCR CLP=0+1 (cells/sec) UBR.2;CDVT (0.1usec)"))
        {
            // No Additional Parameter Checking
        }
        else
        {
            // This applies to every type not named above. When an MBS is present, PCR must be
            // strictly greater than SCR. Without an MBS, only PCR >= SCR is required.
            if ((param3 > 0) && (param1 <= param2))
            {
                throw new ZMSException("CS_ATM_TRAFF_PARAM1_LE_TO_PARAM2_ERROR");
            }

            if ((param2 > 0) && param1 < param2)
            {
                throw new ZMSException("CS_ATM_TRAFF_PARAM1_LESS_THAN_PARAM2_ERROR");
            }

            double OPER_FREQ = 50.0;
            double CLK_CYCLES = 68.0;
            double UPPER_LIMIT = 3.9323697152E06;
            double LOWER_LIMIT = 1.0;

            // The burst tolerance (usec) derived from PCR, SCR and MBS,
            // scaled by OPER_FREQ / CLK_CYCLES, must lie within
            // [LOWER_LIMIT, UPPER_LIMIT]; otherwise the nearest legal
            // PCR and MBS values are reported.
            if (param3 != 0)
            {
                OperationStatus os = null;

                // The parameters are ints, but 1e06 makes these floating point divisions. The
                // earlier minimum checks ensure param1 and param2 are positive whenever param3 is
                // in use.
                double milp2 = 1e06 / param2;
                double milp1 = 1e06 / param1;
                // Burst tolerance in usec is 1e6/SCR + (MBS - 1) * (1e6/SCR - 1e6/PCR). For
                // example, PCR 10000, SCR 5000 and MBS 10 give 200 + 9 * 100 = 1100 usec, so the
                // limit is 1100 * 50 / 68, about 808.8, which is inside the range.
                double burstTolerance = milp2 + ((param3 - 1) * (milp2 - milp1));
                double limit = (burstTolerance * OPER_FREQ) / CLK_CYCLES;

                if (limit < LOWER_LIMIT || limit > UPPER_LIMIT)
                {
                    //CALCULATE RANGE
                    double legalBurst = 0;

                    if (limit < LOWER_LIMIT)
                    {
                        os = new OperationStatus(OperationStatus.FAILURE, "CS_ATM_TRAFF_PARAM_ERR_MBS_PCR_LO");
                        legalBurst = 1.36;
                    }
                    else
                    {
                        os = new OperationStatus(OperationStatus.FAILURE, "CS_ATM_TRAFF_PARAM_ERR_MBS_PCR_HI");
                        legalBurst = 5348022.812672;
                    }
                    // These back-solve the burst formula for the boundary burst value. One gives
                    // the MBS that would fit with the given PCR and SCR. The other gives the PCR
                    // that would fit with the given SCR and MBS. Both are reported as description
                    // tags.
                    double legalMbs = (((legalBurst - milp2) / (milp2 - milp1)) + 1);
                    // When MBS is 1, param3 - 1 is 0 and this is a floating point division by
                    // zero, so legalPcr comes out infinite or NaN rather than throwing.
                    double legalPcr = (-1e06 / (((legalBurst - milp2) / (param3 - 1)) - milp2));

                    os.addDescriptionTag(new Double(legalPcr));
                    os.addDescriptionTag(new Double(legalMbs));
                    throw new ZMSException(os);
                }
            }

            // The CDVT (0.1 usec units), scaled the same way, must lie within
            // the same limits
            if (param4 != 0)
            {
                // CALCULATE ERROR RANGE IF APPLIES
                double limit = ((param4 / 10) * OPER_FREQ) / CLK_CYCLES;
                double legalValue = 0;
                OperationStatus os = null;
                if (limit < LOWER_LIMIT)
                {
                    os = new OperationStatus(OperationStatus.FAILURE, "CS_ATM_TRAFF_PARAM_ERR_CDVT_LO");
                    legalValue = 13.6;
                }
                else
                {
                    if (limit > UPPER_LIMIT)
                    {
                        os = new OperationStatus(OperationStatus.FAILURE, "CS_ATM_TRAFF_PARAM_ERR_CDVT_HI");
                        legalValue = 53480228.12672;
                    }
                }
                if (os != null)
                {
                    os.addDescriptionTag(new Double(legalValue));
                    throw new ZMSException(os);
                }
            }
        }
    } // end checkparams

    /**
     * checkServiceCategory().
     *
     */
    public void checkServiceCategory(CSATMTrafficDescData td, String type)
            throws ZMSException
    {
        int svcCat = -1;
        ZInteger zval = td.getServiceCategory();
        if (null != zval)
        {
            svcCat = zval.getCurrentValue();
            // Platform Based Rules Overlap
            boolean onBan = false;
            boolean onMalc = false;
            boolean onS100 = false;
            boolean onZEdge = false;
            boolean onZrg = false;
            String path = td.getHandle().getTypeString();

            // The first platform name found in the handle type string wins. A type string naming
            // more than one platform is classified by the order of these tests.
            if ((path.indexOf("MALC") > -1) || (path.indexOf("Raptor") > -1))
            {
                onMalc = true;
            }
            else if (path.indexOf("BAN") > -1)
            {
                onBan = true;
            }
            else if (path.indexOf("S100") > -1)
            {
                onS100 = true;
            }
            else if (path.indexOf("ZEdge") > -1)
            {
                onZEdge = true;
            }
            else if (path.indexOf("ZRG") > -1)
            {
                onZrg = true;
            }

            // Check Version
            boolean pre15 = false;
            boolean pre16 = false;
            if (!offline)
            {
                try
                {
                    String cardVersion = getDeviceVersionFromDB();
                    if ((cardVersion != null) && (!cardVersion.equals("")))
                    {
                        Debug.trace("ConfigService", 3, "Main card version: " + cardVersion);
                        cardVersion = CSBLOperUtil.getNumericCardVersion(cardVersion);
                        // A version that cannot be parsed becomes "99999", which compares as newer
                        // than both 1.5 and 1.6.
                        if (null == cardVersion)
                            cardVersion = "99999";
                        // pre15 implies pre16. When the version lookup fails or is empty, both
                        // stay false and the newest rules apply.
                        pre15 = !CSBLOperUtil.cardVersionGE(cardVersion, "1.5");
                        if (pre15 == false)
                        {
                            pre16 = !CSBLOperUtil.cardVersionGE(cardVersion, "1.6");
                        }
                        else
                        {
                            pre16 = true;
                        }
                    }
                }
                catch (Exception e)
                {
                    Debug.katch("ConfigService", e);
                }
            }

            // Checks
            if ((pre16 == false) && (onBan || onMalc))
            {
                ZInteger zcac = td.getCacDivider();
                if (zcac != null)
                {
                    int cac = zcac.getCurrentValue();
                    if (cac <= 0)
                        throw new ZMSException("CS_INVALID_DIVIDER");
                }
            }

            // Releases before 1.5 accept only the plain PCR type, whatever the service category.
            // This check is skipped offline, because the version is not read then.
            if ((!offline) && (pre15 == true))
            {
                if (type.equals("PCR CLP=0+1 (cells/sec)") != true)
                {
                    throw new ZMSException("CS_ATM_TRAFF_UNSUPP_TYPE_FOR_SC");
                }
            }

            // S100, ZEdge and ZRG take priority over the per-category rules below. Each accepts
            // only the plain PCR type, with its own allowed categories.
            if (onS100)
            {
                if ((type.equals("PCR CLP=0+1 (cells/sec)") == false)
                        || ((svcCat != 2) && (svcCat != 3)))
                {
                    throw new ZMSException("CS_ATM_TRAFF_UNSUPP_TYPE_FOR_SC");
                }
            }
            else if (onZEdge || onZrg)
            {
                if ((type.equals("PCR CLP=0+1 (cells/sec)") == false)
                        || ((svcCat != 6) && (svcCat != 2)))
                {
                    throw new ZMSException("CS_ATM_TRAFF_UNSUPP_TYPE_FOR_SC");
                }
            }
            else if (svcCat == 6)
            { // Unspecified Bit Rate (UBR)
                if ((type.equals("PCR CLP=0+1 (cells/sec)") == false)
                        && (type.equals("PCR CLP=0+1 (cells/sec);PCR CLP=0 (cells/sec) & XS CLP=1") == false))
                {
                    throw new ZMSException("CS_ATM_TRAFF_UNSUPP_TYPE_FOR_SC");
                }
            }
            else if (svcCat == 2)
            { // Constant Bit Rate (CBR)
                if (onBan
                        || ((type.equals("PCR CLP=0+1 (cells/sec)") == false)
                                && (type.equals("PCR CLP=0+1 (cells/sec) CBR.1;CDVT (0.1usec)") == false)
                                && (type.equals("PCR CLP=0+1 (cells/sec) CLR CLP=0;CDVT (0.1usec)") == false)))
                {
                    throw new ZMSException("CS_ATM_TRAFF_UNSUPP_TYPE_FOR_SC");
                }
                // check for vclRate
                if (type.equals("PCR CLP=0+1 (cells/sec) CBR.1;CDVT (0.1usec)")
                        || type.equals("PCR CLP=0+1 (cells/sec) CLR CLP=0;CDVT (0.1usec)"))
                {
                    if (pre15 == false)
                    {
                        checkVclRate(1, td);
                    }
                }

                if (onBan || onMalc)
                {
                    ZInteger zusage = td.getUsageControl();
                    if (null != zusage)
                    {
                        int usage = zusage.getCurrentValue();
                        if (usage != 1)
                        {
                            throw new ZMSException("CS_INVALID_UPC");
                        }
                    }
                }
            }
            else if (svcCat == 3)
            { // Variable Bit Rate (VBR)

                if (onBan
                        && (type.equals("PCR CLP=0+1 (cells/sec)") == false)
                        && (type.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec);MBS (cells);CDVT (0.1usec)") == false)
                        && (type.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec) & XS CLP=1;MBS (cells);CDVT (0.1usec)") == false))
                {
                    throw new ZMSException("CS_ATM_TRAFF_UNSUPP_TYPE_FOR_SC");
                }

                if ((type.equals("PCR CLP=0+1 (cells/sec)") == false)
                        && (type.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec);MBS (cells)") == false)
                        && (type.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec) & XS CLP=1;MBS (cells)") == false)
                        && (type.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0+1 (cells/sec);MBS (cells);CDVT (0.1usec)") == false)
                        && (type.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec);MBS (cells);CDVT (0.1usec)") == false)
                        && (type.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec) & XS CLP=1;MBS (cells);CDVT (0.1usec)") == false))
                {
                    throw new ZMSException("CS_ATM_TRAFF_UNSUPP_TYPE_FOR_SC");
                }
                if (type.equals("PCR CLP=0+1 (cells/sec)"))
                {
                    if (pre15 == false)
                    {
                        checkVclRate(1, td);
                    }
                }
                else
                {
                    if (pre15 == false)
                    {
                        checkVclRate(2, td);
                    }
                }

            }
            else if (svcCat == 4)
            { // Available Bit Rate (ABR)
                if (onBan)
                {
                    throw new ZMSException("CS_ATM_TRAFF_UNSUPP_TYPE_FOR_SC");
                }
                else
                {
                    if ((type.equals("PCR CLP=0+1 (cells/sec)") == false)
                            && (type.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec);MBS (cells)") == false)
                            && (type.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec) & XS CLP=1;MBS (cells)") == false)
                            && (type.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0+1 (cells/sec);MBS (cells);CDVT (0.1usec)") == false)
                            && (type.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec);MBS (cells);CDVT (0.1usec)") == false)
                            && (type.equals("PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec) & XS CLP=1;MBS (cells);CDVT (0.1usec)") == false))
                    {
                        throw new ZMSException("CS_ATM_TRAFF_UNSUPP_TYPE_FOR_SC");
                    }
                }
            }

        }
        else
        {
            Debug.trace("ConfigService", 1, "Missing Service Category from traffic descriptor data");
            throw new ZMSException("CS_MISSING_TD_SERCAT");
        }

    }

    /**
     * checkVclRate()
     *
     */
    public void checkVclRate(int paramNum, CSATMTrafficDescData td) throws ZMSException
    {
        int param = 0;
        if (paramNum == 1)
        {
            ZInteger zval = td.getTrafficDescrParam1();
            if (null != zval)
            {
                param = zval.getCurrentValue();
            }
        }
        else
        {
            ZInteger zval = td.getTrafficDescrParam2();
            if (null != zval)
            {
                param = zval.getCurrentValue();
            }
        }

        // check for param which should be greater than zero
        if (param > 0)
        {
            // The rate table is fetched once and cached for the lifetime of this object. If it
            // cannot be loaded, no rate check is made.
            if (null == vclRate)
            {
                DeviceHandle dev = (DeviceHandle) deviceData.getHandle();
                VclRateHandle handle = new VclRateHandle(dev);
                vclRate = (CSVclRateData) this.getCSEntityFromDs(handle);
            }
            if (null != vclRate)
            {
                // The rate checked is param1, or param2 when paramNum is 2. A value of 0 or less
                // fails before the table is consulted.
                boolean valid = vclRate.contains(param);
                if (!valid)
                {
                    Debug.trace("ConfigService", 1, "Error: VclRate table does not contain " + param);
                    throw new ZMSException("CS_INVALID_ATM_TRAFFIC_VCL_RATE");
                }
            }
            // if the rate table is unavailable the rate is not checked

        }
        else
        {
            Debug.trace("ConfigService", 1, "Invalid vclRate: " + param);
            throw new ZMSException("CS_INVALID_ATM_TRAFFIC_VCL_RATE");
        }

    }

    /**
     * Validates the incoming VCLs
     */
    public void validateIncomingVcls() throws ZMSException
    {
        if (null == trunkVcl)
            throw new ZMSException("CS_MISSING_TRNK_VCL");
        // a non-atm line end point has no lineVcl; exit at this point
        if ((lineAtm == null) && (linep != null))
        {
            return;
        }
        else if (null == lineVcl)
        {
            throw new ZMSException("CS_MISSING_LINE_VCL");
        }

        if (3 == debugLevel)
        {
            StringBuffer buf = new StringBuffer(1024);
            buf.append("VCLs received: trunkVcl ->>");
            buf.append(trunkVcl);
            buf.append("\n lineVcl ->>");
            buf.append(lineVcl);
            Debug.trace("ConfigService", 3, buf.toString());
            buf = null;
        }

        // assume lineVcl has been obtained from device via getEntityData
        // so should be in a valid state (down) for creating a cross connect

        return;

    }

    /**
     * This method checks the validity of the given client PVC defaults
     */
    public void validateVclDefaults() throws ZMSException
    {
        validateCastType(defaultVcl);
        validateConnKind(defaultVcl);

        return;
    }

    /**
     * Placeholder for a unicast check; currently any cast type is accepted.
     */
    public void validateCastType(CSOtherVclAtmEndPointData defaultVcl) throws ZMSException
    {
        return;
    }

    /** This method makes sure that the connection kind is normal
     * i.e., not frame relay.
     */
    public void validateConnKind(CSOtherVclAtmEndPointData defaultVcl) throws ZMSException
    {
        ZInteger cki = defaultVcl.getConnKind();
        if (null != cki)
        {
            int ck = cki.getCurrentValue();
            if (ck != 1)
            {
                if (3 <= debugLevel)
                    Debug.trace("ConfigService", 3, "connKind: " + ck);
                throw new ZMSException("CS_PVC_VCLCONNKIND_ERROR");
            }
        }
        return;
    }

    /**
     * Validate the vpi state of the trunk card
     */
    public void validateTrunkVcl() throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.validateTrunkVcl() begin");

        CSCardData card = getCardForPhysical(trunkp);

        verifyCardVpiState(card);

        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.validateTrunkVcl() end");
        return;
    }

    /**
     * Validates the line side vpi/vci against the card and port limits.
     */
    public void validateLineVcl() throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.validateLineVcl() begin");
        vpiSwitching = false;
        // get the card for the line side physical port
        CSCardData card = getCardForPhysical(linep);

        // get the slot number for the line side physical; we use it
        // to check for vpi switching support
        int slot = card.getHandle().getHandleId();
        //Save this for later we don't want to keep calling the card object
        MAXCARDVPI = card.getMaxVpi().getCurrentValue();
        MAXCARDVCI = card.getMaxVci().getCurrentValue();
        // A nonzero vpi count is cached per slot. It means vpi switching is in use, so the vpi
        // record's own max vci replaces the card limit.
        int count = getSlotAtmVpiCount(slot);
        if (count > 0)
        {
            // found some; card must be in vpi switching state
            vpiSwitching = true;
            verifyCardVpiState(card);
            verifyLineVpiParams();
        }
        else
        {
            String devType = deviceData.getHandle().getTypeAsString();
            String portType = linep.getHandle().getTypeAsString();
            // Without vpi switching, the limits come from device and port type defaults,
            // overriding the card values read above.
            MAXCARDVPI = AtmUtils.getDefMaxVpiFromPortType(devType, card, portType);
            MAXCARDVCI = AtmUtils.getDefMaxVciFromPortType(devType, card, portType);
            verifyLineVpiUsage(card);
        }
        verifyLineAtmIndicies(lineVcl);

        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.validateLineVcl() end");
    }

    /**
     * Verifies the vpi state of the given card.
     *
     * Card VPI state has to be up in order to establish a cross connect.
     */
    public void verifyCardVpiState(CSCardData card) throws ZMSException
    {
        ZInteger zvpiState = card.getVpiState();
        if (null != zvpiState)
        {
            int vpiState = zvpiState.getCurrentValue();
            if (1 != vpiState)
            {
                throw new ZMSException("CS_REBOOT_REQUIRED");
            }
        }
    }

    /**
     * Verify the line vpi has an atm vpi record associated with it
     * on the port
     */
    public void verifyLineVpiParams() throws ZMSException
    {
        // find the atmlogical end point and then find the vpi record
        BaseFilter filter = new BaseFilter("AtmVpi");
        filter.setQueryElement("vpi", Integer.toString(lineVpi));
        CommonResponse rsp = getViaFilter(lineAtm, filter);
        if (rsp.size() > 0)
        {
            CommonResponseElement elem = rsp.getCommonResponseElement(new Integer(0));
            CSAtmVpiData vpidata = (CSAtmVpiData) elem.getData();
            verifyLineVpi(vpidata);
            MAXCARDVCI = vpidata.getMaxVci().getCurrentValue();
        }
        else
        {
            throw new ZMSException(createLineSideError("CS_MISSING_ATM_VPI_INFO", false));
        }

    }

    public OperationStatus createLineSideError(String errName, boolean vci)
    {
        OperationStatus os = new OperationStatus(OperationStatus.FAILURE, errName);
        os = addSlotPortToStatus(this.linep, os);
        if (lineVcl != null)
        {
            os.addDescriptionTag(new Integer(lineVcl.getVpi().getCurrentValue()));
            if (vci)
            {
                os.addDescriptionTag(new Integer(lineVcl.getVci().getCurrentValue()));
            }
        }
        return os;
    }

    public OperationStatus createTrunkSideError(String errName, boolean vci)
    {
        OperationStatus os = new OperationStatus(OperationStatus.FAILURE, errName);
        os = addSlotPortToStatus(this.trunkp, os);
        os.addDescriptionTag(new Integer(trunkVcl.getVpi().getCurrentValue()));
        if (vci)
        {
            os.addDescriptionTag(new Integer(trunkVcl.getVci().getCurrentValue()));
        }
        return os;
    }

    public OperationStatus addSlotPortToStatus(CSPhysicalData phys, OperationStatus os)
    {
        int port = phys.getIfTypePortId().getCurrentValue();
        CardHandle cardh = (CardHandle) phys.getEntityHandle().getHandle("Card");
        int slot = cardh.getHandleId();
        os.addDescriptionTag(new Integer(slot));
        os.addDescriptionTag(new Integer(port));
        return os;
    }

    /**
     * Compare the endpoint types - only proceed if the switch type is 2
     * and the line vci is within the vpi's vci range
     */
    public void verifyLineVpi(CSAtmVpiData vpi) throws ZMSException
    {
        if (null != vpi)
        {
            int type = vpi.getSwitchType().getCurrentValue();
            // The max vci attribute is exclusive, so a max of 1024 allows a line vci of up to
            // 1023.
            int max = vpi.getMaxVci().getCurrentValue() - 1; // highest valid vci
            if (2 != type)
            {
                throw new ZMSException(createLineSideError("CS_WRONG_ATM_EP_TYPE_INFO", false));
            }
            else if (max < lineVci)
            {
                OperationStatus os = createLineSideError("CS_VCI_OUT_OF_RANGE_INFO", true);
                os.addDescriptionTag(new Integer(max));
                throw new ZMSException(os);
            }
        }
    }

    /**
     * Verifies the chosen line side VCL vpi and vci values.
     */
    public void verifyLineAtmIndicies(CSOtherVclAtmEndPointData vcl) throws ZMSException
    {
        int vpi = vcl.getVpi().getCurrentValue();
        int vci = vcl.getVci().getCurrentValue();

        // Only the pair 0/0 is rejected here. Other values are range checked against
        // LOWVPI..MAXCARDVPI and LOWVCI..MAXCARDVCI.
        if ((vpi == 0) && (vci == 0))
        {
            if (3 <= debugLevel)
            {
                Debug.trace("ConfigService", 3, "vpi: " + vpi + ", vci: " + vci);
            }
            throw new ZMSException(createLineSideError("CS_PVC_NOTZERO_INFO", true));
        }

        testLineIndexRanges(vpi, MAXCARDVPI, vci, MAXCARDVCI);

        return;
    }

    /**
     * Test to see if the line side vpi and vci fall within their approved range
     * If not - this routine throws an appropriate error
     */
    public void testLineIndexRanges(int vpi, int rvpi, int vci, int rvci) throws ZMSException
    {
        if ((vpi < LOWVPI) || (vpi > rvpi))
        {
            throwLineVpiError(vpi, LOWVPI, rvpi);
        }
        else if ((vci < LOWVCI) || (vci > rvci))
        {
            throwLineVciError(vci, LOWVCI, rvci);
        }
    }

    /**
     * Throws a line side vpi range error
     */
    public void throwLineVpiError(int val, int min, int max) throws ZMSException
    {
        OperationStatus status = new OperationStatus(OperationStatus.FAILURE, "CS_VPI_RANGE_ERROR_INFO");
        status.addDescriptionTag(new Integer(val));
        status.addDescriptionTag(new Integer(min));
        status.addDescriptionTag(new Integer(max));
        status = addSlotPortToStatus(this.linep, status);
        Debug.trace("ConfigService", 1, status);
        throw new ZMSException(status);
    }

    /**
     * Throws a line side vci range error
     */
    public void throwLineVciError(int val, int min, int max) throws ZMSException
    {
        OperationStatus status = new OperationStatus(OperationStatus.FAILURE, "CS_VCI_RANGE_ERROR_INFO");
        status.addDescriptionTag(new Integer(val));
        status.addDescriptionTag(new Integer(min));
        status.addDescriptionTag(new Integer(max));
        status = addSlotPortToStatus(this.linep, status);
        Debug.trace("ConfigService", 1, status);
        throw new ZMSException(status);
    }

    /**
     * Check for vpi attempts over the card limit
     */
    public void verifyLineVpiUsage(CSCardData card) throws ZMSException
    {
        String type = card.getHandle().getTypeAsString();

        //check to see if cardtype is adsl and 
        //then query device to see if max limit has been reached
        // if that's the case, then test for the presence of the desired vpi,
        // only proceed if we find it
        // alternative, return error messsage

        if (type.indexOf("AdslAC6") >= 0)
        {
            ATMLogicalHandle handle = (ATMLogicalHandle) lineAtm.getHandle();
            Vector list = CSATMLogicalAdapter.getEndPointVpisInUse(handle, transId);
            // On AdslAC6 cards, once 12 vpis are in use on the port, only a vpi already among them
            // may be used.
            if ((null != list) && (list.size() >= 12))
            {
                // do the search
                boolean found = false;
                int count = list.size();
                for (int i = 0; i < count; i++)
                {
                    String str = (String) list.elementAt(i);
                    // The in-use vpis come back as strings, so lineVpi is compared in string form.
                    String vpi = Integer.toString(lineVpi);
                    if (str.equals(vpi))
                    {
                        found = true;
                        break;
                    }
                }
                if (!found)
                {
                    OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_MAX_PORT_VPI_IN_USE_INFO");
                    os = addSlotPortToStatus(this.linep, os);
                    throw new ZMSException(os);
                }
            }
        }
    }

    /**
     * This method validates if the cross connect can be created
     */
    public void validateCrossConnect() throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.validateCrossConnect() begin");

        verifyEpsNotUsed();
        verifyCrossTDs();

        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.validateCrossConnect() end");
    }

    /**
     * Verify both end points are not associated with other cross connects
     */
    public void verifyEpsNotUsed() throws ZMSException
    {
        ZInteger zcc1 = trunkVcl.getCrossConnId();

        if ((lineAtm == null) && (lineVcl == null))
        {
            // non-atm line end point: only the trunk vcl is checked
            if ((zcc1 == null) || (zcc1.getCurrentValue() > 0))
            {
                Debug.trace("ConfigService", 1,
                        "This cross connection has one of the end point as non-ATM. And ATM end point VCL is already in use.");
                throw new ZMSException("CS_PVCS_INUSE");
            }
        }
        else
        {
            ZInteger zcc2 = lineVcl.getCrossConnId();

            // fail if either vcl is already connected
            if ((zcc1 == null) || (zcc2 == null) || (zcc1.getCurrentValue() > 0)
                    || (zcc2.getCurrentValue() > 0))
            {
                Debug.trace("ConfigService", 1, "Atleast one of the VCLs is already part of a cross connect");
                throw new ZMSException("CS_PVCS_INUSE");
            }
        }
    }

    /**
     * This method verifies if the rx and tx traffic descriptions for each other
     * are equal.
     */
    public void verifyCrossTDs() throws ZMSException
    {
        if (lineVcl == null)
            return;

        int txtd1 = trunkVcl.getTxTrafficDescrIndex().getCurrentValue();
        int rxtd1 = trunkVcl.getRxTrafficDescrIndex().getCurrentValue();
        int txtd2 = lineVcl.getTxTrafficDescrIndex().getCurrentValue();
        int rxtd2 = lineVcl.getRxTrafficDescrIndex().getCurrentValue();
        // Both directions must cross match. For example, trunk tx/rx of 5/7 needs a line tx/rx of
        // 7/5, or the request fails with CS_INVALID_TD_ERROR.
        if ((txtd1 != rxtd2) || (txtd2 != rxtd1))
        {
            Debug.trace("ConfigService", 1, "tx/rx traffic descriptors indicies don't cross match");
            throw new ZMSException("CS_INVALID_TD_ERROR");
        }
    }

    /**
     * Prohibits modfication of bulk cross connects
     */
    protected void validateModifyRequest() throws ZMSException
    {
        throw new ZMSException("CS_MODIFY_DISALLOWED");
    }

    /**
     * Prohibits deletion of bulk cross connects
     */
    protected void validateDeleteRequest() throws ZMSException
    {
        throw new ZMSException("CS_DELETE_DISALLOWED");
    }

    /**
     * Checks for the existence of pre-added traffic descriptors.
     *
     * Called when callers choose not to use template traffic descriptors. In
     * this case, we attempt to lookup the real TDs. If we find them, we just
     * leave them be and assume they're correct. If not, we inform the caller
     * that they need to create them first before retrying.
     */
    public void verifyTDsExist() throws ZMSException
    {
        CommonRequest req = request.createCopy();
        req.setReqType(ZMSRequestTypes.COUNT);
        BaseFilter filter = new BaseFilter("ATMTrafficDesc");

        // setup the base count var so we know if txTd == req'd td count
        int countReq = 1;
        String idstr = "trafficDescrIndex";
        // Two distinct TDs need two matches. When tx and rx are the same index, one match is
        // enough.
        if (trunkTxTd != trunkRxTd)
        {
            filter.setQueryElement(idstr, Integer.toString(this.trunkTxTd), "\t");
            filter.setQueryElement(idstr, Integer.toString(this.trunkRxTd), "\t");
            countReq = 2;
        }
        else
        {
            filter.setQueryElement(idstr, Integer.toString(this.trunkTxTd));
        }
        req.addCommonRequestElement(new FilterRequestElement(deviceData, filter));
        int count = 0;
        // A count failure is only logged. count then stays 0, and the check below reports
        // CS_MISSING_REAL_TD.
        try
        {
            Debug.trace("ConfigService", 3, "  Required existing TD count: " + countReq);
            count = ds.getCount(req);
            Debug.trace("ConfigService", 3, "  Existing TDs found: " + count);
        }
        catch (Exception e)
        {
            Debug.trace("ConfigService", 1, "Exception thrown during real TD count attempt:");
            Debug.katch("ConfigService", e);
        }

        // fail if fewer TDs exist than required
        if (count < countReq)
        {
            throw new ZMSException("CS_MISSING_REAL_TD");

        }
        return;
    }

    /**
     * getTDTemplate.
     *
     */
    public CSATMTrafficDescData getTDTemplate(int index) throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.getTDTemplate() begin");

        // create the tdt handle and the get request
        CSATMTrafficDescData tdTempl = null;
        Debug.trace("ConfigService", 3, "Incoming TD Index is --> " + index);
        TemplateHandle templHandle = new TemplateHandle(0, index);
        templHandle.setType("ATMTrafficDescTemplate");

        // get the corresponding entity's traffic descriptor data from ds
        Debug.trace("ConfigService", 3, "Get the corresponding entity TD data object.");
        tdTempl = (CSATMTrafficDescData) getEntityFromDs(templHandle);

        // fake lowlevel handle to make it look like a real TD Base Handle
        if (tdTempl != null)
        {
            // The template handle is moved under the target device with handle id 0, so
            // lookupRealTD and addTDToDatabase treat it as a new device TD.
            ATMTrafficDescHandle h = (ATMTrafficDescHandle) tdTempl.getHandle();
            DeviceHandle devh = (DeviceHandle) deviceData.getEntityHandle();
            h.setParentHandle(devh);
            h.setGroupId(devh.getGroup());
            h.setHandleId(0);
        }

        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.getTDTemplate() end");
        return tdTempl;
    }

    /**
     * Get an existing TD matching the TD template
     *
     */
    public CSATMTrafficDescData lookupRealTD(CSATMTrafficDescData tdTempl) throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.lookupRealTD() begin");

        // declare the object
        CSATMTrafficDescData realTd = null;

        // fill out the filter
        BaseFilter filter = new BaseFilter("ATMTrafficDesc");
        filter.setQueryElement("serviceCategory", tdTempl.getServiceCategory()
                .getCurrentValueAsString());

        filter.setQueryElement("trafficDescrParam1", tdTempl.getTrafficDescrParam1()
                .getCurrentValueAsString());
        filter.setQueryElement("trafficDescrParam2", tdTempl.getTrafficDescrParam2()
                .getCurrentValueAsString());
        filter.setQueryElement("trafficDescrParam3", tdTempl.getTrafficDescrParam3()
                .getCurrentValueAsString());
        filter.setQueryElement("trafficDescrParam4", tdTempl.getTrafficDescrParam4()
                .getCurrentValueAsString());
        filter.setQueryElement("trafficDescrParam5", tdTempl.getTrafficDescrParam5()
                .getCurrentValueAsString());
        filter.setQueryElement("trafficDescrType", tdTempl.getTrafficDescrType()
                .getCurrentValueAsString());
        filter.setQueryElement("frameDiscard", tdTempl.getFrameDiscard().getCurrentValueAsString());

        // check for fields which must only be present for a given platform        
        DeviceHandle devHandle = (DeviceHandle) deviceData.getHandle();
        String devType = devHandle.getTypeAsString();
        if ((devType.indexOf("BAN") >= 0) || (devType.indexOf("MALC") >= 0)
                || (devType.indexOf("Raptor") >= 0))
        {
            // These attributes take part in matching only on BAN, MALC and Raptor device types, so
            // elsewhere TDs that differ only in these fields are treated as equal.
            filter.setQueryElement("cacDivider", tdTempl.getCacDivider().getCurrentValueAsString());
            filter.setQueryElement("usageControl", tdTempl.getUsageControl()
                    .getCurrentValueAsString());
            filter.setQueryElement("vclRate", tdTempl.getVclRate().getCurrentValueAsString());
        }

        Debug.trace("ConfigService", 3, "Check if one or more TDs match the template's attributes");
        CommonResponse resp = this.getViaFilter(deviceData, filter);

        // prefer a match with the template's name, otherwise the last match
        for (int i = 0; ((resp != null) && (i < resp.size())); i++)
        {
            Debug.trace("ConfigService", 3, "Found an existing TD, reuse it.");
            realTd = (CSATMTrafficDescData) resp.getCommonResponseElement(i).getData();
            if (realTd.getName().getCurrentValue().equals(tdTempl.getName().getCurrentValue()))
                break;
        }

        // note: okay to return null here
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.lookupRealTD() end");
        return realTd;
    }

    /**
     * addTDToDatabase.
     *
     */
    public CSATMTrafficDescData addTDToDatabase(CSATMTrafficDescData td) throws ZMSException
    {

        CSATMTrafficDescData data = null;

        //	create the add request	
        CommonRequest req = request.createCopy();
        req.setReqType(ZMSRequestTypes.ADD);
        Integer key = new Integer(0);
        req.addCommonRequestElement(key, new CommonRequestElement(td));

        CommonResponse rsp = sendToDs(req, ZMSRequestTypes.ADD);
        if (CSBLOperUtil.isOk(rsp))
        {
            data = (CSATMTrafficDescData) rsp.getCommonResponseElement(key).getData();
        }
        else
        {
            OperationStatus os = CSBLOperUtil.getFirstRealOperationStatus(rsp);
            Debug.trace("ConfigService", 1, "DS error adding the TD to the db: " + os);
            throw new ZMSException(os);
        }
        return data;

    }

    /**
     *  getDeviceVersion()
     */
    public String getDeviceVersion()
    {
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.getDeviceVersion() begin");
        String cardVersion = null;
        try
        {
            DeviceHandle dh = (DeviceHandle) deviceData.getHandle();
            cardVersion = getDeviceVersionFromDB(dh);
            if ((cardVersion != null) && (!cardVersion.equals("")))
            {
                Debug.trace("ConfigService", 3, "Main card version: " + cardVersion);
                cardVersion = CSBLOperUtil.getNumericCardVersion(cardVersion);
                if (null == cardVersion)
                    cardVersion = "99999";
                pre15 = !CSBLOperUtil.cardVersionGE(cardVersion, "1.5");
                if (pre15 == false)
                {
                    pre16 = !CSBLOperUtil.cardVersionGE(cardVersion, "1.6");
                }
                else
                {
                    pre16 = true;
                }
            }
            Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.getDeviceVersion() end");
            return cardVersion;
        }
        catch (Exception e)
        {
            Debug.katch("ConfigService", e);
        }
        return null;
    }

    /**
     * Get the default VCL template (the first template found is used)
     */
    public void getDefaultVCLTemplate() throws ZMSException
    {
        BaseFilter filter = new BaseFilter("OtherVcl_AtmEndPointTemplate");
        filter.setQueryElement("templateCategory", Integer.toString(0));
        CommonResponse resp = getViaFilter(filter);

        // Only the first template in category 0 is used as the default vcl. If none is found, the
        // request fails with CS_MISSING_DEFAULT_PVC.
        if (!CSBLOperUtil.isOk(resp))
        {
            throw new ZMSException("CS_MISSING_DEFAULT_PVC");
        }

        Iterator iter = resp.getKeys();
        if (iter.hasNext())
        {
            Integer next = (Integer) iter.next();
            CommonResponseElement respElem = resp.getCommonResponseElement(next);
            CSTemplateData vclTemplate = (CSTemplateData) respElem.getData();

            if (vclTemplate != null)
            {
                defaultVcl = (CSOtherVclAtmEndPointData) vclTemplate.getEntityData();
                return;
            }
        }

        throw new ZMSException("CS_MISSING_DEFAULT_PVC");
    }

    /**
    * getDefaultCesTemplate().
    *
    */
    public void getDefaultCesTemplate() throws ZMSException
    {
        // See if we require cesconfigs
        ZString trunkDs0Bundle = bulkVcData.getTrunkDs0Bundle();
        String trunkCardType = trunkp.getEntityHandle().getParentHandle().getTypeAsString();
        // Trunk CES is used only on MalcT1E1Ces12Port_Card trunks that have a non-blank bundle.
        // Line CES needs only a non-blank bundle.
        if ((trunkDs0Bundle != null) && (trunkDs0Bundle.getCurrentValue() != null)
                && (trunkDs0Bundle.getCurrentValue().trim().length() > 0)
                && (trunkCardType.equals("MalcT1E1Ces12Port_Card")))
        {
            trunkCes = true;
            trunkCesData = new CSCesConfigData();
            trunkCesData.createAllAttributes();
            trunkCesData.setService(bulkVcData.getService().getCurrentValue());
            trunkCesData.setCas(bulkVcData.getCas().getCurrentValue());
            trunkCesData.setPartialFill(bulkVcData.getPartialFill().getCurrentValue());
            trunkCesData.setBufMaxSize(bulkVcData.getBufMaxSize().getCurrentValue());
            trunkCesData.setCellLossIntegrationPeriod(bulkVcData.getCellLossIntegrationPeriod()
                    .getCurrentValue());
            trunkCesData.setConnType(bulkVcData.getConnType().getCurrentValue());
            trunkCesData.setDs0BundleWithRange(bulkVcData.getTrunkDs0Bundle().getCurrentValue());
            trunkCesBL = CSEntityDataUtil.createBL(trunkCesData);
            initBL(trunkCesBL);
            trunkCesRequest = request.createCopy();
            trunkCesRequest.addCommonRequestElement(new CommonRequestElement(trunkCesData));
        }

        ZString lineDs0Bundle = bulkVcData.getLineDs0Bundle();
        if ((lineDs0Bundle != null) && (lineDs0Bundle.getCurrentValue() != null)
                && (lineDs0Bundle.getCurrentValue().trim().length() > 0))
        {
            lineCes = true;
            lineCesData = new CSCesConfigData();
            lineCesData.createAllAttributes();
            lineCesData.setService(bulkVcData.getService().getCurrentValue());
            lineCesData.setCas(bulkVcData.getCas().getCurrentValue());
            lineCesData.setPartialFill(bulkVcData.getPartialFill().getCurrentValue());
            lineCesData.setBufMaxSize(bulkVcData.getBufMaxSize().getCurrentValue());
            lineCesData.setCellLossIntegrationPeriod(bulkVcData.getCellLossIntegrationPeriod()
                    .getCurrentValue());
            lineCesData.setConnType(bulkVcData.getConnType().getCurrentValue());
            lineCesData.setDs0BundleWithRange(bulkVcData.getLineDs0Bundle().getCurrentValue());
            lineCesBL = CSEntityDataUtil.createBL(lineCesData);
            initBL(lineCesBL);
            lineCesRequest = request.createCopy();
            lineCesRequest.addCommonRequestElement(new CommonRequestElement(lineCesData));
        }
    }

    /**
     * This method retrieves the port map for the trunk physical and sets up
     * the vpi/vci ranges and reservations for later use.
     */
    public void setupTrunkSide() throws ZMSException
    {
        portMap = getPortMap(trunkp);
        // vpiRange later drives StringRangeParser.getNextValue when vpis are auto-incremented.
        // vciRange bounds every trunk vci that is used.
        vpiRange = portMap.getValidVpiRange(trunkLgKey, LOWVPI, 2);
        vciRange = portMap.getValidVciRange(trunkLgKey, LOWVPI, trunkVpi);

        // fall back to a default vci range if none is known
        if (null == vciRange)
            vciRange = "32-2047";

        if (3 == debugLevel)
        {
            StringBuffer buf = new StringBuffer();
            buf.append("trunkVpi: ").append(trunkVpi).append(", ");
            buf.append("vpiRange{").append(vpiRange).append("}, vciRange{");
            buf.append(vciRange).append("}");
            Debug.trace("ConfigService", 3, buf.toString());
        }
        trunkAtm = getAtmLogical(trunkp);
        makeReservations();
    }

    /**
     * Get the portmap data object from the device
     */
    public CSAtmPortMapData getPortMap(DeviceHandle devHandle) throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.getPortMap() begin");
        AtmPortMapHandle mapHandle = new AtmPortMapHandle(devHandle, devHandle.getGroup());
        CSAtmPortMapData portMap = new CSAtmPortMapData(mapHandle);
        CSAtmPortMapBL mapBL = new CSAtmPortMapBL();
        initBL(mapBL);
        CommonRequest mapReq = request.createCopy();
        CommonRequestElement reqElem = new CommonRequestElement(portMap);
        mapReq.addCommonRequestElement(reqElem);
        CommonResponse rsp = mapBL.get(mapReq);
        if (!CSBLOperUtil.isOk(rsp))
        {
            OperationStatus os = rsp.getOverallStatus();
            response.setOverallStatus(os);
            throw new ZMSException(os);
        }
        portMap = (CSAtmPortMapData) rsp.getCommonResponseElement(new Integer(0)).getData();

        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.getPortMap() end");
        return portMap;
    }

    /**
     * Get the portmap data object using a port map bl
     */
    public CSAtmPortMapData getPortMap(CSPhysicalData port) throws ZMSException
    {
        CSAtmPortMapBL mapBL = new CSAtmPortMapBL();
        initBL(mapBL);
        return mapBL.createMapForPhysical(port);
    }

    /**
     * Gets the required VCIs
     */
    public void makeReservations() throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.makeReservations() begin");

        if (!autoSelVci)
        {
            // check the trunk start vci is present and in range
            verifyManualSelVci();
            // reserve the necessary vcis
            reserveManualVcis();
        }
        else
        {
            autoReserveVcis();
        }
        if (3 == debugLevel)
        {
            StringBuffer buf = new StringBuffer(64);
            buf.append("LG Key = ").append(trunkLgKey);
            buf.append(" Starting TrunkVci = ").append(currTrunkVci);
            buf.append(" Valid Vci range is ").append(vciRange);
            Debug.trace("ConfigService", 3, buf.toString());
        }

        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.makeReservations() end");

    }

    /**
     * Reserve trunk atm endpoint vcls starting at the given start vci.
     */
    protected void reserveManualVcis() throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.reserveManualVcis() begin");

        // attempt to reserve the required number of vcis
        // starting at user-given vci
        Debug.trace("ConfigService", 3, "reserving necessary vcis...");

        resTrunkVciList = CSAtmEndPointAdapter.reserveVcls((ATMLogicalHandle) trunkAtm
                .getHandle(), this.trunkLgKey, trunkVpi, totalLinePorts, currTrunkVci);

        if ((null == resTrunkVciList) || (resTrunkVciList.size() <= 0))
        {
            throw new ZMSException("CS_VCI_RANGE_FULL");
        }
        else
        {
            // clone the reserved list in case we hit an error
            // and have to unreserve them
            reservedVcis = (Vector) resTrunkVciList.clone();

            // handle reservation error if starting vci is not part of the set
            int resVci = ((Integer) (resTrunkVciList.firstElement())).intValue();
            // The reservation is valid only if it starts exactly at the requested vci. If the
            // first vci differs, the start vci is taken, and the exception leads
            // bulkProvisionSequence to release everything reserved.
            if (resVci != currTrunkVci)
            {
                if (3 == debugLevel)
                    Debug.trace("ConfigService", 3, "reserved vcis: " + resTrunkVciList.toString());
                throw new ZMSException("CS_START_VCI_IN_USE");
            }
            else
            {
                // resVciIndex now points past the start vci, which is already held in
                // currTrunkVci.
                resVciIndex++;
            }
        }
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.reserveManualVcis() end");
    }

    /**
     * Reserve vcis automatically starting at the lowest vci
     */
    protected void autoReserveVcis() throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.autoReserveVcis() begin");

        // This loop keeps trying successive vpis from vpiRange until a reservation succeeds. It
        // ends with CS_VCI_RANGE_FULL when vpi increments are not allowed, or with
        // CS_CARD_ATM_FULL when the range has no next vpi.
        while ((null == resTrunkVciList) || (resTrunkVciList.size() == 0))
        {
            // request that many trunk vcls on a particular trunk vpi

            resTrunkVciList = CSAtmEndPointAdapter.reserveVcls((ATMLogicalHandle) trunkAtm
                    .getHandle(), this.trunkLgKey, trunkVpi, totalLinePorts, -1);

            if ((null != resTrunkVciList) && (resTrunkVciList.size() > 0))
            {
                reservedVcis = (Vector) resTrunkVciList.clone();
                // iterate through the array using resVciIndex
                resVciIndex = 0;
                currTrunkVci = ((Integer) resTrunkVciList.elementAt(resVciIndex)).intValue();
                resVciIndex++;
            }
            else
            {
                if (!autoIncVpi)
                {
                    throw new ZMSException("CS_VCI_RANGE_FULL");
                }
                else
                {
                    // get the next vpi and keep going
                    trunkVpi = StringRangeParser.getNextValue(trunkVpi, vpiRange);
                    if (-1 == trunkVpi)
                    {
                        throw new ZMSException("CS_CARD_ATM_FULL");
                    }
                }
            }
        }// end while
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.autoReserveVcis() end");
    }

    /**
     * Used up reserved vcis, reserve more on the following vpis
     */
    protected void reserveMoreVcis(int count) throws ZMSException
    {
        Debug.trace("ConfigService", 3, "Used up reserved vcis, getting more");
        if (autoIncVpi)
        {
            // The loop stops only once a batch is reserved or the vpi range is exhausted, which
            // throws.
            while (currTrunkVci < 0)
            {
                trunkVpi = StringRangeParser.getNextValue(trunkVpi, vpiRange);
                if (-1 == trunkVpi)
                {
                    throw new ZMSException("CS_CARD_ATM_FULL");
                }
                resTrunkVciList = CSAtmEndPointAdapter.reserveVcls((ATMLogicalHandle) trunkAtm
                        .getHandle(), this.trunkLgKey, trunkVpi, count, -1);
                if ((null != resTrunkVciList) && (resTrunkVciList.size() > 0))
                {
                    // New vcis are appended, not replaced, so an earlier batch that was not fully
                    // used still gets released on error.
                    reservedVcis.addAll(resTrunkVciList);
                    resVciIndex = 0;
                    currTrunkVci = ((Integer) resTrunkVciList.elementAt(resVciIndex)).intValue();
                    resVciIndex++;
                }
            } // end while                        
        }
        else
        {
            throw new ZMSException("CS_VCI_RANGE_FULL");
        }
    }

    /**
     * Validate the manually selected starting trunk vci
     */
    public void verifyManualSelVci() throws ZMSException
    {
        Debug.trace("ConfigService", 3, "Validating manually selected trunk start vci: " + currTrunkVci);
        if ((this.trunkStartVci == null) || (this.trunkStartVci.equals("")))
        {
            throw new ZMSException("CS_INVALID_START_VCI");
        }
        else
        {
            this.currTrunkVci = Integer.parseInt(this.trunkStartVci);
            // 32 is the lowest vci accepted here, matching LOWVCI. A non-numeric start vci makes
            // parseInt throw NumberFormatException, which bulkProvisionSequence turns into
            // CS_OPER_ERROR.
            if (currTrunkVci < 32)
            {
                throw new ZMSException("CS_INVALID_START_VCI");
            }
            else if (!StringRangeParser.containsValue(currTrunkVci, vciRange))
            {
                throw new ZMSException("CS_START_VCI_IN_USE");
            }
        }

    }

    /**
     * Make sure the incoming line end point is not already being used by some
     * other VCL
     */
    public void checkForLineVcl() throws ZMSException
    {
        checkForVcl(lineVcl.getLogicalIfIndex().getCurrentValue(), this.lineVpi, this.lineVci);
    }

    /**
     * checkForVcl.
     *
     */
    public void checkForVcl(int index, int vpi, int vci) throws ZMSException
    {
        CommonRequest req = request.createCopy();
        req.setReqType(ZMSRequestTypes.LIST);
        BaseFilter filter = new BaseFilter();
        filter.setType("OtherVcl_AtmEndPoint");
        filter.setQueryElement("logicalIfIndex", Integer.toString(index));
        filter.setQueryElement("vci", Integer.toString(vci));
        filter.setQueryElement("vpi", Integer.toString(vpi));
        CommonResponse rsp = getViaFilter(deviceData, filter);
        // fail if any already exist matching
        if (rsp.size() > 0)
            throw new ZMSException("CS_PVCS_INUSE");
    }

    /**
     * Finds the card associated with this physical
     */
    public CSCardData getCardForPhysical(CSPhysicalData phys) throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.getCardForPhysical() begin");

        CSCardData card = null;
        CardHandle cardh = (CardHandle) phys.getEntityHandle().getHandle("Card");
        int slot = cardh.getHandleId();
        Integer index = new Integer(slot);
        // The cache is keyed by slot and shared with getPhysicalIndicesBySlots. A card cached
        // there is reused without the redundancy check in getAssociatedCard.
        if (null == cardHash)
            cardHash = new Hashtable(23, (float) 1.0);

        if (!cardHash.containsKey(index))
        {
            card = getAssociatedCard(phys);
            if (card == null)
            {
                OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_LOOKUP_CARD_FROM_PHYSICAL_ERROR");
                os = addSlotPortToStatus(this.linep, os);
                throw new ZMSException(os);
            }
            else
            {
                cardHash.put(index, card);
            }
        }
        else
        {
            card = (CSCardData) cardHash.get(index);
        }

        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.getCardForPhysical() end");
        return card;
    }

    /**
     * Get the card for the given physical object
     */
    public CSCardData getAssociatedCard(CSPhysicalData data) throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.getAssociatedCard() begin");
        CSCardData card = null;

        PhysicalHandle handle = (PhysicalHandle) data.getHandle();
        CardHandle cardh = (CardHandle) handle.getHandle("Card");
        card = (CSCardData) getCSEntityFromDs(cardh);

        // For a redundant card that is not active, the active card of the same group is used
        // instead. An error is raised if no active card can be found.
        if (card.getIsRedundant().getCurrentValue() == 1)
        {
            String active = "Active";
            active = getFromMs(card.getEntityHandle(), "CardService");
            if (!active.equals("Active"))
            {
                CSCardData tmpCard = getRedundantActiveCard(card);
                if (tmpCard == null)
                {
                    OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_LOOKUP_CARD_FROM_PHYSICAL_ERROR");
                    os = addSlotPortToStatus(this.linep, os);
                    throw new ZMSException(os);
                }
                else
                {
                    card = tmpCard;
                }
            }
        }
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.getAssociatedCard() end");
        return card;
    }

    /**
     * Finds the active card of the given card's redundancy group
     */
    protected CSCardData getRedundantActiveCard(CSCardData givenCard) throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.getRedundantActiveCard() begin");

        CSCardData card = null;
        // 1. Query for all cards associated with this card's group
        // by adding a filter to the request 
        BaseFilter filter = new BaseFilter("Card");
        filter.setQueryElement("cardGroupKey", givenCard.getCardGroupKey().getCurrentValueAsString());
        CommonResponse rsp = getViaFilter(deviceData, filter);

        if (CSBLOperUtil.isOk(rsp))
        {
            CSCardData tmpCard = null;
            String active = null;
            Iterator iter = rsp.getKeys();
            while (iter.hasNext())
            {
                Integer key = (Integer) iter.next();
                CommonResponseElement elem = rsp.getCommonResponseElement(key);
                tmpCard = (CSCardData) elem.getData();

                // 2. A non-redundant card counts as active
                active = "Active";
                if (tmpCard.getIsRedundant().getCurrentValue() == 1)
                {
                    active = getFromMs(tmpCard.getEntityHandle(), "CardService");
                }
                if (active.equals("Active"))
                {
                    card = tmpCard;
                    break;
                }
            }
        }

        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.getRedundantActiveCard() end");
        return card;
    }

    /**
     * Used to return the number of atm vpi on a card on a slot.
     * The counts are cached in a hash table keyed by the corresponding
     * slot number
     */
    public int getSlotAtmVpiCount(int slot) throws ZMSException
    {
        int count = 0;
        Integer index = new Integer(slot);

        if (null == slotToVpiCount)
            slotToVpiCount = new Hashtable(23, (float) 1.0);

        if (!slotToVpiCount.containsKey(index))
        {
            // The count is taken through lineAtm but cached under the slot. Later ports on the
            // same slot reuse it without another query.
            count = getAtmVpiCount(lineVcl);
            slotToVpiCount.put(index, new Integer(count));
        }
        else
        {
            count = ((Integer) slotToVpiCount.get(index)).intValue();
        }

        return count;
    }

    /**
    * Used to return the number of VPIs found on the card
    * associated with the line side atm logical
    */
    public int getAtmVpiCount(CSOtherVclAtmEndPointData data) throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.getAtmVpiCount() begin");

        int devId = deviceData.getHandle().getHandleId();
        int lgId = lineAtm.getLineGroupId().getCurrentValue();

        // make the query directly at the adapter level
        int count = CSAtmVpiAdapter.getCardVpiCount(devId, lgId, transId);

        Debug.trace("ConfigService", 3, "  cardVpiCount: " + count);

        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.getAtmVpiCount() end");
        return count;
    }

    /**
     * Add a single trunk vcl to the database;
     * Pass on the error to caller in failure. Error info
     * already packed in exception.
     */
    public void addTrunkVCLToDatabase() throws ZMSException
    {
        CommonRequest req = request.createCopy();
        req.setReqType(ZMSRequestTypes.ADD);
        Integer key = new Integer(0);
        req.addCommonRequestElement(key, new CommonRequestElement(trunkVcl));
        CommonResponse rsp = sendToDs(req, ZMSRequestTypes.ADD);
        if (CSBLOperUtil.isOk(rsp))
        {
            trunkVcl = (CSOtherVclAtmEndPointData) rsp.getCommonResponseElement(key).getData();
        }
        else
        {
            // A trunk CES config was added before the trunk vcl. If the vcl is not stored, that
            // config is removed first.
            try
            {
                if (trunkCes)
                {
                    rollbackTrunkCes();
                }
            }
            catch (Exception e)
            {
                Debug.trace("ConfigService", 1, "Error during CES rollback:");
                Debug.katch("ConfigService", e);
            }

            // propagate the error onward
            OperationStatus os = CSBLOperUtil.getFirstRealOperationStatus(rsp);
            Debug.trace("ConfigService", 1, "DS error adding the trunkVcl to the db: " + os);
            throw new ZMSException(os);
        }
    }

    /**
     * Add the line vcl to the db; Pass on the error to caller in failure.
     * Error info already packed in exception.
     */
    public void addLineVCLToDatabase() throws ZMSException
    {
        CommonRequest req = request.createCopy();
        req.setReqType(ZMSRequestTypes.ADD);
        Integer key = new Integer(0);
        req.addCommonRequestElement(key, new CommonRequestElement(lineVcl));
        CommonResponse rsp = sendToDs(req, ZMSRequestTypes.ADD);
        if (CSBLOperUtil.isOk(rsp))
        {
            lineVcl = (CSOtherVclAtmEndPointData) rsp.getCommonResponseElement(key).getData();
        }
        else
        {
            // roll back what was added so far and propagate the error onward
            OperationStatus os = CSBLOperUtil.getFirstRealOperationStatus(rsp);
            Debug.trace("ConfigService", 1, "DS error adding the lineVcl to the db: " + os);
            // Both the line CES config and the trunk vcl were added before the line vcl, so both
            // are removed before the error is rethrown.
            try
            {
                if (lineCes)
                {
                    rollbackLineCes();
                }
            }
            catch (Exception e)
            {
                Debug.trace("ConfigService", 1, "Error during CES rollback:");
                Debug.katch("ConfigService", e);
            }
            try
            {
                rollbackTrunkVcl();
            }
            catch (Exception e)
            {
                Debug.trace("ConfigService", 1, "Error during TrunkVcl rollback:");
                Debug.katch("ConfigService", e);
            }
            throw new ZMSException(os);
        }
    }

    public void addTrunkCesConfig() throws ZMSException
    {
        // Count existing bundles
        int numBundles = checkExistingBundles(trunkAtm); // trunkAtm possibly null

        // update the line Type on trunk if first bundle
        if (numBundles == 0)
        {
            trunkp = updatePortLineType(trunkp);
        }

        // add new CES config
        trunkCesData.getEntityHandle().setParentHandle(trunkAtm.getEntityHandle());
        trunkCesData.getHandle().setHandleId(0);
        trunkCesData.getHandle().setGroupId(trunkAtm.getHandle().getGroup());
        trunkCesData.setIfIndex(0);
        trunkCesData.setIfAdminStatus(1);
        trunkCesData.setIfType(82);
        trunkCesData.setIfTypeExtension(0);
        // Bundle names are numbered from the existing count. For example, an atm named "x" with 2
        // bundles gets "x-3".
        trunkCesData.setName(trunkAtm.getName().getCurrentValue() + "-" + (numBundles + 1));
        trunkCesData.setAtmIndex(trunkAtm.getIfIndex().getCurrentValue());
        trunkCesData.setVpi(trunkVpi);
        trunkCesData.setVci(trunkVcl.getVci().getCurrentValue());
        trunkCesData.setLineGroupId(trunkAtm.getLineGroupId().getCurrentValue());
        trunkCesData.setLineGroupKey(trunkAtm.getLineGroupKey().getCurrentValue());
        trunkCesData.setInstanceKey(0L);
        trunkCesData.setSrcIp("0.0.0.0");
        trunkCesData.setDstIp("0.0.0.0");
        trunkCesData.setSrcPort(0);
        trunkCesData.setDstPort(0);

        // do it
        trunkCesResponse = trunkCesBL.add(trunkCesRequest);
        if (!CSBLOperUtil.isOk(trunkCesResponse))
        {
            throw new ZMSException(trunkCesResponse.getOverallStatus());
        }
    }

    public void addLineCesConfig() throws ZMSException
    {
        try
        {
            // Count existing bundles
            int numBundles = checkExistingBundles(lineAtm); // lineAtm possibly null

            // update the line Type on DS1 port if first bundle
            if (numBundles == 0)
            {
                linep = updatePortLineType(linep);
            }

            // add new CES config
            lineCesData.getEntityHandle().setParentHandle(lineAtm.getEntityHandle());
            lineCesData.getHandle().setHandleId(0);
            lineCesData.getHandle().setGroupId(lineAtm.getHandle().getGroup());
            lineCesData.setIfIndex(0);
            lineCesData.setIfAdminStatus(1);
            lineCesData.setIfType(82);
            lineCesData.setIfTypeExtension(0);
            lineCesData.setName(lineAtm.getName().getCurrentValue() + "-" + (numBundles + 1));
            lineCesData.setAtmIndex(lineAtm.getIfIndex().getCurrentValue());
            lineCesData.setVpi(lineVpi);
            lineCesData.setVci(lineVci);
            lineCesData.setLineGroupId(lineAtm.getLineGroupId().getCurrentValue());
            lineCesData.setLineGroupKey(lineAtm.getLineGroupKey().getCurrentValue());
            lineCesData.setInstanceKey(0L);
            lineCesData.setSrcIp("0.0.0.0");
            lineCesData.setDstIp("0.0.0.0");
            lineCesData.setSrcPort(0);
            lineCesData.setDstPort(0);

            // do it
            lineCesResponse = lineCesBL.add(lineCesRequest);
            if (!CSBLOperUtil.isOk(lineCesResponse))
            {
                throw new ZMSException(lineCesResponse.getOverallStatus());
            }
        }
        catch (ZMSException e)
        {
            try
            {
                rollbackTrunkVcl();
            }
            catch (Exception ex)
            {
                Debug.trace("ConfigService", 1, "Error during TrunkVcl rollback:");
                Debug.katch("ConfigService", ex);
            }
            throw e;
        }
    }

    private int checkExistingBundles(CSATMLogicalData atm) throws ZMSException
    {
        // Get the existing CES configs of the logical interface
        CommonResponse resp = listChildren(atm, new BaseFilter("CesConfig"));
        if (!CSBLOperUtil.isOk(resp))
        {
            throw new ZMSException(resp.getOverallStatus());
        }

        // Count existing bundles
        int numBundles = resp.size();
        if (numBundles > 0)
        {
            CSCesConfigData cesData = 
                (CSCesConfigData) (resp.getCommonResponseElement(0)).getData();

            // Validate that the service types agree
            int service = cesData.getService().getCurrentValue();
            // All bundles on a logical must share one service type, so a mismatch with the first
            // existing bundle is rejected.
            if (service != bulkVcData.getService().getCurrentValue())
            {
                Vector tags = new Vector();
                tags.add(service == 1 ? 
                    "Unstructured" : "Structured");
                tags.add(bulkVcData.getService().getCurrentValue() == 1 ? 
                    "Unstructured" : "Structured");
                OperationStatus os = 
                    new OperationStatus(OperationStatus.FAILURE, "CS_CES_SERVICE_CONFLICT_ERROR", tags);
                throw new ZMSException(os);
            }

            // Limitations
            if (service == 1)
            {
                throw new ZMSException("CS_CES_UNSTRUCTURED_LIMIT_ERROR");
            }

            if (numBundles == 4)
            {
                throw new ZMSException("CS_CES_STRUCTURED_LIMIT_ERROR");
            }
        }

        return numBundles;
    }

    // changes line type of a DS1 port depending upon the CES service type
    // and returns updated physical data
    private CSPhysicalData updatePortLineType(CSPhysicalData port) throws ZMSException
    {
        // prepare for update
        CSPhysicalData phyData;
        phyData = (CSPhysicalData) getEntityFromDs(port.getEntityHandle());

        // if not DS1Physical, bail early
        if (!(port.getEntityHandle() instanceof DS1PhysicalHandle)) return phyData;

        // valid only for E1/T1 (DS1) card 
        int service = bulkVcData.getService().getCurrentValue();
        CSDS1PhysicalData ds1Port = (CSDS1PhysicalData) phyData;
        int lineType = ds1Port.getLineType().getCurrentValue();
        String portType = ds1Port.getHandle().getTypeAsString();

        //Changing the line type to correct setting for ces service 
        boolean modify = false;
        // Service 1 needs line type 9 on E1 ports or 10 otherwise. Service 2 moves a port off 9 or
        // 10 to 7 on E1 or 2 otherwise. Any other combination is left alone.
        if ((service == 1)
            && (lineType != 9)
            && (lineType != 10))
        {
            if (portType.equals("E1ATM_Physical"))
            {
                ds1Port.setLineType(9);
            }
            else
            {
                ds1Port.setLineType(10);
            }
            modify = true;
        }
        else if ((service == 2)
            && ((lineType == 9) || (lineType == 10)))
        {
            if (portType.equals("E1ATM_Physical"))
            {
                ds1Port.setLineType(7);
            }
            else
            {
                ds1Port.setLineType(2);
            }
            modify = true;
        }

        // do it
        if (modify) 
        {
            try 
            {
                // send/commit
                Vector nwsAttrList = new Vector();
                nwsAttrList.add("lineType");
                ds1Port.setNwsAttrList(nwsAttrList);
                // The device is updated first. The db is written only if the device update does
                // not throw.
                sendToNws(ds1Port);
                sendToDs(ds1Port, ZMSRequestTypes.MODIFY);
            }
            catch (ZMSException e) 
            {
                throw e;
            }
            catch (Exception e) 
            {
                OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "COMMON_FAILURE");
                os.setDetails(e.getMessage());
                throw new ZMSException(os);
            }
        }

        return ds1Port;
    }


    // Adjust the reserveState value for xDSL physicals
    public void adjustReserveState(CSPhysicalData data, int state)
    {
        String type = data.getHandle().getTypeAsString();
        type = type.toLowerCase();
        // Only physicals whose type ends in "dsl_physical" carry a reserve state. Other port types
        // are skipped, and update errors are only logged.
        if (type.endsWith("dsl_physical"))
        {
            try
            {
                CSXdslPhysicalData xDSL = (CSXdslPhysicalData) data;
                xDSL.setReserveState(state);
                // The old value is set to -1, so the reserve state always looks changed and is
                // written by the following update.
                xDSL.getReserveState().setOldValue(-1);
                if (3 == debugLevel)
                {
                    StringBuffer buf = new StringBuffer(35);
                    buf.append("updating xDsl reserve state to: ").append(state);
                    Debug.trace("ConfigService", 3, buf.toString());
                }
                sendToDs(xDSL, ZMSRequestTypes.MODIFY);
            }
            catch (Exception e)
            {
                Debug.trace("ConfigService", 1, "Error updating xDsl reserve state during post add");
                Debug.katch("ConfigService", e);
            }
        }
    }

    /**
     * Set the newly created cross connect index into the trunk and line vcls
     * and commit them to the database. A db modify error is logged and
     * reported as CS_MODIFY_CCID_ERROR.
     */
    public void updateVclCcid() throws ZMSException
    {
        CommonRequest pvcModifies = request.createCopy();
        pvcModifies.setReqType(ZMSRequestTypes.MODIFY);
        // Both vcls get the same index in one modify request, keyed 0 for trunk and 1 for line.
        int index = ccData.getIndex().getCurrentValue();
        trunkVcl.setCrossConnId(index);
        if (lineVcl != null)
        {
            lineVcl.setCrossConnId(index);
        }
        Integer trunkKey = new Integer(0);
        Integer lineKey = new Integer(1);

        pvcModifies.addCommonRequestElement(trunkKey, new CommonRequestElement(trunkVcl));
        if (lineVcl != null)
        {
            pvcModifies.addCommonRequestElement(lineKey, new CommonRequestElement(lineVcl));
        }
        CommonResponse rsp = sendToDs(pvcModifies, ZMSRequestTypes.MODIFY);
        if (CSBLOperUtil.isOk(rsp))
        {
            return;
        }
        OperationStatus os = CSBLOperUtil.getFirstRealOperationStatus(rsp);
        Debug.trace("ConfigService", 1, "DS modify error updating the CCIDs: " + os);

        // nothing is removed from db or device here
        throw new ZMSException("CS_MODIFY_CCID_ERROR");
    }

    /**
     * Add the cross connection we just created to the database
     */
    public void addXCToDatabase() throws ZMSException
    {
        CommonRequest req = request.createCopy();
        req.setReqType(ZMSRequestTypes.ADD);
        Integer key = new Integer(0);
        req.addCommonRequestElement(key, new CommonRequestElement(ccData));
        CommonResponse rsp = sendToDs(req, ZMSRequestTypes.ADD);
        if (CSBLOperUtil.isOk(rsp))
        {
            ccData = (CSATMVcCrossConnData) rsp.getCommonResponseElement(key).getData();
        }
        else
        {
            // report error out back to client
            OperationStatus os = CSBLOperUtil.getFirstRealOperationStatus(rsp);
            Debug.trace("ConfigService", 1, "DS error adding the XC to the db: " + os);
            throw new ZMSException(os);
        }
    }

    /**
     * Add the cross connection we just created to the database; the vcls
     * are rolled back on failure
     */
    public void addBulkXCToDatabase() throws ZMSException
    {
        CommonRequest req = request.createCopy();
        req.setReqType(ZMSRequestTypes.ADD);
        Integer key = new Integer(0);
        req.addCommonRequestElement(key, new CommonRequestElement(ccData));
        CommonResponse rsp = sendToDs(req, ZMSRequestTypes.ADD);
        if (CSBLOperUtil.isOk(rsp))
        {
            ccData = (CSATMVcCrossConnData) rsp.getCommonResponseElement(key).getData();
        }
        else
        {
            // report error out back to client
            OperationStatus os = CSBLOperUtil.getFirstRealOperationStatus(rsp);
            Debug.trace("ConfigService", 1, "DS error adding the XC to the db: " + os);
            try
            {
                rollbackBothVcls();
            }
            catch (Exception e)
            {
                Debug.trace("ConfigService", 1, "Error during VCL rollback:");
                Debug.katch("ConfigService", e);
            }
            throw new ZMSException(os);
        }
    }

    /**
     * Unreserve all reserved vcis.
     */
    public void unreserveVcis()
    {
        // Release happens only when there is a trunk atm and something is still reserved. Errors
        // are logged and not rethrown, so cleanup never hides the original failure.
        if ((trunkAtm != null) && (reservedVcis != null) && (reservedVcis.size() > 0))
        {
            try
            {
                Debug.trace("ConfigService", 1, "Unreserving vcis: " + reservedVcis.toString());
                CSAtmEndPointAdapter.deleteReserveVcls((ATMLogicalHandle) trunkAtm.getHandle(),
                        this.trunkLgKey, trunkVpi, reservedVcis, transId);
                commitChanges(transId);
            }
            catch (Exception e)
            {
                Debug.trace("ConfigService", 1, "Error attempting to unreserve vcis:");
                Debug.katch("ConfigService", e);
            }
        }
        else
        {
            Debug.trace("ConfigService", 3, "no need to unreserve vcis: " + reservedVcis);
        }
    }

    /**
     * Retrieves traffic descriptor index from nws using
     * a get on the "trafficDescrParamIndexNext" attribute
     * and stores it in the given TD.
     */
    public void getTDIndexFromDevice(CSATMTrafficDescData td) throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.getTDIndexFromDevice() begin");
        int index = -1;
        // create hollow pseudo object to talk to the network server
        CSNextIndexPseudoData pseudoData = new CSNextIndexPseudoData();
        // now for the attribute list
        Vector nwsAttrList = new Vector();
        // assign an invalid index in the case device comm fails                 
        pseudoData.setTrafficDescrParamIndexNext(-1);
        nwsAttrList.add("trafficDescrParamIndexNext");
        pseudoData.setNwsAttrList(nwsAttrList);
        CommonRequestElement reqElement = new CommonRequestElement(pseudoData);
        ZIPAddress addr = getIPAddress();

        if (addr != null)
        {
            // send it to nws and get the returned pseudoData obj            
            pseudoData = (CSNextIndexPseudoData) getCSEntityDataFromNws(addr, reqElement);
            if (pseudoData != null)
            {
                index = pseudoData.getTrafficDescrParamIndexNext().getCurrentValue();
                if (index >= 1)
                {
                    td.setTrafficDescrIndex(index);
                }
                else
                {
                    throwTDNextIndexRequestError(index);
                }
            }
            else
            {
                throwTDNextIndexRequestError(index);
            }
        }
        else
        {
            throw new ZMSException("CS_MISSING_DEVIP");
        }
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.getTDIndexFromDevice() end");
    }

    public void throwTDNextIndexRequestError(int index) throws ZMSException
    {
        Debug.trace("ConfigService", 1, "invalid trafficDescrParamIndexNext from nws: " + index);
        throw new ZMSException("CS_TD_NEXT_INDEX_ERROR");
    }

    /**
     * addTDToDevice.
     *
     */
    public CommonResponse addTDToDevice(CSATMTrafficDescData td) throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.addTDToDevice() begin");

        NWSRequest[] reqList = prepTDForDevice(td);

        CommonResponse rsp = sendToNwS(reqList[0]);
        // On 1.6 and later releases the TD goes out in two messages, the base row and then the
        // augmentation. The second is sent only if the first succeeded, because
        // processTDDevResponse throws otherwise.
        if (reqList.length > 1)
        {
            // check the initial add status before trying the augmentation
            processTDDevResponse(rsp);
            rsp = sendToNwS(reqList[1]);
        }

        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.addTDToDevice() end");
        return rsp;
    }

    /**
     * prepTDForDevice.
     *
     */
    protected NWSRequest[] prepTDForDevice(CSATMTrafficDescData data) throws ZMSException
    {
        NWSRequest[] reqList = null;
        getDeviceVersion();
        if (pre16 == false)
        {
            // The augmentation attributes are split out to be sent on their own. vclRate is kept
            // in the db but is never sent to the device.
            CSATMTrafficDescData augData = data.separateAugData();
            data.setRowStatus(4);
            Hashtable augHT = augData.makeDataAttrList();
            // vclRate is not sent to the device
            augHT.remove("vclRate");
            Hashtable changedHT = data.makeDataAttrList();
            createNwsAttrList(changedHT, data, true /*create*/);
            createNwsAttrList(augHT, augData, true);
            reqList = new NWSRequest[2];
            reqList[0] = createNwsConfigRequest(data);
            reqList[1] = createNwsConfigRequest(augData);
        }
        else
        {
            data.setRowStatus(4);
            Hashtable changedHT = data.makeDataAttrList();
            // vclRate is not sent to the device
            changedHT.remove("vclRate");
            // these fields are not allowed in pre-v16
            changedHT.remove("cacDivider");
            changedHT.remove("usageControl");
            createNwsAttrList(changedHT, data, true /*create*/);
            reqList = new NWSRequest[1];
            reqList[0] = createNwsConfigRequest(data);
        }
        return reqList;
    }

    /**
     * Retrieves cross connect index from nws using
     * a get on the "vcCrossConnIndexNext" attribute
     */
    public void getXCIndexFromDevice() throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.getXCIndexFromDevice() begin");
        int index = -1;
        // create hollow pseudo object to talk to the network server
        CSNextIndexPseudoData pseudoData = new CSNextIndexPseudoData();
        // now for the attribute list
        Vector nwsAttrList = new Vector();
        // assign an invalid index in the case device comm fails                 
        pseudoData.setVcCrossConnIndex(-1);
        nwsAttrList.add("vcCrossConnIndexNext");
        pseudoData.setNwsAttrList(nwsAttrList);
        CommonRequestElement reqElement = new CommonRequestElement(pseudoData);
        ZIPAddress addr = getIPAddress();

        if (addr != null)
        {
            // send it to nws and get the returned pseudoData obj            
            pseudoData = (CSNextIndexPseudoData) getCSEntityDataFromNws(addr, reqElement);
            if (pseudoData != null)
            {
                index = pseudoData.getVcCrossConnIndex().getCurrentValue();
                if (index >= 1)
                {
                    ccData.setIndex(index);
                }
                else
                {
                    throwNextIndexRequestError(index);
                }
            }
            else
            {
                throwNextIndexRequestError(index);
            }
        }
        else
        {
            throw new ZMSException("CS_MISSING_DEVIP");
        }
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.getXCIndexFromDevice() end");
    }

    public void throwNextIndexRequestError(int index) throws ZMSException
    {
        Debug.trace("ConfigService", 1, "invalid vcCrossConnIndexNext from nws: " + index);
        throw new ZMSException("CS_VCXC_NEXT_INDEX_ERROR");
    }

    /**
     * Add the trunk endpoint VCL to the device
     */
    public CommonResponse addTrunkVclToDevice() throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.addTrunkVclToDevice() begin");
        trunkVcl.setRowStatus(4);
        Hashtable changedHT = trunkVcl.makeDataAttrList();
        createNwsAttrList(changedHT, trunkVcl, true /*create*/);
        Vector nwsList = trunkVcl.getNwsAttrList();
        if (nwsList != null)
        {
            // remove meaningless attributes 
            nwsList.remove("faultDetectionType");
            nwsList.remove("oamF5Ping");
            nwsList.remove("oltTrafficContainerIndex");
        }
        NWSRequest req = createNwsConfigRequest(trunkVcl);
        CommonResponse rsp = sendToNwS(req, true);
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.addTrunkVclToDevice() end");
        return rsp;
    }

    /**
     * Add the line endpoint VCL to the device
     */
    public CommonResponse addLineVclToDevice() throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.addLineVclToDevice() begin");
        lineVcl.setRowStatus(4);
        Hashtable changedHT = lineVcl.makeDataAttrList();
        createNwsAttrList(changedHT, lineVcl, true /*create*/);
        Vector nwsList = lineVcl.getNwsAttrList();
        if (tcIndex > 0)
        {
            // create the vcl admin down when a traffic container is used;
            // it is brought up after the container index has been sent
            lineVcl.setAdminStatus(2);
        }
        if (nwsList != null)
        {
            // remove meaningless attributes 
            nwsList.remove("faultDetectionType");
            nwsList.remove("oamF5Ping");
            nwsList.remove("oltTrafficContainerIndex");
        }
        NWSRequest req = createNwsConfigRequest(lineVcl);
        CommonResponse rsp = sendToNwS(req, true);

        if (tcIndex > 0)
        {
            // set it back up and send the container index to the device
            lineVcl.setAdminStatus(1);
            sendOltTrafficContainerIndexToDevice((CSAtmEndPointData) lineVcl);
        }

        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.addLineVclToDevice() end");
        return rsp;
    }

    /**
     * Sends the olt traffic container index and then the admin status of
     * the given vcl to the device
     * @param data the vcl to send
     */
    private void sendOltTrafficContainerIndexToDevice(CSAtmEndPointData data) throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL sendOltTrafficContainerIndexToDevice() entering.");

        CSOtherVclAtmEndPointData dataCopy = (CSOtherVclAtmEndPointData) data.clone();

        Vector nwsList = new Vector(1);
        nwsList.addElement("oltTrafficContainerIndex");
        dataCopy.setNwsAttrList(nwsList);

        NWSRequest oltRequest = null;
        ZIPAddress addr = this.getIPAddress();
        ZString pcs = getPrefCommString();
        oltRequest = new NWSRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, request.getSession(),
                new NWSDeviceInfo(addr, pcs, pcs));
        oltRequest.addCommonRequestElement(new CommonRequestElement(dataCopy));

        CommonResponse resp = sendToNwS(oltRequest, true);
        if (!CSBLOperUtil.isOk(resp))
        {
            throw new ZMSException(resp.getOverallStatus());
        }
        else
        {
            // send a second message to bring it back up
            nwsList.remove(0);
            nwsList.addElement("adminStatus");
            resp = sendToNwS(oltRequest, true);
            if (!CSBLOperUtil.isOk(resp))
                throw new ZMSException(resp.getOverallStatus());
        }
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL sendOltTrafficContainerIndexToDevice() exiting.");
    }

    /**
     * The incoming VCLs must be admin up before they can be cross connected.
     */
    public void modifyVclsAdminUp() throws ZMSException
    {
        boolean down = false;
        OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_XCVCL_ADMIN_UP");

        int stat1 = trunkVcl.getAdminStatus().getCurrentValue();
        int stat2 = 0;
        if (lineVcl != null)
        {
            stat2 = lineVcl.getAdminStatus().getCurrentValue();
        }
        if (stat1 != 1)
        {
            Debug.trace("ConfigService", 1, "  A VCL Admin Status is DOWN - can't add XC");
            down = true;
            int index = trunkVcl.getLogicalIfIndex().getCurrentValue();
            int vpi = trunkVcl.getVpi().getCurrentValue();
            int vci = trunkVcl.getVci().getCurrentValue();
            os.addDescriptionTag(new Integer(index));
            os.addDescriptionTag(new Integer(vpi));
            os.addDescriptionTag(new Integer(vci));
        }
        if ((stat2 != 1) && (lineVcl != null))
        {
            Debug.trace("ConfigService", 1, "  A VCL Admin Status is DOWN - can't add XC");
            if (down)
            {
                os.setErrorName("CS_XCVCL_ADMIN_BOTH");
            }
            int index = lineVcl.getLogicalIfIndex().getCurrentValue();
            int vpi = lineVcl.getVpi().getCurrentValue();
            int vci = lineVcl.getVci().getCurrentValue();
            os.addDescriptionTag(new Integer(index));
            os.addDescriptionTag(new Integer(vpi));
            os.addDescriptionTag(new Integer(vci));
            down = true;
        }
        if (down)
        {
            throw new ZMSException(os);
        }
        // must be good then
    }

    /**
     * Creates a new cross connect on the device
     */
    public CommonResponse addXCToDevice() throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.addXCToDevice() begin");
        ccData.setRowStatus(4);
        Hashtable changedHT = ccData.makeDataAttrList();
        // The name is left out of the create. When supported, addConnectionNameToDevice sends it
        // in a separate message afterwards.
        changedHT.remove("name");
        createNwsAttrList(changedHT, ccData, true /*create*/);
        NWSRequest req = createNwsConfigRequest(ccData);
        CommonResponse rsp = sendToNwS(req, true);
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.addXCToDevice() end");
        return rsp;
    }

    /**
     * Verifies that the bulk name is not yet used by a cross connect
     * of the device
     *
     * returns boolean value indicating whether name is available for use
     */
    public boolean isConnNameUnique(String connName) throws ZMSException
    {
        // Requests from the CSS service type skip the uniqueness check.
        if (this.request.getRequestingServiceType().equals("CSS"))
        {
            return true;
        }

        try
        {
            // Build and send the request
            CommonRequest req = request.createCopy();
            req.setReqType(ZMSRequestTypes.GET);
            // The lookup runs with the offline flag set, and sendToDs is given request type 94.
            req.setOffline(true);
            Integer key = new Integer(0);
            req.getCommonRequestElement(key);
            BaseFilter filter = null;
            //Determine if we are creating pvc's or vpvc's
            if (bulkVcData.getHandle().getTypeAsString().equals("BulkVpVcCrossConn"))
            {
                filter = new BaseFilter("ATMVpVcCrossConn");
            }
            else
            {
                filter = new BaseFilter("ATMVcCrossConn");
            }
            req.addCommonRequestElement(new FilterRequestElement(deviceData, filter));
            filter.setQueryElement("name", bulkName);
            CommonResponse rsp = sendToDs(req, ZMSRequestTypes.LIST);
            if (rsp.size() > 0)
            {
                // a cross connect with this name already exists
                return false;
            }
            return true;
        }
        catch (Exception e)
        {
            Debug.trace("ConfigService", 1, "Duplicate ATM_VC_CROSS_CONN name" + e);
        }

        throw new ZMSException("CS_INVALID_HANDLE_TEXT");

    }

    /**
     * Sends the cross connection name to the device; devices newer than
     * release 1.12.1.113 support connection names
     */
    public CommonResponse addConnectionNameToDevice() throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.addConnectionNameToDevice() begin");

        //Explicitly set the name we want to send
        Vector nwsAttrs = new Vector();
        nwsAttrs.add("name");
        ccData.setNwsAttrList(nwsAttrs);

        NWSRequest req = createNwsConfigRequest(ccData);

        CommonResponse rsp = sendToNwS(req, true);
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.addXCToDevice() end");
        return rsp;
    }

    /**
     * Process the nws response for traffic descriptor add
     *
     * timeouts keep the TD; resource and inconsistent value errors are
     * reported as oversubscription; all errors except timeouts are rolled back
     */
    public void processTDDevResponse(CommonResponse rsp) throws ZMSException
    {
        if (!CSBLOperUtil.isOk(rsp))
        {
            CSEntityData data = (CSEntityData) rsp.getCommonResponseElement(new Integer(0))
                    .getData();
            OperationStatus os = CSBLOperUtil.getFirstRealOperationStatus(rsp);
            Debug.trace("ConfigService", 1, "TD Dev Response reports error: " + os);
            String errName = os.getErrorName();
            ZMSException zms = null;
            // On a timeout the TD is kept and committed, because its state on the device is
            // unknown. Resource and inconsistent value errors both report oversubscription.
            // Everything else is rolled back.
            if (errName.equals("NWS_TIME_OUT_ERROR"))
            {
                markData(data);
                commitChanges(transId);
                eventList.addElement(data);
                zms = new ZMSException("NWS_TIME_OUT_ERROR");
                throw zms;
            }
            else if (errName.equals("NWS_RESOURCE_ERROR"))
            { // Sorry No More bandwith left
                rollbackChanges(transId);
                zms = new ZMSException("CS_ATM_TRAFFIC_VCL_RATE_OVERSUBSCRIBED_ERROR");
                throw zms;
            }
            else if (errName.equals("NWS_INCONSISTENT_VALUE_ERROR"))
            { // Sorry No More bandwith left
                rollbackChanges(transId);
                zms = new ZMSException("CS_ATM_TRAFFIC_VCL_RATE_OVERSUBSCRIBED_ERROR");
                throw zms;
            }

            // Something else happened rollback the add ...
            rollbackChanges(transId);
            throw new ZMSException(os); // pass the error back to caller 
        }
    }

    /**
     * Process the nws response for trunk vcl add
     *
     * the main concerns are timeout and resource errors; other errors are
     * simply packaged in an error exception and thrown
     */
    public void processTrunkDevResponse(CommonResponse rsp) throws ZMSException
    {
        if (!CSBLOperUtil.isOk(rsp))
        {
            ZMSException zms = null;
            OperationStatus os = CSBLOperUtil.getFirstRealOperationStatus(rsp);
            Debug.trace("ConfigService", 1, "Trunk Dev Response reports error: " + os);
            String errName = os.getErrorName();
            // A timeout keeps the vcl and commits it. Other errors first check that the card is
            // up. They then read the vcl back from the device to decide whether to keep it as
            // existing or roll it back.
            if (errName.equals("NWS_TIME_OUT_ERROR"))
            {
                markData(trunkVcl);
                commitChanges(transId);
                eventList.addElement(trunkVcl);
                zms = new ZMSException("NWS_TIME_OUT_ERROR");
            }
            else
            {
                OperationStatus cardOs = verifyCardOperational(this.trunkp);
                // A card that is down ends processing here, before the refetch, with the card
                // status as the error.
                if (cardOs.getStatus() != OperationStatus.SUCCESS)
                {
                    rollbackChanges(transId);
                    throw new ZMSException(cardOs);
                }
                if (errName.equals("NWS_RESOURCE_ERROR"))
                {
                    zms = new ZMSException("CS_ATM_PVC_EXCEEDS_BANDWIDTH");
                }
                else
                {
                    zms = new ZMSException(errName);
                }
                // not a time out error
                // most likely duplicate pvc addition attempt
                // go back to device and fetch the object (assume they match)
                Debug.trace("ConfigService", 1, " refetching trunkVcl from device...");
                NWSRequest req = createNwsGetRequest(trunkVcl);
                CommonResponse nwsRsp = sendToNwS(req, false);
                if (CSBLOperUtil.isOk(nwsRsp))
                {
                    OperationStatus errOs = createTrunkSideError("CS_FOUND_EXISTING_VCL", true);
                    zms = new ZMSException(errOs);
                    Iterator iter = nwsRsp.getKeys();
                    Integer key = (Integer) iter.next();
                    trunkVcl = (CSOtherVclAtmEndPointData) nwsRsp.getCommonResponseElement(key)
                            .getData();
                    // mark it and write it to the db; it already exists there
                    Debug.trace("ConfigService", 1, " VCL exists in device, marking as suspect");
                    markData(trunkVcl);
                    CommonRequest mReq = request.createCopy();
                    mReq.setReqType(ZMSRequestTypes.MODIFY);
                    mReq.addCommonRequestElement(new CommonRequestElement(trunkVcl));
                    CommonResponse mRsp = sendToDs(mReq, ZMSRequestTypes.MODIFY);
                    if (3 == debugLevel)
                    {
                        os = CSBLOperUtil.getFirstRealOperationStatus(mRsp);
                        Debug.trace("ConfigService", 3, "Response status from device -> Db manual trunkVcl sync: " + os);
                    }
                }
                else
                {
                    os = CSBLOperUtil.getFirstRealOperationStatus(nwsRsp);
                    errName = os.getErrorName();
                    if (errName.equals("NWS_TIME_OUT_ERROR"))
                    { // just to be safe
                        Debug.trace("ConfigService", 1, " refetch from device timed out - state indeterminate");
                        markData(trunkVcl);
                        commitChanges(transId);
                        eventList.addElement(trunkVcl);
                        zms = new ZMSException("NWS_TIME_OUT_ERROR");
                    }
                    else
                    { // didn't get it, so get rid of it
                        Debug.trace("ConfigService", 1, " VCL doesn't appear to be on the device - rollback from DB");
                        rollbackChanges(transId);
                    }
                }
            }
            // cleanup done, now let caller know the error reported to us
            throw zms;
        } // end if response was not success
    }

    /**
     * Process the nws response for line vcl add
     *
     * the main concerns are timeout and resource errors; other errors are
     * rolled back
     */
    public void processLineDevResponse(CommonResponse rsp) throws ZMSException
    {
        // don't need to test on failure for line vcl if no such
        // vcl exists
        if (!CSBLOperUtil.isOk(rsp) && (lineVcl != null))
        {
            ZMSException zms = null;
            OperationStatus os = CSBLOperUtil.getFirstRealOperationStatus(rsp);
            Debug.trace("ConfigService", 1, "Line Dev Response reports error: " + os);
            String errName = os.getErrorName();
            if (errName.equals("NWS_TIME_OUT_ERROR"))
            { // just to be safe
                markData(lineVcl);
                commitChanges(transId);
                eventList.addElement(lineVcl);
                zms = new ZMSException("NWS_TIME_OUT_ERROR");
            }
            else
            {
                OperationStatus cardOs = verifyCardOperational(this.linep);
                if (cardOs.getStatus() != OperationStatus.SUCCESS)
                {
                    // Unlike the trunk side, a card that is down does not stop processing. zms is
                    // overwritten just below by the resource or error name.
                    zms = new ZMSException(cardOs);
                }
                if (errName.equals("NWS_RESOURCE_ERROR"))
                {
                    zms = new ZMSException("CS_ATM_PVC_EXCEEDS_BANDWIDTH");
                }
                else
                {
                    zms = new ZMSException(errName);
                }
                // not a time out error
                // most likely duplicate pvc addition attempt
                // go back to device and fetch the object (assume they match)
                Debug.trace("ConfigService", 1, " refetching lineVcl from device...");
                NWSRequest req = createNwsGetRequest(lineVcl);
                CommonResponse nwsRsp = sendToNwS(req, false);
                if (CSBLOperUtil.isOk(nwsRsp))
                {
                    OperationStatus errOs = createLineSideError("CS_FOUND_EXISTING_VCL", true);
                    zms = new ZMSException(errOs);

                    Iterator iter = nwsRsp.getKeys();
                    Integer key = (Integer) iter.next();
                    lineVcl = (CSOtherVclAtmEndPointData) nwsRsp.getCommonResponseElement(key)
                            .getData();
                    // mark it and write it to the db; it already exists there
                    Debug.trace("ConfigService", 1, " VCL exists in device, marking as suspect");
                    markData(trunkVcl);
                    CommonRequest mReq = request.createCopy();
                    mReq.setReqType(ZMSRequestTypes.MODIFY);
                    mReq.addCommonRequestElement(new CommonRequestElement(lineVcl));
                    CommonResponse mRsp = sendToDs(mReq, ZMSRequestTypes.MODIFY);
                    if (3 == debugLevel)
                    {
                        os = CSBLOperUtil.getFirstRealOperationStatus(mRsp);
                        Debug.trace("ConfigService", 3, "Response status from DS update: " + os);
                    }
                    commitChanges(transId);
                    eventList.addElement(lineVcl);
                }
                else
                {
                    os = CSBLOperUtil.getFirstRealOperationStatus(nwsRsp);
                    errName = os.getErrorName();
                    if (errName.equals("NWS_TIME_OUT_ERROR"))
                    { // just to be safe
                        Debug.trace("ConfigService", 1, " refetch from device timed out - state indeterminate");
                        markData(lineVcl);
                        commitChanges(transId);
                        eventList.addElement(lineVcl);
                    }
                    else
                    { // didn't get it, so get rid of it
                        Debug.trace("ConfigService", 1, " VCL doesn't appear to be on the device, calling rollback");
                        // rollbackLineVcl also removes the line CES config and the trunk vcl, so
                        // both sides are undone.
                        rollbackLineVcl();
                    }
                }
            }
            // cleanup done, now let caller know the error reported to us
            throw zms;
        } // end if response was not success
    }

    /**
     * Rollback the line vcl from the ds, then the trunk vcl
     */
    public void rollbackLineVcl() throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.rollbackLineVcl() begin");
        CommonRequest dreq = request.createCopy();
        dreq.setReqType(ZMSRequestTypes.DELETE);
        dreq.addCommonRequestElement(new CommonRequestElement(lineVcl));
        CommonResponse dbrsp = sendToDs(dreq, ZMSRequestTypes.DELETE);
        if (CSBLOperUtil.isOk(dbrsp))
        {
            if (lineCes)
            {
                rollbackLineCes();
            }
            rollbackTrunkVcl();
        }
        else
        {
            Debug.trace("ConfigService", 1, "lineVcl could not be removed from DB: "
                    + CSBLOperUtil.getFirstRealOperationStatus(dbrsp));
            Debug.trace("ConfigService", 1, "ZMS and the device will be out of sync!");
        }
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.rollbackLineVcl() end");
    }

    /**
     * Rollback the trunk vcl from the device and database
     */
    public void rollbackTrunkVcl() throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.rollbackTrunkVcl() begin");
        // The db record is deleted only after the device delete succeeds. If the device delete
        // fails, the vcl is committed and reported, so db and device stay consistent.
        CommonResponse rollrsp = rollbackVclFromDevice(trunkVcl);
        if (CSBLOperUtil.isOk(rollrsp))
        {
            CommonRequest dreq = request.createCopy();
            dreq.setReqType(ZMSRequestTypes.DELETE);
            dreq.addCommonRequestElement(new CommonRequestElement(trunkVcl));
            CommonResponse dbrsp = sendToDs(dreq, ZMSRequestTypes.DELETE);
            if (!CSBLOperUtil.isOk(dbrsp))
            {
                Debug.trace("ConfigService", 1, "trunkVcl could not be removed from DB: "
                        + CSBLOperUtil.getFirstRealOperationStatus(dbrsp));
                Debug.trace("ConfigService", 1, "ZMS and the device will be out of sync!");
            }
            else
            {
                try
                {
                    if (trunkCes)
                    {
                        rollbackTrunkCes();
                    }
                }
                catch (Exception e)
                {
                    Debug.trace("ConfigService", 1, "Error during CES rollback:");
                    Debug.katch("ConfigService", e);
                }
                commitChanges(transId);
            }
        }
        else
        {
            // don't remove this vcl from the db
            // but keep it and report it
            commitChanges(transId);
            eventList.addElement(trunkVcl);
        }
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.rollbackTrunkVcl() end");
    }

    public void rollbackTrunkCes() throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.rollbackTrunkCes() begin");
        trunkCesRequest.setReqType(ZMSRequestTypes.DELETE);
        trunkCesResponse = trunkCesBL.delete(trunkCesRequest);
        if (!CSBLOperUtil.isOk(trunkCesResponse))
        {
            Debug.trace("ConfigService", 1, "CES config could not be removed");
        }
        else
        {
            //Restore the DS1 Line type if it has changed 
            ZInteger lineTypeAttr = ((CSDS1PhysicalData) trunkp).getLineType();

            // The line type is restored only if updatePortLineType changed it. Old and current
            // values are swapped so the update carries the reverted value.
            if (lineTypeAttr.hasChanged())
            {
                int lineType = lineTypeAttr.getOldValue();
                lineTypeAttr.setOldValue(lineTypeAttr.getCurrentValue());
                lineTypeAttr.setCurrentValue(lineType);
                try
                {
                    sendToDs(trunkp, ZMSRequestTypes.MODIFY);
                    sendToNws(trunkp);
                }
                catch (Exception e)
                {
                    Debug.trace("ConfigService", 1, "DS1 Line Type change could not be rolled back");
                }
            }
            commitChanges(transId);
        }
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.rollbackTrunkCes() end");
    }

    public void rollbackLineCes() throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.rollbackLineCes() begin");
        lineCesRequest.setReqType(ZMSRequestTypes.DELETE);
        lineCesResponse = lineCesBL.delete(lineCesRequest);
        if (!CSBLOperUtil.isOk(lineCesResponse))
        {
            Debug.trace("ConfigService", 1, "CES config could not be removed");
        }
        else
        {
            //Restore the DS1 Line type if it has changed 
            ZInteger lineTypeAttr = ((CSDS1PhysicalData) linep).getLineType();

            if (lineTypeAttr.hasChanged())
            {
                int lineType = lineTypeAttr.getOldValue();
                lineTypeAttr.setOldValue(lineTypeAttr.getCurrentValue());
                lineTypeAttr.setCurrentValue(lineType);
                try
                {
                    sendToDs(linep, ZMSRequestTypes.MODIFY);
                    sendToNws(linep);
                }
                catch (Exception e)
                {
                    Debug.trace("ConfigService", 1, "DS1 Line Type change could not be rolled back");
                }
            }
            commitChanges(transId);
        }
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.rollbackLineCes() end");
    }

    /**
     * Rollback the given vcl from the device.
     *
     * First attempt an admin down and then delete the object at the nws.
     */
    public CommonResponse rollbackVclFromDevice(CSOtherVclAtmEndPointData vcl) throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.rollbackVclFromDevice() begin");
        CommonResponse rsp = null;
        Vector nwsList = vcl.getNwsAttrList();
        // The vcl is taken admin down before its row is deleted. The delete is skipped if the
        // admin down fails, and the failing response is returned.
        vcl.setAdminStatus(2);
        nwsList.clear();
        nwsList.addElement("adminStatus");
        NWSRequest req = createNwsConfigRequest(vcl);
        rsp = sendToNwS(req, false);
        if (!CSBLOperUtil.isOk(rsp))
        {
            Debug.trace("ConfigService", 1, "Error attempting NWS adminDown of vcl: " + rsp.getOverallStatus());
        }
        else
        {
            vcl.setRowStatus(6);
            nwsList = vcl.getNwsAttrList();
            nwsList.clear();
            nwsList.addElement("rowStatus");
            // The same request is sent again, because it wraps the same vcl object whose attribute
            // list now holds only rowStatus.
            rsp = sendToNwS(req, false);
            if (!CSBLOperUtil.isOk(rsp))
            {
                Debug.trace("ConfigService", 1, "Error attempting NWS delete of vcl: " + rsp.getOverallStatus());
            }
        }
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.rollbackVclFromDevice() end");
        return rsp;
    }

    /**
     * Process the nws response for xc add
     *
     * the main concerns are timeout and resource errors; other errors are
     * rolled back via the ds
     */
    public void processDevXCResponse(CommonResponse rsp) throws ZMSException
    {
        if (!CSBLOperUtil.isOk(rsp))
        {
            ZMSException zms = null;
            OperationStatus os = CSBLOperUtil.getFirstRealOperationStatus(rsp);
            Debug.trace("ConfigService", 1, "XC Dev Response reports error: " + os);
            String errName = os.getErrorName();
            // A timeout keeps the cross connect. Otherwise the cross connect is read back: it is
            // kept if it exists on the device, and removed from the db if it does not, unless that
            // removal fails.
            if (errName.equals("NWS_TIME_OUT_ERROR"))
            { // keep it
                markData(ccData);
                commitChanges(transId);
                eventList.addElement(ccData);

                zms = new ZMSException("NWS_TIME_OUT_ERROR");
            }
            else
            {
                // not a time out error
                // most likely duplicate xc addition attempt
                // go back to device and fetch the object (assume they match)
                zms = new ZMSException(errName);

                // re-get crossconnect from device
                Debug.trace("ConfigService", 1, " refetching XC from device...");
                NWSRequest req = createNwsGetRequest(ccData);
                CommonResponse nwsRsp = sendToNwS(req, false);
                if (CSBLOperUtil.isOk(nwsRsp))
                {
                    Iterator iter = nwsRsp.getKeys();
                    Integer key = (Integer) iter.next();
                    ccData = (CSATMVcCrossConnData) nwsRsp.getCommonResponseElement(key).getData();

                    // mark it and write it to the db; it already exists there
                    Debug.trace("ConfigService", 1, " XC exists in device, marking as suspect");
                    markData(ccData);
                    CommonRequest mReq = request.createCopy();
                    mReq.setReqType(ZMSRequestTypes.MODIFY);
                    mReq.addCommonRequestElement(new CommonRequestElement(ccData));
                    CommonResponse mRsp = sendToDs(mReq, ZMSRequestTypes.MODIFY);
                    if (3 == debugLevel)
                    {
                        os = CSBLOperUtil.getFirstRealOperationStatus(mRsp);
                        Debug.trace("ConfigService", 3, "Response status from DS update: " + os);
                    }
                    commitChanges(transId);
                    eventList.addElement(ccData);
                }
                else
                {
                    os = CSBLOperUtil.getFirstRealOperationStatus(nwsRsp);
                    errName = os.getErrorName();
                    if (errName.equals("NWS_TIME_OUT_ERROR"))
                    { // just to be safe
                        Debug.trace("ConfigService", 1, " refetch from device timed out - state indeterminate");
                        markData(ccData);
                        commitChanges(transId);
                        eventList.addElement(ccData);
                    }
                    else
                    { // remove from db, again its here but not on the device
                        CommonRequest dsr = request.createCopy();
                        dsr.setReqType(ZMSRequestTypes.DELETE);
                        dsr.addCommonRequestElement(new CommonRequestElement(ccData));
                        CommonResponse dRsp = sendToDs(dsr, ZMSRequestTypes.DELETE);
                        if (CSBLOperUtil.isOk(dRsp))
                        {
                            Debug.trace("ConfigService", 3, "Added XC data successfully removed");
                        }
                        else
                        { // keep it and report it
                            markData(ccData);
                            commitChanges(transId);
                            eventList.addElement(ccData);
                            os = CSBLOperUtil.getFirstRealOperationStatus(dRsp);
                            Debug.trace("ConfigService", 3, "Added XC data was NOT removed from DS: " + os);
                        }
                    }
                }
            }
            // now let caller know the error reported back to us
            throw zms;
        }
        return; // success
    } // end processDevXCResponse

    /**
     * Process the nws response for bulk xc add
     *
     * the main concerns are timeout and resource errors; other errors are
     * rolled back via the ds
     */
    public void processBulkDevXCResponse(CommonResponse rsp) throws ZMSException
    {
        if (!CSBLOperUtil.isOk(rsp))
        {
            ZMSException zms = null;
            OperationStatus os = CSBLOperUtil.getFirstRealOperationStatus(rsp);
            Debug.trace("ConfigService", 1, "XC Dev Response reports error: " + os);
            String errName = os.getErrorName();
            if (errName.equals("NWS_TIME_OUT_ERROR"))
            { // keep it
                markData(ccData);
                commitChanges(transId);
                eventList.addElement(ccData);

                zms = new ZMSException("NWS_TIME_OUT_ERROR");
            }
            else
            {
                // not a time out error
                // most likely duplicate xc addition attempt
                // go back to device and fetch the object (assume they match)
                zms = new ZMSException(errName);

                // re-get crossconnect from device
                Debug.trace("ConfigService", 1, " refetching XC from device...");
                NWSRequest req = createNwsGetRequest(ccData);
                CommonResponse nwsRsp = sendToNwS(req, false);
                if (CSBLOperUtil.isOk(nwsRsp))
                {
                    Iterator iter = nwsRsp.getKeys();
                    Integer key = (Integer) iter.next();
                    ccData = (CSATMVcCrossConnData) nwsRsp.getCommonResponseElement(key).getData();

                    // mark it and write it to the db; it already exists there
                    Debug.trace("ConfigService", 1, " XC exists in device, marking as suspect");
                    markData(ccData);
                    CommonRequest mReq = request.createCopy();
                    mReq.setReqType(ZMSRequestTypes.MODIFY);
                    mReq.addCommonRequestElement(new CommonRequestElement(ccData));
                    CommonResponse mRsp = sendToDs(mReq, ZMSRequestTypes.MODIFY);
                    if (3 == debugLevel)
                    {
                        os = CSBLOperUtil.getFirstRealOperationStatus(mRsp);
                        Debug.trace("ConfigService", 3, "Response status from DS update: " + os);
                    }
                    commitChanges(transId);
                    eventList.addElement(ccData);
                }
                else
                {
                    os = CSBLOperUtil.getFirstRealOperationStatus(nwsRsp);
                    errName = os.getErrorName();
                    if (errName.equals("NWS_TIME_OUT_ERROR"))
                    { // just to be safe
                        Debug.trace("ConfigService", 1, " refetch from device timed out - state indeterminate");
                        markData(ccData);
                        commitChanges(transId);
                        eventList.addElement(ccData);
                    }
                    else
                    { // didn't get it, so get rid of it
                        Debug.trace("ConfigService", 1, " XC doesn't appear to be on the device, calling rollback");
                        // In the bulk path, a cross connect missing from the device is removed
                        // from the db, and both vcls are rolled back with it.
                        rollbackBulkXC();
                    }
                }
            }
            // now let caller know the error reported back to us
            throw zms;
        }
        return; // success
    } // end processBulkDevXCResponse

    /**
     * Rollback the bulk xc from the db and then the vcls
     */
    public void rollbackBulkXC() throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.rollbackBulkXC() begin");
        CommonRequest dsr = request.createCopy();
        dsr.setReqType(ZMSRequestTypes.DELETE);
        // The vcls are rolled back only when the db delete succeeds. Otherwise everything is left
        // in place and the mismatch is logged.
        dsr.addCommonRequestElement(new CommonRequestElement(ccData));
        CommonResponse dRsp = sendToDs(dsr, ZMSRequestTypes.DELETE);
        if (CSBLOperUtil.isOk(dRsp))
        {
            Debug.trace("ConfigService", 3, "Added XC data successfully removed");
            rollbackBothVcls();
        }
        else
        {
            Debug.trace("ConfigService", 1, "Added XC data was NOT removed from DS: "
                    + CSBLOperUtil.getFirstRealOperationStatus(dRsp));
            Debug.trace("ConfigService", 1, "ZMS and the device will be out of sync!");
        }

        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.rollbackBulkXC() end");
    }

    /**
     * Rollback the line vcl from the nws and ds, then the trunk vcl
     */
    public void rollbackBothVcls() throws ZMSException
    {
        // only rollback if we have a line vcl
        if (lineVcl == null)
            return;
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.rollbackBothVcls() begin");
        CommonResponse rollrsp = rollbackVclFromDevice(lineVcl);
        if (CSBLOperUtil.isOk(rollrsp))
        {
            CommonRequest dreq = request.createCopy();
            dreq.setReqType(ZMSRequestTypes.DELETE);
            dreq.addCommonRequestElement(new CommonRequestElement(lineVcl));
            CommonResponse dRsp = sendToDs(dreq, ZMSRequestTypes.DELETE);
            if (CSBLOperUtil.isOk(dRsp))
            {
                if (lineCes)
                {
                    rollbackLineCes();
                }
                rollbackTrunkVcl();
            }
            else
            {
                Debug.trace("ConfigService", 1, "lineVcl could not be removed from DB: "
                        + CSBLOperUtil.getFirstRealOperationStatus(dRsp));
                Debug.trace("ConfigService", 1, "ZMS and the device will be out of sync!");
            }
        }
        else
        {
            // don't remove these from db
            // but keep and report them
            commitChanges(transId);
            eventList.addElement(trunkVcl);
            eventList.addElement(lineVcl);
        }
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.rollbackBothVcls() end");
    }

    /**
     * Placeholder for marking data as suspect; currently does nothing
     */
    public void markData(CSEntityData data)
    {
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.markData() begin");
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.markData() end");
    }

    /**
     * Used to return list of unique physical indices based on corresponding
     * list of slots
     */
    public Vector getPhysicalIndicesBySlots(Vector slotList) throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.getPhysicalIndicesBySlots() begin");

        Vector phyList = new Vector();
        int slotId = 0;
        CSCardData cardData = null;
        CSPhysicalData phyData = null;
        CommonResponse listRsp = null;
        BaseFilter filter = null;
        for (int i = 0; i < slotList.size(); i++)
        {
            // get all the children of each slot in turn
            slotId = ((Integer) slotList.elementAt(i)).intValue();
            Debug.trace("ConfigService", 3, "getPhysicalsBySlots():slot -->" + slotId);

            // children of the device are cards
            // children of the card are physicals
            // use filter to obtain only the desired physicals
            filter = new BaseFilter("Card");
            filter.setQueryElement("slotIndex", Integer.toString(slotId));
            listRsp = listChildren(deviceData, filter);
            // Slots without a card, or without physicals, are skipped with a log entry, so the
            // returned list can be shorter than the slot list, or empty.
            if (listRsp.size() < 1)
            {
                Debug.trace("ConfigService", 1, "This chosen slot does not contain a card - slotId: " + slotId);
                continue;
            }
            cardData = (CSCardData) (listRsp.getCommonResponseElement(new Integer(
                    0))).getData();

            // cache cards for later use as added lines are ready
            // to be verified
            if (null == cardHash)
                cardHash = new Hashtable(23, (float) 1.0);
            cardHash.put(new Integer(slotId), cardData);

            String cardType = cardData.getEntityHandle().getSubType();
            cardType = cardType.toLowerCase();
            // IMA cards list their physical groups, and ADSL cards list ADSL physicals. All other
            // cards list generic physicals.
            if (cardType.indexOf("ima") >= 0)
            {
                filter = new BaseFilter("Ima_PhysicalGroup");
            }
            else if (cardType.indexOf("adsl") >= 0)
            {
                filter = new BaseFilter("Adsl_Physical");
            }
            else
            {
                filter = new BaseFilter("Physical");
            }

            Debug.trace("ConfigService", 3, "getPhysicalsBySlots():retrieving physicals...");
            listRsp = listChildren(cardData, filter);

            // collect the lgids of the physicals found on the given slot
            if ((CSBLOperUtil.isOk(listRsp)) && (listRsp.size() > 0))
            {
                Iterator iter = listRsp.getKeys();
                Integer key = null;
                while (iter.hasNext())
                {
                    key = (Integer) iter.next();
                    phyData = (CSPhysicalData) (listRsp
                            .getCommonResponseElement(key)).getData();
                    phyList.add(new Integer(phyData.getLineGroupId().getCurrentValue()));
                }
            }
            else
            {
                Debug.trace("ConfigService", 1,
                        "This chosen slot does not contain any physicals - slotId: " + slotId);
            }

        } // end for - each slot 

        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.getPhysicalIndiciesBySlots() end");
        return phyList;
    }

    /**
     * Get the physical data for the given index
     * An error is thrown upon failure. The first matching physical is
     * returned.
     */
    public CSPhysicalData getPhysicalByIndex(int lgid) throws ZMSException
    {
        // A lgid of 0 or less fails straight away with CS_MISSING_PORT.
        if (lgid <= 0)
        {
            genMissingPortError(lgid);
        }

        CSPhysicalData phyData = null;
        CommonResponse listRsp = null;
        BaseFilter filter = null;

        Debug.trace("ConfigService", 3, "getPhysicalByIndex():lgid --> " + lgid);

        // use filter to obtain only the desired physical        
        filter = new BaseFilter("Physical");
        filter.setQueryElement("lineGroupId", (Integer.toString(lgid)));
        listRsp = listChildren(deviceData, filter);

        if (CSBLOperUtil.isOk(listRsp))
        {
            Iterator iter = listRsp.getKeys();
            // Only the first match is used. An ok response with no elements returns null instead
            // of throwing.
            if (iter.hasNext())
            {
                Integer next = (Integer) iter.next();
                phyData = (CSPhysicalData) listRsp.getCommonResponseElement(next).getData();
                if (null == phyData)
                {
                    genMissingPortError(lgid);
                }
            }
        }
        else
        {
            genMissingPortError(lgid);
        }

        return phyData;
    }

    /**
     * genMissingPortError.
     *
     */
    public void genMissingPortError(int lgid) throws ZMSException
    {
        Debug.trace("ConfigService", 1, "Could not locate port from lgid: " + lgid);
        throw new ZMSException("CS_MISSING_PORT");
    }

    /**
     * Create the NWS config request for the given data
     */
    protected NWSRequest createNwsConfigRequest(CSEntityData data)
    {
        ZString pwd = getPrefCommString();
        NWSRequest nwsReq = new NWSRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, request.getSession(),
                new NWSDeviceInfo(getIPAddress(), pwd, pwd));
        CommonRequestElement reqElem = new CommonRequestElement(data);
        nwsReq.addCommonRequestElement(reqElem);
        return nwsReq;
    }

    /**
     * Create the NWS get request for the given data
     */
    protected NWSRequest createNwsGetRequest(CSEntityData data)
    {
        ZString pwd = getPrefCommString();
        NWSRequest nwsReq = new NWSRequest(ZMSRequestTypes.NWS_GET_FROM_DEVICE, request.getSession(),
                new NWSDeviceInfo(getIPAddress(), pwd, pwd));
        CommonRequestElement reqElem = new CommonRequestElement(data);
        nwsReq.addCommonRequestElement(reqElem);
        return nwsReq;
    }

    /**
     * Get the ATM logical data associated with the incoming physical
     */
    public CSATMLogicalData getAtmLogical(CSPhysicalData port) throws ZMSException
    {
        CSATMLogicalData atm = null;
        String lgkey = port.getLineGroupKey().getCurrentValueAsString();
        BaseFilter filter = new BaseFilter("ATM_Logical");
        filter.setQueryElement("lineGroupKey", lgkey);
        CommonResponse rsp = getViaFilter(filter);
        if (CSBLOperUtil.isOk(rsp))
        {
            if (rsp.size() > 0)
            {
                CommonResponseElement elem = rsp.getCommonResponseElement(new Integer(0));
                atm = (CSATMLogicalData) elem.getData();
            }
            else
            {
                Debug.trace("ConfigService", 1,
                        "Error retrieving ATMLogical associated with physical lgkey: " + lgkey);
                OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_LOOKUP_LOGICAL_FROM_PHYSICAL_ERROR");
                os = addSlotPortToStatus(port, os);
                throw new ZMSException(os);
            }
        }
        else
        {
            Debug.trace("ConfigService", 1, "Error retrieving ATMLogical associated with physical lgkey: " + lgkey);
            OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_LOOKUP_LOGICAL_FROM_PHYSICAL_ERROR");
            os = addSlotPortToStatus(port, os);
            throw new ZMSException(os);
        }
        return atm;
    }

    /**
     * Use the card instance associated with this physical port to verify if it
     * is operational; an error status is returned if operational assumption is
     * not satisfied
     */
    public OperationStatus verifyCardOperational(CSPhysicalData phyData) throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.verifyCardOperational() begin");
        // success is assumed until we conclusively find enough evidence
        // against it
        OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
        CommonResponse rsp = null;
        CSCardData cardData = getCardForPhysical(phyData);
        int cardSlot = 0;
        if (cardData != null)
        {
            CardHandle chandle = (CardHandle) cardData.getHandle();
            cardSlot = chandle.getCardId().getCurrentValue();
            try
            {
                cardData.setAdminStatus(1);
                Vector nwsList = new Vector(1);
                nwsList.add("adminStatus");
                cardData.setNwsAttrList(nwsList);
                NWSRequest req = this.createNwsGetRequest(cardData);
                rsp = super.sendToNwS(req, false);
            }
            catch (Exception e)
            {
                // can't do it
                Debug.trace("ConfigService", 1, "Can't verify Card status: " + e);
                Debug.katch("ConfigService", e);
            }
        }
        else
        {
            Debug.trace("ConfigService", 1, "Can't verify Card status - card data is null");
        }
        if ((rsp != null) && (!CSBLOperUtil.isOk(rsp)))
        {
            Debug.trace("ConfigService", 1, "CSAtmEndPointBL.verifyCardOperational() NWS failure "
                    + CSBLOperUtil.getFirstRealOperationStatus(rsp));
            os.setStatus(OperationStatus.FAILURE);
            os.setErrorName("CS_CARD_STATUS_DOWN_ERROR");
            os.addDescriptionTag(new Integer(cardSlot));
        }
        else
        {
            Debug.trace("ConfigService", 3, "  card appears to be operational... ");
        }
        Debug.trace("ConfigService", 3, "CSBulkVcCrossConnBL.verifyCardOperational() end");
        return os;
    }

    /**
     * Confirm the existence of the traffic descriptors supplied by the caller.
     * If TDs DO exist, then reuse them by simply updating their indicies. On
     * the other hand, if they DO NOT exist then create them first from the
     * corresponding template (before adding the vcls and xcs).
     */
    public void handleTemplateTDs() throws ZMSException
    {
        // check txTd
        boolean exists = lookupOrCreateTD1();
        if (!exists)
        {
            // td1 holds the template here, create it from that
            validateTD(td1);
            if (!offline)
            {
                getTDIndexFromDevice(td1);
            }
            // add this td to the database
            td1 = addTDToDatabase(td1);
            // add this td to the device
            if (!offline)
            {
                CommonResponse rsp = addTDToDevice(td1);
                processTDDevResponse(rsp);
            }
            commitChanges(transId);
            eventList.addElement(td1);
        }

        // check rxTd
        if (trunkTxTd != trunkRxTd)
        {
            exists = lookupOrCreateTD2();
            if (!exists)
            {
                // td2 holds the template here, create it from that
                validateTD(td2);
                if (!offline)
                {
                    getTDIndexFromDevice(td2);
                }
                // add this td to the database
                td2 = addTDToDatabase(td2);
                // add this td to the device
                if (!offline)
                {
                    CommonResponse rsp = addTDToDevice(td2);
                    processTDDevResponse(rsp);
                }
                commitChanges(transId);
                eventList.addElement(td2);
            }
        }
        else
        {
            td2 = td1;
        }

        // have the necessary TDs by now
        this.updateRealTDIndicies();
    }

    public CSATMTrafficDescData getTxTD()
    {
        return td1;
    }

    public CSATMTrafficDescData getRxTD()
    {
        return td2;
    }

    //
    // load the device data associated with the supplied bulk atm vc data
    //
    public void loadDevice() throws ZMSException
    {
        DeviceHandle devHandle = (DeviceHandle) bulkVcData.getEntityHandle().getParentHandle();
        if (null == devHandle)
            throw new ZMSException("COMMON_INVALID_HANDLE");

        deviceData = (CSDeviceData) getCSEntityFromDs(devHandle);
        // The device IP and community string set here are what every later NWS request uses.
        setIPAddress(deviceData.getDeviceIP());
        setPrefCommString(deviceData.getPrefCommName());
        group = deviceData.getHandle().getGroup();
    }

    /**
     * getDeviceVersionFromDB.
     */
    public String getDeviceVersionFromDB() throws ZMSException
    {
        String version = null;
        CSCardData card = getMasterCardFromDB(deviceData);
        if (null != card)
        {
            version = card.getSwRunningVersion().getCurrentValue();
        }
        return version;
    }

    /**
     * Send the events we've collected
     */
    public void sendEvents()
    {
        // replace proxy references of vp/vc cross connects
        // with the uplink info
        CSATMVpVcCrossConnData vpVc = null;
        Iterator it = eventList.iterator();
        Object obj = null;
        while (it.hasNext())
        {
            obj = it.next();
            if (obj instanceof CSATMVpVcCrossConnData)
            {
                vpVc = (CSATMVpVcCrossConnData) obj;
                try
                {
                    // Vp/vc cross connects are rewritten to the uplink side before notification. A
                    // failure is only logged, and the event is still sent unchanged.
                    changeProxyToUplink(vpVc);
                }
                catch (Exception e)
                {
                    Debug.trace("ConfigService", 1, "Unable to convert proxy to uplink info for "
                            + vpVc.getName().getCurrentValue());
                }
            }
        }
        CSBaseOper.notifyEventList(request.getSession(), eventList, ZMSRequestTypes.ADD);
        // The list is cleared after each notify, so every call sends only the events collected
        // since the last one.
        eventList.clear();
    }

    /**
     * Update the response with whatever new data
     * and/or status we have
     */
    public void updateResponse()
    {
        OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
        updateResponse(os);
    }

    /**
     * Update the response using the relavant ZMS Exception object to encode the
     * error into the response given to the user
     */
    public void updateResponse(ZMSException zms)
    {
        // update the response with whatever new data
        // and/or status we have
        updateResponse(zms.getStatus());
    }

    /**
     * Update the response using the supplied errstats as a reason for the
     * corresponding error
     */
    public void updateResponse(OperationStatus os)
    {
        // update the response with whatever new data
        // and/or status we have
        if (null == os)
        {
            os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
        }
        // In async bulk mode, only failures with a cross connect are added. Otherwise every call
        // adds an element, success included.
        if (!request.getBulkOperationAsyncModeFlag())
        {
            response.addCommonResponseElement(new CommonResponseElement(os, ccData));
        }
        else
        {
            // in async mode only failures are reported
            if ((os.getStatus() != OperationStatus.SUCCESS) && (ccData != null))
            {
                response.addCommonResponseElement(new CommonResponseElement(os, ccData));
            }
        }
    }

    /**
     * Sets the bulk atm virtual cross connect data to be used in the provision
     * method
     */
    public void setBulkVcData(CSBulkVcCrossConnData data)
    {
        bulkVcData = data;
    }

    /**
     * Returns the bulk atm virtual cross connect data object
     */
    public CSBulkVcCrossConnData getBulkVcData()
    {
        return bulkVcData;
    }

    protected void generateVCLInUseEvent(CSOtherVclAtmEndPointData uVcl,
            CSOtherVclAtmEndPointData dVcl)
    {
        if (uVcl != null)
        {
            generateVCLCrossConnUsedEvent(uVcl, "vclUsedInCrossConnect", null, false);
        }
        if (dVcl != null)
        {
            generateVCLCrossConnUsedEvent(dVcl, "vclUsedInCrossConnect", null, false);
        }
    }

    /**
     * Used to generate the "underlying vcl in use in a cross connection" event
     */
    protected void generateVCLCrossConnUsedEvent(CSOtherVclAtmEndPointData vclData,
            String eventName, String status, boolean publishOnRollback)
    {
        Debug.trace("ConfigService", 3, "CSQuickCrossConnBL: generateVCLCrossConnUsedEvent() begin");

        Debug.trace("ConfigService", 3, "Generating VCL being used in CC event - " + eventName);

        try
        {
            InfoEventHandle eventHandle = new InfoEventHandle();
            eventHandle.setParentHandle(vclData.getEntityHandle());

            FSInfoEventData fsEventData = new FSInfoEventData(eventHandle);
            fsEventData.createAllAttributes();
            fsEventData.setTimeOfEvent(System.currentTimeMillis());
            fsEventData.setName(eventName);
            fsEventData.setSeverity(5);

            if (status != null)
            {
                fsEventData.setStatus(status);
            }

            // publishOnRollback is passed straight into the event data. generateVCLInUseEvent
            // always passes false.
            CSEventData eventInfoData = new CSEventData(session, fsEventData, publishOnRollback);

            eventListener.addEvent(eventInfoData);
        }
        catch (Exception e)
        {
            Debug.katch("ConfigService", e);
            Debug.trace("ConfigService", 1, "Failed to generate " + eventName + " event");
        }

        Debug.trace("ConfigService", 3, "CSQuickCrossConnBL: generateVCLCrossConnUsedEvent() end");
    }

    /**
     * defaultPostAddOper.
     *
     */
    protected void defaultPostAddOper() throws ZMSException
    {
        // handled in defaultAddOper
        return;
    }

    /** 
     * addRollback.
     *
     */
    protected OperationStatus addRollback() throws ZMSException
    {
        // rollback is handled while provisioning
        return new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
    }

    public CSOtherVclAtmEndPointData getTrunkVcl()
    {
        return trunkVcl;
    }

    /**
     * Creates a new cross connect data object; a VP/VC cross connect is used
     * when the line side is a cell relay proxy port
     */
    protected CSATMVcCrossConnData getNewAtmCrossConnData()
    {
        String phyType = null;
        if ((linep != null) && (linep.getHandle() != null))
        {
            phyType = linep.getHandle().getTypeAsString();
        }
        // A line port of type CellRelayProxy_Physical makes a vp/vc cross connect. sendEvents
        // later maps its proxy side to the uplink.
        if ((phyType != null) && phyType.equals("CellRelayProxy_Physical"))
        {
            ATMVpVcCrossConnHandle ccHandle = new ATMVpVcCrossConnHandle(
                    (DeviceHandle) deviceData.getHandle(), 0);
            return new CSATMVpVcCrossConnData(ccHandle);
        }
        ATMVcCrossConnHandle ccHandle = new ATMVcCrossConnHandle((DeviceHandle) deviceData.getHandle(), 0);
        return new CSATMVcCrossConnData(ccHandle);
    }

    /**
     * Replaces the proxy side of the given vp/vc cross connect with the
     * uplink side of the vp cross connect that uses the proxy
     */
    private void changeProxyToUplink(CSATMVpVcCrossConnData vpVc) throws ZMSException
    {
        // The proxy side is found first, and then a vp cross connect holding the proxy on its low
        // side, and failing that on its high side. The opposite end of that vp cross connect
        // replaces the proxy.
        int proxyLgId = getProxyLgId(vpVc, deviceData);
        String proxyVpi = getProxyVpi(vpVc, proxyLgId);
        try
        {
            // proxy on the low side of the vp cross connect
            BaseFilter filter = new BaseFilter("AtmVpCrossConn");
            filter.setQueryElement("lowLgid", String.valueOf(proxyLgId));
            filter.setQueryElement("lowVpi", proxyVpi);
            CommonResponse rsp = listChildren(deviceData, filter);
            if ((rsp != null) && (rsp.size() > 0))
            {
                CSAtmVpCrossConnData vpConn = (CSAtmVpCrossConnData) rsp.getCommonResponseElement(0).getData();
                updateToUplink(vpVc, proxyLgId, vpConn.getHiLgid().getCurrentValue(),
                        vpConn.getHiVpi().getCurrentValue(), vpConn.getHiIfIndex().getCurrentValue());
                return;
            }

            // proxy on the high side of the vp cross connect
            filter = new BaseFilter("AtmVpCrossConn");
            filter.setQueryElement("hiLgid", String.valueOf(proxyLgId));
            filter.setQueryElement("highVpi", proxyVpi);
            rsp = listChildren(deviceData, filter);
            if ((rsp != null) && (rsp.size() > 0))
            {
                CSAtmVpCrossConnData vpConn = (CSAtmVpCrossConnData) rsp.getCommonResponseElement(0).getData();
                updateToUplink(vpVc, proxyLgId, vpConn.getLowLgid().getCurrentValue(),
                        vpConn.getLowVpi().getCurrentValue(), vpConn.getLowIfIndex().getCurrentValue());
                return;
            }
        }
        catch (Exception e)
        {
            Debug.trace("ConfigService", 1, e + " occurred changing uplink info to proxy info for "
                    + vpVc.getInstanceKey().getCurrentValueAsString());
            throw new ZMSException(e + " occurred locating VP proxy connection.");
        }
        Debug.trace("ConfigService", 1, "Unable to find VP proxy connection for "
                + vpVc.getInstanceKey().getCurrentValueAsString());
        throw new ZMSException("Unable to find VP proxy connection.");
    }

    /**
     * Returns the line group id of the proxy side of the given cross connect;
     * the high side is the proxy unless it is a DS3 unchannelized physical
     */
    private int getProxyLgId(CSATMVpVcCrossConnData vpVc, CSDeviceData device) throws ZMSException
    {
        BaseFilter filter = new BaseFilter("DS3Unchannelized_Physical");
        filter.setQueryElement("lineGroupId", vpVc.getHiLgid().getCurrentValueAsString());
        CommonResponse rsp = listChildren(device, filter);
        // When the high side is a DS3 unchannelized physical, the low side is taken as the proxy.
        if ((rsp != null) && (rsp.size() > 0))
        {
            return vpVc.getLowLgid().getCurrentValue();
        }
        return vpVc.getHiLgid().getCurrentValue();
    }

    private String getProxyVpi(CSATMVpVcCrossConnData vpVc, int proxyLgId)
    {
        if (vpVc.getHiLgid().getCurrentValue() == proxyLgId)
        {
            return vpVc.getHiVpi().getCurrentValueAsString();
        }
        return vpVc.getLowVpi().getCurrentValueAsString();
    }

    private void updateToUplink(CSATMVpVcCrossConnData vpVc, int proxyLgId, int uplinkLgId, int uplinkVpi,
            int uplinkIfIndex)
    {
        // The side whose lgid matches the proxy is the one rewritten with the uplink lgid, vpi and
        // ifIndex.
        if (vpVc.getHiLgid().getCurrentValue() == proxyLgId)
        {
            vpVc.setHiLgid(uplinkLgId);
            vpVc.setHiVpi(uplinkVpi);
            vpVc.setHiIfIndex(uplinkIfIndex);
        }
        else
        {
            vpVc.setLowLgid(uplinkLgId);
            vpVc.setLowVpi(uplinkVpi);
            vpVc.setLowIfIndex(uplinkIfIndex);
        }
    }

    protected CSBulkVcCrossConnData bulkVcData = null;
    protected Vector lineLgidList = null;

    protected int adminStatus = 1;
    protected int autoCreation = 1;
    protected String bulkName = null;
    protected int useTDTmpl = 1; // use templates if 1, otherwise use already added tds

    protected CSOtherVclAtmEndPointData trunkVcl = null;
    protected CSOtherVclAtmEndPointData lineVcl = null;

    protected boolean autoSelVci = false; // true if we should select lowest available vci automatically
    protected boolean autoIncVpi = false; // true if we should select another vpi automatically

    protected int lineVci = -1;
    protected int lineVpi = -1;
    public int trunkTxTd = -1;
    public int trunkRxTd = -1;
    protected int lineTxTd = -1;
    protected int lineRxTd = -1;
    protected int tcIndex = 0;
    protected String trunkStartVci = null; // valid if !autoSelVci

    protected CSATMVcCrossConnData ccData = null;
    protected Vector eventList = new Vector(5);
    protected CSDeviceData deviceData = null;
    protected CSPhysicalData trunkp = null;
    protected CSPhysicalData linep = null;
    protected CSATMLogicalData trunkAtm = null;
    protected CSATMLogicalData lineAtm = null; // null if line ep is non-atm

    // The following fields are used in bulk creation cases
    protected boolean firstTime = true;
    protected CSATMTrafficDescData td1 = null; // traffic descriptor for trunk tx
    protected CSATMTrafficDescData td2 = null; // traffic descriptor for trunk rx
    protected CSVclRateData vclRate = null; //the device's vcl rate table
    protected CSOtherVclAtmEndPointData defaultVcl = null; // default vcl atm endpoint template

    protected CSAtmPortMapData portMap = null; // portmap for retrieving the valid vpi/vci ranges

    // ces specific 
    protected boolean trunkCes = false;
    protected CSCesConfigData trunkCesData = null;
    protected CSBLOper trunkCesBL = null;
    protected CommonRequest trunkCesRequest = null;
    protected CommonResponse trunkCesResponse = null;

    protected boolean lineCes = false;
    protected CSCesConfigData lineCesData = null;
    protected CSBLOper lineCesBL = null;
    protected CommonRequest lineCesRequest = null;
    protected CommonResponse lineCesResponse = null;

    protected int trunkVpi = 0;
    protected long trunkLgKey = 0; // used for PortMap 
    protected String vpiRange = null; // used for vcl reservation
    protected String vciRange = null;
    protected int currTrunkVci = -1;
    protected int group = 99999; // param used to pass into each vcl we create
    protected Vector resTrunkVciList = null; // keeps vector of reserved vcis or null
    protected int resVciIndex = 0; // get vci from here instead of the set

    // reservations as we go
    protected Vector reservedVcis = null; // used to unreserve unused vcis
    protected int success_counter = 0; // success counter
    protected int totalLinePorts = 0; // total no. of line ports to provision
    protected boolean pre15 = false;
    protected boolean pre16 = false;

    protected Hashtable cardHash = null;
    protected Hashtable slotToVpiCount = null;
    protected int MAXCARDVPI = 255;
    protected int MAXCARDVCI = 8191;
    protected boolean vpiSwitching = false;

    protected final int LOWVCI = 32;
    protected final int LOWVPI = 0;

    protected String defName;

}

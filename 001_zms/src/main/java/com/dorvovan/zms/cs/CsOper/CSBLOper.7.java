package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.CSGponPortPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSXdslPhysicalData;
import com.dorvovan.zms.dr.DrCommon.DRResMgr;
import com.dorvovan.zms.ds.DsBean.DataService;
import com.dorvovan.zms.fm.fs.FsOper.FSUtil;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsOper.NwsException.NWSException;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;
import com.dorvovan.zms.properties.ZMSProperties;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * This class performs generic bottom level operation functions.
 */
public abstract class CSBLOper
{
    /** a reference to the global data store */
    protected DataService ds = null;

    /** object wrapper of the request */
    protected CommonRequest request = null;

    /** object wrapper of the response */
    protected CommonResponse response = null;

    /** is this an OFFLINE operation? */
    protected boolean offline = false;

    /** remembers the active session */
    protected SessionData session = null;

    /** transaction id */
    protected long transId = 0;

    /** debug level for this run */
    protected int debugLevel = 1;

    /**
     * Lists the physicals below the given node from the DS, keyed by line group key
     * (or by ifIndex for GPON ports when line redundancy is supported).
     * @param rootNode the node whose physicals are listed
     * @return map of physicals, empty on failure
     */
    private Map getPhysicalMap(CSEntityData rootNode)
    {
        try
        {
            BaseFilter filter = null;
            // ONU physicals have no physicals of their own to list, so the query switches to
            // GponPort_Physical under the ONU's parent and is narrowed by this ONU's handle id.
            // The onuId must be read from onuData, because rootNode is replaced by the parent just
            // before.
            if (rootNode.getHandle().getTypeAsString().equals("GponOnu_Physical"))
            {
                filter = new BaseFilter("GponPort_Physical");
                CSGponOnuPhysicalData onuData = (CSGponOnuPhysicalData) rootNode;
                EntityHandle oltH = rootNode.getEntityHandle().getParentHandle();
                rootNode = (CSEntityData) ZMSDataFactory.createDataByHandle(oltH);
                filter.setQueryElement("onuId", onuData.getHandle().getHandleId());
            }
            else
            {
                filter = new BaseFilter("Physical");
                // The bondGroupIdx filter is left off only for MalcDs1Atm32Port_Card roots. Every
                // other root is narrowed by it as well.
                if (!rootNode.getTypeAsString().equals("MalcDs1Atm32Port_Card"))
                {
                    filter.setQueryElement("bondGroupIdx", "0", "\b");
                }
                filter.setQueryElement("Type", "AdslFast_Physical", "\u0012");
                filter.setQueryElement("Type", "AdslInterleaved_Physical", "\u0012");
                filter.setQueryElement("Type", "Aal2Proxy_Physical", "\u0012");
                filter.setQueryElement("Type", "Aal5Proxy_Physical", "\u0012");
                filter.setQueryElement("Type", "CellRelayProxy_Physical", "\u0012");
                filter.setQueryElement("Type", "DspProxy_Physical", "\u0012");
            }

            // Errors are not rethrown. A null response or any exception in this method yields an
            // empty map, so callers cannot tell a failed lookup from a node with no physicals.
            CommonRequest dsReq = new CommonRequest((byte) 94, true, request.getSession()); // call to DS
            dsReq.setRequestingServiceType("DS");
            dsReq.addCommonRequestElement(new FilterRequestElement(rootNode, filter));

            CommonResponse dsRsp = (CommonResponse) ds.list(dsReq, transId);
            if (dsRsp == null)
            {
                return new HashMap();
            }
            int rspSize = dsRsp.size();
            // Twice the element count keeps the map under HashMap's default 0.75 load factor. It
            // then never rehashes while filling, for example 10 responses into capacity 20.
            Map physicalMap = new HashMap(rspSize * 2);
            CSPhysicalData phyData = null;
            Iterator it = dsRsp.getKeys();
            while (it.hasNext())
            {
                Integer key = (Integer) it.next();
                // Every response element is assumed to hold a CSPhysicalData. Any other type
                // throws ClassCastException, and the method then returns an empty map.
                phyData = (CSPhysicalData) dsRsp.getCommonResponseElement(key).getData();
                // The key is the ifIndex only for GPON ports when line redundancy is supported,
                // and the line group key otherwise. Two physicals with the same key keep only the
                // one iterated last.
                if (phyData.getTypeAsString().equals("GponPort_Physical") && isLineRedundancySupported())
                {
                    physicalMap.put(phyData.getIfIndex().getCurrentValueAsString(), phyData);
                }
                else
                {
                    physicalMap.put(phyData.getLineGroupKey().getCurrentValueAsString(), phyData);
                }
            }

            return physicalMap;
        }
        catch (Exception e)
        {
            Debug.trace("ConfigService", 1, e + " occurred while trying to retrieve all physicals for\n" + rootNode.getHandle());
            return new HashMap(0);
        }
    }

    public static String getOIDFromDevice(CSDeviceData devData, String oidName)
    {
        Debug.trace("ConfigSyncService", 3, "CSBLOper.getConfigAtten()...begin");
        try
        {
            ZIPAddress addr = devData.getDeviceIP();
            ZString pwd = devData.getPrefCommName();

            // The single community string is passed as both credentials of the device info.
            NWSDeviceInfo deviceInfo = new NWSDeviceInfo(addr, pwd, pwd);
            NWSSnmpProtocol snmp = new NWSSnmpProtocol(deviceInfo);
            snmp.addToDeviceRep(oidName, null);
            // The same community serves for both credentials here too.
            snmp.sendToDevice((byte) 81);
            Debug.trace("ConfigSyncService", 3, "CSBLOper.getConfigAtten()...end");
            String value = snmp.extractFromDeviceRep(oidName);
            return value;
        }
        catch (Exception e)
        {
            // Every failure, whether building the request, the SNMP exchange or extraction,
            // becomes a null return. Callers must null-check.
            Debug
                .trace(
                    "ConfigService",
                    1,
                    "Could not get getConfigAtten" + e);
            return null;
        }
    }

    public static void performSnmpSet(CSDeviceData deviceData, String oidName, int oidValue)
    {
        // The int form converts the value to its decimal string and delegates to the String form.
        performSnmpSet(deviceData, oidName, Integer.toString(oidValue));
    }

    public static void performSnmpSet(CSDeviceData deviceData, String oidName, String oidValue)
    {
        ZIPAddress ipAddr = deviceData.getDeviceIP();
        ZString pass = deviceData.getPrefCommName();

        try
        {
            NWSDeviceInfo deviceInfo = new NWSDeviceInfo(ipAddr, pass, pass);
            NWSSnmpProtocol protocol = new NWSSnmpProtocol(deviceInfo);
            protocol.addToDeviceRep(oidName, oidValue);
            protocol.sendToDevice((byte) 80);
            return;
        }
        catch (NWSException nwsExp)
        {
            Debug.katch("NetworkService", nwsExp);
            throw new CommandException(nwsExp.getErrorName(), new StringBuffer().append("CSBLOper:Fail to set ").append(oidName).append(" to ").append(oidValue).append(" on ").append(ipAddr.getCurrentValueAsString()).toString(), null);
        }
    }

    /**
     * Performs snmp get on a device to get the value of the given OID.
     * Operates on the device specified by the deviceIP and the community.
     * 
     * @param deviceIP
     * @param devCommunity
     * @param oidName
     * @return the value read, or null on failure
     */
    public static String getOIDFromDeviceUsingDeviceIPAndCommunity(String deviceIP, String devCommunity, String oidName)
    {

        Debug.trace("ConfigSyncService", 3, "CSBLOper.getConfigAtten()...begin");
        try
        {

            // The names given to ZIPAddress and ZString are attribute names. The caller's address
            // and community are set as current values on the next lines.
            ZIPAddress ipAddr = new ZIPAddress("deviceIP");
            ipAddr.setCurrentValue(deviceIP);

            ZString pass = new ZString("prefCommName");
            pass.setCurrentValue(devCommunity);

            NWSDeviceInfo deviceInfo = new NWSDeviceInfo(ipAddr, pass, pass);
            NWSSnmpProtocol snmp = new NWSSnmpProtocol(deviceInfo);
            snmp.addToDeviceRep(oidName, null);
            snmp.sendToDevice((byte) 81);
            Debug.trace("ConfigSyncService", 3, "CSBLOper.getConfigAtten()...end");
            String value = snmp.extractFromDeviceRep(oidName);
            return value;
        }
        catch (Exception e)
        {
            // As in getOIDFromDevice, any failure yields null.
            Debug.trace("ConfigService", 1, "Could not get getConfigAtten" + e);
            return null;
        }

    }

    public static void performSnmpSetUsingDeviceIPAndCommunity(String deviceIP, String devCommunity, String oidName, int oidValue)
    {
        performSnmpSetUsingDeviceIPAndCommunity(deviceIP, devCommunity, oidName, Integer.toString(oidValue));
    }

    public static void performSnmpSetUsingDeviceIPAndCommunity(String deviceIP, String devCommunity, String oidName, String oidValue)
    {
        ZIPAddress ipAddr = new ZIPAddress("deviceIP");
        ipAddr.setCurrentValue(deviceIP);

        ZString pass = new ZString("prefCommName");
        pass.setCurrentValue(devCommunity);

        try
        {
            NWSDeviceInfo deviceInfo = new NWSDeviceInfo(ipAddr, pass, pass);
            NWSSnmpProtocol protocol = new NWSSnmpProtocol(deviceInfo);
            protocol.addToDeviceRep(oidName, oidValue);
            protocol.sendToDevice((byte) 80);
            return;
        }
        catch (NWSException nwsExp)
        {
            Debug.katch("NetworkService", nwsExp);
            throw new CommandException(nwsExp.getErrorName(),
                    new StringBuffer().append("CSBLOper:Fail to set ").append(oidName).append(" to ").append(oidValue).append(" on ").append(ipAddr.getCurrentValueAsString()).toString(), null);
        }

    }

    public static HashMap performSnmpWalk(CSDeviceData devData, String oidName)
    {
        HashMap map = new HashMap();
        try
        {
            NWSDeviceInfo deviceInfo = new NWSDeviceInfo(devData.getDeviceIP(), devData.getPrefCommName(), devData.getPrefCommName());
            // add initial "."
            oidName = new StringBuffer().append(oidName).append(".").toString();
            String oidNameBase = oidName;
            boolean stillWalking = true;
            while (stillWalking)
            {
                // A fresh protocol object is built for every step. Each request then carries only
                // the current OID.
                NWSSnmpProtocol snmp = new NWSSnmpProtocol(deviceInfo);
                snmp.addToDeviceRep(oidName, null);
                snmp.sendToDevice((byte) 82);

                String nextOid = snmp.extractNextFromDeviceRep(oidName);
                String nextValue = snmp.extractFromDeviceRep(oidName);
                // The walk ends when there is no next OID or the next OID leaves the subtree. The
                // map collected so far is the result, and an empty map means the subtree had no
                // entries.
                if ((nextOid == null) || !nextOid.startsWith(oidNameBase))
                {
                    // stop right away
                    return map;
                }
                else
                {
                    // Only the last arc of the returned OID is kept as the map key and the next
                    // starting point. For base "a.b." and returned "a.b.7", the key is "7" and the
                    // next request is "a.b.7".
                    String nextErrorCodeIndex = nextOid.substring(nextOid.lastIndexOf(".") + 1);
                    oidName = new StringBuffer().append(oidNameBase).append(nextErrorCodeIndex).toString();
                    map.put(nextErrorCodeIndex, nextValue);
                }
            }
        }
        catch (Exception e)
        {
            // Any exception ends the walk. The entries gathered before the failure are still
            // returned.
            Debug.katch("ConfigService", e);
        }
        return map;
    }

    public static String getTftpDir()
    {
        try
        {
            // If the resource lookup throws, a fixed default directory is used instead, so this
            // never throws.
            return DRResMgr.resHandle.getValue("tftpdBaseDir");
        }
        catch (Exception e)
        {
            Debug.katch("ConfigService", e);
            return "/tftpboot/";
        }
    }

    public static String getFtpDir()
    {
        try
        {
            // Same pattern as the tftp directory: a failure falls back to a fixed path.
            return ZMSProperties.getProperty("CSS", "updateFileLocation");
        }
        catch (Exception e)
        {
            Debug.katch("ConfigService", e);
            return "/opt/zmsftp/";
        }
    }

    public static String getFtpUser()
    {
        try
        {
            // Falls back to a fixed user name if the property lookup throws.
            return ZMSProperties.getProperty("CSS", "ftpUserName");

        }
        catch (Exception e)
        {
            Debug.katch("ConfigService", e);
            return "zmsftp";
        }

    }

    public static String getFtpPassword()
    {

        return "FTP_PASSWORD_PLACEHOLDER";

    }

    /**
     * Adjust the reserveState for the specified XdslPhysical instance
     * and store it in the DS.
     * @param data
     * @param state
     */
    public void adjustReserveState(CSPhysicalData data, int state)
    {
        String type = data.getHandle().getTypeAsString();
        type = type.toLowerCase();
        // The lower-cased suffix test accepts any type whose name ends in dsl_physical, whatever
        // its case. Any other type is silently ignored.
        if (type.endsWith("dsl_physical"))
        {
            try
            {
                // Assumes every such type is a CSXdslPhysicalData. A failed cast, like a failed DS
                // update, is only logged, and the caller is not told.
                CSXdslPhysicalData xDSL = (CSXdslPhysicalData) data;
                xDSL.setReserveState(state);
                xDSL.getReserveState().setOldValue(-1);
                if (3 == debugLevel)
                {
                    // The buffer is presized to 35 characters, about the length of the message
                    // prefix plus a short number.
                    StringBuffer buf = new StringBuffer(35);
                    buf.append("updating xDsl reserve state to: ").append(state);
                    Debug.trace("ConfigService", 3, buf.toString());
                }
                CommonRequest req = new CommonRequest((byte) 91, offline, session);
                req.addCommonRequestElement(new CommonRequestElement(xDSL));
                sendToDs(req, (byte) 91);
            }
            catch (Exception e)
            {
                Debug.trace("ConfigService", 1, "Error updating xDsl reserve state during post add");
                Debug.katch("ConfigService", e);
            }
        }
    }

    /**
     * @param deviceData
     * @param ifIndex
     * @return the physical object on the device that matches the specified ifIndex
     * @throws ZMSException
     */
    public CSPhysicalData getPhysicalByIfIndex(CSDeviceData deviceData, int ifIndex) throws ZMSException
    {
        // A non-positive index is rejected before any DS query. genMissingPortError always throws,
        // so execution does not continue past it.
        if (ifIndex <= 0)
        {
            genMissingPortError(ifIndex);
        }

        // flow control
        CSPhysicalData phyData = null;
        CommonResponse listRsp = null;
        BaseFilter filter = null;

        filter = new BaseFilter("Physical");
        filter.setQueryElement("ifIndex", Integer.toString(ifIndex));

        listRsp = listChildren(deviceData, filter);
        if (!CSBLOperUtil.isOk(listRsp))
        {
            genMissingPortError(ifIndex);
        }

        // Only the first match is used. An OK response with no elements returns null instead of
        // throwing, so callers must still null-check.
        Iterator iter = listRsp.getKeys();
        if (iter.hasNext())
        {
            Integer next = (Integer) iter.next();
            phyData = (CSPhysicalData) listRsp.getCommonResponseElement(next).getData();
            if (null == phyData)
            {
                genMissingPortError(ifIndex);
            }
        }

        return phyData;
    }

    /**
     * @param deviceData
     * @param lgid
     * @return the physical object on the device that matches the specified
     * line group id
     * @throws ZMSException
     */
    public CSPhysicalData getPhysicalByLgId(CSDeviceData deviceData, int lgid) throws ZMSException
    {
        // Same rule as for ifIndex: zero or negative line group ids throw CS_MISSING_PORT at once.
        if (lgid <= 0)
        {
            genMissingPortError(lgid);
        }

        // flow control
        CSPhysicalData phyData = null;
        CommonResponse listRsp = null;
        BaseFilter filter = null;

        Debug.trace("ConfigService", 3, new StringBuffer().append("getPhysicalByIndex():lgid --> ").append(lgid).toString());

        filter = new BaseFilter("Physical");
        filter.setQueryElement("lineGroupId", Integer.toString(lgid));

        listRsp = listChildren(deviceData, filter);
        if (!CSBLOperUtil.isOk(listRsp))
        {
            genMissingPortError(lgid);
        }

        // First match only. An empty but OK result yields null.
        Iterator iter = listRsp.getKeys();
        if (iter.hasNext())
        {
            Integer next = (Integer) iter.next();
            phyData = (CSPhysicalData) listRsp.getCommonResponseElement(next).getData();
            if (null == phyData)
            {
                genMissingPortError(lgid);
            }
        }

        return phyData;
    }

    /**
     * Generate and throw a CS_MISSING_PORT exception.
     * @throws ZMSException
     */
    public void genMissingPortError(int lgid) throws ZMSException
    {
        // This is also used for ifIndex lookups, so the logged number may be an ifIndex despite
        // the wording.
        Debug.trace("ConfigService", 1, new StringBuffer().append("Could not locate port from lgid: ").append(lgid).toString());
        throw new ZMSException("CS_MISSING_PORT");
    }

    public static CSDeviceData getDeviceData(DeviceHandle devHandle)
    {
        CSDeviceData deviceData = null;
        String devId = devHandle.getDeviceId().getCurrentValueAsString();
        try
        {
            BaseFilter filter = new BaseFilter("Device");
            filter.setQueryElement("instanceKey", devId);

            RootHandle rootHandle = new RootHandle();
            CommonResponse response = FSUtil.listFromDS(rootHandle, filter, "CS");

            // Only status 1 counts as success. Anything else is logged and caught below, and null
            // is returned.
            if (response.getOverallStatus().getStatus() != 1)
                throw new Exception(new StringBuffer().append("Failed to get device data for DeviceId:").append(devId).toString());

            // An empty result is not an error. It is logged and null is returned.
            if (response.size() <= 0)
            {
                Debug.trace("FaultService", 2, new StringBuffer().append("No device with Device Id ").append(devId).toString());
            }
            else
            {
                // If several devices match the instance key, only the first is used.
                CommonResponseElement crse = (CommonResponseElement) response.getResponseElement(0);
                deviceData = (CSDeviceData) crse.getData();
            }
        }
        catch (Exception e)
        {
            Debug.trace("FaultService", 2, new StringBuffer().append("Exception thrown while retrieving deviceData using devHandle for device with Device Id ").append(devId).toString());
            Debug.katch("FaultService", e);
        }
        return deviceData;
    }

    public static String getOnuIfName(DeviceHandle devHandle, int ifIndex)
    {
        try
        {
            BaseFilter filter = new BaseFilter("GponOnu_Physical");
            filter.setQueryElement("ifIndex", ifIndex);

            CommonResponse response = FSUtil.listFromDS(devHandle, filter, "CS");

            // A failed status with results, or an empty result with a good status, falls through.
            // Reading element 0 then may throw, and the catch turns that into "".
            if (response.getOverallStatus().getStatus() != 1 && response.size() <= 0)
                return ifIndex + "";

            CSGponOnuPhysicalData onuData = (CSGponOnuPhysicalData) response.getCommonResponseElement(0).getData();

            // The concatenation turns a null name into the text "null" rather than returning null.
            return onuData.getName().getCurrentValue() + "";
        }
        catch (Exception e)
        {
            Debug.trace("FaultService", 2, new StringBuffer().append("Exception thrown while retrieving ONU ifAlias ").toString());
            Debug.katch("FaultService", e);
            return "";
        }

    }

    public static int getOnuId(DeviceHandle devHandle, int ifIndex)
    {
        try
        {
            BaseFilter filter = new BaseFilter("GponOnu_Physical");
            filter.setQueryElement("ifIndex", ifIndex);

            CommonResponse response = FSUtil.listFromDS(devHandle, filter, "CS");

            // The result is 0 when the lookup is not usable, including after an exception, so 0
            // cannot be told apart from a missing ONU.
            if (response.getOverallStatus().getStatus() != 1 && response.size() <= 0)
                return 0;

            CSGponOnuPhysicalData onuData = (CSGponOnuPhysicalData) response.getCommonResponseElement(0).getData();
            return onuData.getHandle().getHandleId();
        }
        catch (Exception e)
        {
            Debug.trace("FaultService", 2, new StringBuffer().append("Exception thrown while retrieving ONU ifAlias ").toString());
            Debug.katch("FaultService", e);
            return 0;
        }

    }

    public static String getGemPortIfName(DeviceHandle devHandle, int ifIndex)
    {
        try
        {
            BaseFilter filter = new BaseFilter("GponPort_Physical");
            filter.setQueryElement("ifIndex", ifIndex);

            CommonResponse response = FSUtil.listFromDS(devHandle, filter, "CS");

            if (response.getOverallStatus().getStatus() != 1 && response.size() <= 0)
                return ifIndex + "";

            CSGponPortPhysicalData gemPortData = (CSGponPortPhysicalData) response.getCommonResponseElement(0).getData();
            // Unlike the ONU variant, this returns the name value as is, with no string
            // concatenation.
            return gemPortData.getName().getCurrentValue();
        }
        catch (Exception e)
        {
            Debug.trace("FaultService", 2, new StringBuffer().append("Exception thrown while retrieving ONU ifAlias ").toString());
            Debug.katch("FaultService", e);
            return "";
        }
    }

    /**
     * Get the card associated with the lineGroupId.
     * @param devData
     * @param lineGroupId
     * @return CSCardData, or null on failure
     */
    public CSCardData getCardData(CSDeviceData devData, int lineGroupId)
    {
        CSCardData cardData = null;
        try
        {
            // Get physical first, then get it's parent card
            BaseFilter filter = new BaseFilter("Physical");
            // The physical is looked up first because the card is reached through its parent
            // handle. Only the first match is used.
            filter.setQueryElement("lineGroupId", lineGroupId);
            CommonResponse rsp = listChildren(devData, filter);
            if (!CSBLOperUtil.isOk(rsp))
            {
                throw new ZMSException(rsp.getOverallStatus());
            }
            CSEntityData phyData = (CSEntityData) rsp.getCommonResponseElement(0).getData();

            // The parent handle must be a CardHandle, or a ClassCastException escapes, since only
            // ZMSException is caught. Its handle id is used as the slot index.
            CardHandle cardHandle = (CardHandle) ((EntityHandle) phyData.getHandle()).getParentHandle();
            filter = new BaseFilter("Card");
            filter.setQueryElement("slotIndex", cardHandle.getHandleId());
            rsp = listChildren(devData, filter);
            if (!CSBLOperUtil.isOk(rsp))
            {
                throw new ZMSException(rsp.getOverallStatus());
            }
            cardData = (CSCardData) rsp.getCommonResponseElement(0).getData();
        }
        catch (ZMSException ex)
        {
        }
        return cardData;
    }

    /**
     * Get the card that holds the given physical.
     * @param phyData
     * @return CSCardData, or null on failure
     */
    public CSCardData getCardData(CSPhysicalData phyData)
    {
        CSCardData cardData = null;
        try
        {
            // Get the parent card of the physical
            CardHandle cardHandle = (CardHandle) ((EntityHandle) phyData.getHandle()).getParentHandle();
            BaseFilter filter = new BaseFilter("Card");
            filter.setQueryElement("slotIndex", cardHandle.getHandleId());
            CommonResponse rsp = listChildren(getDeviceData(), filter);
            if (!CSBLOperUtil.isOk(rsp))
            {
                throw new ZMSException(rsp.getOverallStatus());
            }
            cardData = (CSCardData) rsp.getCommonResponseElement(0).getData();
        }
        catch (ZMSException ex)
        {
        }
        return cardData;
    }
}

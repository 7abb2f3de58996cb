/*
 * Turns fault traps into the configuration entities they concern, and offers a few lookups and
 * updates of devices and trap destinations. Static state is set once at class load: a data-service
 * operator used for root-level listings, and a session attached to every request built here.
 * getEntityData reads the trap's variable bindings and rewrites some device-specific ifIndex
 * encodings into shelf, slot and port. It then picks a lookup by trap name, device type and which
 * ids are present, and falls back to the device record. Most lookups build a BaseFilter and go
 * through queryData, which returns the first match or null; the GigaMux and GM6400 paths instead
 * build handles and data objects by reflection, from class names assembled out of card type
 * strings.
 */
package com.dorvovan.zms.fm.tp.TpOper;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.handles.AnyCardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.FmOnlyCardHandle;
import com.dorvovan.zms.common.handles.FmOnlyPhysicalHandle;
import com.dorvovan.zms.common.handles.IpSlaCosActionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400CardHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400PortHandle;
import com.dorvovan.zms.common.handles.gigamux.GigaMuxCardHandle;
import com.dorvovan.zms.common.handles.gigamux.GigaMuxPortHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.common.utils.ZMSUtils;
import com.dorvovan.zms.cs.CsBean.ConfigService;
import com.dorvovan.zms.cs.CsData.CSAnyCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSFmOnlyPhysicalData;
import com.dorvovan.zms.cs.CsData.CSGponPortPhysicalData;
import com.dorvovan.zms.cs.CsData.CSIpSlaCosActionData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSTrapConfigData;
import com.dorvovan.zms.cs.CsData.CsFmOnlyCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400CardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400PortData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxPortData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.ds.DsOper.DSBaseOper;
import com.dorvovan.zms.fm.ap.ApOper.APEventProcessor;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapV1VarBindsData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapVarBindsData;
import com.dorvovan.zms.fm.fs.FsOper.FSUtil;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Utility class.
 */

public class TPUtil
{
    /**
     * Shared data-service operator, created by initDataService from the static initializer.
     * getDeviceList and enableTrapDestinations list through it directly instead of through FSUtil.
     * Because it is public and static, any reassignment affects every later call.
     */
    public static DSBaseOper ds;

    /**
     * Session taken from FSUtil at class load and attached to each CommonRequest built in this
     * class, for both LIST and MODIFY requests.
     */
    public static SessionData session;

    /**
     * Runs once when the class is first used, so ds and session are set before any static method
     * here reads them; ds is created first, then the session is fetched.
     */
    static
    {
        initDataService();
        session = FSUtil.getSession();
    }

    /**
     * Initialze the data service.
     */

    public static void initDataService()
    {
        // Each call replaces the shared instance with a new DSBaseOper, so calling it again
        // discards the previous operator for every caller.
        ds = new DSBaseOper();
    }

    /**
     * Get device data from a device IP address.
     * 
     * @param deviceIp
     * @return CSDeviceData
     */

    public static CSDeviceData getDeviceData(String deviceIp)
    {
        // Stays null on a failed listing, on an empty result and on any exception; the exception
        // is logged rather than thrown.
        CSDeviceData deviceData = null;
        try
        {
            BaseFilter deviceFilter = new BaseFilter("Device");
            deviceFilter.setQueryElement("deviceIP", deviceIp);
            // No device handle exists yet when searching by IP, so the Device query is parented on
            // a root handle built here with fixed group and root ids.
            RootHandle myRoot = new RootHandle();
            myRoot.setGroupId(99999);
            myRoot.setRootId(0);
            CommonResponse response = FSUtil.listFromDS(myRoot, deviceFilter, "CS");
            if (response.getOverallStatus().getStatus() != OperationStatus.SUCCESS)
            {
                // This exception is caught a few lines below and only logged, so a failed listing
                // reaches the caller as null, the same as no match.
                throw new Exception("Failed to get device data for " + deviceIp);
            }
            else
            {
                // An empty but successful result is only traced at level 2 and leaves the result
                // null.
                if (response.size() <= 0)
                {
                    Debug.trace("FaultService", 2, "No device with IP address " + deviceIp);
                }
                else
                {
                    // Only the first element is used; if more than one device record matches the
                    // IP, the others are ignored.
                    CommonResponseElement crse = (CommonResponseElement) response.getResponseElement(0);
                    deviceData = (CSDeviceData) crse.getData();
                }
            }
        }
        catch (Exception e)
        {
            Debug.katch("FaultService", e);
        }
        return deviceData;
    }

    /**
     * Lists every Device record under an empty root data object. A null or unsuccessful response
     * gives an empty Vector, while exceptions from ds.list propagate to the caller.
     */
    public static Vector getDeviceList() throws Exception
    {
        Vector deviceList = new Vector();
        CommonRequest request = new CommonRequest(ZMSRequestTypes.LIST, session);
        BaseFilter deviceFilter = new BaseFilter("Device");
        CSRootData rootData = new CSRootData();
        FilterRequestElement reqElem = new FilterRequestElement(rootData, deviceFilter);
        request.addCommonRequestElement(reqElem);
        CommonResponse response = ds.list(request);
        if (response == null || response.getOverallStatus().getStatus() != OperationStatus.SUCCESS) { return deviceList; }
        for (int i = 0; i < response.size(); i++)
        {
            // Elements are added in response order as whatever getData returns; the raw Vector
            // does no type check.
            deviceList.add(response.getCommonResponseElement(i).getData());
        }
        return deviceList;
    }

    /**
     * Get trap config data.
     * 
     * @param deviceHandle
     * @return CSTrapConfigData
     */

    public static CSTrapConfigData getTrapConfigData(BaseHandle deviceHandle)
    {
        // Same pattern as getDeviceData: returns the first TrapConfig record under the device
        // handle, with no destination filter, or null on failure, on an empty result or on an
        // exception.
        CSTrapConfigData trapConfigData = null;
        try
        {
            BaseFilter filter = new BaseFilter("TrapConfig");
            CommonResponse response = FSUtil.listFromDS(deviceHandle, filter, "CS");
            if (response.getOverallStatus().getStatus() != OperationStatus.SUCCESS)
            {
                throw new Exception("Failed to get Trap Configuration data");
            }
            else
            {
                if (response.size() <= 0)
                {
                    Debug.trace("FaultService", 2, "Trap Configuration data not available for device"
                            + deviceHandle.getHandleId());
                }
                else
                {
                    // Only the first trap destination is returned, even when the device has
                    // several.
                    CommonResponseElement crse = response.getCommonResponseElement(0);
                    trapConfigData = (CSTrapConfigData) crse.getData();
                }
            }
        }
        catch (Exception e)
        {
            Debug.katch("FaultService", e);
        }
        return trapConfigData;
    }

    /**
     * Get trap config data.
     * 
     * @param deviceHandle
     * @param zmsIPAddress
     * @return CSTrapConfigData
     */

    public static CSTrapConfigData getTrapConfigData(BaseHandle deviceHandle, String zmsIPAddress)
    {
        // Looks up the trap destination whose destination field equals the ZMS IP address stored
        // in the device's configuration data; that stored address overwrites zmsIPAddress before
        // the filter is built. Any exception, including a failed cast of the handle to
        // DeviceHandle, is logged and yields null.
        CSTrapConfigData trapConfigData = null;
        try
        {
            CSDeviceData devData = CSBLOper.getDeviceData((DeviceHandle) deviceHandle);
            zmsIPAddress = devData.getZmsIPAddress().getCurrentValue();
            BaseFilter filter = new BaseFilter("TrapConfig");
            filter.setQueryElement("destination", zmsIPAddress);

            CommonResponse response = FSUtil.listFromDS(deviceHandle, filter, "CS");

            // A null response, a failed status and an empty list all fall through to the else
            // branch and leave the result null.
            if ((response != null) && (response.getOverallStatus().getStatus() == OperationStatus.SUCCESS)
                    && response.size() > 0)
            {
                CommonResponseElement crse = response.getCommonResponseElement(0);
                trapConfigData = (CSTrapConfigData) crse.getData();
            }
            else if (TypeUtils.isSLMSDevice(deviceHandle.getTypeAsString()))
            {
                // Only SLMS devices get a level-1 trace for a missing destination; for other
                // device types the miss is silent.
                Debug.trace("FaultService", 1, "Trap destination not found for device id "
                        + deviceHandle.getHandleId() + " and destination " + zmsIPAddress);
            }
        }
        catch (Exception e)
        {
            Debug.katch("FaultService", e);
            trapConfigData = null;
        }
        return trapConfigData;
    }

    /**
     * Retrieve the CSEntityData object associated with this trap.
     * 
     * @param trapData
     * @param deviceHandle
     * @return EntityData
     */

    public static EntityData getEntityData(FSTrapEventData trapData, BaseHandle deviceHandle)
    {
        // Resolves the entity a trap refers to. It returns null only when every route, including
        // the device fallback, yields nothing, or when an exception is thrown. Exceptions are
        // caught and logged, after which the diagnostic at the end describes the ids gathered so
        // far.
        EntityData data = null;
        // Initialize so we [can] note on the log any new values found
        int ifIndex = -2;
        int portId = -2;
        int ipIfLgId = -2;
        int slotId = -2;
        int shelfId = -2;
        int locationId = -2;
        // The try begins after the -2 defaults, so an exception part-way through leaves the unread
        // ids at -2, and the failure message below skips exactly those.
        try
        {
            String trapName = trapData.getNameAsString();
            FSTrapVarBindsData trapVarBinds = trapData.getVarBindsAsData();
            ifIndex = trapVarBinds.getIfIndex();
            portId = trapVarBinds.getPortId();
            ipIfLgId = trapVarBinds.getIpIfLgId();
            slotId = trapVarBinds.getSlotId();
            shelfId = trapVarBinds.getShelfId();
            // Defaults to 1; only version-1 varbinds carry a location id that overrides it.
            locationId = 1;
            if (trapVarBinds instanceof FSTrapV1VarBindsData)
            {
                locationId = ((FSTrapV1VarBindsData) trapVarBinds).getLocationId();
            }
            // IF IPD device sends an ifIndex and zz routes it through as a shelf
            // and slot, convert ifIndex to
            // shelf and slot
            if (ifIndex != 0 && slotId == 0 && portId == 0)
            {
                // The rewrite applies only when an ifIndex arrived with no slot and no port,
                // because then the location is packed inside the ifIndex.
                if (TypeUtils.isIPDDevice(deviceHandle.getTypeAsString()))
                {
                    // IPD decoding takes the slot from the digits above the last two and the port
                    // from the last two digits. For example, ifIndex 1203 gives slot 12 and port
                    // 3. For 10105 the quotient is 101, which exceeds 14 and is divided to slot
                    // 10, with port 5.
                    slotId = ifIndex / 100;
                    portId = ifIndex % 100;
                    if (slotId > 14)
                    {
                        slotId = slotId / 10;
                    }
                    // Zeroing ifIndex makes the code below treat the trap as carrying no ifIndex
                    // and search by shelf, slot and port instead.
                    ifIndex = 0;
                }
                if (TypeUtils.isIPD4200Device(deviceHandle.getTypeAsString())
                        || TypeUtils.isIPD8000Device(deviceHandle.getTypeAsString()))
                {
                    // The ifIndex is padded with leading zeros to ten digits and read by position.
                    // For 102030045 the padded text "0102030045" gives shelf 2 from positions 2–3,
                    // slot 3 from positions 4–5 and port 45 from positions 7–9; positions 0, 1 and
                    // 6 are not used.
                    String sIfIndex = Integer.toString(ifIndex);
                    String sCompleteIfIndex = ZString.leftFill(sIfIndex, '0', 10 - sIfIndex.length());
                    shelfId = Integer.parseInt(sCompleteIfIndex.substring(2, 4));
                    slotId = Integer.parseInt(sCompleteIfIndex.substring(4, 6));
                    portId = Integer.parseInt(sCompleteIfIndex.substring(7, 10));
                    ifIndex = 0;
                }
            }
            // Bridge loop traps return straight from here with the bridge lookup by ifIndex, so
            // neither the device fallback nor the failure message below applies, and a miss
            // returns null.
            if (trapName.equals("bridgeLoopDetection"))
            {
                data = TPUtil.getBridgeData(deviceHandle, ifIndex);
                return data;
            }
            // If the ifIndex is not specified or if this is an FM only device
            // with an invalid index, we need to try to use the Physical object
            // associated with this trap to find the entity data instead
            boolean isFmOnly = TypeUtils.isFMOnlyDevice(deviceHandle.getTypeAsString());
            // With no ifIndex, or on FM-only devices whatever the ifIndex, the entity is found
            // from the port, the line group, the trap name or the slot, tried in that order.
            if (ifIndex == 0 || isFmOnly)
            {
                if (portId != 0)
                {

                    // FM-only port entities are built from shelf, card and port handles rather
                    // than queried, so this branch yields a constructed object instead of a lookup
                    // result.
                    if (isFmOnly)
                    {
                        ShelfHandle shelfHandle = new ShelfHandle(deviceHandle.getGroup(), shelfId,
                                (DeviceHandle) deviceHandle);
                        FmOnlyCardHandle cardHandle = new FmOnlyCardHandle(shelfHandle, deviceHandle.getGroup(), slotId);
                        FmOnlyPhysicalHandle fmHandle = new FmOnlyPhysicalHandle(cardHandle, deviceHandle.getGroup(),
                                portId);
                        data = new CSFmOnlyPhysicalData(fmHandle);
                    }
                    else if (TypeUtils.isGigaMuxDevice(deviceHandle.getTypeAsString()))
                    {
                        // GigaMux ports need version-1 varbinds for the card type; other varbind
                        // classes fail the cast, which the outer catch logs.
                        data = getGigaMuxPortData((DeviceHandle) deviceHandle, (FSTrapV1VarBindsData) trapVarBinds,
                                locationId, shelfId, slotId, portId);
                    }
                    else
                    {
                        int subPortId = trapVarBinds.getSubPortId();
                        int portType = trapVarBinds.getPortType();
                        int portTypeExt = trapVarBinds.getPortTypeExtension();
                        int vpi = trapVarBinds.getVpi();
                        int vci = trapVarBinds.getVci();
                        // A value of -1 marks an absent VPI or VCI. Only when both are given is
                        // the trap resolved down to a VPI or PVC under the port's logical entity.
                        if (vpi != -1 && vci != -1)
                        {
                            // If a PVC has been specified, find the associated
                            // logical object.
                            data = getLogicalData(deviceHandle, portId, subPortId, portType, portTypeExt, slotId,
                                    shelfId);
                            if (data != null)
                            {
                                // Try to locate an existing PVC
                                if (vci == 0)
                                {
                                    // A VCI of 0 means the trap concerns the whole VPI, so the VPI
                                    // record is sought under the logical handle instead of a PVC.
                                    data = getVpiData(data.getHandle(), vpi);
                                }
                                else
                                {
                                    // If no matching PVC exists, this overwrites the logical
                                    // result with null, so the device fallback below is used
                                    // rather than the logical entity.
                                    data = getPvcData(data.getHandle(), vpi, vci);
                                }
                            }
                        }
                        else
                        {
                            data = getPhysicalData(deviceHandle, portId, subPortId, portType, portTypeExt, slotId,
                                    shelfId);
                        }
                    }
                }
                else if (ipIfLgId != 0)
                {
                    // IP-interface traps name a line group and carry their own VPI and VCI
                    // varbinds. The PVC is looked up under the logical entity of that line group,
                    // and a missing PVC again leaves data null.
                    int vpi = trapVarBinds.getIpIfVpi();
                    int vci = trapVarBinds.getIpIfVci();
                    data = getLogicalData(deviceHandle, "lineGroupId", ipIfLgId);
                    if (data != null)
                    {
                        data = getPvcData(data.getHandle(), vpi, vci);
                    }
                }
                else if (trapName.equals("dorvovanTrapCardStatusChange")
                        || trapName.equals("dorvovanCardServicesStatusChange")
                        || trapName.equals("dorvovanRingerStatusAlarm")
                        || trapName.equals("dorvovanTrapProcessorUsage")
                        || trapName.equals("dorvovanTrapCardMemStatus"))
                {
                    // Card-level traps are matched by name and resolved by slot only. getCardData
                    // returns a placeholder card when no record exists, so this branch does not
                    // fall through to the device.
                    data = getCardData(deviceHandle, slotId);
                }
                else if (trapName.equals("dorvovanExternalAlarmTrap"))
                {
                    // External alarms are resolved to the relay by shelf, slot and the relay name
                    // carried in the varbinds.
                    data = getRelayData(deviceHandle, shelfId, slotId, trapVarBinds.getExternalRelayName());
                }
                else if (TypeUtils.isGM6400Device(deviceHandle))
                {
                    // GM6400 traps are decoded from their own varbinds and trap name. Trap names
                    // that getGM6400Data does not handle give null, and then the device fallback
                    // applies.
                    data = getGM6400Data((DeviceHandle) deviceHandle, (FSTrapV1VarBindsData) trapVarBinds, trapName);
                }
                else if (slotId > 0)
                {
                    // A bare slot is resolved only for FM-only and GigaMux devices; other device
                    // types leave data null here and fall to the device record.
                    if (isFmOnly)
                    {
                        ShelfHandle shelfHandle = new ShelfHandle(deviceHandle.getGroup(), shelfId,
                                (DeviceHandle) deviceHandle);
                        FmOnlyCardHandle fmHandle = new FmOnlyCardHandle(shelfHandle, deviceHandle.getGroup(), slotId);
                        data = new CsFmOnlyCardData(fmHandle);
                    }
                    else if (TypeUtils.isGigaMuxDevice(deviceHandle.getTypeAsString()))
                    {
                        data = getGigaMuxCardData((DeviceHandle) deviceHandle, (FSTrapV1VarBindsData) trapVarBinds,
                                locationId, shelfId, slotId);
                    }
                }
            }
            else if (ifIndex != 0 && !isFmOnly)
            {
                // May need to look for a pvc instead of a physical or logical
                // port.
                int vpi = trapVarBinds.getVpi();
                int vci = trapVarBinds.getVci();
                // A VPI with a VCI of 0 selects a VPI record, and a positive VCI selects a PVC;
                // both are keyed by the trap's ifIndex as the logical ifIndex. Every other
                // combination, such as an absent VPI, looks up the port itself.
                if (vpi != -1 && vci == 0)
                {
                    // Try to locate an existing VPI
                    data = getVpiData(deviceHandle, ifIndex, vpi);
                }
                else if (vpi != -1 && vci > 0)
                {
                    // Try to locate an existing PVC
                    data = getPvcData(deviceHandle, ifIndex, vpi, vci);
                }
                else
                {
                    // The physical port is tried first, and the logical interface with the same
                    // ifIndex only when no physical record matches.
                    data = getPhysicalData(deviceHandle, "ifIndex", ifIndex);
                    if (data == null) { data = getLogicalData(deviceHandle, "ifIndex", ifIndex); }
                }
            }
            // Now certain trap types are instance specific and rarely send the
            // VARs describing the instance so we have to use a different method
            // of finding the instance data.
            if ((trapName.equals("dorvovanIpSLALatencyTrap"))
                    || (trapName.equals("dorvovanIpSLAJitterTrap"))
                    || (trapName.equals("dorvovanIpSLATimeoutTrap"))
                    || (trapName.equals("dorvovanIpSLALatencyClearTrap"))
                    || (trapName.equals("dorvovanIpSLAJitterClearTrap"))
                    || (trapName.equals("dorvovanIpSLATimeoutClearTrap")))
            {
                String trapIndex = trapVarBinds.getOIDInstanceAsString("dorvovanIpSLAPathStatByCOSTargetIP");
                int cosActionIndex = Integer.parseInt(trapIndex.substring(0, 1));
                String targetIP = trapIndex.substring(4);
                IpSlaCosActionHandle actionHandle = new IpSlaCosActionHandle((DeviceHandle) deviceHandle,
                        cosActionIndex);
                actionHandle.setTargetIP(targetIP);
                data = new CSIpSlaCosActionData(actionHandle);
            }
            if (data == null)
            {
                // When nothing more specific was found, the trap is attached to the device's own
                // Device record under its handle.
                data = queryData(deviceHandle, new BaseFilter("Device"));
            }

            // The resolved handle is traced only when FaultService logging is at level 3 or above,
            // so the message string is not built otherwise.
            if (Debug.getLevel("FaultService") >= 3)
            {
                Debug.trace("FaultService", 3, "Traps parent handle =  " + data.getHandle());
            }
        }
        catch (Exception e)
        {
            Debug.katch("FaultService", e);
        }
        
        if (data ==null)
        {
            // Builds one level-2 trace describing the unmatched trap: its name, else its OID, else
            // a placeholder, then the device IP and each id no longer at -2. After an ifIndex
            // rewrite, the message shows ifIdx=0 alongside the derived shelf, slot and port.
            StringBuffer buf = new StringBuffer(100);
            buf.append("Unable to find data for ");
            
            if (trapData.getNameAsString() != null)
            {
            	buf.append(trapData.getNameAsString());
            }
            else if (trapData.getTrapOID() !=null)
            {
            	buf.append(trapData.getTrapOID());
            }
            else
            {
            	buf.append("Unrecognized trap");
            }
            
            if (trapData.getDeviceIpAsString() !=null)
            {
                buf.append(".  deviceIp=").append(trapData.getDeviceIpAsString());
            }
            else
            {
                buf.append(".  No device IP");
            }
            
            if (locationId != -2)
            {
                buf.append(", location=").append(locationId);
            }
            
            if (shelfId != -2)
            {
                buf.append(", shelf=").append(shelfId);
            }
            
            if (slotId != -2)
            {
                buf.append(", slot=").append(slotId);
            }
            
            if (portId != -2)
            {
                buf.append(", port=").append(portId);
            }
            
            if (ifIndex != -2)
            {
                buf.append(", ifIdx=").append(ifIndex);
            }
            
            if (ipIfLgId != -2)
            {
                buf.append(", ipIfLgId=").append(ipIfLgId);
            }
            
            Debug.trace("FaultService", 2, buf.toString());
        }
        return data;
    }
    
    
    private static CSGigaMuxCardData getGigaMuxCardData(DeviceHandle deviceHandle,
            FSTrapV1VarBindsData trapVarBinds, int locationId, int shelfId, int slotId)
    {
        // GigaMux card entities are built, not queried. The card type string gives a subtype,
        // which names the handle class (subtype plus "CardHandle") and the data class ("CS" plus
        // subtype plus "CardData") in the gigamux packages. Both classes need accessible
        // no-argument constructors. Any lookup, instantiation or cast failure is traced at level 1
        // and yields null.
        CSGigaMuxCardData cardData = null;
        try 
        {
            ShelfHandle shelfHandle = new ShelfHandle(deviceHandle.getGroup(), shelfId,
                    deviceHandle);
            String gmCardType = trapVarBinds.getCardTypeString();
            String handleName = new StringBuffer().append(TypeUtils.getGigaMuxSubType(
                    gmCardType)).append("CardHandle").toString();
            String handlePath = new StringBuffer("com.dorvovan.zms.common.handles.gigamux.").append(
                    handleName).toString();
            GigaMuxCardHandle gmHandle = ((GigaMuxCardHandle) Class.forName(
                    handlePath).newInstance());
            // Both the card id and the handle id are the slot number, and the card hangs under a
            // shelf handle built from the trap's shelf id.
            gmHandle.setCardId(slotId);
            gmHandle.setGroupId(deviceHandle.getGroup());
            gmHandle.setHandleId(slotId);
            gmHandle.setLocation(locationId);
            gmHandle.setParentHandle(shelfHandle);
            
            String cardName = new StringBuffer("CS").append(TypeUtils.getGigaMuxSubType(gmCardType
                    )).append("CardData").toString();
            String cardPath = new StringBuffer("com.dorvovan.zms.cs.CsData.gigamux.").append(cardName
                    ).toString();
            cardData = ((CSGigaMuxCardData) Class.forName(
                    cardPath).newInstance());
            cardData.setHandle(gmHandle);
        }
        catch (Exception e)
        {
            Debug.trace("FaultService", 1, new StringBuffer(e.toString()).append(
                    " occurred while creating gigamux card handle for ").append(trapVarBinds)
                    .toString());
            cardData = null;
        }
        return cardData;
    }
    
    private static EntityData getGM6400Data(DeviceHandle deviceHandle,
            FSTrapV1VarBindsData trapVarBinds, String trapName)
    {
        try 
        {
            // Ids start at 0, so a port id that cannot be parsed stays 0, and the card, not a
            // port, is returned.
            int locationId = 0;
            int shelfId = 0;
            int slotId = 0;
            int portId = 0;
            String cardType = null;
            if (trapName.equals("otm32TL1AutonomousTrap"))
            {
                // For the TL1 autonomous trap, the location comes from the alarm description text.
                // The access id is everything before the first colon, and the first three
                // dash-separated tokens of the whole description give location, shelf and slot.
                // For "1-2-5-7:ABC" that is location 1, shelf 2 and slot 5, and the part after the
                // last dash of "1-2-5-7" gives port 7.
                String specificInfo = trapVarBinds.getGM6400TrapSpecificInfo();
                String desc = APEventProcessor.getGM6400AlarmDescription(specificInfo);
                // A description with no colon makes indexOf return -1 and substring throw, which
                // the general catch traces at level 1.
                String aid = desc.substring(0, desc.indexOf(":"));
                StringTokenizer tok = new StringTokenizer(desc, "-");
                // Fewer than three dash tokens raise NoSuchElementException, which is handled
                // separately below and traced at level 2.
                locationId = Integer.parseInt(tok.nextElement().toString());
                shelfId = Integer.parseInt(tok.nextElement().toString());
                slotId = Integer.parseInt(tok.nextElement().toString());
                cardType = TypeUtils.getGM6400CardTypeAsString(aid);
                try
                {
                    // A non-numeric tail after the last dash is ignored and leaves portId at 0.
                    portId = Integer.parseInt(aid.substring(aid.lastIndexOf("-")+1));
                }
                catch (NumberFormatException nfe)
                {
                    
                }
            }
            else if (trapName.equals("otm32CardResetTrap")
                    || trapName.equals("otm32CardLostTrap")
                    || trapName.equals("otm32CardDeletedTrap")
                    || trapName.equals("otm32CardAddedTrap")
                    || trapName.equals("otm32CardConfigChangedTrap")
                    || trapName.equals("otm32CardDetectTrap"))
            {
                // Card lifecycle traps carry location, shelf, slot and card type as separate
                // varbinds and never set a port id.
                locationId = trapVarBinds.getGM6400LocationId();
                shelfId = trapVarBinds.getGM6400ShelfId();
                slotId = trapVarBinds.getGM6400SlotId();
                cardType = trapVarBinds.getGM6400CardTypeString();
            }
            else
            {
                // Any other trap name gets null here, and the caller then falls back to the device
                // record.
                return null;
            }
            
            ShelfHandle shelfHandle = new ShelfHandle(deviceHandle.getGroup(), shelfId,
                    deviceHandle);
            
            // Class names are assembled from the card type: the handle is "GM6400" plus type plus
            // "CardHandle", and the data is "CSGM6400" plus type plus "CardData", both in the
            // gigamux packages. An unknown type fails Class.forName and ends in the level-1 catch.
            String handleName = new StringBuffer("GM6400").append(cardType).append("CardHandle").toString();
            String handlePath = new StringBuffer("com.dorvovan.zms.common.handles.gigamux.").append(handleName).toString();
            GM6400CardHandle gm6400Handle = ((GM6400CardHandle) Class.forName(handlePath).newInstance());
            gm6400Handle.setCardId(slotId);
            gm6400Handle.setGroupId(deviceHandle.getGroup());
            gm6400Handle.setHandleId(slotId);
            gm6400Handle.setLocation(locationId);
            gm6400Handle.setParentHandle(shelfHandle);
            
            String cardName = new StringBuffer("CSGM6400").append(cardType).append("CardData").toString();
            String cardPath = new StringBuffer("com.dorvovan.zms.cs.CsData.gigamux.").append(cardName).toString();
            CSGM6400CardData cardData = ((CSGM6400CardData) Class.forName(cardPath).newInstance());
            cardData.setHandle(gm6400Handle);
            // Only a positive port id produces a facility port entity. It is built the same way
            // from "FacPortHandle" and "FacPortData" class names and parented on the card handle;
            // otherwise the card is returned.
            if (portId > 0)
            {
                String portHandleName = new StringBuffer("GM6400").append(cardType).append("FacPortHandle").toString();
                String portHandlePath = new StringBuffer("com.dorvovan.zms.common.handles.gigamux.").append(portHandleName).toString();
                GM6400PortHandle gm6400PortHandle = ((GM6400PortHandle) Class.forName(portHandlePath).newInstance());
                gm6400PortHandle.setParentHandle(gm6400Handle);
                gm6400PortHandle.setPhysicalId(portId);
                gm6400PortHandle.setGroupId(gm6400Handle.getGroup());
                gm6400PortHandle.setHandleId(portId);
                gm6400PortHandle.setInterfaceId(portId);
                
                String portName = new StringBuffer("CSGM6400").append(cardType).append("FacPortData").toString();
                String portPath = new StringBuffer("com.dorvovan.zms.cs.CsData.gigamux.").append(portName).toString();
                CSGM6400PortData portData = ((CSGM6400PortData) Class.forName(portPath).newInstance());
                portData.setHandle(gm6400PortHandle);
                return portData;
            }
            return cardData;
        }
        catch (NoSuchElementException nse)
        {
            Debug.trace("FaultService", 2, new StringBuffer(nse.toString()).append(
                    " occurred while creating gigamux 6400 card handle for ").append(trapVarBinds)
                    .toString());
        }
        catch (Exception e)
        {
            Debug.trace("FaultService", 1, new StringBuffer(e.toString()).append(
                    " occurred while creating gigamux 6400 card handle for ").append(trapVarBinds)
                    .toString());
        }
        return null;
    }
    
    private static CSGigaMuxPortData getGigaMuxPortData(DeviceHandle deviceHandle,
            FSTrapV1VarBindsData trapVarBinds, int locationId, int shelfId, int slotId, int portId)
    {
        // Builds the GigaMux port entity on top of the card built by getGigaMuxCardData, using
        // class names of subtype plus "PortHandle" and "CS" plus subtype plus "PortData". The
        // handle, interface and physical ids are all the port number.
        CSGigaMuxPortData portData = null;
        try 
        {
            CSGigaMuxCardData cardData = getGigaMuxCardData(deviceHandle, trapVarBinds, 
                    locationId, shelfId, slotId);
            // If the card could not be built, it is null here and this call throws; the catch
            // below turns that into a level-1 trace and a null result.
            EntityHandle  cardHandle = cardData.getEntityHandle();
            String gmCardType = trapVarBinds.getCardTypeString();
            String handleName = new StringBuffer().append(TypeUtils.getGigaMuxSubType(gmCardType)).append(
                    "PortHandle").toString();
            String handlePath = new StringBuffer("com.dorvovan.zms.common.handles.gigamux.").append(
                    handleName).toString();
            GigaMuxPortHandle gmHandle = ((GigaMuxPortHandle) Class.forName(
                    handlePath).newInstance());
            gmHandle.setGroupId(cardHandle.getGroup());
            gmHandle.setHandleId(portId);
            gmHandle.setInterfaceId(portId);
            gmHandle.setParentHandle(cardHandle);
            gmHandle.setPhysicalId(portId);
            
            String portName = new StringBuffer("CS").append(TypeUtils.getGigaMuxSubType(gmCardType
                    )).append("PortData").toString();
            String portPath = new StringBuffer("com.dorvovan.zms.cs.CsData.gigamux.").append(portName
                    ).toString();
            portData = ((CSGigaMuxPortData) Class.forName(
                    portPath).newInstance());
            portData.setHandle(gmHandle);
        }
        catch (Exception e)
        {
            Debug.trace("FaultService", 1, new StringBuffer(e.toString()).append(
                    " occurred while creating gigamux port handle for ").append(trapVarBinds).toString());
            portData = null;
        }
        return portData;
    }
    /**
     * Retrieve external relay data of a card
     * 
     * @param deviceHandle
     * @param shelfId
     * @param slotId
     * @param relayName
     * @return EntityData
     */

    public static EntityData getRelayData(BaseHandle deviceHandle, int shelfId, int slotId, String relayName)
    {
        // Finds the first external relay on the given shelf and card whose name matches, or null.
        EntityData data;
        BaseFilter filter = new BaseFilter("CardExternalRelay");
        filter.setQueryElement("Shelf_Id", String.valueOf(shelfId));
        filter.setQueryElement("Card_Id_1", String.valueOf(slotId));
        filter.setQueryElement("name", relayName);
        data = queryData(deviceHandle, filter);
        return data;
    }

    /**
     * Retrieve ATM Logical data object
     * 
     * @param deviceHandle
     * @param attrName
     * @param attrValue
     * @return EntityData
     */

    public static EntityData getLogicalData(BaseHandle deviceHandle,
                                            String attrName,
                                            long attrValue)
    {
        EntityData data;
        // Matches ATM_Logical records on one attribute, with the numeric value passed as its
        // decimal string; getEntityData uses it with "ifIndex" and "lineGroupId".
        BaseFilter filter = new BaseFilter("ATM_Logical");
        filter.setQueryElement(attrName, String.valueOf(attrValue));
        data = queryData(deviceHandle, filter);
        return data;
    }

    /**
     * Retrieve ATM Logical data object
     * 
     * @param deviceHandle
     * @param portId
     * @param subPortId
     * @param portType
     * @param portTypeExt
     * @param slotId
     * @param shelfId
     * @return EntityData
     */

    public static EntityData getLogicalData(BaseHandle deviceHandle,
                                            int portId,
                                            int subPortId,
                                            int portType,
                                            int portTypeExt,
                                            int slotId,
                                            int shelfId)
    {
        // Resolves the port first with the same ids, then finds the ATM logical interface that
        // shares that port's line group id. The port result is cast to CSPhysicalData, so the
        // physical lookup must return that type.
        CSPhysicalData phy = (CSPhysicalData) getPhysicalData(deviceHandle, portId, subPortId, portType, portTypeExt, slotId,
                shelfId);
        BaseFilter filter = new BaseFilter("ATM_Logical");
        filter.setQueryElement("lineGroupId", phy.getLineGroupId().getCurrentValueAsString());
        return queryData(deviceHandle, filter);
    }

    /**
     * Retrieve PVC data object
     * 
     * @param logicalHandle
     * @param vpi
     * @param vci
     * @return EntityData
     */

    public static EntityData getPvcData(BaseHandle logicalHandle, int vpi, int vci)
    {
        // Searches AtmEndPoint records under the given handle, which getEntityData passes as a
        // logical interface, by VPI and VCI only.
        BaseFilter filter = new BaseFilter("AtmEndPoint");
        filter.setQueryElement("vpi", String.valueOf(vpi));
        filter.setQueryElement("vci", String.valueOf(vci));
        return queryData(logicalHandle, filter);
    }

    /**
     * Retrieve PVC data object
     * 
     * @param deviceHandle
     * @param ifIndex
     * @param vpi
     * @param vci
     * @return EntityData
     */

    public static EntityData getPvcData(BaseHandle deviceHandle,
                                        int ifIndex,
                                        int vpi,
                                        int vci)
    {
        BaseFilter filter = new BaseFilter("AtmEndPoint");
        // Here the parent is the device, so the logical interface is named by its ifIndex in
        // logicalIfIndex instead of by the parent handle.
        filter.setQueryElement("logicalIfIndex", String.valueOf(ifIndex));
        filter.setQueryElement("vpi", String.valueOf(vpi));
        filter.setQueryElement("vci", String.valueOf(vci));
        return queryData(deviceHandle, filter);
    }

    /**
     * Retrieve VPI data object
     * 
     * @param deviceHandle
     * @param ifIndex
     * @param vpi
     * @return EntityData
     */

    public static EntityData getVpiData(BaseHandle deviceHandle,
                                        int ifIndex,
                                        int vpi)
    {
        // Device-level VPI lookup, keyed by the logical interface's ifIndex and the VPI.
        BaseFilter filter = new BaseFilter("AtmVpi");
        filter.setQueryElement("logicalIfIndex", String.valueOf(ifIndex));
        filter.setQueryElement("vpi", String.valueOf(vpi));
        return queryData(deviceHandle, filter);
    }

    /**
     * Retrieve VPI data object
     * 
     * @param logicalHandle
     * @param vpi
     * @return EntityData
     */

    public static EntityData getVpiData(BaseHandle logicalHandle, int vpi)
    {
        // VPI lookup scoped by the logical handle, so only the VPI number is needed in the filter.
        BaseFilter filter = new BaseFilter("AtmVpi");
        filter.setQueryElement("vpi", String.valueOf(vpi));
        return queryData(logicalHandle, filter);
    }

    /**
     * Retrieve Physical data object
     * 
     * @param deviceHandle
     * @param attrName
     * @param attrValue
     * @return EntityData
     */

    public static EntityData getPhysicalData(BaseHandle deviceHandle,
                                             String attrName,
                                             long attrValue)
    {
        // Generic physical lookup on one attribute; getEntityData uses it with "ifIndex".
        BaseFilter filter = new BaseFilter("Physical");
        filter.setQueryElement(attrName, String.valueOf(attrValue));
        return queryData(deviceHandle, filter);
    }

    /**
     * Retrieve GponPortPhysical data object
     * 
     * @param deviceHandle
     * @param ifIndex
     * @return CSGponPortPhysicalData
     */

    public static CSGponPortPhysicalData getGponPortPhysicalData(BaseHandle deviceHandle, long ifIndex)
    {
        BaseFilter filter = new BaseFilter("GponPort_Physical");
        // Unlike most filters here, the ifIndex is passed as a long rather than a string, and the
        // first match is cast to CSGponPortPhysicalData.
        filter.setQueryElement("ifIndex", ifIndex);
        return (CSGponPortPhysicalData) queryData(deviceHandle, filter);
    }

    /**
     * Retrieve Bridge data object
     * 
     * @param deviceHandle
     * @param ifIndex
     * @return EntityData
     */

    public static EntityData getBridgeData(BaseHandle deviceHandle, int ifIndex)
    {
        BaseFilter filter = new BaseFilter("Bridge_Logical");
        // Finds the bridge logical interface by ifIndex, passed as an int.
        filter.setQueryElement("ifIndex", ifIndex);
        return queryData(deviceHandle, filter);
    }

    /**
     * Retrieve Physical data object
     * 
     * @param deviceHandle
     * @param portId
     * @param subPortId
     * @param portType
     * @param portTypeExt
     * @param slotId
     * @param shelfId
     * @return EntityData
     */

    public static EntityData getPhysicalData(BaseHandle deviceHandle,
                                             int portId,
                                             int subPortId,
                                             int portType,
                                             int portTypeExt,
                                             int slotId,
                                             int shelfId)
    {
        BaseFilter filter = new BaseFilter("Physical");
        // The port, subport, card and shelf criteria are always set, even when their value is 0.
        filter.setQueryElement("ifTypePortId", String.valueOf(portId));
        filter.setQueryElement("Physical_Id_2", String.valueOf(subPortId));
        // A port type or extension of 0 is treated as unspecified and left out. With portType 0,
        // any interface type at that shelf, slot, port and subport can match, and the first is
        // returned.
        if (portType != 0)
        {
            filter.setQueryElement("ifType", String.valueOf(portType));
        }
        if (portTypeExt != 0)
        {
            filter.setQueryElement("ifTypeExtension", String.valueOf(portTypeExt));
        }
        filter.setQueryElement("Card_Id_1", String.valueOf(slotId));
        filter.setQueryElement("Shelf_Id", String.valueOf(shelfId));
        return queryData(deviceHandle, filter);
    }

    /**
     * Retrieve Card data object
     * 
     * @param deviceHandle
     * @param slotId
     * @return EntityData
     */

    public static EntityData getCardData(BaseHandle deviceHandle, int slotId)
    {
        BaseFilter filter = new BaseFilter("Card");
        // The card is looked up by slotIndex only; no shelf id is put in the filter.
        filter.setQueryElement("slotIndex", String.valueOf(slotId));
        EntityData data = queryData(deviceHandle, filter);
        if (data != null) { return data; }
        // When no Card record matches, a placeholder card on shelf 1 at the given slot is returned
        // instead of null. The handle must be a DeviceHandle, or the cast throws to the caller.
        ShelfHandle shelfHandle = new ShelfHandle(deviceHandle.getGroup(), 1, (DeviceHandle) deviceHandle);
        AnyCardHandle anyCard = new AnyCardHandle(shelfHandle, deviceHandle.getGroup(), slotId);
        return new CSAnyCardData(anyCard);
    }

    /**
     * Retrieve specified data using filter
     * 
     * @param parentHandle
     * @param filter
     * @return EntityData
     */

    public static EntityData queryData(BaseHandle parentHandle, BaseFilter filter)
    {
        // Central lookup for this class: it lists records matching the filter under the parent
        // through FSUtil with the "CS" service and returns the first element. An empty result, a
        // failed status (traced at level 1 with its error name and details) and any logged
        // exception all return null.
        EntityData data;
        CommonResponse response;
        OperationStatus os;
        try
        {
            response = FSUtil.listFromDS(parentHandle, filter, "CS");
            os = response.getOverallStatus();
            if (os.getStatus() == OperationStatus.SUCCESS)
            {
                // Success with no elements is a normal miss and returns null without tracing.
                if (response.size() == 0) { return null; }
                CommonResponseElement crse = response.getCommonResponseElement(0);
                data = (EntityData) crse.getData();
            }
            else
            {
                Debug.trace("FaultService", 1, os.getErrorName() + ":" + os.getDetails()
                        + "occurred retrieving data for " + filter + ".  parentHandle = " + parentHandle);
                data = null;
            }
        }
        catch (Exception e)
        {
            Debug.katch("FaultService", e);
            data = null;
        }
        return data;
    }

    /**
     * Update data.
     * 
     * @param data
     * @return CommonResponse (contains update details)
     */

    public static CommonResponse updateData(CSEntityData data) throws Exception
    {
        // Get the config service bean
        ConfigService cs = (ConfigService) ZMSUtils.createEJB("ConfigService");
        // A new ConfigService reference is obtained per call, and a single-element MODIFY request
        // carries the data with the class session. Unlike the lookups, failures propagate: a null
        // response becomes a ZMSException with the "FS_UPDATE_CS_DATA_FAILED" key, and a failed
        // status becomes a ZMSException built from that status.
        CommonRequest request = new CommonRequest(ZMSRequestTypes.MODIFY, session);
        request.addCommonRequestElement(new CommonRequestElement(data));
        // Modify the data
        CommonResponse response = (CommonResponse) cs.modify(request);
        // If we fail, throw and exception as the caller is expecting the update
        // details from the returned Common Response
        if (response == null)
        {
            throw new ZMSException("FS_UPDATE_CS_DATA_FAILED");
        }
        else if (response.getOverallStatus().getStatus() != OperationStatus.SUCCESS)
        {
            throw new ZMSException(response.getOverallStatus());
        }
        else
        {
            return response;
        }
    }

    /**
     * This method sets the admin status of every trap destination in the
     * database whose admin status is disabled to enabled
     */
    public static void enableTrapDestinations() throws Exception
    {
        // Selects TrapConfig records with adminStatus 2 at root level through ds, so the
        // destinations of every device are covered, and sets each one to 1.
        BaseFilter filter = new BaseFilter("TrapConfig");
        filter.setQueryElement("adminStatus", "2");
        CommonRequest request = new CommonRequest(ZMSRequestTypes.LIST, session);
        FilterRequestElement reqElem = new FilterRequestElement(new CSRootData(), filter);
        request.addCommonRequestElement(reqElem);
        CommonResponse response = ds.list(request);
        // A null or failed listing returns silently with nothing changed.
        if (response == null || response.getOverallStatus().getStatus() != OperationStatus.SUCCESS) { return; }
        CSTrapConfigData data = null;
        for (int i = 0; i < response.size(); i++)
        {
            data = (CSTrapConfigData) response.getCommonResponseElement(i).getData();
            data.setAdminStatus(1);
            // Each record is written separately through FSUtil.updateData. If a write throws, the
            // loop stops, and records already written stay changed.
            FSUtil.updateData(data);
        }
    }
}

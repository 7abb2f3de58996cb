/*
 * Lists the bridge paths of one bridge by merging an SNMP walk of the device with the stored
 * records. doExecute walks the device table when it can. Device rows of certain kinds go straight
 * into paths; the rest are kept in staticPaths under a string key. Each database record then takes
 * its address type from the device row with the same key, or 0 when there is none, and is appended
 * to paths. Call init (or the full constructor) and set a filter before doExecute, and call
 * doExecute before getResponse.
 */
package com.dorvovan.zms.cs.CsProv.components.bridge.handler;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSDeviceVersions;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.ExceptionHandler;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZBinaryString;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsData.CSBridgePathData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsProv.common.AbstractHandler;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.bridge.entity.BridgeEntity;
import com.dorvovan.zms.cs.CsProv.components.device.entity.DeviceEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.DefaultExpHandler;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;
import com.dorvovan.zms.nws.commands.snmp.SnmpConnection;
import com.dorvovan.zms.nws.commands.snmp.SnmpStack;

import java.util.ArrayList;
import java.util.HashMap;

public class ListBridgePathHandler extends AbstractHandler {
    private DefaultExpHandler expHandler = null;
    private BaseFilter filter = null;
    /**
     * Holds the device-only rows first, then the database rows, in the order they are added.
     */
    private ArrayList paths = new ArrayList();
    /**
     * Maps getBridgePathKey strings to device rows; these rows are never listed themselves and
     * serve only to supply address types.
     */
    private HashMap   staticPaths = new HashMap();

    private static final String PATH_TYPE = "bridgeAddressLookupStaticOrDynamic.";

    public ListBridgePathHandler() {
    }

    public ListBridgePathHandler(CSBridgeLogicalData data, BaseFilter filter, TransactionOper oper) {
        init(oper, data);
        this.filter = filter;
    }

    /**
     * The data is cast to CSBridgeLogicalData to build the BridgeEntity, so any other data type
     * throws ClassCastException.
     */
    public void init(TransactionOper oper, CSEntityData data) throws CommandException {
        this.oper = oper;
        curData = data;
        expHandler = new DefaultExpHandler(this.oper);
        entity = new BridgeEntity(this.oper, (CSBridgeLogicalData) data);
    }

    public void setChildren(CSEntityData children[]) throws CommandException {
    }

    public void validate() throws ValidationException {
    }

    protected ExceptionHandler getExceptionHandler() {
        return expHandler;
    }

    public void setFilter(BaseFilter filter) {
        this.filter = filter;
    }

    public void doExecute() throws CommandException, DbAccessException {
        DeviceEntity devEnt = ((BridgeEntity) entity).getDeviceEntity();
        // With no query the bridge's own ifIndex becomes the filter, so the device walk and the
        // database listing are both limited to this bridge.
        if (filter.getOrigQueryMap().size() == 0 && curData instanceof CSBridgeLogicalData) {
            filter.setQueryElement("bridgeIfIndex", ((CSBridgeLogicalData) curData).getIfIndex().getCurrentValue());
        }
        // The walk runs only from version 1.10 on and while the device is not Unreachable or
        // Rebooting; otherwise staticPaths stays empty and every database record gets address type
        // 0.
        if (devEnt.getSwVersion().compareTo(ZMSDeviceVersions.VERSION_1_10) >= 0
                && !devEnt.getDevice().getDeviceState().equals("Unreachable")
                && !devEnt.getDevice().getDeviceState().equals("Rebooting"))
        {
            listAllPathsFromDevice();
        }

        // A null result leaves only the device rows found by the walk.
        BaseData results[] = entity.listFromDB(devEnt.getDevHandle(), filter);
        if (results != null)
        {
            CSBridgePathData path = null;
            CSBridgePathData provPath = null;
            for (int i = 0; i < results.length; i++) {
                provPath = (CSBridgePathData) results[i];
                // The key is built the same way as for device rows, so a match needs equal
                // ifIndex, address and vlan, plus slan on version 1.12 and later.
                path = (CSBridgePathData)staticPaths.get(getBridgePathKey (provPath));

                if ( path == null ){
                    provPath.setPathAddrType (0);
                }
                else{
                    provPath.setPathAddrType (path.getPathAddrType());
                }
                paths.add(provPath);
                
            }
        }
    }

    /**
     * Every element gets the same SUCCESS status; with no paths the response carries no elements.
     */
    public CommonResponse getResponse()
    {
        OperationStatus status = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
        CommonResponse pathRsp = new CommonResponse(status);
        for (int i = 0; i < paths.size(); i++) 
        {
            CSBridgePathData path = (CSBridgePathData) paths.get(i);
            pathRsp.addCommonResponseElement(new CommonResponseElement(status, path));
        }
        return pathRsp;
    }

    private void listAllPathsFromDevice() {
        SnmpStack mibWalk = new SnmpStack((SnmpConnection) oper.getNwsConnection());
        HashMap queryMap = filter.getOrigQueryMap();
        // The ifIndex comes from the query if present, else from the bridge, else it stays 0. A
        // non-numeric bridgeIfIndex throws NumberFormatException.
        int oriIfIndex = 0;
        if (queryMap.get("bridgeIfIndex") != null) {
            // A bridgeIfIndex in the query must be a numeric string.
            oriIfIndex = Integer.parseInt((String) filter
                    .getOrigQueryMap().get("bridgeIfIndex"));
        } else if (curData instanceof CSBridgeLogicalData) {
            oriIfIndex = ((CSBridgeLogicalData) curData).getIfIndex().getCurrentValue();
        }

        String ORI_OID = "bridgeAddressLookupStaticOrDynamic." + oriIfIndex;
        String oid = ORI_OID;
        String varBind = null;
        int value = 0;
        int lastDot = 0;
        // Walk the table for this bridge; each varbind ends with the static/dynamic value
        while (true) {
            varBind = mibWalk.getNextVarBind(oid);
            // The trailing dot keeps the walk inside this ifIndex: with ifIndex 5, a varbind under
            // ORI_OID 51 does not match, and the loop ends there or on null.
            if (varBind != null && varBind.startsWith(ORI_OID + ".")) {
                lastDot = varBind.lastIndexOf(".");
                // The varbind is split at its last dot: "R.2" gives row oid R and value 2, and R
                // becomes the start of the next getNext call.
                oid = varBind.substring(0, lastDot);
                value = Integer.parseInt(varBind.substring(lastDot + 1));

                this.convertVarbindToData(oid, value);
            } else {
                return;
            }
        }
    }

    private CSBridgePathData convertVarbindToData(String oid, int staticOrDynamic) {
        CSBridgePathData path = null;
        path = new CSBridgePathData(getDeviceHandle());

        int[] dots;
        int nextDot = 0;
        DeviceEntity devEnt = ((BridgeEntity) entity).getDeviceEntity();
        // Index positions are located from the end of the oid; newer versions append the slan id
        if (devEnt.getSwVersion().compareTo(ZMSDeviceVersions.VERSION_1_12) >= 0) {
            // dots[0] is the last dot in the oid and dots[i] the (i+1)-th from the end. An oid
            // ending "5.2.0.1.2.3.4.5.100.200" gives ifIndex 5, address type 2, address
            // 0.1.2.3.4.5, vlan 100 and slan 200.
            dots = new int[10];
            nextDot = oid.length();
            for (int i = 0; i < 10; i++) {
                nextDot = oid.lastIndexOf(".", nextDot - 1);
                dots[i] = nextDot;
            }

            path.setBridgeIfIndex (Integer.parseInt (oid.substring (dots[9] + 1, dots[8])));
            path.setPathAddrType (Integer.parseInt (oid.substring (dots[8] + 1, dots[7])));
            path.setIpOrMacAddr (ZBinaryString.convertOctToHexFormat (oid.substring (dots[7] + 1, dots[1])));
            path.setVlanId (Integer.parseInt (oid.substring (dots[1] + 1, dots[0])));
            path.setSlanId (Integer.parseInt (oid.substring (dots[0] + 1)));
        } else {
            // Older versions have no slan, so the same tail "5.2.0.1.2.3.4.5.100" gives ifIndex 5,
            // type 2, six address parts and vlan 100.
            dots = new int[9];
            nextDot = oid.length();
            for (int i = 0; i < 9; i++) {
                nextDot = oid.lastIndexOf(".", nextDot - 1);
                dots[i] = nextDot;
            }

            path.setBridgeIfIndex (Integer.parseInt (oid.substring (dots[8] + 1, dots[7])));
            path.setPathAddrType (Integer.parseInt (oid.substring (dots[7] + 1, dots[6])));
            path.setIpOrMacAddr (ZBinaryString.convertOctToHexFormat (oid.substring (dots[6] + 1, dots[0])));
            path.setVlanId (Integer.parseInt (oid.substring (dots[0] + 1)));
        }

        String addrString = path.getIpOrMacAddr().getCurrentValueAsString();
        int addrType = path.getPathAddrType();
        // For address types 3 and 5 the name shows the address converted from hex to IP form;
        // other types keep the hex text.
        if (addrType == 3
                || addrType == 5) {
            addrString = ZIPAddress.convertHexToIpAddress(addrString);
        }
        path.setName("path " + addrString + "," + addrType);

        // Device value 2 gives path type 0, and otherwise address types 5 and 4 give path types 9
        // and 10; these are the path types DeleteBridgePathHandler removes from the device only.
        // All other rows only go into staticPaths.
        if (staticOrDynamic == 2) {
            path.setPathType(0);
            paths.add(path);
        } else if (addrType == 5) {
            path.setPathType(9);
            paths.add(path);
        } else if (addrType == 4) {
            path.setPathType(10);
            paths.add(path);
        } else
        {
            staticPaths.put (getBridgePathKey (path), path);
        }

        return path;
    }
    
    /**
     * Builds "ifIndex.address.vlan.slan" on version 1.12 and later, and "ifIndex.address.vlan"
     * before that, with the address in octet-string form.
     */
    private String getBridgePathKey( CSBridgePathData path )
    {
        StringBuffer sb = new StringBuffer();
        DeviceEntity devEnt = ((BridgeEntity) entity).getDeviceEntity();
        if (devEnt.getSwVersion().compareTo(ZMSDeviceVersions.VERSION_1_12) >= 0) 
        {
            sb.append (path.getBridgeIfIndex().getCurrentValue()).append (".").append(path.getIpOrMacAddr().getValueAsOctString()).append (".").append (path.getVlanId().getCurrentValue()).append (".").append(path.getSlanId().getCurrentValue());
        }
        else
        {
            sb.append (path.getBridgeIfIndex().getCurrentValue()).append (".").append(path.getIpOrMacAddr().getValueAsOctString()).append (".").append (path.getVlanId().getCurrentValue());
        }
        
        return sb.toString ();
    }

}

/*
 * Manages one subscriber voice connection and its two end points, held in a two-slot array. The
 * connection type selects a row of endPointTypes, and an end point's object type decides whether
 * it goes in slot one, goes in slot two, or is rejected. End points are either loaded from the
 * database as children of the connection or built from term point data by the create methods.
 * Online, the connection index and end point indexes are drawn from NWS counters, and
 * setEndPointIndex copies them onto end point data.
 */
package com.dorvovan.zms.cs.CsProv.components.subscriber.entity;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.connections.DsCommand;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSGr303CRVData;
import com.dorvovan.zms.cs.CsData.CSIsdnBriPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPotsPhysicalData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoicePotsEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsData.CSV52UserPortData;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;

import java.util.Vector;

public class VoiceConnEntity extends AbstractEntity {

    /**
     * Slot 0 holds end point one and slot 1 holds end point two. Both constructors allocate the
     * array with two nulls.
     */
    private VoiceEndPointEntity[] endPoints;

    /** end point types per connection type (index is connection type - 1) */
    private static String[][] endPointTypes = {
        {"SubVoiceAal2_EndPoint", "SubVoiceGr303_EndPoint"},

        {"SubVoiceAal2_EndPoint", "SubVoiceV52_EndPoint"},

        {"SubVoiceVoip_EndPoint", "SubVoiceGr303_EndPoint"},

        {"SubVoicePots_EndPoint", "SubVoiceAal2_EndPoint"},

        {"SubVoiceIsdn_EndPoint", "SubVoiceAal2_EndPoint"},

        {"SubVoicePots_EndPoint", "SubVoiceGr303_EndPoint"},

        {"SubVoicePots_EndPoint", "SubVoiceV52_EndPoint"},

        {"SubVoiceVoip_EndPoint", "SubVoiceDsOne_EndPoint"},

        {"SubVoiceVoip_EndPoint", "SubVoiceGr303_EndPoint"},

        {"SubVoiceVoip_EndPoint", "SubVoiceV52_EndPoint"},

        {"SubVoiceElcpAal2_EndPt", "SubVoiceV52_EndPoint"},

        {"SubVoiceIsdn_EndPoint", "SubVoiceV52_EndPoint"},

        {"SubVoiceEbs_EndPoint", "SubVoiceGr303_EndPoint"},
        
        
        {"SubVoiceVoip_EndPoint", "SubVoicePots_EndPoint"},

        {"SubVoiceIsdnSig_EndPoint", "SubVoiceVoip_EndPoint"},

        {"SubVoicePots_EndPoint", "SubVoiceDsOne_EndPoint"},

        {"SubVoiceVoip_EndPoint", "SubVoiceTr008_EndPoint"},
        
        {"", ""},
        
        {"SubVoiceVoip_EndPoint", "SubVoiceEbs_EndPoint"},

        {"SubVoiceIsdn_EndPoint", "SubVoiceVoip_EndPoint"},
        
        
    };

    public VoiceConnEntity() {
        endPoints = new VoiceEndPointEntity[2];
    }

    public VoiceConnEntity(TransactionOper oper, CSSubVoiceConnData data) {
        super(oper, data);
        endPoints = new VoiceEndPointEntity[2];
    }

    public final void loadEndPoindIndex() {
        // An offline transaction allocates no indexes and leaves existing values as they are.
        if (!transOper.getOffline()) {
            CSSubVoiceConnData vConn = (CSSubVoiceConnData)data;

            // Each end point that is added to the device takes its own draw from the shared
            // nextEndPointIndex counter.
            if (vConn.doesEndPointGetAddedToDevice(1)) {
                vConn.setEndPointOneIndex(transOper.getNwsConnection().getNextIndex("nextEndPointIndex"));
            }
            if (vConn.doesEndPointGetAddedToDevice(2)) {
                vConn.setEndPointTwoIndex(transOper.getNwsConnection().getNextIndex("nextEndPointIndex"));
            } else if (endPoints[1] != null) {
                vConn.setEndPointTwoIndex(getEndPointIndexFromDB(2));
            }
        }
    }

    public final void loadVoiceConnIndex() {
        if (!transOper.getOffline()) {
            // getParent is called before the parent field is read directly on the next line.
            getParent();
            int connId = ((SubscriberPortEntity)parent).getNextConnId();
            ((CSSubVoiceConnData)data).setConnectionIndex(connId);
        }
    }

    public final void setSubIdAndLgId() {
        // Copies the parent port's id and lg id onto the connection. Unlike the index loaders,
        // this also runs offline.
        getParent();
        CSSubVoiceConnData vConn = (CSSubVoiceConnData)data;
        CSSubscriberPortData port = (CSSubscriberPortData)parent.getData();
        vConn.setId(port.getId().getCurrentValue());
        vConn.setLgId(port.getLgId().getCurrentValue());
    }


    /**
     * Reads the index of an existing pots end point from the database, used
     * when the end point is not added to the device. Returns 0 if none is found.
     */
    private int getEndPointIndexFromDB(int epNumber) {
        BaseFilter filter = new BaseFilter("SubVoicePots_EndPoint");
        // epNumber is 1 or 2 and maps to array slot epNumber - 1.
        CSSubVoicePotsEndPointData epData = (CSSubVoicePotsEndPointData)endPoints[epNumber - 1].getEndPointData();
        filter.setQueryElement("lineGroupId", epData.getLineGroupId().getCurrentValueAsString());
        // The search runs under the device handle, not under the connection, and takes the first
        // record with the same line group id.
        BaseData[] rsp = listFromDB(getDevHandle(), filter);
        if (rsp != null && rsp.length > 0) {
            CSSubVoicePotsEndPointData oldEpData = (CSSubVoicePotsEndPointData)rsp[0];
            return oldEpData.getEndPointIndex().getCurrentValue();
        }
        return 0;
    }

    private void setVoiceEndPointOne(CSEndPointData point) {
        if (point != null) {
            // EntityCreator picks the entity class from the data's object type; the entity is then
            // initialised and linked back to this connection. A null point leaves the slot
            // unchanged.
            endPoints[0] = (VoiceEndPointEntity)EntityCreator.getDefault()
                    .createEntity(point.getHandle().getTypeAsString());
            endPoints[0].init(transOper, point);
            endPoints[0].setVoiceConn(this);
        }
    }

    private void setVoiceEndPointTwo(CSEndPointData point) {
        if (point != null) {
            endPoints[1] = (VoiceEndPointEntity)EntityCreator.getDefault()
                    .createEntity(point.getHandle().getTypeAsString());
            endPoints[1].init(transOper, point);
            endPoints[1].setVoiceConn(this);
        }
    }

    public void setVoiceEndPoint(CSEndPointData point) {
        if (point != null) {
            // The slot follows endPointTypes for the current connection type. An object type found
            // in neither column throws CommandException.
            if (isPointOne(point)) {
                setVoiceEndPointOne(point);
            } else if (isPointTwo(point)) {
                setVoiceEndPointTwo(point);
            } else {
                throw new CommandException("CS_INVALID_DATA", "Voice end point does not match with voice conn",
                    point);
            }
        }
    }

    /**
     * Overload for an entity that is already built: it is stored as given and then linked back to
     * this connection.
     */
    private void setVoiceEndPoint(VoiceEndPointEntity point) {
        if (point != null) {
            if (isPointOne(point.getEndPointData())) {
                endPoints[0] = point;
            } else if (isPointTwo(point.getEndPointData())) {
                endPoints[1] = point;
            } else {
                throw new CommandException("CS_INVALID_DATA", "Voice end point does not match with voice conn",
                    point.getData());
            }
            point.setVoiceConn(this);
        }
    }

    public VoiceEndPointEntity[] loadVoiceEndPoints() {
        int connType;
        // Connection types are 1-based, so type 7 reads row 6 and loads the first
        // SubVoicePots_EndPoint and SubVoiceV52_EndPoint children. Types outside 1 to 20 fall
        // outside the table and throw ArrayIndexOutOfBoundsException.
        connType = ((CSSubVoiceConnData)data).getConnectionType().getCurrentValue();
        // An end point that is not found in the database leaves its slot unchanged.
        setVoiceEndPointOne(loadEndPoint(endPointTypes[connType - 1][0]));
        setVoiceEndPointTwo(loadEndPoint(endPointTypes[connType - 1][1]));
        return endPoints;
    }

    private CSEndPointData loadEndPoint(String type) {
        BaseFilter filter = new BaseFilter(type);
        DsCommand cmd = transOper.getDBConnection().createCommand(type);

        // Lists records of the given type beneath this connection's handle. Only the first is
        // used, and null means none was found.
        BaseData[] points = cmd.list(data.getHandle(), filter);

        return (CSEndPointData)((points != null && points.length > 0) ? points[0] : null);
    }

    public VoiceEndPointEntity getVoiceEndPointOne() {
        // Loads lazily, reloading both slots. If the end point is still not found, null is
        // returned and the next call loads again.
        if (endPoints[0] == null) { 
            endPoints = loadVoiceEndPoints();
        }
        return endPoints[0];
    }

    public VoiceEndPointEntity getVoiceEndPointTwo() {
        if (endPoints[1] == null) { 
            endPoints = loadVoiceEndPoints();
        }
        return endPoints[1];
    }

    public final CSSubVoiceConnData getVoiceConn() {
        return (CSSubVoiceConnData)data;
    }

    public final void setEndPointIndex(CSEndPointData ept) {
        CSSubVoiceConnData voice = getVoiceConn();
        // Makes the end point a child of this connection before its index is set.
        ept.getEntityHandle().setParentHandle(voice.getEntityHandle());

        // Indexes are read from the connection, so loadEndPoindIndex must have run for them to
        // hold allocated values. End point one takes EndPointOneIndex and end point two takes
        // EndPointTwoIndex.
        if (isPointOne(ept)) {
            ept.setEndPointIndex(voice.getEndPointOneIndex().getCurrentValue());
        } else if (isPointTwo(ept)) {
            ept.setEndPointIndex(voice.getEndPointTwoIndex().getCurrentValue());
        } else {
            throw new RuntimeException("invalid voice end point: " + ept.getObjectName());
        }
    }

    private boolean isPointOne(CSEndPointData ept) {
        // Compares the end point's object type with column 0 of the connection type's row;
        // isPointTwo does the same with column 1.
        int connType = getVoiceConn().getConnectionType().getCurrentValue();
        String objType = ept.getHandle().getTypeAsString();
        return endPointTypes[connType - 1][0].equals(objType);
    }

    private boolean isPointTwo(CSEndPointData ept) {
        int connType = getVoiceConn().getConnectionType().getCurrentValue();
        String objType = ept.getHandle().getTypeAsString();
        return endPointTypes[connType - 1][1].equals(objType);
    }
    
    public boolean isEnabled() {
        if (getVoiceConn().getAdminStatus().getCurrentValue() == 1) // Status = Up 1
        {
            return true;            
        } else {
            return false;
        }
    }

    public void updateAdminStatus(int upDown) {
        // The NWS attribute list is reset to only adminStatus before setToDevice, which drops
        // names left over from earlier writes. A missing list is created and attached.
        Vector nwsAttrList = data.getNwsAttrList();
        if (nwsAttrList == null) {
            nwsAttrList = new Vector();
            data.setNwsAttrList(nwsAttrList);
        } else {
            nwsAttrList.clear();
        }
        nwsAttrList.add("adminStatus");
        data.setNwsAttrList(nwsAttrList);
        getVoiceConn().setAdminStatus(upDown);
        setToDevice();
    }

    protected AbstractEntity createParent() {
        // The parent port starts with null data.
        parent = new SubscriberPortEntity(transOper, null);
        return (AbstractEntity)parent;
    }

    public boolean isValidEndPoint(CSEndPointData ept) {
        int connType = getVoiceConn().getConnectionType().getCurrentValue();
        String objType = ept.getHandle().getTypeAsString();
        // True if the object type matches either column, without telling which slot it belongs to.
        return (endPointTypes[connType - 1][0].equals(objType) || (endPointTypes[connType - 1][1].equals(objType)));
    }

    /**
     * Create a pots voice end point for this voice connection
     * 
     * @param pots
     *            the pots termination point used by the pots voice end point
     */
    public void createPotsEndPoint(CSPotsPhysicalData pots) {
        // The new entity goes into the slot its data type matches; if it matches neither,
        // setVoiceEndPoint throws CommandException.
        setVoiceEndPoint(new PotsVoiceEndPointEntity(transOper, pots));
    }

    /**
     * Create a Ebs voice end point for this voice connection
     * 
     * @param pots
     *            the pots termination point used by the ebs voice end point
     */
    public void createEbsEndPoint(CSPotsPhysicalData pots) {
        setVoiceEndPoint(new EbsVoiceEndPointEntity(transOper, pots));
    }

    /**
     * Create a voip voice end point for this voice connection
     * 
     * @param voip
     *            the voip termination point used by the voip voice end point
     */
    public void createVoipEndPoint(CSSubVoiceVoipEndPointData voip) {
        setVoiceEndPoint(new VoipVoiceEndPointEntity(transOper, voip));
    }

    /**
     * Create a gr303 crv voice end point for this voice connection
     * 
     * @param gr303Crv
     *            the gr303 crv termination point used by the gr303 crv voice end point
     */
    public void createGr303EndPoint(CSGr303CRVData gr303Crv) {
        setVoiceEndPoint(new Gr303VoiceEndPointEntity(transOper, gr303Crv));
    }

    /**
     * Create a V52 voice end point for this voice connection
     * 
     * @param v52UserPort
     *            the v52 user port used by the v52 voice end point
     */
    public void createV52EndPoint(CSV52UserPortData v52UserPort) {
        setVoiceEndPoint(new V52VoiceEndPointEntity(transOper, v52UserPort));
    }

    /**
     * Create a ISDN voice end point for this voice connection
     * 
     * @param isdn
     *            the isdn bri termination point used by the isdn voice end point
     */
    public void createIsdnEndPoint(CSIsdnBriPhysicalData isdn) {
        setVoiceEndPoint(new IsdnVoiceEndPointEntity(transOper, isdn));
    }

}

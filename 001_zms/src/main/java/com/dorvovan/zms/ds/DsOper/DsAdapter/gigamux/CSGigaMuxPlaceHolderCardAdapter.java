/*
 * Creates and deletes placeholder card records that occupy the extra slots next to a GigaMux card.
 * autoGenerate builds one record from a template, points it at a copy of the parent card's handle,
 * then for each index computes a slot offset and inserts it. deleteFromPrimaryCard rebuilds the
 * same slot ids from the primary card and deletes those records. Both read the device sub type
 * through getDeviceSubType, because sub type 5 places placeholders in lower-numbered slots instead
 * of higher ones.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.gigamux.GigaMuxCardHandle;
import com.dorvovan.zms.common.handles.gigamux.GigaMuxPlaceHolderCardHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxPlaceHolderCardData;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;

public class CSGigaMuxPlaceHolderCardAdapter extends CSGigaMuxCardAdapter {

    /**
     * Default constructor.
     * 
     * @throws Exception
     */
    public CSGigaMuxPlaceHolderCardAdapter() throws Exception {
        this(ZMSObjectTypes.convertTypeToName("GigaMuxPlaceHolder_Card"));
    }

    /**
     * PlaceHolder constructor for the given object name.
     * 
     * @param objectName
     * @throws Exception
     */
    public CSGigaMuxPlaceHolderCardAdapter(String objectName) throws Exception {
        super(objectName);
    }

    /**
     * Left empty, so no handle attributes are set from the key here.
     */
    protected void setHandleAttrs(BaseHandle handle, long key) {
    }

    protected void setAutoGenObjHandle(BaseData data, BaseData parentData) {
        EntityHandle handle = (EntityHandle) data.getHandle();
        EntityHandle parentHandle = (EntityHandle) parentData.getHandle();

        // A clone is stored because setAutoGenObjAttrs later rewrites this parent handle's id and
        // group; sharing the object would change the parent card's own handle.
        handle.setParentHandle((EntityHandle) parentHandle.clone());

    }

    public void autoGenerate(Connection conn, BaseData parentData, long transId, String templateType, String templateName,
            int count) throws Exception {

        BaseData data;
        // One data object is built from the template and reused for every insert, so attributes
        // set in one pass are overwritten by the next. setAutoGenObjHandle must run first because
        // setAutoGenObjAttrs writes into the parent handle it installs.
        data = getObjectToCreate(conn, templateType, templateName);

        setAutoGenObjHandle(data, parentData);

        CommonResponseElement rspElem = null;

        for (int i = 1; i <= count; i++) {
            setAutoGenObjAttrs(conn, data, parentData, i);

            rspElem = insert(conn, data, transId);
            // An insert that does not report SUCCESS stops the loop with a ZMSException carrying
            // that status; records inserted in earlier passes are not removed here.
            if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS) {
                throw new ZMSException(rspElem.getStatus());
            }

        }

    }

    /**
     * Sets the slot id and name of an auto-generated placeholder card relative to its parent card.
     * 
     * @param conn
     * @param data
     * @param parentData
     * @param id
     */
    protected void setAutoGenObjAttrs(Connection conn, BaseData data, BaseData parentData, int id) {
        EntityHandle handle = (EntityHandle) data.getHandle();
        int deviceSubType = 0;
        // The device id is the parent card handle's grandparent id, used to look up the device sub
        // type.
        int deviceId = ((GigaMuxCardHandle) parentData.getHandle()).getParentHandle().getParentHandle().getHandleId();
        String sqlString = new StringBuffer().append("select device_sub_type from gigamux_device where device_id=")
                .append(deviceId).toString();
        try {
            deviceSubType = getDeviceSubType(conn, sqlString);
        } catch (Exception exp) {
            throw new CommandException("ZMS exception", exp);
        }

        // handle mcmesc cards if any
        if (parentData.getHandle().getTypeAsString().equals("Mcmesc_Card")) {
            if (id == 2) { 
                id = -1;
            }
        } else if (deviceSubType == 5) {
            id = -id;
        }

        BaseHandle twoSlotCardHandle = parentData.getHandle();
        int twoSlotCardId = twoSlotCardHandle.getHandleId();
        handle.getParentHandle().setGroupId(twoSlotCardHandle.getGroup());
        // The placeholder's slot id and group go into its parent handle, and its name is the
        // default name, a space and that slot number.
        handle.getParentHandle().setHandleId(twoSlotCardId + id);
        ((CSGigaMuxCardData) data).setName(new StringBuffer().append(defaultName).append(" ").append(
                twoSlotCardId + id).toString());
    }

    public void deleteFromPrimaryCard(Connection conn, BaseData priCard, long transId, int count) throws SQLException {

        EntityHandle priCardHandle = ((CSGigaMuxCardData) priCard).getEntityHandle();

        priCardHandle.getHandleId();

        // make the placeholder card handle
        GigaMuxPlaceHolderCardHandle pCardHandle = new GigaMuxPlaceHolderCardHandle();

        // One handle object serves every deletion; only its handle id changes per pass.
        pCardHandle.setParentHandle(priCardHandle.getParentHandle());
        pCardHandle.setGroupId(priCardHandle.getGroupId().getCurrentValue());

        // get the placeholder card
        CSGigaMuxPlaceHolderCardData pCard;

        int deviceSubType = 0;
        int deviceId = ((GigaMuxCardHandle) priCard.getHandle()).getParentHandle().getParentHandle().getHandleId();
        String sqlString = new StringBuffer().append("select device_sub_type from gigamux_device where device_id=")
                .append(deviceId).toString();
        try {
            deviceSubType = getDeviceSubType(conn, sqlString);
        } catch (Exception exp) {
            throw new CommandException("ZMS exception", exp);
        }
        // below code assumes if its only placeholder card, the successor card is set to -1,
        // since there will be only one deletion of placeholder card
        makeAttrList();
        for (int id = 1; id <= count; id++) {

            // handle mcmesc cards if any
            int offset = id;
            // These offsets match setAutoGenObjAttrs, so the slots deleted for a given count are
            // the ones created at insert.
            if (priCard.getHandle().getTypeAsString().equals("Mcmesc_Card")) {
                if (id == 2)
                    offset = -1;
            } else if (deviceSubType == 5) {
                offset = -id;

            }
            pCardHandle.setHandleId(priCardHandle.getHandleId() + offset);

            pCard = new CSGigaMuxPlaceHolderCardData(pCardHandle);
            pCard.createAllAttributes();

            // delete
            delete(conn, pCard, transId);

        }

    }

    /**
     * Runs the query and parses the first column of the first row as an integer; no row yields 0,
     * and an SQLException is wrapped in a CommandException.
     */
    public static int getDeviceSubType(Connection conn, String sqlString) {

        Statement sqlStmt = null;
        ResultSet rs = null;

        int deviceSubType = 0;

        try {
            sqlStmt = conn.createStatement();

            rs = sqlStmt.executeQuery(sqlString);

            if (rs != null) {

                if (rs.next()) {
                    deviceSubType = Integer.parseInt(rs.getString(1));
                }

                rs.close();
                rs = null;
            }
            if (sqlStmt != null) {
                sqlStmt.close();
                sqlStmt = null;
            }
        }

        catch (SQLException ex) {
            throw new CommandException("ZMS exception", ex);
        }

        return deviceSubType;

    }

    /**
     * make default attribute list based on interface definition
     */
    private void makeAttrList() {

        /* make attribute operation list, assuming 2 slot card */
        attrList = new Hashtable<String, String>(attrList.size()); // allocate hashtable with known size
        attrList.put("Region_Id", "Region_Id");
        attrList.put("Device_Id", "Device_Id");
        attrList.put("Shelf_Id", "Shelf_Id");
        attrList.put("Card_Id_1", "Card_Id_1");
    }

}

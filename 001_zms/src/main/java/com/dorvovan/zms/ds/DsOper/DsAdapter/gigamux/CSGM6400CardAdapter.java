/*
 * Base data adapter for GM6400 cards, bound to the GM6400_CARD table, view and sequence. Each
 * constructor loads the card metadata and then rebuilds attrList from it, mapping each attribute
 * name to its database column. setDataAttrs copies the card's location from its GM6400CardHandle
 * into the card data. After a card is deleted, postDelete checks the device lock and then removes
 * cross connections whose a side or b side is at this card's region, device, bay, shelf and slot.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400CardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400CardData;
import com.dorvovan.zms.ds.DsData.DSMetaData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSCardAdapter;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;

public class CSGM6400CardAdapter extends CSCardAdapter
{
    public CSGM6400CardAdapter() throws Exception
    {
        super(ZMSObjectTypes.convertTypeToName("GM6400_Card"));
        deleteTableName = "GM6400_CARD";
        viewName = "GM6400_CARD";
        tableName = "GM6400_CARD";

        // New rows of this type draw their ids from this sequence.
        sequenceName = "GM6400_CARD_SEQ";
        
        // mdHT must be loaded before makeAttrList runs, because the column map is built from it.
        mdHT = DSMetaOper.getMetaData("CSGM6400CardMD");
        makeAttrList();
        defaultName = "GM6400_Card";
    }


    /* Constructor */
    public CSGM6400CardAdapter(String objectName) throws Exception
    {
        super(objectName);
        // Metadata is looked up by a name derived from objectName. For example, "GM6400_Card"
        // reads "CSGM6400_CardMD".
        this.objectName = objectName;
        mdHT = DSMetaOper.getMetaData("CS" + objectName + "MD");
        makeAttrList();
        defaultName = objectName;
        deleteTableName = "GM6400_CARD";
        viewName = "GM6400_CARD";
        tableName = "GM6400_CARD";
        sequenceName = "GM6400_CARD_SEQ";
    }


    /* Copies the card location from the handle into the card data */
    protected void setDataAttrs(BaseData baseData, long op)
    {
        super.setDataAttrs(baseData, op);

        // The handle must be a GM6400CardHandle, or the cast throws.
        GM6400CardHandle handle = (GM6400CardHandle)baseData.getHandle();
        int locationIndex = handle.getLocation();
        ((CSGM6400CardData)baseData).setCardLocationIndex(locationIndex);
        
    }   
    
    
    /**
     * Rebuilds attrList from mdHT. Attributes whose metadata has no column name are left out, so
     * they are never mapped to a column.
     */
    private void makeAttrList()
    {
        // The new table is sized from the attrList it replaces, so an inherited attrList must
        // already exist when this runs.
        attrList = new Hashtable(attrList.size());
        Enumeration e = mdHT.keys();
        while (e.hasMoreElements()) {
            String attrName = (String) e.nextElement();
            if (attrName == null)
                continue;
            String columnName = ((DSMetaData) mdHT.get(attrName)).getColumnName();
            if (columnName != null)
                attrList.put(attrName, columnName);
        }
    }  
    
    
    /** Override the method in BaseAdapter class.<br>
     * <li>Deletes the cross connections that use this card on either side.<br>
     * <li>Failures are logged and rethrown.
     * 
     * @param data - BaseData just deleted.
     * @param transactionId
     * @throws Exception
     */
    protected void postDelete(Connection conn, BaseData baseData, long transationId) throws Exception
    {    
        // The parent delete step runs first. If it throws, no lock check or cross-connection
        // cleanup happens.
        super.postDelete(conn, baseData, transationId);
        
        EntityHandle cardH = (EntityHandle)baseData.getHandle();
        Statement sqlStmt = null;
        String sqlString = null;
        
        try {
            // A failed lock check throws into the generic catch, so it is logged, rethrown and no
            // cross connections are deleted.
            checkDeviceLock(conn, baseData.getHandle(), transationId);
            
            // The slot in the cross-connection rows is matched against the card's own handle id,
            // and the bay is matched against the "Location" handle.
            int region_id = cardH.getHandle("Region").getHandleId();
            int device_id = cardH.getHandle("Device").getHandleId();
            int bay_id = cardH.getHandle("Location").getHandleId();
            int shelf_id = cardH.getHandle("Shelf").getHandleId();
            int card_id = cardH.getHandleId();
            
            // Removes connections whose a side is on this card. The ids are ints, so they are
            // appended straight into the SQL text.
            sqlString = new StringBuffer().append("delete from gigamux_cross_conn where region_id=").append(region_id)
                    .append(" and device_id_a=").append(device_id).append(" and bay_a=").append(bay_id)
                    .append(" and shelf_a=").append(shelf_id).append(" and slot_a=").append(card_id).toString();
            
            sqlStmt = conn.createStatement();
            int crossConns_a = sqlStmt.executeUpdate(sqlString);
            
            // A second pass removes connections whose b side is on this card. A connection with
            // both ends on this card is removed by the first pass, so it is counted only once.
            sqlString = new StringBuffer().append("delete from gigamux_cross_conn where region_id=").append(region_id)
            .append(" and device_id_b=").append(device_id).append(" and bay_b=").append(bay_id)
            .append(" and shelf_b=").append(shelf_id).append(" and slot_b=").append(card_id).toString();
    
            sqlStmt = conn.createStatement();
            int crossConns_b = sqlStmt.executeUpdate(sqlString);
            
            
            // The trace reports the total rows deleted across both passes, and only when statement
            // logging is enabled for this code.
            if (logSqlStmt(92)) {
                Debug.trace("DataService", 2, new StringBuffer()
                        .append("Card.postDelete - Successfully deleted ").append(crossConns_a + crossConns_b).append(
                                " cross connections ").toString());
            }
        } catch (SQLException e) {
            // The failing SQL text is logged before the exception is rethrown, so the caller still
            // sees the original SQLException.
            Debug.trace("DataService", 1, new StringBuffer().append(
                    "Failed to execute SQL statement:\n").append(sqlString).toString());
            Debug.katch("DataService", e);
            throw e;
        } catch (Exception e) {
            Debug.katch("DataService", e);
            throw e;
        } finally {
            if (sqlStmt != null) {
                // close() may throw SQLException, which also reaches the caller.
                sqlStmt.close();
                sqlStmt = null;
            }
        }
    }    
    
}

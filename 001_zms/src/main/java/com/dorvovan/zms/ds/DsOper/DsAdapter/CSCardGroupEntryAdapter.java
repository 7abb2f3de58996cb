/*
 * Before a card group entry row is inserted, looks up the TYPE of the card at the entry's shelf
 * and slot on the same device and region. It then writes that type into CARD_TYPE of the card
 * group row. Both statements run on the caller's connection, so they share any transaction it
 * holds.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cs.CsData.CSCardGroupEntryData;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

public class CSCardGroupEntryAdapter extends CSEntityAdapter
{
    public CSCardGroupEntryAdapter() throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("CardGroupEntry"));
    }

    public CSCardGroupEntryAdapter(String objectName) throws Exception
    {
        super(objectName);
    }

    protected void preInsertTrigger(Connection conn, BaseData data, long transId) throws Exception
    {
        // Update the Card Type of the Card Group.
        StringBuffer sqlString;
        Statement sqlStmt;
        ResultSet rs;

        CSCardGroupEntryData cgeData = (CSCardGroupEntryData) data;
        EntityHandle cgeH = cgeData.getEntityHandle();
        // The entry handle's own ID is what the update below matches against CARD_GROUP_ID.
        int cgId = cgeH.getHandleId();
        int deviceId = cgeH.getHandle("Device").getHandleId();
        int regionId = cgeH.getHandle("Region").getHandleId();
        int shelfId = cgeData.getShelfIndex().getCurrentValue();
        int slotId = cgeData.getSlotIndex().getCurrentValue();

        // Retrieve the card type based on the shelf / slot index values.
        sqlString = new StringBuffer(100);
        sqlString.append("select TYPE from CARD ");
        sqlString.append("where DEVICE_ID = ").append(deviceId).append(" ");
        sqlString.append("and REGION_ID = ").append(regionId).append(" ");
        sqlString.append("and SHELF_ID = ").append(shelfId).append(" ");
        sqlString.append("and CARD_ID_1 = ").append(slotId);
        sqlStmt = conn.createStatement();
        // Any SQLException from this select or the later update leaves the trigger, because the
        // method declares throws Exception.
        rs = sqlStmt.executeQuery(sqlString.toString());
        // If no card sits at that shelf and slot, no update runs and the group keeps its current
        // card type. When more than one row matches, only the first is used.
        if ((rs != null) && (rs.next() == true))
        {
            String cardType = rs.getString(1);
            sqlString = new StringBuffer(100);
            sqlString.append("update CARD_GROUP ");
            sqlString.append("set CARD_TYPE = ");
            // A null TYPE is written as SQL null, not as a quoted string. Otherwise single quotes
            // are doubled, so O'X becomes 'O''X'.
            if (cardType == null)
            {
                sqlString.append("null");
            } else
            {
                sqlString.append("'").append(cardType.replace("'", "''")).append("'");
            }
            sqlString.append(" ");
            sqlString.append("where DEVICE_ID = ").append(deviceId).append(" ");
            sqlString.append("and REGION_ID = ").append(regionId).append(" ");
            sqlString.append("and CARD_GROUP_ID = ").append(cgId);
            Statement sqlStmt2 = conn.createStatement();
            sqlStmt2.executeUpdate(sqlString.toString());
            sqlStmt2.close();
        }
        if (rs != null)
        {
            rs.close();
        }
        sqlStmt.close();
    }
}

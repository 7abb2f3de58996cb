package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonResponse;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

/**
 * Service adapter for supporting Aal2Vcl_AtmEndPoint objects in the CS
 */
public class CSAal2VclAtmEndPointAdapter extends CSAtmEndPointAdapter {

    /*-----------------------------------------------------------------
     * CONSTRUCTORS
     *-----------------------------------------------------------------*/
    /**
     * Create a CSAal2VclAtmEndPointAdapter service adapter object.  Make
     * sure to set the service name to be the same as used in the
     * configuration file.
     * @throws Exception If resources cannot be acquired to instantiate the
     *                   service adapter object, or if the objectName is bad.
     **/
    public CSAal2VclAtmEndPointAdapter()
            throws Exception {
        this (ZMSObjectTypes.convertTypeToName("Aal2Vcl_AtmEndPoint"));
    }

    /**
     * Create a CSAal2VclAtmEndPointAdapter service adapter object.  Make
     * sure to set the objectName to be the same as used in the
     * configuration file.
     * @param objectName Platform name of the object
     * @throws Exception If resources cannot be acquired to instantiate the
     *                   service adapter object, or if the objectName is bad.
     **/
    public CSAal2VclAtmEndPointAdapter(String objectName)
            throws Exception {
        super(objectName);
    }
    
    /**
     *  Runs the custom query named in the filter; unknown query names
     *  give an error response.
     *  
     *  @param conn Connection associated with this transaction.
     *  @param filter Custom query filter naming the query
     *  @param queryHandle Handle of the card the query applies to
     * @throws SQLException 
     */
    protected CommonResponse executeQuery(
            Connection conn,
            CustomQueryFilter filter,
            BaseHandle queryHandle) 
    throws SQLException {
        CommonResponse response = null;
        String sqlString = null;

        // Query names are compared exactly, so case or spelling differences fall through to the
        // unknown query error.
        if(filter.getQueryName().equals("Aal2VclForPotsCard")) {
            // Construct SQL statement
            sqlString = querySubscribersOnVcl(filter, queryHandle);
            response = executeQuery( conn, sqlString);
        }
        else if(filter.getQueryName().equals("Aal2VclForIsdnCard")) {
            // Construct SQL statement
            sqlString = queryVclsOnIsdnCard(filter, queryHandle);
            response = executeQuery( conn, sqlString);
        }
        else if(filter.getQueryName().equals("AtmAal2VclOnCard")) {
            sqlString = queryVclsOnCard(queryHandle, filter);
            response = executeQuery( conn, sqlString);
        }
        else {
            // An unknown name gives an error response instead of an exception, so the caller
            // always gets a response object back.
            ZMSException ex = new ZMSException("DS_UNKNOWN_QUERY_ERROR");
            response = createErrorResponse(ex);
        }
        return response;
    }

    /**
     * Builds the query for AAL2 VCLs used by subscribers on a POTS card.
     * 
     * @return SQL query string
     */
    private String querySubscribersOnVcl(BaseFilter filter, BaseHandle cardHandle) {

        // Get the parent handles
        EntityHandle cardH = (EntityHandle) cardHandle;
        // The card handle must be an EntityHandle with Shelf, Device and Region parents; a missing
        // parent makes getHandleId fail with a null pointer.
        int cardId = cardH.getHandleId();
        int shelfId = cardH.getHandle("Shelf").getHandleId();
        int deviceId = cardH.getHandle("Device").getHandleId();
        int regionId = cardH.getHandle("Region").getHandleId();

        StringBuffer sqlString = new StringBuffer(250);
        // The join sits in a derived table so that the optional filter can be added as a plain
        // outer where clause on ATM_END_POINT columns.
        sqlString.append(" select * from " );
        sqlString.append(" ( " );
        // Distinct is needed because many subscribers on the card can share one VCL; only
        // ATM_END_POINT columns are returned.
        sqlString.append(" select DISTINCT ATM_END_POINT.* ");
        sqlString.append(" from POTS_PHYSICAL, SUB_VOICE_POTS_END_PT, " );
        sqlString.append(" SUB_VOICE_CONN, SUB_VOICE_AAL2_END_PT, ATM_END_POINT " );
        
        sqlString.append(" where " );
        sqlString.append(" ATM_END_POINT.REGION_ID = ").append(regionId );
        sqlString.append(" and ATM_END_POINT.DEVICE_ID = ").append(deviceId );
        
        // Region and device are repeated on each table so the join stays within one device; line
        // group alone is not matched across devices.
        sqlString.append(" and POTS_PHYSICAL.REGION_ID = ").append(regionId );
        sqlString.append(" and POTS_PHYSICAL.SHELF_ID = ").append(shelfId );
        sqlString.append(" and POTS_PHYSICAL.DEVICE_ID = ").append(deviceId );
        sqlString.append(" and POTS_PHYSICAL.CARD_ID = ").append(cardId );
        sqlString.append(" and POTS_PHYSICAL.LINE_GROUP_ID = " +
                    "SUB_VOICE_POTS_END_PT.LINE_GROUP_ID " );
        sqlString.append(" and POTS_PHYSICAL.REGION_ID = " +
                    "SUB_VOICE_POTS_END_PT.REGION_ID " );
        sqlString.append(" and POTS_PHYSICAL.DEVICE_ID = " +
                    "SUB_VOICE_POTS_END_PT.DEVICE_ID " );
        
        sqlString.append(" and SUB_VOICE_POTS_END_PT.SUB_VOICE_CONN_ID =" +
                    " SUB_VOICE_CONN.SUB_VOICE_CONN_ID " );
        sqlString.append(" and SUB_VOICE_POTS_END_PT.REGION_ID =" +
                    " SUB_VOICE_CONN.REGION_ID " );
        sqlString.append(" and SUB_VOICE_POTS_END_PT.DEVICE_ID =" +
                    " SUB_VOICE_CONN.DEVICE_ID " );
        
        sqlString.append(" and SUB_VOICE_CONN.SUB_VOICE_CONN_ID =" +
                    " SUB_VOICE_AAL2_END_PT.SUB_VOICE_CONN_ID " );
        sqlString.append(" and SUB_VOICE_CONN.REGION_ID =" +
                    " SUB_VOICE_AAL2_END_PT.REGION_ID " );
        sqlString.append(" and SUB_VOICE_CONN.DEVICE_ID =" +
                    " SUB_VOICE_AAL2_END_PT.DEVICE_ID " );
        
        // The VCL is matched by VPI, VCI and line group together; any one of them alone could
        // match VCLs on other ports.
        sqlString.append(" and ATM_END_POINT.VPI =" +
                    " SUB_VOICE_AAL2_END_PT.VPI " );
        sqlString.append(" and ATM_END_POINT.VCI =" +
                    " SUB_VOICE_AAL2_END_PT.VCI " );
        sqlString.append(" and ATM_END_POINT.LINE_GROUP_ID =" +
                    " SUB_VOICE_AAL2_END_PT.LINE_GROUP_ID " );
        
        sqlString.append(" ) " );
        
        // apply optional filter to the query 
        HashMap map = filter.getQueryMap();
        // The where keyword is added only when the filter has entries, because an empty where
        // would make the SQL invalid.
        if(map.size() > 0) {
            sqlString.append(" where ");
            appendWhereClauseFromFilter(sqlString, filter);
        }
        
        return sqlString.toString();        
    }

    /**
     * Builds the query for AAL2 VCLs used by subscribers on an ISDN card
     * that match the filter criteria.
     * @param filter Filter object containing query information which will be 
     *               used to select matching instances.
     * @param cardHandle Handle object for the card on which the connection
     *               ends; contains region, device, shelf and slot information
     * @return SQL query string
     */
    private String queryVclsOnIsdnCard(BaseFilter filter, BaseHandle cardHandle) {

        // Get the parent handles
        EntityHandle cardH = (EntityHandle) cardHandle;
        // The card handle must be an EntityHandle with Shelf, Device and Region parents; a missing
        // parent makes getHandleId fail with a null pointer.
        int cardId = cardH.getHandleId();
        int shelfId = cardH.getHandle("Shelf").getHandleId();
        int deviceId = cardH.getHandle("Device").getHandleId();
        int regionId = cardH.getHandle("Region").getHandleId();

        StringBuffer sqlString = new StringBuffer(250);
        // This is the same join as the POTS query, but through ISDN_PHYSICAL and
        // SUB_VOICE_ISDN_END_PT.
        sqlString.append(" select * from " );
        sqlString.append(" ( " );
        sqlString.append(" select DISTINCT ATM_END_POINT.* ");
        sqlString.append(" from ISDN_PHYSICAL, SUB_VOICE_ISDN_END_PT, " );
        sqlString.append(" SUB_VOICE_CONN, SUB_VOICE_AAL2_END_PT, ATM_END_POINT " );
        
        sqlString.append(" where " );
        sqlString.append(" ATM_END_POINT.REGION_ID = ").append(regionId );
        sqlString.append(" and ATM_END_POINT.DEVICE_ID = ").append(deviceId );
        
        // Region and device appear on each table so that rows from other devices with the same
        // line group ids are left out.
        sqlString.append(" and ISDN_PHYSICAL.REGION_ID = ").append(regionId );
        sqlString.append(" and ISDN_PHYSICAL.SHELF_ID = ").append(shelfId );
        sqlString.append(" and ISDN_PHYSICAL.DEVICE_ID = ").append(deviceId );
        sqlString.append(" and ISDN_PHYSICAL.CARD_ID = ").append(cardId );
        sqlString.append(" and ISDN_PHYSICAL.LINE_GROUP_ID = " +
                "SUB_VOICE_ISDN_END_PT.LINE_GROUP_ID " );
        sqlString.append(" and ISDN_PHYSICAL.REGION_ID = " +
                "SUB_VOICE_ISDN_END_PT.REGION_ID " );
        sqlString.append(" and ISDN_PHYSICAL.DEVICE_ID = " +
                "SUB_VOICE_ISDN_END_PT.DEVICE_ID " );
        
        sqlString.append(" and SUB_VOICE_ISDN_END_PT.SUB_VOICE_CONN_ID =" +
                " SUB_VOICE_CONN.SUB_VOICE_CONN_ID " );
        sqlString.append(" and SUB_VOICE_ISDN_END_PT.REGION_ID =" +
                " SUB_VOICE_CONN.REGION_ID " );
        sqlString.append(" and SUB_VOICE_ISDN_END_PT.DEVICE_ID =" +
                " SUB_VOICE_CONN.DEVICE_ID " );
        
        sqlString.append(" and SUB_VOICE_CONN.SUB_VOICE_CONN_ID =" +
                " SUB_VOICE_AAL2_END_PT.SUB_VOICE_CONN_ID " );
        sqlString.append(" and SUB_VOICE_CONN.REGION_ID =" +
                " SUB_VOICE_AAL2_END_PT.REGION_ID " );
        sqlString.append(" and SUB_VOICE_CONN.DEVICE_ID =" +
                " SUB_VOICE_AAL2_END_PT.DEVICE_ID " );
        
        sqlString.append(" and ATM_END_POINT.VPI =" +
                " SUB_VOICE_AAL2_END_PT.VPI " );
        sqlString.append(" and ATM_END_POINT.VCI =" +
                " SUB_VOICE_AAL2_END_PT.VCI " );
        sqlString.append(" and ATM_END_POINT.LINE_GROUP_ID =" +
                " SUB_VOICE_AAL2_END_PT.LINE_GROUP_ID " );
        
        // The derived table is closed before the optional filter, so filter columns refer to the
        // outer ATM_END_POINT rows.
        sqlString.append(" ) " );
        
        // apply optional filter to the query 
        HashMap map = filter.getQueryMap();
        // The where keyword is added only when the filter has entries, so an empty filter leaves
        // the query valid.
        if(map.size() > 0) {
            sqlString.append(" where ");
            appendWhereClauseFromFilter(sqlString, filter);
        }

        return sqlString.toString();
    }

    /**
     * Builds the query for the AAL2 VCLs on the card.
     * 
     * @param cardHandle Handle object for the card.
     * @param filter Filter containing optional query criteria.
     * @return SQL query string
     */
    private String queryVclsOnCard(BaseHandle cardHandle, BaseFilter filter) {

        // Get the parent handles
        EntityHandle cardH = (EntityHandle) cardHandle;
        // The card handle must hold Shelf, Device and Region parents, otherwise this throws before
        // any SQL is built.
        int cardId = cardH.getHandleId();
        int shelfId = cardH.getHandle("Shelf").getHandleId();
        int deviceId = cardH.getHandle("Device").getHandleId();
        int regionId = cardH.getHandle("Region").getHandleId();
        
        // get all the VCLs on the card
        StringBuffer sqlString = new StringBuffer(100);
        // viewName comes from the adapter base class and is the view of this adapter's object
        // type.
        sqlString.append("select * from ").append(viewName);
        sqlString.append(" where REGION_ID = ").append(regionId);  
        sqlString.append(" and DEVICE_ID = ").append(deviceId);  
        // subquery to get Physical entries
        sqlString.append(" and LINE_GROUP_KEY").append(" in (");
        sqlString.append("select LINE_GROUP_KEY " );
        sqlString.append(" from PHYSICAL " );
        sqlString.append(" where ");
    
        sqlString.append("CARD_ID = ").append(cardId);
        sqlString.append(" and SHELF_ID = ").append(shelfId);
        sqlString.append(" and DEVICE_ID = ").append(deviceId);
        sqlString.append(" and REGION_ID = ").append(regionId);
        sqlString.append(")");

        // apply optional filter to the query 
        HashMap map = filter.getQueryMap();
        // Because the base query already has a where clause, filter terms are joined with and
        // instead of where.
        if(map.size() > 0) {
            sqlString.append(" and ");
            appendWhereClauseFromFilter(sqlString, filter);
        }

        return sqlString.toString();
    }
}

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
 * Service adapter for supporting Aal5Vcl_AtmEndPoint objects in the CS
 */
public class CSAal5VclAtmEndPointAdapter extends CSAtmEndPointAdapter {

    /*-----------------------------------------------------------------
     * CONSTRUCTORS
     *-----------------------------------------------------------------*/
    /**
     * Create a CSAal5VclAtmEndPointAdapter service adapter object.  Make
     * sure to set the service name to be the same as used in the
     * configuration file.
     * @throws Exception If resources cannot be acquired to instantiate the
     *                   service adapter object, or if the objectName is bad.
     **/
    public CSAal5VclAtmEndPointAdapter()
            throws Exception {
        this (ZMSObjectTypes.convertTypeToName("Aal5Vcl_AtmEndPoint"));
    }

    /**
     * Create a CSAal5VclAtmEndPointAdapter service adapter object.  Make
     * sure to set the objectName to be the same as used in the
     * configuration file.
     * @param objectName Platform name of the object
     * @throws Exception If resources cannot be acquired to instantiate the
     *                   service adapter object, or if the objectName is bad.
     **/
    public CSAal5VclAtmEndPointAdapter(String objectName)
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

        // This is the only custom query this adapter supports; any other name gives an error
        // response.
        if(filter.getQueryName().equals("AtmAal5VclOnCard")) {
            // The argument order is handle then filter, the reverse of the query builders in the
            // AAL2 adapter.
            sqlString = queryVclsOnCard(queryHandle, filter);
            response = executeQuery( conn, sqlString);
        }
        else {
            ZMSException ex = new ZMSException("DS_UNKNOWN_QUERY_ERROR");
            response = createErrorResponse(ex);
        }

        return response;
    }

    /**
     * Builds the query for the AAL5 VCLs on the card.
     * 
     * @param cardHandle Handle object for the card.
     * @param filter Filter containing optional query criteria.
     * @return SQL query string
     */
    private String queryVclsOnCard (BaseHandle cardHandle, BaseFilter filter) {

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
        // The base query already has a where clause, so filter terms are joined with and; an empty
        // filter adds nothing.
        if(map.size() > 0) {
            sqlString.append(" and ");
            appendWhereClauseFromFilter(sqlString, filter);
        }

        return sqlString.toString();
    }

}

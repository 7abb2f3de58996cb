package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.ds.DsOper.DSDatabaseOper;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * CSSubVoiceConnAdapter - this is the Adapter for the SubVoiceConn class.
 * The endpoints of a voice connection are returned in the childList
 * of the CommonResponseElement.
 */
public class CSSubVoiceConnAdapter extends CSEntityAdapter {
  /**
   * Constructor for the CSSubVoiceConnAdapter.  Passes the object name
   * to the CSEntityAdapter.
   * <p>
   *
   * @throws Exception
   */
  public CSSubVoiceConnAdapter() throws Exception
  {
    this(ZMSObjectTypes.convertTypeToName("SubVoiceConn"));
  }

  /**
   * Constructor for the CSSubVoiceConnAdapter. Passes the object name
   * to the CSEntityAdapter.
   * <p>
   *
   * @param objectName The name of a BaseData object class
   * @throws Exception
   */
  public CSSubVoiceConnAdapter(String objectName) throws Exception
  {
    super(objectName);
  }

  /**
   * This method retrieves the object specified in the queryHandle
   * parameter.  Direct descendants are associated with the regular
   * response element object.
   * <p>
   *
   * @param conn The database connection to use
   * @param filter The query filter to use
   * @param queryHandle The handle to retrieve
   * @return A CommonResponseElement with the data object
   * @exception SQLException
   * @see com.dorvovan.zms.ds.DsOper.DsAdapter.CSEntityAdapter#get
   */
  public CommonResponseElement get(Connection conn, BaseFilter filter,
                                   BaseHandle queryHandle)
          throws SQLException
  {
    // This is the original object retrieved
    CommonResponseElement elem = super.get(conn, filter, queryHandle);

    // Endpoints are attached only when the lookup succeeded, where status 1 means success. A
    // failed element is returned without children.
    if (elem.getStatus().getStatus() == OperationStatus.SUCCESS)  {
      elem.setChildList(getEndPoints(conn, (CSSubVoiceConnData) elem.getData()));
    }
    return elem;
  }

  /**
   * This method retrieves the objects specified in the queryHandle
   * parameter.  Direct descendants are associated with the regular
   * response element object.
   * <p>
   *
   * @param conn The database connection to use
   * @param filter The query filter to use
   * @param queryHandle The handle to retrieve
   * @return A CommonResponse with the data objects
   * @exception SQLException
   * @see com.dorvovan.zms.ds.DsOper.DsAdapter.CSEntityAdapter#list
   */
  public CommonResponse list(Connection conn, BaseFilter filter,
                             BaseHandle queryHandle)
          throws SQLException
  {
    // These are the original objects retrieved
    CommonResponse rsp = super.list(conn, filter, queryHandle);

    // Unlike get, every element is given its endpoint children whatever its status, so each
    // element must carry CSSubVoiceConnData or a null.
    Iterator iter = rsp.getKeys();
    Integer key   = null;
    CommonResponseElement rspElement = null;

    while ( iter.hasNext() ) {
      key = (Integer) iter.next();
      rspElement = (CommonResponseElement) rsp.getResponseElement(key);
      rspElement.setChildList(getEndPoints(conn, (CSSubVoiceConnData) rspElement.getData()));
    }
    return rsp;
  }

  /**
   * This method retrieves the child end points related to the type of
   * voice connection object passed in via the data parameter.  If
   * the connection type is not one of the known types, then return an
   * empty Vector.
   * <p>
   *
   * @param conn The database connection to use
   * @param data The parent voice connection object
   * @return A Vector containing the children EndPoint objects
   * @exception SQLException
   */
  private Vector getEndPoints(Connection conn, CSSubVoiceConnData data)
          throws SQLException
  {
    Vector childList = new Vector();

    // A missing connection or connection type yields an empty child list, not an error.
    if (data == null || data.getConnectionType() == null) {
      return childList;
    }

    int connType = data.getConnectionType().getCurrentValue();
    String ep1Type = null;
    String ep2Type = null;
    String ep1AdapterName = null;
    String ep2AdapterName = null;

    // Each known connection type maps to the object type and adapter of its two endpoints. Unknown
    // types are logged and return no children.
    switch ( connType ){
      case 1:
        ep1Type = "SubVoiceAal2_EndPoint";
        ep2Type = "SubVoiceGr303_EndPoint";
        ep1AdapterName = "SubVoiceAal2EndPointAdapter";
        ep2AdapterName = "SubVoiceGr303EndPointAdapter";
        break;

      case 2:
        ep1Type = "SubVoiceAal2_EndPoint";
        ep2Type = "SubVoiceV52_EndPoint";
        ep1AdapterName = "SubVoiceAal2EndPointAdapter";
        ep2AdapterName = "SubVoiceV52EndPointAdapter";
        break;

      case 4:
        ep1Type = "SubVoiceAal2_EndPoint";
        ep2Type = "SubVoicePots_EndPoint";
        ep1AdapterName = "SubVoiceAal2EndPointAdapter";
        ep2AdapterName = "SubVoicePotsEndPointAdapter";
        break;

      case 5:
        ep1Type = "SubVoiceAal2_EndPoint";
        ep2Type = "SubVoiceIsdn_EndPoint";
        ep1AdapterName = "SubVoiceAal2EndPointAdapter";
        ep2AdapterName = "SubVoiceIsdnEndPointAdapter";
        break;

      case 11:
        ep1Type = "SubVoiceElcpAal2_EndPt";
        ep2Type = "SubVoiceV52_EndPoint";
        ep1AdapterName = "SubVoiceElcpAal2EndPtAdapter";
        ep2AdapterName = "SubVoiceV52EndPointAdapter";
        break;

      case 12:
        ep1Type = "SubVoiceIsdn_EndPoint";
        ep2Type = "SubVoiceV52_EndPoint";
        ep1AdapterName = "SubVoiceIsdnEndPointAdapter";
        ep2AdapterName = "SubVoiceV52EndPointAdapter";
        break;

      case 13:
        ep1Type = "SubVoiceEbs_EndPoint";
        ep2Type = "SubVoiceGr303_EndPoint";
        ep1AdapterName = "SubVoiceEbsEndPointAdapter";
        ep2AdapterName = "SubVoiceGr303EndPointAdapter";
        break;

      case 3:
        ep1Type = "SubVoiceVoip_EndPoint";
        ep2Type = "SubVoiceGr303_EndPoint";
        ep1AdapterName = "SubVoiceVoipEndPointAdapter";
        ep2AdapterName = "SubVoiceGr303EndPointAdapter";
        break;

      case 10:
        ep1Type = "SubVoiceVoip_EndPoint";
        ep2Type = "SubVoiceV52_EndPoint";
        ep1AdapterName = "SubVoiceVoipEndPointAdapter";
        ep2AdapterName = "SubVoiceV52EndPointAdapter";
        break;

      case 14:
        ep1Type = "SubVoiceVoip_EndPoint";
        ep2Type = "SubVoicePots_EndPoint";
        ep1AdapterName = "SubVoiceVoipEndPointAdapter";
        ep2AdapterName = "SubVoicePotsEndPointAdapter";
        break;

      case 15:
        ep1Type = "SubVoiceIsdnSig_EndPoint";
        ep2Type = "SubVoiceVoip_EndPoint";
        ep1AdapterName = "SubVoiceIsdnSigEndPointAdapter";
        ep2AdapterName = "SubVoiceVoipEndPointAdapter";
        break;

      case 20:
        ep1Type = "SubVoiceIsdnSig_EndPoint";
        ep2Type = "SubVoiceVoip_EndPoint";
        // Type 20 lists the IsdnSig object type through the plain ISDN adapter, unlike type 15,
        // which uses the IsdnSig adapter.
        ep1AdapterName = "SubVoiceIsdnEndPointAdapter";
        ep2AdapterName = "SubVoiceVoipEndPointAdapter";
        break;

      case 19:
        ep1Type = "SubVoiceVoip_EndPoint";
        ep2Type = "SubVoiceEbs_EndPoint";
        ep1AdapterName = "SubVoiceVoipEndPointAdapter";
        ep2AdapterName = "SubVoiceEbsEndPointAdapter";
        break;

      case 8:
        ep1Type = "SubVoiceVoip_EndPoint";
        ep2Type = "SubVoiceDsOne_EndPoint";
        ep1AdapterName = "SubVoiceVoipEndPointAdapter";
        ep2AdapterName = "SubVoiceDsOneEndPointAdapter";
        break;

      case 16:
        ep1Type = "SubVoicePots_EndPoint";
        ep2Type = "SubVoiceDsOne_EndPoint";
        ep1AdapterName = "SubVoicePotsEndPointAdapter";
        ep2AdapterName = "SubVoiceDsOneEndPointAdapter";
        break;

      case 6:
        ep1Type = "SubVoicePots_EndPoint";
        ep2Type = "SubVoiceGr303_EndPoint";
        ep1AdapterName = "SubVoicePotsEndPointAdapter";
        ep2AdapterName = "SubVoiceGr303EndPointAdapter";
        break;

      case 7:
        ep1Type = "SubVoicePots_EndPoint";
        ep2Type = "SubVoiceV52_EndPoint";
        ep1AdapterName = "SubVoicePotsEndPointAdapter";
        ep2AdapterName = "SubVoiceV52EndPointAdapter";
        break;

      default:
         // If none of the above, then we're done with this
        Debug.trace("DataService", 1,
                    "Unknown Voice Connection Endpoint type - " + connType);
        return childList;
    }

    // Start by getting the first endpoint
    BaseAdapter adapter = DSMetaOper.getAdapter(ep1AdapterName);
    BaseFilter listFilter = new BaseFilter(ep1Type);
    CommonResponse rsp = adapter.list(conn, listFilter, data.getHandle());
    // Only the first matching endpoint of each kind is kept, and a missing one is simply left out.
    // The list is therefore ordered as endpoint one, then endpoint two, then any client VoIP
    // endpoints.
    if( rsp.size() != 0 )
      childList.add(rsp.getCommonResponseElement(0).getData());

    // Now get the second endpoint
    adapter = DSMetaOper.getAdapter(ep2AdapterName);
    listFilter = new BaseFilter(ep2Type);
    rsp = adapter.list(conn, listFilter, data.getHandle());
    if( rsp.size() != 0 )
      childList.add(rsp.getCommonResponseElement(0).getData());

    // Add client VoIP endpoint
    if(data.getEsaMode() != null && data.getEsaMode().getCurrentValue())
      addVoipEndPointToChildList(conn, data, childList);

    return childList;
  }


  /**
   * This method handles custom queries by determining which private
   * SQL query string creation method to use, then calling the super
   * class' executeQuery method to actually run the query in the
   * database.
   * <p>
   *
   * @param conn The database connection to use
   * @param filter The CustomQueryFilter that specifies which query to use
   * @param queryHandle The query handle object
   * @return The CommonResponse object
   * @exception SQLException
   * @see BaseAdapter#executeQuery(Connection conn, BaseFilter filter, BaseHandle queryHandle)
   */
  protected CommonResponse executeQuery(Connection conn, CustomQueryFilter filter,
                                        BaseHandle queryHandle)
          throws SQLException
  {
    CommonResponse response = null;
    String sqlString = null;

    // Only this query attaches endpoint children to the results. The blocked channel queries
    // return connections without children.
    if (filter.getQueryName().equals("VoiceConnectionsOnCard"))  {
      sqlString = queryVoiceConnectionsOnCard(filter, queryHandle);
      response  = executeQuery( conn, sqlString );

      Iterator iter = response.getKeys();
      Integer key   = null;
      CommonResponseElement rspElement = null;

      while ( iter.hasNext() ) {
        key = (Integer) iter.next();
        rspElement = (CommonResponseElement) response.getResponseElement(key);
        rspElement.setChildList(getEndPoints(conn, (CSSubVoiceConnData) rspElement.getData()));
      }
    }
    else if (filter.getQueryName().equals("BChanVoiceConnByCid"))  {
      // The cast fails with ClassCastException if the query handle is not an EntityHandle.
      sqlString = queryBChanVoiceConnByCid(filter, (EntityHandle) queryHandle);
      response  = executeQuery( conn, sqlString );
    }
    else if (filter.getQueryName().equals("BChanVoiceConnByIsdn")) {
      sqlString = queryBChanVoiceConnByIsdnPort(filter, (EntityHandle) queryHandle);
      response  = executeQuery( conn, sqlString );
    }
    else if (filter.getQueryName().equals("BChanVoiceConnByUserPort")) {
      // The user port query reads the interface group name and user port ID from the filter.
      sqlString = queryBChanVoiceConnByUserPort(filter, (EntityHandle) queryHandle);
      response = executeQuery( conn, sqlString );
    }
    else {
      // An unrecognised query name produces an error response instead of throwing, so the trace
      // below always has a response to size.
      ZMSException ex = new ZMSException("DS_UNKNOWN_QUERY_ERROR");
      response        = createErrorResponse(ex);
    }

    Debug.trace("DataService", 1,
                "CSSubVoiceConnAdapter execute customeQuery response size=" + response.size());
    return response;
  }

  /**
   * This method creates a SQL string to get all voice connections
   * related to a given subscriber card.  It is assumed that if an
   * endpoint is on the device/shelf/card, then the voice connection
   * is also on that card as well.
   * <p>
   *
   * @param filter The BaseFilter object containing the query attributes
   * @param cardHandle The handle to the container
   * @return The SQL string
   */
  private String queryVoiceConnectionsOnCard(BaseFilter filter,
                                             BaseHandle cardHandle)
  {
    // The handle must be an EntityHandle that carries Shelf, Device and Region ancestors.
    // Otherwise the cast or the lookups fail before any SQL is built.
    EntityHandle cardH = (EntityHandle) cardHandle;
    int cardId         = cardH.getHandleId();
    int shelfId        = cardH.getHandle("Shelf").getHandleId();
    int deviceId       = cardH.getHandle("Device").getHandleId();
    int regionId       = cardH.getHandle("Region").getHandleId();

    //
    // Get the list of line groups on the given card in the device
    //
    StringBuffer cardQuery = new StringBuffer(200);
    // The card is identified by all four ids together, because a card id is only unique within its
    // shelf, device and region.
    cardQuery.append("select LINE_GROUP_ID from PHYSICAL where ");
    cardQuery.append("CARD_ID");
    cardQuery.append(" = ").append(cardId);
    cardQuery.append(" and ");
    cardQuery.append("SHELF_ID");
    cardQuery.append(" = ").append(shelfId);
    cardQuery.append(" and ");
    cardQuery.append("DEVICE_ID");
    cardQuery.append(" = ").append(deviceId);
    cardQuery.append(" and ");
    cardQuery.append("REGION_ID");
    cardQuery.append(" = ").append(regionId);

    Debug.trace("DataService", 1,
                "CSSubVOiceConnAdapter queryVoiceConnectionsOnCard filter=" + filter);

    //
    // Get the end points for the voice connections related to the
    // line groups on the device/shelf/card.
    //
    StringBuffer epQuery = new StringBuffer(200);
    String filterVal = (String) filter.getQueryMap().get("connectionType");
    String value = "";
    boolean isAal2 = false;

    // Extract the value from the filter
    if ( (filterVal != null) && (filterVal.startsWith("\b")) ) {
      value = filterVal.substring("\b".length());
    }

    // An empty or absent connectionType is not 20, so it falls through to the AAL2 endpoint table.
    // Only 11 selects the ELCP AAL2 table and only 20 selects the ISDN table.
    boolean isIsdn = value.equals(String.valueOf(20)) ;

    if (value.equals(String.valueOf(11)))
    {
      epQuery.append("select SUB_VOICE_CONN_ID from SUB_VOICE_ELCPAAL2_END_PT where ");
      isAal2 = true;
    }
    else if( !isIsdn ) {
      epQuery.append("select SUB_VOICE_CONN_ID from SUB_VOICE_AAL2_END_PT where ");

      isAal2 = true;
    }
    else {
      epQuery.append("select SUB_VOICE_CONN_ID from SUB_VOICE_ISDN_END_PT where ");
    }

    epQuery.append(" DEVICE_ID");
    epQuery.append(" = ").append(deviceId);
    // VPI and VCI are added only for the two AAL2 endpoint tables, because the ISDN endpoint query
    // has no such columns here. Each of them is optional and is parsed as an integer after
    // trimming.
    if( isAal2 == true ) {
      filterVal = (String) filter.getQueryMap().get("VPI");
      // Extract the value from the filter
      if ( (filterVal != null) && (filterVal.startsWith("\b")) ) {
        value = filterVal.substring("\b".length());
        epQuery.append(" and ");
        epQuery.append("VPI");
        epQuery.append(" = ").append(Integer.parseInt(value.trim()));
      }

      filterVal = (String) filter.getQueryMap().get("VCI");
      // Extract the value from the filter
      if ( (filterVal != null) && (filterVal.startsWith("\b")) ) {
        value = filterVal.substring("\b".length());
        epQuery.append(" and ");
        epQuery.append("VCI");
        epQuery.append(" = ").append(Integer.parseInt(value.trim()));
      }
    }

    epQuery.append(" and ");
    epQuery.append("REGION_ID");
    epQuery.append(" = ").append(regionId);
    epQuery.append(" and ");
    epQuery.append("LINE_GROUP_ID");
    epQuery.append(" in (");
    epQuery.append(cardQuery.toString()).append(")");

    //
    // Now get the actual voice connections for the related end points
    //
    StringBuffer sqlString = new StringBuffer(100);
    sqlString.append("select ");
    // appendWhereClauseFromFilter is expected to leave a trailing "and" when it adds any
    // condition, since DEVICE_ID follows it directly.
    appendSelectClause(sqlString, attrList);
    sqlString.append(" from ").append( viewName );
    sqlString.append(" where ");
    appendWhereClauseFromFilter(sqlString, filter);
    sqlString.append("DEVICE_ID").append(" = ").append(deviceId);
    sqlString.append(" and ");
    sqlString.append("REGION_ID").append(" = ").append(regionId);
    sqlString.append(" and ");
    sqlString.append("SUB_VOICE_CONN_ID");
    sqlString.append(" in (");
    sqlString.append(epQuery).append(")");

    // Check for POTS connections when the parent type is a MALC POTS card
    if( (cardHandle.getTypeString().indexOf("MALC") > -1) &&
        (cardHandle.getTypeString().indexOf("Pots") > -1) )
    {
      //
      // Get the POTS end points for the voice connections related to the
      // line groups on the device/shelf/card.
      //
      StringBuffer potsEpQuery = new StringBuffer(200);
      potsEpQuery.append("select SUB_VOICE_CONN_ID from SUB_VOICE_POTS_END_PT where ");
      potsEpQuery.append(" DEVICE_ID");
      potsEpQuery.append(" = ").append(deviceId);

      potsEpQuery.append(" and ");
      potsEpQuery.append("REGION_ID");
      potsEpQuery.append(" = ").append(regionId);
      potsEpQuery.append(" and ");
      potsEpQuery.append("LINE_GROUP_ID");
      potsEpQuery.append(" in (");
      potsEpQuery.append(cardQuery.toString()).append(")");

      //
      // Finally, get the actual voice connection for POTS end points
      //
      sqlString.append("\nunion\n");
      sqlString.append("select ");
      appendSelectClause(sqlString, attrList);
      sqlString.append(" from ").append( viewName );
      sqlString.append(" where ");
      appendWhereClauseFromFilter(sqlString, filter);
      sqlString.append("DEVICE_ID").append(" = ").append(deviceId);
      sqlString.append(" and ");
      sqlString.append("REGION_ID").append(" = ").append(regionId);
      sqlString.append(" and ");
      sqlString.append("SUB_VOICE_CONN_ID");
      sqlString.append(" in (");
      sqlString.append(potsEpQuery).append(")");
    }

    return sqlString.toString();
  }

  /**
   * This method retrieves the VoIP endpoint children of the voice
   * connection.  It directly queries the database to get the SubVoiceVoipEndPoint
   * info since only the handle ids, directoryNumber and registrationServer
   * are needed.
   * <p>
   *
   * @param conn The database connection to use
   * @param data The container (SubVoiceConn) object
   * @param childList The Vector of children to update
   * @exception SQLException
   */
  private void addVoipEndPointToChildList(Connection conn,
                                          CSSubVoiceConnData data,
                                          Vector childList)
          throws SQLException
  {
    DeviceHandle devHandle = (DeviceHandle) data.getEntityHandle().
            getHandle("Device");
    int deviceId           = devHandle.getHandleId();
    int regionId           = devHandle.getHandle("Region").getHandleId();
    StringBuffer subVoiceQuery = new StringBuffer(150);
    subVoiceQuery.append("select a.END_PT_ID, a.END_PT_GROUP, a.DIRECTORY_NUMBER,");
    subVoiceQuery.append(" a.REGISTRATION_SERVER from sub_voice_voip_end_pt a,");
    subVoiceQuery.append(" sub_voice_conn b where b.end_pt_index_2 = ");
    // Index 2 of the connection is matched against endpoint one's index. This finds the client
    // connection whose second endpoint is this connection's first, and takes that connection's
    // first endpoint.
    subVoiceQuery.append(data.getEndPointOneIndex().getCurrentValue());
    subVoiceQuery.append(" and a.end_pt_index = b.end_pt_index_1");

    subVoiceQuery.append(" and a.DEVICE_ID = ").append(deviceId);
    subVoiceQuery.append(" and a.REGION_ID = ").append(regionId);

    subVoiceQuery.append(" and a.REGION_ID = b.REGION_ID");
    subVoiceQuery.append(" and a.DEVICE_ID = b.DEVICE_ID");
    subVoiceQuery.append(" and a.SUBSCRIBER_PORT_ID = b.SUBSCRIBER_PORT_ID");
    subVoiceQuery.append(" and a.SUB_VOICE_CONN_ID = b.SUB_VOICE_CONN_ID");

    Statement sqlStmt = null;
    ResultSet newrs = null;

    try {
      Debug.trace("DataService", 3,
                  "Query Statement:\n" + subVoiceQuery);
      sqlStmt = conn.createStatement();
      newrs   = sqlStmt.executeQuery(subVoiceQuery.toString());

      // Build a VoIP endpoint for each returned row
      while ((newrs != null) && (newrs.next()) ) {
        CSSubVoiceVoipEndPointData voipData = new CSSubVoiceVoipEndPointData();
        EntityHandle voiphandle = (EntityHandle) voipData.getHandle();
        // The parent is set so each child resolves under this connection's device and region.
        voiphandle.setParentHandle(data.getEntityHandle());
        voiphandle.setHandleId(newrs.getInt(1));
        voiphandle.setGroupId(newrs.getInt(2));
        voipData.setRegistrationServer(newrs.getInt("REGISTRATION_SERVER"));
        voipData.setDirNumber(newrs.getString("DIRECTORY_NUMBER"));
        childList.add(voipData);
      }
    }
    catch (SQLException e) {
      Debug.trace("DataService", 1,
                  "Failed to execute SQL statement:\n" + subVoiceQuery);
      Debug.katch("DataService", e);
      return;
    }
    catch (Exception e) {
      Debug.katch("DataService", e);
      return;
    }
    finally {
      // Close the result set
      if (newrs != null) {
        newrs.close();
        newrs = null;
      }
      // Close the statement
      if (sqlStmt != null) {
        sqlStmt.close();
        sqlStmt = null;
      }
    } // finally
  }


  /**
   * This method retrieves all the subscriber blocked channel voice connections
   * corresponding to the given criteria.
   *
   * @param transId The transaction ID.
   * @param device The DeviceHandle.
   * @param lgId The line group ID.
   * @param vpi Virtual Path Identifier, relative to UID.
   * @param vci Virtual Channel Identifier, relative to UID.
   * @param cid  The cid.
   * @return CommonResponse The list of subscriber blocked voice connections
   * @exception SQLException
   */
  public CommonResponse listBChanVoiceConns(long transId,
                                            DeviceHandle device,
                                            int lgId, int vpi, int vci,
                                            int cid)
          throws SQLException {
    // The connection is taken from the transaction and is not closed here, so its lifetime stays
    // with the transaction.
    Connection conn =
            DSDatabaseOper.initDbConnection(transId);

    String sqlString = queryBChanVoiceConnByCid(device, lgId, vpi, vci, cid);
    return executeQuery(conn, sqlString);
  }

  /**
   * This method creates a SQL string to get the B1 and B2 subscriber
   * blocked channel voice connections for the input CID.
   *
   * @param device The DeviceHandle.
   * @param lgId The line group ID.
   * @param vpi Virtual Path Identifier, relative to UID.
   * @param vci Virtual Channel Identifier, relative to UID.
   * @param cid  The cid.
   * @return The SQL string.
   */
  private String queryBChanVoiceConnByCid(DeviceHandle device, int lgId,
                                          int vpi, int vci, int cid) {
    int deviceId = device.getHandleId();
    int regionId = device.getHandle("Region").getHandleId();
    // CIDs of the B1 and B2 channels belonging to the port
    int port = cid - 127;
    int b1num = 158 + 2*port;
    int b2num = 159 + 2*port;

    //
    // Get the list of voice connections for the AAL2 end points
    //
    StringBuffer aal2EpQuery = new StringBuffer(200);
    aal2EpQuery.append("select SUB_VOICE_CONN_ID from SUB_VOICE_AAL2_END_PT where ");
    aal2EpQuery.append(" DEVICE_ID");
    aal2EpQuery.append(" = ").append(deviceId);
    aal2EpQuery.append(" and ");
    aal2EpQuery.append("REGION_ID");
    aal2EpQuery.append(" = ").append(regionId);
    aal2EpQuery.append(" and ");
    aal2EpQuery.append("LINE_GROUP_ID");
    aal2EpQuery.append(" = ").append(lgId);
    aal2EpQuery.append(" and ");
    aal2EpQuery.append("VPI");
    aal2EpQuery.append(" = ").append(vpi);
    aal2EpQuery.append(" and ");
    aal2EpQuery.append("VCI");
    aal2EpQuery.append(" = ").append(vci);
    aal2EpQuery.append(" and ");
    aal2EpQuery.append("CID");
    aal2EpQuery.append(" in (");
    aal2EpQuery.append(b1num).append(", ");
    aal2EpQuery.append(b2num).append(")");

    //
    // Then, get the actual data for the list of voice connection IDs
    //
    StringBuffer sqlString = new StringBuffer(100);
    sqlString.append("select ");
    appendSelectClause(sqlString, attrList);
    sqlString.append(" from ").append( viewName );
    sqlString.append(" where ");
    sqlString.append(" SUB_VOICE_CONN_ID");
    sqlString.append(" in (");
    sqlString.append(aal2EpQuery.toString()).append(")");

    return sqlString.toString();

  }

  /**
   * This method retrieves all the subscriber blocked channel voice connections
   * for the given interface group name and user port ID.
   *
   * @param transId The transaction ID.
   * @param device The DeviceHandle.
   * @param igName The inteface group name.
   * @param userPortId The user port id.
   * @return CommonResponse The list of subscriber blocked voice connections
   * @exception SQLException
   */
  public CommonResponse listBChanVoiceConns(long transId,
                                            DeviceHandle device,
                                            String igName, int userPortId)
          throws SQLException {
    Connection conn =
            DSDatabaseOper.initDbConnection(transId);

    String sqlString = queryBChanVoiceConnByUserPort(device, igName, userPortId);
    return executeQuery(conn, sqlString);
  }

  /**
   * This method creates a SQL string to get the B1 and B2 subscriber
   * blocked channel voice connections using the line group ID, VPI, VCI
   * and CID from the filter.
   *
   * @param filter The filter holding the query attributes.
   * @param entityHandle The handle under the device to query.
   * @return The SQL string.
   */
  private String queryBChanVoiceConnByCid(BaseFilter filter,
                                          EntityHandle entityHandle) {
    DeviceHandle devHandle = (DeviceHandle) entityHandle.getHandle("Device");
    // Every attribute defaults to -1 when the filter omits it, and -1 is still written into the
    // SQL. A missing attribute therefore narrows the match to rows holding -1 rather than dropping
    // the condition. With cid left at -1, port becomes -128 and the channels become -98 and -97.
    int lgId = -1;
    int vpi = -1;
    int vci = -1;
    int cid = -1;

    HashMap attrs = filter.getOrigQueryMap();
    String id = (String)attrs.get("lineGroupId");
    if (id != null) {
      // A present but non-numeric value throws NumberFormatException out of this method, and
      // executeQuery does not catch it.
      lgId = Integer.parseInt(id);
    }

    id = (String)attrs.get("vpi");
    if (id != null) {
      vpi = Integer.parseInt(id);
    }

    id = (String)attrs.get("vci");
    if (id != null) {
      vci = Integer.parseInt(id);
    }

    id = (String)attrs.get("cid");
    if (id != null) {
      cid = Integer.parseInt(id);
    }

    return queryBChanVoiceConnByCid(devHandle, lgId, vpi, vci, cid);
  }

    /**
     * This method creates a SQL string to get the subscriber blocked channel
     * voice connections for the ISDN port given by the line group ID in the filter.
     *
     * @param filter The filter holding the query attributes.
     * @param entityHandle The handle under the device to query.
     * @return The SQL string.
     */
    private String queryBChanVoiceConnByIsdnPort(BaseFilter filter,
                                                 EntityHandle entityHandle) {
      DeviceHandle devHandle = (DeviceHandle) entityHandle.getHandle("Device");
      int lgId = -1;

      HashMap attrs = filter.getOrigQueryMap();
      String id = (String)attrs.get("lineGroupId");
      if (id != null) {
        lgId = Integer.parseInt(id);
      }

      return queryBChanVoiceConnByIsdnPort(devHandle, lgId);
    }

    /**
     * This method creates a SQL string to get the subscriber blocked channel
     * voice connections for the interface group name and user port ID in the filter.
     *
     * @param filter The filter holding the query attributes.
     * @param entityHandle The handle under the device to query.
     * @return The SQL string.
     */
    private String queryBChanVoiceConnByUserPort(BaseFilter filter,
                                                 EntityHandle entityHandle) {
      DeviceHandle devHandle = (DeviceHandle) entityHandle.getHandle("Device");
      int userPortId = -1;

      HashMap attrs = filter.getOrigQueryMap();
      String igName = (String)attrs.get("igName");
      String id = (String)attrs.get("userPortId");
      if (id != null) {
        userPortId = Integer.parseInt(id);
      }

      return queryBChanVoiceConnByUserPort(devHandle, igName, userPortId);
    }


    /**
   * This method creates a SQL string to get the subscriber blocked channel voice connections
   * for the input interface group name and user port ID.
   *
   * @param device The DeviceHandle.
   * @param igName The inteface group name.
   * @param userPortId The user port id.
   * @return The SQL string.
   */
  private String queryBChanVoiceConnByUserPort (DeviceHandle device,
                                                String igName, int userPortId) {
    int deviceId = device.getHandleId();
    int regionId = device.getHandle("Region").getHandleId();

    //
    // Get the list of voice connections for the V52 user port
    //
    StringBuffer v52EpQuery = new StringBuffer(200);
    v52EpQuery.append("select SUB_VOICE_CONN_ID from SUB_VOICE_V52_END_PT where ");
    v52EpQuery.append(" DEVICE_ID");
    v52EpQuery.append(" = ").append(deviceId);
    v52EpQuery.append(" and ");
    v52EpQuery.append("REGION_ID");
    v52EpQuery.append(" = ").append(regionId);
    v52EpQuery.append(" and ");
    v52EpQuery.append("IG_NAME");
    // Escape quotes so the name cannot break out of the SQL literal
    v52EpQuery.append(" = ").append("'")
              .append(igName == null ? null : igName.replace("'", "''")).append("'");
    v52EpQuery.append(" and ");
    v52EpQuery.append("USER_PORT_ID");
    v52EpQuery.append(" = ").append(userPortId);
    v52EpQuery.append(" and ");
    v52EpQuery.append("USER_TYPE");
    // Only V5.2 endpoints whose USER_TYPE is 3 are counted as blocked channel connections.
    v52EpQuery.append(" = ").append(3);

    //
    // Then, get the actual data for the list voice connection IDs
    //
    StringBuffer sqlString = new StringBuffer(100);
    sqlString.append("select ");
    appendSelectClause(sqlString, attrList);
    sqlString.append(" from ").append( viewName );
    sqlString.append(" where ");
    sqlString.append(" SUB_VOICE_CONN_ID");
    sqlString.append(" in (");
    sqlString.append(v52EpQuery.toString()).append(")");

    return sqlString.toString();
  }

  /**
   * This method creates a SQL string to get the subscriber blocked channel voice connections
   * for the ISDN end points on the given line group.
   *
   * @param device The DeviceHandle.
   * @param lgId The line group ID.
   * @return The SQL string.
   */
  private String queryBChanVoiceConnByIsdnPort (DeviceHandle device, int lgId) {
    int deviceId = device.getHandleId();
    int regionId = device.getHandle("Region").getHandleId();

    //
    // Get the list of voice connections for the ISDN end points
    //
    StringBuffer isdnQuery = new StringBuffer(200);
    isdnQuery.append("select SUB_VOICE_CONN_ID from SUB_VOICE_ISDN_END_PT where ");
    isdnQuery.append(" DEVICE_ID");
    isdnQuery.append(" = ").append(deviceId);
    isdnQuery.append(" and ");
    isdnQuery.append("REGION_ID");
    isdnQuery.append(" = ").append(regionId);
    isdnQuery.append(" and ");
    isdnQuery.append("LINE_GROUP_ID");
    isdnQuery.append(" = ").append(lgId);
    isdnQuery.append(" and ");
    isdnQuery.append("ISDN_TYPE");
    // Only ISDN endpoints whose ISDN_TYPE is 2 are counted as blocked channel connections.
    isdnQuery.append(" = ").append(2);

    //
    // Then, get the actual data for the list voice connection IDs
    //
    StringBuffer sqlString = new StringBuffer(100);
    sqlString.append("select ");
    appendSelectClause(sqlString, attrList);
    sqlString.append(" from ").append( viewName );
    sqlString.append(" where ");
    sqlString.append(" SUB_VOICE_CONN_ID");
    sqlString.append(" in (");
    sqlString.append(isdnQuery.toString()).append(")");

    return sqlString.toString();
  }


  /**
   * Sets the attributes for the name if it is not set.
   * <p>
   *
   * @param data Data object to set
   * @param key Entity key of the object
   */
  protected void setDataAttrs(BaseData data, long key)
  {
    CSEntityData csData = (CSEntityData) data;
    csData.setInstanceKey(key);
    ZString nameAttr = csData.getName();

    // A blank name or a name still equal to the default is replaced by the default name. The key
    // is set first because that default may depend on it.
    if ( (nameAttr == null) || (nameAttr.getCurrentValue().trim().length() == 0)
         || (nameAttr.getCurrentValue().equals(defaultName)) )  {
      csData.setDefaultName();
    }
  }

  /**
   * Handles the duplicate database entry exception for voice connection inserts
   * into the database.  Since the database requires names be unique, the
   * insert is retried with the instance key appended to the name.
   *
   * @param conn The database connection to use
   * @param sqlex The exception that triggered this call
   * @param data The data object that caused the exception
   * @return The response element containing the results and/or errors
   * @exception SQLException
   */
  protected CommonResponseElement handleUniqueConstraintException(Connection conn,
                                                                  SQLException sqlex,
                                                                  BaseData data)
          throws SQLException
  {
    String sqlString           = null;
    Statement sqlStmt          = null;
    CommonResponseElement rspElem = null;

    //
    // First, create a new name that is unique
    //
    try {
      CSEntityData csData = (CSEntityData) data;
      String name = csData.getName().getCurrentValue();
      StringBuffer uniqueName = new StringBuffer(48);
      // The instance key is appended after a space, so "Line A" with key 42 becomes "Line A 42". A
      // second collision with that name is reported as an error and not retried.
      uniqueName.append(name).append(" ");
      uniqueName.append(csData.getInstanceKey().getCurrentValueAsString());

      Debug.trace("DataService", 3,
              "Name used during insert (" + name +
              "), was not unique");
      Debug.trace("DataService", 3,
              "Attempting insert with unique name: " + uniqueName.toString());

      // The data object keeps the changed name even if the retried insert fails.
      csData.setName( uniqueName.toString() );
      sqlString = this.createInsertStmt(csData);
      // Create the statement object
      sqlStmt = conn.createStatement();
      sqlStmt.executeUpdate(sqlString);
      rspElem = new CommonResponseElement(data);
      rspElem.setStatus( 1 );
    }
    catch (SQLException e)  {
      StringBuffer buf = new StringBuffer(32);
      // The error code is built from the table name, for example DS_UCV_ followed by the table
      // name, so callers can tell which table rejected the name.
      buf.append("DS_UCV_").append(tableName);
      ZMSException ex = new ZMSException( buf.toString() );
      rspElem         = createErrorResponseElement(ex);
      Debug.trace("DataService", 1,
              "Failed to execute SQL statement:\n" + sqlString);
      Debug.katch("DataService", e);
      return rspElem;
    }
    catch (Exception e) {
      ZMSException ex = new ZMSException("DS_INSERT_FAILED_ERROR");
      rspElem         = createErrorResponseElement(ex);
      Debug.katch("DataService", e);
      return rspElem;
    }
    finally {
      // Close the statement
      if (sqlStmt != null)  {
        sqlStmt.close();
        sqlStmt = null;
      }
    } // finally

    // Return the results
    return rspElem;
  }

} // end class CSSubVoiceConnAdapter

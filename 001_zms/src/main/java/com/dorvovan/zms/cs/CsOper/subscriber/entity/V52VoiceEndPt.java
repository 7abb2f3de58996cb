/*
 * Models the V52 side of a subscriber voice connection: it validates, indexes, adds, modifies and
 * deletes a V52 end point and manages the V52 user port that the end point occupies. Most methods
 * start from the end point data held by the base class and load the parent voice connection and
 * the other end point through loadParent and loadOtherEndPt. loadUserPort looks up the matching
 * user port under the device and caches it in userPort, which freeUserPort, deleteUserPort and
 * getUserPortData then use. addValidate gathers messages from isUserPortInUse, checkEndPointType
 * and checkOtherEndPoint and fails once if any appear, while add, modify and delete hand this
 * object to an Action.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceAal2EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceV52EndPointData;
import com.dorvovan.zms.cs.CsData.CSV52UserPortData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;
import com.dorvovan.zms.cs.CsOper.CSBaseOper;
import com.dorvovan.zms.cs.CsOper.ig.bl.CSV52UserPortBL;
import com.dorvovan.zms.cs.CsOper.subscriber.action.Action;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSSubVoiceConnAdapter;

import java.sql.SQLException;

/**The class which represents V52 end point in voice connection
 * It is also responsible for validating and deleting
 */
public class V52VoiceEndPt extends VoiceEndPt
{
    /**
     * Cached user port for this end point. Each loadUserPort call overwrites it, with null when no
     * port or several ports match, while freeUserPort and deleteUserPort only load it when it is
     * still null.
     */
    private CSV52UserPortData userPort = null; 


    /**
    * create an instance of <code>V52VoiceEndPt</code>
    *@param entity CSSubVoiceV52EndPointData, end point
    */
    public V52VoiceEndPt( CSSubVoiceV52EndPointData entity )
    {
        super( entity );
    }
    
    /**
    * create an instance with its voice connection
    *@param ept CSSubVoiceV52EndPointData, end point
    *@param voice CSSubVoiceConnData, voice connection
    */
    public V52VoiceEndPt( CSSubVoiceV52EndPointData ept, 
        CSSubVoiceConnData voice )
    {
        // The voice connection is stored directly here, so its connection type is not checked as
        // it is in setParent.
        super( ept, voice );    
    }

    /**
    * Set end point index and parent handle from the voice connection
    */
    @Override
    public void setIndex( CSBLOper oper ) throws ZMSException, Exception
    {
        // The parent is loaded from storage only when none was given. The V52 end point always
        // takes the connection's end point two index, matching its place in the second column of
        // END_POINT_TYPE.
        CSSubVoiceV52EndPointData v52 = (CSSubVoiceV52EndPointData)super.data;
        if( super.voiceConn == null )
        {
            loadParent( oper );        
        }
        v52.getEntityHandle().setParentHandle( super.voiceConn.getEntityHandle() );
        v52.setEndPointIndex( super.voiceConn.getEndPointTwoIndex().getCurrentValue() );
    }
    
    /**
    * Set the other end point, CSEndPointData of the voice connection
    *@param ept CSEndPointData, to be set
    */
    @Override
    public void setOtherEndPoint( CSEndPointData ept ) throws ZMSException, Exception
    {
        super.otherEndPt = ept;
    }
    
    /**
    * Set the parent voice connection
    *@param voice CSSubVoiceConnData, to be set
    */
    @Override
    public void setParent( CSSubVoiceConnData voice ) throws ZMSException, Exception
    {
        // The connection type is checked before voiceConn is replaced, so a rejected connection
        // leaves the previous parent in place.
        if( !isValidConnType( voice.getConnectionType().getCurrentValue() ) )
        {
            Debug.trace( "ConfigService", 1, "a wrong type of voice connection" );
            throw new ZMSException( "CS_INVALID_DATA" );
        }
        super.voiceConn = voice;
    }
  
    /**
    * Load the user port asscociated with the end point (or voice connection)
    *@param oper CSBLOper
    *@return CSV52UserPortData, the user port requested, or null if not found
    */
    public CSV52UserPortData loadUserPort( CSBLOper oper ) throws ZMSException
    {
        CSSubVoiceV52EndPointData v52 = (CSSubVoiceV52EndPointData)super.data;
        // The port is matched by interface group name, address (the end point's user port id) and
        // a port type derived from the user type. User type 1 searches for type "2", and every
        // other user type searches for type "3".
        BaseFilter filter = new BaseFilter( "V52UserPort" );
        filter.setQueryElement( "igName", v52.getIgName().getCurrentValue() );
        filter.setQueryElement( "address", 
            v52.getUserPortId().getCurrentValueAsString() );
        if( v52.getUserType().getCurrentValue() == 1 )
        {
            filter.setQueryElement( "userPortType", 
                Integer.toString( 2 ) );
        }
        else
        {
            filter.setQueryElement( "userPortType", 
                Integer.toString( 3 ) );
        }

        try
        {
            // The search runs under the device taken from the end point's handle, not under the
            // voice connection.
            CSDeviceData device = (CSDeviceData) ZMSDataFactory.createDataByHandle( v52.getEntityHandle().getHandle( "Device" ) );
            CommonResponse rsp = oper.listChildren( device, filter );
            int numUserPort = rsp.size();
            // Exactly one match is cached. No match only traces the search keys and the device IP
            // and returns null, while two or more matches throw CS_INVALID_DATA.
            if( numUserPort == 1 )
            {
                userPort = (CSV52UserPortData) rsp.getCommonResponseElement( 0 ).getData();
            } 
            else if( numUserPort == 0 )
            {
                StringBuffer buf = new StringBuffer( 80 );
                buf.append( "the user port is not found: igName|type|portId=" );
                buf.append( v52.getIgName().getCurrentValue() ).append( "|" );
                buf.append( v52.getUserType().getCurrentValueAsString() ).append( "|" );
                buf.append( v52.getUserPortId().getCurrentValueAsString() ).append( "|" );
                buf.append( ",\n in device:" );
                buf.append( oper.getIPAddress().getCurrentValueAsString() );
                Debug.trace( "ConfigService", 1, buf.toString() );
                userPort = null;
            }
            else
            {
                userPort = null;
                Debug.trace( "ConfigService", 1, "the user port is invalid" );
                throw new ZMSException( "CS_INVALID_DATA" );
            }
        } catch( ZMSException zmsExp )
        {
            // The ZMSException is rethrown unchanged so that the multiple-match error is not
            // turned into the CS_OPER_ERROR used for every other exception.
            throw( zmsExp );
        } catch( Exception exp )
        {
            Debug.katch( "ConfigService", exp );
            throw new ZMSException( "CS_OPER_ERROR" );
        }

        return userPort;
    }
    
    /**
    * Determine if user port is being used by another voice connection
    *@param oper CSBLOper
    *@return Determined message
    */
    public String isUserPortInUse( CSBLOper oper ) throws ZMSException, Exception
    {
        // Returns an empty string when the port may be used and a message otherwise. addValidate
        // treats any non-empty text as a failure.
        StringBuffer stBuf = new StringBuffer( 200 );
        CSSubVoiceV52EndPointData v52 = (CSSubVoiceV52EndPointData)super.data;
        try
        {
            loadUserPort( oper );
            int type = v52.getUserType().getCurrentValue();
            // For user types 1 and 2, a port whose inUse is 1 is reported as taken by another
            // connection. For any other user type, an inUse of 2 (the value freeUserPort writes)
            // is reported as a D-channel that must be provisioned first. A port that is not found
            // produces no message here.
            if( type == 1 
                || type == 2 )
            {
                if( userPort != null 
                    && userPort.getInUse().getCurrentValue() == 
                    1 )
                {
                    stBuf.append( "This UserPort: igName|type|address"  );
                    stBuf.append( userPort.getIgName().getCurrentValue() ).append( "|" );
                    stBuf.append( userPort.getType().getCurrentValue() );
                    stBuf.append( "|" );
                    stBuf.append( userPort.getAddress().getCurrentValue() );
                    stBuf.append( " has been used by other voice connection\n" );                    
                }                
            }
            else
            {
                if( userPort != null 
                    && userPort.getInUse().getCurrentValue() == 
                    2 )
                {
                    stBuf.append( "Please provisioning D-Channel before creating B-Channel\n" );

                }
            }
        } catch( ZMSException zmsExp )
        {
            // A lookup failure becomes part of the returned message instead of propagating, so
            // addValidate reports it through its own CS_INVALID_DATA.
            stBuf.append( zmsExp.getErrorDetails() );
        }

        return stBuf.toString();
    }
    
    /**
    * Set user port free
    *@param oper CSBLOper
    */
    public void freeUserPort( CSBLOper oper ) throws ZMSException, Exception
    {
        CSSubVoiceV52EndPointData v52 = (CSSubVoiceV52EndPointData)this.data;
            
        //load the user port if not already loaded
        if( userPort == null )
        {
            loadUserPort( oper );
        }

        // When no port matches, nothing is sent. Otherwise inUse is set to 2 and the change is
        // written to storage with a MODIFY request.
        if( userPort != null ) {
            userPort.setInUse( 2 );
            oper.sendToDs( userPort, ZMSRequestTypes.MODIFY );
        }
    }
    
    /**
    * Determine if this is a D-channel
    *@return boolean
    */
    public boolean isDChannel()
    {
        CSSubVoiceV52EndPointData v52 = (CSSubVoiceV52EndPointData)super.data;
        // User type 2 is the ISDN D-channel type, as the messages in checkOtherEndPoint show.
        return ( v52.getUserType().getCurrentValue() == 2 );
    }
    
    /**
    * Free and delete the user port of a POTS or D-channel end point
    *@param oper CSBLOper
    */
    public void deleteUserPort( CSBLOper oper ) throws ZMSException, Exception
    {
        CSSubVoiceV52EndPointData v52 = (CSSubVoiceV52EndPointData)this.data;
        
        // Only user types 1 and 2 own a port that is deleted here. For any other user type, for
        // example type 3 in checkOtherEndPoint, this method does nothing.
        if( v52.getUserType().getCurrentValue() == 2 
         || v52.getUserType().getCurrentValue() == 1 )
        {
            if( userPort == null )
            {
                loadUserPort( oper );
            }
            if( userPort == null )
            {
                return;
            }

            int val = userPort.getInUse().getCurrentValue();
            // The port is marked free first, with a MODIFY request sent only when the value
            // differs from 2, and then deleted.
            if( 2 != val )
            {
                userPort.setInUse( 2 );            
                oper.sendToDs( userPort, ZMSRequestTypes.MODIFY );
            }

            // The delete goes through the user port business logic initialised with this
            // operation. A failed response is only traced and does not throw, and the event is
            // sent only on success.
            CSV52UserPortBL bl = new CSV52UserPortBL( );   
            oper.initBL( bl );
            CommonRequest req = new CommonRequest( );
            req.setReqType( ZMSRequestTypes.DELETE );
            req.addCommonRequestElement ( new CommonRequestElement( userPort ) ); 
            CommonResponse rsp = bl.delete( req );
            if( !CSBLOperUtil.isOk( rsp ) )
            {
                Debug.trace( "ConfigService", 1, "Error Deleting V52UserPort: " 
                        + rsp.getOverallStatus() );                
            }
            else 
            {
                //notify the event
                CSBaseOper.notifyEvent( oper.getSession(), rsp, ZMSRequestTypes.DELETE ); 

            }
        }
    }
    
    /**
    * Determine this is a valid V52
    */
    @Override
    public void checkEndPointType() throws ZMSException, Exception
    {
        CSSubVoiceV52EndPointData v52 = (CSSubVoiceV52EndPointData)super.data;

        // This relies on voiceConn being set already. addValidate ensures this by calling
        // loadOtherEndPt first.
        if( ! isValidConnType( super.voiceConn.getConnectionType().
            getCurrentValue() ) )
        {
            Debug.trace( "ConfigService", 1, "The end point does not match with "
                + "voice connection\n" );
            throw( new ZMSException( "CS_INVALID_DATA" ) );
        }
    }
    
    /**
    * Determine message for other end point
    */
    @Override
    public String checkOtherEndPoint() throws ZMSException, Exception
    {
        CSSubVoiceV52EndPointData v52 = (CSSubVoiceV52EndPointData)super.data;
        StringBuffer stBuf = new StringBuffer( 200 );
        // the other end point must be Aal2. Its CID number must be 
        //in the range of the user type.
        CSSubVoiceAal2EndPointData aal2 = 
            (CSSubVoiceAal2EndPointData) super.otherEndPt;
        int cidNum = aal2.getCID().getCurrentValue();               

        int userType = v52.getUserType().getCurrentValue();
        // The CID must fall in the range for the user type. For example, user type 2 with CID 130
        // lies within 128 to 159 and adds nothing, while CID 200 adds "CID number must be from 128
        // to 159 for ISDN_D_CHANNEL". An unknown user type returns an empty string.
        switch( userType )
        {
            case( 1 ):
                if( ! ( cidNum >= VoiceEndPt.MIN_CID_OF_POTS  
                    && cidNum <= VoiceEndPt.MAX_CID_OF_POTS ) )
                {
                    stBuf.append( "CID number must be from " ).
                        append( VoiceEndPt.MIN_CID_OF_POTS ).append( " to " ).
                        append( VoiceEndPt.MAX_CID_OF_POTS ).append( " for POTS\n" );
                }
                break;
            case( 2 ):
                if( ! ( cidNum >= VoiceEndPt.MIN_CID_OF_ISDN_D  
                    && cidNum <= VoiceEndPt.MAX_CID_OF_ISDN_D ) )
                {
                    stBuf.append( "CID number must be from " ).append
                        ( VoiceEndPt.MIN_CID_OF_ISDN_D ).
                        append( " to " ).append( VoiceEndPt.MAX_CID_OF_ISDN_D ).
                        append( " for ISDN_D_CHANNEL\n" );
                }
                break;
            case( 3 ):
                if( ! ( cidNum >= VoiceEndPt.MIN_CID_OF_ISDN_B  
                    && cidNum <= VoiceEndPt.MAX_CID_OF_ISDN_B ) )
                {
                    stBuf.append( "CID number must be from " ).append
                        ( VoiceEndPt.MIN_CID_OF_ISDN_B )
                    . append( " to " ).append( VoiceEndPt.MAX_CID_OF_ISDN_B ).
                        append( " for ISDN_B_CHANNEL\n" );
                }
                break;
            default:
                break;
        }

        return stBuf.toString();
    }

    /**
    * Validate before adding a V52 end point to the voice connection
    */
    @Override
    public void addValidate( CSBLOper oper ) throws ZMSException, Exception
    {
        // The order matters. isUserPortInUse loads the user port, loadOtherEndPt loads the parent
        // that checkEndPointType reads, and only then can the other end point be checked. All
        // messages are collected so that one trace lists every problem before the single
        // CS_INVALID_DATA is thrown.
        StringBuffer stBuf = new StringBuffer( 200 );

        //determine if this V52User Port has been used by other connections
        stBuf.append( isUserPortInUse( oper ) );

        //determine this is a valid V52 connection that can be added
        //load the other end point
        loadOtherEndPt( oper );
        checkEndPointType();

        // The CID check applies only to connection type 2 and only once an AAL2 end point exists.
        // For a connection without one, this step is skipped.
        if( super.voiceConn.getConnectionType().
            getCurrentValue() == 2 
            && super.otherEndPt != null )
        {
            stBuf.append( checkOtherEndPoint() );
        }
        if( stBuf.length() > 0 )
        {
            Debug.trace( "ConfigService", 1, stBuf.toString() );
            throw new ZMSException( "CS_INVALID_DATA" );
        }
    }
    
    /**
    * Add the V52 end point to the voice connection 
    */
    @Override
    public CSEntityData add( Action act ) throws ZMSException, Exception
    {
        return act.add( this );
    }
    
    /**
    * Modify the voice connection according to the voice end point
    */
    @Override
    public CSEntityData modify( Action act ) throws ZMSException, Exception
    {
        return act.modify( this );
    }

    /**
    * If the connection type is valid 
    */
    private boolean isValidConnType( int connType )
    {
        // These are the same five types for which loadOtherEndPt has a child filter.
        return( connType == 2 
            || connType == 7
            || connType == 12
            || connType == 11
            || connType == 10 );
    }
    
    /**
    * Load the other end point of the voice connection
    * The voice connection should not contain more than one other end point 
    */
    @Override
    public void loadOtherEndPt( CSBLOper oper ) throws ZMSException, Exception
    {
        // Unlike the base version, which always looks for an AAL2 end point, this version picks
        // the end point type that pairs with V52 for the connection type. loadParent may reload
        // the connection from storage, which also clears otherEndPt before the search.
        loadParent( oper );
        BaseFilter filter = null;
        switch( super.voiceConn.getConnectionType().getCurrentValue() )
        {
            case( 2 ):
                filter = new BaseFilter ( "SubVoiceAal2_EndPoint" );
                break;
            case( 7 ):
                filter = new BaseFilter ( "SubVoicePots_EndPoint" );
                break;
            case( 10 ):
                filter = new BaseFilter ( "SubVoiceVoip_EndPoint" );
                break;
            case( 11 ):
                filter = new BaseFilter ( "SubVoiceElcpAal2_EndPt" );
                break;
            case( 12 ):
                filter = new BaseFilter ( "SubVoiceIsdn_EndPoint" );
                break;
            default:
                Debug.trace( "ConfigService", 1,
                "connection type does not match with end point" ); 
                throw( new ZMSException( "CS_INVALID_DATA" ) );
        }
        CommonResponse rsp = oper.listChildren( super.voiceConn, filter );
        // No child leaves otherEndPt null, one child becomes the other end point, and more than
        // one child throws CS_OPER_ERROR.
        if( rsp.size() == 0 )
        {
            super.otherEndPt = null;
        }
        else if( rsp.size() == 1 )
        {
            super.otherEndPt = (CSEndPointData)
                rsp.getCommonResponseElement( 0 ).getData();
        }
        else
        {
            Debug.trace( "ConfigService", 1, 
                "this voice connection already has more than one end point" );
            throw new ZMSException( "CS_OPER_ERROR" );
        }        
    }
    
    /**
    * List all the B channel of the V52 user port
    */
    public CSSubVoiceConnData[] listBChanVoiceConns(CSBLOper oper) throws Exception,ZMSException
    {
        CSSubVoiceConnData[] voices = null;
        // The B-channel connections are listed by storage adapter for the same device, interface
        // group name and user port id as this end point.
        CSSubVoiceConnAdapter voiceAdapter = (CSSubVoiceConnAdapter)DSMetaOper.getAdapter( 
                "SubVoiceConnAdapter" );
        CSSubVoiceV52EndPointData v52Ept = (CSSubVoiceV52EndPointData)super.data;
        String igName = v52Ept.getIgName().getCurrentValue();
        int userPortId = v52Ept.getUserPortId().getCurrentValue();
        DeviceHandle dev = (DeviceHandle)super.data.getEntityHandle().getHandle( "Device" );

        try
        {
            CommonResponse rsp = voiceAdapter.listBChanVoiceConns( oper.getTransId(), dev, 
                igName, userPortId );
            // A response that is not OK throws with its overall status as the error. A
            // SQLException becomes CS_DS_LIST_FAILURE.
            if( ! CSBLOperUtil.isOk( rsp ) )
            {
                throw( new ZMSException( rsp.getOverallStatus() ) );
            }
            else
            {
                // When nothing is found the method returns null, not an empty array, so callers
                // must check for null.
                if( rsp.size() > 0 )
                {
                    voices = new CSSubVoiceConnData[ rsp.size() ];
                    for( int i = 0; i < rsp.size(); i ++ )
                    {
                        voices[ i ] = (CSSubVoiceConnData)
                                rsp.getCommonResponseElement( i ).getData();
                    }
                }
            }
        } catch( SQLException exp )
        {
            Debug.katch( "ConfigService", exp );
            throw( new ZMSException( "CS_DS_LIST_FAILURE" ) );
        }

        return voices;
    }

    
    /**
    * Delete the V52 end point from the voice connection
    */    
    @Override
    public CSEntityData delete( Action act ) throws ZMSException, Exception
    {
        return act.delete( this );
    }
    
    /**
    * Get user port data
    *@return CSV52UserPortData
    */
    public CSV52UserPortData getUserPortData()
    {
        // The result can be null until loadUserPort has found a port.
        return userPort;
    }
}

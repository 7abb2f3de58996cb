package com.dorvovan.zms.cs.CsOper.subscriber.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

/**The base class for VoIP/AAL2/GR303/V52, Ebs, ISDN, POTS end points in voice connection
 * VoiceEndPt is responsible for CRUD operations of voice connection end points
 * This is an abstract class
 *
 *  CID values for POTS/ISDN_D/ISDN_B channels:
 *
 *  POTS: 16-127
 *  ISDN_D: 128-159
 *  ISDN_B: 160-223;
 */
public abstract class VoiceEndPt extends SubProvEntity
{
    /**
     * Row i holds the two end point types for connection type i+1. For example, connection type 2
     * maps to row 1, which is AAL2 and V52.
     */
    public static final String [][]END_POINT_TYPE = 
    {
        {"SubVoiceAal2_EndPoint", "SubVoiceGr303_EndPoint"},
        {"SubVoiceAal2_EndPoint", "SubVoiceV52_EndPoint"},
        {"SubVoiceAal2_EndPoint", "SubVoiceGr303_EndPoint"},
        {"SubVoicePots_EndPoint", "SubVoiceAal2_EndPoint"},
        {"SubVoiceIsdn_EndPoint", "SubVoiceAal2_EndPoint"},
        {"SubVoicePots_EndPoint", "SubVoiceGr303_EndPoint"},
        {"SubVoicePots_EndPoint", "SubVoiceV52_EndPoint"},
        {"SubVoiceElcpAal2_EndPt", "SubVoiceV52_EndPoint"}
    };
    
    /**
    * Get the first end point type of the voice connection
    *@param connType integer representing the voice connection type
    *@return one of the items of VoiceEndPt.END_POINT_TYPE
    */
    public static String getEndPointOneType( ZInteger connType )
    {
        // Connection types are 1-based. A value below 1 or above the row count throws
        // ArrayIndexOutOfBoundsException.
        int i = connType.getCurrentValue() - 1;
        return VoiceEndPt.END_POINT_TYPE[ i ][ 0 ];
    }
    
    /**
    * Get the second end point type of the voice connection
    *@param connType integer representing the voice connection type
    *@return one of the items of VoiceEndPt.END_POINT_TYPE
    */
    public static String getEndPointTwoType( ZInteger connType )
    {
        int i = connType.getCurrentValue() - 1;
        return VoiceEndPt.END_POINT_TYPE[ i ][ 1 ];
    }    
    
    /**
    * Return one of the two end point types specified in VoiceEndPt.END_POINT_TYPE
    *@param connType integer representing the voice connection type
    *@param index the index in "conneType" of VoiceEndPt.END_POINT_TYPE
    *@return one of the items of VoiceEndPt.END_POINT_TYPE
    */
    public static String getEndPointType( int connType, int index )
    {
        // Both arguments are 1-based: index 1 selects end point one and index 2 selects end point
        // two.
        return VoiceEndPt.END_POINT_TYPE[ connType - 1 ][ index - 1 ];
    }
    
    //max CID for POTS channel
    public static final int MAX_CID_OF_POTS       = 127; 
    //min CID for POTS channel            
    public static final int MIN_CID_OF_POTS       = 16;  
    //max CID for ISDN D channel                         
    public static final int MAX_CID_OF_ISDN_D     = 159; 
    //min CID for ISDN D channel                         
    public static final int MIN_CID_OF_ISDN_D     = 128; 
    //max CID for ISDN B channel                         
    public static final int MAX_CID_OF_ISDN_B     = 223; 
    //min CID for ISDN B channel                         
    public static final int MIN_CID_OF_ISDN_B     = 160;
    //type for other end points
    public static final int TYPE_OF_OTHER         = 0  ;
    //type for POTS
    public static final int TYPE_OF_PSTN          = 1  ;
    //type for ISDN D
    public static final int TYPE_OF_ISDN_D        = 2  ;
    //type for ISDN B1
    public static final int TYPE_OF_ISDN_B1       = 3  ;
    //type for ISDN B2
    public static final int TYPE_OF_ISDN_B2       = 4  ;
    
    /**
    * The voice connection that this voice end point belongs to
    */
    protected CSSubVoiceConnData voiceConn;
    
    /**
    * The other end point of the voice connection 
    */
    protected CSEndPointData otherEndPt;

    /**
    * Create an instance of <code>VoiceEndPt</code> with the given 
    * parameters. The voice connection is null until 
    * setParent( CSSubVoiceConnData ) or loadParent( CSBLOper ) is called
    *@param entity the voice end point
    */
    protected VoiceEndPt( CSEndPointData entity )
    {
        super( entity );
        voiceConn = null;
    }

    /**
    * Create an instance of <code>VoiceEndPt</code> with the given 
    * end point and its voice connection.
    *@param entity CSEndPointData
    *@param voice CSSubVoiceConnData
    */
    public VoiceEndPt( CSEndPointData entity, CSSubVoiceConnData voice )
    {
        super( entity );
        this.voiceConn = voice;        
    }
    
    //***************************************************
    //validation methods
    //***************************************************
    
    /**
    * Deleting a voice end point alone is disallowed, so this always fails
    */
    public final void deleteValidate( CSBLOper oper ) throws ZMSException, Exception
    {
        // This is final so subclasses cannot allow deleting a single end point; end points are
        // removed only together with their connection.
        Debug.trace( "ConfigService", 1, 
            "Deleting a voice end point alone is disallowed" );
        throw( new ZMSException( "CS_OPER_ERROR" ) );
    }
    
    /**
    * Delete end point from DS
    * Deleting a voice end point alone is disallowed. It must be deleted 
    * with its voice connection
    *@param oper CSBLOper
    */
    @Override
    public final CSEntityData deleteFromDB( CSBLOper oper ) throws ZMSException, Exception
    {
        Debug.trace( "ConfigService", 1, 
            "Deleting a voice end point alone is disallowed" );
        throw( new ZMSException( "CS_OPER_ERROR" ) );
    }
    
    /**
    * Delete end point from device
    * Deleting a voice end point alone is disallowed. It must be deleted
    * with its voice connection
    *@param oper CSBLOper
    */
    @Override
    public final CSEntityData deleteFromDevice( CSBLOper oper ) throws ZMSException, Exception
    {
        Debug.trace( "ConfigService", 1, 
            "Deleting a voice end point alone is disallowed" );
        throw( new ZMSException( "CS_OPER_ERROR" ) );
    }    

    /**
    * Check if the end point can be modified
    * @param oper CSBLOper
    * No validation is done here; addValidate does the checks.
    */
    public void modifyValidate( CSBLOper oper ) throws ZMSException, Exception
    {
    }
    
    //***************************************************
    //The methods to load records from storage (DS)
    //***************************************************
    
    /**
    * Load voice connection of the voice end point from storage if it is not
    * loaded or does not match the parent handle
    * @param oper CSBLOper
    */
    public void loadParent( CSBLOper oper ) throws ZMSException, Exception
    {
        // The connection is reloaded when none is held or when it is not the parent named by the
        // handle. The cached other end point is dropped because it belongs to the old connection.
        EntityHandle pHandle = this.data.getEntityHandle().getParentHandle();
        if( voiceConn == null || !pHandle.equals( voiceConn.getEntityHandle() ) )
        {
            this.voiceConn = (CSSubVoiceConnData)oper.getCSEntityFromDs( pHandle );
            otherEndPt = null;
        }
    }
    
    /**
    * Load the other end point from storage if exits
    * @param oper CSBLOper
    */
    public void loadOtherEndPt( CSBLOper oper ) throws ZMSException, Exception
    {
        loadParent( oper );
        // The base version always looks for an AAL2 end point; subclasses with other pairings
        // override this.
        CommonResponse rsp = oper.listChildren( this.voiceConn, 
            new BaseFilter ( "SubVoiceAal2_EndPoint" ) );
        // Zero results is a valid state. More than one result means the connection is corrupt and
        // is an error.
        if( rsp.size() == 0 )
        {
            otherEndPt = null;
        }
        else if( rsp.size() == 1 )
        {
            otherEndPt = (CSEndPointData)
                rsp.getCommonResponseElement( 0 ).getData();
        }
        else
        {
            Debug.trace( "ConfigService", 1, 
                "this voice connection already has more than one end point" );
            throw new ZMSException( "CS_OPER_ERROR" );
        }        
    }

    //***************************************************
    //abstract methods for voice connection and end point
    //***************************************************
    
    /** 
    * Setter of voice connection
    *@param voice CSSubVoiceConnData
    */
    public abstract void setParent( CSSubVoiceConnData voice )
                throws ZMSException, Exception;
    
    /**
    * Setter of other end point
    */
    public abstract void setOtherEndPoint( CSEndPointData ept )
                throws ZMSException, Exception;
    
    /**
    * Check if the end point matches the voice connection type
    */
    public abstract void checkEndPointType()
                throws ZMSException, Exception;
    
    /**
    * Check if the other end point matched with the voice connection
    */
    public abstract String checkOtherEndPoint()
                throws ZMSException, Exception;
    
    /**
    * Generate endpoint index of voice connection for this end point
    */
    public abstract void setIndex( CSBLOper oper ) throws ZMSException, Exception;
}

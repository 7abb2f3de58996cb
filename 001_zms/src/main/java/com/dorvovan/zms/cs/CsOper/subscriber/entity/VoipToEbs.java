package com.dorvovan.zms.cs.CsOper.subscriber.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceEbsEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.action.Action;

import java.util.Vector;

/**
* VoipToEbs represents "voice connection" in DS
* This class is responsible for the CRUD operations of voice connections which
* has VoIP and EBS end points
*/
public class VoipToEbs extends MalcSubVoiceConn 
{
    //voip voice end point
    private VoipVoiceEndPt voip;
    
    /**
    * Create an instance of <code>VoipToEbs</code>
    */
    public VoipToEbs( CSSubVoiceConnData entity )
    {
        super( entity );
        // No subscriber port is used by this pairing; only the VoIP and EBS end points are kept.
        this.subPort = null;
        voip = null;
    }

    /**
    * Create an instance with its end points
    *@param entity CSSubVoiceConnData, voice connection
    *@param eptOne CSSubVoiceEbsEndPointData, end point one
    *@param eptTwo CSSubVoiceVoipEndPointData, end point two
    */
    public VoipToEbs( CSSubVoiceConnData entity, CSSubVoiceEbsEndPointData eptOne, 
            CSSubVoiceVoipEndPointData eptTwo ) throws ZMSException, Exception
    {
        // No other end point is passed to super; setEndPoint sorts each argument into the EBS or
        // VoIP slot by its subtype.
        super( entity, null );
        setEndPoint( eptOne );
        setEndPoint( eptTwo );
    }

    /**
    * Validate the end points. 
    * 1. EBS: the physical port must not be in use.
    * 2. VOIP: Always valid.
    */
    @Override
    public void validateEndPoints( CSBLOper oper ) throws ZMSException, Exception
    {
        StringBuffer stBuf = new StringBuffer( 200 );
        try
        {           
            // EBS physical port is in use
            EbsVoiceEndPt pots = (EbsVoiceEndPt)super.otherProvEndPt;
            // Both end points are given this connection before the check, because the EBS physical
            // port lookup needs its parent.
            pots.setParent( (CSSubVoiceConnData)super.data );
            voip.setParent( (CSSubVoiceConnData)super.data );
            pots.loadEbsPhysical( oper );
            // A non-empty message, or an exception detail caught below, fails validation with
            // CS_INVALID_DATA.
            stBuf.append( pots.isEbsPhysicalInUse( oper ) );
            
         } catch( ZMSException zmsExp )   
        {
            Debug.katch( "CommonService", zmsExp );
            stBuf.append( zmsExp.getDetails() );
        }
        if( stBuf.length() > 0 )
        {
            Debug.trace( "CommonService", 1, stBuf.toString() );
            throw new ZMSException( "CS_INVALID_DATA" );
        }
    }

    /**
    * Load the end points from ds and set them for this voice connection 
    */
    @Override
    public void loadEndPoints( CSBLOper oper ) throws ZMSException, Exception
    {
        BaseFilter filter = new BaseFilter( "SubVoiceVoip_EndPoint" );
        CommonResponse rsp = oper.listChildren( super.data, filter );
        // Only the first end point of each subtype is used; any extra ones are ignored.
        if( rsp.size() != 0 )
        {
            voip = new VoipVoiceEndPt( (CSSubVoiceVoipEndPointData)rsp.getCommonResponseElement( 0 ).getData() );
            voip.setParent( (CSSubVoiceConnData)super.data );
        }
        // The same filter is reused with its type switched to EBS, so any other query settings
        // carry over.
        filter.setType( "SubVoiceEbs_EndPoint" );
        rsp = oper.listChildren( super.data, filter );
        if( rsp.size() != 0 )
        {
            super.otherProvEndPt = new EbsVoiceEndPt( 
                (CSSubVoiceEbsEndPointData)rsp.
                getCommonResponseElement( 0 ).getData() );
            super.otherProvEndPt.setParent( 
                (CSSubVoiceConnData)super.data );
        }
    }
    
    /**
     * Any subtype containing "Ebs" is treated as EBS; all other end points are cast to VoIP and
     * fail if they are not VoIP.
     */
    @Override
    public void setEndPoint( CSEndPointData ept ) throws ZMSException, Exception
    {
        if( ept.getHandle().getSubType().indexOf( "Ebs" ) > -1 )
        {
            super.otherProvEndPt = new EbsVoiceEndPt( 
                (CSSubVoiceEbsEndPointData)ept );
        }
        else
        {
            voip = new VoipVoiceEndPt( 
                (CSSubVoiceVoipEndPointData)ept );
        }
    }
    
    /**
    * Free the EBS physical port of the EBS end point if it exists
    */
    public void freeEbsPhysical( CSBLOper oper ) throws ZMSException, Exception
    {
        if( super.otherProvEndPt != null )
        {
            ((EbsVoiceEndPt)super.otherProvEndPt).freeEbsPhysical( oper );
        }
    }

    /**
    * Get end points
    * The VoIP and EBS end points that exist are put into one vector
    */
    @Override
    public Vector getEndPoints( ) throws ZMSException, Exception
    {
        Vector endPoints = new Vector();
        if( voip != null )
        {
            endPoints.add( voip.getEntity() );
        }
        if( super.otherProvEndPt != null )
        {
            endPoints.add( super.otherProvEndPt.getEntity() );
        }
        return endPoints;
    }

    /**
    * Add end points to DS
    * each end point gets this voice connection as parent and its index set
    * before it is added
    */
    @Override
    public void addEndPointsToDB( CSBLOper oper ) throws ZMSException, Exception
    {
        // Each end point gets its parent before its index, because setIndex reads the parent
        // connection. Both end points must be set, otherwise this fails with a
        // NullPointerException.
        super.otherProvEndPt.setParent( (CSSubVoiceConnData)super.data );
        super.otherProvEndPt.setIndex( oper );
        super.otherProvEndPt.addToDB( oper );
        voip.setParent( (CSSubVoiceConnData)super.data );
        voip.setIndex( oper );
        voip.addToDB( oper );
    }

    /**
    * Add the end points to device
    */
    @Override
    public void addEndPointsToDevice( CSBLOper oper ) throws ZMSException, Exception
    {
        // Same order as addEndPointsToDB: EBS first, then VoIP.
        super.otherProvEndPt.addToDevice( oper );
        voip.addToDevice( oper );
    }
    
    public VoipVoiceEndPt getVoipVoiceEndPt( )
    {
        return voip;   
    }
    //***************************************************
    //CRUD interfaces for end points and voice connections
    //***************************************************
    
    /**
    * Add itself to the voice connection, set ebs and voip end points along
    */
    @Override
    public CSEntityData add( Action act ) throws ZMSException, Exception
    {
        //dispatch to the action
        return act.add( this );
    }
    
    /**
    * Delete itself from the voice connection, delete ebs and voip end points along
    */
    @Override    
    public CSEntityData delete( Action act ) throws ZMSException, Exception
    {
        //dispatch to the action
        return act.delete( this );
    }
    
    /**
    * Modify the voice connection. Others leave unchanged
    */
    @Override
    public CSEntityData modify( Action act ) throws ZMSException, Exception
    {
        //dispatch to the action
        return act.modify( this );
    }
}

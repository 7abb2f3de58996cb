package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.Aal2VclAtmEndPointHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSAal2ElcpData;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;
import com.dorvovan.zms.cs.CsData.CSRootData;

import java.util.Hashtable;
import java.util.Iterator;

// CSAal2ElcpBL
// ---------------------------------------------------------------------------
public class CSAal2ElcpBL extends CSBLOper
{

	////////////////////////////////////
	// Public methods
    //////////////////
	
	/**
	 * Purpose
	 *		Default ctor
	 */	
	public CSAal2ElcpBL()
    {
	}
	
	
	/**
	 * Purpose
	 *		Fill in and validate the name of each Elcp to be added.
	 *
	 * @exception ZMSException
	 */	
	protected void preAddOper() throws ZMSException
	{
		super.preAddOper();

		Debug.trace("ConfigService", 3, "CSAal2ElcpBL.preAddOper() begin");
		CommonRequestElement reqElem = null;
		CSAal2ElcpData data = null;
		Integer next = null;
		String name = null;
		ZString cidName = null;
		String defaultName = null;

		try
		{
			// for each request element...
			Iterator iter = request.getKeys();
			while ( iter.hasNext() )
			{
				next = (Integer)iter.next();
				reqElem = request.getCommonRequestElement(next);
				data = (CSAal2ElcpData)reqElem.getData();

				cidName = data.getName();
				if ( defaultName == null )
				{
					// The default name is derived once, from the first element's type, and reused
					// for every element. This assumes all elements share that type.
					defaultName = ZMSObjectTypes.convertTypeToName(data.getHandle().getTypeAsString());
				}

				// if name is not provided..
				if ( cidName == null ) 
				{
					// A missing name object is replaced by a new one, but only the string is
					// written back through setName below.
					cidName = new ZString("name" );
					cidName.setCurrentValue(defaultName);
				}
				else if ( cidName.getCurrentValue() == null || cidName.getCurrentValue().equals("") ) 
				{
					cidName.setCurrentValue(defaultName);
				}
				

				name = cidName.getCurrentValue();
				// The 26-character limit applies before the suffixes are added, so the final
				// stored name can be longer.
				if ( name.length()  > 26  ) 
				{
					OperationStatus os = new OperationStatus( OperationStatus.FAILURE, "CS_NAME_TOO_LONG_VAL" );
	                os.addDescriptionTag( "26" );
					throw new ZMSException( os );
				}
				
				// append with portId/portType as necessary.	
				if ( data.getPortId() != null )
				{
					// The portId suffix is added first. The portType suffix is then appended after
					// it, so both remain. For example, "Elcp" with portId 5 becomes "Elcp - 5", and
					// then "Elcp - 5 - 2" with portType 2.
					name = appendNameSuffix( name, data.getPortId().getCurrentValueAsString() );
				}
				if ( data.getPortType() != null )
				{
					name = ( data.getPortId() != null ) ? name + " - " + data.getPortType().getCurrentValueAsString()
						: appendNameSuffix( name, data.getPortType().getCurrentValueAsString() );
				}
				
				// update name.
				data.setName( name );
			}
		}
		catch ( ZMSException zmsExp )
		{
			throw zmsExp;
		}
		catch ( Exception e )
		{
			OperationStatus os = expHandler ( e, next, "CS_DS_ADD_FAILURE", e.toString() );
			throw new ZMSException( os );
		}
			
		Debug.trace("ConfigService", 3, "CSAal2ElcpBL.preAddOper() end");
	}


	protected String appendNameSuffix( String name, String suffixStr )
	{
		String retStr = name;
		int pos;
		// A null name is returned unchanged and no suffix is added.
		if ( name != null )
		{
			// if there is already a dash, then take the stuff to the left..
			pos = name.lastIndexOf( '-' );
			// A dash at index 0 is not treated as a suffix separator, so the whole name is kept.
			if ( pos > 0 )
			{
				if ( name.charAt( pos-1 ) == ' ' )
				{
					// strip the charAt( pos-1 ) too so it does not put two spaces from the append.
					retStr = name.substring( 0, pos - 1 );
				}
				else
				{
					retStr = name.substring( 0, pos );
				}
			}
			retStr = retStr + " - ";
			retStr = retStr + suffixStr;
		}
		return retStr;
	}


	// validate
	/**
	 * Purpose: Validate Add operations
	 *
	 * @exception ZMSException
	 */	
	protected void addValidate() throws ZMSException
	{
		Debug.trace("ConfigService", 3, "CSAal2Elcp.validate() begin");
        
        // if cssMode, skip this method.
        if ( cssMode ) return;

		// We will keep track of all the parent Aal2Data objects, as we are going to need them later.. 		
		aal2List = new Hashtable(request.size(),1);
        
		Iterator iter = request.getKeys();
		Integer key = null;
		CSAal2ElcpData elcpData = null;
		CSAal2VclAtmEndPointData aal2Data =null;
		Aal2VclAtmEndPointHandle aal2Handle = null;

		try
		{
			while( iter.hasNext() )
			{
				key = (Integer)iter.next();
				elcpData = (CSAal2ElcpData)request.getCommonRequestElement(key).getData();
				//get the parent Aal2 Vcl data
				aal2Handle = (Aal2VclAtmEndPointHandle)elcpData.getEntityHandle().getParentHandle();
				aal2Data = (CSAal2VclAtmEndPointData)getCSEntityFromDs( aal2Handle );
				
				if ( aal2Data == null )
				{
					Debug.trace("ConfigService", 1, "Unable to find parent Aal2 Vcl. Aal2Elcp add failed.");
					throw new ZMSException("CS_ELCP_PARENT_AAL2_NOT_FOUND");
				}

				aal2List.put(key,aal2Data);
				// Get the AAL2 Application from the parent
				int appId = aal2Data.getAtmVccAal2AppId().getCurrentValue();
				int portType = elcpData.getPortType().getCurrentValue();
				
				// If AAL2 App is Lec, we can only create SUB Elcp Ports
				if (appId == 12 	
						&&  portType != 1)
				{
					throw new ZMSException("CS_AAL2ELCP_CREATE_DISALLOWED");
				}
				
				// If AAL2 App is Bonding, we can only create MAIN Elcp Ports
				if (appId == 14 
						&& portType != 2)
				{
					throw new ZMSException("CS_AAL2ELCP_CREATE_DISALLOWED");
				}
			}
		}
		catch ( ZMSException zmsExp )
		{
			expHandler( key, zmsExp);
			throw zmsExp;
		}
		catch (Exception exp)
		{
			Debug.katch("ConfigService", exp);
			String msg = "unexpected error during CSAal2ElcpBL.addValidate()";
			expHandler( exp, key, "CS_OPER_ERROR", msg);
			// Do not throw unmapped exceptions in CS.
			throw new ZMSException("CS_OPER_ERROR");
		}

		Debug.trace("ConfigService", 3, "CSAal2ElcpBL.validate() end");
	}


	// deleteValidate
	/**
	 * Purpose: Make sure there are no voice connections still associated with
	 *          this Aal2Elcp
	 *
	 * @exception ZMSException
	 */	
	protected void deleteValidate() throws ZMSException
	{
        // if cssMode skip this method...
        if ( cssMode ) return;

		Debug.trace("ConfigService", 3, "CSAal2Elcp.deleteValidate() begin");

        CSAal2ElcpData            aal2Elcp      = null;
        CommonRequestElement      reqElem       = null;
        CSAal2VclAtmEndPointData  aal2Data      = null;
		Aal2VclAtmEndPointHandle  aal2Handle    = null;
		Iterator  iter  = request.getKeys();
        Integer key     = null;
		Hashtable  attrs= null;

        try{
            while( iter.hasNext() )
            {
                key = (Integer)iter.next();

                reqElem = request.getCommonRequestElement(key);
    			aal2Elcp = (CSAal2ElcpData)reqElem.getData();

				aal2Handle = (Aal2VclAtmEndPointHandle)aal2Elcp.getEntityHandle().getParentHandle();
				aal2Data = (CSAal2VclAtmEndPointData)getCSEntityFromDs( aal2Handle );
				if ( aal2Data == null )
				{
					Debug.trace("ConfigService", 1, "Unable to find parent Aal2 Vcl. Elcp delete failed...");
					throw new ZMSException("CS_ELCP_PARENT_AAL2_NOT_FOUND");
				}

    			attrs = aal2Elcp.makeDataAttrList();
                // A request that carries only a handle has no port id, vpi or vci, so the full
                // record is fetched and written back into the request for the later steps.
                if ( attrs.size() == 0 )
                {    // calling delete with only a handle, must get data.
                    aal2Elcp = (CSAal2ElcpData)getCSEntityFromDs( (EntityHandle)aal2Elcp.getHandle() );
                    reqElem.setData( aal2Elcp );
                }
                int portId = aal2Elcp.getPortId().getCurrentValue();
                // Any count above zero blocks the delete. The count starts at -1, which also
                // passes, but it is always replaced before return.
                if ( checkForAal2EndPoint( aal2Elcp ) > 0 )
                {   // access is denied! cannot delete Aal2Elcp now.
                    Debug.trace("ConfigService", 1,
                        "Delete Error: Voice Conn. still associated with this Elcp: " + portId);
					throw new ZMSException("CS_ASSOC_VOICE_CONN_ERROR");

                }

            }
        }
		catch ( ZMSException zmsExp )
        {
    		expHandler(key, zmsExp);
			throw zmsExp;
        }
		catch (Exception exp)
		{
			Debug.katch("ConfigService", exp);
			String msg = "unexpected error during CSAal2ElcpBL.deleteValidate()";
			expHandler( exp, key, "CS_OPER_ERROR", msg);
			// Do not throw unmapped exceptions in CS.
			throw new ZMSException("CS_OPER_ERROR");
        }
        Debug.trace("ConfigService", 3, "CSAal2ElcpBL.deleteValidate() end");

	}

	// getParentInfo
	// ----------------------------------------------------------------------
	/**												
	 * Purpose:
	 * 	Fill out Aal2Elcp add request with needed parent info.
	 *
	 * @exception ZMSException
	 */
	protected void getParentInfo() throws ZMSException
	{
		Debug.trace("CommonService", 3, "CSATMPvcBL.getParentInfo() begin");
        
        // if cssMode, skip this method.
        if ( cssMode ) return;

		CSAal2ElcpData elcpData = null;
		CSAal2VclAtmEndPointData  pvcData = null;
		Integer key =null;

		try{
			
			Iterator iter = request.getKeys();
			while ( iter.hasNext() )
			{
				key = (Integer)iter.next();
				elcpData = (CSAal2ElcpData)request.getCommonRequestElement( key ).getData();
				// This depends on addValidate having filled aal2List for the same keys first. In
				// cssMode that never happens, and getParentInfo returns early as well.
				pvcData = (CSAal2VclAtmEndPointData)aal2List.get( key );
				// fill out needed reference info to add succesfully to DS
				elcpData.setLogicalIfIndex( pvcData.getLogicalIfIndex().getCurrentValue() );
				elcpData.setVci( pvcData.getVci().getCurrentValue() );
				elcpData.setVpi( pvcData.getVpi().getCurrentValue() );
				elcpData.setLineGroupId( pvcData.getLineGroupId().getCurrentValue() );
				elcpData.setLineGroupKey( pvcData.getLineGroupKey().getCurrentValue() );
			}
		}
		catch (Exception exp)
		{
			String msg = "unexpected error during CSAal2ElcpBL.getParentInfo()";
			OperationStatus os = expHandler( exp, key, "CS_OPER_ERROR", msg);
			throw new ZMSException(os);

		}
        Debug.trace("CommonService", 3, "CSATMPvcBL.getParentInfo() end");

	}

	public void finalize()
	{
		
		// Releasing the cached parents drops the references this BL holds once it is collected.
		if (aal2List != null)
		{
			aal2List.clear();
			aal2List = null;
		}
	}

	/////////////////////////////
    // helper methods
    /////////////////////////////

	// checkForAal2EndPoint
	/**
	 * Purpose: 
	 *		Checks if any AAL2 voice conns are associated with the
	 *		AAL2 Elcp that is passed to it.
	 *
	 * @exception	ZMSException
	 * @return		int
	 */	
    private int checkForAal2EndPoint( CSAal2ElcpData elcp)
        throws ZMSException
    {   //tell DS to check for any instances

		Debug.trace("ConfigService", 3,
			"CSAal2ElcpBL.checkForAal2EndPoint() begin");
        Hashtable ids = elcp.makeAttrList();
        ZInteger regionId = (ZInteger) ids.get("Region_Id");
        ZInteger deviceId = (ZInteger) ids.get("Device_Id");
        int size = -1;
		RootHandle rootHandle = (RootHandle) elcp.getEntityHandle().getHandle("Root");
        BaseFilter filter = new BaseFilter("SubVoiceElcpAal2_EndPt" );
        CSRootData root = new CSRootData( rootHandle );
        CSLineGroupData lg = null;

		try 
		{
			// get the line group associated with this Elcp,
			// then add the appropriate query strings to the filter
            lg = getAssociatedLineGroup(elcp);   
			if ( lg == null )
			{
				// Without the line group the filter cannot be scoped, so the check fails instead
				// of reporting zero connections.
				throw new ZMSException( "CS_MISSING_LINE_GROUP" );
			}

            filter.setQueryElement("Region_Id",regionId.getCurrentValueAsString() );
            filter.setQueryElement("Device_Id",deviceId.getCurrentValueAsString() );
            filter.setQueryElement("portId", elcp.getPortId().getCurrentValueAsString() );
            filter.setQueryElement("vpi", elcp.getVpi().getCurrentValueAsString() );
            filter.setQueryElement("vci", elcp.getVci().getCurrentValueAsString() );
            filter.setQueryElement("lineGroupId", lg.getLineGroupIndex().getCurrentValueAsString() );
			// The count spans the whole root, restricted by region, device, port, vpi, vci and
			// line group.
			size = getCount(root, filter);
		}
        catch ( ZMSException zmsExp )
        {
            throw zmsExp;
        }
		catch( Exception e) 
		{
			Debug.katch( "ConfigService",e );
			//return a major error and give default message description
			throw new ZMSException( "COMMON_FAILURE" );
		}
        finally{
    		filter = null;
            ids = null;
            root = null;
			Debug.trace("ConfigService", 3, "CSAal2ElcpBL.checkForAal2EndPoint() end");
		}
        return size;

    }
	
	//**********************************
	// private member veriables
	//

	private Hashtable aal2List = null;

}

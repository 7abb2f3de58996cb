/*
 * Checks V5.2 user ports under an IG before they are added, modified or deleted, and hands the
 * actual write to an Action. addValidate first calls loadIg, then checks the port type, cpath ids,
 * the IG's capacity and the address window. It gathers every failure message, traces them, throws
 * one ZMSException, and fills in the IG name and a default port name only when all checks pass.
 * modifyValidate blocks changes to address or type and rechecks cpath ids only when one of them
 * changed. The counter totUserPort is shared: checkTotUserPorts reads it and add raises it.
 */
package com.dorvovan.zms.cs.CsOper.ig.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cs.CsData.CSV52UserPortData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.ig.action.Action;

public class V52UserPort extends IgProvEntity
{
	/**
	 * Per-device limits returned by getMaxAllowed*UserPort; MAX_PSTN and MAX_ISDN also set the
	 * address window widths in checkAddress, and MAX_PSTN caps totUserPort.
	 */
	public static final int S100_MAX_PSTN = 3000;
	public static final int S100_MAX_ISDN = 1000;
	public static final int MAX_PSTN = 4800;
	public static final int MAX_ISDN = 1600;
	
	
	public V52UserPort()
	{
		super(null);
	}
	public V52UserPort(CSV52UserPortData entity)
	{
		super(entity);
	}
	public V52UserPort(CSV52UserPortData entity, CSV52IgData ig)
	{
		super(entity);
		this.ig = ig;
	}
	/**
	 * Needs ig set, through the two-argument constructor or loadIg. A blank or whitespace-only
	 * name is replaced, e.g. type 3 at address 5 becomes "UserPort-ISDN-5".
	 */
	public void setIgName()
	{
		CSV52UserPortData userPort = (CSV52UserPortData)data;
		String igName = ig.getName().getCurrentValue();
		userPort.setIgName(igName);
		ZString userPortName = userPort.getName();
		if( (userPortName == null) || (userPortName.getCurrentValue() ==  null) || (userPortName.getCurrentValue().trim().length() == 0) )
		{
			StringBuffer buf = new StringBuffer(32 );
			buf.append("UserPort-");
			if( isIsdnPort( userPort.getType().getCurrentValue()) )
			{
				buf.append("ISDN-");
			}
			else
			{
				buf.append("PSTN-");
			}
			buf.append( userPort.getAddress().getCurrentValue());
			userPort.setName(buf.toString());
		}
	}	
	
	@Override
	public void addValidate(CSBLOper oper) throws ZMSException, Exception
	{
		loadIg(oper);
		CSV52UserPortData userPort = (CSV52UserPortData)data;
		StringBuffer stBuf = new StringBuffer(200);
		// Type 3 is the only type whose cpath ids are checked; type 2 passes without them, and
		// every other type is rejected, including 4, which isIsdnPort also treats as ISDN.
		if(userPort.getType().getCurrentValue() == 3)
		{
			// Any nonzero code (1, 2 or 3) counts as invalid.
			if( hasValidCpathId(oper, (CSV52IgData)ig, userPort ) > 0)
			{
				stBuf.append("UserPort has an invalid cpathId\n");
			}
		}
		else if(userPort.getType().getCurrentValue() != 2)
		{
			stBuf.append("Only ISDN_BA and PSTN are supported now\n");
		}
		// Both checks return "" on success, so only real failures make stBuf non-empty.
		stBuf.append( checkTotUserPorts());
		stBuf.append( checkAddress());
		
		if( stBuf.length() > 0 )
		{
			Debug.trace("ConfigService", 1, stBuf.toString() );
			throw new ZMSException("CS_INVALID_DATA");
		}
		//update ig name
		setIgName();
	}
	@Override
	public void deleteValidate(CSBLOper oper) throws ZMSException, Exception
	{
		// Decided from the stored entity, not from the request values.
		if( isFreeUserPort(oper, (CSV52UserPortData)data ) == false)
		{
			Debug.trace("ConfigService", 1, "Please delete the voice connection point before deleting userPort");
			throw new ZMSException("CS_DELETE_DISALLOWED");			
		}
	}
	@Override
	public void modifyValidate(CSBLOper oper) throws ZMSException, Exception
	{
		StringBuffer stBuf = new StringBuffer(200);
		loadIg(oper);
		CSV52UserPortData userPort = (CSV52UserPortData) data;
		// A field is null when the request does not carry it, so each check below tests for null
		// first.
		ZInteger addr = userPort.getAddress();
		ZInteger type = userPort.getType();
		ZInteger isdnDs = userPort.getIsdnDsCPathId();
		ZInteger isdnF = userPort.getIsdnFCPathId();		
		ZInteger isdnP = userPort.getIsdnPCPathId();
		
		//address and type can only be set when the user port is added
		if( (addr != null) && (addr.hasChanged()))
		{
			stBuf.append("changing userPort address is disallowed.\n");
		}
		if( (type != null) && (type.hasChanged()) )
		{
			stBuf.append("changing userPort type is disallowed.\n");
		}
		
		// Cpath ids are revalidated only if at least one of the three changed; untouched ones are
		// filled from the stored port inside hasValidCpathId.
		if( (isdnF != null && isdnF.hasChanged() ) ||
			(isdnP != null && isdnP.hasChanged() )||
			(isdnDs != null && isdnDs.hasChanged()) )
		{
			if( hasValidCpathId(oper, (CSV52IgData)ig, userPort ) > 0)
			{
				stBuf.append("UserPort has an invalid cpathId\n");
			}			
		}
		if( stBuf.length() > 0 )
		{
			Debug.trace("ConfigService", 1, stBuf.toString() );
			throw new ZMSException("CS_INVALID_DATA");
		}		
	}
	
	public static boolean isIsdnPort(int userType)
	{
		return ( (userType == 3) || (userType == 4) );
	}
	// Returns 0 if valid, 1 if no cpath id is set, 2 if more than one is set,
	// 3 if the cpath is not found under the IG
	public static int hasValidCpathId(CSBLOper oper, CSV52IgData ig, CSV52UserPortData userPort) throws ZMSException 
	{
		CSV52UserPortData oldUserPort = null;
		int retValue = 0;
		ZInteger cpathId = null;
		int isdnType = 0;
		
		ZInteger type = userPort.getType();
		// A modify request may omit the type, so the stored entity is fetched; it is kept in
		// oldUserPort so the code below does not fetch it again.
		if(type == null )
		{
			oldUserPort = (CSV52UserPortData)oper.getCSEntityFromDs(userPort.getEntityHandle());
		    type = oldUserPort.getType();
		}
		if( isIsdnPort( type.getCurrentValue() ))
		{	
			ZInteger isdnDs = userPort.getIsdnDsCPathId();
			ZInteger isdnF = userPort.getIsdnFCPathId();
			ZInteger isdnP = userPort.getIsdnPCPathId();
			// Cpath ids absent from the request keep their stored values.
			if( ((isdnDs == null) || (isdnF == null) || (isdnP == null)) && (oldUserPort == null) )
			{
				// Fetched only if some cpath id is missing and the type lookup above did not
				// already load the entity.
				oldUserPort = (CSV52UserPortData)oper.getCSEntityFromDs(userPort.getEntityHandle());
			}
			if( isdnDs == null )
			{
				isdnDs = oldUserPort.getIsdnDsCPathId();
			}
			if( isdnF == null )
			{
				isdnF = oldUserPort.getIsdnFCPathId();
			}
			if( isdnP == null )
			{
				isdnP = oldUserPort.getIsdnPCPathId();
			}
			// Exactly one of the three ids must be nonzero and sets the pathType: Ds gives 6, F
			// gives 7, P gives 8. For example Ds=0, F=12, P=0 picks 12 with pathType 7, while
			// Ds=5, F=12 returns 2. Non-ISDN types skip all of this and return 0.
			if( isdnDs.getCurrentValue() != 0)
			{		
				if( (isdnF.getCurrentValue() == 0) &&
					(isdnP.getCurrentValue() == 0))
				{
					cpathId = isdnDs;
					isdnType = 6;
				}
				else
				{
					retValue = 2;					
				}
			}
			else if(isdnF.getCurrentValue() != 0)
			{
				if( isdnP.getCurrentValue() != 0)
				{
					retValue = 2;						
				}
				else
				{
					cpathId = isdnF;	
					isdnType = 7;
				}
			}
			else if(isdnP.getCurrentValue() != 0)
			{
				cpathId = isdnP;
				isdnType = 8;
			}
			else 
			{
				retValue = 1;					
			}
			if(retValue == 0)
			{
				// The IG must have exactly one V52CPath child with that id and pathType; none or
				// several gives 3.
				BaseFilter filter = new BaseFilter("V52CPath");
				filter.setQueryElement("id", cpathId.getCurrentValueAsString());
				filter.setQueryElement("pathType", String.valueOf(isdnType));
				if(oper.listChildren(ig, filter).size() != 1)
				{
					retValue = 3;					
				}			
			}
		}
		return retValue;
	}
	/**
	 * The parameter is replaced with the stored copy, and the port counts as free only when its
	 * inUse value is 2.
	 */
	public static boolean isFreeUserPort(CSBLOper oper, CSV52UserPortData userPort) throws ZMSException
	{
		boolean retValue = false;
		userPort = (CSV52UserPortData)oper.getCSEntityFromDs(userPort.getEntityHandle());
		if(userPort.getInUse().getCurrentValue()==2)
		{
			retValue = true;
		}
		return retValue;
	}

	/**
	 * The valid window is half-open, from the start address up to but not including start plus the
	 * limit. A PSTN start of 100 allows 100 to 4899, though the message prints 4900 as the upper
	 * bound. For other types both bounds stay 0, so every address is reported.
	 */
	public String checkAddress() throws ZMSException, Exception
	{
		CSV52UserPortData userPort = (CSV52UserPortData) data;
		StringBuffer stBuf = new StringBuffer(200);
		int type = userPort.getType().getCurrentValue();
		int minAddr = 0;
		int maxAddr = 0;
		
		int curAddr= userPort.getAddress().getCurrentValue();
		if(type == 3)
		{
			minAddr = ((CSV52IgData)ig).getIsdnEnvFuncStartAddr().getCurrentValue();
			maxAddr = minAddr + MAX_ISDN;
		}
		else if( type == 2 )
		{
			minAddr = ((CSV52IgData)ig).getPstnLayer3StartAddr().getCurrentValue();
			maxAddr = minAddr + MAX_PSTN;
		}
		//else not supported
		//check address
		if( (minAddr > curAddr)
			||( curAddr >= maxAddr) )
		{
			stBuf.append("Invalid address: " + curAddr );
			stBuf.append("\nvalid address range is: " + minAddr + " to " + maxAddr );
		}
		return stBuf.toString();
	}

	/**
	 * The same MAX_PSTN limit is used for every port type.
	 */
	public String checkTotUserPorts() throws ZMSException, Exception
	{
		String retValue = "";
		if( totUserPort >= MAX_PSTN )
		{
			retValue = "Capacity is full (max " + MAX_PSTN + " users per IG)";
		}
		return retValue;
	}
	

	/**
	 * An ISDN port uses 3 units of capacity and any other port uses 1, counted only after act.add
	 * returns.
	 */
	public CSEntityData add(Action act) throws ZMSException, Exception
	{
		CSV52UserPortData userPort = (CSV52UserPortData)act.add(this);

		if( isIsdnPort( userPort.getType().getCurrentValue() ))
		{
			totUserPort += 3;
		}
		else
		{
			totUserPort++;
		}

		return userPort;
	}
	public CSEntityData delete(Action act) throws ZMSException, Exception
	{
		return act.delete(this);
	}
	public CSEntityData modify(Action act) throws ZMSException, Exception
	{
		return act.modify(this);
	}
	
	/**
	 * Unknown device types give -1, and a null devType throws NullPointerException.
	 */
	public static int getMaxAllowedPstnUserPort( String devType )
	{
		int retValue = -1;
		
		if ( devType.equals( "BAN_Device" ) )
		{
			retValue = MAX_PSTN;
		}
		else if ( devType.equals( "S100AE1_Device" ) )
		{
			retValue = S100_MAX_PSTN;
		}
		
		return retValue;
	}
	
	public static int getMaxAllowedIsdnUserPort( String devType )
	{
		int retValue = -1;
		
		if ( devType.equals( "BAN_Device" ) )
		{
			retValue = MAX_ISDN;
		}
		else if ( devType.equals( "S100AE1_Device" ) )
		{
			retValue = S100_MAX_ISDN;
		}
		
		return retValue;
	}
	
	
	/**
	 * Starts at -1 and is raised only by add in this class; it is protected, so other code can set
	 * it.
	 */
	protected int totUserPort = -1;
}

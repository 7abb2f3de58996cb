package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.LineGroupHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.BondedPhysicalData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;
import com.dorvovan.zms.cs.CsData.CSLineGroupEntryData;
import com.dorvovan.zms.cs.CsData.CSVdslPhysicalData;

/**
 * Description:  This class is used to perform business logic
 * operations on ms3k bonded vdsl physical data.
 *
 */
public class CSBondedVdslPhysicalBL extends CSBondedPhysicalBL
{
	/**
	 * Puts a vdsl physical into its gbond group: checks, then updates the DB, then changes the
	 * device unless offline. The line group id is read before the DB step, which repoints the
	 * physical at the gbond group, so the device step still gets the port's own line group index.
	 */
	protected void addToBondGroup(BondedPhysicalData pData)
	throws ZMSException
	{
		// First get original agg line group index.
		CSVdslPhysicalData physData = (CSVdslPhysicalData) pData;
		int vdslLgIdx = physData.getLineGroupId().getCurrentValue();
		
		// Requests from CSS skip validation.
		if ( ! request.getRequestingServiceType().equals( "CSS" ) )
		{
			validateAddToBondGroup( physData );
		}
		
		physData = addToBondGroupInDB( physData );
		
		if (! offline )
		{
			// Uses the index read before the DB step, not the one on the returned physData.
			addToBondGroupOnDevice( physData, vdslLgIdx );
		}
	}

	/**
	 * Takes a vdsl physical out of its bond group and gives it back its own line group, in the DB
	 * and then, unless offline, on the device.
	 */
	protected void deleteFromBondGroup(BondedPhysicalData pData)
	throws ZMSException
	{
		CSVdslPhysicalData physData = (CSVdslPhysicalData) pData;
		
		if ( ! request.getRequestingServiceType().equals( "CSS" ) )
		{
			validateDeleteFromBondGroup( physData );
		}
		
		int vdslLgIdx = 0;
		
		// The index picked here is used for both the DB line group and the device stack, so the
		// two stay in step.
		if ( request.getRequestingServiceType().equals( "CSS" ) )
		{
			// CSS requests carry the line group id; others get a new index from the device.
			vdslLgIdx = physData.getLineGroupId().getCurrentValue();
		}
		else
		{
			vdslLgIdx = getNextIfIndexFromDevice();
		}
		
		deleteFromBondGroupInDB ( physData, vdslLgIdx );
		
		if ( ! offline )
		{
			deleteFromBondGroupOnDevice( physData, vdslLgIdx );
		}
	}
	
	// Add physical to bond group in DB.
	private CSVdslPhysicalData addToBondGroupInDB( CSVdslPhysicalData physData )
	throws ZMSException
	{
		// Construct objects from handle.
		CSDeviceData devData = createEmptyDeviceData( physData );
		
		// First look up the gbond LineGroup (bondGroupLgIdx attr of CSVdslPhysicalData).
		CSLineGroupData gbondLg = getLineGroup(devData, physData.getBondGroupLgIdx());
		if (gbondLg == null)
		{
			throw new ZMSException("Unable to find LinkAgg's LineGroup.");
		}
		
		// Delete any existing lg entry for this port before adding it to the gbond lg.
		CSLineGroupEntryData lgEntry = getLineGroupEntry( devData, physData.getIfIndex().getCurrentValue() );
		if( lgEntry  != null )
		{
			sendToDs( lgEntry, ZMSRequestTypes.DELETE );
		}
		
		lgEntry = createLineGroupEntryData(physData, gbondLg);
		CommonResponseElement rspElem = addLineGroupEntryToDB(lgEntry);
		lgEntry = (CSLineGroupEntryData)rspElem.getData();
		
		// Then delete LineGroup for physical port.
		LineGroupHandle vdslLgH = new LineGroupHandle(
				devData.getHandle().getGroup(),
				(int) physData.getLineGroupKey().getCurrentValue(),
				(DeviceHandle) devData.getHandle());
		CSLineGroupData vdslLg = new CSLineGroupData(vdslLgH);
		// Only the handle is set on this line group; that is enough for the DS delete (op 92).
		sendToDs( vdslLg, ZMSRequestTypes.DELETE );
		
		// The returned physical carries the gbond line group info that the device step reads.
		rspElem = updatePhysicalsLineGroupInfo( physData, gbondLg );
		physData = (CSVdslPhysicalData)rspElem.getData();
		return physData;
	}
	
	/**
	 * The order matters: the old stack is removed before the bond stack is made, and the if
	 * translate entry goes only after its stack is gone.
	 */
	private void addToBondGroupOnDevice( CSVdslPhysicalData physData, int vdslLgIdx )
	throws ZMSException
	{	
		int vdslIfIdx = physData.getIfIndex().getCurrentValue();
		DeviceHandle devH = getDeviceHandle(physData);
		
		// Then send to device.    
		// Delete stack from vdslif to agg lg idx.
		deleteStackFromDevice(devH, vdslIfIdx, vdslLgIdx);
		
		// Create stack between bond group and vdsl if idx.
		addStackToDevice(devH, vdslIfIdx, physData.getBondGroupIdx());
		
		// Delete the if translate entry for the vdsl lg idx.
		deleteIfTranslateFromDevice( devH, vdslLgIdx );
	}
	
	/**
	 * The reverse of addToBondGroupInDB: drops the gbond entry, adds a new line group at vdslLgIdx
	 * (op 90), adds an entry for it and repoints the physical. Returns null if the physical update
	 * gives no response.
	 */
	private CSVdslPhysicalData deleteFromBondGroupInDB( CSVdslPhysicalData physData, int vdslLgIdx )
	throws ZMSException
	{
		// Construct objects from handle.
		CSDeviceData devData = createEmptyDeviceData( physData );
		
		// Delete any existing lg entry for this port.
		CSLineGroupEntryData oldLgEntry = getLineGroupEntry( devData, physData.getIfIndex().getCurrentValue() );
		if (oldLgEntry != null)
		{
			sendToDs( oldLgEntry, ZMSRequestTypes.DELETE );
		}
		
		CSLineGroupData vdslLg = createLineGroupData( physData, vdslLgIdx );
		CommonResponseElement rspElem = sendToDs( vdslLg, ZMSRequestTypes.ADD );
		vdslLg = (CSLineGroupData)rspElem.getData();
		
		// Then add line group entry to Ds.
		CSLineGroupEntryData newlgEntry = createLineGroupEntryData( physData, vdslLg );
		rspElem = addLineGroupEntryToDB( newlgEntry );
		newlgEntry = (CSLineGroupEntryData)rspElem.getData();
		
		// Update the physical's line group info.
		rspElem = updatePhysicalsLineGroupInfo( physData, vdslLg );
		
		if (rspElem == null)
		{
			return null;
		}
		physData = (CSVdslPhysicalData)rspElem.getData();
		return physData;
	}
	
	/**
	 * The bond index comes from the old value of the attribute, because the current value may
	 * already have changed in this request.
	 */
	private void deleteFromBondGroupOnDevice( CSVdslPhysicalData physData, int vdslLgIdx )
	throws ZMSException
	{
		// Then send to device.
		int vdslIfIdx = physData.getIfIndex().getCurrentValue();
		DeviceHandle devH = getDeviceHandle(physData);

		// Delete stack from vdslif to bond idx.
		deleteStackFromDevice( devH, vdslIfIdx, physData.getBondGroupIdxAttr().getOldValue() ); 
		
		// Create the if translate entry for the vdsl port after the stack is deleted.
		String ifAlias = createPhysicalIfAlias(physData) + "-" + physData.getIfTypeString();
		// The translate entry has to exist before the stack to vdslLgIdx is made.
		addIfTranslateToDevice(devH, vdslLgIdx, 1, 1, ifAlias);
		
		addStackToDevice(devH, vdslIfIdx, vdslLgIdx);
	}
	
	/**
	 * Stops the removal when the bond group carries services and a physical count of 0 comes back
	 * for the old bond group index.
	 */
	protected void validateDeleteFromBondGroup( BondedPhysicalData physData )
	throws ZMSException
	{
		DeviceHandle devH = getDeviceHandle((CSEntityData) physData);

		// If there service added to the physical and it is the only one, alert the user.
		if ( isSupportingServices( devH, physData.getBondGroupLgIdxAttr().getOldValue() ) 
				&& (getNumberOfPhysicals( devH, physData.getBondGroupIdxAttr().getOldValue() )  == 0) )
		{
			Debug.trace(
					"ConfigService",
					3,
					getDeviceData().getNameAndIp() + ": " +
					"Can't remove " + physData.getAttrValue( "name" ) + " from group.  " +
					"Services exist and it is the only physical.");
			
			throw new ZMSException(  "CS_PORT_HAS_SERVICES" );
		}  
	}
	
	/**
	 * A port whose own line group carries services can't join a gbond group.
	 */
	protected void validateAddToBondGroup( BondedPhysicalData physData )
	throws ZMSException
	{
		DeviceHandle devH = getDeviceHandle( (CSEntityData) physData );

		// Existing service check.
		if ( isSupportingServices( devH, physData.getLineGroupId().getCurrentValue() ) )
		{
			Debug.trace(
					"ConfigService",
					3,
					getDeviceData().getNameAndIp() + ": " +
					"Can't add " + physData.getAttrValue( "name" ) + " to gbond.  " +
					"Services exist on vdsl port.");
			throw new ZMSException(  "CS_ADD_PORT_HAS_SERVICES" );
		}
	}
	
	/**
	 * Always returns null: this card type has no redundant card.
	 */
	protected CSCardData getRedundantCard( CardHandle handle )
			throws ZMSException
	{
		// No redundant card.
		return null;
	}
}

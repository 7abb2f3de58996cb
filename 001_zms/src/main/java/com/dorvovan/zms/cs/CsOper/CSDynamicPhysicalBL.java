/*
 * Helpers for subclasses that manage line groups for physical ports. They build line group and
 * entry records, store or delete them and physicals in the internal DB through sendToDs, set stack
 * rows, interfaces and admin status on the device through sendToNws, and find records with
 * listChildren under getDeviceData(). The create methods only build records with handle id 0, and
 * storing them is left to the add helpers. createLineGroupEntryData and
 * updatePhysicalsLineGroupInfo copy the group's ifIndex and instance key into the entry and the
 * physical. addLineGroupToDevice and deleteLineGroupFromDB(phy) read them back from the physical,
 * so the physical must be updated first.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IfXtranslateHandle;
import com.dorvovan.zms.common.handles.LineGroupEntryHandle;
import com.dorvovan.zms.common.handles.LineGroupHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.handles.StackHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSIfXtranslateData;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;
import com.dorvovan.zms.cs.CsData.CSLineGroupEntryData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSStackData;

import java.util.Vector;

/**
 * Abstract, so these helpers are reached only through subclasses; sendToDs, sendToNws,
 * listChildren, getDeviceHandle and getDeviceData are not declared here and come from CSPhysicalBL
 * or above.
 */
public abstract class CSDynamicPhysicalBL extends CSPhysicalBL
{
   /**
    * Writes a stack row to the device that places lowIfIndex beneath hiIfIndex, through sendToNws
    * only, with no internal DB write. It mirrors deleteStackFromDevice, which builds the same
    * handle and indices with the current and old row status swapped.
    */
   protected void addStackToDevice( DeviceHandle devH, int lowIfIndex, 
                                    int hiIfIndex )
   throws ZMSException
   {
      StackHandle stackH = new StackHandle( devH );
      CSStackData stackData = new CSStackData( stackH );
            
      stackData.setHigherLayerIfIndex( hiIfIndex );
      stackData.setLowerLayerIfIndex( lowIfIndex );
      // SNMP row status createAndGo
      stackData.setRowStatus( 4 );
      Vector nwsAttrList = new Vector( 1 );
      nwsAttrList.add( "rowStatus" );
      stackData.setNwsAttrList( nwsAttrList );
      
      ZInteger rowStatus = stackData.getRowStatus();
      // SNMP row status destroy
      rowStatus.setOldValue( 6 );

      sendToNws( stackData );
   }


   /**
    * Removes the stack row linking lowIfIndex beneath hiIfIndex from the device by sending row
    * status destroy; the internal DB is not touched.
    */
   protected void deleteStackFromDevice( DeviceHandle devH, int lowIfIndex,
                                         int hiIfIndex )
   throws ZMSException
   {
      StackHandle stackH = new StackHandle( devH );
      CSStackData stackData = new CSStackData( stackH );
            
      stackData.setHigherLayerIfIndex( hiIfIndex );
      stackData.setLowerLayerIfIndex( lowIfIndex );
      // SNMP row status destroy
      stackData.setRowStatus( 6 );
      Vector nwsAttrList = new Vector( 1 );
      nwsAttrList.add( "rowStatus" );
      stackData.setNwsAttrList( nwsAttrList );
      
      ZInteger rowStatus = stackData.getRowStatus();
      // SNMP row status createAndGo
      rowStatus.setOldValue( 4 );

      sendToNws( stackData );
   }


   /**
    * Appends "-" and the physical's ifType string to the physical alias, so a non-GPON port on
    * shelf 1, card 5, port 3 with type string T gives "1-5-3-0-T".
    */
   protected String createLineGroupIfAlias( CSPhysicalData phyData )
   {
      return ( createPhysicalIfAlias( phyData ) + "-" +
               phyData.getIfTypeString() );
   }


   /**
    * Builds a dash-separated alias from the shelf handle id and the card's display id. For the two
    * GPON physical types it then adds the parent and own handle ids, and for any other type the
    * port id followed by a fixed 0. Example: a non-GPON port with shelf id 1, card display id 5
    * and port id 3 gives "1-5-3-0", and a GponOnu_Physical with parent id 2 and own id 7 on that
    * card gives "1-5-2-7".
    */
   protected String createPhysicalIfAlias( CSPhysicalData phyData )
   {
      PhysicalHandle phyH = (PhysicalHandle)phyData.getHandle();
      // The casts require the data's handle to be a PhysicalHandle and its "Card" handle to be a
      // CardHandle; otherwise a ClassCastException is thrown.
      CardHandle cardH = (CardHandle)phyH.getHandle( "Card" );
      StringBuffer ifAlias = new StringBuffer();
      
      // <ShelfIndex>-<CardId>-<PortIdx>-<sub-physical idx>
      //
      // NOTE: PortIdx is a port idx, not an ifIndex
      
      // shelf idx from shelf handle
      ifAlias.append( phyH.getHandle( "Shelf" ).getHandleId() ).append( "-" );
      
      // card idx as displayed
      ifAlias.append( cardH.getCardIdToDisplay() ).append( "-" );
      
      // GPON physicals use the parent and own handle ids
      if (phyH.getTypeAsString().equals("GponPort_Physical") ||
    	  phyH.getTypeAsString().equals("GponOnu_Physical")) {
        ifAlias.append( phyH.getParentHandle().getHandleId() ).append( "-" );
        ifAlias.append( phyH.getHandleId() );          
      }
      else {
    	// Every non-GPON alias ends in "-0" as its fourth field.
    	ifAlias.append( phyData.getIfTypePortId().getCurrentValue() ).append( "-0" );        
      }
      
      return ifAlias.toString();
   }


   /**
    * Builds a new line group record for the physical's device without storing it, with admin
    * status, ifType and ifType extension all 1. For a CSS request or when offline, the ifIndex is
    * the physical's existing lineGroupId. Otherwise a positive lgIfIdx is used as given, and 0 or
    * a negative value takes the next ifIndex from the device. Example: an online non-CSS call with
    * lgIfIdx 0 asks the device for a new ifIndex, while lgIfIdx 1005 uses 1005.
    */
   protected CSLineGroupData createLineGroupData( CSPhysicalData phy, int lgIfIdx )
   throws ZMSException
   {
      // create the line group data
      DeviceHandle devH = getDeviceHandle( phy );
      LineGroupHandle lgHandle = new LineGroupHandle( devH.getGroup(), 0, devH );
      CSLineGroupData lineGroup = new CSLineGroupData( lgHandle );
      lineGroup.createAllAttributes();
      lineGroup.setIfAdminStatus( 1 );
      lineGroup.setIfType( 1 );
      lineGroup.setIfTypeExtension( 1 );
      // Same alias format as createLineGroupIfAlias, for example "1-5-3-0-" followed by the
      // physical's ifType string.
      lineGroup.setName( createPhysicalIfAlias( phy ) + "-" +
                         phy.getIfTypeString() );

      // the line group ifIndex is taken differently for the CSS case
      if ( request.getRequestingServiceType().equals( "CSS" ) || offline )
         lineGroup.setIfIndex( phy.getLineGroupId().getCurrentValue() );
      else
         if (lgIfIdx > 0)	// ifIndex already given, use it
	         lineGroup.setIfIndex( lgIfIdx );
	     else	         
    	     lineGroup.setIfIndex( getNextIfIndexFromDevice() );


      return lineGroup;
   }


   /**
    * Builds, without storing, the entry that ties a physical to a line group. The entry handle has
    * id 0 under the group's handle, the physical's ifIndex and instance key are copied in, and the
    * entry takes the group's instance key as its own. With a group key of 42 the name is "42 Line
    * Group Entry". phyLG's handle must be a LineGroupHandle for the cast to succeed.
    */
   protected CSLineGroupEntryData createLineGroupEntryData( CSPhysicalData phy,
                                                            CSLineGroupData phyLG )
   {
      // create the line group entry data
      LineGroupHandle lgHandle = (LineGroupHandle)phyLG.getHandle();
      LineGroupEntryHandle lgEntryHandle =
         new LineGroupEntryHandle( lgHandle.getGroup(), 0, lgHandle );
      CSLineGroupEntryData lgEntryData = new CSLineGroupEntryData( lgEntryHandle );
      lgEntryData.createAllAttributes();
      lgEntryData.setPhysicalIfIndex( phy.getIfIndex().getCurrentValue() );
      lgEntryData.setPhysicalKey( phy.getInstanceKey().getCurrentValue() );
      lgEntryData.setInstanceKey( phyLG.getInstanceKey().getCurrentValue() );
      lgEntryData.setName( phyLG.getInstanceKey().getCurrentValueAsString() +
                           " Line Group Entry" );

      return lgEntryData;
   }

   /**
    * Points the physical at the line group by copying the group's ifIndex into lineGroupId and its
    * instance key into lineGroupKey, then sends a MODIFY to the internal DB. The response element
    * is returned without a status check, so the caller decides what a failure means.
    */
   protected CommonResponseElement updatePhysicalsLineGroupInfo( CSPhysicalData phy,
            CSLineGroupData phyLG )
   throws ZMSException
   {
      // update physical with new line group ID and key
      phy.setLineGroupId( phyLG.getIfIndex().getCurrentValue() );
      phy.setLineGroupKey( phyLG.getInstanceKey().getCurrentValue() );
      
      return sendToDs( phy, ZMSRequestTypes.MODIFY );
   }


   /**
    * Both add helpers pass an ADD straight to sendToDs and return the response element unchecked.
    */
   protected CommonResponseElement addLineGroupToDB( CSLineGroupData lineGroup )
   throws ZMSException
   {      
      return sendToDs( lineGroup, ZMSRequestTypes.ADD );
   }


   protected CommonResponseElement addLineGroupEntryToDB( CSLineGroupEntryData lineGroup )
   throws ZMSException
   {
      
      return sendToDs( lineGroup, ZMSRequestTypes.ADD );
   }


   /**
    * Moves the physical's existing line group entry under the group keyed by newLineGroupKey. The
    * entry is found by the physical's instance key, deleted from the internal DB, its parent
    * handle id is changed, and the same data object is added again. A non-success status on either
    * step throws ZMSException. If the add fails, the old entry has already been deleted.
    */
   protected void modifyLineGroupEntry( CSPhysicalData phyWithOldLineGroup,
                                        long newLineGroupKey )
   throws ZMSException
   {
      BaseFilter filter = new BaseFilter( "LineGroupEntry" );
      filter.setQueryElement( "physicalKey",
                              phyWithOldLineGroup.getInstanceKey().
                                    getCurrentValueAsString() );
      // Lists entries under the device whose physicalKey matches. A failed listing or an empty
      // result throws, and if several match only the first is used.
      CommonResponse lgEntryRsp = listChildren( getDeviceData(), filter );

      if ( !CSBLOperUtil.isOk( lgEntryRsp ) ||
           lgEntryRsp.size() == 0 )
         throw new ZMSException( "Unable to find lineGroupEntry for " +
                                 phyWithOldLineGroup.getHandle() );

      // delete the old entry
      CSLineGroupEntryData lgEntry = (CSLineGroupEntryData)lgEntryRsp.
                                         getCommonResponseElement( 0 ).getData();
      CommonResponseElement rspElem = sendToDs( lgEntry, ZMSRequestTypes.DELETE );
      if ( rspElem.getStatus().getStatus() != OperationStatus.SUCCESS )
         throw new ZMSException( rspElem.getStatus() );

      // add with new id
      LineGroupHandle lgH = (LineGroupHandle)lgEntry.getEntityHandle().getParentHandle();
      // The long key is cast to int, so only its low 32 bits become the handle id.
      lgH.setHandleId( (int)newLineGroupKey );
      // Any status other than 1 on this add, as on the delete above, throws.
      rspElem = sendToDs( lgEntry, ZMSRequestTypes.ADD );
      if ( rspElem.getStatus().getStatus() != OperationStatus.SUCCESS )
         throw new ZMSException( rspElem.getStatus() );
   }
   
   
   /**
    * Finds the physical's entry the same way as modifyLineGroupEntry and deletes it from the
    * internal DB. A failed or empty lookup throws, but the DELETE's response element is not
    * inspected.
    */
   protected void deleteLineGroupEntry( CSPhysicalData phyWithOldLineGroup )
   throws ZMSException
   {
	   BaseFilter filter = new BaseFilter( "LineGroupEntry" );
	   filter.setQueryElement( "physicalKey",
	                           phyWithOldLineGroup.getInstanceKey().
	                             getCurrentValueAsString() );
	   CommonResponse lgEntryRsp = listChildren( getDeviceData(), filter );
	
	   if ( !CSBLOperUtil.isOk( lgEntryRsp ) ||
	        lgEntryRsp.size() == 0 )
	      throw new ZMSException( "Unable to find lineGroupEntry for " +
	                              phyWithOldLineGroup.getHandle() );
	
	   // delete the old entry
	   CSLineGroupEntryData lgEntry = (CSLineGroupEntryData)lgEntryRsp.
	                                      getCommonResponseElement( 0 ).getData();
	   sendToDs( lgEntry, ZMSRequestTypes.DELETE );
   		
   }


   /**
    * Deletes from the internal DB the line group keyed by the physical's lineGroupKey, using a
    * freshly built record with that handle id rather than the stored one. The key's cast to int
    * keeps its low 32 bits, and a non-success status throws with that status.
    */
   protected void deleteLineGroupFromDB( CSPhysicalData phy )
   throws ZMSException
   {
      // create the line group data with correct handle
      DeviceHandle devH = getDeviceHandle( phy );
      LineGroupHandle lgHandle =
         new LineGroupHandle( devH.getGroup(),
                              (int)phy.getLineGroupKey().getCurrentValue(),
                              devH );
      CSLineGroupData lineGroup = new CSLineGroupData( lgHandle );
      lineGroup.createAllAttributes();
      
      CommonResponseElement rspElem = sendToDs( lineGroup, ZMSRequestTypes.DELETE );
      if ( rspElem.getStatus().getStatus() != OperationStatus.SUCCESS )
         throw new ZMSException( rspElem.getStatus() );
   }


   /**
    * Same delete, with the device handle and group key given directly instead of taken from a
    * physical.
    */
   protected void deleteLineGroupFromDB( DeviceHandle devH, int lineGroupKey )
   throws ZMSException
   {
      // create the line group data with correct handle
      LineGroupHandle lgHandle = new LineGroupHandle( devH.getGroup(),
                                                      lineGroupKey, devH );
      CSLineGroupData lineGroup = new CSLineGroupData( lgHandle );
      lineGroup.createAllAttributes();
      
      CommonResponseElement rspElem = sendToDs( lineGroup, ZMSRequestTypes.DELETE );
      if ( rspElem.getStatus().getStatus() != OperationStatus.SUCCESS )
         throw new ZMSException( rspElem.getStatus() );
   }


   /**
    * Creates the line group's interface on the device. The physical's lineGroupId serves as handle
    * id, ifIndex and instance key alike, and the name uses the alias format of
    * createLineGroupIfAlias. One data object is sent three times with a new attribute list each
    * time: first rowStatus createAndGo with the type alias and ifType extension, then
    * ifAdminStatus, then the name after a one-second pause.
    */
   protected void addLineGroupToDevice( CSPhysicalData phy )
   throws ZMSException
   {
      // add line group to device

      DeviceHandle devH = getDeviceHandle( phy );
      // lineGroupId must already hold the group's ifIndex, as set by updatePhysicalsLineGroupInfo.
      IfXtranslateHandle intfH = new IfXtranslateHandle( devH,
                                                         devH.getGroup(),
                                                         phy.getLineGroupId().getCurrentValue() );
      CSIfXtranslateData intf = new CSIfXtranslateData( intfH, 0 );
      intf.createAllAttributes();
      intf.setIfAdminStatus( 1 );
      intf.setIfIndex( phy.getLineGroupId().getCurrentValue() );
      intf.setIfType( 1 );
      intf.setIfTypeExtension( 1 );
      intf.setInstanceKey( phy.getLineGroupId().getCurrentValue() );
      intf.setName( createPhysicalIfAlias( phy ) + "-" +
                    phy.getIfTypeString() );
      intf.setTypeAlias( 1 );
      intf.setRowStatus( 4 );
      Vector nwsAttrList = new Vector( 3 );
      nwsAttrList.add( "rowStatus" );
      nwsAttrList.add( "ifXTypeAlias" );
      nwsAttrList.add( "ifTypeExtension" );
      intf.setNwsAttrList( nwsAttrList );
      sendToNws( intf );

      // The list is replaced, not extended, so rowStatus and the type attributes are no longer
      // named for this send.
      nwsAttrList = new Vector(1);
      nwsAttrList.add( "ifAdminStatus" );
      intf.setNwsAttrList( nwsAttrList );
      sendToNws( intf );
      
      // wait before sending the alias
      try
      {
         // Blocks the calling thread for 1000 ms; an interrupt or any other exception ends the
         // wait early and the name is still sent.
         Thread.sleep( 1000 );
      }
      catch ( Exception e ) {}

      // send alias for line group ifs
      nwsAttrList = new Vector(1);
      nwsAttrList.add( "name" );
      intf.setNwsAttrList( nwsAttrList );
      sendToNws( intf );
   }


   /**
    * Throws with the returned status unless the DELETE succeeds; nothing is sent to the device.
    */
   protected void deletePhysicalFromDB( CSPhysicalData phyData )
   throws ZMSException
   {
      // delete phy from internal DB
      CommonResponseElement rspElem = sendToDs( phyData, ZMSRequestTypes.DELETE );
      if ( rspElem.getStatus().getStatus() != OperationStatus.SUCCESS )
         throw new ZMSException( rspElem.getStatus() );            
   }
   
   
   // return true if a set occurred, else false
   protected boolean updateAdminStatusOnDevice( CSPhysicalData phy, int status )
   throws ZMSException
   {
      // check if any changes to make
      if ( phy.getIfAdminStatus().getCurrentValue() == status )
         return false;
      
      // Reached only when the stored admin status differs from the requested one; equal values
      // return false with no device call. The set goes to the interface at the physical's own
      // ifIndex with ifAdminStatus as the only listed attribute, and the physical's stored status
      // is left unchanged. Example: stored 1 and requested 2 sends 2 and returns true.
      DeviceHandle devH = getDeviceHandle( phy );
      IfXtranslateHandle intfH = new IfXtranslateHandle( devH,
                                                         devH.getGroup(),
                                                         phy.getIfIndex().getCurrentValue() );
      CSIfXtranslateData intf = new CSIfXtranslateData( intfH, 0 );
      intf.createAllAttributes();
      intf.setIfAdminStatus( status );
      intf.setIfIndex( phy.getIfIndex().getCurrentValue() );
      
      Vector nwsAttrList = new Vector( 1 );
      nwsAttrList.add( "ifAdminStatus" );
      intf.setNwsAttrList( nwsAttrList );
      sendToNws( intf );
   
      return true;
   }


   /**
    * Returns true if any Bridge_Logical under getDeviceData() has this lineGroupId, or failing
    * that any Ip_Logical. The IP query runs only when the bridge query finds none, and a failed
    * listing of either kind throws with its overall status. Unlike the int-only overload, an lgId
    * of 0 or below is still queried.
    */
   protected boolean isSupportingServices( DeviceHandle devH, int lgId )
      throws ZMSException
   {
      // check for bridge or IP interfaces on the line group
      BaseFilter filter = new BaseFilter( "Bridge_Logical" );
      filter.setQueryElement( "lineGroupId", String.valueOf( lgId ) );
      CommonResponse rsp = listChildren( getDeviceData(), filter );
      if ( rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS )
      {
         if ( rsp.size() > 0 )
            return true;
         else
         {
            filter = new BaseFilter( "Ip_Logical" );
            filter.setQueryElement( "lineGroupId", String.valueOf( lgId ) );
            rsp = listChildren( getDeviceData(), filter );
            if ( rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS )
            {
               if ( rsp.size() > 0 )
                  return true;
               else
                  return false;
            }
            else
               throw new ZMSException( rsp.getOverallStatus() );
         }
      }
      else
         throw new ZMSException( rsp.getOverallStatus() );
   }
   
   
   /**
    * Same check as the overload above, except that an lgId of 0 or below returns false at once
    * with no query.
    */
   protected boolean isSupportingServices( int lgId )
      throws ZMSException
   {
      if ( lgId <= 0 )
         return false;
      
      // check for bridge or IP interfaces on the line group
      BaseFilter filter = new BaseFilter( "Bridge_Logical" );
      filter.setQueryElement( "lineGroupId", String.valueOf( lgId ) );
      CommonResponse rsp = listChildren( getDeviceData(), filter );
      if ( rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS )
      {
         if ( rsp.size() > 0 )
            return true;
         else
         {
            filter = new BaseFilter( "Ip_Logical" );
            filter.setQueryElement( "lineGroupId", String.valueOf( lgId ) );
            rsp = listChildren( getDeviceData(), filter );
            if ( rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS )
            {
               if ( rsp.size() > 0 )
                  return true;
               else
                  return false;
            }
            else
               throw new ZMSException( rsp.getOverallStatus() );
         }
      }
      else
         throw new ZMSException( rsp.getOverallStatus() );
   }
   
   
   /**
    * Returns the first line group under getDeviceData() whose ifIndex equals lgIfIndex, or null
    * when none matches or the listing fails; unlike isSupportingServices, a failed listing does
    * not throw.
    */
   protected CSLineGroupData getLineGroup( CSDeviceData device, int lgIfIndex )
   throws ZMSException
   {
	  // See if we can find this line group
      BaseFilter filter = new BaseFilter( "LineGroup" );
      filter.setQueryElement( "ifIndex", String.valueOf( lgIfIndex ) );
      CommonResponse lgRsp = listChildren( getDeviceData(), filter );

      if ( CSBLOperUtil.isOk( lgRsp ) &&
           lgRsp.size() > 0 )
    	  return (CSLineGroupData)lgRsp.getCommonResponseElement( 0 ).getData();
      
	  return null;
   }
   
   
   
   // see if this phy has a line group entry already
   protected CSLineGroupEntryData getLineGroupEntry( CSDeviceData device, int phyIfIndex )
   throws ZMSException
   {
        // see if this phy is already in a line group
        BaseFilter filter = new BaseFilter( "LineGroupEntry" );
        // Matches on physicalIfIndex, not physicalKey as modifyLineGroupEntry does. The first
        // match is returned, and null covers both no match and a failed listing.
        filter.setQueryElement( "physicalIfIndex", String.valueOf( phyIfIndex ) );
        CommonResponse lgRsp = listChildren( getDeviceData(), filter );
        if ( CSBLOperUtil.isOk( lgRsp ) &&
             lgRsp.size() > 0 ) {
        	return (CSLineGroupEntryData)lgRsp.getCommonResponseElement( 0 ).getData();
        }
       
       return null;
   }

}

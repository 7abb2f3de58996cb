package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.cs.CsData.CSBondGroupPhysicalData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CSVdslGBondPhysicalBL extends CSBondGroupPhysicalBL
{

   @Override
   protected int getStartingPortId()
   {
      // Port numbering for VDSL bond groups starts at 1.
      return 1;
   }

   @Override
   protected OperationStatus addRollback() throws ZMSException
   {
      // Add rollback does nothing and always reports success.
      return new OperationStatus( OperationStatus.SUCCESS, "COMMON_SUCCESS" );
   }

   @Override
   protected void validateAddRequest() throws ZMSException
   {
      // Requests from CSS are not validated here.
      if( request.getRequestingServiceType().equals( "CSS" ) )
      {
         return;
      }

      // Check the bond group limit, name and port of each group
      List assignedGroups = new ArrayList();
      for( Iterator iter = request.getKeys(); iter.hasNext(); )
      {
         Integer key = (Integer)iter.next();
         CommonRequestElement reqElem = request.getCommonRequestElement( key );
         CSBondGroupPhysicalData bondGroup = (CSBondGroupPhysicalData)reqElem.getData();

         CardHandle cardH = (CardHandle)bondGroup.getEntityHandle().getHandle( "Card" );
         Map existingGroupMap = getExistingBondGroupsOnCard( cardH );

         // bond group limit
         int maxBondGroupsAllowed = 24;
         if( existingGroupMap.size() >= maxBondGroupsAllowed )
         {
            OperationStatus failOs = new OperationStatus( OperationStatus.FAILURE, "COMMON_FAILURE" );
            // The failure status is recorded on the element for this key before throwing, so the
            // response shows which group failed.
            response.getCommonResponseElement( key ).setStatus( failOs );

            throw new ZMSException( "CS_BOND_GROUP_NO_PORTS" );
         }

         // Validate the bond group name is unique on this card
         verifyNameIsUnique( bondGroup, existingGroupMap, key );

         // Validate the port setting
         int portId = bondGroup.getIfTypePortId().getCurrentValue();

         if( portId < getLowestValidUserSpecifiedPortId()
               || portId > getHighestValidUserSpecifiedPortId() )
         {
            // Port 0 means no port was chosen, and one is assigned automatically; any other
            // out-of-range value is rejected.
            if( portId != 0 )
            {
               OperationStatus failOs = new OperationStatus( OperationStatus.FAILURE, "COMMON_FAILURE" );
               response.getCommonResponseElement( key ).setStatus( failOs );

               throw new ZMSException( "CS_BOND_GROUP_INVALID_PORT_ADSL" );
            }

            // they did not choose a port so set it to next available, past the ports given to
            // earlier groups of this request on the same card
            putAssignedGroups( assignedGroups, cardH, existingGroupMap, false );
            int assignedPortId = getNextAvailablePortId( bondGroup, existingGroupMap,
                  key );
            bondGroup.setIfTypePortId( assignedPortId );
            assignedGroups.add( bondGroup );
         }
         else
         // the port id is in the valid range; verify that it is free
         {
            verifyPortIdUnused( bondGroup, portId, existingGroupMap, key );
         }
      }

   }

   @Override
   protected int getLowestValidUserSpecifiedPortId()
   {
   	return 1;
   }
   
   @Override
   protected int getHighestValidUserSpecifiedPortId()
   {
   	return 24;
   }   
   

}

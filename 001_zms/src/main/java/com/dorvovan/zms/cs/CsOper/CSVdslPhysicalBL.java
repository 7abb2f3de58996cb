package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.cs.CsData.BondedPhysicalData;
import com.dorvovan.zms.cs.CsData.CSVdslPhysicalData;

import java.util.Iterator;
import java.util.Vector;

/**
 * CSVdslPhysicalBL services config operations on VDSL physical interfaces.<br>
 * This derived class knows how to handle the peculiarities of the modify
 * oper for VDSL physical interfaces.<br>
 * A modify call on physical interface can set the following ZMSProperties:<br>
 * LongDescription(name)<br>
 * 
 * 
 */
public class CSVdslPhysicalBL extends CSXdslPhysicalBL
{

   /**
    * Prepare the NWS modify. Do the normal modify Preprocess but if we are
    * setting the LongDescription and AdminStatus both at the same time
    * remove the AdminStatus attribute from the NWS attribute list and mark
    * the adminStatus as pending. For Xdsl17a cards the SELT/DELT attributes
    * are removed from the modify.<br>
    * 
    * @throws ZMSException -
    *            throws an exception if a request element fails to be modified
    *            with the NWS.
    */
   protected void nwsPreprocessModifyOper() throws ZMSException
   {
      Debug.trace("ConfigService",
         3, "CSPhysicalBL.nwsPreprocessModifyOper() begin");

      // The base preprocessing runs first, and the attribute lists it prepares are what get
      // trimmed here.
      super.nwsPreprocessModifyOper();

      // process one request at a time
      CommonRequestElement reqElem = null;
      try
      {
         for (Iterator iter = request.getKeys(); iter.hasNext();)
         {
            Integer next = (Integer) iter.next();
            reqElem = request.getCommonRequestElement(next);

            CSVdslPhysicalData data = (CSVdslPhysicalData) reqElem.getData();
            Vector nwsAttrList = data.getNwsAttrList();

            if (nwsAttrList != null)
            {
               // When name and admin status change together, admin status is held back and marked
               // pending, so it is not sent in the same modify.
               if (nwsAttrList.contains("name")
                     && nwsAttrList.contains("ifAdminStatus"))
               {
                  nwsAttrList.remove("ifAdminStatus");
                  adminStatusPending = true;
               }

               // See if this VDSL card is an Xdsl17a card
               PhysicalHandle phyHandle = (PhysicalHandle) data.getHandle();
               BaseHandle cardHandle = phyHandle.getHandle("Card");
               boolean needToRemoveSeltDeltAttributes = false;
               // Starts empty so a missing card handle simply means no SELT/DELT trimming.
               String cardType = "";
               if (cardHandle != null)
               {
                  cardType = cardHandle.getTypeAsString();
               }
               
               if ( cardType.equals( "Xdsl17a_Card" ) )
               {
                  needToRemoveSeltDeltAttributes = true;
               }
               
               // For Xdsl17a cards, the Selt/Delt attributes are left out of the modify
               if( needToRemoveSeltDeltAttributes )
               {
                  // This is the same list as nwsAttrList, so removing entries here changes what is
                  // sent.
                  Vector nwsAttrsList = data.getNwsAttrList();                 
                  nwsAttrsList.remove( "seltCable" );
                  nwsAttrsList.remove( "seltCmd" );
                  nwsAttrsList.remove( "seltDuration" );
                  nwsAttrsList.remove( "seltGaugeExpected" );
                  nwsAttrsList.remove( "deltCmd" );
               }
            }
         }
      } catch (Exception e)
      {
         Debug.katch("ConfigService", e);
         // Any failure, including a cast of an unexpected data type, becomes a major modify
         // failure on the response.
         formulateMajorError("CS_NWS_MODIFY_FAILURE", e.toString());
         throw new ZMSException(response.getOverallStatus());
      }
      Debug.trace("ConfigService",
            3, "CSBLOper.nwsPreprocessModifyOper() end");
   }
   
   protected void defaultModifyOper() throws ZMSException
   {
      // Only the first element decides the path: if it asks to assign links, the whole request
      // goes to the bonded BL.
      if( request.size() > 0 )
      {
         BondedPhysicalData data = (BondedPhysicalData)request.getCommonRequestElement( 0 ).getData();

         if( data.isActionAssignLinks() )
         {
            CSBondedVdslPhysicalBL bondedBL = new CSBondedVdslPhysicalBL();
            initBL( bondedBL );
            // The bonded BL's response replaces this one, and the normal modify is skipped.
            response = bondedBL.modify( request );

            return;
         }
      }
      super.defaultModifyOper();
   }
   
   protected void getIfAlias() throws ZMSException
   {
   	// start with a 30 second delay
   	try
		{
   		// Waits 30 seconds before reading the alias; an interrupt cuts the wait short and the read
   		// proceeds.
   		Thread.sleep( 30 * 1000 );
		}
   	catch( Exception e ) {} // ignore
   	
   	super.getIfAlias();
   }

} // class

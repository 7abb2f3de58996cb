/*
 * Trap configuration logic for the GM6400 that prepares network service attribute lists before add
 * and delete requests reach the device. For an add, it passes every data attribute except the
 * hostIndex instance attribute through the inherited createNwsAttrList, with the read-write check
 * turned on. For a delete, if the metadata defines a destination attribute, it sets the entry
 * status to 0 and overwrites the destination with 0.0.0.0. It then limits the attribute list to
 * destination.
 */
package com.dorvovan.zms.cs.CsOper.gigamux;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400TrapConfigData;
import com.dorvovan.zms.ds.DsData.DSMetaData;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Business logic implementation for GM6400 trap configuration
 */
public class CSGM6400TrapConfigBL extends CSGM6400BL {

   protected void nwsPreprocessAddOper() throws ZMSException {
      
      Debug.trace("ConfigService", 3,
            "CSGM6400TrapConfigBL.nwsPreprocessAddOper() begin");

      CommonRequestElement reqElem = null;
      CSGM6400TrapConfigData data = null;
      Hashtable changedHT = null;
      
      try {
         
         for (Iterator iter = request.getKeys(); iter.hasNext();) {
            
            Integer next = (Integer) iter.next();
            reqElem = request.getCommonRequestElement(next);
            // Each element is cast to CSGM6400TrapConfigData; any other data type throws and is
            // reported as CS_NWS_ADD_FAILURE below.
            data = (CSGM6400TrapConfigData) reqElem.getData();
            
            // Get all the ZAnyTypes as HT
            changedHT = data.makeDataAttrList();
         
            // Remove the hostIndex attr as its the instance attr
            changedHT.remove("hostIndex");

            // Figure out which of the attribs are valid multi service ones.
            createNwsAttrList(changedHT, data, true);
         }
      }
      catch (ZMSException zms) {
         // A ZMSException from createNwsAttrList passes through unchanged, so its own error status
         // is kept.
         throw zms;
      }
      catch (Exception e) {
         Debug.katch("ConfigService", e);
         // Other exceptions record a major error on the response, and the thrown ZMSException
         // carries that overall status.
         formulateMajorError("CS_NWS_ADD_FAILURE", e.toString());
         throw new ZMSException(response.getOverallStatus());
      }

      Debug.trace("ConfigService", 3,
            "CSGM6400TrapConfigBL.nwsPreprocessAddOper() end");
   }
   
   protected void nwsPreprocessDeleteOper() throws ZMSException {
      
      Debug.trace("ConfigService", 3,
            "CSGM6400TrapConfigBL.nwsPreprocessDeleteOper() begin");

      CommonRequestElement reqElem = null;
      CSGM6400TrapConfigData data = null;
      Hashtable changedHT = null;

      try {
         for (Iterator iter = request.getKeys(); iter.hasNext();) {
            
            Integer next = (Integer) iter.next();
            reqElem = request.getCommonRequestElement(next);
            data = (CSGM6400TrapConfigData) reqElem.getData();
            // get metadata
            Hashtable mdHT = getMetaDataTable(data);
            // The destination metadata entry decides whether the element is rewritten; without it
            // the element is left as it is.
            DSMetaData md = (DSMetaData)mdHT.get("destination");
            
            if (md != null){
               data.setEntryStatus(0);
               Vector nwsList = new Vector(1);
     
               nwsList.addElement("destination");
            
               // For the GigaMux, we have to reset trap destination to 0.0.0.0 before deleting it
               data.setDestination("0.0.0.0");
               data.setNwsAttrList(nwsList);
            }
         }  
      }
      catch (Exception e ){
         // Unlike the add path, every exception here, a ZMSException included, is reported as
         // CS_METADATA_ERROR.
         Debug.katch("ConfigService", e);
         formulateMajorError("CS_METADATA_ERROR", e.toString());
         throw new ZMSException(response.getOverallStatus());
      }
      Debug.trace("ConfigService", 3,
            "CSGM6400TrapConfigBL.nwsPreprocessDeleteOper() end");
   }
   
}

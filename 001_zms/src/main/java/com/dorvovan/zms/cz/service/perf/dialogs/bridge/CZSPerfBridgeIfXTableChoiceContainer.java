package com.dorvovan.zms.cz.service.perf.dialogs.bridge;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.common.containers.CZSPerfPhysicalChoiceContainer;

/**
 * The <code>CZSPerfBridgeIfXTableChoiceContainer</code> head class for bridge
 * data choices taken from the interface table.
 * 
 */
public class CZSPerfBridgeIfXTableChoiceContainer extends CZSPerfPhysicalChoiceContainer
{

   /**
    * Default constructor.
    * @param parent The parent object
    * @param handle The EntityInstance that all attributes will retrieve
    * values from
    */
   public CZSPerfBridgeIfXTableChoiceContainer( CZSBasePerfDialog parent, BaseHandle handle, String resBundlePath, String resBundleName ) {

      super( parent, handle, resBundlePath, resBundleName );
      
   }
   /**
    * Interface labels come from the ifIndex bundle rather than the bridge bundle.
    */
   protected String getIfResBundleName()
   { return "properties.ifIndex"; }

   protected String getLabelString( String key )
   {
       //Removing attributes that are not supported
       if( key.equals( "IN_MULTICAST_PKTS" ) ||
               key.equals( "IN_BROADCAST_PKTS" ) ||
               key.equals( "OUT_BROADCAST_PKTS" ) ||
               key.equals( "OUT_MULTICAST_PKTS" )||
               key.equals( "OUT_DISCARDS" )||
               key.equals( "OUT_ERRORS" )){
                       
           return null;
   }
   else
   { return super.getLabelString(key);}
   }
}

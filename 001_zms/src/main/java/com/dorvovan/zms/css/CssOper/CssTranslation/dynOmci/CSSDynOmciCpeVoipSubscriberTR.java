/*
 * Builds the parent handle and the data object for one dynamic OMCI VoIP subscriber row, keyed by
 * the first instance-id element. createParentHandle finds the parent by querying the
 * GponOnu_Physical profile with that element as ifIndex, plus the device query elements.
 * createDataToAdd casts the handle it receives to GponOnuPhysicalHandle, so it expects a parent of
 * that kind.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation.dynOmci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeVoipSubscriberHandle;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVoipSubscriberData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssTranslation.CSSTROper;

/**
 * Translates dynamic OMCI mifGponOnuVoipSubscriberTable temp records, and builds handles and data objects for the tables
 * in the DynOmci folder of the Dorvovan.mib with a first element of mifGponOnuVoipSubscriberTable
 */

public class CSSDynOmciCpeVoipSubscriberTR extends CSSTROper
{
   public final static String CLASSNAME = "CSSDynOmciCpeVoipSubscriberTR";


   public CSSDynOmciCpeVoipSubscriberTR( CSSActiveUpdateData update ) throws CSSException
   {
      super( update );

      Debug.trace( "ConfigSyncService", 3, "CSSDynOmciCpeVoipSubscriberTR CSSDynOmciCpeVoipSubscriberTR() constructor " );
   }


   protected BaseData createDataToAdd( BaseHandle parentHandle ) throws CSSException
   {
      GponOnuPhysicalHandle onuHandle = (GponOnuPhysicalHandle)parentHandle;
      // The first instance-id element is cast to String and parsed as the subscriber's integer
      // index; a non-numeric value makes Integer.parseInt throw NumberFormatException, which is
      // not caught here.
      String profileIndex = (String)instanceId.get( 0 );
      DynOmciCpeVoipSubscriberHandle subH = new DynOmciCpeVoipSubscriberHandle( onuHandle, Integer.parseInt(profileIndex));
      CSDynOmciCpeVoipSubscriberData subData = new CSDynOmciCpeVoipSubscriberData( subH );
      initData( subData );

      // Set the subscriber name
      BaseFilter filter = new BaseFilter( "GponOnu_Physical" );
      filter.setQueryElement( "ifIndex", profileIndex );
      addDeviceQueryElements( filter );
      // The name joins three ids with slashes: the ONU's Card ancestor, its direct parent and the
      // ONU itself, so ids 1, 2 and 5 give 1/2/5.
      subData.setName( new StringBuffer().append( onuHandle.getHandle( "Card" ).getHandleId() ).append( "/" ).append(
    		  onuHandle.getParentHandle().getHandleId() ).append( "/" ).append( onuHandle.getHandleId() ).toString() );

      return subData;
   }


   protected BaseHandle createParentHandle() throws CSSException
   {
      BaseFilter filter = new BaseFilter( "GponOnu_Physical" );
      // String.valueOf gives the element's text whatever object type it is stored as.
      filter.setQueryElement( "ifIndex", String.valueOf( instanceId.get( 0 ) ) );
      addDeviceQueryElements( filter );
      return submitParentListRequest( filter );
   }

}

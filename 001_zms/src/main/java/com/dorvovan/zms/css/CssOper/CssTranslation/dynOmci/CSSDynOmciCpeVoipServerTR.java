package com.dorvovan.zms.css.CssOper.CssTranslation.dynOmci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeVoipServerHandle;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVoipServerData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssTranslation.CSSTROper;

/**
 * Translates dynamic OMCI mifGponOnuVoipServerTable temporary records, and builds handles and data objects for the
 * tables in the DynOmci folder of the Dorvovan.mib with a first element of mifGponOnuVoipServerTable
 */
public class CSSDynOmciCpeVoipServerTR extends CSSTROper
{

   public CSSDynOmciCpeVoipServerTR( CSSActiveUpdateData update ) throws CSSException
   {
      super( update );
   }


   protected BaseData createDataToAdd( BaseHandle parentHandle ) throws CSSException
   {
      // The handle is built from the parent cast to DeviceHandle, so a parent of any other handle
      // type fails with ClassCastException. The last handle argument is always 0 here.
      BaseData data = new CSDynOmciCpeVoipServerData(
               new DynOmciCpeVoipServerHandle( (DeviceHandle)parentHandle, groupId, 0 ));
      // initData runs after the handle is attached, so the data object already carries its
      // identity when filled.
      initData( data );

      return data;
   }

}

/*
 * Translates an added N2N bond group record into an N2NBond_Physical data object through
 * CSSBondGroupTR, passing the record type name and the value 20 to its constructor.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.N2NBondPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSN2NBondPhysicalData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSN2NBondGroupTR extends CSSBondGroupTR {

    protected CSSN2NBondGroupTR( CSSActiveUpdateData update ) throws CSSException {
        super( update, "N2NBond_Physical", 20 );
    }

    protected BaseData createDataToAdd( BaseHandle parentHandle ) throws CSSException {
        // The parent must be a CardHandle or this cast throws ClassCastException; the handle is
        // keyed on the inherited group id with its last argument fixed at 0.
        N2NBondPhysicalHandle handle = new N2NBondPhysicalHandle((CardHandle)parentHandle, groupId, 0);
        CSN2NBondPhysicalData data = new CSN2NBondPhysicalData(handle);
        // Returns what the inherited updateData yields for the new object rather than the object
        // itself.
        return updateData( data);
    }

}

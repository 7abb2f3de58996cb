package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSMAUPhysicalData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CSSBaseOper;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.util.Vector;

/**
 * Class to translate the ethernet physical configuration in the
 * radshelf config files into MAU_Physical managed objects
 * in the InterActor database.
 */
public class CSSEtherPhysicalTR extends CSSPhysicalTR
{
    public CSSEtherPhysicalTR(CSSActiveUpdateData update) throws CSSException
    {
        super(update, 6, 0);        
    }

    public void translate(Vector records) throws CSSException
    {
        super.translate(records);
        // The MAU object is refreshed only after base translation, and only for records that apply
        // to ZMS.
        if (recordData.getZMSApplicable()) {
            updateMAUPhysical();
        }
    }

    private void updateMAUPhysical() throws CSSException
    {
        BaseFilter filter = new BaseFilter("MAU_Physical");
        BaseData data = CSSTRUtils.submitListRequest(recordData.getData(), filter,
                                         update.getTransactionId());

        // A missing MAU_Physical object is an error rather than being created here.
        if (data == null)
        {
            throw new CSSException("CSS_PHYSICAL_NOT_FOUND");
        }

        CSSTRUtils.setAttributes(recordData, data, null);

        // just cast to access config attrs well known to MAU code
        int ifIndex = Integer.parseInt((String)instanceId.elementAt(0));
        ((CSMAUPhysicalData)data).setPhysicalIfIndex(ifIndex);

        CSSBaseOper.submitCSModifyRequest(data, update);        
    }
}

package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsData.CSIpAliasAddrData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;

import java.util.Iterator;

/**
 * Contains business logic for CSH(Ip Alias Address Entity)
 */
public class CSIpAliasAddrBL extends CSBLOper
{
    /**
     * Performs validation of add request.
     * @exception ZMSException thrown for low level causes
     */
    protected void addValidate() throws ZMSException
    {

      // Line group data is filled in only outside CSS mode.
      if(!cssMode)
      {
        Iterator iter = request.getKeys();

        while (iter.hasNext())
        {
            Integer next = (Integer) iter.next();
            CommonRequestElement reqElem = request.getCommonRequestElement(next);

            // Every element is cast to alias address data, so any other type fails with a
            // ClassCastException.
            CSIpAliasAddrData ipaData = (CSIpAliasAddrData)reqElem.getData();

            //update LineGroup info in the ipAlias Data
            updateLineGroupInfo(ipaData);
        }
      }
    }

    /**
     * Set LineGroup information in ipAlias Data. Logical Data contains
     * info about Line Group above it
     *
     * @param ipaData CSIpAliasAddrData
     * @exception ZMSException thrown for low level causes
     */
    private void updateLineGroupInfo(CSIpAliasAddrData ipaData)
                                                                   throws ZMSException
    {
        if (ipaData != null)
        {
            // check line group info
            ZLong lgKeyAttr = ipaData.getLineGroupKey();

            // A missing key, or a key still at its default value, counts as not set, and only then
            // is it copied from the parent.
            if ( lgKeyAttr == null
                || lgKeyAttr.getCurrentValue() == lgKeyAttr.getDefaultValue())
            {

                EntityHandle parentHandle = ipaData.getEntityHandle()
                                                           .getParentHandle();

                // Only an Ip_Logical parent supplies line group data; other parent types leave the
                // alias unchanged.
                if (parentHandle.getTypeAsString()
                                        .equals(
                                            "Ip_Logical"))
                {

                    // take the line group info from the parent ip logical
                    CSIpLogicalData ipData = (CSIpLogicalData) getCSEntityFromDs(parentHandle);

                    if (ipData != null)
                    {
                        // Both the line group id and the line group key are copied, so the two
                        // stay consistent with the parent logical.
                        ipaData.setLineGroupId(ipData.getLineGroupId().getCurrentValue());
                        ipaData.setLineGroupKey(ipData.getLineGroupKey().getCurrentValue());
                    }
                }
            }
        }
    }

}

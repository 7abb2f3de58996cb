/*
 * Extends the general IP logical translator so that an IP logical record with line group id "0" is
 * treated as floating. init() sets the floating flag once the base init() has run.
 * createParentHandle() reads that flag: a floating instance skips the line-group lookup, while any
 * other instance fills lowerIfIndex and lgKey from its line group. Both cases use the device
 * handle as parent. After the base translation, translate() writes lgId into the lineGroupId
 * attribute for ZMS-applicable ADD records.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation.Redundancy;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.util.Vector;

/**
 * Redundancy specific version of CSSIpLogicalTR
 */
public class CSSIpLogicalTR extends com.dorvovan.zms.css.CssOper.CssTranslation.CSSIpLogicalTR
{

    public static final String CLASSNAME = "CSSIpLogicalTR";

    public CSSIpLogicalTR(CSSActiveUpdateData update)
       throws CSSException
    {
        super(update);
    }
    
    protected void init()
        throws CSSException
    {
        super.init();
        // This runs after super.init() and reads the inherited lgId. Only the exact string "0"
        // marks the instance floating.
        if (lgId.equals("0"))
        {
            floating = true;
        }
    }

    /**
     * Convert an ActiveTopology transaction to ZMS data objects.
     * @param records
     * @throws CSSException
     */
    public void translate(Vector records)
        throws CSSException
    {
        super.translate(records);
        
        // Both conditions must hold. Records that are not ZMS-applicable, and any action other
        // than ADD, keep whatever lineGroupId the base translation produced.
        if (recordData.getZMSApplicable() && recordData.getAction() == ZMSRequestTypes.ADD)
        {
            setLgId();
        }
    }
    
    /**
     * Use the device handle as the parent handle.
     */
    protected BaseHandle createParentHandle() throws CSSException
    {
        // The parent is the device handle whether or not the instance is floating. The flag only
        // decides whether the line-group fields below are filled in.
        BaseHandle parent = deviceHandle;
        if (!this.floating)
        {
            // Handle the subscriber VLAN parenting
            lowerIfIndex = getLowerIfIndex(ifIndex);
            CSLineGroupData lgData = (CSLineGroupData)getLineGroup();
            lgKey = lgData.getInstanceKey().getCurrentValueAsString();
        }
        return parent;
    }
    
    /**
     * Set the lineGroupId for the subscription VLAN
     */
    private void setLgId()
    {
        BaseData data = recordData.getData();
        // When the record carries no data object, nothing is written and no error is raised.
        if (data != null)
        {
            data.setAttrValue("lineGroupId", lgId);
        }
    }
    
    /**
     * Defaults to false. Only init() sets it to true, so createParentHandle must run after init().
     */
    private boolean floating = false;
    
}

/*
 * Maps a DNS resolver configuration record onto an object that must already exist on the device;
 * this class never creates or removes one. translate replaces the inherited flow. An add or a
 * modify becomes a modify of the object found, and a record it cannot match, or a delete, is
 * marked not applicable.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.util.Vector;

public class CSSIpDnsResolverConfigTR extends CSSTROper {

    protected CSSIpDnsResolverConfigTR(CSSActiveUpdateData update) throws CSSException {
        super(update);
    }

    // over-ride translate()
    public void translate(Vector records) throws CSSException {
        byte action = recordData.getAction();
        this.records = records;

        // ADD and MODIFY share one path, so an add for an existing resolver turns into a modify
        // and an add for a missing one is dropped.
        switch (action) {
        case ZMSRequestTypes.ADD:
        case ZMSRequestTypes.MODIFY:
            BaseData data = getData();

            if (data != null) {

                // obj exist on dev - modify it
                recordData.setAction(ZMSRequestTypes.MODIFY);
                recordData.setData(data);

                // Attributes are copied from the update only after the found data is attached to
                // the record, and the auto-added object attributes are set after that.
                CSSTRUtils.setAttributes(update);

                setAutoAddedObjectAttrs();
            } else {
                // obj not exist - do not send add request
                recordData.setZMSApplicable(false);
            }
            break;

        case ZMSRequestTypes.DELETE:
            // A delete is never sent to ZMS for this object.
            recordData.setZMSApplicable(false);
            break;

        default:
            throw new CSSException("CSS_UNKNOWN_ACTION");
        }
    }

    protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {
        // Any path that tries to create a resolver object ends here with
        // CSS_ADD_DNS_RESOLVER_NOT_ALLOWED.
        throw new CSSException("CSS_ADD_DNS_RESOLVER_NOT_ALLOWED");
    }

}

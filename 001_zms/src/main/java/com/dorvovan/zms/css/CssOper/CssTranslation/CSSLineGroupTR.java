/*
 * Translates a line group record into data under a device. It turns off caching for its own type
 * and replaces delete. A delete with no matching data is marked not applicable; otherwise the
 * found data is attached to the record and traced.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.LineGroupHandle;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSLineGroupTR extends CSSInterfaceTR {
    protected CSSLineGroupTR(CSSActiveUpdateData update) throws CSSException {
        super(update);
    }

    protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {
        BaseData data = new CSLineGroupData(new LineGroupHandle(groupId, 0,
                (DeviceHandle) parentHandle));
        initData(data);

        return data;
    }

    // over-ride isCacheSupported
    public boolean isCacheSupported() {
        return false;
    }

    protected void delete(BaseData data) throws CSSException {
        // A delete for a line group that ZMS does not hold is dropped rather than sent.
        if (data == null) {
            recordData.setZMSApplicable(false);
        } else {
            Debug.trace("ConfigSyncService", 2, "Deleting " + data.getHandle().getTypeAsString()
                    + " : " + recordData.toString());

            // The action stays as it came in; only the data is attached to the record.
            recordData.setData(data);
        }
    }
}

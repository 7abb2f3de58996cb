/*
 * Maps an ISDN alarm profile record onto a profile that must already exist; this class never
 * creates or deletes profiles. processAction lets only modifies through. createDataToAdd and
 * createParentHandle stop any attempt to build a new profile.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSIsdnAlarmProfileTR extends CSSTROper {

    public CSSIsdnAlarmProfileTR(CSSActiveUpdateData update) throws CSSException {
        super(update);
    }

    protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {
        // Any attempt to create a profile fails with CSS_ISDN_ALARM_PROFILE_NOT_FOUND.
        throw new CSSException("CSS_ISDN_ALARM_PROFILE_NOT_FOUND");
    }

    protected BaseHandle createParentHandle() throws CSSException {
        // No parent is needed, since no profile is ever added.
        return null;
    }

    protected void processAction(BaseData data) throws CSSException {
        byte action = recordData.getAction();

        switch (action) {
        case ZMSRequestTypes.MODIFY:
            // A modify is the only operation that is applied to ZMS; add() sends it as a modify of
            // the profile found.
            modify(data);
            add(data);
            break;
        case ZMSRequestTypes.ADD:
            // Adds and deletes are both marked not applicable, so neither reaches ZMS.
            recordData.setZMSApplicable(false);
            break;

        case ZMSRequestTypes.DELETE:
            recordData.setZMSApplicable(false);
            break;

        default:
            throw new CSSException("CSS_UNKNOWN_ACTION");
        }

    }

}

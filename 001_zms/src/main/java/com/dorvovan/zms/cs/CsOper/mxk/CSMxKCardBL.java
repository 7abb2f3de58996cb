/*
 * Maps a card's handle type to the physical object types created for its ports, and decides
 * whether uplink cards are forced into a card group. The port list comes from the type of the
 * first request element's handle, compared against fixed type names; a type not listed yields
 * null.
 */
package com.dorvovan.zms.cs.CsOper.mxk;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsOper.CSCardBL;

public class CSMxKCardBL extends CSCardBL {

    /** sets physical object string array for the card's physical objects */
    protected String[] getPortList () {
        // Only element 0 is read, so a multi-element request is classified entirely by its first
        // handle.
        String objType = request.getCommonRequestElement(0).getHandle().getTypeAsString();
        
        if (objType.equals("Mx4Gpon_Card") || objType.equals("Mx4NewGpon_Card") || objType.equals("Mx8Gpon_Card")) {
            return new String[] { "GponOlt_Physical" };
        }
        else if (objType.equals("Mx20ActiveEth_Card") || objType.equals("Mx20ActiveEthSingleWide_Card") || objType.equals("Mx20ActiveEthSscsfp_Card")) {
            return new String[] { "Ether_Physical" };
        } else if ( objType.equals("MxBondedGshdsl_Card") ) {
            return new String[] { "DSL_Physical" };
        } else if(objType.equals("MxUplink2Tg8g_Card") ||
                objType.equals("MxUplink8g_Card") ||
                objType.equals("MxUplink4g_Card") ||
                objType.equals("MxUplink4gCopper_Card")) {
            // Each of the four uplink card types gets the same three physical types, in this
            // order.
            return new String[] { "Aal5Proxy_Physical", "DspProxy_Physical", "Ether_Physical" };
        } else if (objType.equals("Mx24PortVdsl2_Card")) {
            return new String[] { "Vdsl_Physical" };
        } else {
            // Any type not named above returns null rather than an empty array.
            return null;
        }
    }
    
    /**
     * Uplink cards are forced into a card group unless the device is in hetero uplink mode.
     */
    protected boolean shouldForceIntoCardGroup(CSCardData card) throws ZMSException {  

        if (TypeUtils.isMalcUplinkCard(card)) {          
            // For an uplink card the result is true exactly when hetero uplink mode is off; a card
            // that is not an uplink card is never forced.
            return !isHeteroUplinkMode(card);
        }
        return false;
    }
}

/*
 * Card logic whose port list is always a new two-element array, Vdsl_Physical first and then
 * Pots_Physical, regardless of the request.
 */
package com.dorvovan.zms.cs.CsOper.mxk;

import com.dorvovan.zms.cs.CsOper.CSCardBL;

public class CSMx24PortVdsl2PotsCardBL extends CSCardBL {

    protected String[] getPortList() {

        String[] list = { "Vdsl_Physical", "Pots_Physical" };

        return list;

    }

}

package com.dorvovan.zms.css.CssAction;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.card.CardNode;

import java.util.Vector;

/** FullUpdate.java
 * Full update that also refreshes each card's software version from the device.
 */
public final class FullUpdate 
    extends OfflineFullUpdate
    implements NodeAction
{
    /**
     * One list is built per instance and handed to every card this action processes, so all cards
     * get the same attribute selection.
     */
    private Vector           nwsAttrs = new Vector();

    /**
     * Constructor: passes oper to the superclass and selects the
     * attribute read from the device.
     */
    public FullUpdate(ActionOper oper)
        throws CSSException
    {
        super(oper);

        nwsAttrs.add("swRunningVersion");
    }

    /**
     * The device version is refreshed before the superclass update runs, so the node's version
     * fields are already set when it executes.
     */
    public void execute(CardNode node) throws CSSException {
        updateCardVerion(node);
        super.execute(node);
    }

    /**
     * Reads the running software version from the device and stores it,
     * with the previous one, on the node.
     */
    private void updateCardVerion(CardNode node) {
        CSCardData card = null;
        String curVersion = null;

        // When action is 90, fresh data is created and curVersion stays null, so both version
        // fields get the device value.
        if (node.action == ZMSRequestTypes.ADD) {
            card = (CSCardData) node.createData();
        }
        else {
            card = (CSCardData) node.data;
            curVersion = card.getSwRunningVersion().getCurrentValue();
        }
        card.setNwsAttrList(nwsAttrs);
        
        try {
            String newVersion = oper.getCardVersionFromDevice(card);
            // A null result from the device leaves both version fields unchanged.
            if (newVersion != null) {
                if (curVersion == null) {
                    node.swPreviousVersion = newVersion;
                    node.swRunningVersion = newVersion;
                }
                else {
                    node.swPreviousVersion = curVersion;
                    node.swRunningVersion = newVersion;
                }
            }
        }
        catch (Exception exp) {
            Debug.katch("ConfigSyncService", exp);
        }

    }
}

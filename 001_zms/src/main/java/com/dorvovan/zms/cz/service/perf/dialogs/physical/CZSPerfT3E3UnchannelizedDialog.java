package com.dorvovan.zms.cz.service.perf.dialogs.physical;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * CZSPerfT3E3UnchannelizedDialog extends CZSPerfT3E3Dialog for the
 * unchannelized T3 and E3 ports.<br><br>
 * Tree pane selections are as follows: none<br>
 * Current stats are not supported.
 */

public class CZSPerfT3E3UnchannelizedDialog extends CZSPerfT3E3Dialog {

    public CZSPerfT3E3UnchannelizedDialog(CZFWContext context, JFrame parentFrame, int dialogType) {
        // Own bundle for unchannelized labels; the channelized ds3Port bundle is added as an extra
        // below.
        super(context, parentFrame, "properties.ds3UnchannelizedPort", dialogType);
        
    }

    protected Vector getTreeContainers() {
        // No tree panes for unchannelized ports, only the interval and total panes inherited from
        // the parent.
        return new Vector();
    }
    
    protected ArrayList getAdditionalResBundles() {
        ArrayList al = new ArrayList(1);
        // Makes the channelized T3/E3 labels available to the inherited containers that look them
        // up.
        al.add(new CZFWPair(getResBundlePath(), "properties.ds3Port"));
        return al;
    }
    
    public boolean supportsCurrentStats() {
        // Overrides the parent so current stats are never offered, whatever the card version.
        return false;
    }

    /**
     * getTitleString() is different from BaseItemDialog.getDialogTitle in that
     * the handle's type is first displayed, then the title key. The resource(s)
     * are retrieved from property sets, based on their respective keys.
     * @return Returns the String for the Title display of the dialog.
     */
    protected String getTitleString() {
        // Same title layout as the parent; the card type string must exist as a key in
        // properties.framework.
        String cardType = createHandle().getTypeAsString();
        StringBuffer buf = new StringBuffer().append(
                CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", "Dialog_Title_Prefix"))
                .append(" ").append(
                        CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework",
                                getDialogTypeKey())).append(" ").append(
                        CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", cardType)).append(
                        " ").append(getDisplayString(getDialogTitleKey()));
        return buf.toString();
    }

    public static void main(String[] args) {
        CZSPerfT3E3UnchannelizedDialog dialog = new CZSPerfT3E3UnchannelizedDialog(null, new JFrame(), CZFWBaseDialog.VIEW);
    }
}

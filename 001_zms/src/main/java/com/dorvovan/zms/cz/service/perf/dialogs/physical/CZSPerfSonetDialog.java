package com.dorvovan.zms.cz.service.perf.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.T1PhysicalHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfReportsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.CZSPerfSonetFarEndChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.CZSPerfSonetInterfaceChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.CZSPerfSonetIntervalFarEndChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.CZSPerfSonetIntervalNearEndChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.CZSPerfSonetNearEndChoiceContainer;

import java.util.Vector;

import javax.swing.JFrame;

/**
 * CZSPerfSonetDialog extends CZSPerfReportsDialog to provide collapsable tree panes
 * for all of the performance stats for the Sonet ports.<br><br>
 * Tree pane selections are as follows: <br>
 * near End.*<br>
 * far End.*<br>
 */

public class CZSPerfSonetDialog extends CZSPerfReportsDialog {

    public CZSPerfSonetDialog(CZFWContext context, JFrame parentFrame, int dialogType) {
        super(context, parentFrame, "properties.sonetPort", dialogType);
    }
    
    /**
     * getTreeContainers() creates a vector for all the tree container pools
     * for the dialog (one for each collapsable tree pane).<br><br>
     * See CZSBasePerfDialog.getTreeContainers().<br>
     * @return Returns the vector of container pools for the dialog.
     */
    protected Vector getTreeContainers() {
        // Near-end and far-end panes are always present; the interface pane may make it three,
        // growing the vector past its initial capacity.
        Vector v = new Vector(2);

        v.add(new CZSPerfSonetNearEndChoiceContainer(this, createHandle(), getResBundlePath(), getResBundleName()));
        v.add(new CZSPerfSonetFarEndChoiceContainer(this, createHandle(), getResBundlePath(), getResBundleName()));

        // Add the interface choice container for BAN or Sechtor devices
        // whose card software version is 1.10 or later
        CZFWBaseObject obj = getContext().getSelection(0);
        // Assumes the first selection sits under a "Device" parent; if none is found, the getType
        // call below fails before any pane is returned.
        CZFWBaseObject dslamObj = obj.getParentInstance("Device");
        String type = dslamObj.getType();
        // Both conditions must hold: a BAN or Sechtor device and card software 1.10 or later.
        if (TypeUtils.isBAN(type) || TypeUtils.isSechtor(type))
            if (!CZFWVersion.isCardSwVersion_LessThan_1_10(getSwVersion()))
                v.add(new CZSPerfSonetInterfaceChoiceContainer(this, createHandle(), getResBundlePath(), getResBundleName()));

        return v;
    }

    /**
     * getIntervalTreeContainers() creates a vector of containers whose
     * stats are only interval collected. 
     * @return Returns the Interval Tree Panes
     */        
    protected Vector getIntervalTreeContainers() {
        // Two containers are added, so the vector grows past its initial capacity of one.
        Vector v = new Vector(1);
        v.add(new CZSPerfSonetIntervalNearEndChoiceContainer(this, createHandle(), getResBundlePath(),
                getResBundleName()));
        v.add(new CZSPerfSonetIntervalFarEndChoiceContainer(this, createHandle(), getResBundlePath(),
                getResBundleName()));
        return v;
    }

    /**
     * Override supportsIntervalStats to return FALSE.
     * @return Returns FALSE.
     */     
    public boolean supportsIntervalStats() {
        // With this false, the interval containers above are defined but the base class is told
        // interval stats are not offered.
        return false;
    }
    
    public void fakeServerRequest() {
        // nothing -- this implementation is for testing only

    }

    protected BaseHandle getFakeHandle() {
        // Fake handle is a T1 handle even though this dialog serves Sonet ports.
        return new T1PhysicalHandle();
    }
    
    /**
     * getTitleString() is different from BaseItemDialog.getDialogTitle in that
     * the handle's type is first displayed, then the title key. The resource(s)
     * are retrieved from property sets, based on their respective keys.
     * @return Returns the String for the Title display of the dialog.
     */

    protected String getTitleString() {
        // Same title layout as the other port dialogs; the card type string is looked up as a key
        // in properties.framework.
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
        CZSPerfSonetDialog dialog = new CZSPerfSonetDialog(null, new JFrame(), CZFWBaseDialog.VIEW);
    }
}

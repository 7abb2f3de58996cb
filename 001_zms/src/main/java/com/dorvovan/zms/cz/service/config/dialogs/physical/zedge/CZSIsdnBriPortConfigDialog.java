/*
 * Port configuration dialog for an ISDN BRI physical port, built on the shared physical-port
 * dialog. getHierarchy always adds a line panel to the inherited panels. It adds an alarm profile
 * panel, and possibly a ULC panel, only when neither bulk modify nor template mode is active.
 * Those optional panels are kept in fields so that processPortObject can pass each port's data to
 * them before the inherited handling runs. Multiple templates are enabled, and the alarm profile
 * template type is added to the inherited list.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.zedge;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.IsdnBriPhysicalHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSIsdnBriPhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSPhysicalConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSUlcConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.panels.CZSIsdnBriAlarmProfileConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.panels.CZSIsdnBriLineConfigPanel;

import java.util.ArrayList;
import java.util.Map;

import javax.swing.JFrame;

public class CZSIsdnBriPortConfigDialog
        extends CZSPhysicalConfigDialog {

    /**
     * Created only by getHierarchy when neither bulk modify nor template mode is active; otherwise
     * it stays null, which processPortObject checks.
     */
    private CZSIsdnBriAlarmProfileConfigPanel alarmProfilePanel;
    /**
     * Created under the same condition as alarmProfilePanel, and only when the parent card of the
     * first context item is a ULC card.
     */
    private CZSUlcConfigPanel ulcConfigPanel;

    public CZSIsdnBriPortConfigDialog(CZFWContext ctx, JFrame frame, int dialogType) {

        super(ctx, frame, dialogType, "properties.zedgeIsdnBriPort");
    }


    public BaseData createFakeData() {

        return (new CSIsdnBriPhysicalData());
    }


    protected BaseData createDataObject() {

        return (new CSIsdnBriPhysicalData((IsdnBriPhysicalHandle) createHandle()));
    }


    protected BaseHandle createHandle() {

        // In ADD mode only a message is printed and null is returned, so createDataObject then
        // builds port data around a null handle.
        IsdnBriPhysicalHandle handle = null;
        // dialog type 1 is add
        if (dialogType == CZFWBaseDialog.ADD) {
            System.out.println("Add is not supported for physical Ports");
        } else {
            // Modify works on the first selected port's own handle.
            handle = (IsdnBriPhysicalHandle) context.getSelection(0).getHandle();
        }

        return handle;
    }


    /**
     * Gets the hierarchy attribute of the CZSIsdnBriPortConfigDialog object
     *
     * @return The hierarchy value
     */
    protected CZFWHierarchy getHierarchy(Map attrList) {
        // Starting from the inherited hierarchy keeps the parent dialog's panels ahead of the ones
        // added here.
        CZFWHierarchy h = super.getHierarchy(attrList);
        h.addChild(CZFWHierarchy.root, new CZSIsdnBriLineConfigPanel(attrList, getDialogType(), this));

        // Bulk modify and template editing get only the line panel; the alarm profile and ULC
        // panels are added only for a dialog that is neither bulk nor template.
        if (!isBulkModify() && !isTemplate()) {
            alarmProfilePanel =  new CZSIsdnBriAlarmProfileConfigPanel(getDialogType(), this);
            h.addChild(CZFWHierarchy.root, alarmProfilePanel);

            // The card check reads the data of the parent of the first context item.
            if (TypeUtils.isULCCard(getContext().getFirst().getParent().getData())) {
                ulcConfigPanel = new CZSUlcConfigPanel(dialogType, this, attrList);
                h.addChild(CZFWHierarchy.root, ulcConfigPanel);
            }
        }

        return h;
    }


    /* (non-Javadoc)
      * @see com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSPhysicalConfigDialog#processPortObject(com.dorvovan.zms.common.basics.BaseData, java.lang.String)
      */
    public void processPortObject(BaseData attrData, String portName) {

        // Data of any other type skips the panel requests but still reaches the inherited handling
        // at the end.
        if(attrData instanceof CSIsdnBriPhysicalData) {
            CSIsdnBriPhysicalData physicalData = (CSIsdnBriPhysicalData) attrData;

            // Each panel exists only if getHierarchy created it, so these null checks keep bulk
            // and template dialogs from touching them.
            if(alarmProfilePanel != null) {
                alarmProfilePanel.makePortListRequest(physicalData);
            }
            
            if(ulcConfigPanel != null) {
            	ulcConfigPanel.makePortListRequest(physicalData);
            }
        }
        // The inherited port processing always runs, after any panel requests.
        super.processPortObject(attrData, portName);
    }

    /*
    * This method changes to super for Multiple Templates
    * (non-Javadoc)
    * @see com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSPhysicalConfigDialog#supportsMutipleTemplates()
    */

    protected boolean supportsMutipleTemplates() {

        return true;
    }

    /*
    * (non-Javadoc)
    *
    * @see com.dorvovan.zms.cz.service.config.dialogs.physical.common.CZSPhysicalConfigDialog#getTemplateTypes()
    */
    protected ArrayList getTemplateTypes() {

        // The alarm profile template type is appended after whatever types the parent returns, so
        // it is always last in the list.
        ArrayList templateTypes = super.getTemplateTypes();

        templateTypes.add("IsdnAlarmProfileTemplate");

        return templateTypes;
    }

    public static void main(String args[]) {

        CZSIsdnBriPortConfigDialog dlg = new CZSIsdnBriPortConfigDialog(null, new JFrame(),
                CZFWBaseDialog.MOD);
    }
}

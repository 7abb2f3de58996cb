/*
 * Runs the properties dialog for one ATM VP/VC cross-connect, either adding a new one or showing
 * the selected one. The superclass gets the resource key and DEF_PREF. getHierarchy then supplies
 * a status panel and a cross-connect panel. initMembers stores the high and low shelf/slot/port
 * strings and tells each PVC sub-panel that construction has finished.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpVcCrossConnect;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.ATMVpVcCrossConnHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSATMVpVcCrossConnData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWATMVcCrossConnContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels.CZSATMVcCrossConnPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels.CZSATMVcStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels.CZSBasePVCPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.Point;
import java.util.Map;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSVpVcCrossConnConfigDialog extends CZConfigDialog
{

    /**
     * The two constructors differ only in owner window type; initMembers runs after super returns
     * and reads crossConnPanel, which getHierarchy assigns.
     */
    public CZSVpVcCrossConnConfigDialog(CZFWContext context, JDialog parent, int dialogType, String hiShelfSlotPort, String loShelfSlotPort)
    {
        super(context, parent, dialogType, "properties.atmVcCrossConn", DEF_PREF);
        initMembers(hiShelfSlotPort, loShelfSlotPort);
    }

    public CZSVpVcCrossConnConfigDialog(CZFWContext context, JFrame parent, int dialogType, String hiShelfSlotPort, String loShelfSlotPort)
    {
        super(context, parent, dialogType, "properties.atmVcCrossConn", DEF_PREF);
        initMembers(hiShelfSlotPort, loShelfSlotPort);
    }


    /**
     * The status panel goes first and the cross-connect panel second under the root; the latter is
     * also kept in crossConnPanel so initMembers can reach its sub-panels.
     */
    protected CZFWHierarchy getHierarchy(Map attrList)
    {
        CZFWHierarchy hierarchy = new CZFWHierarchy();
        hierarchy.addChild(CZFWHierarchy.root, new CZSATMVcStatusPanel(attrList, getDialogType(), this));
        crossConnPanel = new CZSATMVcCrossConnPanel(attrList, getDialogType(), getContext(), this);
        hierarchy.addChild(CZFWHierarchy.root, crossConnPanel);
        return hierarchy;
    }

    /**
     * After the base add handling, moves the dialog one pixel right, e.g. from (200, 100) to (201,
     * 100).
     */
    protected void addWasChosen()
    {
        super.addWasChosen();
        Point p = getLocation();
        setLocation(p.x + 1, p.y);
    }

    public BaseData createFakeData()
    {
        return new CSATMVpVcCrossConnData();
    }

    public String getHighShelfSlotPort()
    {
        return hiShelfSlotPort;
    }

    public String getLowShelfSlotPort()
    {
        return loShelfSlotPort;
    }

    protected BaseData createDataObject()
    {
        return new CSATMVpVcCrossConnData((ATMVpVcCrossConnHandle)createHandle());
    }

    /**
     * In ADD mode the first selection is cast to a cross-connect container, and the handle is
     * built from its parent's device handle, the current user group and 0. In any other mode the
     * selected object's own handle is reused, so that object must be an ATM VP/VC cross-connect.
     */
    protected BaseHandle createHandle()
    {
        if(getDialogType() == CZFWBaseDialog.ADD)
        {
            CZFWATMVcCrossConnContainer obj = (CZFWATMVcCrossConnContainer)context.getSelection(0);
            int groupId = CZUser.instance.getCurrentGroup();
            return new ATMVpVcCrossConnHandle((DeviceHandle)obj.getParent().getHandle(), groupId,0);
        } else
        {
            return (ATMVpVcCrossConnHandle)getContext().getSelection(0).getHandle();
        }
    }

    /**
     * Requires crossConnPanel to be set already. Only component panels that are CZSBasePVCPanel
     * receive dialogConstructed; others are skipped.
     */
    private void initMembers(String hiPort, String loPort)
    {
        hiShelfSlotPort = hiPort;
        loShelfSlotPort = loPort;
        Vector vec = crossConnPanel.getComponentPanels();
        for(int i = 0; i < vec.size(); i++)
        {
            if(vec.get(i) instanceof CZSBasePVCPanel)
            {
                CZSBasePVCPanel panel = (CZSBasePVCPanel)vec.get(i);
                panel.dialogConstructed();
            }
        }

    }

    public static void main(String args[])
    {
        new CZSVpVcCrossConnConfigDialog(null, new JDialog(), CZFWBaseDialog.ADD, null, null);
    }

    protected static CZBaseConfigDialog.Preferences DEF_PREF;
    private String hiShelfSlotPort;
    private String loShelfSlotPort;
    CZSATMVcCrossConnPanel crossConnPanel;

    /**
     * Runs at class initialization, so DEF_PREF is set before any constructor passes it to the
     * superclass.
     */
    static
    {
        DEF_PREF = new CZBaseConfigDialog.Preferences(false, true, true, false, true, true);
    }
}

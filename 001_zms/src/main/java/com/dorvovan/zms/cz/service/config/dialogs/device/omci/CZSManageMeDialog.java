/*
 * Shows a list dialog for managing OMCI ME entries, built like the generic list dialog but 550
 * pixels wide. createPanel places a CZSManageMePanel inside padded, titled borders, passes this
 * dialog to it twice, and starts its list request at once. The base list dialog reaches the panel
 * through getListConfigPanel. The dialog type sets the panel's button mode, and the parent is the
 * first selection's parent instance.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.omci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.omci.panels.CZSManageMePanel;

import java.awt.BorderLayout;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class CZSManageMeDialog extends CZFWBaseListPanelDialog implements ChangeListener
{

    public CZSManageMeDialog(CZFWContext context, JFrame parent, int dialogType)
    {
        super(context, parent, "properties.omci", dialogType, prefs);
        // The height comes from getDialogHeight, so it can be overridden.
        setSize(550, getDialogHeight());
        setLocation(525, 300);
    }

    public CZSManageMeDialog(CZFWContext context, JFrame parent)
    {
        // Without an explicit type, the dialog opens in MOD mode.
        this(context, parent, CZFWBaseDialog.MOD);
    }

    protected int getDialogHeight()
    {
        return 600;
    }

    protected CZFWBasePanel createPanel(Map attrList)
    {
        // The handle returned here is not stored.
        getContext().getFirst().getHandle();
       
        final CZFWBasePanel panel = new CZFWBasePanel("");
        panel.setBorder(new EmptyBorder(8, 8, 8, 8));
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
        final CSDeviceData deviceData = (CSDeviceData) getContext().getFirst().getData();
        // list panel button mode follows this dialog's type
        final int thisdlgType = dialogType == CZFWBaseDialog.MOD ? 1 : 2;
        // MOD gives panel mode 1, and any other dialog type gives mode 2.
        manageMePanel = new CZSManageMePanel(thisdlgType, getContext(), this, this);
        JPanel Outer = new JPanel();
        Outer.setLayout(new BorderLayout());
        Outer.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), getResourceString("ManageMe")));
        panel.add(Outer);
        Outer.add(manageMePanel, BorderLayout.CENTER);
        manageMePanel.setBorder(new EmptyBorder(5, 5, 5, 5));
        // Starting the list request during panel creation fills the list as the dialog is built.
        // manageMePanel is already assigned when this runs.
        manageMePanel.makeListRequest();
        return panel;
    }

    /**
     * Change events are accepted and ignored.
     */
    public void stateChanged(ChangeEvent e)
    {
    }

    public CZListConfigPanel getListConfigPanel()
    {
        // Returns null until createPanel has assigned the panel.
        return manageMePanel;
    }
    protected CZFWBaseObject getActualParent()
    {
        // Uses the parent of the first selected object as the actual parent.
        return getContext().getSelection(0).getParentInstance();
    }

    protected String getTitleString()
    {
        return getResourceString("ManageMeTitle");
    }

    protected boolean isDataValid(BaseData newData)
    {
        // Every submission is accepted without checks.
        return true;
    }

    protected String getHelpID()
    {
        return "ManageOmciMeList";
    }

    
    private CZSManageMePanel manageMePanel;
    private CZFWBaseDevice device;
    /**
     * Static so it can be passed in the super(...) call in the constructor.
     */
    protected static final CZBaseConfigDialog.Preferences prefs = new CZBaseConfigDialog.Preferences(false, true,
            false, true, false, false);


}

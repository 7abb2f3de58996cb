/*
 * Shows a list dialog for managing OMCI generic entries. createPanel wraps a CZSManageGenericPanel
 * in padded, titled borders and starts its list request immediately. The base list dialog then
 * reaches that panel through getListConfigPanel. The dialog's type selects the panel's button
 * mode, and the parent object is the first selection's parent instance.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.omci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.omci.panels.CZSManageGenericPanel;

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

public class CZSManageGenericDialog extends CZFWBaseListPanelDialog implements ChangeListener
{
    
    public CZSManageGenericDialog(CZFWContext context, JFrame parent, int dialogType)
    {
        super(context, parent, "properties.omci", dialogType, prefs);
        // The width is fixed at 625, and the height comes from getDialogHeight so a subclass can
        // change it.
        setSize(625, getDialogHeight());
        setLocation(525, 300);
    }
    
    public CZSManageGenericDialog(CZFWContext context, JFrame parent)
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
        final CZFWBasePanel panel = new CZFWBasePanel("");
        panel.setBorder(new EmptyBorder(8, 8, 8, 8));
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
        // list panel button mode follows this dialog's type
        final int thisdlgType = dialogType == CZFWBaseDialog.MOD ? 1 : 2;
        // MOD gives panel mode 1, and every other dialog type gives mode 2.
        manageGenericPanel = new CZSManageGenericPanel(thisdlgType, getContext(), this);
        JPanel Outer = new JPanel();
        Outer.setLayout(new BorderLayout());
        Outer.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(), getResourceString("ManageGeneric")));
        panel.add(Outer);
        Outer.add(manageGenericPanel, BorderLayout.CENTER);
        manageGenericPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
        // Starting the list request here fills the list while the panel is built.
        // manageGenericPanel is assigned first, so getListConfigPanel returns it from this point
        // on.
        manageGenericPanel.makeListRequest();
        return panel;
    }
    
    public void stateChanged(ChangeEvent e)
    {}
    
    public CZListConfigPanel getListConfigPanel()
    {
        // Returns null until createPanel has run.
        return manageGenericPanel;
    }
    
    protected CZFWBaseObject getActualParent()
    {
        // Uses the parent of the first selected object, not the selection itself.
        return getContext().getSelection(0).getParentInstance();
    }
    
    protected String getTitleString()
    {
        return getResourceString("ManageGenericTitle");
    }
    
    protected boolean isDataValid(BaseData newData)
    {
        // No validation is done, so every submission is accepted.
        return true;
    }
    
    protected String getHelpID()
    {
        return "ManageOmciGenericList";
    }
    
    private CZSManageGenericPanel manageGenericPanel;
    /**
     * Static so it can be passed in the super(...) call, where instance fields are not yet usable.
     */
    protected static final CZBaseConfigDialog.Preferences prefs = new CZBaseConfigDialog.Preferences(
            false, true, false, true, false, false);
    
}

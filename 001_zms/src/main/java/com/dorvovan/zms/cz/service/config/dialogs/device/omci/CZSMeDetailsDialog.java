/*
 * Shows a dialog listing the details of an ME profile, titled with a read-only field for the
 * parent ME profile's name. createPanel builds a CZSMeDetailsPanel in mode 0 inside titled borders
 * and starts its list request at once. createIdentityPanel reads the name from the context's first
 * object, which must be CSGponOnuMeProfileData. getListConfigPanel returns null, so the base list
 * dialog gets no list config panel from this class.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.omci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSGponOnuMeProfileData;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.omci.panels.CZSMeDetailsPanel;

import java.awt.BorderLayout;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class CZSMeDetailsDialog extends CZFWBaseListPanelDialog implements ChangeListener
{

    public CZSMeDetailsDialog(CZFWContext context, JDialog parent, int op)
    {
        // This super call takes no dialog type. The op argument is stored in this class's own
        // private field only after the superclass constructor has returned.
        super(context, parent, "properties.omci", prefs);
        setSize(500, getDialogHeight());
        dialogType = op;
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
        // The panel mode is fixed at 0 whatever op was, and this dialog is passed twice.
        final CZSMeDetailsPanel detailsPanel = new CZSMeDetailsPanel(0, getContext(), this,
                this);
        JPanel Outer = new JPanel();
        Outer.setLayout(new BorderLayout());
        Outer.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(),
                getResourceString("ModifyGenericProfile")));
        panel.add(Outer);
        Outer.add(detailsPanel, BorderLayout.CENTER);
        detailsPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
        detailsPanel.makeListRequest();
        return panel;
    }

    protected JPanel createIdentityPanel()
    {
        JPanel parentPanel = null;
        parentPanel = new JPanel();
        CZFWAttributeLayout parentLayout = new CZFWAttributeLayout(parentPanel);
        // The field is 16 columns wide and read-only. Its minimum size is pinned to its preferred
        // size so the attribute layout cannot shrink it.
        nameTf = new CZFWTextField(16);
        nameTf.setEditable(false);
        nameTf.setMinimumSize(nameTf.getPreferredSize());
        parentLayout.addAttribute("Parent ME Profile Name", nameTf);
        // A first context object that is not CSGponOnuMeProfileData makes this cast throw
        // ClassCastException.
        String listName = ((CSGponOnuMeProfileData) getContext().getFirst().getData()).getName()
                .getCurrentValueAsString();
        nameTf.setText(listName);
        return parentPanel;
    }

    public CZFWTextField getNameField()
    {
        // Returns null until createIdentityPanel has run.
        return nameTf;
    }

    /**
     * Change events are ignored.
     */
    public void stateChanged(ChangeEvent e)
    {
    }

    protected CZListConfigPanel getListConfigPanel()
    {
        // Returns null, so no list config panel is handed to the base dialog.
        return null;
    }

    protected CZFWBaseObject getActualParent()
    {
        // Uses the parent of the first selected object as the actual parent.
        return getContext().getSelection(0).getParentInstance();
    }

    protected String getTitleString()
    {
        return getResourceString("MeDetails");
    }

    protected boolean isDataValid(BaseData newData)
    {
        // Every submission is accepted without checks.
        return true;
    }


    protected String getHelpID()
    {
        return "MeDetails";
    }
    /**
     * Declaring this private field hides any inherited field of the same name within this class.
     */
    private int dialogType;
    private CZFWTextField nameTf;
    /**
     * Static so it can be passed in the super(...) call; its fourth flag is false, unlike the
     * manage dialogs' prefs.
     */
    protected static final CZBaseConfigDialog.Preferences prefs = new CZBaseConfigDialog.Preferences(false, true,
            false, false, false, false);

}

package com.dorvovan.zms.cz.service.config.dialogs.physical.bondGroups.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSChangeBondTypeData;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTextArea;

/**
 * The purpose of this class is to display a panel used to confirm a bond group
 * type change.
 */
public class CSZChangeBondGroupTypePanel extends CZConfigPanel
{
    /** The drop down list of bond grouping types */
    private CZFWComboBox groupTypeCB;

    /** Message displayed to the user */
    private JTextArea msg;

    /**
     * Builds the confirmation panel for a bond group type change; op is passed through to the
     * superclass unchanged.
     */
    public CSZChangeBondGroupTypePanel(Map applicability, int op,
                                       CZFWPanelContainer container,
                                       CZFWContext context)
    {
        super("changeBondType", "properties.bondGroup", applicability, op,
              container, context);

        // This panel is displayed even though it has no attributes
        // because we wish to display the user a message on the
        // panel
        setDisplayIfNoAttributes(true);
    }

    protected void addAttributes()
    {
        GridBagLayout layout = new GridBagLayout();
        setLayout(layout);
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 100;
        c.weighty = 100;
        c.gridx = 0;
        c.gridy = 0;
        c.insets = new Insets(0, 0, 0, 0);
        c.ipady = 5;

        msg = new JTextArea();
        msg.setBackground(getBackground());
        msg.setFont(getFont());

        // A context object whose super type is not "Physical" gets a type selector; a "Physical"
        // bond group gets a fixed message naming the opposite type.
        String objSuperType = context.getFirst().getSuperType();
        if (!objSuperType.equals("Physical"))
        {
            c.gridwidth = 1;

            // Allow the user to select the new bond group type.
            HashMap groupTypeMap = new HashMap(3);
            // Keys are the numeric bond types as strings, so setSpecialAttributeValues can parse
            // the selected key back into an int.
            groupTypeMap.put(String.valueOf(22),
                             "EFM");              
            groupTypeMap.put(String.valueOf(20),
                             "N2N");

            add(new CZFWLabel(getString("BondGroupType"), false), c);
            c.gridx = 1;
            groupTypeCB = new CZFWComboBox(groupTypeMap);
            add(groupTypeCB, c);
            // The message row spans both columns below the label and combo box, with extra top
            // inset to separate it.
            c.gridwidth = 2;
            c.gridx = 0;
            c.gridy++;
            c.insets = new Insets(15, 0, 0, 0);

            msg.setText("\n\nThis will change all bond groups on this\ncard to the selected type.\n\nDo you wish to proceed?");
        }
        else
        {
            CZFWBaseObject bg = context.getFirst();

                // lets get the opposite bond group type.
                String newType = "EFM"; // assume it is N2N now
                // Any type other than "EFMBond_Physical" is treated as N2N, so the message offers
                // EFM.
                if (bg.getType().equals("EFMBond_Physical"))
                {
                    newType = "N2N";
                }

            msg.setText("This will change bond group\n" +
                        "\"" + bg.getData().getAttrValue("name") + "\"\n" +
                        "to be type " + newType + ".\n\n" +
                        "Do you wish to proceed?");
        }

        // Added in both branches; in the "Physical" branch c is still at row 0, column 0 with
        // width 1.
        add(msg, c);
    }

    /**
     * Chooses the new type: an N2N bond flips to 22, an EFM bond flips to 20, anything else takes
     * the combo box choice.
     */
    public void setSpecialAttributeValues(BaseData dataObject)
    {
        CSChangeBondTypeData dataObj = (CSChangeBondTypeData) dataObject;

        if (context.getFirst().getType().equals("N2NBond_Physical"))
        {
            dataObj.setNewBondType(22);
        }
        else if (context.getFirst().getType().equals("EFMBond_Physical"))
        {
            dataObj.setNewBondType(20);
        }
        else
        {
            // groupTypeCB is only created in the non-"Physical" branch of addAttributes, so this
            // branch relies on that path having run.
            dataObj.setNewBondType(Integer.parseInt(groupTypeCB.getSelectedValue()));
        }
    }
}

/*
 * Shows a panel that maps an ISDN bulk voice connection onto the user ports of a chosen V5.2
 * interface group and onto a CPath. addTheAttributes builds a combo box of interface-group names,
 * keyed by their position in igList, and then builds the starting-address field, two range labels
 * and a CPath tree field rooted at the selected group. Picking another group in the combo calls
 * actionPerformed, which re-roots the CPath field and clears its value. The base panel's
 * validation, the user-port range and the data copy are then extended with a check that a CPath
 * was chosen and with the selected group and starting port.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSBulkIsdnV52SubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSV52EndPtMapData;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWMultiLineLabel;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWInterfaceGroup;
import com.dorvovan.zms.cz.framework.model.CZFWV52InterfaceGroupContainer;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.service.config.dialogs.v52.userPort.panels.attributes.CZSCPathAttribute;
import com.dorvovan.zms.cz.service.config.dialogs.v52.userPort.panels.components.CZSCPathIsdnDsSelectionField;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Map;

/**
 * The combo box works through actionPerformed, and the CPath root is swapped through igContainer.
 * Both are created in addTheAttributes, so that method must run before either event arrives.
 */
public class CZIsdnV52VoiceConnUserPortMapPanel extends CZV52UserPortMapPanel implements ActionListener
{
    private CZFWComboBox igSelectionCBox = null;
    private CZSCPathIsdnDsSelectionField isdnDsCPathID = null;
    private CZFWV52InterfaceGroupContainer igContainer;

    private static final String PANEL_NAME_KEY = "CPath";
    private static final String ISDN_DS_KEY = "ISDN_DS_CPath_Id";
    private static final String SELECT_CPATH_KEY = "Select_CPath";


    /**
     * The combo's key is the string form of the group's index in igList. Parsing the key of the
     * shown name gives the list position of the newly chosen group.
     */
    public void actionPerformed(ActionEvent e)
    {
        int displayKey = Integer.parseInt(igSelectionCBox.getKey(igSelectionCBox.getSelectedText()));
        resetParentV52IgInAllCPaths(displayKey);
    }

    public CZIsdnV52VoiceConnUserPortMapPanel(Map applicability, int op, CZFWPanelContainer container, CSV52EndPtMapData v52EndptMap)
    {
        super(applicability, op, container, v52EndptMap);
    }

    protected void addTheAttributes()
    {
        CZFWAttributeLayout layout = (CZFWAttributeLayout)getLayout();
        Hashtable ht = new Hashtable();
    
        // Each group's index becomes its combo key, so groups at positions 0, 1 and 2 get keys 0,
        // 1 and 2. Every later lookup turns that key back into an igList position.
        igList = v52EndptMap.listV52Ig();
        for( int i=0; i<igList.size(); i++)
        {
            CSV52IgData igData = (CSV52IgData)igList.get(i);
            ht.put(new Integer(i), igData.getName().getCurrentValue());
        }
    
        igSelectionCBox = new CZFWComboBox(ht);
        igAttr = new CZFWComboBoxAttribute(new ZInteger(""), igSelectionCBox, getPanelName(), getString("InterfaceGroup"));
        layout.addAttribute(igAttr.getAttributeLabel(), igAttr.getEditableComponent());
        igAttr.getAttributeLabel().setIcon(null);
        // Key 0 picks the first group by default. The lookup a few lines below then reads igList
        // at that index, so listV52Ig must return at least one group.
        igAttr.setTypeValue("0");//default
        igAttr.addPropertyChangeListener(this);
        igAttr.addActionListener(this);
    
        // The container is kept in a field so resetParentV52IgInAllCPaths can build a new tree
        // root whenever the group changes.
        igContainer = (CZFWV52InterfaceGroupContainer) CZFWModelUtils.createContainer(context.getParentObject(), "V52IG");
        int displayKey = Integer.parseInt(igSelectionCBox.getKey(igSelectionCBox.getSelectedText()));
        CZFWInterfaceGroup interfaceGroup =(CZFWInterfaceGroup)igContainer.createInstance((BaseData)igList.get(displayKey));
    
        addressAttr = new CZFWTextAttribute(new ZInteger("address"),
                new CZFWNumericTextField(10,4), getPanelName(), getString("StartingAddress"));
        addressAttr.getAttributeLabel().setIcon(null);
        addAttribute(addressAttr);
    
        addressRangeLabel = new CZFWMultiLineLabel(33);
        // Both labels use the inherited font made one point smaller, so the range notes read as
        // secondary text under the address field.
        addressRangeLabel.setFont(new Font(addressRangeLabel.getFont().getFontName(),addressRangeLabel.getFont().getStyle(),addressRangeLabel.getFont().getSize()-1));
        layout.addComponent(addressRangeLabel, 2);
    
        capacityLabel = new CZFWMultiLineLabel(33);
        capacityLabel.setFont(new Font(capacityLabel.getFont().getFontName(),capacityLabel.getFont().getStyle(),capacityLabel.getFont().getSize()-1));
        layout.addComponent(capacityLabel, 2);
    
        String title = getDisplayString(SELECT_CPATH_KEY);
        layout.addEmptyRow();
        // The selection tree starts at the default group's interface-group model. Only CPaths
        // under that group can be picked until the combo changes.
        isdnDsCPathID = new CZSCPathIsdnDsSelectionField(
                getContainer().getParentDialog(),
                interfaceGroup, title);
        CZFWTreeSelectionTextAttribute treeAttr = new CZSCPathAttribute(new ZInteger("isdnDsCPathId"), isdnDsCPathID,
                getPanelName(), getDisplayString(ISDN_DS_KEY), 4, getTheAttributeToListenTo());
        treeAttr.getAttributeLabel().setIcon(null);
        addAttribute(treeAttr);
        treeAttr.setQuickConfig(true);
    
        // Index 0 matches the default combo selection set above.
        updateUserPortRange(0);
    }

    /**
     * Text "0" is the value resetParentV52IgInAllCPaths writes when it clears the field. It counts
     * as no CPath chosen, so the panel fails even if the base checks pass.
     */
    public boolean validateAttrs()
    {
        boolean valid = super.validateAttrs();
        if( isdnDsCPathID.getText().equals("0") )
        {
            valid = false;
            addErrorToList(getString("Invalid_CPath_ID"));
        }
        return valid;
    }

    public void setSpecialAttributeValues(BaseData dataObject)
    {
        CSBulkIsdnV52SubVoiceConnData data = (CSBulkIsdnV52SubVoiceConnData) dataObject;
        // The starting address and the group are read back from the attributes. The group comes
        // from igList at the index held by igAttr, the same index the combo keys use.
        data.setStartingUserPort(new Integer(addressAttr.getValue()));
        data.setV52Ig((CSV52IgData)igList.get(new Integer(igAttr.getValue())));
    }

    public int getV52Mode()
    {
        return 2;
    }

    /**
     * Showing the panel again recomputes the user-port range for whichever group is now selected,
     * so the range labels follow changes made while the panel was hidden.
     */
    public void setVisible(boolean val)
    {
        super.setVisible(val);
        int displayKey = Integer.parseInt(igSelectionCBox.getKey(igSelectionCBox.getSelectedText()));
        updateUserPortRange(displayKey);
    }

    /**
     * A new interface-group model becomes the tree root. The old selection dialog is disposed so
     * its tree is not reused, and the text is set back to "0" so validateAttrs forces a new choice
     * under the new group.
     */
    protected void resetParentV52IgInAllCPaths(int igPos)
    {
        CSV52IgData igData = (CSV52IgData)igList.get(igPos);
        CZFWInterfaceGroup interfaceGroup =
                (CZFWInterfaceGroup)igContainer.createInstance(igData);

        isdnDsCPathID.setRoot(interfaceGroup);
        isdnDsCPathID.disposeDialog();
        isdnDsCPathID.setText("0");
        isdnDsCPathID.clearDisplayString();
    }
}

/*
 * Builds the form for adding multicast maps in bulk. A top block holds fields for name, channel
 * count, start multicast address, admin status and video domain, followed by a PVC panel and a TD
 * panel. addAttributes stacks the three vertically and merges the two sub-panels' attributes into
 * this panel's attribute list. The video domain choices are filled later through
 * rebuildVideoDomainComboBox, which also remembers the first domain index for
 * setDefaultVideoDomain. validateAttrs rejects a domain value of "0", and processPostAdd is passed
 * on to the PVC panel.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.panels;

import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSVideoSystemConfigData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.components.MulticastMapAdminStatusComboBox;
import com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.components.StartMCAddressTextField;
import com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.components.VideoDomainComboBox;

import java.awt.BorderLayout;
import java.util.Map;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class CZSCAddMulticastMapPanel extends CZConfigPanel
{

    private CZFWRadioButtonGroup group;

    private CZFWComboBoxAttribute domainAttr;

    /**
     * Holds the index key of the first domain from the last successful rebuild; it is null until
     * then.
     */
    private String defaultDomainIndex;

    /**
     * Created in addAttributes by createTDPanel, so a subclass can substitute its own panel by
     * overriding that method.
     */
    protected CZConfigPanel tdPanel;

    /**
     * Created in addAttributes by createSelectPhysicalPanel; processPostAdd delegates to it.
     */
    protected CZSMulticastMapPVCPanel upstream;

    private TitledBorder titleBorder;

    private JPanel panel;
    private static final String PANEL_NAME_KEY = "BulkAddMulticastMap";

    public CZSCAddMulticastMapPanel(Map applicability, int op,
            CZFWContext context, CZFWPanelContainer container)
    {
        super(PANEL_NAME_KEY, "properties.videoConfiguration", applicability,
                op, container, context);
    }

    /**
     * Lets a subclass supply its own panel key and resource bundle. The sub-panels made by the
     * default factory methods still use this class's key and bundle.
     */
    public CZSCAddMulticastMapPanel(Map applicability, int op,
            CZFWContext context, CZFWPanelContainer container,
            String resBundleName, String panelNameKey)
    {
        super(panelNameKey, resBundleName, applicability, op, container,
                context);
    }

    protected CZSMulticastMapPVCPanel createSelectPhysicalPanel()
    {
        CZSMulticastMapPVCPanel panel = new CZSMulticastMapPVCPanel(
                PANEL_NAME_KEY, "properties.videoConfiguration",
                getAttrApplicability(), getOp(), getContainer(), context);
        return panel;
    }

    protected CZConfigPanel createTDPanel()
    {
        CZSMulticastMapTDPanel panel = new CZSMulticastMapTDPanel(
                PANEL_NAME_KEY, "properties.videoConfiguration",
                getAttrApplicability(), getOp(), getContainer(), context);
        return panel;
    }

    private JPanel createTopPanel()
    {
        JPanel panel = new JPanel(new BorderLayout());

        JPanel p = new JPanel();
        // The wide left and right insets of 100 pixels keep the field column narrow inside the top
        // area.
        p.setBorder(new EmptyBorder(10, 100, 10, 100));

        CZFWAttributeLayout layout = new CZFWAttributeLayout(p);

        CZFWTextField nametf = new CZFWTextField(20, 50);
        CZFWTextAttribute nameAttr = new CZFWTextAttribute(new ZString("name"),
                nametf, "", getString("Name"));
        layout.addAttribute(nameAttr.getAttributeLabel(), nametf);
        addToAttributeList(nameAttr);

        // The channel count is entered in a numeric field but bound as a string attribute named
        // numChannels.
        CZFWNumericTextField channelstf = new CZFWNumericTextField(10, 20);
        CZFWTextAttribute channelsAttr = new CZFWTextAttribute(new ZString(
                "numChannels"), channelstf, "", getString("NumberOfChannels"));
        layout.addAttribute(channelsAttr.getAttributeLabel(), channelstf);
        addToAttributeList(channelsAttr);

        StartMCAddressTextField startMCtf = new StartMCAddressTextField();
        CZFWIPAddressAttribute startMCAttr = new CZFWIPAddressAttribute(
                new ZIPAddress("startMulticastAddress"), startMCtf, "",
                getString("StartMCAddress"));
        layout.addAttribute(startMCAttr.getAttributeLabel(), startMCtf);
        addToAttributeList(startMCAttr);

        MulticastMapAdminStatusComboBox adminStatus = new MulticastMapAdminStatusComboBox();
        CZFWComboBoxAttribute adminStatusAttribute = new CZFWComboBoxAttribute(
                new ZInteger("adminStatus"), adminStatus, getPanelName(),
                getDisplayString("AdminStatus"));
        layout.addAttribute(adminStatusAttribute.getAttributeLabel(),
                adminStatus);
        addToAttributeList(adminStatusAttribute);

        VideoDomainComboBox domainCB = new VideoDomainComboBox("aaaaaaaaaaaaaaaaaaaaaaaaaaaa");
        domainAttr = new CZFWComboBoxAttribute(new ZInteger("videoDomain"),
                domainCB, "", getString("VideoDomain"));
        layout.addAttribute(domainAttr.getAttributeLabel(), domainCB);
        addToAttributeList(domainAttr);

        return p;
    }

    protected void addAttributes()
    {
        // The vertical BoxLayout stacks the top fields, the PVC panel and the TD panel in that
        // order.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        setBorder(new EtchedBorder());

        final JPanel topPanel = createTopPanel();
        add(topPanel);

        upstream = createSelectPhysicalPanel();
        add(upstream);

        tdPanel = createTDPanel();
        add(tdPanel);

        // This makes the sub-panels' attributes part of this panel's attribute list. It needs
        // upstream and tdPanel to exist, so it must come after they are created.
        addAttributes(upstream.getAttributes(), false);
        addAttributes(tdPanel.getAttributes(), false);

    }

    public boolean validateAttrs()
    {
        boolean valid = super.validateAttrs();

        // A domain value of "0" is rejected even if every field passes, and an InvalidVideoDomain
        // error is added.
        if (domainAttr.getValue().equals("0")) {
            valid = false;
            addErrorToList(getString("InvalidVideoDomain"));
        }
        return valid;
    }

    public void rebuildVideoDomainComboBox(Vector videoDomainList)
    {
        // A null or empty list shows an error dialog and returns, leaving the current combo box
        // items untouched.
        int size = (videoDomainList == null ? 0 : videoDomainList.size());
        if ((videoDomainList == null) || (size == 0)) {
            CZFWOptionDialog.showSimpleError(getContainer().getParentDialog(),
                    getString("NoVideoDomainForMulticastMap"));
            return;
        }
        domainAttr.removeAllItemsFromDisplay();

        // Maps each domain's config index string to its name; setMap then uses this table for the
        // combo box.
        CZFWHashtable ht = new CZFWHashtable();
        for (int i = 0; i < videoDomainList.size(); i++) {
            CSVideoSystemConfigData data = (CSVideoSystemConfigData)videoDomainList
                    .elementAt(i);
            String index = data.getVideoSystemConfigIndex()
                    .getCurrentValueAsString();
            String name = data.getName().getCurrentValueAsString();
            ht.put(index, name);
        }
        //set initial value
        domainAttr.setMap(ht);
        // The head key becomes the default. The combo box is set to that domain's name, and
        // setDefaultVideoDomain later reselects it by index.
        defaultDomainIndex = (String)ht.getHeadKey();
        domainAttr.setValue((String)ht.get(defaultDomainIndex));
    }

    public void setDefaultVideoDomain()
    {
        // Selects by index key; if no rebuild has succeeded yet, defaultDomainIndex is still null.
        CZFWComboBox cb = (CZFWComboBox)domainAttr.getPanelComponent();
        cb.setValueAsSelected(defaultDomainIndex);
    }

    public void processPostAdd()
    {
        // This relies on addAttributes having already created upstream.
        upstream.processPostAdd();
    }

}

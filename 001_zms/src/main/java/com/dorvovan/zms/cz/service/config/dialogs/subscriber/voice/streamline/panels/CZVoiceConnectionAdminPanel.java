/*
 * Builds the voice connection panel that holds the admin status choice for the bulk subscriber
 * voice connection. The constructor passes the panel name and resource prefix to the superclass
 * and then calls addTheAttributes. That method registers an adminStatus combo box whose integer
 * keys map to the localized Enable and Disable labels.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class CZVoiceConnectionAdminPanel extends CZConfigPanel {
	
    /**
     * Created in addTheAttributes, so it is null until the constructor has finished its call to
     * that method.
     */
    private CZFWComboBoxAttribute 	adminStatuscba;
    
    public CZVoiceConnectionAdminPanel(Map applicability, int op,
            CZFWPanelContainer container, CZFWContext context) {
        super("VoiceConnectionInfo", "properties.streamlineVoice", applicability, op,
                container, context);
        
        TitledBorder titleBorder = new TitledBorder(LineBorder
                .createGrayLineBorder(), getString("VoiceConnectionInfo"));
		
        addTheAttributes();
    }

    /**
     * Left empty; the attributes are built in addTheAttributes, which the constructor calls after
     * super has returned.
     */
    protected void addAttributes() {
    }

    protected void addTheAttributes() {
    	// auto create or use existing
        Hashtable ht = new Hashtable();
        ht.put(new Integer(2), getString("UseExisting"));
        ht.put(new Integer(1), getString("AutoCreate"));
        CZFWRadioButtonGroup rb = new CZFWRadioButtonGroup(ht, CZFWRadioButtonGroup.Y_AXIS);
        CZFWRadioButtonGroupAttribute rba = new CZFWRadioButtonGroupAttribute(
                new ZInteger("autoCreation"), rb, getPanelName(),
                "");
        rba.setZMSObjectType("BulkSubVoiceConn");

        // admin status
        ht = new Hashtable();
        // The keys are the integer values stored for adminStatus: 1 shows the Enable label and 2
        // shows the Disable label.
        ht.put(new Integer(2), getString("Disable"));
        ht.put(new Integer(1), getString("Enable"));
        CZFWComboBox adminStatusCb = new CZFWComboBox(ht);
        adminStatuscba = new CZFWComboBoxAttribute(
                new ZInteger("adminStatus"), adminStatusCb, getPanelName(),
                getString("AdminStatus"));
        adminStatuscba.setZMSObjectType("BulkSubVoiceConn");
        // Registers the combo box attribute with the panel through the superclass's addAttribute.
        addAttribute(adminStatuscba);
    }
}

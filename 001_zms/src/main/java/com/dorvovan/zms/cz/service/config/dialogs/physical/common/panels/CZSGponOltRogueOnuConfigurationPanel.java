/*
 * Builds the rogue ONU configuration panel from three attributes: a combo box for the detection
 * mode, and two ZInteger text fields for detection frequency and receive-power threshold. Unlike
 * the preamble panel, its labels are fixed English strings passed directly, not looked up through
 * getString.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSGponOltRogueOnuConfigurationPanel extends CZConfigPanel
{
    private static final String PANEL_NAME_KEY="RogueOnu";

    /**
     * Constructor for CZSGponOltRogueOnuConfigurationPanel
     *
     */
    public CZSGponOltRogueOnuConfigurationPanel(Map applicability, int op, CZFWPanelContainer container)
    {
        super(PANEL_NAME_KEY,"properties.gponOltPhysical",applicability,op,container);
    }

    /**
     * Adds the attributes to the panel.
     */
    protected void addAttributes()
    {
      // Maps each integer value of rogueOnuDetect to the text the combo box shows: 1 is Disabled,
      // 2 is Rogue Rssi and 3 is Background Process.
      Hashtable ht = new Hashtable();
      ht.put(new Integer(1), "Disabled");
      ht.put(new Integer(2), "Rogue Rssi");
      ht.put(new Integer(3), "Background Process");
      CZFWComboBox cb = new CZFWComboBox(ht);
      CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("rogueOnuDetect"),cb,getPanelName(),"Rogue Onu Detection");
      addAttribute(cba);

      // Each text attribute gets its own new field instance, and tf is reassigned rather than
      // reused.
      CZFWTextField tf = new CZFWTextField(13,4);
      addAttribute(new CZFWTextAttribute(new ZInteger("rogueOnuDetectFreq"),tf,getPanelName(),"Rogue Onu Detect Frequency(1-60) (in sec)"));

      tf = new CZFWTextField(13,4);
      addAttribute(new CZFWTextAttribute(new ZInteger("rogueOnuRxPwrThresh"),tf,getPanelName(),"Rogue Onu Rx Power Threshold"));
    }

}

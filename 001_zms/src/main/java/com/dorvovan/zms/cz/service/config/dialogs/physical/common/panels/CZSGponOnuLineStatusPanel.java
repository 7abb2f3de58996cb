/*
 * Shows ONU alarm state as yes/no fields, each bound to one bit of the onuStatusWord attribute.
 * addAttributes creates twenty-one bit-set attributes for bits 1 through 21, split into two
 * columns. processServerResponse turns an integer status word into a bit set before passing the
 * table to the superclass. It then colors each attribute red when its bit value equals HAS_ALARM
 * and restores the default color for the others.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWBitSetAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.awt.Color;
import java.util.Hashtable;
import java.util.Map;

public class CZSGponOnuLineStatusPanel extends CZConfigPanel
{
    private static final String PANEL_NAME_KEY="OnuAlarmStatus";

    public CZSGponOnuLineStatusPanel(Map applicability, int op, CZFWPanelContainer container)
    {
        super(PANEL_NAME_KEY,"properties.gponOnuPhysical",applicability,op,container);
    }

    /**
     * Alternate constructor that builds the panel from a peer panel instead of applicability,
     * operation and container.
     */
    public CZSGponOnuLineStatusPanel(CZAbstractObjectConfigPanel peerPanel)
    {
        super(PANEL_NAME_KEY,"properties.gponOnuPhysical", peerPanel);
    }

    public void processServerResponse(Hashtable requestData, String objType)
    {

        // The raw entry is kept, so the coloring loop below runs only when the response contained
        // a status word in any form.
        Object obj = requestData.get("onuStatusWord");
        // the status word came back as an ZInteger but we need a ZBitSet
        // so convert it over.
        if(obj instanceof ZInteger){
            ZInteger lineStatus = (ZInteger) obj;
            ZBitSet bs = lineStatus.getZBitSet();
            // Replaces the entry in the caller's table, so the superclass and any later reader of
            // requestData see the ZBitSet instead of the ZInteger.
            requestData.put("onuStatusWord", bs);
        }

        // Must come after the conversion, so the bit-set attributes are filled from the bit set
        // before their bit values are read for coloring.
        super.processServerResponse(requestData, objType);

        if(obj != null){
            // Casts every entry to CZFWBitSetAttribute; this holds because addAttributes adds only
            // bit-set attributes to this panel.
            for(int i=0; i<attributes.size(); i++) {
                CZFWBitSetAttribute attr = (CZFWBitSetAttribute)attributes.get(i);
                try {
                    // The bit position value is parsed as an integer: "1" makes the label red and
                    // "0" resets it; a non-numeric value throws NumberFormatException, which is
                    // swallowed, leaving that attribute's color unchanged.
                    int value = new Integer(attr.getBitPositionValue()).intValue();
                    if (value == HAS_ALARM)
                        attr.setForegroundColor(Color.red);
                    else
                        attr.setDefaultForegroundColor();
                } catch (NumberFormatException nfe) {
                }
            }
        }

    }


    /**
     * Adds the attributes to the panel.
     */
    protected void addAttributes()
    {

      // One value table shared by every field: bit value 0 displays "no" and 1 displays "yes".
      // Each attribute still gets its own CZFWEnumValueTextField built from this table.
      Hashtable ht = new Hashtable();
      ht.put(new Integer(0), getString("no"));
      ht.put(new Integer(1), getString("yes"));
      CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
      // The second argument is the bit position within onuStatusWord; each attribute uses its own
      // ZBitSet instance with the same key, so all of them read the one status word.
      CZFWBitSetAttribute bitSetAttr = new CZFWBitSetAttribute(
      new ZBitSet("onuStatusWord"), 1, etf, getPanelName(), getString("inactive"), 2);
      addAttribute(bitSetAttr);

      etf = new CZFWEnumValueTextField(ht);
      bitSetAttr = new CZFWBitSetAttribute(
      new ZBitSet("onuStatusWord"), 2, etf, getPanelName(), getString("lossOfSignal"), 2);
      addAttribute(bitSetAttr);

      etf = new CZFWEnumValueTextField(ht);
      bitSetAttr = new CZFWBitSetAttribute(
      new ZBitSet("onuStatusWord"), 3, etf, getPanelName(), getString("lossOfFrame"), 2);
      addAttribute(bitSetAttr);

      etf = new CZFWEnumValueTextField(ht);
      bitSetAttr = new CZFWBitSetAttribute(
      new ZBitSet("onuStatusWord"), 4, etf, getPanelName(), getString("driftOfWindow"), 2);
      addAttribute(bitSetAttr);

      etf = new CZFWEnumValueTextField(ht);
      bitSetAttr = new CZFWBitSetAttribute(
      new ZBitSet("onuStatusWord"), 5, etf, getPanelName(), getString("signalFail"), 2);
      addAttribute(bitSetAttr);

      etf = new CZFWEnumValueTextField(ht);
      bitSetAttr = new CZFWBitSetAttribute(
      new ZBitSet("onuStatusWord"), 6, etf, getPanelName(), getString("signalDegrade"), 2);
      addAttribute(bitSetAttr);

      etf = new CZFWEnumValueTextField(ht);
      bitSetAttr = new CZFWBitSetAttribute(
      new ZBitSet("onuStatusWord"), 7, etf, getPanelName(), getString("lossOfGemChanDelin"), 2);
      addAttribute(bitSetAttr);

      etf = new CZFWEnumValueTextField(ht);
      bitSetAttr = new CZFWBitSetAttribute(
      new ZBitSet("onuStatusWord"), 8, etf, getPanelName(), getString("remoteDefect"), 2);
      addAttribute(bitSetAttr);

      etf = new CZFWEnumValueTextField(ht);
      bitSetAttr = new CZFWBitSetAttribute(
      new ZBitSet("onuStatusWord"), 9, etf, getPanelName(), getString("transmitterFailure"), 2);
      addAttribute(bitSetAttr);

      etf = new CZFWEnumValueTextField(ht);
      bitSetAttr = new CZFWBitSetAttribute(
      new ZBitSet("onuStatusWord"), 10, etf, getPanelName(), getString("startUpFailure"), 2);
      addAttribute(bitSetAttr);

      etf = new CZFWEnumValueTextField(ht);
      bitSetAttr = new CZFWBitSetAttribute(
      new ZBitSet("onuStatusWord"), 11, etf, getPanelName(), getString("lossOfAck"), 2);
      addAttribute(bitSetAttr);
      // Starts the second column, so bits 1 to 11 fill the first column and bits 12 to 21 fill the
      // second.
      nextColumn();

      etf = new CZFWEnumValueTextField(ht);
      bitSetAttr = new CZFWBitSetAttribute(
      new ZBitSet("onuStatusWord"), 12, etf, getPanelName(), getString("dyingGasp"), 2);
      addAttribute(bitSetAttr);

      etf = new CZFWEnumValueTextField(ht);
      bitSetAttr = new CZFWBitSetAttribute(
      new ZBitSet("onuStatusWord"), 13, etf, getPanelName(), getString("lossOfPloamSync"), 2);
      addAttribute(bitSetAttr);

      etf = new CZFWEnumValueTextField(ht);
      bitSetAttr = new CZFWBitSetAttribute(
      new ZBitSet("onuStatusWord"), 14, etf, getPanelName(), getString("messageError"), 2);
      addAttribute(bitSetAttr);

      etf = new CZFWEnumValueTextField(ht);
      bitSetAttr = new CZFWBitSetAttribute(
      new ZBitSet("onuStatusWord"), 15, etf, getPanelName(), getString("physEquipError"), 2);
      addAttribute(bitSetAttr);

      etf = new CZFWEnumValueTextField(ht);
      bitSetAttr = new CZFWBitSetAttribute(
      new ZBitSet("onuStatusWord"), 16, etf, getPanelName(), getString("remoteBipError"), 2);
      addAttribute(bitSetAttr);

      etf = new CZFWEnumValueTextField(ht);
      bitSetAttr = new CZFWBitSetAttribute(
      new ZBitSet("onuStatusWord"), 17, etf, getPanelName(), getString("upstreamBipError"), 2);
      addAttribute(bitSetAttr);

      etf = new CZFWEnumValueTextField(ht);
      bitSetAttr = new CZFWBitSetAttribute(
      new ZBitSet("onuStatusWord"), 18, etf, getPanelName(), getString("excessiveBipErrorsOnuDsa"), 2);
      addAttribute(bitSetAttr);

      etf = new CZFWEnumValueTextField(ht);
      bitSetAttr = new CZFWBitSetAttribute(
      new ZBitSet("onuStatusWord"), 19, etf, getPanelName(), getString("excessiveBipErrors"), 2);
      addAttribute(bitSetAttr);

      etf = new CZFWEnumValueTextField(ht);
      bitSetAttr = new CZFWBitSetAttribute(
      new ZBitSet("onuStatusWord"), 20, etf, getPanelName(), getString("onuUpstreamRxPowerOnuDsa"), 2);
      addAttribute(bitSetAttr);

      etf = new CZFWEnumValueTextField(ht);
      bitSetAttr = new CZFWBitSetAttribute(
      new ZBitSet("onuStatusWord"), 21, etf, getPanelName(), getString("onuUpstreamRxPower"), 2);
      addAttribute(bitSetAttr);

    }

    /**
     * Bit value that marks an alarm as raised, the same value that the enum table displays as
     * "yes".
     */
    private final int HAS_ALARM=1;
}

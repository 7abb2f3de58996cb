/*
 * Builds the operational status view of a DSL port on top of the common physical status panel.
 * Which fields appear depends on whether the line is bonded, on the card software version and, for
 * MALC devices, on the line type. addAttributes keeps the attenuation, output power and SNR margin
 * fields in instance fields. After the base class has loaded a reply, processServerResponse
 * rewrites their text with the reply value divided by ten. getAdditionalResBundles adds the
 * physical resource bundle to the bundles the parent supplies.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZFloat;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDSLPhysicalData;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTimeTicksAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

public class CZSDSLPortOperStatusPanel extends CZSPhysicalStatusPanel
{
    /**
     * Fields kept so processServerResponse can rewrite their text; they stay null until
     * addAttributes has run.
     */
    CZFWTextField tfLineAtn;
    CZFWTextField tfLineCurrOutputPwr;
    CZFWTextField tfLineSnrMgn;

    public CZSDSLPortOperStatusPanel(Map applicability,
                                     int op, 
                                     CZFWContext ctxt,
                                     CZFWPanelContainer container)
    {
        super("properties.dslPort", 
              applicability,
              op,
              ctxt,
              container);
    }

    public CZSDSLPortOperStatusPanel(CZAbstractObjectConfigPanel peerPanel)
    {
        super("properties.dslPort", "Status", peerPanel);
    }

    /**
     * This method is responsible for creating the attribute view components 
     * and setting up the Data view connections.  All components
     * should be created and added in this method.
     */    
    protected void addAttributes()
    {
        // The parent's status attributes are added before the DSL-specific ones.
        super.addAttributes();
        Hashtable ht;
        
        CZFWBaseObject treeNode = context.getFirst();
        // Either ancestor may be missing; card is null when the port does not sit under a card.
        CZFWBaseObject card = treeNode.getParentInstance("Card");
        CZFWBaseObject device = treeNode.getParentInstance("Device");
        String vers = null;

        // The version comes from the card's running software when there is a card and from the
        // device otherwise; it decides below whether the fields for version 1.10 and later are
        // added.
        if (card != null)
        {       
            CSCardData cardData = (CSCardData)card.getData();
            vers = cardData.getSwRunningVersion().getCurrentValue();
        }
        else
            vers = CZFWVersion.getCardVersion(device);
            // Since && binds tighter than ||, this is true for either bonded card type or for an
            // EtherXtend_Device device; the card test needs a card and the device test needs a
            // device.
            boolean bondDSL = card != null && (card.getType().equals(
                "MalcGshdslBonded_Card") 
                || card.getType().equals("MxBondedGshdsl_Card")) ||
                device != null && device.getType().equals(
                "EtherXtend_Device");
        // A device whose subtype passes the isRaptorXP170 check is also treated as bonded.
        if (!bondDSL && device != null)
        {   String devSubType = device.getSubtype();
            if (TypeUtils.isRaptorXP170(devSubType))
               bondDSL = true;
        }
        
       // Bonded lines show no line status or tip/ring status; other lines map raw codes 1 to 6 and
       // 1 to 2 to display names.
       if(!bondDSL)
       {
            ht = new Hashtable();
            ht.put(new Integer(1), getDisplayString("Down"));
            ht.put(new Integer(2), getDisplayString("Downloading"));
            ht.put(new Integer(3), getDisplayString("Activated"));
            ht.put(new Integer(4), getDisplayString("Training"));
            ht.put(new Integer(5), getDisplayString("Up"));
            ht.put(new Integer(6), getDisplayString("Test"));

            CZFWEnumValueTextField etf = new CZFWEnumValueTextField(15,ht);

            addAttribute(new CZFWEnumValueTextAttribute(
                         new ZInteger("lineStatus"),
                         etf,
                         getPanelName(),
                         getDisplayString("LineStatus"),
                         2));

            ht = new Hashtable();
            ht.put(new Integer(1), getDisplayString("Normal"));
            ht.put(new Integer(2), getDisplayString("Reverse"));
            
            etf = new CZFWEnumValueTextField(10, ht);

            addAttribute(new CZFWEnumValueTextAttribute(
                               new ZInteger("tipRingStatus"),
                               etf,
                               getPanelName(),
                               getDisplayString("TipRingStatus"),
                               2));
        }
        
        CZFWNumericTextField ntf;
        // Every field in this block needs card software 1.10 or later; lineUpTime is the only one
        // that bonded lines also get.
        if(!CZFWVersion.isCardSwVersion_LessThan_1_10(vers))
        {
            // Uptime is shown through a time-ticks attribute, in a wider field than the numeric
            // counters.
            CZFWTextField tf = new CZFWTextField(20, 30);
            CZFWTimeTicksAttribute ta = new CZFWTimeTicksAttribute(
                               new ZLong("lineUpTime"),
                               tf,
                               getPanelName(),
                               getDisplayString("LineUpTime"),
                               2);
            addAttribute(ta);

            if(!bondDSL)
            {
                ntf = new CZFWNumericTextField(10,7);

                addAttribute(new CZFWTextAttribute(
                                               new ZInteger("lineDownCount"),
                                               ntf,
                                               getPanelName(),
                                               getDisplayString("LineDownCount"),
                                               2));

                ht = new Hashtable();
                // PostValid codes: 1 shows True and 2 shows False.
                ht.put(new Integer(2), getDisplayString("False"));
                ht.put(new Integer(1), getDisplayString("True"));
                
                CZFWEnumValueTextField etf = new CZFWEnumValueTextField(15,ht);
                addAttribute(new CZFWEnumValueTextAttribute(
                                                     new ZInteger("postValid"),
                                                     etf,
                                                     getPanelName(),
                                                     getDisplayString("PostValid"),
                                                     2));
                // The low SQ count is shown only for a non-template MALC device whose line type is
                // 2 or 5; getLineType returns -1 when it cannot tell, and -1 never matches.
                if (!isTemplate() && TypeUtils.isTrueMALC(device.getType()))
                {
                    int lineType = getLineType();
                    if(lineType == 2 ||
                       lineType == 5)
                    {
                        ntf = new CZFWNumericTextField(10,7);

                        addAttribute(new CZFWTextAttribute(
                                                       new ZInteger("numOfLowSQ"),
                                                       ntf,
                                                       getPanelName(),
                                                       getDisplayString("NumOfLowSQ"),
                                                       2));
                    }
                }
            }   

        }
      
        // These three fields and upLineRate are added for every DSL port, whether bonded or not
        // and whatever its version.
        tfLineAtn = new CZFWTextField(10, 7);
        addAttribute(new CZFWTextAttribute(
                                           new ZFloat("lineAtn"),
                                           tfLineAtn,
                                           getPanelName(),
                                           getDisplayString("LineAtn"),
                                           2));
        tfLineCurrOutputPwr = new CZFWTextField(10,7);
        addAttribute(new CZFWTextAttribute(
                                           new ZFloat("lineCurrOutputPwr"),
                                           tfLineCurrOutputPwr,
                                           getPanelName(),
                                           getDisplayString("LineCurrOutputPwr"),
                                           2));
        
        tfLineSnrMgn = new CZFWTextField(10, 7);
        addAttribute(new CZFWTextAttribute(
                                           new ZFloat("lineSnrMgn"),
                                           tfLineSnrMgn,
                                           getPanelName(),
                                           getDisplayString("LineSnrMgn"),
                                           2));
        
        ntf = new CZFWNumericTextField(7);
        addAttribute(new CZFWTextAttribute(
                          new ZInteger("upLineRate"),
                          ntf, 
                          getPanelName(),
                          getDisplayString("UpLineRate"),
                          2));
    }

    /**
     * Adds the physical resource bundle to the bundles of the parent class.
     * 
     * @return the parent's additional resource bundles plus the physical one
     */
    protected ArrayList getAdditionalResBundles()
    {
        ArrayList superList = super.getAdditionalResBundles();
        // A new list one slot larger than the parent's is filled here, so the parent's list itself
        // is not modified.
        ArrayList list = new ArrayList(superList.size() + 1);
        list.addAll(superList);
        list.add(new CZFWPair(getResBundlePath(), "properties.physical"));
        
        return list;
    }

    /**
     * Reads the line type from the first selection's data, which the cast requires to be
     * CSDSLPhysicalData, and returns -1 when nothing is selected or no line type is set.
     */
    private int getLineType()
    {
        int type = -1;
        CZFWBaseObject phyObj = context.getSelection(0);
        if(phyObj != null)
        {
            CSDSLPhysicalData phyData = (CSDSLPhysicalData)phyObj.getData();
            ZInteger value = phyData.getLineType();
            if(value != null)
                return value.getCurrentValue();
        }

        return type;

    }

    public void processServerResponse(Hashtable requestData, String objType)
    {
        super.processServerResponse(requestData, objType);
        float value;
        // Each present value above zero is shown divided by ten, for example 125 becomes 12.5; a
        // missing, zero or negative value leaves the field's text untouched.
        ZFloat obj = (ZFloat) requestData.get("lineAtn");
        if(obj != null)
        {
            value = obj.getCurrentValue();
            if(value > 0.0f)
                tfLineAtn.setText(Float.toString(value/10.0f));
        }

        obj = (ZFloat) requestData.get("lineCurrOutputPwr");
        if(obj != null)
        {
            value = obj.getCurrentValue();
            if(value > 0.0f)
                tfLineCurrOutputPwr.setText(Float.toString(value/10.0f));
        }

        obj = (ZFloat) requestData.get("lineSnrMgn");
        if(obj != null)
        {

            value = obj.getCurrentValue();
            if(value > 0.0f)
                tfLineSnrMgn.setText(Float.toString(value/10.0f));
        }
    }
}

/*
 * Builds the configuration form for one card type as a list of bound attributes. Most of them are
 * combo boxes that map stored codes to localized labels. One is a read-only style enum text field
 * and the rest are plain text fields. Both constructors hand the panel name and resource bundle
 * key to the superclass. The standalone one also passes a static applicability table, built once
 * from the card data's attribute list. The framework then calls addPanelObjectTypes and
 * addAttributes. addAttributes reuses one map, clearing and refilling it before each new combo box
 * or enum field.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmsmx2g5CardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class CZSGM6400Gmsmx2g5CardConfigurationPanel extends CZSIdentityConfigPanel{

    /**
     * Passed as the panel name by both constructors, so standalone and auxiliary uses share one
     * name.
     */
    private static final String PANEL_NAME_KEY = "GM6400_Gmsmx2g5Card_Configuration";
    /**
     * Shared by all instances and filled only on the first getApplicability call. It maps the card
     * data handle's type string to that data's attribute list.
     */
    private static Hashtable APPLICABILITY;

    /**
     * The superclass receives the bundle key, the panel name, the cached applicability table, op,
     * container, context, false and 3, in that order.
     */
    public CZSGM6400Gmsmx2g5CardConfigurationPanel (Map applicability, int op, CZFWPanelContainer container, CZFWContext context) {
        super(
            "properties.gigaMux",
            PANEL_NAME_KEY,
            getApplicability(),
            op, container, context, 
            false,
            3);
    }   

    /**
     * Builds the panel as auxiliary to another config panel. Here the panel name comes before the
     * bundle key, which is the reverse of the order in the other constructor.
     */
    public CZSGM6400Gmsmx2g5CardConfigurationPanel (CZAbstractObjectConfigPanel auxiliaryPanelTo) {
       super(PANEL_NAME_KEY, "properties.gigaMux", auxiliaryPanelTo);
    }

    /**
     * Registers "Any_Card" as the only panel object type. setDefaultPanelObjectType is called only
     * after that type has been added.
     */
    protected void addPanelObjectTypes () {
       addToPanelObjectTypes ("Any_Card");
       setDefaultPanelObjectType ();      
    }

    /**
     * Each attribute ties a data field name to a widget, a panel name, a localized label and a
     * trailing int. The field name is wrapped as ZString for string-coded fields and ZInteger for
     * integer-coded ones. The attributes are added in the order written.
     */
    protected void addAttributes () {               
        // One map serves every list below. Raw keys are Strings for subType and Integers for all
        // later lists.
        HashMap hmap = new HashMap ();
        // The subType codes are the strings "A", "M" and "R". This is the only combo keyed by
        // strings, so its field name is a ZString and its trailing int is 4, where the other
        // combos use 3 or 2.
        hmap.put (new String ("A"), getString ("A"));
        hmap.put (new String ("M"), getString ("M"));
        hmap.put (new String ("R"), getString ("R"));
        CZFWComboBox cb = new CZFWComboBox (hmap); 
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute (
            new ZString("subType"), cb, getPanelName(), getString("SubType"), 4);
        addAttribute (cba);
        // Cleared so the ITU list holds none of the subType entries.
        hmap.clear ();
        // For keys 1 to 40 the label is ITU_(key+19). For example, key 1 gives ITU_20 and key 40
        // gives ITU_59. Key 0 is NA, key 56 is UNKNOWN, and keys 41 to 55 have no entry.
        hmap.put (new Integer (0), getString ("NA"));
        hmap.put (new Integer (1), getString ("ITU_20"));
        hmap.put (new Integer (2), getString ("ITU_21"));
        hmap.put (new Integer (3), getString ("ITU_22"));
        hmap.put (new Integer (4), getString ("ITU_23"));
        hmap.put (new Integer (5), getString ("ITU_24"));
        hmap.put (new Integer (6), getString ("ITU_25"));
        hmap.put (new Integer (7), getString ("ITU_26"));
        hmap.put (new Integer (8), getString ("ITU_27"));
        hmap.put (new Integer (9), getString ("ITU_28"));
        hmap.put (new Integer (10), getString ("ITU_29"));
        hmap.put (new Integer (11), getString ("ITU_30"));
        hmap.put (new Integer (12), getString ("ITU_31"));
        hmap.put (new Integer (13), getString ("ITU_32"));
        hmap.put (new Integer (14), getString ("ITU_33"));
        hmap.put (new Integer (15), getString ("ITU_34"));
        hmap.put (new Integer (16), getString ("ITU_35"));
        hmap.put (new Integer (17), getString ("ITU_36"));
        hmap.put (new Integer (18), getString ("ITU_37"));
        hmap.put (new Integer (19), getString ("ITU_38"));
        hmap.put (new Integer (20), getString ("ITU_39"));
        hmap.put (new Integer (21), getString ("ITU_40"));
        hmap.put (new Integer (22), getString ("ITU_41"));
        hmap.put (new Integer (23), getString ("ITU_42"));
        hmap.put (new Integer (24), getString ("ITU_43"));
        hmap.put (new Integer (25), getString ("ITU_44"));
        hmap.put (new Integer (26), getString ("ITU_45"));
        hmap.put (new Integer (27), getString ("ITU_46"));
        hmap.put (new Integer (28), getString ("ITU_47"));
        hmap.put (new Integer (29), getString ("ITU_48"));
        hmap.put (new Integer (30), getString ("ITU_49"));
        hmap.put (new Integer (31), getString ("ITU_50"));
        hmap.put (new Integer (32), getString ("ITU_51"));
        hmap.put (new Integer (33), getString ("ITU_52"));
        hmap.put (new Integer (34), getString ("ITU_53"));
        hmap.put (new Integer (35), getString ("ITU_54"));
        hmap.put (new Integer (36), getString ("ITU_55"));
        hmap.put (new Integer (37), getString ("ITU_56"));
        hmap.put (new Integer (38), getString ("ITU_57"));
        hmap.put (new Integer (39), getString ("ITU_58"));
        hmap.put (new Integer (40), getString ("ITU_59"));
        hmap.put (new Integer (56), getString ("UNKNOWN"));
        cb = new CZFWComboBox (hmap);
        CZFWComboBoxAttribute ituNum = new CZFWComboBoxAttribute (
            new ZInteger("ituNumber"), cb, getPanelName(), getString("ItuNum"), 3);
        // ituNumber, protocol and pmStatus are the only attributes whose display mode gets this
        // add flag. The others keep their default display mode.
        ituNum.getDisplayMode().setAdd(true);
        addAttribute (ituNum);    
        hmap.clear ();        
        // clockSource has codes 1 to 5 and no 0 entry. The labels list the sources in preference
        // orders such as ExtIntLine.
        hmap.put (new Integer (1), getString ("ExtIntLine"));
        hmap.put (new Integer (2), getString ("ExtLineInt"));
        hmap.put (new Integer (3), getString ("LineExtInt"));
        hmap.put (new Integer (4), getString ("Ext"));
        hmap.put (new Integer (5), getString ("Line"));
        cb = new CZFWComboBox (hmap);
        cba = new CZFWComboBoxAttribute (
           new ZInteger("clockSource"), cb, getPanelName(), getString("ClockSource"), 3);
        addAttribute (cba);
        hmap.clear ();
        // clockSelection has only two codes: 1 is Auto and 2 is Focus.
        hmap.put (new Integer (1), getString ("Auto"));
        hmap.put (new Integer (2), getString ("Focus"));
        cb = new CZFWComboBox (hmap);
        cba = new CZFWComboBoxAttribute (
           new ZInteger("clockSelection"), cb, getPanelName(), getString("ClockSelection"), 3);
        addAttribute (cba);        
        hmap.clear ();
        // All four group bit-rate fields use the same codes, 1 for Oc3 and 2 for Oc12. The map is
        // refilled before each so every group gets its own combo box.
        hmap.put (new Integer (1), getString ("Oc3"));
        hmap.put (new Integer (2), getString ("Oc12"));
        cb = new CZFWComboBox (hmap);
        cba = new CZFWComboBoxAttribute (
           new ZInteger("group1BitRate"), cb, getPanelName(), getString("Group1BitRate"), 3);
        addAttribute (cba);                
        hmap.clear ();
        hmap.put (new Integer (1), getString ("Oc3"));
        hmap.put (new Integer (2), getString ("Oc12"));
        cb = new CZFWComboBox (hmap);
        cba = new CZFWComboBoxAttribute (
           new ZInteger("group2BitRate"), cb, getPanelName(), getString("Group2BitRate"), 3);
        addAttribute (cba);                        
        hmap.clear ();
        hmap.put (new Integer (1), getString ("Oc3"));
        hmap.put (new Integer (2), getString ("Oc12"));
        cb = new CZFWComboBox (hmap);
        cba = new CZFWComboBoxAttribute (
           new ZInteger("group3BitRate"), cb, getPanelName(), getString("Group3BitRate"), 3);
        addAttribute (cba);                                
        hmap.clear ();
        hmap.put (new Integer (1), getString ("Oc3"));
        hmap.put (new Integer (2), getString ("Oc12"));
        cb = new CZFWComboBox (hmap);
        cba = new CZFWComboBoxAttribute (
           new ZInteger("group4BitRate"), cb, getPanelName(), getString("Group4BitRate"), 3);
        addAttribute (cba); 
        hmap.clear ();
        // activeTimingSource passes 2 as its trailing int, like the other status-style fields
        // (current primary state, secondary state and the version texts).
        hmap.put (new Integer (1), getString ("Ext"));
        hmap.put (new Integer (2), getString ("Line"));
        hmap.put (new Integer (3), getString ("Int"));
        hmap.put (new Integer (4), getString ("Unknown"));
        cb = new CZFWComboBox (hmap);
        cba = new CZFWComboBoxAttribute (
           new ZInteger("activeTimingSource"), cb, getPanelName(), getString("ActiveTimingSource"), 2);
        addAttribute (cba);                               
        hmap.clear ();
        // protocol has two codes: 1 is SDH and 2 is SONET.
        hmap.put (new Integer (1), getString ("SDH"));
        hmap.put (new Integer (2), getString ("SONET"));
        cb = new CZFWComboBox (hmap);
        cba = new CZFWComboBoxAttribute (
           new ZInteger("protocol"), cb, getPanelName(), getString("Protocol"), 3);
        cba.getDisplayMode().setAdd(true);
        addAttribute (cba);                              
        hmap.clear ();
        // currentPrimaryState is shown through an enum value text field rather than a combo box.
        // It covers codes 0 (NA) to 9 (UAS).
        hmap.put (new Integer (0), getString ("NA"));
        hmap.put (new Integer (1), getString ("IS"));
        hmap.put (new Integer (2), getString ("ISANR"));
        hmap.put (new Integer (3), getString ("ISNR"));
        hmap.put (new Integer (4), getString ("OOS"));
        hmap.put (new Integer (5), getString ("OOSAU"));
        hmap.put (new Integer (6), getString ("OOSAUMA"));
        hmap.put (new Integer (7), getString ("OOSMA"));
        hmap.put (new Integer (8), getString ("OOSMAANR"));                 
        hmap.put (new Integer (9), getString ("UAS"));                 
        CZFWEnumValueTextField et = new CZFWEnumValueTextField (hmap);
        CZFWEnumValueTextAttribute eta = new CZFWEnumValueTextAttribute (
            new ZInteger("currentPrimaryState"), et, getPanelName(), getString("CurrentPrimaryState"), 2);
        // disabled while adding a new card
        if (getOp () == 1) {
            eta.setEnabled (false);
        }
        else {
            eta.setEnabled (true);
        }
        addAttribute (eta);
        hmap.clear ();
        // primaryState offers only codes 1 (IS) and 4 (OOS). These use the same numbers as the
        // current primary state list, so a chosen value maps to the same label there.
        hmap.put (new Integer (1), getString ("IS"));
        hmap.put (new Integer (4), getString ("OOS"));
        cb = new CZFWComboBox (hmap);
        cba = new CZFWComboBoxAttribute (
            new ZInteger("primaryState"), cb, getPanelName(), getString("PrimaryState"), 3);
        // As with the current primary state, this field is disabled when getOp() returns 1 and
        // enabled for every other op value.
        if (getOp () == 1) {
            cba.setEnabled (false);
        }
        else {
            cba.setEnabled (true);
        }
        addAttribute (cba);
        hmap.clear ();
        // pmStatus uses 4 for NA, whereas the ITU and current primary state lists use 0 for NA.
        hmap.put (new Integer (1), getString ("ALLOWED"));
        hmap.put (new Integer (2), getString ("INHIBITED"));    
        hmap.put (new Integer (3), getString ("NOT_REPORTED"));
        hmap.put (new Integer (4), getString ("NA"));
        cb = new CZFWComboBox (hmap);
        cba = new CZFWComboBoxAttribute (
            new ZInteger("pmStatus"), cb, getPanelName(), getString("PMStatus"), 3);
        cba.getDisplayMode().setAdd(true);
        addAttribute (cba);                
        hmap.clear ();
        // secondaryState has codes 1 to 16 with no 0 entry. Each code maps to a short state label
        // such as Act or Ueq.
        hmap.put (new Integer (1), getString ("Act"));
        hmap.put (new Integer (2), getString ("Busy"));
        hmap.put (new Integer (3), getString ("Dsbld"));
        hmap.put (new Integer (4), getString ("Flt"));
        hmap.put (new Integer (5), getString ("Frcd"));
        hmap.put (new Integer (6), getString ("Idle"));
        hmap.put (new Integer (7), getString ("Lpbk"));
        hmap.put (new Integer (8), getString ("Mea"));
        hmap.put (new Integer (9), getString ("Nil"));
        hmap.put (new Integer (10), getString ("Pwr"));
        hmap.put (new Integer (11), getString ("Sgwo"));
        hmap.put (new Integer (12), getString ("Swtch"));
        hmap.put (new Integer (13), getString ("Swto"));
        hmap.put (new Integer (14), getString ("Trmt"));
        hmap.put (new Integer (15), getString ("Uas"));
        hmap.put (new Integer (16), getString ("Ueq"));
        cb = new CZFWComboBox (hmap);
        cba = new CZFWComboBoxAttribute (
            new ZInteger("secondaryState"), cb, getPanelName(), getString("SecondaryState"), 2);
        addAttribute (cba); 
        // Each of the seven text fields below is built with the same arguments (10, 3) and bound
        // to a ZString field name with trailing int 2.
        CZFWTextField tf = new CZFWTextField (10, 3);
        CZFWTextAttribute tfa = new CZFWTextAttribute (
           new ZString("cpldVersion"), tf, getPanelName(), getString("CpldVersion"), 2);
        addAttribute (tfa);
        tf = new CZFWTextField (10, 3);
        tfa = new CZFWTextAttribute (
           new ZString("swVersion"), tf, getPanelName(), getString("SwVersion"), 2);
        addAttribute (tfa);        
        tf = new CZFWTextField (10, 3);
        tfa = new CZFWTextAttribute (
           new ZString("hwVersion"), tf, getPanelName(), getString("HwVersion"), 2);
        addAttribute (tfa);                        
        tf = new CZFWTextField (10, 3);
        tfa = new CZFWTextAttribute (
           new ZString("mfgDate"), tf, getPanelName(), getString("MfgDate"), 2);
        addAttribute (tfa);      
        tf = new CZFWTextField (10, 3);
        tfa = new CZFWTextAttribute (
           new ZString("serialNum"), tf, getPanelName(), getString("SerialNum"), 2);
        addAttribute (tfa);                              
        tf = new CZFWTextField (10, 3);
        tfa = new CZFWTextAttribute (
           new ZString("partNum"), tf, getPanelName(), getString("PartNum"), 2);
        addAttribute (tfa);                              
        tf = new CZFWTextField (10, 3);
        tfa = new CZFWTextAttribute (
           new ZString("clei"), tf, getPanelName(), getString("Clei"), 2);
        addAttribute (tfa);                              
                                                                              
    }    

   // Built once from the card data's attribute list and cached.
   private static Hashtable getApplicability () {
      // On the first call, card data is created and createAllAttributes runs before makeAttrList.
      // This way the list is made from a data object whose attributes have already been created.
      // The result is a table with exactly one entry.
      if (APPLICABILITY == null) {
         APPLICABILITY = new Hashtable ();
         CSGM6400Gmsmx2g5CardData d = new CSGM6400Gmsmx2g5CardData ();
         d.createAllAttributes();
         // The key is the handle's type as a string, and the value is the attribute list from
         // makeAttrList.
         APPLICABILITY.put (d.getHandle().getTypeAsString (), d.makeAttrList());  
      }
      // Later calls skip the build and return the same table object that was made on the first
      // call.
      return (APPLICABILITY);
   }
}

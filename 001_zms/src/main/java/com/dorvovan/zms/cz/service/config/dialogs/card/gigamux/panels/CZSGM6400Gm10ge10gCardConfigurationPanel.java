/*
 * Builds the configuration panel for one card data type. Each attribute of the card is declared as
 * a widget paired with a data field name. Most widgets are combo boxes or an enum text field,
 * filled from a map of stored value to localized label. The rest are plain text fields. The panel
 * then registers each one with addAttribute. There are two constructors. The standalone one passes
 * the superclass an applicability table that is built once from a fresh card data object and then
 * cached in a static field. The other attaches this panel to an existing config panel. Some state
 * fields are disabled when the operation code is 1, and the panel is registered for the single
 * object type "Any_Card".
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gm10ge10gCardData;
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

public class CZSGM6400Gm10ge10gCardConfigurationPanel extends CZSIdentityConfigPanel
{

	/**
	 * Used as the panel name by both constructors. The two super calls take it in different
	 * argument positions.
	 */
	private static final String PANEL_NAME_KEY = "GM6400_Gm10ge10gCard_Configuration";
    
    /**
     * Cache for getApplicability, shared by every instance. It stays null until the first
     * standalone panel is constructed, and after that it is never rebuilt.
     */
    private static Hashtable APPLICABILITY;
    
    public CZSGM6400Gm10ge10gCardConfigurationPanel(Map applicability,
                                                       int op,
                                                       CZFWPanelContainer container, 
                                                       CZFWContext context) 
    {
        // The table comes from getApplicability, so the card data object is only built and scanned
        // on first use. The remaining arguments go straight to the identity panel.
        super("properties.gigaMux", PANEL_NAME_KEY, getApplicability(),
              op, container, context, false, 3);
    }
    
    /**
     * Builds this panel as an auxiliary of another config panel. This path never calls
     * getApplicability, so it leaves the static cache untouched.
     */
    public CZSGM6400Gm10ge10gCardConfigurationPanel(CZAbstractObjectConfigPanel auxiliaryPanelTo) 
    {
        super(PANEL_NAME_KEY, "properties.gigaMux", auxiliaryPanelTo);
    }
    
    protected void addPanelObjectTypes() 
    {
        // Only one object type is registered, and the default is set after it is added, so the
        // default can only resolve to "Any_Card".
        addToPanelObjectTypes("Any_Card");
        setDefaultPanelObjectType();
    }
    
    /**
     * Each attribute follows the same pattern: fill a value-to-label map, wrap it (or a text
     * field) in a component, then bind that component to a field name and a translated caption.
     * ZString field names pair with string keys and ZInteger field names pair with Integer keys.
     */
    protected void addAttributes() 
    {
       
        // This one map is reused for every list, and clear() is called before each refill, so each
        // list starts with only its own entries.
        HashMap hmap = new HashMap();
        CZFWComboBox cb ;
        CZFWComboBoxAttribute cba ;
        
        // The stored values for this field are the same strings used as the label lookup keys.
        hmap.put(new String("LR"), getString("LR") );     
        hmap.put(new String("LRT"), getString("LRT") ); 
        cb = new CZFWComboBox(hmap);
        // The cast requires the data of the first selected object to be this card type. Any other
        // type throws ClassCastException before the remaining attributes are added.
        CSGM6400Gm10ge10gCardData cardData = (CSGM6400Gm10ge10gCardData)context.getSelection(0).getData();
        CZFWComboBoxAttribute subType = 
            new CZFWComboBoxAttribute(new ZString("subType"), cb, getPanelName(),
            getString("SubType"), 4);
        addAttribute(subType);
        subType.getType().getCurrentValueAsString();
        
        
        

        hmap.clear();  
        // For keys 1 to 40 the label number is the key plus 19. For example, key 1 gives ITU_20
        // and key 40 gives ITU_59.
        hmap.put(new Integer(1),getString("ITU_20") );    
        hmap.put(new Integer(2),getString("ITU_21") );  
        hmap.put(new Integer(3),getString("ITU_22") );  
        hmap.put(new Integer(4),getString("ITU_23") );  
        hmap.put(new Integer(5),getString("ITU_24") );  
        hmap.put(new Integer(6),getString("ITU_25") );  
        hmap.put(new Integer(7),getString("ITU_26") );  
        hmap.put(new Integer(8),getString("ITU_27") );  
        hmap.put(new Integer(9),getString("ITU_28") );  
        hmap.put(new Integer(10),getString("ITU_29") );  
        hmap.put(new Integer(11),getString("ITU_30") );  
        hmap.put(new Integer(12),getString("ITU_31") );  
        hmap.put(new Integer(13),getString("ITU_32") );  
        hmap.put(new Integer(14),getString("ITU_33") );  
        hmap.put(new Integer(15),getString("ITU_34") );  
        hmap.put(new Integer(16),getString("ITU_35") );  
        hmap.put(new Integer(17),getString("ITU_36") );  
        hmap.put(new Integer(18),getString("ITU_37") );  
        hmap.put(new Integer(19),getString("ITU_38") );  
        hmap.put(new Integer(20),getString("ITU_39") );  
        hmap.put(new Integer(21),getString("ITU_40") );  
        hmap.put(new Integer(22),getString("ITU_41") );  
        hmap.put(new Integer(23),getString("ITU_42") );  
        hmap.put(new Integer(24),getString("ITU_43") );  
        hmap.put(new Integer(25),getString("ITU_44") );  
        hmap.put(new Integer(26),getString("ITU_45") );  
        hmap.put(new Integer(27),getString("ITU_46") );  
        hmap.put(new Integer(28),getString("ITU_47") );  
        hmap.put(new Integer(29),getString("ITU_48") );  
        hmap.put(new Integer(30),getString("ITU_49") );  
        hmap.put(new Integer(31),getString("ITU_50") );  
        hmap.put(new Integer(32),getString("ITU_51") );  
        hmap.put(new Integer(33),getString("ITU_52") );  
        hmap.put(new Integer(34),getString("ITU_53") );  
        hmap.put(new Integer(35),getString("ITU_54") );  
        hmap.put(new Integer(36),getString("ITU_55") );  
        hmap.put(new Integer(37),getString("ITU_56") );  
        hmap.put(new Integer(38),getString("ITU_57") );  
        hmap.put(new Integer(39),getString("ITU_58") );  
        hmap.put(new Integer(40),getString("ITU_59") );
        // Key 41 is COPPER, keys 42 to 54 are the CW_ labels, and key 55 is NOT_SET.
        hmap.put(new Integer(41),getString("COPPER") );
        hmap.put(new Integer(42),getString("CW_1270") );
        hmap.put(new Integer(43),getString("CW_1290") );
        hmap.put(new Integer(44),getString("CW_1310") );
        hmap.put(new Integer(45),getString("CW_1470") );
        hmap.put(new Integer(46),getString("CW_1490") );
        hmap.put(new Integer(47),getString("CW_1510") );
        hmap.put(new Integer(48),getString("CW_1530") );
        hmap.put(new Integer(49),getString("CW_1550") );
        hmap.put(new Integer(50),getString("CW_1570") );
        hmap.put(new Integer(51),getString("CW_1590") );
        hmap.put(new Integer(52),getString("CW_1610") );
        hmap.put(new Integer(53),getString("CW_850") );
        hmap.put(new Integer(54),getString("CW_RF") );
        hmap.put(new Integer(55),getString("NOT_SET") );
        // For keys 57 to 96 the label number is the key minus 38, with a P5 suffix. For example,
        // key 57 gives ITU_19P5 and key 96 gives ITU_58P5.
        hmap.put(new Integer(57),getString("ITU_19P5") );
        hmap.put(new Integer(58),getString("ITU_20P5") );
        hmap.put(new Integer(59),getString("ITU_21P5") );
        hmap.put(new Integer(60),getString("ITU_22P5") );
        hmap.put(new Integer(61),getString("ITU_23P5") );
        hmap.put(new Integer(62),getString("ITU_24P5") );
        hmap.put(new Integer(63),getString("ITU_25P5") );
        hmap.put(new Integer(64),getString("ITU_26P5") );
        hmap.put(new Integer(65),getString("ITU_27P5") );
        hmap.put(new Integer(66),getString("ITU_28P5") );
        hmap.put(new Integer(67),getString("ITU_29P5") );
        hmap.put(new Integer(68),getString("ITU_30P5") );
        hmap.put(new Integer(69),getString("ITU_31P5") );
        hmap.put(new Integer(70),getString("ITU_32P5") );
        hmap.put(new Integer(71),getString("ITU_33P5") );
        hmap.put(new Integer(72),getString("ITU_34P5") );
        hmap.put(new Integer(73),getString("ITU_35P5") );
        hmap.put(new Integer(74),getString("ITU_36P5") );
        hmap.put(new Integer(75),getString("ITU_37P5") );
        hmap.put(new Integer(76),getString("ITU_38P5") );
        hmap.put(new Integer(77),getString("ITU_39P5") );
        hmap.put(new Integer(78),getString("ITU_40P5") );
        hmap.put(new Integer(79),getString("ITU_41P5") );
        hmap.put(new Integer(80),getString("ITU_42P5") );
        hmap.put(new Integer(81),getString("ITU_43P5") );
        hmap.put(new Integer(82),getString("ITU_44P5") );
        hmap.put(new Integer(83),getString("ITU_45P5") );
        hmap.put(new Integer(84),getString("ITU_46P5") );
        hmap.put(new Integer(85),getString("ITU_47P5") );
        hmap.put(new Integer(86),getString("ITU_48P5") );
        hmap.put(new Integer(87),getString("ITU_49P5") );
        hmap.put(new Integer(88),getString("ITU_50P5") );
        hmap.put(new Integer(89),getString("ITU_51P5") );
        hmap.put(new Integer(90),getString("ITU_52P5") );
        hmap.put(new Integer(91),getString("ITU_53P5") );
        hmap.put(new Integer(92),getString("ITU_54P5") );
        hmap.put(new Integer(93),getString("ITU_55P5") );
        hmap.put(new Integer(94),getString("ITU_56P5") );
        hmap.put(new Integer(95),getString("ITU_57P5") );
        hmap.put(new Integer(96),getString("ITU_58P5") );
        // Key 56 is put last but fills the gap between 55 and 57, so the keys run from 1 to 96
        // with no holes. Insertion order does not change the contents of a HashMap.
        hmap.put(new Integer(56),getString("UNKNOWN") );
        cb = new CZFWComboBox(hmap);
        CZFWComboBoxAttribute ituNum
            = new CZFWComboBoxAttribute(new ZInteger("ituNumber"),
                                        cb,
                                        getPanelName(),
                                        getString("ItuNum"),
                                        3);

        // Among the attributes built here, only this one sets the add flag on its display mode.
        ituNum.getDisplayMode().setAdd(true);
        addAttribute(ituNum);
       

        CZFWTextField tf ;
        CZFWTextAttribute tfa ;
        
        // Each text attribute gets its own new field with the same (10, 3) arguments instead of
        // sharing one component.
        tf = new CZFWTextField(10, 3);
        tfa = new CZFWTextAttribute(new ZString("lbc0"),
            tf,
            getPanelName(),
            getString("Lbc_0"),
            2);
  
        addAttribute(tfa);
        
        tf = new CZFWTextField(10, 3);
        tfa = new CZFWTextAttribute(new ZString("opt0"),
            tf,
            getPanelName(),
            getString("Opt_0"),
            2);
    
        addAttribute(tfa);
        
        
        // Only values 1 and 2 are offered here. There is no entry for 0.
        hmap.clear();
        hmap.put(new Integer(1), getString("Off"));
        hmap.put(new Integer(2),getString("On"));
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("farEndAlsd"), cb, getPanelName(),
            getString("FarEndAlsd"), 3);
        addAttribute(cba);
        
        hmap.clear();
        // Values 1 and 2 again, but with different labels from the far-end flag above.
        hmap.put(new Integer(1),getString("Dedicatedch0") );     
        hmap.put(new Integer(2),getString("Inband") );    
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("farEndAlsdType"), cb, getPanelName(),
            getString("FarEndAlsdType"), 2);
        addAttribute(cba);
        
        /////  Current Primary State  /////
        hmap.clear();
        // Unlike the other lists, this one goes into an enum value text field rather than a combo
        // box. The range starts at 0, which maps to NA.
        hmap.put(new Integer(0), getString("NA")); 
        hmap.put(new Integer(1), getString("IS")); 
        hmap.put(new Integer(2), getString("ISANR")); 
        hmap.put(new Integer(3), getString("ISNR")); 
        hmap.put(new Integer(4), getString("OOS")); 
        hmap.put(new Integer(5), getString("OOSAU")); 
        hmap.put(new Integer(6), getString("OOSAUMA")); 
        hmap.put(new Integer(7), getString("OOSMA")); 
        hmap.put(new Integer(8), getString("OOSMAANR")); 
        hmap.put(new Integer(9), getString("UAS")); 
        
        CZFWEnumValueTextField et
            = new CZFWEnumValueTextField(hmap);
        
        
        
        CZFWEnumValueTextAttribute eta
            = new CZFWEnumValueTextAttribute(new ZInteger("currentPrimaryState"),
                                             et,
                                             getPanelName(),
                                             getString("CurrentPrimaryState"),
                                             2);
        // disabled while adding a new card
        if (getOp() == 1) {
            eta.setEnabled(false);
        } else {
            // The else branch sets enabled explicitly, so the state for other op codes does not
            // depend on the component's default.
            eta.setEnabled(true);
        }
        addAttribute(eta);
        
        
        /////  Primary State  /////
        hmap.clear();
        // Only two choices are offered. They reuse the numbers that IS (1) and OOS (4) have in the
        // current primary state map, so the values match across both attributes.
        hmap.put(new Integer(1), getString("IS")); 
        hmap.put(new Integer(4), getString("OOS")); 
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(
            new ZInteger("primaryState"), cb, getPanelName(),
            getString("PrimaryState"), 3);
        // Applies the same op-code rule as the current primary state field.
        if (getOp() == 1) {
            cba.setEnabled(false);
        } else {
            cba.setEnabled(true);
        }
        addAttribute(cba);
        
        /////  Secondary State  /////
        hmap.clear();
        // Values 1 to 16 with no gap. There is no op check for this field, so it stays at its
        // default enabled state whatever the operation is.
        hmap.put(new Integer(1), getString("Act")); 
        hmap.put(new Integer(2), getString("Busy")); 
        hmap.put(new Integer(3), getString("Dsbld")); 
        hmap.put(new Integer(4), getString("Flt")); 
        hmap.put(new Integer(5), getString("Frcd")); 
        hmap.put(new Integer(6), getString("Idle")); 
        hmap.put(new Integer(7), getString("Lpbk")); 
        hmap.put(new Integer(8), getString("Mea")); 
        hmap.put(new Integer(9), getString("Nil")); 
        hmap.put(new Integer(10), getString("Pwr")); 
        hmap.put(new Integer(11), getString("Sgwo")); 
        hmap.put(new Integer(12), getString("Swtch")); 
        hmap.put(new Integer(13), getString("Swto")); 
        hmap.put(new Integer(14), getString("Trmt")); 
        hmap.put(new Integer(15), getString("Uas")); 
        hmap.put(new Integer(16), getString("Ueq")); 
        
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(
            new ZInteger("secondaryState"), cb, getPanelName(),
            getString("SecondaryState"), 2);
        addAttribute(cba);
        
        /////  PM Status  /////
        hmap.clear();
        // Here NA is stored as 4, whereas in the current primary state map NA is 0.
        hmap.put(new Integer(1), getString("ALLOWED")); 
        hmap.put(new Integer(2), getString("INHIBITED")); 
        hmap.put(new Integer(3), getString("NOT_REPORTED")); 
        hmap.put(new Integer(4), getString("NA")); 
        cb = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(
            new ZInteger("pmStatus"), cb, getPanelName(),
            getString("PMStatus"), 3);
        addAttribute(cba);
        
        /////  CPLD VERSION  /////
        tf = new CZFWTextField(10, 3);
        // This and the six text attributes after it all use ZString field names, and all pass the
        // same trailing value of 2.
        tfa = new CZFWTextAttribute(new ZString("cpldVersion"),
            tf,
            getPanelName(),
            getString("CpldVersion"),
            2);
  
        addAttribute(tfa); 
        
        /////  SW VERSION  /////
        tf = new CZFWTextField(10, 3);
        tfa = new CZFWTextAttribute(new ZString("swVersion"),
            tf,
            getPanelName(),
            getString("SwVersion"),
            2);
  
        addAttribute(tfa); 
        
        /////  HW VERSION  /////
        tf = new CZFWTextField(10, 3);
        tfa = new CZFWTextAttribute(new ZString("hwVersion"),
            tf,
            getPanelName(),
            getString("HwVersion"),
            2);
  
        addAttribute(tfa); 
        
        /////  MFG DATE  /////
        tf = new CZFWTextField(10, 3);
        tfa = new CZFWTextAttribute(new ZString("mfgDate"),
            tf,
            getPanelName(),
            getString("MfgDate"),
            2);
  
        addAttribute(tfa); 
        
        /////  SERIAL NUM  /////
        tf = new CZFWTextField(10, 3);
        tfa = new CZFWTextAttribute(new ZString("serialNum"),
            tf,
            getPanelName(),
            getString("SerialNum"),
            2);
  
        addAttribute(tfa); 
        
        /////  PART NUM  /////
        tf = new CZFWTextField(10, 3);
        tfa = new CZFWTextAttribute(new ZString("partNum"),
            tf,
            getPanelName(),
            getString("PartNum"),
            2);
  
        addAttribute(tfa);
        
        /////  CLEI  /////
        tf = new CZFWTextField(10, 3);
        tfa = new CZFWTextAttribute(new ZString("clei"),
            tf,
            getPanelName(),
            getString("Clei"),
            2);
  
        addAttribute(tfa);
        
        
    }
    
    /**
     * Builds the table on the first call and returns the same instance on every later call. It is
     * keyed by the handle type string of one card data object.
     */
    private static Hashtable getApplicability() 
    {
        if (APPLICABILITY == null) 
        {
        	APPLICABILITY = new Hashtable();
        	
            // A throwaway instance used only to collect its attribute list. It is not tied to any
            // selection.
            CSGM6400Gm10ge10gCardData d = new CSGM6400Gm10ge10gCardData();
            
            // Runs before makeAttrList, so the list is produced from an object whose attributes
            // have already been created.
            d.createAllAttributes();

            // The table holds a single entry, mapping this card type's name to its attribute list.
            APPLICABILITY.put(d.getHandle().getTypeAsString(), d.makeAttrList());
        }   
        return APPLICABILITY;
    }


}

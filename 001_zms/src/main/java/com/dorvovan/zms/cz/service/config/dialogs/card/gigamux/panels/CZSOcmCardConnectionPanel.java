/*
 * Lays out the OCM card connection panel as a fixed list of numeric shelf, slot and port fields.
 * They cover the mux and demux connections, the transmit and receive non-mux/demux peers, and the
 * CPE transmit and receive MCMESC connections. The two peer card-type fields show labels looked up
 * in a map from card type numbers rather than the raw numbers. The constructor ignores its
 * applicability argument and passes a lazily built, class-wide table keyed by the OCM card data's
 * type string. No field depends on the card type, and no listeners are attached.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.gigamux.CSOcmCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSGigaMuxConfigPanel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class CZSOcmCardConnectionPanel
    extends CZSGigaMuxConfigPanel {

  private static final String PANEL_NAME_KEY = "OCM_Connection";

  /**
   * Filled once by getApplicability and then shared by every instance of this panel.
   */
  private static Hashtable APPLICABILITY = null;

  private CZFWTextAttribute pairSlot;

  public CZSOcmCardConnectionPanel(Map applicability, int op,
                                   CZFWPanelContainer container,
                                   CZFWContext context) {
    // The applicability parameter is unused; the cached table replaces it.
    super(PANEL_NAME_KEY, "properties.gigaMux",
          getApplicability(), op, container, context);

  }

  protected void addPanelObjectTypes() {
    addToPanelObjectTypes("Any_Card");
    setDefaultPanelObjectType();
  }

  /**
   * Every field uses the same numeric text field size, and each attribute passes the same trailing
   * argument 2. The label key always equals the attribute name, so the groups differ only in that
   * name.
   */
  protected void addAttributes() {
    
    // tf is reassigned before each new attribute, so every attribute gets its own text field
    // instance.
    CZFWNumericTextField tf = new CZFWNumericTextField(20, 32);

    CZFWTextAttribute tfa = new CZFWTextAttribute(new ZInteger(
        "connMuxShelf"), tf, getPanelName(), getString("connMuxShelf"), 2);
    addAttribute(tfa);

    tf = new CZFWNumericTextField(20, 32);
    tfa = new CZFWTextAttribute(new ZInteger(
        "connMuxSlot"), tf, getPanelName(), getString("connMuxSlot"), 2);
    addAttribute(tfa);

    tf = new CZFWNumericTextField(20, 32);
    tfa = new CZFWTextAttribute(new ZInteger(
        "connMuxPort"), tf, getPanelName(), getString("connMuxPort"), 2);
    addAttribute(tfa);

    tf = new CZFWNumericTextField(20, 32);
    tfa = new CZFWTextAttribute(new ZInteger(
        "connDemuxShelf"), tf, getPanelName(), getString("connDemuxShelf"), 2);
    addAttribute(tfa);

    tf = new CZFWNumericTextField(20, 32);
    tfa = new CZFWTextAttribute(new ZInteger(
        "connDemuxSlot"), tf, getPanelName(), getString("connDemuxSlot"), 2);
    addAttribute(tfa);

    tf = new CZFWNumericTextField(20, 32);
    tfa = new CZFWTextAttribute(new ZInteger(
        "connDemuxPort"), tf, getPanelName(), getString("connDemuxPort"), 2);
    addAttribute(tfa);

    // card type value -> display name
    HashMap hmap = new HashMap();
    // Keys are the card type numbers held by the two card-type attributes; a number absent here,
    // such as 7, has no label in this map.
    hmap.put(new Integer(42), getString("BD4"));
    hmap.put(new Integer(43), getString("BP10"));
    hmap.put(new Integer(45), getString("DMM"));
    hmap.put(new Integer(0), getString("EMPTY"));
    hmap.put(new Integer(6), getString("FADM"));
    hmap.put(new Integer(35), getString("MCME1"));
    hmap.put(new Integer(33), getString("MCMESC"));
    hmap.put(new Integer(8), getString("MCMT1"));

    hmap.put(new Integer(36), getString("MD1001"));
    hmap.put(new Integer(40), getString("MD10010"));
    hmap.put(new Integer(37), getString("MD10040"));
    hmap.put(new Integer(39), getString("MD1005"));

    hmap.put(new Integer(1), getString("MPM"));
    hmap.put(new Integer(27), getString("OCM10G"));
    hmap.put(new Integer(41), getString("OCM10GLR"));
    hmap.put(new Integer(24), getString("OCME"));
    hmap.put(new Integer(3), getString("OCMI"));
    hmap.put(new Integer(2), getString("OCMU"));
    hmap.put(new Integer(5), getString("OFCD"));
    hmap.put(new Integer(4), getString("OFCM"));
    hmap.put(new Integer(20), getString("OSAM"));
    hmap.put(new Integer(30), getString("OSAMHP"));
    hmap.put(new Integer(29), getString("OSAMLP"));
    hmap.put(new Integer(22), getString("RSM"));
    hmap.put(new Integer(38), getString("TAP"));

    hmap.put(new Integer(23), getString("UPSM"));
    hmap.put(new Integer(13), getString("W2CMD"));
    hmap.put(new Integer(10), getString("W4CD"));
    hmap.put(new Integer(21), getString("W4CM"));
    hmap.put(new Integer(34), getString("WFADM"));

    // The transmit card-type field is built from this map, and the receive field later receives
    // the very same map object, so an entry added here labels both.
    CZFWEnumValueTextField cardTypeField = new CZFWEnumValueTextField(hmap);
    CZFWEnumValueTextAttribute cardTypeAttr = new CZFWEnumValueTextAttribute(new ZInteger(
        "connTxNonMuxDmuxCardType"), cardTypeField, getPanelName(), getString("connTxNonMuxDmuxCardType"), 2);

    addAttribute(cardTypeAttr);

    tf = new CZFWNumericTextField(20, 32);
    tfa = new CZFWTextAttribute(new ZInteger(
    "connTxNonMuxDmuxShelf"), tf, getPanelName(), getString("connTxNonMuxDmuxShelf"), 2);
    addAttribute(tfa);
    
    tf = new CZFWNumericTextField(20, 32);
    tfa = new CZFWTextAttribute(new ZInteger(
    "connTxNonMuxDmuxSlot"), tf, getPanelName(), getString("connTxNonMuxDmuxSlot"), 2);
    addAttribute(tfa);
    
    tf = new CZFWNumericTextField(20, 32);
    tfa = new CZFWTextAttribute(new ZInteger(
    "connTxNonMuxDmuxPort"), tf, getPanelName(), getString("connTxNonMuxDmuxPort"), 2);
    addAttribute(tfa);
    
    // The receive side needs its own field instance but shares the transmit side's card-type map.
    cardTypeField = new CZFWEnumValueTextField(hmap);
    cardTypeAttr = new CZFWEnumValueTextAttribute(new ZInteger(
        "connRxNonMuxDmuxCardType"), cardTypeField, getPanelName(), getString("connRxNonMuxDmuxCardType"), 2);

	addAttribute(cardTypeAttr);

	tf = new CZFWNumericTextField(20, 32);
	tfa = new CZFWTextAttribute(new ZInteger(
	"connRxNonMuxDmuxShelf"), tf, getPanelName(), getString("connRxNonMuxDmuxShelf"), 2);
	addAttribute(tfa);
           	        	
	tf = new CZFWNumericTextField(20, 32);
	tfa = new CZFWTextAttribute(new ZInteger(
	"connRxNonMuxDmuxSlot"), tf, getPanelName(), getString("connRxNonMuxDmuxSlot"), 2);
	addAttribute(tfa);
           	    
	tf = new CZFWNumericTextField(20, 32);
		tfa = new CZFWTextAttribute(new ZInteger(
		"connRxNonMuxDmuxPort"), tf, getPanelName(), getString("connRxNonMuxDmuxPort"), 2);
	addAttribute(tfa);
	
	// The CPE MCMESC shelf, slot and port fields repeat the same pattern, transmit first and then
	// receive.
	tf = new CZFWNumericTextField(20, 32);
	tfa = new CZFWTextAttribute(new ZInteger(
	"connCpeTxMcmescShelf"), tf, getPanelName(), getString("connCpeTxMcmescShelf"), 2);
	addAttribute(tfa);
           	        	
	tf = new CZFWNumericTextField(20, 32);
	tfa = new CZFWTextAttribute(new ZInteger(
	"connCpeTxMcmescSlot"), tf, getPanelName(), getString("connCpeTxMcmescSlot"), 2);
	addAttribute(tfa);
           	    
	tf = new CZFWNumericTextField(20, 32);
		tfa = new CZFWTextAttribute(new ZInteger(
		"connCpeTxMcmescPort"), tf, getPanelName(), getString("connCpeTxMcmescPort"), 2);
	addAttribute(tfa);
	
	tf = new CZFWNumericTextField(20, 32);
	tfa = new CZFWTextAttribute(new ZInteger(
	"connCpeRxMcmescShelf"), tf, getPanelName(), getString("connCpeRxMcmescShelf"), 2);
	addAttribute(tfa);
           	        	
	tf = new CZFWNumericTextField(20, 32);
	tfa = new CZFWTextAttribute(new ZInteger(
	"connCpeRxMcmescSlot"), tf, getPanelName(), getString("connCpeRxMcmescSlot"), 2);
	addAttribute(tfa);
           	    
	tf = new CZFWNumericTextField(20, 32);
		tfa = new CZFWTextAttribute(new ZInteger(
		"connCpeRxMcmescPort"), tf, getPanelName(), getString("connCpeRxMcmescPort"), 2);
	addAttribute(tfa);


  }

  /**
   * Creates a CSOcmCardData, has it build all its attributes, and stores its attribute list under
   * its handle's type string; later calls return the same table without rebuilding.
   */
  private static Hashtable getApplicability() {
    if (APPLICABILITY == null) {
      APPLICABILITY = new Hashtable();
      CSOcmCardData d = new CSOcmCardData();
      d.createAllAttributes();
      APPLICABILITY.put(d.getHandle().getTypeAsString(), d.makeAttrList());
    }

    return APPLICABILITY;

  }

}

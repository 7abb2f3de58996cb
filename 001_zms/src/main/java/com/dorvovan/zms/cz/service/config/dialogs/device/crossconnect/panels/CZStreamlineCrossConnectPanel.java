/*
 * Builds the configuration panel for an ATM VC cross-connect that pairs an upstream PVC sub-panel
 * with a downstream one. The constructor decides from the context's parent object whether the
 * panel edits a template or a device entry. It then lays out an optional name field, an admin
 * status combo and a vertical box holding the two sub-panels. Attributes of both sub-panels are
 * merged into this panel's attribute list. Server responses and PVC auto-generation requests are
 * forwarded to both sub-panels.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class CZStreamlineCrossConnectPanel extends CZConfigPanel
{
	/**
	 * Set by createDownstreamPVCPanel; addTheAttributes also passes it into the upstream panel's
	 * constructor.
	 */
	protected CZConfigPanel downstream;
    protected CZConfigPanel upstream;
    
	public CZStreamlineCrossConnectPanel(Map applicability, int op,
			CZFWContext context, CZFWPanelContainer container)
	{
		super(PANEL_NAME_KEY, "properties.atmVcCrossConn", applicability, op, container, context);
		// The panel counts as a template unless the parent object is a device. This must be
		// settled before addTheAttributes runs, because that method adds the name field only for
		// non-templates.
		isTemplate = true;
		if(context.getParentObject() instanceof CZFWBaseDevice)
			isTemplate = false;		
		addTheAttributes();
	}
	
	/**
	 * Builds the upstream panel around the given downstream panel, which must be a
	 * CZSQuickCrossConnDownstreamPVCPanel or the cast fails. The result is kept in upstream as
	 * well as returned.
	 */
	protected CZConfigPanel createUpstreamPVCPanel(CZConfigPanel down)
    {
		upstream = new CZSQuickCrossConnUpstreamPVCPanel(PANEL_NAME_KEY, "properties.atmVcCrossConn", 
			getAttrApplicability(), getOp(), getContainer(), context,(CZSQuickCrossConnDownstreamPVCPanel) down);	
		// The handle's type is added only when a handle exists; a null handle leaves the panel's
		// object types unchanged.
		if(getHandle() != null)
			upstream.addToPanelObjectTypes(getHandle().getTypeAsString());
	 	return upstream;
    }
    
    protected CZConfigPanel createDownstreamPVCPanel()
    {
    	downstream = new CZSQuickCrossConnDownstreamPVCPanel(PANEL_NAME_KEY, "properties.atmVcCrossConn", 
			 getAttrApplicability(), getOp(), getContainer(), context);
    	if(getHandle() != null)
			downstream.addToPanelObjectTypes(getHandle().getTypeAsString());
    	return downstream;
    }
    
    /**
     * Left empty because layout and attribute registration happen in addTheAttributes, which the
     * constructor calls after isTemplate is set.
     */
    protected void addAttributes()
    {
    	 //attributes are added by addTheAttributes from the constructor
    }
    
	private void addTheAttributes()
	{
		 GridBagLayout gbl = new GridBagLayout();
		 setLayout( gbl );
		 GridBagConstraints c = new GridBagConstraints(); 
		 c.anchor = GridBagConstraints.WEST; 
		 int gridy = 0;
		 // Each visible field moves the later rows down by one. With a device parent, the name is
		 // row 0, admin status is row 1 and the PVC box is row 2. For a template, admin status is
		 // row 0 and the box is row 1.
		 if(!isTemplate)
		 {
			CZFWTextField ntf = new CZFWTextField(30,50);
			CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("name"),ntf,"",getString("Name"));
			add(new CZFWLabel(getString("Name"), false), c);
	    	c.gridx = 1;
			add(ntf, c); 
			addToAttributeList(ta);
			gridy++;
		 }
		 
		 CZFWHashtable ht = new CZFWHashtable();
		 // The combo keys are the stored adminStatus values: 2 shows as Disable and 1 as Enable.
		 ht.put(new Integer(2), getString("Disable"));
		 ht.put(new Integer(1), getString("Enable"));
	     CZFWComboBox adminStatusCb = new CZFWComboBox(ht);
	     CZFWComboBoxAttribute adminStatuscba = new CZFWComboBoxAttribute(new ZInteger("adminStatus"),
	     		adminStatusCb,  getPanelName(), getString("AdminStatus"));
	     c.gridx = 0;
		 c.gridy = gridy;
		 add(new CZFWLabel(getString("AdminStatus"), false), c);
		 c.gridx = 1;
		 add(adminStatusCb, c);			 
		 addToAttributeList(adminStatuscba);
		 gridy++;
		 
		 //add the upstream and downstream PVC panels
		 JPanel panel = new JPanel();
		 panel.setLayout( new BoxLayout(panel, BoxLayout.Y_AXIS) );
		 // Downstream must be created first, since the upstream panel is built with a reference to
		 // it.
		 createDownstreamPVCPanel();
		 createUpstreamPVCPanel(downstream);
		 Dimension d = new Dimension(5,5);
		 panel.add(Box.createRigidArea(d));
		 panel.add(upstream);
		 panel.add(Box.createRigidArea(d));
		 panel.add(downstream);	
		 // Both sub-panels' attributes join this panel's list alongside the name and admin status
		 // attributes.
		 addAttributes(upstream.getAttributes(),false);
		 addAttributes(downstream.getAttributes(),false);
		 upstream.addToPanelObjectTypes("BulkVcCrossConn");
		 downstream.addToPanelObjectTypes("BulkVcCrossConn");
		 c.gridx = 0;
		 c.gridy = gridy;
		 // The PVC box spans three grid columns, wider than the label and field columns used by
		 // the rows above.
		 c.gridwidth = 3;
		 add(panel, c); 		 
	}
	
	public void processServerResponse(BaseData data)
    {
		// Updates this panel first, then passes the same data to the upstream and downstream
		// panels.
		super.processServerResponse( data);
		upstream.processServerResponse(data);
		downstream.processServerResponse(data);
    }
	
	/**
	 * Casts both fields to their quick cross-connect types, so a subclass whose create methods
	 * return other panel types would get a ClassCastException here.
	 */
	protected void autoGeneratePVcs (boolean autoGenerate)	
	{
		((CZSQuickCrossConnUpstreamPVCPanel) upstream).autoGeneratePVCs(autoGenerate);
    	((CZSQuickCrossConnDownstreamPVCPanel) downstream).autoGeneratePVCs(autoGenerate);    		
	}
	
	private boolean isTemplate = false;
	private static final String PANEL_NAME_KEY ="ATMVcCrossConn";
}

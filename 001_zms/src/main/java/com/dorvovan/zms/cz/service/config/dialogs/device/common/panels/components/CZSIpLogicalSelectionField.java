/*
 * Lets the user pick one of a device's IP logicals from a tree with only an IPLogical container
 * under the device, filtered to the Logical supertype. The chosen object's ifIndex becomes the
 * attribute value while its name is shown, and after the base class handles a selection the
 * optional listener from the constructor is told as well.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.components;

import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Tree selection field for choosing an IP logical of a device.
 */
public class CZSIpLogicalSelectionField extends CZFWTreeSelectionTextField {

   /**
    * The two constructors differ only in the parent window type; both store the listener and
    * device before initMembers installs the hierarchy and filter.
    */
   public CZSIpLogicalSelectionField( JDialog parent, CZFWBaseObject device, CZFWNotifyListener listener) {
		super( parent, 5, 10, 12, 100, device, null, null, TITLE);

		this.listener = listener;
		this.device = device;
		setDlgSize(360, 455);
		initMembers();

   }

   public CZSIpLogicalSelectionField(JFrame parent, CZFWBaseObject device, CZFWNotifyListener listener)
   {
		super( parent, 5, 10, 12, 100, device, null, null, TITLE);

		this.listener = listener;
		this.device = device;
		setDlgSize(360, 455);
		initMembers();
   }

   public void notify( Object obj) {

		// The base class handles the selection first, then the listener receives the same object;
		// a null listener is allowed and skipped.
		super.notify(obj);
		CZFWBaseObject baseObj = (CZFWBaseObject)obj;

		if (listener != null) {
			listener.notify(baseObj);
		}
	
   }

   protected String getDisplayString( Object obj) {

		CZFWBaseObject baseObj = (CZFWBaseObject)obj;
		CSIpLogicalData data = (CSIpLogicalData)baseObj.getData();
		
		// The name is only shown, while getAttrString supplies the ifIndex as the stored value.
		return data.getName().getCurrentValueAsString();
   }

   protected String getAttrString( Object obj) {

		CZFWBaseObject baseObj = (CZFWBaseObject)obj;
		CSIpLogicalData data = (CSIpLogicalData)baseObj.getData();
		
		return data.getIfIndex().getCurrentValueAsString();
   }
	
   // private methods

   private CZFWModelHierarchy createHierarchy() {

		CZFWModelHierarchy hier = new CZFWModelHierarchy();
		hier.addChildContainer( "Device", "IPLogical");
		return hier;
   }


   private void initMembers() {

		CZFWModelHierarchy hierarchy = createHierarchy();

		CZTTreeSelectionFilter filter = new CZTTreeSelectionFilter();
		filter.addValidSuperType( "Logical");

		setHierarchy( hierarchy);
		setFilter( filter);
		// Tree actions are hidden for this field.
		showActionsOnTree( false);

   }
	
   
   private CZFWNotifyListener listener;
   private final static String TITLE =
   CZRResBundle.getString("com.dorvovan.zms.cz.service.config.","properties.zmc", "Select_ATMLogical");
   private CZFWBaseObject device;
}

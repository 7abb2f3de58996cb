/*
 * Physical-port tree for picking the endpoints of an ATM VP/VC cross-connect. createHierarchy
 * builds a Device-to-card model through VpVcXCModelFactory, which swaps in custom physical and
 * card containers. Each of these containers holds a back-reference to the tree so it can read
 * filterType, lgkey, vpi and the panel container during validation. createFilter chooses the DS3
 * filter or the general VP/VC filter from filterType. In DS3 mode, setUpLinkDataVpi should be
 * called before the card containers validate, so that the VPI lookup uses the intended link key.
 * The tree button opens a freshly built selection dialog.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpVcCrossConnect.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.AtmCardInfo;
import com.dorvovan.zms.cs.CsData.AtmRangeData;
import com.dorvovan.zms.cs.CsData.CSAtmPortMapData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWPhysicalContainer;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.components.CZSCrossConnPhysicalTree;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

public class CZSVpVcCrossConnPhysicalTree extends CZSCrossConnPhysicalTree 
{
	private long lgkey;
	private int vpi;
	private CZFWPanelContainer container;

	public CZSVpVcCrossConnPhysicalTree(CZFWPanelContainer container,
				CZFWBaseDevice device,
				int portType,
				int attrLength,
				int attrMaxLength,
				int descripLength,
				int descripMaxLength)
	{
		super(container,
				device,
				portType,
				attrLength,
				attrMaxLength,
				descripLength,
				descripMaxLength) ;
		this.container = container;
	}
 
	public CZSVpVcCrossConnPhysicalTree(CZFWPanelContainer container,
									 CZFWBaseDevice device,
									 int portType){
		// Passes default attribute and description lengths of 3/10 and 13/30 to the full
		// constructor.
		this(container, device, portType, 3, 10, 13, 30);
	}
	
	protected CZTTreeSelectionFilter createFilter() 
	{
		// Both branches limit selection to objects of super type "Physical"; only the filter class
		// differs.
		if(filterType == CZSCrossConnPhysicalTree.DS3_LINE_PORTS)
		{
			CZTTreeSelectionFilter filter = 
					new CZSDs3PhysicalTreeSelectionFilter((CZFWPanelContainer)getMyParent()) ;
			filter.addValidSuperType("Physical") ;

			return filter;
		}
		// else
		CZTTreeSelectionFilter filter = 
				new CZSVpVcPhysicalTreeSelectionFilter((CZFWPanelContainer)getMyParent()) ;
		filter.addValidSuperType("Physical") ;
		return filter;
	}
	
	/* functional collaborators */
	protected CZFWModelHierarchy createHierarchy()
	{
		CZFWModelHierarchy hier = 
			new CZFWModelHierarchy(new VpVcXCModelFactory()) ;
			
		// Cards hang directly under the device, and addCardObjects then fills in the levels below.
		hier.addChildContainer("Device", "card");
		
		addCardObjects(hier);
		
		return hier ;
	}
	
	/**
	 * These values are read only by VpVcXCCardContainer.validate in DS3 mode. Until this is called
	 * they remain 0.
	 */
	public void setUpLinkDataVpi(long lgkey, int vpi)
	{
		this.lgkey = lgkey;
		this.vpi = vpi;
	}
	
	/* CZ event processors */
	
	// the tree button opens the tree selection dialog
	protected void addTreeButtonActionListener() 
	{		
		this.getTreeButton().addActionListener(
			new ActionListener(){
				public void actionPerformed(ActionEvent e)
				{
					displayMyTreeSelectionDialog();
				}
			}
		);		
	}
	

	private void displayMyTreeSelectionDialog() 
	{
		// Builds a new dialog on every button press and stores it in the inherited field. The
		// dialog is then expanded to the computed row, fixed at 360x520 and shown without its root
		// node.
		dialog = createTreeSelectionDialog() ;

		dialog.expandRow(getRowToExpand());
		dialog.setSize(360, 520);
		dialog.setRootVisible(false);
		dialog.setVisible(true) ;
	}
	
	/**
	 * <p />Description:  This is the factory class used to create the model hierarchy
	 * necessary to build the proper tree.  We simply overide the treenodefactory to
	 * allow for any specialization needed.
	 *
	 */
	
	private class VpVcXCModelFactory extends CZFWModelFactory
	{
		/**
		 * Creates the custom physical and card containers.
		 */
		public CZFWBaseContainer createContainer(String type, CZFWBaseObject parent)
		{
			// Type keys are matched case-sensitively in lower case; any other type is built by the
			// base factory.
			if(type.equals("physical"))
			{
				return new VpVcXCPhysicalContainer(CZSVpVcCrossConnPhysicalTree.this, parent);
			}
			if(type.equals("card"))
			{
				return new VpVcXCCardContainer(CZSVpVcCrossConnPhysicalTree.this, parent);
			}
			return super.createContainer(type, parent);
		}
		
	} // end class VpVcXCModelFactory

	/* Custom containers */
	private static class VpVcXCPhysicalContainer extends CZFWPhysicalContainer
	{
		private final CZSVpVcCrossConnPhysicalTree tree;
		
		public VpVcXCPhysicalContainer(CZSVpVcCrossConnPhysicalTree tree, CZFWBaseObject parent)
		{
			super(parent);
			this.tree = tree;
		}
		
		/**
		 * A port that passes base validation is still rejected if its handle type is one of the
		 * listed non-cross-connectable physical types, e.g. "Ether_Physical".
		 */
		public boolean validate(BaseData data)
		{
			boolean valid = super.validate(data);
			
			if(valid)
			{
				String portType = data.getHandle().getTypeAsString();
				
				if(portType.equals("Aal5Proxy_Physical") || portType.equals("RS232_Physical")
						|| portType.equals("Ether_Physical") || portType.equals("CellRelayProxy_Physical")
						|| portType.equals("DspProxy_Physical"))
				{
					valid = false;	
				}	
			}
			
			return valid;
		}
	}//end class VpVcXCPhysicalContainer
	
	private static class VpVcXCCardContainer extends CZFWCardContainer
	{
		private final CZSVpVcCrossConnPhysicalTree tree;
		
		public VpVcXCCardContainer(CZSVpVcCrossConnPhysicalTree tree, CZFWBaseObject parent)
		{
			super(parent);
			this.tree = tree;
			// Hides slots that have no card, so only present cards appear as tree nodes.
			setShowEmptySlots(false);
		}

		/**
		 * Chooses the server-side card query from the tree's filterType, and falls back to a plain
		 * "Card" filter for any other type.
		 */
		public BaseFilter getFilter()
		{
			BaseFilter filter = null;
			
			if (CZSCrossConnPhysicalTree.TRUNK_PORTS == tree.filterType)
			{
				filter = new CustomQueryFilter("Card", "TrunkXCCapable");
			}
			else if (CZSCrossConnPhysicalTree.LINE_PORTS == tree.filterType)
			{
				filter = new CustomQueryFilter("Card", "LineXCCapable");
			}
			else if(CZSCrossConnPhysicalTree.DS3_LINE_PORTS == tree.filterType)
			{
				filter = new CustomQueryFilter("Card", "Ds3LineXCCapable");
			}
			else
			{
				filter = new BaseFilter("Card");
			}
			return filter;
		}
			
		/**
		 * Outside DS3 mode, a card is valid when it is cross-connect capable with provision state
		 * 2 and inserted value 1. The redundancy value does not change the result.
		 */
		public boolean validate(BaseData data)
		{
			boolean valid = false;
			
			CSCardData card = (CSCardData)data;
						
			if (TypeUtils.isCrossConnectCapableCard(card))
			{
				int inserted = card.getCardInserted().getCurrentValue();
				int prov = card.getCardProvisionState().getCurrentValue();
				int red  = card.getIsRedundant().getCurrentValue();
				
				if(2 == prov && 1 == inserted)
				{
					if (1 == red)
					{
						valid = true;
					}
					else
					{
						valid = true;
					}
				}
			}
			// In DS3 mode the card's validity is decided again from the port map, keyed by the
			// link key and VPI set through setUpLinkDataVpi.
			if(CZSCrossConnPhysicalTree.DS3_LINE_PORTS == tree.filterType)
			{
				CSAtmPortMapData portMap = (CSAtmPortMapData)tree.container.getDataForKey("AtmPortMap");
				
				Hashtable vpiHT = portMap.getVpiHashtable(tree.lgkey,0);
				// The VPI is boxed to an Integer because the table keys are Integer objects.
				AtmRangeData range = vpiHT == null ? null : (AtmRangeData)vpiHT.get(new Integer(tree.vpi));
				
				if(vpiHT == null || range == null)
				{
					// When there is no VPI table or no range for this VPI, the card is accepted
					// whatever the checks above decided.
					return true;
				}
				
				// A range with switch type 1 whose VPI is not yet used also accepts every card.
				if(range.getSwitchType() == 1 && !range.isVpiUsed())
				{
					return true;
				}
				
				AtmCardInfo cardInfo = portMap.getCardForLgkey(range.getLgkey());
				
				int slot = cardInfo.getSlot();
				
				// Otherwise only the card sitting in the slot that owns the range's link key
				// passes. For example, if that link key maps to slot 4, only the card with id 4 is
				// valid.
				valid = ((CardHandle)card.getHandle()).getCardId().getCurrentValue() == slot;
			}
			return valid;
		}
	}//end class VpVcXCCardContainer
}

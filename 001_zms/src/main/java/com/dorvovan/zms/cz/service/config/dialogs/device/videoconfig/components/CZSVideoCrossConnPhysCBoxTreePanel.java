/*
 * Builds a check-box tree of DSL cards and their physical ports for video cross-connect setup, and
 * checks the chosen ports against a VPI/VCI pair. getFilter names the card types to query, and
 * handleCardListReceived adds each applicable card as an unselected, enabled node under the root.
 * checkAvailability walks every card node and its physical children, deselecting and flagging
 * ports whose line-group key is not valid for the pair and building or extending their error text.
 * resetErrors clears those flags and texts, so calling it before a new check keeps older messages
 * from being extended.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cs.CsData.CSAtmPortMapData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.CZFWPhysicalCheckBoxTreePanel;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.CZFWDevice;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.Dimension;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * This class denotes the panel that will display the list of all available
 * physicals for AtmPortMap establishment.
 * */
public class CZSVideoCrossConnPhysCBoxTreePanel extends
												CZFWPhysicalCheckBoxTreePanel
{
	/** Default mode */
	public static final int NONE = 0;

	public CZSVideoCrossConnPhysCBoxTreePanel(CZFWComponentContainer container,
			CZFWBaseDevice device)
	{
		// Delegates with the default mode NONE.
		this(container, device, NONE);
	}

	public CZSVideoCrossConnPhysCBoxTreePanel(CZFWComponentContainer container,
			CZFWBaseDevice device, int mode)
	{
		// The base panel is keyed by the fixed name "AvailablePotsPhysicals", and the device data
		// is stored before the mode.
		super(container, "AvailablePotsPhysicals");
		setDeviceData((CSDeviceData) device.getData());
		this.mode = mode;
	}

	/**
	 * The argument is ignored, so the panel's minimum is always 200 by 200.
	 */
	public void setMinDimension(Dimension dim)
	{
		super.setMinDimension(new Dimension(200, 200));
	}

	/**
	 * The argument is ignored, so the preferred size is always 225 by 225.
	 */
	public void setPrefDimension(Dimension dim)
	{
		super.setPrefDimension(new Dimension(225, 225));
	}

	/**
	 * Each card type is added as another value of the same "Type" element with a tab separator,
	 * and the list matches the card types accepted by isApplicable.
	 */
	protected BaseFilter getFilter()
	{
		BaseFilter filter = null;
		filter = new BaseFilter("Card");
		filter.setQueryElement("Type", "Vdsl_Card", "\t");
		filter.setQueryElement("Type", "Adsl24PortMalc_Card", "\t");
		filter.setQueryElement("Type", "AdslAC5BMalc24Port_Card", "\t");
		filter.setQueryElement("Type", "AdslAC5Malc24Port_Card", "\t");
		filter.setQueryElement("Type", "AdslPots48Port_Card", "\t");
		filter.setQueryElement("Type", "AdslPots96Port_Card", "\t");
		filter.setQueryElement("Type", "BondedAdslPots_Card", "\t");
		filter.setQueryElement("Type", "AdslAC6Malc_Card", "\t");
		filter.setQueryElement("Type", "AdslAC6Malc32PortSplt_Card", "\t");
		filter.setQueryElement("Type", "AdslAC6MalcPots_Card", "\t");
		filter.setQueryElement("Type", "AdslAC6MalcSplt_Card", "\t");
		filter.setQueryElement("Type", "AdslCTMalc32Port_Card", "\t");
		filter.setQueryElement("Type", "AdslCTMalc32PortSplitter_Card", "\t");
		filter.setQueryElement("Type", "AdslCTMalcPots64Port_Card", "\t");
		filter.setQueryElement("Type", "ReachDsl_Card", "\t");
		return filter;
	}

	/**
	 * Applicable only for the listed DSL card and physical types
	 * */
	protected boolean isApplicable(BaseData data)
	{
		boolean valid = false;
		String objName = data.getHandle().getTypeAsString();
		// Besides the card types named in getFilter, Vdsl_Physical and Adsl_Physical handles are
		// also accepted.
		valid = (objName.equals("Adsl24PortMalc_Card")
				|| objName.equals("Vdsl_Card")
				|| objName.equals("AdslAC5BMalc24Port_Card")
				|| objName.equals("AdslAC5Malc24Port_Card")
				|| objName.equals("ReachDsl_Card")
				|| objName.equals("AdslPots48Port_Card")
				|| objName.equals("AdslPots96Port_Card")
				|| objName.equals("BondedAdslPots_Card")
				|| objName.equals("AdslAC6Malc_Card")
				|| objName.equals("AdslAC6Malc32PortSplt_Card")
				|| objName.equals("AdslAC6MalcPots_Card")
				|| objName.equals("AdslAC6MalcSplt_Card")
				|| objName.equals("AdslCTMalc32Port_Card")
				|| objName
						.equals("AdslCTMalc32PortSplitter_Card")
				|| objName.equals("AdslCTMalcPots64Port_Card")
				|| objName.equals("Vdsl_Physical")
				|| objName.equals("Adsl_Physical"));
		return valid;
	}

	protected void handleCardListReceived(List list)
	{
		// A device model and card container are built fresh for each received list, and cards are
		// created from them by handle id.
		CZFWDevice devObj = new CZFWDevice(device, null);
		CZFWCardContainer container = new CZFWCardContainer(devObj);
		int count = list.size();
		Vector nodes = new Vector(count);
		for (int i = 0; i < count; i++)
		{
			BaseData data = (BaseData) list.get(i);
			BaseHandle handle = data.getHandle();

			// Items whose type isn't accepted are skipped without error, so an empty or wholly
			// unmatched list leaves the root without new children.
			if (isApplicable(data))
			{
				CZFWCard card = (CZFWCard) container.createInstance(data, handle
						.getHandleId());
				CZFWCheckBoxNode node = new CZFWCheckBoxNode(card.getName(),
						card);
				node.setSelected(false);
				node.setEnabled(true);
				// Each accepted card starts unselected and enabled as a direct child of the root.
				hierarchy.addChild(rootNode, node);
				
			}
		}
	}

	/**
	 * Call to reset error and error message on all physical nodes in the check
	 * box tree.
	 */
	public void resetErrors()
	{
		DefaultMutableTreeNode root = tree
				.getRootNode();
		// Assumes two levels below the root, cards and then physicals, and that each physical's
		// user object is a check-box node.
		for (int i = 0; i < root.getChildCount(); i++)
		{
			DefaultMutableTreeNode cardNode = (DefaultMutableTreeNode) root
					.getChildAt(i);
			for (int j = 0; j < cardNode.getChildCount(); j++)
			{
				DefaultMutableTreeNode phyNode = (DefaultMutableTreeNode) cardNode
						.getChildAt(j);
				CZFWCheckBoxNode phyCheckBoxNode = (CZFWCheckBoxNode) phyNode
						.getUserObject();
				phyCheckBoxNode.setHasError(false);
				phyCheckBoxNode.setErrorString(null);
			}
		}
	}

	/**
	 * This method checks the selected ports for every card.
	 * 
	 * @param portMap
	 *            AtmPortMapData for cross-connection used in checking the
	 *            vpi/vci.
	 * @param vpi The VPI
	 * @param vci The VCI
	 * 
	 */
	public boolean checkAvailability(CSAtmPortMapData portMap, int vpi, int vci,
			boolean showError)
	{
		DefaultMutableTreeNode root = tree
				.getRootNode();
		boolean selectedPortsValid = true;
		boolean atLeastOne = false;
		for (int i = 0; i < root.getChildCount(); i++)
		{
			DefaultMutableTreeNode cardNode = (DefaultMutableTreeNode) root
					.getChildAt(i);
			CZFWCheckBoxNode cardCheckBoxNode = (CZFWCheckBoxNode) cardNode
					.getUserObject();
			CZFWCard cardObj = (CZFWCard) cardCheckBoxNode.getData();
			// Valid line-group keys are fetched once per card slot for this VPI/VCI and then
			// looked up for each physical on that card.
			Hashtable validLgKeys = portMap.getValidLgkeysOnCard(cardObj
					.getSlotId(), vpi, vci);

			for (int j = 0; j < cardNode.getChildCount(); j++)
			{
				DefaultMutableTreeNode phyNode = (DefaultMutableTreeNode) cardNode
						.getChildAt(j);
				CZFWCheckBoxNode phyCheckBoxNode = (CZFWCheckBoxNode) phyNode
						.getUserObject();
				CSPhysicalData phyData = (CSPhysicalData) ((CZFWBaseObject) phyCheckBoxNode
						.getData()).getData();
				// Only a port that is both selected and enabled counts toward atLeastOne; a
				// selected but disabled port does not.
				if (phyCheckBoxNode.isSelected() && phyCheckBoxNode.isEnabled())
				{
					atLeastOne = true;
				}
				Long lgkey = (Long) phyData.getLineGroupKey().getCurrentVal();
				// A port whose key is absent is always deselected and flagged, but only a selected
				// and enabled port makes the result false.
				if (validLgKeys.get(lgkey) == null)
				{
					if (phyCheckBoxNode.isSelected()
							&& phyCheckBoxNode.isEnabled())
					{
						selectedPortsValid = false;
					}

					if (phyCheckBoxNode.isSelected())
					{
						phyCheckBoxNode.setSelected(false);
					}

					phyCheckBoxNode.setHasError(true);
					String errorStr = phyCheckBoxNode.getErrorString();
					if (errorStr == null)
					{
						// With no earlier error a full message is built; otherwise only the VCI is
						// added to the existing text. For example, "vpi(0) / vci(35) reason"
						// checked again for VCI 36 becomes "vpi(0) / vci(35,36) reason", where vpi
						// and vci are the resource labels.
						errorStr = getPortErrorStr(portMap, lgkey, vpi, vci);
					}
					else
					{
						errorStr = appendPortErrorStr(errorStr, vci);
					}
					phyCheckBoxNode.setErrorString(errorStr);
				}
				else
				{
					// A valid port is re-enabled only when its card node is selected; otherwise
					// its state is left alone.
					if (cardCheckBoxNode.isSelected())
					{
						phyCheckBoxNode.setEnabled(true);
					}
				}
				((DefaultTreeModel) tree.getJTree().getModel())
						.nodeChanged(phyNode);
			}
		}
		// display the message depending on whether atleast one port is selected
		// and all ports selected are valid for this vpi/vci
		if (showError)
		{
			// When showError is set, exactly one of three messages is shown, with an empty
			// selection taking priority over invalid ports.
			if(!atLeastOne)
			{
			  CZFWOptionDialog.showInfo(this.getContainer().getParentComponent(),
                    		                          getString("No_Ports_Selected"));
			}
			else if (!selectedPortsValid)
				CZFWOptionDialog.showInfo(
						this.getContainer().getParentComponent(),
						getString("Vpi_Vci_Invalid_Port_Selection"));
			else
				CZFWOptionDialog.showInfo(this.getContainer()
						.getParentComponent(),
						getString("Vpi_Vci_Port_Selection_Valid"));
		}
		// The result is true when no port is selected, so callers that need a selection must check
		// for it separately.
		return selectedPortsValid;
	}

	private String getString(String key)
	{
		// Keys are looked up in the videoCrossConn properties bundle.
		return CZRResBundle.getString(
				"com.dorvovan.zms.cz.service.config.",
				"properties.videoCrossConn", key);
	}

	/**
	 * Builds the error message for a port that is not available for the
	 * given vpi/vci.
	 */
	public String getPortErrorStr(CSAtmPortMapData portMap, long lgkey,
			int vpi, int vci)
	{
		// The five labels are loaded together on first use, so a non-null vpiStr means all of them
		// are cached.
		if (null == vpiStr)
		{
			vpiStr = getString("vpi");
			vciStr = getString("vci");
			notAvailable = getString("Not_Available");
			missingVpi = getString("Vpi_Missing_VPI");
			vciUsed = getString("Vpi_Vci_Used");
		}

		StringBuffer buf = new StringBuffer(80);
		buf.append(vpiStr).append("(").append(vpi);
		buf.append(") / ").append(vciStr).append("(");
		buf.append(vci).append(") ");
		// The reason is chosen in order: a missing VPI profile first, then a VCI already in use,
		// and otherwise a generic not-available text.
		boolean berr = portMap.isMissingVpiProfile(lgkey, 0, vpi);
		if (berr)
		{
			buf.append(missingVpi);
		}
		else if (portMap.isVciInUse(lgkey, 0, vpi, vci))
		{
			buf.append(vciUsed);
		}
		else
		{
			buf.append(notAvailable);
		}

		return buf.toString();
	}

	/**
	 * Inserts the given vci into the vci list of an existing error message.
	 */
	private String appendPortErrorStr(String errStr, int vci)
	{
		StringBuffer buf = new StringBuffer(errStr);
		// The insertion point is the first ")" after the VCI label, which closes the VCI list; if
		// the label or bracket is not found, the text is returned unchanged.
		int index = errStr.indexOf(getString("vci"));

		if (index >= 0)
		{
			int index2 = errStr.indexOf(")", index);
			if (index2 >= 0)
			{
				buf.insert(index2, "," + vci);
			}
		}
		return buf.toString();
	}

	protected boolean isAValidPort(CZFWCheckBoxNode node)
	{
		// Every port is treated as valid here.
		return true;
	}

	// Class Members
	private int mode = NONE;

 	// Cached resource strings
	String vpiStr = null;
	String vciStr = null;
	String notAvailable = null;
	String vciUsed = null;
  String missingVpi = null;
}

/*
 * Narrows the ATM endpoint picker to endpoints an IP host can use by installing its own model
 * factory on the hierarchy the parent class builds. The factory sends a set of physical port type
 * names and "card" to the nested containers here, supplies its own VCL container, and passes every
 * other type to the base factory. Each container filters incoming data in validate and builds tree
 * nodes in createInstance, switching to GigaMux or GM6400 node classes by device or port type.
 * Each nested container and node holds a reference to the outer field.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.hosts;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.BondedPhysicalData;
import com.dorvovan.zms.cs.CsData.CSDS1ATMPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cz.framework.model.CZFWATMVclContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWGM6400Card;
import com.dorvovan.zms.cz.framework.model.CZFWGM6400Physical;
import com.dorvovan.zms.cz.framework.model.CZFWGigaMuxCard;
import com.dorvovan.zms.cz.framework.model.CZFWGigaMuxPhysical;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;
import com.dorvovan.zms.cz.framework.model.CZFWPhysicalContainer;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.components.pvc.CZSAtmEndPointSelectionField;

import javax.swing.JDialog;

public class CZSIpHostVCLSelectionField extends CZSAtmEndPointSelectionField {

	public CZSIpHostVCLSelectionField(
			JDialog parent,
			int attrLabelWidth,
			int attrFieldWidth, 
			int descripLabelWidth,
			int descripFieldWidth, 
			CZFWBaseObject target,
			String label) {
		// Delegates with a null listener.
		this(parent, attrLabelWidth, attrFieldWidth, descripLabelWidth, descripFieldWidth, target, label, null);
	}

	public CZSIpHostVCLSelectionField(
			JDialog parent,
			int attrLabelWidth,
			int attrFieldWidth,
			int descripLabelWidth,
			int descripFieldWidth,
			CZFWBaseObject target,
			String label,
			CZFWNotifyListener listener) {
		super(parent, attrLabelWidth, attrFieldWidth, descripLabelWidth, descripFieldWidth, target, label, listener);
	}

	@Override
	protected CZFWModelHierarchy createHierarchy() {
		// Keeps the parent's hierarchy and swaps only its factory, so containers built from this
		// hierarchy come from IpHostAtmEndPointModelFactory.
		final CZFWModelHierarchy hier = super.createHierarchy();
		hier.setModelFactory(new IpHostAtmEndPointModelFactory());
		return hier;
	}

	@Override
	protected String getAtmEndPointContainerType() {
		// Overrides the parent's endpoint container type with "vcl".
		return "vcl";
	}

	private class IpHostAtmEndPointModelFactory extends CZFWModelFactory {

		@Override
		public CZFWBaseContainer createContainer(String type, CZFWBaseObject parent) {
			// Matches are exact and case-sensitive: "GponPortPhysical" yields an
			// IpHostPhysicalContainer, while any unlisted string goes to the base factory. A null
			// type throws NullPointerException here.
			if (type.equals("T1ATMPhysical") || type.equals("E1ATMPhysical") || type.equals("Ds1ATMPhysical") || 
					type.equals("GponPortPhysical") || type.equals("LinkAggEtherPhysical") || type.equals("IpOnBridgeProxy_Physical")) {
				// The nested containers are static, so the enclosing field instance is passed in
				// explicitly.
				return new IpHostPhysicalContainer(CZSIpHostVCLSelectionField.this, parent);
			}
			else if(type.equals("card")) {
				return new IpHostCardContainer(CZSIpHostVCLSelectionField.this, parent);
			}

			return super.createContainer(type, parent);
		}

		public IpHostAtmEndPointModelFactory() {
		}

		@Override
		public CZFWContainer getATMVclContainer(CZFWBaseObject parent) {
			return new IpHostVclContainer(CZSIpHostVCLSelectionField.this, parent);
		}
	}

	private static class IpHostCardContainer extends CZFWCardContainer {
		
		private final CZSIpHostVCLSelectionField selectionField;

		public IpHostCardContainer(final CZSIpHostVCLSelectionField selectionField, final CZFWBaseObject parent) {
			super(parent);
			this.selectionField = selectionField;
		}

		@Override
		public CZFWBaseObject createInstance(final BaseData data, final int cslIndex) {
			// Uses the nearest "Device" ancestor to pick the card class. If there is no such
			// ancestor, it falls through to IpHostCard. The GigaMux test runs first, so a device
			// matching both tests gets a GigaMux card.
			final CZFWBaseDevice parent = (CZFWBaseDevice) this.getParentInstance("Device");
			if(parent != null && TypeUtils.isGigaMuxDevice(parent.getHandle())) {
				return new CZFWGigaMuxCard(data, this, cslIndex);
			}
			if(parent != null && TypeUtils.isGM6400Device(parent.getHandle())) {
				return new CZFWGM6400Card(data, this, cslIndex);
			}
			return new IpHostCard(this.selectionField, data, this, cslIndex);
		}

		@Override
		public CZFWBaseObject createInstance(final BaseData data, final int cslIndex, final boolean hasGraphics) {
			final CZFWBaseDevice parent = (CZFWBaseDevice) this.getParentInstance("Device");
			if(parent != null && TypeUtils.isGigaMuxDevice(parent.getHandle())) {
				return new CZFWGigaMuxCard(data, this, cslIndex, hasGraphics);
			}
			if(parent != null && TypeUtils.isGM6400Device(parent.getHandle())) {
				return new CZFWGM6400Card(data, this, cslIndex, hasGraphics);
			}
			return new IpHostCard(this.selectionField, data, this, cslIndex, hasGraphics);
		}
	}
	
	private static class IpHostPhysicalContainer extends CZFWPhysicalContainer {
		
		private final CZSIpHostVCLSelectionField selectionField;

		public IpHostPhysicalContainer(final CZSIpHostVCLSelectionField selectionField, final CZFWBaseObject parent) {
			super(parent);
			this.selectionField = selectionField;
			// Enables the container as soon as it is built.
			this.setEnabled(true);
		}

		@Override
		public CZFWBaseObject createInstance(final BaseData data) {
			final CZFWPhysical physical;
			if(TypeUtils.isGigaMuxPort(data.getHandle().getTypeAsString())) {
				physical = new CZFWGigaMuxPhysical(data, this);
			}
			else if(TypeUtils.isGM6400Port(data.getHandle().getTypeAsString())) {
				physical = new CZFWGM6400Physical(data, this);
			}
			else {
				physical = new IpHostPhysical(this.selectionField, data, this);
			}
			physical.graphicsInit();
			return physical;
		}

		@Override
		public boolean validate(final BaseData data) {
			if (data == null) {
				return false;
			}
			final String type = data.getHandle().getTypeAsString();
			if(type.equals("IpOnBridgeProxy_Physical")) {
				return true;
			}
			if (super.validate(data)) {
				if (type.equals("T1ATM_Physical")
						|| type.equals("E1ATM_Physical")) {
					// The cast relies on T1/E1 ATM data being CSDS1ATMPhysicalData; only UNI ports
					// are accepted.
					final CSDS1ATMPhysicalData physical = (CSDS1ATMPhysicalData) data;
					if (physical.getIsUni().getCurrentValue()) {
						return true;
					}
				}
				else if (type.equals("Ether_Physical")) {
					final BondedPhysicalData physical = (BondedPhysicalData) data;
					// Only a bond group index of 0 is accepted; a port with index 2, for example,
					// is rejected.
					if (physical.getBondGroupIdx() == 0) {
						return true;
					}
				}
				else if (type.equals("GponPort_Physical")) {
					// GPON and LinkAgg ports need only pass the base validation.
					return true;
				}
				else if (type.equals("LinkAgg_Physical")) {
					return true;
				}
			}
			return false;
		}
	}
	
	private static class IpHostVclContainer extends CZFWATMVclContainer {
		
		private final CZSIpHostVCLSelectionField selectionField;

		public IpHostVclContainer(CZSIpHostVCLSelectionField selectionField, final CZFWBaseObject parent) {
			super(parent);
			this.selectionField = selectionField;
		}

		@Override
		public boolean validate(final BaseData data) {
			// Assumes every item offered is CSVclAtmEndPointData; a null item throws when its AAL
			// type is read.
			final CSVclAtmEndPointData pvc = (CSVclAtmEndPointData) data;
			// Raptor 100/50 devices do not accept AAL type 4 endpoints
			if ((CZFWModelUtils.isRaptor100(this.getParentInstance("Device").getType()) ||
					CZFWModelUtils.isRaptor50(this.getParentInstance("Device").getType())) &&
					pvc.getVccAalType().getCurrentValue() == 4){
				return false;
			}
			// Only AAL types 3 and 4 pass. For example, AAL 5 returns false, and AAL 4 on a Raptor
			// 100 or 50 was already rejected above.
			if ((pvc.getVccAalType().getCurrentValue() == 3) ||
					(pvc.getVccAalType().getCurrentValue() == 4)) {
				return true;
			}
			return false;
		}
	}
	
	private static class IpHostPhysical extends CZFWPhysical {
		
		private final CZSIpHostVCLSelectionField selectionField;
		
		public IpHostPhysical(
				final CZSIpHostVCLSelectionField selectionField, 
				final BaseData data, 
				final CZFWBaseObject parent){
			super(data, parent);
			this.selectionField = selectionField;
			final CSPhysicalData phy = (CSPhysicalData) data;
			// Forces the node reachable. It is enabled only when the ifIndex exists, is nonzero
			// and the line is not flagged as redundant secondary. For example, ifIndex 0 disables
			// the node.
			this.setUnreachable(false);
			this.setEnabled((phy.getIfIndex() != null && 
							phy.getIfIndex().getCurrentValue() != 0) && 
							phy.getLineRedIsSecondaryFlag()==false);
		}
	}
	
	private static class IpHostCard extends CZFWCard {
		
		private final CZSIpHostVCLSelectionField selectionField;

		public IpHostCard(final CZSIpHostVCLSelectionField selectionField, final BaseData data, final CZFWBaseObject parent, 
				int cslIndex, boolean hasChildren) {
			super(data, parent, cslIndex, hasChildren);
			this.selectionField = selectionField;
		}

		public IpHostCard(final CZSIpHostVCLSelectionField selectionField, final BaseData data, final CZFWBaseObject parent, int cslIndex) {
			// The four-argument form defaults hasChildren to true.
			this(selectionField, data, parent, cslIndex, true);
		}

		@Override
		public boolean isLeaf() {
			// Leaf status follows actual emptiness, so a card built with hasChildren true still
			// shows as a leaf once it has no children.
			return this.isEmpty();
		}
	}
}

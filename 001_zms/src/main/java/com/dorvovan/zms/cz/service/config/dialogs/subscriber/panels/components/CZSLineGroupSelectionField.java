package com.dorvovan.zms.cz.service.config.dialogs.subscriber.panels.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSSonetOC3PhysicalData;
import com.dorvovan.zms.cs.CsData.CSSonetOc12PhysicalData;
import com.dorvovan.zms.cs.CsData.CSXdslPhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWBaseContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWPhysicalContainer;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.framework.model.CZFWS100A;
import com.dorvovan.zms.cz.framework.model.CZFWS100AContainer;
import com.dorvovan.zms.cz.framework.model.CZFWStandaloneZEdgeContainer;
import com.dorvovan.zms.cz.framework.model.CZFWZEdge;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.CZSSubscriberConfigDialog;
import com.dorvovan.zms.cz.service.list.CZSListService;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;
import com.dorvovan.zms.cz.service.utils.CZSServiceUtils;

import javax.swing.JDialog;

public class CZSLineGroupSelectionField extends CZFWTreeSelectionTextField {
	private SubscriberFilter	filter;

	/**
	 * This constructor creates a non-linked version (no associated attribute
	 * for this splitter).
	 * @param parent the dialog owning this field
	 * @param root the root element at the tree
	 * @param title the title we want on the top of the dialog
	 */
	public CZSLineGroupSelectionField( JDialog parent, CZFWRoot root, String title ) {
		// Only the copy constructor calls init(), so a field built here has no hierarchy or filter
		// until it is copied through sameComponentClone().
		super( parent, 6, 10, 11, 100, root, null, null, title );
	}

	/**
	 * Copy constructor
	 * @param that object to be used as model
	 */
	public CZSLineGroupSelectionField( CZSLineGroupSelectionField that ) {
		super( that );
		init();
	}

	/**
	 * Clones a component
	 * @return the cloned instance.
	 */
	public Object sameComponentClone() {
		// Cloning is what produces a usable field, because the copy constructor runs init() and
		// builds the tree model.
		return new CZSLineGroupSelectionField( this );
	}

	/**
	 * When the user presses Ok, notify is called with the selected object(s).
	 * @param obj instance selected object.
	 */
	public void notify( Object obj ) {
		super.notify( obj );

		if( getMyParent() instanceof CZSSubscriberConfigDialog ) {
			CZSSubscriberConfigDialog parentDlg = (CZSSubscriberConfigDialog) getMyParent();

			// The port is looked up but not yet used; the selection itself is already recorded by
			// super.notify().
			CSPhysicalData port = getPhysicalData( (CZFWBaseObject) obj );
		// FIXME create the events that reconfigure adsl at the subscriber side
		}
	}

	/**
	 * Obtain an identifier from the selected port, that identifier will
	 * be stored as part of the selection instance.
	 */
	protected String getAttrString( Object obj ) {
		// Assumes obj resolves to physical data; a device whose port reply never arrived gives a
		// null port here and this call throws.
		CSPhysicalData data = getPhysicalData( (CZFWBaseObject) obj );
		return data.getLineGroupId().getCurrentValueAsString();
	}

	/**
	 * Get the displayed rep for whatever has been selected.
	 * @param obj the object from which we want the string.
	 */
	protected String getDisplayString( Object obj ) {
		CSPhysicalData data = getPhysicalData( (CZFWBaseObject) obj );
		return CZSServiceUtils.getShelfSlotPortString( data );
	}

	//~--------------------------------------------------------------------

	/**
	 * Gets a physical data instance from the port or from a virtual container
	 * for the case of S100A nodes.
	 * @param obj instance whose physical data we are querying
	 * @return the physical data.
	 */
	private CSPhysicalData getPhysicalData( CZFWBaseObject obj ) {
		// Devices hold their port from an asynchronous list reply, so getPort() returns null until
		// validatePort has run.
		CSPhysicalData data = null;

		// S100A special case
		if( obj instanceof AssignableDevice ) {
			data = ((AssignableDevice) obj).getPort();
		}
		else {
			data = (CSPhysicalData) obj.getData();
		}

		return data;
	}

	/**
	 * Creates a model that  is used to select an S100A.
	 */
	private void createHierarchy() {
		CZFWModelHierarchy hier = new CZFWModelHierarchy( new SubscriberModelFactory() );

		// Each call maps a parent object type to the child container type to list under it,
		// building Root, Region, BAN, card, then the physical ports.
		hier.addChildContainer( "Root", "region" );
		hier.addChildContainer( "Region", "BAN" );
		hier.addChildContainer( "BAN_Device", "card" );
		hier.addChildContainer( "DSL_Card", "physical" );
		hier.addChildContainer( "Adsl_Card", "adslPhysical" );

		/* ZEdges / S100A specific side */
		hier.addChildContainer( "Region", "Sechtor" );

		/* Standalone ZEdges specific side */
		hier.addChildContainer( "Region", "standaloneZEDGE" );

		// list the valid types for filtering
		filter = new SubscriberFilter();

		// The super type admits ordinary ports, and the subtypes admit the ZEdge and S100A device
		// nodes that carry a single port.
		filter.addValidSuperType( "Physical" );
		filter.addValidSubType( "ZEdgeBH2A" );
		filter.addValidSubType( "ZEdgeH2A" );
		filter.addValidSubType( "S100AT1" );
		filter.addValidSubType( "S100AE1" );
		// The hierarchy and filter are both handed over before the tree is shown, so any change to
		// them must stay inside createHierarchy().
		setHierarchy( hier );
		setFilter( filter );
	}

	/**
	 * Validates that the given CSPhysicalData carries a set line group
	 * so we can do something useful with it
	 * @param port the port to check
	 * @return true if the port can be selected
	 */
	private boolean checkPhysical( CSPhysicalData port ) {
		boolean valid = false;

		// A line group id of 0 makes the port unselectable whatever its type.
		if( port.getLineGroupId().getCurrentValue() != 0 ) {
			if( port instanceof CSXdslPhysicalData ) {
				CSXdslPhysicalData dsl = (CSXdslPhysicalData) port;

				// An xDSL port is accepted only when its assigned attribute reads 2; any other
				// value rejects it.
				if( dsl.getIsAssigned().getCurrentValue() == 2 ) {
					valid = true;
				}
			}
			else if( port instanceof CSSonetOC3PhysicalData ) {
				valid = true;
			}
			else if( port instanceof CSSonetOc12PhysicalData ) {
				valid = true;
			}
			else { // will we end up here?
				valid = false;
			}
		}

		return valid;
	}

	/**
	 *  Internal initialization
	 */
	private void init() {
		createHierarchy();
		showActionsOnTree( true );
		setRootVisible( false );
		setDlgSize( 350, 450 );
	}

	//~--------------------------------------------------------------------

	/**
	 * Class SubscriberFilter
	 * Gives a particular implementation for filtering (BCC)
	 */
	private class SubscriberFilter
	    extends CZTTreeSelectionFilter {
		/**
		 * Says if a particular object is a valid one
		 * @param obj the object to be evaluated
		 * @return true if it is a valid item
		 */
		public boolean isAValidType( CZFWBaseObject obj ) {
			boolean valid = false;

			// Type filtering runs first, so checkPhysical only sees objects the base filter
			// already accepted.
			if( super.isAValidType( obj ) ) {
				// Devices use the result cached by validatePort; they stay invalid until their
				// port reply arrives.
				if( obj instanceof AssignableDevice ) {
					valid = ((AssignableDevice) obj).isValid();
				}
				else {
					valid = checkPhysical( (CSPhysicalData) obj.getData() );
				}
			}

			return valid;
		}
	}

	/**
	 * Class SubscriberModelFactory
	 * Provides a particular factory that will be able to overwrite creation
	 * of new containers when they matter.
	 */
	private class SubscriberModelFactory
	    extends CZFWModelFactory {
		/**
		 * These create containers we need to add a bit more functionality to
		 */
		@Override
		public CZFWBaseContainer createContainer( String type, CZFWBaseObject parent ) {
			// Any child of a DSL_Card is built as a DSL_Physical container, whatever type was
			// requested.
			if( parent.getObjectType().equals( "DSL_Card" ) )
				return new CZFWPhysicalContainer( "DSL_Physical", parent );
			else if ( type.equals( "standaloneZEDGE" ) )
				return new StandaloneZEdgeContainer( CZSLineGroupSelectionField.this, parent );
			else if( type.equals( "Sechtor" ) )
				return new SechtorContainer( CZSLineGroupSelectionField.this, parent );

			// All other types fall back to the default factory.
			return super.createContainer( type, parent );
		}
	}

	//~--------------------------------------------------------------------
	private static class StandaloneZEdgeContainer extends CZFWStandaloneZEdgeContainer
	{

		private final CZSLineGroupSelectionField outer;

		public StandaloneZEdgeContainer( CZSLineGroupSelectionField outer, CZFWBaseObject parent ) {
			super( parent );
			this.outer = outer;
		}
		
		public CZFWBaseObject createInstance( BaseData data ) {
			// The device is returned at once and starts disabled; the port lookup finishes later
			// and enables it when the port passes.
			CZFWZEdge device = new filteredZEdge( outer, data, this );
			PortRetriever retriever = outer.new PortRetriever( device );

			retriever.retrievePort( "DSL_Physical" );
			return device;
		}
		
	}
	
	private static class filteredZEdge extends CZFWZEdge implements AssignableDevice {
		private boolean			valid;
		private CSPhysicalData	port;
		private final CZSLineGroupSelectionField outer;

		public filteredZEdge( CZSLineGroupSelectionField outer, BaseData data, CZFWBaseObject parent ) {
			super( data, parent );
			this.outer = outer;
			// Starts invalid so the device cannot be picked before its port has been checked.
			valid = false;
		}

		public void validatePort( BaseData data ) {
			this.port = (CSPhysicalData) data;
			valid = outer.checkPhysical( port );
			// Enabling and the modify event let the tree redraw the node once the asynchronous
			// check is done.
			setEnabled( valid );
			fireModifyEvent();
		}

		public CSPhysicalData getPort() {
			return port;
		}

		public boolean isValid() {
			return valid;
		}
		
	}
	
	//~--------------------------------------------------------------------
	private static class SechtorContainer extends CZFWS100AContainer {
		private final CZSLineGroupSelectionField outer;
		
		public SechtorContainer( CZSLineGroupSelectionField outer, CZFWBaseObject parent) {
			super( parent );
			this.outer = outer;
		}
		
		public CZFWBaseObject createInstance( BaseData data ) {
			CZFWS100A device = new filteredSechtor( outer, data, this );
			PortRetriever retriever = outer.new PortRetriever( device );

			// S100A devices are checked against their OC3 port, while standalone ZEdges use their
			// DSL port.
			retriever.retrievePort( "SonetOC3_Physical" );
			return device;
		}
		
	}

	//~--------------------------------------------------------------------
	private static class filteredSechtor extends CZFWS100A implements AssignableDevice {
		private boolean			valid;
		private CSPhysicalData	port;
		private final CZSLineGroupSelectionField outer;

		public filteredSechtor( CZSLineGroupSelectionField outer, BaseData data, CZFWBaseObject parent ) {
			super( data, parent );
			this.outer = outer;
			valid = false;
		}

		public void validatePort( BaseData data ) {
			this.port = (CSPhysicalData) data;
			valid = outer.checkPhysical( port );
			setEnabled( valid );
			fireModifyEvent();
		}

		public CSPhysicalData getPort() {
			return port;
		}

		public boolean isValid() {
			return valid;
		}
	}

	/**
	 * An inner class that implements the service response listener
	 * in charge of obtaining the port under a device
	 */
	private class PortRetriever implements CZSServiceResponseListener {
		private CZFWBaseObject device;

		public PortRetriever( CZFWBaseObject device ) {
			this.device = device;
		}

		/**
		 * Obtain the children for a particular device
		 */
		private void retrievePort( String filterString ) {
			BaseFilter filter = new BaseFilter();

			filter.setType( filterString );

			CZSListServiceRequest listRequest = new CZSListServiceRequest( device.getHandle(), filter );

			// The reply is handled on the main thread, so validatePort can update the tree
			// components directly.
			listRequest.setReturnOnMainThread( true );
			CZSListService.instance().list( listRequest, this );
		}

		/**
		 * Validates the device against its port when exactly one port
		 * is returned.
		 * @param response the list service response.
		 */
		public void update( CZSServiceResponse response ) {
			// A device is validated only when it has exactly one port; with none or several it
			// keeps valid false and stays disabled.
			if( response.getResponse().size() == 0 ) {
				System.out.println( "No ports under the device" );
			}
			else if ( response.getResponse().size() > 1 ) {
				System.out.println( "More than one port under the device" );
			}
			else {
				((AssignableDevice) device).validatePort( response.getData( 0 ) );
			}
		}
	}

	/**
	 * Interface to design objects (S100A) that can be assigned to ports,
	 * these objects have to be able to retrieve their mapped port and
	 * be able to tell if it is valid.
	 */
	private interface AssignableDevice {
		public void validatePort( BaseData data );
		public CSPhysicalData getPort();
		public boolean isValid();
	}
}

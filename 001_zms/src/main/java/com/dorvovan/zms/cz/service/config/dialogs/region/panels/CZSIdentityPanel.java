/*
 * A configuration panel that edits a region's name and regional map and shows a map view for
 * drawing the region's boundary. The constructor builds a north strip of attributes and a centered
 * map component, and the map combo-box attribute is shared between them; setRegion then loads an
 * existing region into the view. setAttributes copies the drawn polygon and the map's projection,
 * colour, zoom and focus into the region data, and validateAttrs fails when no boundary points
 * exist. Both reInitAttrs and addAttributes pick CZSMap's default map when the first selection's
 * super type is "Root", and "blank.jpg" otherwise.
 */
package com.dorvovan.zms.cz.service.config.dialogs.region.panels;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWRegion;
import com.dorvovan.zms.cz.service.config.components.region.CZSMap;
import com.dorvovan.zms.cz.service.config.dialogs.region.CZSSubRegionConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.region.panels.components.CZSMapComponent;

import java.awt.BorderLayout;
import java.util.Map;
import java.util.Vector;

import javax.swing.JPanel;

public class CZSIdentityPanel extends CZFWBasePanel
{
	public CZSIdentityPanel(CZFWPanelContainer panel, int contextID) 
	{
		this.panelContainer = panel;

		// a sub region dialog opened with context type 1 edits a sub region
		if ( panelContainer instanceof CZSSubRegionConfigDialog && contextID == 1)
			subRegion = true;
		else
			subRegion = false;

		setResBundlePath( "com.dorvovan.zms.cz.service.config.");
		setResBundleName( "properties.region");
		setPanelName( this.getDisplayString("Identity") );

		this.setLayout(new BorderLayout());
		JPanel attrPanel = new JPanel();
		layout = new CZFWAttributeLayout(attrPanel);
		this.add(attrPanel, BorderLayout.NORTH);

		// addAttributes must run after layout is created, since it adds fields to it; it also
		// creates mapView, which every other method here dereferences.
		addPanelObjectTypes();

		addAttributes();
	}

	public CZSIdentityPanel(CZFWPanelContainer panel, int contextID, CZFWRegion region)
	{
		this(panel, contextID);
		// Relies on mapView having been built by the delegated constructor.
		setRegion(region);
	}
	
	public void setRegion(CZFWRegion region)
	{
		mapView.setRegion(region.getGDelegate());
		mapView.setOriginalMap( region.getMap() );
	}

	public void setAttributes(CSRegionData info)
	{
		mapView.set();

		// The polygon and the projection center are stored in their string forms.
		info.setPolygonPoints(mapView.getNewLocation().toString());
		info.setProjectionName(mapView.getMap().getProjection().getName());
		info.setEllipsoid(mapView.getMap().getProjection().getEllipsoid());
		info.setUnitConversionFactor(mapView.getMap().getProjection().getUnitConversionFactor());
		info.setCenter(mapView.getMap().getProjection().getCenter().toString());
		info.setBgColor(mapView.getMap().getBackgroundColor().getRGB());
		info.setRegionalZoomFactor(mapView.getMap().getZoomFactor());
		info.setRegionalFocusX(mapView.getMap().getFocus().x);
		info.setRegionalFocusY(mapView.getMap().getFocus().y);
		// Only the regional zoom and focus come from the map; the global values are always written
		// as zero.
		info.setGlobalZoomFactor(0);
		info.setGlobalFocusX(0);
		info.setGlobalFocusY(0);
	}
	
	public void reInitAttrs(Map attrs)
	{
		// Name
		ZString name = (ZString) attrs.get("name");
		if(name == null)
		{
			name = new ZString("name");
			// A missing attribute is created and stored under its own attribute name so later
			// lookups by "name" find it.
			attrs.put(name.getAttrName(), name);
		}
		// The name is cleared whether it already existed or was just added.
		name.setCurrentValue( "" );

		// Map Name
		ZString mapName = (ZString) attrs.get("mapName");
		if(mapName == null)
		{
			mapName = new ZString("mapName");
			attrs.put(mapName.getAttrName(), mapName);
		}
		
		// Uses the same rule as addAttributes: a "Root" parent gets the default map, any other
		// parent gets "blank.jpg".
		if ( this.panelContainer.getContext().getSelection(0).getHandle().getSuperType().equals("Root") )
			mapName.setCurrentValue(CZSMap.getDefault());
		else
			mapName.setCurrentValue("blank.jpg");
	}
	
	protected void addPanelObjectTypes()
	{
		addToPanelObjectTypes("Region");
		addToPanelObjectTypes("SubRegionOne");
		addToPanelObjectTypes("SubRegionTwo");
		addToPanelObjectTypes("SubRegionThree");	
	}

	public void setReadOnly(boolean readOnly)
	{
		super.setReadOnly(readOnly);
		mapView.setReadOnly(readOnly);
	}

	public void close()
	{
		mapView.close();
	}

	public boolean validateAttrs()
	{
		// Both checks are evaluated before combining, so validateMap still reports its error when
		// the base attributes already failed.
		boolean attrsValid = super.validateAttrs();
		boolean mapValid = validateMap();
		return (attrsValid && mapValid);
	}

	public void reset()
	{
		// The map view is reset before the base attributes.
		mapView.reset();
		super.reset();
	}

	private void addAttributes()
	{
		// Name
		CZFWTextField tf = new CZFWTextField(32, 32);
		CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("name"), tf, getPanelName(),
												   getDisplayString("Name"));
		addAttribute( ta );
		layout.addAttribute(ta.getAttributeName(), tf);

		// Regional Map Name
		CZSMap mapName = new CZSMap();
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute( new ZString("mapName"), mapName,
														 getPanelName(), getDisplayString("Regional_Map_Name") );

		// The combo attribute is always created and handed to the map component, but it is
		// registered and laid out only when SHOW_MAP is set.
		if ( CZAAppController.SHOW_MAP )
		{
			addAttribute( cba );
			layout.addAttribute( cba.getAttributeName(), mapName );
		}

		// True marks a sub-region, as decided in the constructor.
		if ( subRegion )
			mapView = new CZSMapComponent( cba, true );
		else
			mapView = new CZSMapComponent( cba, false );

		CZSIdentityPanel.this.add(mapView, BorderLayout.CENTER);

		if ( this.panelContainer.getContext().getSelection(0).getHandle().getSuperType().equals("Root") )
		{
			// need to set current value twice. 1st time sets <new> value and 2nd time
			// sets old value in CZFWAttribute. otherwise, old value is null and that
			// would do screwy things when updating attribute info in ui.
			cba.setTypeValue( CZSMap.getDefault() );
			cba.getType().setOldValue( CZSMap.getDefault() );
		}
		else
		{
			// need to set current value twice. 1st time sets <new> value and 2nd time
			// sets old value in CZFWAttribute. otherwise, old value is null and that
			// would do screwy things when updating attribute info in ui.
			cba.setTypeValue( "blank.jpg" );
			cba.getType().setOldValue( "blank.jpg" );
		}
	}

	private boolean validateMap()
	{
		// An empty location list means no boundary was drawn; one message, chosen by HIDE_MAP,
		// goes to errorNotify with an empty second argument.
		if(mapView.getNewLocation().getLocations().isEmpty())
		{
			final int errorNum = 1;
			Vector errors = new Vector(errorNum);
			if ( CZAAppController.HIDE_MAP )
				errors.add(this.getDisplayString("Boundaries_Not_Set_No_Map"));
			else
				errors.add(this.getDisplayString("Boundaries_Not_Set"));
			this.errorNotify(errors, "");
			return false;
		}
		return true;
	}

	private CZFWPanelContainer panelContainer;

	private CZFWAttributeLayout layout;

	private CZSMapComponent mapView;

	/**
	 * Assigned in the constructor before addAttributes reads it.
	 */
	private boolean subRegion = false;
}

/*
 * Lists POTS-to-GR303 subscriber voice connections whose esaMode query element is true, and adds a
 * third endpoint column holding the directory number of each connection's VoIP endpoint. The add
 * flow is the parent's chain: voice card map, then GR303 endpoint map, then processGr303EndPtMap.
 * This class overrides that last step so that a non-empty IG list opens the ESA wizard dialog
 * instead of the plain one. Row values are placed relative to the inherited
 * firstEndpointColumnNumber, which addEndPointColumns sets.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSGr303EndPtMapData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceGr303EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoicePotsEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cs.CsData.CSVoiceCardMapData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.wizard.CZPotsGr303ESAVoiceWizardDialog;

import java.util.ArrayList;
import java.util.Vector;

public class CZSPotsGr303ESASubscriberVoiceListPanel extends CZSPotsGr303SubscriberVoiceListPanel {
	
	/**
	 * Resource key for the directory number column header, passed to getString.
	 */
	protected static final String DIRECTORY_NUMBER = "DirectoryNumber";
	
	/**
	 * Constructor
	 */
	public CZSPotsGr303ESASubscriberVoiceListPanel(int op, CZFWContext con, CZFWComponentContainer container)
	{
		// Passes the ESA panel name key through the parent's four-argument constructor, so the
		// parent's own "POTS_To_GR303" key is not used.
		super(op, con, container, "POTS_To_GR303_ESA");
	}

	/**
	 * Updates POTSconn, GRconn, DircNum columns
	 */
	protected void updateEndPointColumns(CSSubVoiceConnData data, int row)
	{
		CSSubVoicePotsEndPointData potsEndPoint = (CSSubVoicePotsEndPointData)getFirstEndPointData(data);
		CSSubVoiceGr303EndPointData gr303EndPoint = (CSSubVoiceGr303EndPointData)getSecondEndPointData(data);
		// The VoIP endpoint is looked up by its own type string, outside the first and second
		// endpoint types the base panel handles.
		CSSubVoiceVoipEndPointData voipEndPoint = (CSSubVoiceVoipEndPointData)getVoipEndPointData(data);
		
		// Each cell is written only when its endpoint exists, so a missing endpoint leaves that
		// cell as it was.
		if(potsEndPoint != null)
		{
			setValueAt(row, firstEndpointColumnNumber, CZSSubscriberVoiceListPanelUtils.getPotsEndPointString(potsEndPoint, getLgIdMap()));
		}
		
		if(gr303EndPoint != null)
		{
			setValueAt(row, firstEndpointColumnNumber+1, CZSSubscriberVoiceListPanelUtils.getGr303EndPointString(gr303EndPoint));
		}
		
		if(voipEndPoint != null)
		{
			// The directory number goes two columns after the first endpoint column; with a
			// 4-column base table the cells are 4 (POTS), 5 (GR303) and 6 (directory number).
			setValueAt(row, firstEndpointColumnNumber+2, voipEndPoint.getDirNumber().getCurrentValueAsString());
		}
	}
	
	protected String getConnectionTypeString()
	{
		// Reports the same connection type string and number as the parent, so the ESA rows differ
		// only through the esaMode filter.
		return getString("POTS_To_GR303");
	}

	protected int getConnectionType()
	{
		return 6;
	}

	protected void addEndPointColumns()
	{
		int colNumber = table.getColumnCount();
		// Records where the endpoint columns begin so updateEndPointColumns can write to the same
		// positions later.
		firstEndpointColumnNumber = colNumber;
		table.addColumn( getString("Endpt2ShelfSlotPort"), colNumber++);
		table.addColumn(getString("IGEndpt"), colNumber++);
		table.addColumn(getString(DIRECTORY_NUMBER), colNumber++);
	}

	protected void addEndPointColumnValues(CSSubVoiceConnData data, Vector child)
	{
		CSSubVoicePotsEndPointData potsEndPoint = (CSSubVoicePotsEndPointData)getFirstEndPointData(data);
		CSSubVoiceGr303EndPointData gr303EndPoint = (CSSubVoiceGr303EndPointData)getSecondEndPointData(data);
		CSSubVoiceVoipEndPointData voipEndPoint = (CSSubVoiceVoipEndPointData)getVoipEndPointData(data);

		child.addElement(CZSSubscriberVoiceListPanelUtils.getPotsEndPointString(potsEndPoint, getLgIdMap()));
		child.addElement(CZSSubscriberVoiceListPanelUtils.getGr303EndPointString(gr303EndPoint));
		// The directory number value is appended only when a VoIP endpoint is present; the first
		// two values are always appended.
		if(voipEndPoint != null) {
			child.addElement(voipEndPoint.getDirNumber().getCurrentValueAsString());
		}
	}
	
	protected CSEndPointData getVoipEndPointData(CSSubVoiceConnData data)
	{
		// Delegates to the base panel's generic lookup with the VoIP endpoint type name.
		return(getEndPointData(data, "SubVoiceVoip_EndPoint"));
	}
	
	/**
	 * Returns "SubVoicePots_EndPoint"
	 */
	protected String getFirstEndPointType()
	{
		return "SubVoicePots_EndPoint";
	}

	/**
	 * Returns "SubVoiceGr303_EndPoint"
	 */
	protected String getSecondEndPointType()
	{
		return "SubVoiceGr303_EndPoint";
	}
	
	/**
	 * This method checks for available GR303 IG's.  If there are any
	 * available, it starts the MALC Gr303 ESA Wizard.
	 */
	protected void processGr303EndPtMap(CSGr303EndPtMapData map)
	{
		Vector ig = map.listGr303Ig();
		// An empty IG list stops the add flow with an error on the config service frame.
		if(ig.size() == 0)
		{
			CZFWOptionDialog.showSimpleError( CZSConfigService.instance().getFrame(), getString("No_GR303_IG_Exists"));
		}
		else
		{
			// The card map comes from the retriever the parent created for this add, not from an
			// argument.
			invokeMALCGr303ESAVoiceWizard(mapRetriever.getVoiceCardMap(), map);
		}
	}
	
	/**
	 * Starts the MALC GR303 ESA Voice Wizard
	 */
	private void invokeMALCGr303ESAVoiceWizard(CSVoiceCardMapData cardMap, CSGr303EndPtMapData gr303Map)
	{
		CZPotsGr303ESAVoiceWizardDialog dlg;
		// The wizard is owned by the parent dialog when there is one, otherwise by the config
		// service frame; advancedMode carries the button the user pressed.
		if(getContainer().getParentDialog() != null)
			dlg = new CZPotsGr303ESAVoiceWizardDialog(getAddContext(), getContainer().getParentDialog(), cardMap, gr303Map, advancedMode);
		else
			dlg = new CZPotsGr303ESAVoiceWizardDialog(getAddContext(), CZSConfigService.instance().getFrame(), cardMap, gr303Map, advancedMode);
	}
	
	/**
	 * Override to add ESA mode query element to the filter, so the
	 * only subscriber Connections shown are the ESA Mode connections.
	 */
	protected void addFilterQueryElements(BaseFilter filter)
	{
		super.addFilterQueryElements(filter);
		// Runs after the parent's elements so the esaMode element is added on top of them.
		filter.setQueryElement("esaMode", Boolean.TRUE.toString());
	}
	
	/**
	 * Adds the 'properties.voIP' resource bundle needed by this panel.
	 * @return ArrayList of Resource Bundle paths
	 */
	protected ArrayList getAdditionalResBundles()
	{
		ArrayList list = new ArrayList(1);
		// Pairs the panel's resource bundle path with "properties.voIP"; the list is sized for
		// this single entry.
		list.add(new CZFWPair(getResBundlePath(), "properties.voIP"));
		return list;
	}

}

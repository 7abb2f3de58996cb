/*
 * A configuration dialog base that hosts a list panel supplied by the subclass, a filter panel as
 * its template area, and a Close button set, with an optional Refresh button. createPanel stores
 * the subclass's list panel so that applyFilter and refresh can send new list requests through it.
 * applyFilter merges the user filter's query map into the list panel's filter before asking for
 * the list again. Most data-object hooks return null or do nothing.
 */
package com.dorvovan.zms.cz.framework.dialog;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.utils.CZSFilterButtonListener;

import java.util.Hashtable;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

public abstract class CZFWBaseListPanelDialog extends CZSimpleConfigDialog implements CZSFilterButtonListener {
	private CZListConfigPanel listConfigPanel;

	private CZFWBaseFilterPanel filterPanel;

		
	public CZFWBaseListPanelDialog(CZFWContext context, JDialog parent, String resourceBundle, int dialogType,
			CZBaseConfigDialog.Preferences preferences) {
		super(context, parent, dialogType, resourceBundle, preferences);
		// Width comes from the preferred size and height from getDialogHeight, which runs during
		// construction, before subclass fields are initialized.
		setSize((int) this.getPreferredSize().getWidth(), getDialogHeight());
	}

	public CZFWBaseListPanelDialog(CZFWContext context, JDialog parent, String resourceBundle, CZBaseConfigDialog.Preferences preferences) {
		// This constructor and the JFrame one without a dialog type default to MOD.
		super(context, parent, CZFWBaseDialog.MOD, resourceBundle, preferences);
		setSize((int) this.getPreferredSize().getWidth(), getDialogHeight());
	}

	public CZFWBaseListPanelDialog(CZFWContext context, JFrame parent, String resourceBundle, CZBaseConfigDialog.Preferences preferences) {
		super(context, parent, CZFWBaseDialog.MOD, resourceBundle, preferences);
		setSize((int) getPreferredSize().getWidth(), getDialogHeight());
	}

	public CZFWBaseListPanelDialog(CZFWContext context, JFrame parent, String resourceBundle, int dialogType,
			CZBaseConfigDialog.Preferences preferences) {
		super(context, parent, dialogType, resourceBundle, preferences);
		setSize((int) this.getPreferredSize().getWidth(), getDialogHeight());
	}

	public BaseData createFakeData() {
		return null;
	}

	protected CZFWBasePanel createPanel(Map attrList) {
		// Saved here for applyFilter and refresh, which use it and need createPanel to have run
		// first.
		listConfigPanel = getListConfigPanel();
		return listConfigPanel;
	}
	
	protected abstract CZListConfigPanel getListConfigPanel();	

	protected abstract int getDialogHeight();

	protected abstract CZFWBaseObject getActualParent();

	protected BaseHandle createHandle() {
		return null;
	}

	protected CZSServiceRequest getServerRequest(byte requestType) {
		return null;
	}

	protected Hashtable getApplicability() {
		return null;
	}

	protected boolean isInitValid() {
		return true;
	}

	protected BaseData createDataObject() {
		return null;
	}

	protected void initializeFilterPanel(CZFWBaseFilterPanel filterPanel) {

	}

	protected JPanel createTemplatePanel() {
		// The filter panel's type comes from the first selection in the context, which must exist.
		String requestType = getContext().getSelection(0).getType();
		filterPanel = new CZFWBaseFilterPanel(requestType, this);
		initializeFilterPanel(filterPanel);
		return filterPanel;
	}

	public void applyFilter(BaseFilter userFilter) {
		BaseFilter updatedFilter = listConfigPanel.getFilter();
		// Each pass copies the whole user map, so the result equals one putAll: user entries
		// replace entries with the same key and others remain; an empty user map changes nothing.
		for (int i = 0; i < userFilter.getQueryMap().size(); i++) {
			updatedFilter.getQueryMap().putAll(userFilter.getQueryMap());
		}
		listConfigPanel.makeListRequest(updatedFilter);
	}

	public CZFWBaseFilterPanel getFilterPanel() {
		return filterPanel;
	}

	/**
	 * returns the template panel title.
	 * 
	 * @return the template panel title string
	 */
	protected String getTemplatePanelTitle() {
		return CZFWBaseFilterPanel.filterTitle;
	}

	/**
	 * creates the button panel
	 * 
	 * @return the button panel created
	 */
	protected JPanel createButtonPanel() {
		CZFWStandardButtonSet buttonSet = getButtonSet();
		if (isModal()) {
			// Only modal dialogs are registered with the button set.
			buttonSet.setModalDialog(this);
		}
		return new CZFWButtonPanel(buttonSet);
	}

	protected boolean needsRefresh() {
		return false;
	}

	protected CZFWStandardButtonSet getButtonSet() {
		CZFWStandardButtonSet btnSet = new CZFWCloseButtonSet(this, getHelpID());
		if (needsRefresh()) {
			// Refresh goes in front of the Close set's buttons, and only when needsRefresh returns
			// true; the default returns false.
			btnSet.addButton(0, "CZFWStdBtn-Refresh");
		}
		return btnSet;
	}

	protected void refresh() {
		listConfigPanel.makeListRequest();
	}
}

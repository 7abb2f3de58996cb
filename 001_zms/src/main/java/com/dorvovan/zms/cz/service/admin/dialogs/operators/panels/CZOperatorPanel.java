package com.dorvovan.zms.cz.service.admin.dialogs.operators.panels;

import com.dorvovan.zms.ads.AdsData.ADSOperatorData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;

import java.util.BitSet;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;

/**
 * Container panel that stacks the account and permissions subpanels vertically and forwards reset,
 * validation, data and read-only calls to them.
 */
public class CZOperatorPanel extends CZFWBasePanel
{
	// values passed in to the constructor
	private Map applicability;
	private int op;
	private CZFWContext context;
	private CZFWPanelContainer container;

	// Subpanels
	private CZFWBasePanel accountPanel;
	private CZFWBasePanel permissionsPanel;

	/**
	 * Name of the panel for title border.
	 * keys used to look up stuff in resource bundles
	 *
	 */
	private static final String PANEL_NAME_KEY = "Operator";

    /**
     * Constructor
     */
    public CZOperatorPanel(Map applicability,
                           int op,
                           CZFWContext context,
                           CZFWPanelContainer container) {

        // The constructor arguments are stored only after super returns, so the superclass
        // constructor cannot see them. addComponents is therefore called explicitly afterwards.
        super(PANEL_NAME_KEY);

        this.applicability = applicability;
        this.op = op;
        this.context = context;
        this.container = container;

        addComponents();
   }

    public void resetDefaults() {
        // Only the permissions panel is reset. The account panel keeps its current values.
        permissionsPanel.resetDefaults();
    }

  	public boolean validateAttrs() {
        // Only the account panel is validated. The permissions panel is not consulted.
        return accountPanel.validateAttrs();
   	}

    /**
     * This method is used to allow panels to set attributes directly on the
     * data, if necessary. This is called after all the attributes are applied.
     */
    public void setSpecialAttributeValues(BaseData dataObject)
    {
        // Enable every day and any time.
        ADSOperatorData d = (ADSOperatorData) dataObject;

        // Every operator saved through this panel gets unrestricted access: any day, any time,
        // with all seven weekday bits set. This matches the 1 = enabled convention used by
        // CZOperatorDayTimePanel.
        d.setAnyDayEnable(1);
        d.setAnyTimeEnable(1);
        BitSet datesets = new BitSet();

        for (int i = 0; i < CZOperatorDayTimePanel.INT_DAYS_WEEK; i++)
            datesets.set(i);
        d.setDateSelection(datesets);
    }

    /**
     *  Adds an error to the error list.
     */
    public void addError(String error)
    {
        addErrorToList(error);
    }

    //clears any errors previously added
    public void clearErrors()
    {
        clearErrorList();
    }

   	protected CZFWBasePanel createAccountPanel() {
        return new CZOperatorAccountPanel(this, applicability, op, context, container);
   	}

   	protected CZFWBasePanel createPermissionsPanel() {
   		return new CZOperatorPermissionsPanel(applicability, op, container, context);
   	}

    /**
     * Not called by addComponents, so the day and time panel is not part of this container.
     */
    protected CZFWBasePanel createDayTimePanel() {
        return new CZOperatorDayTimePanel(applicability, op, container, context);
    }

    protected void addComponents() {
        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        accountPanel = createAccountPanel();
        permissionsPanel = createPermissionsPanel();

        // Equal Y alignment keeps both subpanels lined up consistently in the vertical BoxLayout.
        accountPanel.setAlignmentY(1.0F);
        permissionsPanel.setAlignmentY(1.0F);

        add(accountPanel);
        add(Box.createVerticalStrut(4));
        add(permissionsPanel);

        // need to do this after all panels have attrs.
        addAttributes(accountPanel.getAttributes());
        addAttributes(permissionsPanel.getAttributes());

   	}

    public void setDataObject(BaseData data) {
    	super.setDataObject(data);
    	// Only the account panel receives the data object here.
    	accountPanel.setDataObject(data);
    }

    public void setReadOnly(boolean value) {
   		accountPanel.setReadOnly(value);
   		permissionsPanel.setReadOnly(value);
   	}
}

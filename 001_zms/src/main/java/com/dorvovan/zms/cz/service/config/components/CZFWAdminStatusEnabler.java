package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.server.CZFWRequestContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.utils.CZSModifyDelegate;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * CZFWAdminStatusEnabler: panel showing the admin status of data and
 * hosting a button that toggles it
 */

public class CZFWAdminStatusEnabler extends JPanel implements ActionListener, CZFWNotifyListener {

	private BaseData data;
	private String adminStatusAttrName;
	private String warningString;
	private String defaultWarning;
    private CZFWTextField adminStatus;
	private int adminStatusInt;
	private int mode;
	private JButton adminBtn;
	private CZFWRequestContainer requestContainer;

	/**
	 * Constructor that takes the data and the name of its admin status attribute
	 */
	public CZFWAdminStatusEnabler(BaseData data, String adminStatusAttrName) {
		super();
		this.data = data;
		this.adminStatusAttrName = adminStatusAttrName;
		// Set first so that the default is up-and-down before any status is shown.
		setMode(SET_UP_AND_DOWN);

		adminStatus = new CZFWTextField(5, 5);
		adminStatus.setReadOnly(true);

		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		add(adminStatus);
		add(Box.createRigidArea(new Dimension(4, 0)));
		// Built in the constructor, so adminBtn must exist before setAdminStatus is called.
		add(adminBtn = createAdminUpButton() );

	}

	/**
	 * Constructor without data
	 * @param adminStatusAttrName name of the admin status attribute
	 */
	public  CZFWAdminStatusEnabler(String adminStatusAttrName) {

	    // Without data a button click does nothing until setData is called.
	    this(null, adminStatusAttrName);

	}

	public void setMode (int mode){
	    // A mode outside 1 to 3 falls back to SET_UP_AND_DOWN instead of being rejected.
	    if(mode > SET_UP_AND_DOWN || mode < SET_UP_ONLY ){
	        this.mode = SET_UP_AND_DOWN; // don't allow out of range modes
        }else{
            this.mode = mode;
        }
    }

    public void setRequestContainer (CZFWRequestContainer requestContainer){
	    this.requestContainer = requestContainer;
    }

	public void setData(BaseData data) {
		this.data = data;
	}

	public BaseData getData() {
		return data;
	}

	/**
	 * Create the admin status button
	 */
	protected JButton createAdminUpButton() {
		JButton btn = new JButton(ADMIN_DOWN, ENABLE_BTN_ICON);

		// Clear out any weird margins around the button!
		Insets insets = new Insets(0, 0, 0, 4);
		btn.setMargin(insets);

		// Clear out any weird vertical spacing around the button
		Dimension d = new Dimension(btn.getPreferredSize().width,
			btn.getPreferredSize().height);
		btn.setPreferredSize(d);
		// Capping the maximum at the preferred size stops BoxLayout from stretching the button.
		btn.setMaximumSize(btn.getPreferredSize()); // force new size

		// Now add ourself as a listener to the button
		// so that we get notified when it is ok to send modify
		// request.
		btn.addActionListener(this);

		return btn;
	}

	/**
	 * invoked when user clicks the admin status button
	 *
	 * @param event event
	 */
	public void actionPerformed(ActionEvent event) {

		// Without data, no dialog is shown and no request is sent.
		if(data == null){
		    return;
        }
		// A custom warning takes precedence; otherwise the default chosen by the last
		// setAdminStatus call is used.
		String warning = warningString;
		if(warning == null){
			warning = defaultWarning;
		}

		boolean choice = CZFWOptionDialog.showYesNo(adminBtn, warning);
		if (choice) {
			// The status attribute is changed through this list, so the list must hold the same
			// ZInteger that data sends in modify.
			Hashtable hash = data.makeDataAttrList();

			ZInteger status = ((ZInteger) hash.get(adminStatusAttrName) );

			// Any status other than 1, including unknown ones, is flipped to 1.
			if(adminStatusInt == SET_UP_ONLY) {
				status.setCurrentValue(2); // flip UP to DOWN
			} else {
				status.setCurrentValue(1); // flip DOWN to UP
			}

			CZSModifyDelegate mod = new CZSModifyDelegate(); // we want notification
			mod.setNotifyOnError(true); // when modify's done
			// This enabler's notify receives the modify result and updates the displayed status.
			mod.addNotificationListener(this);
			if(requestContainer != null){
			  mod.setRequestContainer(requestContainer);
			}
			mod.modify(data); // do the modify
		}
	}

	/**
	 * Implementation of notify for CZFWNotifyListener interface
	 * Notification is Vector of modified data
	 * (only the first element is used).
	 *
	 * @param obj Vector of BaseData objects
	 */
	public void notify(Object obj) {
		if (obj instanceof Vector) {
			Vector vec = (Vector) obj;
			// Only the first element is read; an empty Vector throws an exception here.
			BaseData data = (BaseData) vec.get(0);

			Hashtable hash = data.makeDataAttrList();

			ZInteger status = ((ZInteger) hash.get(adminStatusAttrName) );

			// Throws NullPointerException if the attribute is missing from the returned data.
			setAdminStatus( status.getCurrentValue());

		}
	}

	public void setWarningString(String warning) {
		this.warningString = warning;
	}

	/**
	 * set admin status
	 */
	public void setAdminStatus(int status) {
		this.adminStatusInt = status;
		// 1 means up: the button offers to set down, and is hidden in SET_UP_ONLY mode.
		if (status == 1) {
			adminBtn.setText(ADMIN_DOWN);
			adminBtn.setIcon(DISABLE_BTN_ICON);
			defaultWarning = DEFAULT_DOWN_WARNING;
			adminBtn.setVisible(mode != SET_UP_ONLY);
			adminStatus.setText(UP);
		} else if(status == 2){
			adminBtn.setText(ADMIN_UP);
			adminBtn.setIcon(ENABLE_BTN_ICON);
			defaultWarning = DEFAULT_UP_WARNING;
			adminBtn.setVisible(mode != SET_DOWN_ONLY);
			adminStatus.setText(DOWN);
		}else{
		    // Other values show the unknown label with the raw number appended, for example
		    // "unknown" followed by 7; the button is left as it is.
		    adminStatus.setText(UNKNOWN + status);
        }
	}

	/**
	 * CALL ME WHEN DISPOSED!!!
	 */
	public void dispose() {
		data = null;
		adminStatusAttrName = null;
		warningString = null;
		defaultWarning = null;

		adminStatus = null;
		adminBtn = null;

		requestContainer = null;

		// The icons are static, so clearing them here affects every instance created afterwards.
		UP = null;
		DOWN = null;
		ENABLE_BTN_ICON = null;
		DISABLE_BTN_ICON = null;
		DEFAULT_UP_WARNING = null;
		DEFAULT_DOWN_WARNING = null;
		ADMIN_UP = null;
		ADMIN_DOWN = null;
		UNKNOWN = null;
	}

	/**
	 * Private method to get formatted resourced string
	 */
	private String getString(String key) {
		return CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
									  "properties.components",
									  key);
	}

	/**
	 * Instance initializers run before the constructor body, so these strings are ready when the
	 * button is built.
	 */
	private String UP = CZRResBundle.getString("properties.application", "Up");
	private String DOWN = CZRResBundle.getString("properties.application", "Down");

	private static Icon ENABLE_BTN_ICON
	= CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/",
								  "enable.gif");

	private static Icon DISABLE_BTN_ICON
	= CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/",
								  "disable.gif");


	private String DEFAULT_UP_WARNING = getString("defaultUpWarning");
	private String DEFAULT_DOWN_WARNING = getString("defaultDownWarning");
	private String ADMIN_UP = getString("adminUp");
	private String ADMIN_DOWN = getString("adminDown");
	private String UNKNOWN = getString("unknown");

    /**
     * setMode keeps the mode within 1 to 3.
     */
    public static final int SET_UP_ONLY = 1;
    public static final int SET_DOWN_ONLY = 2;
    public static final int SET_UP_AND_DOWN = 3;
} // end of class CZFWAdminStatusEnabler.java

package com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseFilterPanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.panels.CZSVideoCrossConnListPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.JFrame;

/**
 * This is the CZSERVICES dialog for listing video cross-connects.
 *
 */
public class CZSVideoCrossConnListDialog extends CZFWBaseListPanelDialog {

    /**
     * Creates new CZSVideoCrossConnListDialog for a dialog.
     * 
     * @param context the context.
     * @param parent the parent JFrame.
     * @param dialogType the type of the dialog from CZFWBaseDialog.
     */
    public CZSVideoCrossConnListDialog(CZFWContext context, JFrame parent, int dialogType) {
        // The preferences are passed to the superclass here, so they decide which buttons the
        // dialog shows before any panel is built.
        super(context, parent, "properties.videoCrossConn", dialogType, VideoCrossConnectPrefs);       
    }

    /**
     * Return the panel height of the dialog
     */
    @Override
    protected int getDialogHeight() {
        return 650;
    }

    /**
     * Video cross connects do not have a modify panel.
     * 
     * @return null, as there is no modify panel.
     */
    @Override
    protected CZListConfigPanel getListConfigPanel() {
        // Returning null tells the base dialog there is no modify panel, so the attribute map
        // given to createPanel is never used.
        return null;
    }

    /**
     * Create the list panel for processing video cross-connects.
     * 
     * @param attrList the set of attributes, which is ignored because there is no modify panel.
     * @return the panel for this dialog.
     */
    @Override
    protected CZFWBasePanel createPanel(Map attrList) {
        CZFWBasePanel panel = new CZFWBasePanel("");
        panel.setLayout(new BorderLayout());
        // The list panel is kept in a field because applyFilter reads and reissues its filter
        // later; applyFilter depends on createPanel having run first.
        vccPanel = new CZSVideoCrossConnListPanel(getDialogType(), getContext(), this);
        // The first list request is made while the panel is built, so the table starts filled
        // before the user applies any filter.
        vccPanel.makeListRequest();
        panel.add( vccPanel );
        return panel;
    }

    /**
     * Apply the filter set by the user by passing this filter on to the list panel.
     * 
     * @param vcUserFilter the filter set by the user.
     */
    @Override
    public void applyFilter(BaseFilter vcUserFilter) {
        BaseFilter vcUpdatedFilter = vccPanel.getFilter();
        // The user's criteria are copied onto the panel's current filter, so any key the user set
        // replaces the panel's value and all other keys are kept.
        vcUpdatedFilter.getQueryMap().putAll(vcUserFilter.getQueryMap());
        vccPanel.makeListRequest(vcUpdatedFilter);

    }

    /**
     * Returns the first selected object as the parent.
     */
    @Override
    protected CZFWBaseObject getActualParent() {
        // Only the first selected object is used as the parent; any further selections are
        // ignored.
        return getContext().getSelection(0);
    }

    /**
     * Initialize the filter panel by adding a filter field for each attribute.
     * 
     */
    @Override
    protected void initializeFilterPanel(CZFWBaseFilterPanel panel) {
        CZFWAttributeLayout nlayout = new CZFWAttributeLayout( panel );        

        //Name filter
        CZFWTextField name = new CZFWTextField( 24, 50 );
        CZFWTextAttribute ta = new CZFWTextAttribute( 
            new ZString( "name" ), name, "", getResourceString( "Name" ) ); 
        nlayout.addAttribute( new CZFWLabel( getResourceString( "Name" ), false ), name, 
            3 );
        panel.addFilterAttribute( ta );

        //Admin status
        Hashtable status = new Hashtable();
        status.put( new Integer( 1 ), getResourceString( "Up" ) );
        status.put( new Integer( 2 ), getResourceString( "Down" ) );
        // Key 1000 maps to an empty label so the combo box can also show no admin status.
        status.put( new Integer( 1000 ), "" );
        CZFWComboBox cbField = new CZFWComboBox( status );
        CZFWComboBoxAttribute cbAttr = new CZFWComboBoxAttribute( new ZInteger( "videoCrossConnAdminStatus" ), cbField, "", null );
        nlayout.addAttribute( new CZFWLabel( getResourceString( "AdminStatus" ), false ), cbField, 
                3 );
        panel.addFilterAttribute( cbAttr );

        //High VPI 
        CZFWNumericTextField ntf = new CZFWNumericTextField( 5, 10 );
        ta = new CZFWTextAttribute( new ZInteger( "videoCrossConnHighVpi" ), ntf, 
            "", "" );
        // This label comes from the resource bundle directly, while the attribute itself gets an
        // empty label string.
        nlayout.addAttribute( new CZFWLabel( getResourceString( "HighVPI" ), false ), ntf );
        panel.addFilterAttribute( ta );
        ntf.setText( "" );

        ntf = new CZFWNumericTextField( 5, 10 );
        ta = new CZFWTextAttribute( new ZInteger( "videoCrossConnHighVci" ), ntf, 
            "", getResourceString( "HighVCI" ) );
        nlayout.addAttribute( new CZFWLabel( getResourceString( "HighVCI" ), false ), ntf );
        panel.addFilterAttribute( ta );
        ntf.setText( "" );

        // The low range fields start a second column, so they sit beside the high range fields.
        nlayout.nextColumn();

        //Low VPI
        ntf = new CZFWNumericTextField( 5, 10 );
        ta = new CZFWTextAttribute( new ZInteger( "videoCrossConnLowVpi" ), ntf, 
            "", getResourceString( "LowVPI" ) );
        // This label is taken from the attribute, which was built with the same resource string.
        nlayout.addAttribute( ta.getAttributeLabel(), ntf );
        panel.addFilterAttribute( ta );
        ntf.setText( "" );

        ntf = new CZFWNumericTextField( 5, 10 );
        ta = new CZFWTextAttribute( new ZInteger( "videoCrossConnLowVci" ), ntf, 
            "", getResourceString( "LowVCI" ) );
        nlayout.addAttribute( ta.getAttributeLabel(), ntf );
        panel.addFilterAttribute( ta );
        ntf.setText( "" );

        // The filter button is added last so it is placed after every filter field.
        nlayout.addComponent( panel.getFilterButton(), 5, 
                                                  3 );
        // The height of 130 is used for both the minimum and the preferred size, so the filter
        // panel keeps the same height.
        panel.setMinimumSize( new Dimension( 0, 130 ) );
        panel.setPreferredSize( new Dimension( 500, 130 ) );        
    }

    /**
     * Get the correct title for the dialog.
     * 
     * @return the title for this dialog.
     */
    @Override
    protected String getTitleString() {
        return getResourceString( "ConfigureVideoCrossConnects" );
    }

    /**
     * This method returns the keyword for the context-sensitive help file for this panel
     * 
     * @return the keyword as a string.
     */
    @Override
    protected String getHelpID() {
        return "ConfigConfigVideoCrossConn";
    }

    /** The preferences that determine what buttons will be present on this dialog. */
    protected final static CZBaseConfigDialog.Preferences VideoCrossConnectPrefs = new CZBaseConfigDialog.Preferences( 
            false, true, true, false, true, true );

    /** The panel that holds the table of query results - the list panel. */
    private CZSVideoCrossConnListPanel vccPanel;
}

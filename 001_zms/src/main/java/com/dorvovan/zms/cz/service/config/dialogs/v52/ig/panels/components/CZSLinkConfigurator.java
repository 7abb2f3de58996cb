package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.panels.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.V52IgHandle;
import com.dorvovan.zms.common.handles.V52LinkHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSE1PhysicalData;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cs.CsData.CSV52LinkData;
import com.dorvovan.zms.cz.framework.components.CZFWConfigurator;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.framework.model.CZFWInterfaceGroup;
import com.dorvovan.zms.cz.framework.model.CZFWV52InterfaceGroupContainer;
import com.dorvovan.zms.cz.framework.model.CZFWV52Link;
import com.dorvovan.zms.cz.framework.model.CZFWV52LinkContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.components.ig.CZSControlChannelOption;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSCAddRequestMgr;
import com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.link.CZSLinkMapListener;
import com.dorvovan.zms.cz.service.config.dialogs.v52.link.CZSLinkConfigDialog;
import com.dorvovan.zms.cz.service.config.utils.CZSDeleteDelegate;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Collection;
import java.util.List;

import javax.swing.Icon;

/**
 * This class defines a configurator for a V52 link configuration.
 */
public class CZSLinkConfigurator extends CZFWConfigurator implements CZSControlChannelOption {

    /**
     * Constructs a <code>CZSLinkConfigurator</code> object.
     * 
     * @param portId
     *            the port identifier (1 based)
     * @param container
     *            the link configurator container
     */
    public CZSLinkConfigurator(int portId, CZSLinkConfiguratorContainer container) {
        // The label is the E1 prefix followed by the 1-based port number, for example port 3 gives
        // E1 prefix plus "3".
        super(getIcon(), new StringBuffer().append(E1).append(portId).toString(), 14);
        this.container = container;
        setLabelWidth(70);
        this.deleteDelegate = new CZSDeleteDelegate();
        this.deleteDelegate.setComponent(container.getParentDialog());
        this.deleteDelegate.setDeletePrompt(DELETE_PROMT);
        // When a delete completes, the listener clears the link and returns the port to the
        // available state.
        this.deleteDelegate.addNotificationListener(new DeleteListener());

    }

    /**
     * Initializes the configurator. The port and links allow the configurator to define its state.
     * 
     * @param port
     *            an E1 port data
     * @param ig
     *            an IG data
     * @param links
     *            the links of the same IG data as <code>port</code>
     */
    public void initialize(CSE1PhysicalData port, CSV52IgData ig, List links) {
        this.ig = ig;
        // The IG must be stored before this call, because matching links by IG name reads it.
        setLink(port.getLineGroupId().getCurrentValue(), links);
        setE1Port(port);
        // updateState reads both the link and the port, so it runs only after both are set.
        // Control channels are updated last, after the contexts exist.
        updateState();
        createAddContext();
        createModifyContext();
        updateControlChannels();
    }

    /**
     * Gets the link configurator <code>Container</code> .
     * 
     * @return the link configurator <code>Container</code>
     */
    public CZSLinkConfiguratorContainer getLCContainer() {
        return this.container;
    }

    /**
     * Gets the port identifier.
     * 
     * @return the port identifier
     */
    public int getId() {
        return ((ZInteger) getPort().getHandle().getId()).getCurrentValue();
    }

    /**
     * Gets the line group identifier of the port.
     * 
     * @return the line group identifier of the port
     */
    public int getDsnLgId() {
        return getPort().getLineGroupId().getCurrentValue();
    }

    /**
     * Gets the display prefix. This is "" because this panel already displays a prefix (E1).
     * 
     * @return the display prefix
     */
    public String getDisplayPrefix() {
        return ""; //$NON-NLS-1$
    }

    /**
     * Gets the <code>PortData</code>.
     * 
     * @return the <code>PortData</code>
     */
    public CSE1PhysicalData getPort() {
        return this.e1Port;
    }

    /**
     * Gets the link data or <code>null</code> when there is no link associated with the port.
     * 
     * @return the link data or <code>null</code> when there is no link associated with the port.
     */
    public CSV52LinkData getLink() {
        return this.link;
    }

    /**
     * Gets the port identifier.
     * 
     * @return the port identifier
     */
    public int getPortId() {
        return ((ZInteger) getPort().getHandle().getId()).getCurrentValue();
    }

    public void setActionsDisabled() {
        setConfigureButtonVisible(false);
        setDeleteButtonVisible(false);
    }

    /**
     * Notifies the modification state of the link id typing field has changed.
     */
    public void notifyLinkIdModificationStateChanged() {
        if ((this.linkConfigDlg != null) && this.linkConfigDlg.isVisible()) {
            this.linkConfigDlg.setLinkIdModificationDisabled(getLCContainer().isLinkIdModificationDisabled());
        }
    }

    /**
     * Gets the IG data associated with the port.
     * 
     * @return the IG data associated with the port
     */
    public CSV52IgData getIg() {
        return this.ig;
    }

    /**
     * Returns <code>true</code> if there is a link associated with the port.
     * 
     * @return <code>true</code> if there is a link associated with the port
     */
    public boolean isLink() {
        return getLink() != null;
    }

    /**
     * Returns <code>true</code> if there is a primary link associated with the port.
     * 
     * @return <code>true</code> if there is a primary link associated with the port
     */
    public boolean isPrimaryLink() {
        // A DS1 role of 3 marks the primary link; a role of 2 marks the secondary link. These
        // match the values getRole assigns.
        return isLink() && (getLink().getDs1Role().getCurrentValue() == 3);
    }

    /**
     * Returns <code>true</code> if there is a seconday link associated with the port.
     * 
     * @return <code>true</code> if there is a seconday link associated with the port
     */
    public boolean isSecondaryLink() {
        return isLink() && (getLink().getDs1Role().getCurrentValue() == 2);
    }

    /**
     * Returns <code>true</code> if there is no link associated with the port and the port line is not used.
     * 
     * @return <code>true</code> if there is no link associated with the port and the port line is not used
     */
    public boolean isAvailable() {
        // A line-used value of 2 is treated as free. This differs from the value 1 that the port
        // selection field treats as used.
        return !isLink() && (getPort().getIsLineUsed().getCurrentValue() == 2);
    }

    /**
     * Returns <code>true</code> if there is no link associated with the port and the port is not available.
     * 
     * @return <code>true</code> if there is no link associated with the port and the port is not available
     */
    public boolean isUnavailable() {
        // True when there is no link and the line-used value is anything other than 2.
        return !isAvailable() && !isLink();
    }

    /**
     * Gets the links to add to the calling dialog's links.
     * 
     * @param links
     *            where the links are appended
     */
    public void getLinkToAdd(Collection links) {
        // A link is created only for an available port chosen as a primary or secondary control
        // channel. Other available ports add nothing here.
        if (isAvailable() && isRoleControl()) {
            createLink();
        }

        if (isLink()) {
            links.add(getLink());
        }
    }

    /**
     * Sets the link map listener.
     * 
     * @param l
     *            the link map listener
     */
    public void setLinkMapListener(CZSLinkMapListener l) {
        this.linkMapListener = l;
    }

    /**
     * Gets the link map listener.
     * 
     * @return the link map listener
     */
    public CZSLinkMapListener getLinkMapListener() {
        return this.linkMapListener;
    }

    /**
     * Starts an add request for the port using the add context.
     */
    protected void add() {
        new CZSCAddRequestMgr(getAddContext(), getLCContainer().getParentDialog(), getDialogListener(), getPort());
    }

    /**
     * Creates a link modify dialog.
     */
    protected void modify() {
        // The dialog is kept so that later changes to the link id modification state can be pushed
        // to it while it is visible.
        this.linkConfigDlg = new CZSLinkConfigDialog(getModifyContext(), getLCContainer().getParentDialog(), getModifyDialogType());
        this.linkConfigDlg.setDialogUpdateListener(getDialogListener());
        this.linkConfigDlg.setLinkIdModificationDisabled(getLCContainer().isLinkIdModificationDisabled());
    }

    /**
     * Delete the link.
     */
    protected void delete() {
        this.deleteDelegate.delete(getLink());
    }

    /**
     * Implements a method of parent class; no additional action is handled.
     */
    protected void action(String command) {
    }

    /**
     * Gets the instance container.
     * 
     * @return the instance container
     */
    protected CZFWContainer getContainer() {
        // A fresh container chain, IG container then interface group then link container, is built
        // on every call.
        CZFWV52InterfaceGroupContainer parentContainer = new CZFWV52InterfaceGroupContainer(getLCContainer().getParentObject());
        CZFWInterfaceGroup parent = new CZFWInterfaceGroup(getIg(), parentContainer);
        return new CZFWV52LinkContainer(parent);
    }

    /**
     * Gets the instance.
     * 
     * @return the instance
     */
    protected CZFWInstance getObject() {
        return new CZFWV52Link(getLink(), getContainer());
    }

    /**
     * Stores created link, updates the state and notifies the link map listener.
     */
    protected void objectAdded(BaseData data) {
        setLink((CSV52LinkData) data);
        updateState();
        // The listener is notified only after the state is updated, so it sees the port as
        // occupied.
        fireLinkAdded();
    }

    /**
     * Stores new link data.
     */
    protected void objectModified(BaseData data) {
        setLink((CSV52LinkData) data);
    }

    /**
     * Disposes the configurator.
     */
    public void dispose() {
        // References are released before the superclass disposes; any later call that reaches the
        // port or container will fail with a NullPointerException.
        this.container = null;
        this.deleteDelegate = null;
        this.linkMapListener = null;
        this.e1Port = null;
        this.link = null;
        this.ig = null;

        super.dispose();
    }

    private static Icon getIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "v52link32.gif"); //$NON-NLS-1$
    }

    private void setLink(int lgId, List links) {
        // Picks the first link whose line group id matches and whose IG name equals this IG's
        // name. If none matches, the link stays unchanged, and it is null on first initialization.
        for (int i = 0; i < links.size(); i++) {
            CSV52LinkData aLink = (CSV52LinkData) links.get(i);
            if ((aLink.getDsnLgId().getCurrentValue() == lgId) && aLink.getIgName().getCurrentValue().equals(getIg().getName().getCurrentValue())) {
                setLink(aLink);
                break;
            }
        }
    }

    private void setLink(CSV52LinkData link) {
        this.link = link;
        // The configurator's description shows the link name while a link exists, replacing the
        // available or unavailable text.
        setDescription(link.getName().getCurrentValue());
    }

    private void removeLink() {
        this.link = null;
        // After a delete, the port is marked free with line-used value 2, so isAvailable becomes
        // true again and updateState shows "Available".
        getPort().setIsLineUsed(2);
        updateState();
        fireLinkRemoved();
    }

    private void setE1Port(CSE1PhysicalData port) {
        this.e1Port = port;
    }

    private void updateState() {
        updateAvailabilityDescription();
        setOccupied(isLink());
        if (isUnavailable()) {
            // Only an unavailable port disables the configure button; nothing here re-enables it.
            setConfigureButtonEnabled(false);
        }
    }

    private void updateAvailabilityDescription() {
        if (isAvailable()) {
            setDescription(AVAILABLE);
        } else if (!isLink()) {
            setDescription(UNAVAILABLE);
        }
    }

    private void updateControlChannels() {
        if (isPrimaryLink()) {
            getLCContainer().getPrimaryControlChannel().setChosen(this);
        } else if (isSecondaryLink()) {
            getLCContainer().getSecondaryControlChannel().setChosen(this);
        } else if (isAvailable()) { // port line is not used and the port has no link
            getLCContainer().getPrimaryControlChannel().addChannel(this);
            getLCContainer().getSecondaryControlChannel().addChannel(this);
        }
    }

    private void createLink() {
        // The handle uses 0 as the index within the current group and is attached to this IG's
        // handle.
        V52LinkHandle linkHandle = new V52LinkHandle(CZUser.instance.getCurrentGroup(), 0, (V52IgHandle) getIg().getHandle());
        this.link = new CSV52LinkData(linkHandle);
        this.link.createAllAttributes();
        this.link.setAdminStatus(1);
        this.link.setBlock(4);
        this.link.setCheckId(2);
        this.link.setDs1ChannelNumber(getPort().getChannelNumber().getCurrentValue());
        // The link id and role must agree: both come from the same primary-then-secondary control
        // channel selection order.
        this.link.setId(getNewLinkId());
        this.link.setDs1Role(getRole());
        this.link.setDsnLgId(getPort().getLineGroupId().getCurrentValue());
        this.link.setIgName(getIg().getName().getCurrentValue());
    }

    private boolean isRoleControl() {
        return getLCContainer().getPrimaryControlChannel().isSelected(this) || getLCContainer().getSecondaryControlChannel().isSelected(this);
    }

    /**
     * @return the DS1 role: 3 for the primary control channel, 2 for the secondary one, 1 otherwise
     */
    private int getRole() {
        // When a port is selected for both channels, primary takes precedence.
        if (getLCContainer().getPrimaryControlChannel().isSelected(this)) {
            return 3;
        } else if (getLCContainer().getSecondaryControlChannel().isSelected(this)) {
            return 2;
        } else {
            return 1;
        }

    }

    /**
     * @return the identifier computed for the port being selected. If a primary control channel has been selected, its
     *         identifier is returned, then the secondary one; otherwise the port identifier is returned.
     */
    private int getNewLinkId() {
        if (getLCContainer().getPrimaryControlChannel().isSelected(this)) {
            return getLCContainer().getPrimaryLinkId();
        } else if (getLCContainer().getSecondaryControlChannel().isSelected(this)) {
            return getLCContainer().getSecondaryLinkId();
        } else {
            return getId();
        }
    }

    private void fireLinkAdded() {
        if (getLinkMapListener() == null) {
            return;
        }
        // The listener is given a 0-based index, for example port 1 maps to index 0.
        getLinkMapListener().linkAdded(getPortId() - 1, getLink());
    }

    private void fireLinkRemoved() {
        if (getLinkMapListener() == null) {
            return;
        }
        getLinkMapListener().linkRemoved(getPortId() - 1);
    }

    private class DeleteListener implements CZFWNotifyListener {
        public void notify(Object list) {
            removeLink();
        }
    }

    private static final String E1 = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.v52Ig", "E1"); //$NON-NLS-1$

    private static final String AVAILABLE = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.v52Ig", "Available"); //$NON-NLS-1$

    private static final String UNAVAILABLE = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.v52Ig", "Unavailable"); //$NON-NLS-1$

    private static final String DELETE_PROMT = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.delete",
            "SingleObjectDeleteMessage"); //$NON-NLS-1$

    private CZSDeleteDelegate deleteDelegate;
    private CZSLinkConfiguratorContainer container;
    private CZSLinkMapListener linkMapListener;
    private CZSLinkConfigDialog linkConfigDlg;
    private CSE1PhysicalData e1Port;
    private CSV52LinkData link;
    private CSV52IgData ig;

}

/*
 * Shows the bulk statistics settings of one device, one card at a time, in a dialog that offers
 * only Refresh and Close. The constructor starts two asynchronous requests. The card list reply
 * fills cardHash and, if the combo box exists, loads and enables it. The configuration reply sets
 * the collection label text. Choosing a card in the combo box builds a CZBulkStatsPerCardPanel for
 * that card name the first time, caches it and adds it to the card container. It then shows that
 * panel and hides every other cached one. The base class hooks for data, handles and server
 * requests return null, and all data arrives through the two delegates.
 */
package com.dorvovan.zms.cz.service.perf.bulkStats;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BulkStatsConfigHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSBulkStatsConfigData;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWMultiLineLabel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWRefreshCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.utils.CZSGetDelegate;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;
import com.dorvovan.zms.cz.service.perf.bulkStats.panels.CZBulkStatsPerCardPanel;

import java.awt.CardLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class CZBulkStatsDialog extends CZSimpleConfigDialog
{
    /**
     * Container with a CardLayout that holds the per-card panels, each added with its card name as
     * the constraint.
     */
    private JPanel cardPanel;

    /**
     * Maps each card that passed the filter to its name, and is used as the combo box contents. It
     * is rebuilt from scratch on every card list reply, and the combo box listener searches it to
     * find a card by name.
     */
    private CZFWHashtable cardHash;

    private JTabbedPane tabs;


    /**
     * Created in createPanel and disabled until a card list reply has filled it.
     */
    private CZFWComboBox cardComboBox;


    /**
     * The first object in the context, set in getCards and used to build the card container and to
     * decide which cards are filtered out.
     */
    private CZFWBaseDevice device;

    /**
     * Sizes the dialog, then asks for the card list and then for the bulk stats configuration.
     * Both replies arrive later through listeners, so they can come back in either order.
     */
    public CZBulkStatsDialog(final CZFWContext context, final JFrame parent)
    {
        super(context, parent, CZFWBaseDialog.VIEW, "", PREFERENCES);
        setSize(825, 700);
        getCards();

        retrieveBulkStatsConfig();
    }

    /**
     * Only the value 1 counts as enabled. Any other value, including 0, shows the disabled text.
     * collectionLabel must already exist from createPanel when the configuration reply arrives.
     */
    private void processCollectionLabel(final int collection)
    {
        if (collection == 1)
        {
            collectionLabel.setText("Bulks Stats Collection is enabled at the Device.");
        }
        else
        {
            collectionLabel
                      .setText("Bulks Stats Collection is disabled on the device and the statistics set here "
                      + "will be collected when Bulk Stats Collection is enabled. \nTo enable Bulk "
                      + "Stats Collection, invoke the device modify dialog and edit the Bulk Stats "
                      + "Configuration panel.");

        }
    }

    /**
     * Builds a BulkStatsConfigHandle with index 1 from the DeviceHandle of the first selected
     * object and its group. The reply object is cast to CSBulkStatsConfigData, and its collection
     * enabled value decides the label text.
     */
    private void retrieveBulkStatsConfig()
    {
        DeviceHandle h = (DeviceHandle) getContext().getSelection(0).getHandle();
        CZSGetDelegate getDelegate = new CZSGetDelegate(new BulkStatsConfigHandle(h, h.getGroup(),
                  1));
        getDelegate.addNotificationListener(new CZFWNotifyListener()
        {
            public void notify(final Object obj)
            {
                CSBulkStatsConfigData d = (CSBulkStatsConfigData) obj;
                processCollectionLabel(d.getCollectionEnabled().getCurrentValue());
            }
        });

        getDelegate.setRequestContainer(this);
        getDelegate.get();
    }


    /**
     * The title is the framework resource prefix, one space, and then the fixed text.
     */
    protected String getTitleString()
    {
        return new StringBuffer()
                  .append(
                            CZRResBundle.getString(
                                      "com.dorvovan.zms.cz.resources.", "properties.framework",
                                      "Dialog_Title_Prefix")).append(" ").append(
                                      "Configure Bulk Statistics on the Device").toString();
    }


    /**
     * Lists the objects of type "Card" under the device handle. The reply goes to
     * listOfCardsListener.
     */
    private void getCards()
    {

        device = (CZFWBaseDevice) context.getFirst();
        CZSListDelegate delegate = new CZSListDelegate(device.getHandle(), "Card");
        delegate.setRequestContainer(this);
        delegate.addNotificationListener(new listOfCardsListener());
        delegate.list();
    }


    /**
     * Lets inner listener classes pass the dialog itself, because inside them "this" is the
     * listener.
     */
    public CZBulkStatsDialog getThis()
    {
        return this;
    }

    /**
     * Receives a Vector of card entries, turns them into CZFWCard instances through a
     * CZFWCardContainer for the device, and keeps the cards that should be offered for selection.
     */
    private class listOfCardsListener implements CZFWNotifyListener
    {

        public void notify(final Object obj)
        {
            cardHash = new CZFWHashtable();
            Vector vec = (Vector) obj;
            CZFWCardContainer cardContainer = new CZFWCardContainer(device);

            Vector cardList = cardContainer.getNewInstances(vec, false);
            for (int i = 0; i < cardList.size(); i++)
            {

                CZFWCard card = (CZFWCard) cardList.get(i);
                boolean isActive = true;

                if (CZFWModelUtils.isMALC(device.getData()) && card.isRedundant())
                {
                    isActive = card.isActive();
                }

                String devType = device.getData().getTypeAsString();
                // For device types other than MALC Raptor XP, cards that are empty, have no
                // provisioned card, or are one of the five listed object types are left out.
                // Raptor XP devices keep every card in the list.
                if (!TypeUtils.isMalcRaptorXP(devType))
                {

                    if (card.isEmpty() || !card.hasProvisionedCard()
                              || card.getObjectType().equals("InfoServ_Card")
                              || card.getObjectType().equals("Pots24Port900_Card")
                              || card.getObjectType().equals("Pots24Port_Card")
                              || card.getObjectType().equals("MxPots72_Card")
                              || card.getObjectType().equals("Pots48Port_Card"))
                    {
                    }
                    else
                    {
                        cardHash.put(card, card.getName());
                    }
                }
                else
                {

                    cardHash.put(card, card.getName());
                }

            }
            // The map is only pushed to the combo box if the combo box has already been created.
            // If it has not, cardHash is still kept and is used later by the selection listener.
            if (cardComboBox != null)
            {
                cardComboBox.setMap(cardHash);
                cardComboBox.setEnabled(true);
            }
        }

    }


    /**
     * Name of the card that was handled last. It starts empty, so the first non-empty selection
     * always passes the duplicate check.
     */
    private String currentCard = new String("");

    private class cardComboBoxListener implements PropertyChangeListener
    {
        public void propertyChange(final PropertyChangeEvent evt)
        {
            // Events that carry the same card name as the last one are ignored, so a panel is not
            // rebuilt or shown again for an unchanged selection.
            if (currentCard.equals(cardComboBox.getSelectedText()))
            {
                return;
            }
            currentCard = cardComboBox.getSelectedText();
            // Panels are cached by card name, so each card's panel is built only once for the life
            // of the dialog.
            CZBulkStatsPerCardPanel panel = (CZBulkStatsPerCardPanel) cardPanels.get(cardComboBox
                      .getSelectedText());
            if (panel == null)
            {
                // Searches cardHash one entry at a time for the first card whose name matches the
                // selected text. If no card matches, selectedCard stays null and is passed into
                // the new context as null.
                Enumeration e = cardHash.keys();
                CZFWCard selectedCard = null;
                while (e.hasMoreElements())
                {
                    CZFWCard card = (CZFWCard) e.nextElement();

                    if (card.getName().equals(cardComboBox.getSelectedText()))
                    {
                        selectedCard = card;
                        break;
                    }
                }
                CZFWContext context = new CZFWContext(selectedCard);
                panel = new CZBulkStatsPerCardPanel(context, getThis());
                // The same name is used as the cache key and as the CardLayout constraint, so the
                // two always refer to the same panel.
                cardPanels.put(cardComboBox.getSelectedText(), panel);
                cardPanel.add(cardComboBox.getSelectedText(), panel);
            }
            // Visibility is set directly on the panels rather than through CardLayout.show. Every
            // cached panel other than the selected one is hidden.
            panel.setVisible(true);

            Enumeration e = cardPanels.keys();
            while (e.hasMoreElements())
            {
                String name = (String) e.nextElement();
                if (!name.equals(cardComboBox.getSelectedText()))
                {
                    CZBulkStatsPerCardPanel p = (CZBulkStatsPerCardPanel) cardPanels.get(name);
                    if (p != null)
                    {
                        p.setVisible(false);
                    }

                }

            }
        }

    }

    /**
     * Maps each card name to its CZBulkStatsPerCardPanel. Because the key is the name, two cards
     * that share a name would share one panel.
     */
    private Hashtable cardPanels = new Hashtable();


    /**
     * Overridden CZSimpleConfigDialog method.
     */
    public BaseData createFakeData()
    {
        return null;
    }

    /**
     * Lays out three rows. Row 0 holds the collection label across two columns. Row 1 holds the
     * "Select card" label and the combo box. Row 2 holds the card container, which uses the shared
     * constraints c: both-way fill, weights of 0.5 and two columns wide.
     */
    protected CZFWBasePanel createPanel(final Map attrList)
    {
        cardComboBox = new CZFWComboBox();
        cardComboBox.setEnabled(false);
        cardComboBox.addAttributeChangeListener(new cardComboBoxListener());
        CZFWBasePanel p = new CZFWBasePanel("");
        p.setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.insets = new Insets(5, 5, 5, 5);
        c.fill = GridBagConstraints.BOTH;
        c.anchor = GridBagConstraints.WEST;
        c.gridwidth = 2;
        c.weightx = 0.5;
        c.weighty = 0.5;
        collectionLabel = new CZFWMultiLineLabel();
        Insets in = new Insets(5, 5, 10, 5);
        p.add(collectionLabel, new GridBagConstraints(0, 0, 2, 1, 0D, 0D,
                  GridBagConstraints.CENTER, GridBagConstraints.NONE, in, 0, 0));

        p.add(new JLabel("Select card: "), new GridBagConstraints(0, 1, 1, 1, 0D, 0D,
                  GridBagConstraints.WEST, GridBagConstraints.NONE, in, 0, 0));
        in = new Insets(0,0,0,0);
        p.add(cardComboBox, new GridBagConstraints(1, 1, 1, 1, 0D, 0D, GridBagConstraints.WEST,
                  GridBagConstraints.NONE, in, 0, 0));

        cardPanel = new JPanel();
        cardPanel.setLayout(new java.awt.CardLayout());
        c.gridx = 0;
        c.gridy = 2;
        p.add(cardPanel, c);


        return p;
    }

    private CZFWMultiLineLabel collectionLabel;

    /**
     * Returns null: the dialog builds no handle of its own.
     */
    protected BaseHandle createHandle()
    {
        return null;
    }


    /**
     * Overridden CZSimpleConfigDialog method.
     */
    protected CZSServiceRequest getServerRequest(final byte requestType)
    {
        // Returns null for every request type.
        return null;
    }

    protected Hashtable getApplicability()
    {
        return null;
    }

    /**
     * Overridden CZSimpleConfigDialog method.
     */
    protected boolean isInitValid()
    {
        // Always true, so initialisation is never rejected.
        return true;
    }

    /**
     * Overridden CZSimpleConfigDialog method.
     */
    protected BaseData createDataObject()
    {
        // Returns null: no data object is built here.
        return null;
    }

    /**
     * Only refresh and close buttons are offered.
     */
    protected CZFWStandardButtonSet getButtonSet()
    {
        return new CZFWRefreshCloseButtonSet(this, getHelpID());
    }


    protected String getHelpID()
    {
        return "BulksStatsHelp";
    }

    protected static final CZBaseConfigDialog.Preferences PREFERENCES = new CZBaseConfigDialog.Preferences(false, true, false, false,
              false, false);

}

/*
 * Builds a voice-connection tab whose layout depends on the device's voice type, which arrives
 * through a callback after construction. Once that callback has run, layoutPanel creates a list
 * panel for POTS to AAL2 connections and, on GR303 or V52 devices only, a second list panel. It
 * also adds a card combo box, an optional connection-type combo box and a Find button. The first
 * populate and every Find click go through updateVoicePanel. That method shows one list panel and
 * asks both panels to reload when the card selection changes.
 */
package com.dorvovan.zms.cz.nv.views.managedDevice.components;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWDevice;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.nv.framework.panels.NVFWTabPanel;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.gateway.components.CZSVoiceCardComboBox;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSSimpleSubscriberVoiceListPanel;

import java.awt.CardLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The simple list panel is used to view add, edit and
 * delete voice connections.
 */
public class NVVoiceConnectionPanel extends NVFWTabPanel
{

    /**
     * Creates a new NVVoiceConnectionPanel.
     *
     * @param aContext  The context to populate the panel with.
     * @param aTitle    The title for this screen.
     * @param opType    Specify tree object.
     */
    public NVVoiceConnectionPanel(CZFWContext aContext, String aTitle, int opType)
    {
        super(aContext, aTitle);
        initialize(opType);
    }

    /**
     * Populate the panel with the associated context.
     */
    public void populate()
    {
        // Only the first call loads data, and the flag is set even if that load throws, so later
        // populate calls do nothing; updateVoicePanel depends on layoutPanel having already
        // created cardComboBox and aal2PotsPanel.
        if (!hasPopulated)
        {
            updateVoicePanel();
        }
        hasPopulated = true;
    }

    /*
     * The opType to use for shwoing the voice panel
     */
    private void initialize(int opType)
    {
        // The device answers getVoiceType through a listener, so the panel is empty until notify
        // fires; opType is copied into a final local so the anonymous listener can read it.
        final int type=opType;
        CZFWDevice device = (CZFWDevice) getContext().getFirst().getInstance("Device");
        device.getVoiceType(new CZFWNotifyListener() {
            public void notify(Object object) {
                layoutPanel(type, ((Integer) object));
            }
        });
    }

    private void layoutPanel(int opType, int voiceConnType) {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // When the context's first object is itself a card, the card selector is left out and the
        // list panels work from the context alone.
        boolean hideCardCb = getContext().getFirst().getSuperType().equals("Card");

        cardComboBox = new CZSVoiceCardComboBox(getContext());
        JButton findButton = new JButton(getString("Find"));
        final ActionListener findActionListener = new ActionListener()
        {
            public void actionPerformed(ActionEvent actionEvent)
            {
                updateVoicePanel();
            }
        };
        findButton.addActionListener(findActionListener);

        JPanel cardPanel = new JPanel();
        String otherVcTypeKey = null;
        int otherTypeEnum = 0;
        JPanel voiceLayoutPanel = new JPanel();

        
        voiceCardLayout = new CardLayout();

        voiceLayoutPanel.setLayout(voiceCardLayout);
        voiceLayoutPanel.add(aal2PotsPanel = new CZSSimpleSubscriberVoiceListPanel(opType, getContext(), this), "1");

        // Only GR303 and V52 devices get a second panel, with type codes 6 and 7; any other device
        // shows only the AAL2 panel under key "1", and otherVcPanel stays null.
        if (CZFWModelUtils.DeviceVoiceType.isGr303Device(voiceConnType))
        {
            otherVcTypeKey = "VC_PotsToGr303";
            otherTypeEnum = 6;
            voiceLayoutPanel.add(otherVcPanel = new CZSSimpleSubscriberVoiceListPanel(opType, getContext(), this), "2");
        }
        else if (CZFWModelUtils.DeviceVoiceType.isV52Device(voiceConnType))
        {
            otherVcTypeKey = "VC_PotsToV52";
            otherTypeEnum = 7;
            voiceLayoutPanel.add(otherVcPanel = new CZSSimpleSubscriberVoiceListPanel(opType, getContext(), this), "2");
        }

        if (otherVcTypeKey != null)
        {
            // The type combo maps code 4 to the AAL2 label and the other code to its label;
            // updateVoicePanel parses the selected value back into one of these codes.
            Hashtable ht = new Hashtable();
            ht.put(new Integer(4), getString("POTS_To_AAL2"));
            ht.put(new Integer(otherTypeEnum), getString(otherVcTypeKey));
            vcTypeCb = new CZFWComboBox(ht);

            GridBagLayout layout = new GridBagLayout();
            cardPanel.setLayout(layout);
            GridBagConstraints c = new GridBagConstraints();
            c.gridwidth = 1;
            // A new GridBagConstraints has zero insets, so this gives 4 pixels of top and left
            // padding and none on the bottom or right.
            c.insets = new Insets(4, 4, c.insets.bottom, c.insets.right);
            c.gridy = 0;
            c.gridx = 0;
            c.anchor = GridBagConstraints.EAST;
            cardPanel.add(new JLabel(getString("Shows_VoiceConn_OfType") + ":"), c);
            ++c.gridx;
            c.anchor = GridBagConstraints.WEST;
            cardPanel.add(vcTypeCb, c);

            if (!hideCardCb)
            {
                c.gridx = 0;
                ++c.gridy;
                c.anchor = GridBagConstraints.EAST;
                cardPanel.add(new JLabel(getString("OnCard") + ":"), c);
                ++c.gridx;
                c.anchor = GridBagConstraints.WEST;
                cardPanel.add(cardComboBox, c);
            }

            // gridy is still whatever the last row set, so Find sits at column 2 of row 1 when the
            // card combo is shown and of row 0 when it is hidden.
            c.gridx = 2;
            c.anchor = GridBagConstraints.WEST;
            cardPanel.add(findButton, c);
        }
        else if (!hideCardCb)
        {
            cardPanel.setLayout(new BoxLayout(cardPanel, BoxLayout.X_AXIS));
            cardPanel.add(new JLabel(getString("Shows_VoiceConn_OnCard") + ":"));
            cardPanel.add(Box.createHorizontalStrut(4));
            cardPanel.add(cardComboBox);
            cardPanel.add(Box.createHorizontalStrut(4));
            cardPanel.add(findButton);
            cardPanel.add(Box.createHorizontalGlue());
        }
        add(Box.createVerticalStrut(8));
        add(cardPanel);
        add(Box.createVerticalStrut(8));
        add(voiceLayoutPanel);
    }

    private String getString(String key)
    {
        return CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.subscriber", key);
    }

    /**
     * Shows the panel for the selected connection type and requests
     * the voice connections for the selected card.
     */
    private void updateVoicePanel()
    {
        try
        {
            if (vcTypeCb != null)
            {
                // If parsing fails, the exception is swallowed and the panel that was visible
                // before stays visible; for example, choosing 6 on a GR303 device hides the AAL2
                // panel and shows the other panel.
                currentVcType = Integer.parseInt(vcTypeCb.getSelectedValue());
                if (currentVcType == 4)
                {
                    otherVcPanel.setVisible(false);
                    aal2PotsPanel.setVisible(true);
                }
                else
                {
                    aal2PotsPanel.setVisible(false);
                    otherVcPanel.setVisible(true);
                }
            }
        }
        catch (Exception e)
        {
            // Ignored
        }

        // check the card comboBox
        Object obj = cardComboBox.getSelectedItem();

        // A Find click that only changes the connection type with the same card still selected
        // swaps the visible panel but sends no new request; on the first call currentCardHandle is
        // null, so the request always goes out.
        if (obj.equals(currentCardHandle))
        {
            // no change
            return;
        }

        if (obj instanceof CardHandle)
        {
            currentCardHandle = (CardHandle)obj;
            // Each panel gets its own new filter with that panel's query map copied in, so the two
            // panels' criteria never mix.
            CustomQueryFilter filter = new CustomQueryFilter("SubVoiceConn", "VoiceConnectionsOnCard");

            // need to pull in the query map from the panel...
            BaseFilter panelFilter = aal2PotsPanel.getFilter();

            filter.getQueryMap().putAll(panelFilter.getQueryMap());
            aal2PotsPanel.makeListRequest(filter, (CardHandle) obj);

            if (otherVcPanel != null)
            {
                panelFilter = otherVcPanel.getFilter();
                filter = new CustomQueryFilter("SubVoiceConn", "VoiceConnectionsOnCard");

                // need to pull in the query map from the panel...                
                filter.getQueryMap().putAll(panelFilter.getQueryMap());
                otherVcPanel.makeListRequest(filter, (CardHandle) obj);
            }
        }
        else
        {
            // For a selection that is not a CardHandle, each panel reloads with its default
            // request, and currentCardHandle is left as it was.
            aal2PotsPanel.makeListRequest();
            if (otherVcPanel != null)
            {
                otherVcPanel.makeListRequest();
            }
        }
    }

    /**
     * This override is here to dispose of resources
     * and other artifacts created in this constructor
     * that need to be garbage collected.
     */
    public void dispose()
    {
        // Both list panels are null if the voice-type callback has not fired yet, so each is
        // checked before it is disposed.
        if (aal2PotsPanel != null)
        {
            aal2PotsPanel.dispose();
        }

        if (otherVcPanel != null)
        {
            otherVcPanel.dispose();
        }

        cardComboBox = null;

        super.dispose();
    }

    private boolean hasPopulated = false;

    /**
     * The list shown for connection type 4, always added under CardLayout key "1".
     */
    private CZSSimpleSubscriberVoiceListPanel aal2PotsPanel;

    /**
     * The list for GR303 or V52 connections; it is null on other devices, and every use checks for
     * that.
     */
    private CZSSimpleSubscriberVoiceListPanel otherVcPanel;

    private CZSVoiceCardComboBox cardComboBox;

    private CardLayout voiceCardLayout;

    /**
     * Null unless the device has a second connection type; updateVoicePanel skips the panel switch
     * when it is null.
     */
    private CZFWComboBox vcTypeCb;

    private int currentVcType;

    /**
     * The card that the last list request was sent for; it is compared with the combo selection to
     * avoid repeat requests.
     */
    private CardHandle currentCardHandle = null;

}

/*
 * Shows a panel for picking a DS1 physical line and the DS0 channels on it for a bulk POTS DS1
 * voice connection. A tree field selects the line. Its property change records the line id and
 * whether the line is E1, and then refreshes a label with the channels still free. The free
 * channels are read from channelMap, a map from line id to a Vector of channels already used,
 * which callers share through setChannelMap. processPostAdd adds the channels just entered to that
 * map, so later panels see them as taken. setSpecialAttributeValues copies the line id and channel
 * text into the data object.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.StringRangeParser;
import com.dorvovan.zms.cs.CsData.CSBulkPotsDsOneSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSDS1PhysicalData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWMultiLineLabel;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.components.CZSDsOneSelectionField;

import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * This panel is used to select the end points of a SubVoiceDsOneConn
 */
public class CZSDsOneEndPointsPanel extends CZConfigPanel implements PropertyChangeListener
{
    private CZFWBaseDevice device;
    protected CZSDsOneSelectionField dsOneSelectionField;
    private CZFWTextAttribute ta;
    private CZFWTextField tf;
    private CZFWTreeSelectionTextAttribute tta;
    CZFWMultiLineLabel channelRangeLabel;

    /**
     * Keys are line ids taken from the selection field text, and values are Vectors of Integer
     * channel numbers. It stays null until setChannelMap is called, and while null the range label
     * is not updated.
     */
    protected HashMap channelMap;
    private boolean isE1Mode;
    /**
     * Holds the text of the selected line and is null until the first selection.
     * setSpecialAttributeValues parses it as an int, so a line must have been chosen.
     */
    private String lgId;

    public CZSDsOneEndPointsPanel(Map applicability, int op, CZFWPanelContainer container, CZFWBaseDevice device)
    {
        super("SelectDsZeroChannel", "properties.streamlineVoice", applicability, op, container);
        this.device = device;

        // Attributes are added in the constructor, before any setChannelMap call, so the
        // updateChannelRange at the end of addTheAttributes returns early.
        addTheAttributes();
    }

    public void setChannelMap(HashMap chMap)
    {
        channelMap = chMap;
    }

    /**
     * channelMap must be set first. The entered range is parsed into channel numbers and added to
     * the list for the current line, with a new list made on that line's first add. The label is
     * then refreshed, so the channels just used drop out of the free range.
     */
    public void processPostAdd()
    {
        Vector newUsed = StringRangeParser.parseRange(tf.getText());
        Vector usedChannels = (Vector)channelMap.get(lgId);

        if( usedChannels == null )
        {
            usedChannels = new Vector();
        }

        usedChannels.addAll(newUsed);

        channelMap.put(lgId, usedChannels);

        updateChannelRange();
    }

    /**
     * Any failure here, such as no object being selected yet, is swallowed. In that case lgId and
     * isE1Mode keep whatever values they were given before the failure.
     */
    public void propertyChange(PropertyChangeEvent evt)
    {
        try
        {
            lgId = dsOneSelectionField.getText();
            CSDS1PhysicalData dsOneData = (CSDS1PhysicalData)((CZFWBaseObject)dsOneSelectionField.getSelectedObject()).getData();

            // line type 5 selects the E1 channel count
            isE1Mode = dsOneData.getLineType().getCurrentValue() == 5;
            updateChannelRange();
        }
        catch(Exception e){}
    }

    protected void addTheAttributes()
    {
        CZFWAttributeLayout layout = (CZFWAttributeLayout)getLayout();
        Hashtable ht = new Hashtable();

        dsOneSelectionField = new CZSDsOneSelectionField(
                getContainer().getParentDialog(), device);
        dsOneSelectionField.setRootVisible(false);

        tta = new CZFWTreeSelectionTextAttribute(
            new ZInteger("lineGroupId"),
            dsOneSelectionField, getPanelName(), getDisplayString("DS1Physical"),
            4);
        tta.addPropertyChangeListener(this);
        addAttribute(tta);

        tf = new CZFWTextField(15);
        ta = new CZFWTextAttribute(new ZString("channelId"),tf, getPanelName(), getDisplayString("Channels"), 3);
        addAttribute(ta);

        // addingComplete is called before the range label is added, so the label sits after the
        // two attributes.
        addingComplete();

        channelRangeLabel = new CZFWMultiLineLabel(33);
        channelRangeLabel.setFont(new Font(channelRangeLabel.getFont().getFontName(),channelRangeLabel.getFont().getStyle(),channelRangeLabel.getFont().getSize()-1));
        layout.addComponent(channelRangeLabel, 2);

        updateChannelRange();
 }

    protected void addPanelObjectTypes()
    {
        addToPanelObjectTypes("SubVoiceDsOne_EndPoint");
    }

    protected void addAttributes()
    {
    }

    public void setSpecialAttributeValues(BaseData dataObject)
    {
        // Other data types are left untouched, so the panel can be given any connection data
        // object.
        if( ! (dataObject instanceof CSBulkPotsDsOneSubVoiceConnData))
            return;

        CSBulkPotsDsOneSubVoiceConnData data = (CSBulkPotsDsOneSubVoiceConnData)dataObject;
        data.setDsOneLgId(Integer.parseInt(lgId));
        data.setDs0Channels(tf.getText());

    }

    /**
     * The free range is built from 1 to 32 on an E1 line or 1 to 24 otherwise, and each used
     * channel for the current line is removed from it. For example, with channels 1 to 3 used on a
     * 24-channel line, the label lists what remains of 1 to 24. The channel field then defaults to
     * the lowest remaining value.
     */
    private void updateChannelRange()
    {
        if( channelMap == null )
        {
            return;
        }

        Vector usedChannels = (Vector)channelMap.get(lgId);

        int numOfChannels = 0;
        if( isE1Mode )
        {
            numOfChannels = 32;
        }
        else
        {
            numOfChannels = 24;
        }

        String range = StringRangeParser.createRange(1, numOfChannels);

        if( usedChannels != null )
        {
            for( int i=0; i<usedChannels.size(); i++ )
            {
                int channel = ((Integer)usedChannels.elementAt(i)).intValue();
                range = StringRangeParser.removeValueFromRange(channel, range);
            }
        }

        channelRangeLabel.setText(getString("Available_Channels")+":"+range);
        ta.setTypeValue(StringRangeParser.getMinValue(range)+"");

        revalidate();
    }

}

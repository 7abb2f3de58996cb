package com.dorvovan.zms.cz.framework.graphics.card;

import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWGDelegate;
import com.dorvovan.zms.cz.framework.graphics.card.state.CZFWOsiCardStateModel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.fault.model.CZFSAlarm;

import ilog.tgo.model.IltCard;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltObjectState;

/**
 * Description: Provides the attributes and behaviors common to all cards. This is an abstract
 * class. It simply provides a common interface and implementation for specific type of cards to
 * use.
 */
public abstract class CZFWCardGDelegate extends CZFWBaseCardGDelegate
{
    // All attributes declared here
    protected IltCard tgoChassisFrontCard;
    /**
     * The back panel card receives every alarm and base-object update that the front card gets,
     * through the static CZFWGDelegate helpers.
     */
    private IltCard tgoChassisBackCard;

    private int slot;
    private int slotSpan;

    /**
     * Constructor. Gives subclass a point to pass down its own descriptor that might be
     * customized.
     * 
     * @param cardGDescriptor
     *            The possibly customized descriptor of this card.
     */
    public CZFWCardGDelegate(CZFWCardGDescriptor cardGDescriptor)
    {
        super(cardGDescriptor);
    }

    /**
     * Constructor.
     */
    public CZFWCardGDelegate()
    {
        super();
    }

    /**
     * @see CZFWBaseCardGDelegate#init
     */
    protected void init()
    {
        // The state model must be set before createTgoCard runs, because createTgoCardState asks
        // getStateModel() for the card state.
        super.init();

        CZFWOsiCardStateModel sm = new CZFWOsiCardStateModel();
        setStateModel(sm);

        CZFWCardGDescriptor cardGDescriptor = (CZFWCardGDescriptor) getCardGDescriptor();
        // A face without a card type passes a null type here. CZFWEmptyCard ignores the type
        // entirely.
        tgoChassisFrontCard = createTgoCard(cardGDescriptor.getFrontPanelCardType());
        tgoChassisBackCard = createTgoCard(cardGDescriptor.getBackPanelCardType());

        slotSpan = cardGDescriptor.getSlotSpan();

        // The state model receives both cards so that state changes reach the front and back
        // panels alike.
        sm.setTgoCards(getTgoFrontPanelCard(), getTgoBackPanelCard());
    }

    /**
     * Returns the TGO chassis front panel card.
     * 
     * @return The TGO chassis front panel card.
     */
    public IltCard getTgoFrontPanelCard()
    {
        return tgoChassisFrontCard;
    }

    /**
     * Returns the TGO chassis back panel card.
     * 
     * @return The TGO chassis back panel card.
     */
    public IltCard getTgoBackPanelCard()
    {
        return tgoChassisBackCard;
    }

    /**
     * Sets the slot in which the card is inserted into the shelf.
     * 
     * @param slot
     *            The slot in which the card is inserted into the shelf.
     */
    public void setSlot(int slot)
    {
        this.slot = slot;
    }

    /**
     * Returns the slot in which the card is inserted into the shelf.
     * 
     * @return The slot in which the card is inserted into the shelf.
     */
    public int getSlot()
    {
        return slot;
    }

    /**
     * Returns the slot span for the card.
     * 
     * @return The slot span for the card.
     */
    public int getSlotSpan()
    {
        return slotSpan;
    }

    /**
     * Sets the base object of the card and of its back panel card.
     * 
     * @param baseObject
     *            The base object represented by the card.
     */
    public void setBaseObject(CZFWBaseObject baseObject)
    {
        super.setBaseObject(baseObject);
        // Each override below calls super first and then repeats the same change on the back panel
        // card, keeping the two panels in step.
        CZFWGDelegate.setBaseObject(getTgoBackPanelCard(), baseObject);
    }

    /**
     * Sets the number of new alarms of the given severity, also on the back panel card.
     * 
     * @param severity
     *            The alarm severity.
     * @param count
     *            The number of new alarms of the given severity.
     */
    public void setNewAlarmCount(CZFSAlarm severity, int count)
    {
        super.setNewAlarmCount(severity, count);
        CZFWGDelegate.setNewAlarmCount(getTgoBackPanelCard(), severity, count);
    }

    /**
     * Adds a new alarm of the given severity, also on the back panel card.
     * 
     * @param severity
     *            The alarm severity.
     */
    public void addNewAlarm(CZFSAlarm severity)
    {
        super.addNewAlarm(severity);
        CZFWGDelegate.addNewAlarm(getTgoBackPanelCard(), severity);
    }

    /**
     * Sets the number of acknowledged alarms of the given severity, also on the back panel card.
     * 
     * @param severity
     *            The alarm severity.
     * @param count
     *            The number of acknowledged alarms of the given severity.
     */
    public void setAckedAlarmCount(CZFSAlarm severity, int count)
    {
        super.setAckedAlarmCount(severity, count);
        CZFWGDelegate.setAckedAlarmCount(getTgoBackPanelCard(), severity, count);
    }

    /**
     * Adds an acknowledged alarm of the given severity, also on the back panel card.
     * 
     * @param severity
     *            The alarm severity.
     */
    public void addAckedAlarm(CZFSAlarm severity)
    {
        super.addAckedAlarm(severity);
        CZFWGDelegate.addAckedAlarm(getTgoBackPanelCard(), severity);
    }

    /**
     * Mark all the pending alarms of the card as being acknowledged.
     */
    public void acknowledgeAllAlarms()
    {
        super.acknowledgeAllAlarms();
        CZFWGDelegate.acknowledgeAllAlarms(getTgoBackPanelCard());
    }

    /**
     * Mark all the pending alarms of the card of a certain severity as being acknowledged.
     * 
     * @param severity
     *            a certain severity.
     */
    public void acknowledgeAllAlarms(CZFSAlarm severity)
    {
        super.acknowledgeAllAlarms(severity);
        CZFWGDelegate.acknowledgeAllAlarms(getTgoBackPanelCard(), severity);
    }

    /**
     * Adjust the alarm counts to reflect an acknowledgment.
     * 
     * @param severity
     *            The severity of the acknowledged alarm.
     */
    public void acknowledgeAlarm(CZFSAlarm severity)
    {
        super.acknowledgeAlarm(severity);
        CZFWGDelegate.acknowledgeAlarm(getTgoBackPanelCard(), severity);
    }

    /**
     * Clear all the alarms of the card.
     */
    public void clearAllAlarms()
    {
        super.clearAllAlarms();
        CZFWGDelegate.clearAllAlarms(getTgoBackPanelCard());
    }

    /**
     * Clear all the alarms of the card of a certain severity.
     * 
     * @param severity
     *            a certain severity.
     */
    public void clearAllAlarms(CZFSAlarm severity)
    {
        super.clearAllAlarms(severity);
        CZFWGDelegate.clearAllAlarms(getTgoBackPanelCard(), severity);
    }

    /**
     * Adjust the alarm counts to reflect the clearing of an alarm.
     * 
     * @param severity
     *            The severity of the cleared alarm.
     */
    public void clearAlarm(CZFSAlarm severity)
    {
        super.clearAlarm(severity);
        CZFWGDelegate.clearAlarm(getTgoBackPanelCard(), severity);
    }

    /**
     * Returns the tgo object that represents the card.
     * 
     * @return The tgo object that represents the card.
     */
    public IltObject getTgoObject()
    {
        // The front panel card stands for the whole card wherever a single TGO object is expected.
        return getTgoFrontPanelCard();
    }

    /**
     * Returns the card label to display in the JTable.
     * 
     * @return The card label to display in the JTable.
     */
    protected abstract String getLabel();

    /**
     * Creates an IltCard object of the specified type.
     * 
     * @param type
     *            The specified type.
     * @return An IltCard object of the specified type.
     */
    protected IltCard createTgoCard(IltCard.Type type)
    {
        // An empty name is passed here; subclasses that need a label override this method.
        return new IltCard(type, createTgoCardState(), "");
    }

    /**
     * Creates a tgo state model.
     * 
     * @return A tgo state model.
     */
    protected IltObjectState createTgoCardState()
    {
        return getStateModel().createTgoStateModel();
    }

    /**
     * Gets a resource bundle key version of the card type. This key is used to determine which card
     * image is associated with the current card.
     * 
     * @param cardData
     *            The card data that contains the type of card.
     * @return A resource bundle key version of the card type.
     */
    public String getCardLabelResourceKey(CSCardData cardData)
    {
        // Returns null when the data or its handle is missing, so callers must handle a null key.
        if (cardData != null && cardData.getHandle() != null)
        {
            return cardData.getHandle().getType().getCurrentValue();
        }
        else
        {
            return null;
        }
    }
}

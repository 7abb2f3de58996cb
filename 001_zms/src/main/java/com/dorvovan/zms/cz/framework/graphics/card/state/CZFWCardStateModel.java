package com.dorvovan.zms.cz.framework.graphics.card.state;

import com.dorvovan.zms.cz.framework.graphics.base.CZFWStateModel;

import ilog.cpl.style.IlpAbstractStyle;
import ilog.tgo.model.IltCard;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltState;

/**
 * The Card state model for the TGO Card object. This class manages changes
 * to the state of a card and keeps the back card in step with the front card.
 */
abstract public class CZFWCardStateModel extends CZFWStateModel
{
	private IltCard backTgoCard;

	/**
	 * The back card is stored before the front is set. resetState, setTgoState and
	 * stateUpdateComplete all use the back card, so it must be non-null before any state update
	 * runs.
	 */
	public void setTgoCards(IltCard front, IltCard back)
	{
		backTgoCard = back;
		setTgoObject(front);
	}

	public IltCard getFrontTgoCard()
	{
		return (IltCard)getTgoObject();
	}

	public IltCard getBackTgoCard()
	{
		return backTgoCard;
	}

	/**
	 * initialize TGO specific things.
	 */
	public static void doInit()
	{
		// Show the info icon once a card carries 4 states.
		((IlpAbstractStyle)IltCard.GetClassLegend()).setInteger(IltObject.InfoIconThreshold, 4);
	}

	/**
	 * Resets the back card first and then the front, so the two never carry different states.
	 */
	protected void resetState()
	{
		((IltObject)getBackTgoCard()).resetState();
		super.resetState();
	}

	protected void setTgoState(IltState state)
	{
		super.setTgoState(state);
		((IltObject)getBackTgoCard()).setState(state);
	}

	/**
	 * The back card's graphic is recomputed only after the front update completes.
	 */
	protected void stateUpdateComplete()
	{
		super.stateUpdateComplete();
		((IltObject)getBackTgoCard()).computeGraphic();
	}
}

/*
 * Drives the OSI state of a card's graphics from its card model. performStateUpdate leaves empty
 * cards untouched. Otherwise it clears prior states, copies alarm counters into the card's
 * graphics delegate, and sets the Idle, redundancy, Initializing and SoftwareDownload states from
 * the model's flags. Through the base class, each state set here is also applied to the back card.
 */
package com.dorvovan.zms.cz.framework.graphics.card.state;

import com.dorvovan.zms.cz.framework.graphics.base.CZFWGDelegate;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.fault.model.CZFSAlarm;
import com.dorvovan.zms.fm.fs.FsData.FSAlarmStateData;

import ilog.tgo.model.IltMisc;
import ilog.tgo.model.IltOSI;
import ilog.tgo.model.IltOSIObjectState;
import ilog.tgo.model.IltObjectState;

/**
 * State model for OSI-based cards.
 */
public class CZFWOsiCardStateModel extends CZFWCardStateModel
{
	public IltObjectState createTgoStateModel()
	{
		return new IltOSIObjectState();
	}

	protected void setInitialState()
	{
		setTgoState(IltOSI.State.Operational.Enabled);
		setTgoState(IltOSI.State.Usage.Active);
	}
	
	/**
	 * Copies the new and acknowledged counts for the four severities. When there is no alarm data,
	 * the delegate keeps its previous counts.
	 */
	private void updateAlarmState(CZFWBaseObject obj)
	{
		FSAlarmStateData alarmData = obj.getAlarmStateData();
		
		if (alarmData != null) {
			CZFWGDelegate graphicsDelegate = obj.getBaseGDelegate();
			graphicsDelegate.setNewAlarmCount(CZFSAlarm.CRITICAL,alarmData.getCriticalCounterAsInt());
			graphicsDelegate.setNewAlarmCount(CZFSAlarm.MAJOR,	 alarmData.getMajorCounterAsInt());
			graphicsDelegate.setNewAlarmCount(CZFSAlarm.MINOR,	 alarmData.getMinorCounterAsInt());
			graphicsDelegate.setNewAlarmCount(CZFSAlarm.WARNING, alarmData.getWarningCounterAsInt());
			
			graphicsDelegate.setAckedAlarmCount(CZFSAlarm.CRITICAL,alarmData.getAckedCriticalCounterAsInt());
			graphicsDelegate.setAckedAlarmCount(CZFSAlarm.MAJOR,	alarmData.getAckedMajorCounterAsInt());
			graphicsDelegate.setAckedAlarmCount(CZFSAlarm.MINOR,	alarmData.getAckedMinorCounterAsInt());
			graphicsDelegate.setAckedAlarmCount(CZFSAlarm.WARNING,alarmData.getAckedWarningCounterAsInt());
		}		
	}

	protected void performStateUpdate(CZFWBaseObject object)
	{
		CZFWCard cardModel = (CZFWCard)object;
		
		// Returning before resetState leaves an empty card with whatever states it already had.
		if( cardModel.isEmpty() )
		{
			return;
		}

		// Clearing first stops states from an earlier update, such as Idle, from surviving once
		// the model no longer reports them.
		resetState();
		updateAlarmState(object);

		if(cardModel.isUnreachable())
		{
			setTgoState(IltOSI.State.Usage.Idle);
		}

		if( cardModel.showCardGroupId() )
		{
		}

		// Active wins when both redundancy flags are set.
		if( cardModel.isRedActive() )
		{
			setTgoState(ACTIVE);
		}

		else if( cardModel.isRedStandby() )
		{
			setTgoState(STANDBY);
		}

		if( cardModel.isCardDisabled() )
		{
			setTgoState(IltOSI.Procedural.Initializing);
		}

		if(cardModel.isProfileOnlyCard())
		{
			setTgoState(IltMisc.SecState.SoftwareDownload);
		}
	}

}

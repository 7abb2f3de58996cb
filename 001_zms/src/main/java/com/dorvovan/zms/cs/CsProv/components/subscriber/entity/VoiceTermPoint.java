package com.dorvovan.zms.cs.CsProv.components.subscriber.entity;

import com.dorvovan.zms.cs.CsProv.common.ProvEntity;

/**
 * The physical subscriber port, sub voice-voip end point or ATM voice termination point
 */
public interface VoiceTermPoint
	extends ProvEntity {
	/**
	 * Returns an availability code rather than a flag; the voip end point always answers 2.
	 */
	public int isAvailableForVoiceConn();

	public void makeAvailableForVoiceConn();

	public void makeUnAvailableForVoiceConn();

	/**
	 * Callers use this to decide whether the ATM parent may need removing after this point is
	 * deleted.
	 */
	public boolean isAtmVoiceTermPoint();

	public boolean isRemovable();

}

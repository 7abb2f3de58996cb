package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels;

/**
 * This interface is to be implemented by panels that contain component used to
 * specify elcp/circuit ranges.
 *
 */
public interface CZEndpointRange {

	/**
	 * Allows or disallows entering a range of endpoints.
	 *
	 * @param range a boolean indicating whether a range may be entered.
	 */
	public void allowEndpointRange( boolean range );
}

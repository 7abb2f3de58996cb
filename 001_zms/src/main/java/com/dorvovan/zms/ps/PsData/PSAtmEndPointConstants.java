/*
 * Holds the string keys for ATM end point status and cell counts as constants. The counters form
 * matching Rx and Tx sets: initial, fabric, final CLP0 and final CLP1. Each value has total at the
 * front and the direction at the end.
 */
package com.dorvovan.zms.ps.PsData;

/**
 * Attribute names for ATM end point status and cell counters.
 */
public class PSAtmEndPointConstants
{
	public static final String OPER_STATUS                       = "operStatus";
	public static final String LAST_CHANGE                       = "lastChange";
	public static final String TOTAL_INITIAL_CELLS_RX            = "totalInitialCellsRx";
	public static final String TOTAL_FABRIC_CELLS_RX             = "totalFabricCellsRx";
	public static final String TOTAL_FINAL_CLP0_CELLS_RX         = "totalFinalCLP0CellsRx";
	public static final String TOTAL_FINAL_CLP1_CELLS_RX         = "totalFinalCLP1CellsRx";
	public static final String TOTAL_INITIAL_CELLS_TX            = "totalInitialCellsTx";
	public static final String TOTAL_FABRIC_CELLS_TX             = "totalFabricCellsTx";
	public static final String TOTAL_FINAL_CLP0_CELLS_TX         = "totalFinalCLP0CellsTx";
	public static final String TOTAL_FINAL_CLP1_CELLS_TX         = "totalFinalCLP1CellsTx";
	/**
	 * The discard fields are named RX_DISC_TOTAL and TX_DISC_TOTAL, but their keys follow the
	 * counter pattern, totalDiscardedCellsRx and totalDiscardedCellsTx.
	 */
	public static final String RX_DISC_TOTAL                     = "totalDiscardedCellsRx";
	public static final String TX_DISC_TOTAL                     = "totalDiscardedCellsTx";

}

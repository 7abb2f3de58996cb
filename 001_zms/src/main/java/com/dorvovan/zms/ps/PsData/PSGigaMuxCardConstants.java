/*
 * Holds only public static final String constants, grouped by section comments, with no methods
 * and no instance state, so the class is used only through its static names. Each value is a
 * compile-time constant, so the Java compiler copies the string into every class that refers to
 * it, and a changed value reaches those classes only after they are recompiled. Wherever a
 * constant is compared or used as a key, only its string value counts. Several constants in
 * different groups hold the same value and are interchangeable there.
 */
package com.dorvovan.zms.ps.PsData;

public class PSGigaMuxCardConstants {

	/**
	 * These are identity and status names for the card itself. The constant names and their
	 * strings differ in form, so code that matches incoming names must go by the values, not by
	 * the constant names.
	 */
	public static final String GigaMuxCard_MODEL_TYPE 		= "modelType";
	public static final String GigaMuxCard_CLEI_NUM 	   	= "cleiNum";
	public static final String GigaMuxCard_FW_VERSION_ID	= "fwVersionID";
	public static final String GigaMuxCard_HW_VERSION_ID 	= "hwVersionID";
	public static final String GigaMuxCard_MODEL_NUM 		= "modelNum";
	public static final String GigaMuxCard_SERIAL_NUM 		= "serialNum";
	public static final String GigaMuxCard_MAC_ADDRESS 		= "macAddr";
	/**
	 * MPM_STATE holds adminState and MPM_MODE holds cpMode, so a text search for an mpm string
	 * finds neither value.
	 */
	public static final String GigaMuxCard_MPM_STATE		= "adminState";
	public static final String GigaMuxCard_MPM_MODE			= "cpMode";
	public static final String GigaMuxCard_PERF_STATUS		= "perfStatus";
	public static final String GigaMuxCard_LAST_BOOT_TIME	= "lastBootTime";	
	
	// OCM Card
	public static final String OCMCard_Conn_Mux_Shelf 				= "connMuxShelf";
	/**
	 * Each connection endpoint is given by a shelf, slot and port triple. The mux and demux
	 * endpoints have no card type key.
	 */
	public static final String OCMCard_Conn_Mux_Slot 				= "connMuxSlot";
	public static final String OCMCard_Conn_Mux_Port 				= "connMuxPort";
	public static final String OCMCard_Conn_Demux_Shelf 			= "connDemuxShelf";
	public static final String OCMCard_Conn_Demux_Slot 				= "connDemuxSlot";
	public static final String OCMCard_Conn_Demux_Port 				= "connDemuxPort";	
	/**
	 * The transmit-side non-mux endpoint adds a card type to the shelf, slot and port triple, so
	 * four keys describe it.
	 */
	public static final String OCMCard_Conn_TxNonMux_Dmux_CardType 	= "connTxNonMuxDmuxCardType";	
	public static final String OCMCard_Conn_TxNonMux_Dmux_Shelf 	= "connTxNonMuxDmuxShelf";
	public static final String OCMCard_Conn_TxNonMux_Dmux_Slot 		= "connTxNonMuxDmuxSlot";
	public static final String OCMCard_Conn_TxNonMux_Dmux_Port 		= "connTxNonMuxDmuxPort";
	
	/**
	 * This is the receive-side counterpart of the transmit group above, with the same four parts
	 * under Rx names.
	 */
	public static final String OCMCard_Conn_RxNonMux_Dmux_CardType 	= "connRxNonMuxDmuxCardType";
	public static final String OCMCard_Conn_RxNonMux_Dmux_Shelf 	= "connRxNonMuxDmuxShelf";
	public static final String OCMCard_Conn_RxNonMux_Dmux_Slot 		= "connRxNonMuxDmuxSlot";
	public static final String OCMCard_Conn_RxNonMux_Dmux_Port 		= "connRxNonMuxDmuxPort";
	/**
	 * The client-side transmit and receive endpoints go back to the three-part shelf, slot and
	 * port form, with no card type.
	 */
	public static final String OCMCard_Conn_CpeTx_Mcmesc_Shelf 		= "connCpeTxMcmescShelf";
	public static final String OCMCard_Conn_CpeTx_Mcmesc_Slot 		= "connCpeTxMcmescSlot";
	public static final String OCMCard_Conn_CpeTx_Mcmesc_Port 		= "connCpeTxMcmescPort";
	public static final String OCMCard_Conn_CpeRx_Mcmesc_Shelf 		= "connCpeRxMcmescShelf";
	public static final String OCMCard_Conn_CpeRx_Mcmesc_Slot 		= "connCpeRxMcmescSlot";
	public static final String OCMCard_Conn_CpeRx_Mcmesc_Port 		= "connCpeRxMcmescPort";
	/**
	 * All four link values share the ccLink prefix, and the received strength and its status are
	 * separate keys.
	 */
	public static final String OCMCard_ITU_Number 					= "ccLinkITUNum";
	public static final String OCMCard_WaveLength 					= "ccLinkWavelength";
	public static final String OCMCard_Link_Rx_Power_Status 		= "ccLinkRxSigStrStatus";
	public static final String OCMCard_Link_Rx_Power 				= "ccLinkRxSigStr";

    
    //FADM Card
	public static final String FADMCard_Port_1_ITU_Number         	= "fadmITUNumber1";
	/**
	 * Keys for the two ports differ only by the trailing digit 1 or 2 in the string.
	 */
	public static final String FADMCard_Port_2_ITU_Number         	= "fadmITUNumber2";
	public static final String FADMCard_Port_1_Insertion_Loss     	= "fadmInsertionLoss1";
	public static final String FADMCard_Port_2_Insertion_Loss     	= "fadmInsertionLoss2";
	    
    //MUX Port
 	public static final String MUXPort_ITU_Number 			= "muxWavelength";
 	/**
 	 * Both mux port keys start with mux and carry no port number.
 	 */
 	public static final String MUXPort_Insert_Loss 			= "muxInsertLoss";
 	
 	//MCM Card
    public static final String MCMCard_ITU_Number     		= "mcmItuNum";
    public static final String MCMCard_WaveLength     		= "mcmLinkWaveLength";
    
    //DMM Port
	public static final String DMMPort_ITU_Number 		    = "dmmPortItu";
	/**
	 * Every DMM port key starts with dmmPort, which keeps it apart from the generic Port group
	 * below; that group uses the same measures without the prefix.
	 */
	public static final String DMMPort_WaveLength 		    = "dmmPortWavelength";
	public static final String DMMPort_RxPower 			    = "dmmPortRxPower";
	public static final String DMMPort_TxState 			    = "dmmPortTxState";
	public static final String DMMPort_TxReach	 			= "dmmPortTxReach";
	public static final String DMMPort_SFP_Serial_Number 	= "dmmPortSfpSerialNumber";
	
	//Port
    public static final String PortMode                     = "portMode";
    /**
     * These are generic port keys, and several of them reuse plain strings that also appear in
     * other groups.
     */
    public static final String PortItu						= "portItu";
    /**
     * txState and the txReach key below are also the values of LinkTxState and LinkTxReach in the
     * OET group.
     */
    public static final String PortTxState 			   	    = "txState";
	public static final String PortTxReach	 			   	= "txReach";
	public static final String PortWaveLength 		    	= "portWavelength";
	/**
	 * rxPower is also the value of DmmRxPower, and the sfpSerialNumber value below equals
	 * LinkSfpSerialNumber, so each pair names a single key.
	 */
	public static final String PortRxPower 			    	= "rxPower";
	public static final String PortSfpSerialNumber 			= "sfpSerialNumber";	
	    
	//OCM Performance

	public static final String Ocm2PerfState				= "ocm2PerfState";
	public static final String Ocm2PerfStatus				= "ocm2PerfStatus";
	public static final String Ocm2LastBootTime				= "ocm2LastBootTime";	
	public static final String Ocm2AvailTime				= "ocm2AvailTime";
	public static final String Ocm2ErrFreeSecs				= "ocm2ErrFreeSecs";
	/**
	 * The link and CPE power and error keys have no ocm prefix in their strings.
	 */
	public static final String LinkMode 					= "linkMode";
	public static final String LinkRxPower 					= "linkRxPower";
	public static final String LinkTxPower 					= "linkTxPower";
	public static final String CpeRxPower 					= "cpeRxPower";
	public static final String CpeTxPower 					= "cpeTxPower";
	/**
	 * Each Num...Intervals key is paired with an errors key and an erred-seconds key for the same
	 * direction.
	 */
	public static final String NumLinkRxIntervals 			= "numLinkRxIntervals";
	public static final String LinkRxErrors 				= "linkRxErrors";
	public static final String LinkRxErredSeconds 			= "linkRxErredSeconds";
	public static final String NumCpeRxIntervals			= "numCpeRxIntervals";
	public static final String CpeRxErrors 					= "cpeRxErrors";
	public static final String CpeRxErredSeconds 			= "cpeRxErredSeconds";
	public static final String NumCpeTxIntervals 			= "numCpeTxIntervals";
	public static final String CpeTxErrors 					= "cpeTxErrors";
	public static final String CpeTxErredSeconds 			= "cpeTxErredSeconds";
	public static final String Ocm4gPerfState				= "ocm4gPerfState";
	public static final String Ocm4gPerfStatus				= "ocm4gPerfStatus";
	public static final String Ocm4gLastBootTime			= "ocm4gLastBootTime";	
	public static final String Ocm4gAvailTime				= "ocm4gAvailTime";
	public static final String Ocm4gErrFreeSecs				= "ocm4gErrFreeSecs";
	/**
	 * The ocm10gf family has only these two keys, with no state, status or boot time key such as
	 * ocm2 and ocm4g have.
	 */
	public static final String Ocm10gfAvailTime				= "ocm10gfAvailTime";
	public static final String Ocm10gfErrFreeSecs			= "ocm10gfErrFreeSecs";	
	public static final String NumIntervals 				= "numIntervals";
	public static final String LinkFecErrors 				= "linkFecErrors";
	public static final String LinkUncorrectedFecErrs 		= "linkUncorrectedFecErrs";
	public static final String LinkCorrectedFecErrs 		= "linkCorrectedFecErrs";
	public static final String LinkCorrectedOnesErr 		= "linkCorrectedOnesErr";
	public static final String LinkErredSeconds 			= "linkErredSeconds";
	/**
	 * cpeRxPwr and cpeTxPwr are different strings from cpeRxPower and cpeTxPower above, so the two
	 * spellings never match each other.
	 */
	public static final String CpeRxPwr 					= "cpeRxPwr";
	public static final String CpeTxPwr 					= "cpeTxPwr";
	/**
	 * SONET B2 error counts and 10GbE packet counts sit side by side, and each is split into
	 * receive and transmit keys.
	 */
	public static final String CpeSonetRxB2Errs 			= "cpeSonetRxB2Errs";
	public static final String CpeSonetTxB2Errs 			= "cpeSonetTxB2Errs";
	public static final String Cpe10GbeRxTotalPkts 			= "cpe10GbeRxTotalPkts";
	public static final String Cpe10GbeRxErredPkts 			= "cpe10GbeRxErredPkts";
	public static final String Cpe10GbeTxTotalPkts 			= "cpe10GbeTxTotalPkts";
	public static final String Cpe10GbeTxErredPkts 			= "cpe10GbeTxErredPkts";
	public static final String CpeErredSeconds 				= "cpeErredSeconds";
	
	//OSEM Port data collection
	public static final String OscAvailTime 				= "oscAvailTime";
	/**
	 * The OSC and DMM groups share the generic strings errors, erredSecs and startTime, so the Osc
	 * and Dmm constants for these three are interchangeable.
	 */
	public static final String OscErrFreeSecs				= "oscErrFreeSecs";
	public static final String OscErrors					= "errors";
	public static final String OscErredSecs					= "erredSecs";
	public static final String OscStartTime 				= "startTime";
	public static final String DmmAvailTime 				= "dmmAvailTime";
	public static final String DmmErrFreeSecs				= "dmmErrFreeSecs";
	/**
	 * DmmRxPower reuses rxPower from the Port group, while DmmTxPower has the plain txPower
	 * string.
	 */
	public static final String DmmRxPower 					= "rxPower";
	public static final String DmmTxPower 					= "txPower";
	public static final String DmmErrors					= "errors";
	public static final String DmmErredSecs					= "erredSecs";
	public static final String DmmStartTime 				= "startTime";
	
	//OET
	public static final String OetAvailTime                = "oetAvailTime";
    /**
     * OET names mix their casing: the port keys start with an upper-case Oet and the link keys
     * with a lower-case oet. String matching is case-sensitive, so the two forms never equal each
     * other.
     */
    public static final String OetErrFreeSecs              = "oetErrFreeSecs";
    public static final String OetPortConfigSync           = "OetPortConfig";
    public static final String OetPortRxPower              = "OetPortRxPwr";
    public static final String OetPortTxPower              = "OetPortTxPwr";
    public static final String OetPortRxBytes              = "OetPortRxBytes";
    public static final String OetPortRxErrors             = "OetPortRxFcsErrs";
    public static final String OetPortTxBytes              = "OetPortTxBytes";
    /**
     * These are link configuration and transceiver keys, and the tx and SFP ones reuse the Port
     * group strings.
     */
    public static final String LinkConfigSync              = "linkConfig";
    public static final String LinkTxState 			   	   = "txState";
	public static final String LinkTxReach	 			   = "txReach";
	public static final String LinkSfpSerialNumber 		   = "sfpSerialNumber";
	public static final String LinkItu					   = "linkItu";
	public static final String LinkWaveLength 		       = "linkWavelength";
	/**
	 * The link traffic and FEC counters carry the lower-case oet prefix.
	 */
	public static final String OetLinkRxPower              = "oetLinkRxPwr";
	public static final String OetLinkTxPower              = "oetLinkTxPwr";
	public static final String OetLinkRxBytes              = "oetLinkRxBytes";
	public static final String OetLinkTxBytes              = "oetLinkTxBytes";
	public static final String OetLinkRxFecErrors          = "oetLinkRxFcsErrs";
	public static final String OetLinkTxFec                = "oetLinkFecTx";
    /**
     * FEC corrections are counted per unit (ones, zeros, bits and bytes), followed by an
     * uncorrected-byte count and a block key.
     */
    public static final String OetLinkFecCorrected1s       = "oetCorrected1s";
    public static final String OetLinkFecCorrected0s       = "oetCorrected0s";
    public static final String OetLinkFecCorrectedBit      = "oetCorrectedBit";
    public static final String OetLinkFecCorrectedByte     = "oetCorrectedByte";
    public static final String OetLinkFecUncorrectedByte   = "oetUncorrectedByte";
    public static final String OetLinkFecBlock             = "oetLinkFecBlock";
    
  //UOB
  	public static final String UobHwName                   = "uobHwName";
  	/**
  	 * UOB names list the inventory strings first (hardware, manufacture date, firmware, module,
  	 * FPGA revision) and then the uobPm performance readings.
  	 */
  	public static final String UobMfgDate                  = "uobMfgDate";
  	public static final String UobFwName                   = "uobFwName";
  	public static final String UobFwDate                   = "uobFwDate";
  	public static final String UobModuleName               = "uobModuleName";
  	public static final String UobFpgaRev                  = "uobFpgaRev";
  	/**
  	 * Availability and error-free seconds follow the same AvailTime/ErrFreeSecs pattern as the
  	 * OCM, OSC, DMM and OET groups.
  	 */
  	public static final String UobAvailTime                = "uobAvailTime";
  	public static final String UobErrFreeSecs              = "uobErrFreeSecs";
  	public static final String UobPmSystemStatus           = "uobPmSystemStatus";
  	public static final String UobPmPumpCurrent            = "uobPmPumpCurrent";
  	public static final String UobPmPumpTemp               = "uobPmPumpTemp";
  	public static final String UobPmInputPower             = "uobPmInputPower";
  	public static final String UobPmOutPower               = "uobPmOutPower";
  	public static final String UobPmTotalGain              = "uobPmTotalGain";
  	public static final String UobPmReflection             = "uobPmReflection";
  	
  //FC8G
  	public static final String Fc8gAvailTime               = "fc8gAvailTime";
  	/**
  	 * With the line above, FC8G has only an availability key and an error-free-seconds key.
  	 */
  	public static final String Fc8gErrFreeSecs             = "fc8gErrFreeSecs";
  	
}

/*
 * Times a cycle of find-or-create device, offline full update and optional cleanup, repeated a
 * given number of times. main parses the flags and builds the client, whose constructor opens a
 * log file, points GenOper's writer at it, authenticates, and starts GenOper on its own thread. In
 * each loop, begin calls getDevice to look the device up by IP. When it is missing, createRegion
 * and createDevice add a region and then a device inside it, each replacing the shared handle
 * field with the newest object's handle. cssUpdate then feeds the device and the update file to
 * GenOper, and deleteRegion deletes the parent of handle unless keep is set.
 */
package com.dorvovan.zms.test.cli;

import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.basics.Log;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.handles.BANDeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.cs.CsData.CSBANDeviceData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.test.oper.GenOper;

import java.io.BufferedWriter;
import java.io.OutputStreamWriter;
import java.util.Vector;

/**
 * This class is used to stress test the device.
 * If the device is not found it adds a region and the device,
 * then uses full-update to add objects to the device, and then deletes
 * the region.   It reports how much time it takes to perform
 * the region and device adds, the full-update, and the delete.
 *
 */
public class PerfTestClient 
{

	/**
	 * Creates a new instance of PerfTestClient
	 */
	public PerfTestClient(	String propsName,
									int loop,
									String ip,
									String file,
									String outfile) {
		// log is still null at this point, so this message goes to standard out.
		output("Starting Performance Testing Client");
		oper = new GenOper(propsName, false);
		oper.setOffline(true);
		// Without -outfile the log is written to PerfTest.log.
		if (outfile == null) outfile = "PerfTest";
		log = new Log(outfile + ".log", true);
		oper.setWriter(new BufferedWriter(new OutputStreamWriter(
			   log.getPrintStream())));
		oper.authenticate("dorvovan", "zms");
		// GenOper runs on its own thread, which begin interrupts after the last loop.
		toper = new Thread(oper);
		toper.start();
		loops = loop;
		addr = ip;
		filename = file;
		// Starting value only; getDevice, createRegion or createDevice replace it before anything
		// reads it.
		handle = new RootHandle(); 
	}


	public void begin()
	{
		// Each loop records time1 at the start and time3 after the lookup. time3 is reset after
		// device creation so the update is timed on its own. time4 is taken after the update, and
		// time6 after the delete. For example, a start at 1000, update done at 1500 and delete
		// done at 1600 give a loop time of 600.
		for (int i=0; i < loops; i++) {
			long time1 = System.currentTimeMillis();
			output("loop " + i + " beginning: " + time1);
			boolean found = getDevice();
			long time3 = System.currentTimeMillis();
			output("Time to find device: " + (time3 - time1));
			if (!found) {
				createRegion();
				long time2 = System.currentTimeMillis();
				output("Time to create region: " + (time2 - time3));
				createDevice();
				time3 = System.currentTimeMillis();
				output("Time to create device: " + (time3 - time2));
			}
			cssUpdate();
			long time4 = System.currentTimeMillis();
			output("Time to run update: " + (time4 - time3));
			long time6 = time4;
			// When keep is set the delete is skipped and time6 stays equal to time4, so the loop
			// total has no delete time in it.
			if (!keep) {
				deleteRegion();
				time6 = System.currentTimeMillis();
				output("Time to delete region: " + (time6 - time4));
			}
			output("loop " + i + " ending - loop time: " + (time6 - time1));
		}
		// Cleanup happens once, after all loops: the keep-alive is stopped, the GenOper thread is
		// interrupted, and the log stream is closed.
		oper.stopKeepAlive();
      try {
			toper.interrupt();
		} catch (Exception ex) {
		}
		log.getPrintStream().close();
		// With log null again, any later output goes back to standard out.
		log = null;
	}

	/**
	 * Keeps the first device the IP lookup returns, along with its handle. On a null or empty
	 * result it logs the miss and returns false, leaving device and handle as they were.
	 */
	private boolean getDevice()
	{
		output("Searching for device at IP: " + addr);
		boolean found = false;
		Vector resp = oper.getDevByIP(addr);
		if (resp != null && resp.size() > 0) {
			device = (CSDeviceData) resp.elementAt(0);
			handle = (EntityHandle) device.getHandle();
			found = true;
		} else {
			output("Couldn't locate the device via ip " + addr);
		}
		return found;
	}

	private void createRegion() 
	{
		output("Creating a region");
		// The new region goes under a fresh root handle, whatever handle held before.
		handle = new RootHandle();
		RegionHandle region = new RegionHandle(0, -1, handle);
		CSRegionData data = new CSRegionData(region);
		data.createAllAttributes();
		// The time-stamped name keeps successive loops from reusing the same region name.
		data.setName("Region" + System.currentTimeMillis());
		BaseResponse resp = oper.add(data);
		OperationStatus os = resp.getOverallStatus();
		output("Create region response: " + os);	
		int status = os.getStatus();
		// A status of 1 counts as success; any other status ends the process with exit code 2.
		if (1 == status) {
			BaseResponseElement elem = resp.getResponseElement(0);
			// When the response has no element, only a message is logged and handle stays at the
			// root handle.
			if (elem != null) {
				data = (CSRegionData) elem.getObject();
				handle = (EntityHandle) data.getHandle();
			} else {
				output("null element - can't set handle");
			}
		} else {
			System.exit(2);  // nothing to delete
		}
	}

	/**
	 * Casts handle to RegionHandle, so it relies on createRegion having just stored the new
	 * region's handle. The device is created in that region with the IP from -ip.
	 */
	private void createDevice() 
	{
		output("Creating the device");
		BANDeviceHandle dev = new BANDeviceHandle(
			(RegionHandle) handle, 0, -1);
		CSBANDeviceData data = new CSBANDeviceData(dev);
		data.createAllAttributes();
		data.setName("Device" + System.currentTimeMillis());
		data.setDeviceIP(addr);
		BaseResponse resp = oper.add(data);
		OperationStatus os = resp.getOverallStatus();
		output("Create device response: " + os);	
		int status = os.getStatus();
		// Same success rule as createRegion, with exit code 3 on failure. On success, device and
		// handle point at the new device, which cssUpdate and deleteRegion then use.
		if (1 == status) {
			BaseResponseElement elem = resp.getResponseElement(0);
			if (elem != null) {
				device = (CSDeviceData) elem.getObject();
				handle = (EntityHandle) device.getHandle();
			} 
		} else {
			System.exit(3);  // nothing to delete
		}
	}


	/**
	 * Runs the offline full update on the current device with the file given by -file, and logs
	 * the resulting status.
	 */
	private void cssUpdate()
	{
		output("Calling FullUpdate on " + addr);
		OperationStatus os = oper.offlineFullUpdate(device, filename);
		output("full update response: " + os.toString());
	}

	private void deleteRegion()
	{
		output("Deleting region");
		// handle normally holds the device's handle here, so the delete targets the object the
		// device sits under rather than the device alone.
		BaseResponse resp = oper.delete(handle.getParentHandle());
		output(resp.getOverallStatus().toString());
	}

	public void setKeepObjects(boolean keep)
	{
		this.keep = keep;
	}

	private void output(String str) {
		// the log is not open yet while the constructor starts
		if (log == null) {
			System.out.println(str);
			return;
		}
		// Log lines are written at level 0.
		log.println(str, 0);
	}

   public static void main(String[] args)
	{
		int count = 1;
		String propsName = null;
		String ipaddr = null;
		String filename = null;
		String outfilename = null;
		boolean keep = false;

		// At least six arguments are required, e.g. "-props f -ip a -file g" is six tokens.
		if (args.length >= 6) {
			// Flags may appear in any order, and a later -keep or -delete overrides an earlier
			// one. A value flag at the end with nothing after it is ignored. A non-numeric -loop
			// value makes Integer.parseInt throw NumberFormatException.
			for (int i=0; i < args.length; i++) {
				String str = args[i];
				if (str.equals("-props")) {
					if (args.length > i+1) propsName = args[++i];
				} else if (str.equals("-loop")) {
					if (args.length > i+1) count = Integer.parseInt(
						args[++i]);
				} else if (str.equals("-ip")) {
					if (args.length > i+1) ipaddr = args[++i];
				} else if (str.equals("-file")) {
					if (args.length > i+1) filename = args[++i];
				} else if (str.equals("-outfile")) {
					if (args.length > i+1) outfilename = args[++i];
				} else if (str.equals("-keep")) {
					keep = true;
				} else if (str.equals("-delete")) {
					keep = false;
				}
			}
		} else {
			System.out.println("Please provide all necessary arguments:");
			System.out.println("-props $HOME/cli.txt -ip 1.1.1.1 -file 1.1.1.1.fullUpdate.file");
			System.out.println("optionally, -loop # can be added to make the process iterate that many times");
			System.exit(1);
		}

		// A missing -props, -ip or -file leaves its value null; a missing -outfile falls back to
		// PerfTest in the constructor.
		PerfTestClient tester = new PerfTestClient(propsName, count, ipaddr,
			filename, outfilename);
		tester.setKeepObjects(keep);
		// The total covers all loops plus the final cleanup in begin, but not the constructor's
		// setup.
		long starttime = System.currentTimeMillis();
		tester.begin();
		long finishtime = System.currentTimeMillis();

		System.out.println("Total time: " + (finishtime - starttime));
		// System.exit ends the process regardless of the interrupted GenOper thread.
		System.exit(0);
	}

   /**
    * Number of passes begin makes; set from -loop, default 1.
    */
   private int loops = 1;

	private GenOper oper = null;
	/**
	 * Handle of the most recently found or created object; createDevice and deleteRegion depend on
	 * what it holds.
	 */
	private EntityHandle handle = null;
	private CSDeviceData device = null;

	private String addr = null;
	private String filename = null;
	private Thread toper = null;

	private boolean keep = false;
	/**
	 * Null before the constructor opens it and after begin closes it; output uses that to choose
	 * between the log and standard out.
	 */
	Log log = null;


}

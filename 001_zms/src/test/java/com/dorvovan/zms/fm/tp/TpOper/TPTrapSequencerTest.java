package com.dorvovan.zms.fm.tp.TpOper;

import static org.junit.Assert.assertEquals;

import com.adventnet.snmp.beans.TrapEvent;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Traps of one device that arrive out of order are held until the missing one comes, then
 * published in sequence, each data trap together with its own raw trap.
 */
public class TPTrapSequencerTest {

    final List<Integer> published = new Vector<Integer>();
    final List<Object> raws = new Vector<Object>();
    final TPZmsTrapListenerItf dataListener = new TPZmsTrapListenerItf() {
        public void onTrap(FSTrapEventData ted) {
            published.add(ted.getVarBindsAsData().getTrapSequence());
        }
    };
    final TPRawTrapListenerItf rawListener = new TPRawTrapListenerItf() {
        public void onRawTrap(TrapEvent trap) {
            raws.add(trap.getSource());
        }
    };

    static Vector listeners(String name) throws Exception {
        Field f = TPBaseOper.class.getDeclaredField(name);
        f.setAccessible(true);
        return (Vector) f.get(null);
    }

    @Before
    public void listen() throws Exception {
        listeners("zmsTrapListeners").add(dataListener);
        listeners("rawTrapListeners").add(rawListener);
    }

    @After
    public void stopListening() throws Exception {
        listeners("zmsTrapListeners").remove(dataListener);
        listeners("rawTrapListeners").remove(rawListener);
    }

    static void send(TPTrapSequencer sequencer, int num) {
        FSTrapEventData trap = new FSTrapEventData();
        trap.setVersion("2");
        trap.setVarBind(1, "dorvovanTrapsSequenceNumber=" + num);
        sequencer.checkSequence(trap, new TrapEvent(Integer.valueOf(num), null));
    }

    @Test
    public void bufferedTrapsArePublishedWithTheirOwnRawTraps() {
        TPTrapSequencer sequencer = new TPTrapSequencer(null);
        for (int num : new int[] {10, 13, 12, 11}) {
            send(sequencer, num);
        }
        assertEquals(Arrays.asList(10, 11, 12, 13), published);
        assertEquals(Arrays.<Object>asList(10, 11, 12, 13), raws);
    }

    @Test
    public void aRepeatedTrapDoesNotHoldBackTheBufferedOnes() {
        TPTrapSequencer sequencer = new TPTrapSequencer(null);
        for (int num : new int[] {10, 12, 10, 11}) {
            send(sequencer, num);
        }
        assertEquals(Arrays.asList(10, 11, 12), published);
        assertEquals(Arrays.<Object>asList(10, 11, 12), raws);
    }
}

/*
 * Checks PingTask.parseLine, which turns one line of ping output plus a measured time into a
 * TraceHop, or returns null for lines that are not hops. Reply lines take their time from the
 * time= field. Time-exceeded lines carry no time, so they take the measured time passed in.
 */
package ping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import traceroute.TraceHop;

public class PingTaskTest {

    @Test
    public void replyLinesGiveTheAnsweringAddressAndItsTime() {
        // The 5f passed in is not used here, because 0.033 comes from time=. With no name in the
        // line, hostName repeats the address.
        TraceHop hop = PingTask.parseLine("64 bytes from 127.0.0.1: icmp_seq=1 ttl=64 time=0.033 ms", 5f);
        assertTrue(hop.successful);
        assertEquals("127.0.0.1", hop.hostName);
        assertEquals("127.0.0.1", hop.ipAddress);
        assertEquals(0.033f, hop.elapsedTime, 1e-6);

        // When the line has a name, it goes to hostName and the address in parentheses goes to
        // ipAddress; a whole-number time such as 12 still parses.
        hop = PingTask.parseLine("64 bytes from localhost (127.0.0.1): icmp_seq=1 ttl=64 time=12 ms", 5f);
        assertEquals("localhost", hop.hostName);
        assertEquals("127.0.0.1", hop.ipAddress);
        assertEquals(12f, hop.elapsedTime, 1e-6);
    }

    @Test
    public void timeExceededLinesGiveTheRouterAndTheMeasuredTime() {
        TraceHop hop = PingTask.parseLine("From 10.0.0.1 icmp_seq=1 Time to live exceeded", 7f);
        assertTrue(hop.successful);
        assertEquals("10.0.0.1", hop.ipAddress);
        assertEquals(7f, hop.elapsedTime, 1e-6);

        // The name-and-parentheses form is split into hostName and ipAddress here as well.
        hop = PingTask.parseLine("From _gateway (192.168.1.1) icmp_seq=1 Time to live exceeded", 3f);
        assertEquals("_gateway", hop.hostName);
        assertEquals("192.168.1.1", hop.ipAddress);

        // The colon after the address is not kept as part of it.
        hop = PingTask.parseLine("From 192.168.1.1: icmp_seq=1 Time to live exceeded", 3f);
        assertEquals("192.168.1.1", hop.ipAddress);
    }

    @Test
    public void otherLinesAreNotHops() {
        assertNull(PingTask.parseLine("PING 127.0.0.1 (127.0.0.1) 56(84) bytes of data.", 1f));
        assertNull(PingTask.parseLine("1 packets transmitted, 0 received, 100% packet loss, time 0ms", 1f));
        // A From line counts as a hop only when it reports Time to live exceeded. Destination Host
        // Unreachable gives null, as do the header, summary and error lines.
        assertNull(PingTask.parseLine("From 10.0.0.1 icmp_seq=1 Destination Host Unreachable", 1f));
        assertNull(PingTask.parseLine("ping: nohost: Name or service not known", 1f));
    }
}

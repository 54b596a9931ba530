/*
 * Checks VlsmFragment.allocate, which lays out subnets for named host counts inside one network.
 * It returns SubnetResult entries, or null when the requests do not fit. The local allocate()
 * builds the names N0, N1 and so on in argument order, so each result can be traced back to its
 * request.
 */
package app.subnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import app.model.SubnetResult;
import app.util.IpUtils;

public class VlsmAllocationTest {

    private static List<SubnetResult> allocate(String network, Integer... hosts) {
        String[] names = new String[hosts.length];
        for (int i = 0; i < hosts.length; i++) {
            names[i] = "N" + i;
        }
        return VlsmFragment.allocate(IpUtils.networkAddress(network), Integer.parseInt(network.split("/")[1]),
                Arrays.asList(names), Arrays.asList(hosts));
    }

    @Test
    public void largestFirstInBlocksOfPowersOfTwo() {
        List<SubnetResult> plan = allocate("10.0.0.77/24", 2, 60, 1, 120);
        assertEquals(4, plan.size());
        assertEquals("N3", plan.get(0).name);
        assertEquals("10.0.0.0", plan.get(0).network);
        assertEquals(25, plan.get(0).mask);
        assertEquals(126, plan.get(0).sizeAllocated);
        assertEquals("10.0.0.128", plan.get(1).network);
        assertEquals(26, plan.get(1).mask);
        // Two hosts fit a /30 exactly; one host also takes a /30, ties keep their order.
        assertEquals("N0", plan.get(2).name);
        assertEquals("10.0.0.192", plan.get(2).network);
        assertEquals(30, plan.get(2).mask);
        assertEquals("10.0.0.193 - 10.0.0.194", plan.get(2).hostsRange);
        assertEquals("10.0.0.195", plan.get(2).broadcast);
        assertEquals("N2", plan.get(3).name);
        assertEquals("10.0.0.196", plan.get(3).network);
    }

    @Test
    public void aNetworkTooSmallOrAnEmptySubnetGivesNoPlan() {
        // 200 hosts need a whole /24 and 100 hosts need a /25, which is 384 addresses in 256, so
        // there is no plan. Likewise, 127 hosts need 256 addresses in a /25, a /32 has no host
        // room, and a request for 0 hosts is refused.
        assertNull(allocate("192.168.1.0/24", 200, 100));
        assertNull(allocate("192.168.1.0/25", 127));
        assertNull(allocate("192.168.1.1/32", 1));
        assertNull(allocate("192.168.1.0/24", 10, 0));
        // Exactly full: 126 + 62 + 30 + 14 + 6 + 2 + 2 use all 256 addresses.
        List<SubnetResult> full = allocate("192.168.1.0/24", 126, 62, 30, 14, 6, 2, 2);
        assertEquals("192.168.1.255", full.get(6).broadcast);
        // One request over the whole /0 gets 2^32 - 2 usable addresses, a count that only fits in
        // a long.
        assertEquals(4294967294L, allocate("0.0.0.0/0", Integer.MAX_VALUE).get(0).sizeAllocated);
    }
}

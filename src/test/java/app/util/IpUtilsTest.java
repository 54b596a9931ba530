/*
 * Checks IpUtils on CIDR text and on 32-bit addresses held in an int. It covers validation of
 * "a.b.c.d/p", clearing host bits, usable-host counts per prefix, and dotted and binary printing.
 * Values with the top bit set are negative ints, so several cases check that printing and sizes
 * treat them as unsigned.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IpUtilsTest {

    @Test
    public void validNetworksNeedFourOctetsAndAPrefixUpTo32() {
        // Host bits may be set in a valid network, so 130 with /26 is still accepted.
        assertTrue(IpUtils.isValidNetwork("192.168.1.130/26"));
        assertTrue(IpUtils.isValidNetwork("0.0.0.0/0"));
        assertTrue(IpUtils.isValidNetwork("255.255.255.255/32"));
        // Each rejected case breaks one rule: an octet above 255, a prefix above 32, only three
        // octets, an empty octet, an empty prefix, a negative octet, and no prefix at all.
        assertFalse(IpUtils.isValidNetwork("256.1.1.1/24"));
        assertFalse(IpUtils.isValidNetwork("10.0.0.1/33"));
        assertFalse(IpUtils.isValidNetwork("10.0.0/8"));
        assertFalse(IpUtils.isValidNetwork("10.0..1/8"));
        assertFalse(IpUtils.isValidNetwork("10.0.0.1/"));
        assertFalse(IpUtils.isValidNetwork("10.0.0.-1/8"));
        assertFalse(IpUtils.isValidNetwork("10.0.0.1"));
    }

    @Test
    public void networkAddressClearsTheHostBits() {
        // 130 is 10000010 in binary; a /26 keeps the top two bits of the last octet, leaving
        // 10000000, which is 128.
        assertEquals("192.168.1.128", IpUtils.intToIp(IpUtils.networkAddress("192.168.1.130/26")));
        assertEquals("0.0.0.0", IpUtils.intToIp(IpUtils.networkAddress("200.1.2.3/0")));
        assertEquals("200.1.2.3", IpUtils.intToIp(IpUtils.networkAddress("200.1.2.3/32")));
    }

    @Test
    public void networkSizeCountsUsableHosts() {
        // The counts follow 2^(32 - p) - 2: 64 - 2 = 62 for /26, 4 - 2 = 2 for /30, 2 - 2 = 0 for
        // /31, and 1 - 2 = -1 for /32.
        assertEquals(62, IpUtils.networkSize(26));
        assertEquals(2, IpUtils.networkSize(30));
        assertEquals(0, IpUtils.networkSize(31));
        assertEquals(-1, IpUtils.networkSize(32));
        // 2^32 - 2 does not fit an int: it is held unsigned.
        assertEquals("4294967294", Integer.toUnsignedString(IpUtils.networkSize(0)));
    }

    @Test
    public void addressesPrintUnsignedAndInBinary() {
        assertEquals("255.255.255.0", IpUtils.intToIp(0xFFFFFF00));
        // 0x80000001 is a negative int, and its first octet must still print as 128, not as a
        // negative number.
        assertEquals("128.0.0.1", IpUtils.intToIp(0x80000001));
        // Each octet is padded to eight digits, so 0xFF prints three octets of zeros before
        // 11111111.
        assertEquals("11111111.11111111.11111111.00000000", IpUtils.toBinary(0xFFFFFF00));
        assertEquals("00000000.00000000.00000000.11111111", IpUtils.toBinary(0xFF));
    }
}

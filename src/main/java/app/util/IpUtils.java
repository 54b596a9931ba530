package app.util;

/**
 * IPv4 helpers for the IP calculator. Addresses are held in an int, high byte first; a network is
 * written "a.b.c.d/p".
 */
public final class IpUtils {

    private IpUtils() {
    }

    /**
     * True when the text is four octets 0..255 and a prefix 0..32. Host bits may be set.
     */
    public static boolean isValidNetwork(String network) {
        if (network == null) {
            return false;
        }
        String[] parts = network.split("/", -1);
        // isNumber runs before parseInt, so parseInt only sees one to three digits and cannot
        // throw. A negative prefix can't get this far because a minus sign is not a digit.
        if (parts.length != 2 || !isNumber(parts[1]) || Integer.parseInt(parts[1]) > 32) {
            return false;
        }
        // With -1, "1.2.3." splits into four parts whose last is empty, so it fails isNumber
        // instead of becoming three parts.
        String[] octets = parts[0].split("\\.", -1);
        if (octets.length != 4) {
            return false;
        }
        for (String octet : octets) {
            if (!isNumber(octet) || Integer.parseInt(octet) > 255) {
                return false;
            }
        }
        return true;
    }

    /**
     * The network address of "a.b.c.d/p": the address with its host bits cleared.
     */
    public static int networkAddress(String network) {
        // Nothing is checked here, so malformed text throws from parseInt or from indexing
        // parts[1].
        String[] parts = network.split("/");
        return ipToInt(parts[0]) & prefixToMask(Integer.parseInt(parts[1]));
    }

    /**
     * Usable hosts of a /prefix network, 2^(32-prefix) - 2: 0 for /31 and -1 for /32. For /0 the
     * count does not fit an int and the result holds it as unsigned (4294967294 reads as -2).
     */
    public static int networkSize(int prefix) {
        // The shift is done on a long because an int shift by 32 would wrap to a shift by 0. For
        // example, /24 gives 256 - 2 = 254.
        return (int) ((1L << (32 - prefix)) - 2);
    }

    /**
     * Dotted quad of an address, each byte unsigned.
     */
    public static String intToIp(int ip) {
        // The unsigned shift and & 255 keep each byte at 0..255, so 0xC0 prints as 192 and not as
        // -64.
        return ((ip >>> 24) & 255) + "." + ((ip >>> 16) & 255) + "." + ((ip >>> 8) & 255) + "." + (ip & 255);
    }

    /**
     * The 32 bits of an address, in four dotted groups of eight.
     */
    public static String toBinary(int ip) {
        String bits = String.format("%32s", Integer.toBinaryString(ip)).replace(' ', '0');
        return bits.substring(0, 8) + "." + bits.substring(8, 16) + "." + bits.substring(16, 24) + "." + bits.substring(24);
    }

    /**
     * The mask of a /prefix network: prefix leading one bits.
     */
    public static int prefixToMask(int prefix) {
        // Prefix 0 is a special case because Java uses only the low five bits of an int shift
        // count, so << 32 would leave all ones. For /24, the shift is by 8 and gives 0xFFFFFF00.
        return prefix == 0 ? 0 : 0xFFFFFFFF << (32 - prefix);
    }

    /**
     * The int of a dotted quad.
     */
    public static int ipToInt(String ip) {
        String[] octets = ip.split("\\.");
        int value = 0;
        for (String octet : octets) {
            value = (value << 8) | Integer.parseInt(octet);
        }
        return value;
    }

    private static boolean isNumber(String text) {
        // The three-digit limit keeps parseInt far from overflow. Leading zeros pass, so "010"
        // later parses as 10.
        return !text.isEmpty() && text.length() <= 3 && text.chars().allMatch(Character::isDigit);
    }
}

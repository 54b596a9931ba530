/*
 * Finds the live hosts on the phone's current Wi-Fi subnet and hands each one to a ScanListener.
 * scan() wraps the work in onScanStarted and onScanFinished and submits one probe() per host
 * address to a fixed pool. Once every probe has ended, it reads the ARP table through
 * readArpTable() and starts reverse lookups on the same pool. Probes and lookups run in parallel,
 * but results are collected in submission order, so hosts are reported by rising address. The
 * timeout field sets each probe's limit and also the shared deadline for names.
 */
package wifi.monitor.wifi.analyser.signal.strength.whousewifi;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import info.DeviceInfo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Scans the Wi-Fi subnet for live hosts. The phone's address and netmask come from the DHCP info;
 * every host address of that subnet is probed for reachability within timeout ms on a small
 * thread pool. Each live host (IP, MAC from the ARP table where the system gives it, host name
 * from a reverse lookup that answers in time) is added to results and reported to the listener,
 * in address order.
 */
public class HostScanner {
    /**
     * With 32 threads and up to 1500 ms per probe, a /24 whose 254 addresses never answer takes
     * about 8 rounds × 1.5 s = 12 s before the name phase starts.
     */
    private static final int THREADS = 32;

    public final Context context;
    public final ScanListener listener;
    /**
     * In milliseconds, this is each probe's reachability limit and the shared wait for host names.
     * probe reads it at call time, so a change during a scan affects probes not yet started.
     */
    public int timeout = 1500;
    /**
     * Cleared at the start of each scan and filled as hosts are reported. The synchronized wrapper
     * lets other threads read it while the scan thread adds.
     */
    public final List results = Collections.synchronizedList(new ArrayList());

    public HostScanner(Context context, ScanListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Runs one scan on the calling thread; scans started together run one after the other. */
    public synchronized void scan() {
        this.results.clear();
        this.listener.onScanStarted();
        try {
            DhcpInfo dhcpInfo = ((WifiManager) this.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getDhcpInfo();
            // DhcpInfo keeps the first octet in the lowest byte
            int ip = Integer.reverseBytes(dhcpInfo.ipAddress);
            int mask = Integer.reverseBytes(dhcpInfo.netmask);
            if (mask == 0) {
                // no netmask reported: take the usual /24
                mask = 0xFFFFFF00;
            }
            int network = ip & mask;
            // host part sizes: 255 for a /24, whose hosts are network + 1 .. network + 254
            long size = ~mask & 0xFFFFFFFFL;
            ExecutorService pool = Executors.newFixedThreadPool(THREADS);
            try {
                List<Future<InetAddress>> probes = new ArrayList<>();
                // Starting at 1 and stopping before size skips the network and broadcast
                // addresses. A /24 probes network + 1 to + 254, a /30 (size 3) probes + 1 and + 2,
                // and a /31 or /32 probes nothing.
                for (long i = 1; i < size; i++) {
                    final int address = network + (int) i;
                    probes.add(pool.submit(() -> probe(address)));
                }
                List<InetAddress> live = new ArrayList<>();
                // Waiting in submission order keeps live in address order, even though probes
                // finish in any order. probe never throws, so a failure here comes only from the
                // wait itself and ends the scan through the outer catch.
                for (Future<InetAddress> probe : probes) {
                    InetAddress host = probe.get();
                    if (host != null) {
                        live.add(host);
                    }
                }
                // the probes have filled the ARP table; host names come from reverse lookups,
                // waited for until one timeout after the probes
                Map<String, String> arp = readArpTable();
                List<Future<String>> names = new ArrayList<>();
                for (InetAddress host : live) {
                    // The lookups share the pool, which is free again now that every probe has
                    // finished.
                    names.add(pool.submit(host::getCanonicalHostName));
                }
                // One deadline for all names bounds the whole name phase to about one timeout,
                // instead of one timeout per host.
                long deadline = System.currentTimeMillis() + this.timeout;
                for (int i = 0; i < live.size(); i++) {
                    DeviceInfo entry = new DeviceInfo();
                    entry.ip = live.get(i).getHostAddress();
                    if (arp.containsKey(entry.ip)) {
                        entry.mac = arp.get(entry.ip);
                    }
                    try {
                        // Once the deadline has passed the wait is 0, so only lookups already
                        // finished give a name; Math.max keeps the wait from going negative.
                        String name = names.get(i).get(Math.max(0, deadline - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
                        // getCanonicalHostName returns the address text when no name is found, so
                        // a matching string means there is no name and hostName is left unset.
                        if (!name.equals(entry.ip)) {
                            entry.hostName = name;
                        }
                    } catch (TimeoutException e) {
                        // no name in time
                    }
                    // Adding and reporting happen only after the name wait, so each host is
                    // reported once, complete, and in address order.
                    this.results.add(entry);
                    this.listener.onHostFound(entry);
                }
            } finally {
                // Interrupts lookups still running after the deadline, and any probes left if the
                // scan ended early, so the pool's threads do not outlive the scan.
                pool.shutdownNow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs after success or failure, so the listener always sees a finish for every start
            // and its dialog closes.
            this.listener.onScanFinished();
        }
    }

    /** The host at address if it answers within timeout, else null. */
    public InetAddress probe(int address) {
        try {
            InetAddress inetAddress = InetAddress.getByAddress(new byte[]{
                    (byte) (address >>> 24), (byte) (address >>> 16), (byte) (address >>> 8), (byte) address});
            // Octets are taken high byte first, so 0xC0A80125 becomes 192.168.1.37. Any failure is
            // treated as no answer.
            return inetAddress.isReachable(this.timeout) ? inetAddress : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** IP to MAC from /proc/net/arp, complete entries only; empty where the system does not give it. */
    public static Map<String, String> readArpTable() {
        Map<String, String> arp = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/net/arp"))) {
            // The first line is the column header and is read only to skip it.
            String line = reader.readLine();
            while ((line = reader.readLine()) != null) {
                String[] parts = line.trim().split("\\s+");
                // The columns are address, hardware type, flags and hardware address. Entries with
                // flags 0x0 or an all-zero MAC are left out, and a later line for the same address
                // replaces an earlier one.
                if (parts.length >= 4 && !parts[2].equals("0x0") && !parts[3].equals("00:00:00:00:00:00")) {
                    // MACs are stored in upper case, so aa:bb:cc:00:00:06 becomes
                    // AA:BB:CC:00:00:06.
                    arp.put(parts[0], parts[3].toUpperCase());
                }
            }
        } catch (Exception e) {
            // not readable on this system
        }
        return arp;
    }
}

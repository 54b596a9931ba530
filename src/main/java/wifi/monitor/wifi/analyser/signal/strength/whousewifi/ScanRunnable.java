/*
 * Lets a plain Thread run HostScanner.scan(), which blocks that thread until the whole scan, names
 * included, has ended.
 */
package wifi.monitor.wifi.analyser.signal.strength.whousewifi;

/**
 * Runs a host scan on the thread it is given to.
 */
public final class ScanRunnable implements Runnable {
    public final HostScanner scanner;
    public final int kind;

    public ScanRunnable(HostScanner scanner, int kind) {
        this.scanner = scanner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.scanner.scan();
    }
}

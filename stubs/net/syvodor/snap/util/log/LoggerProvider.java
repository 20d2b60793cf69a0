// Stand-in for the scanner SDK (net.syvodor.snap.util.log.LoggerProvider)).
package net.syvodor.snap.util.log;

public final class LoggerProvider {
    private static final Logger LOGGER = new Logger();

    private LoggerProvider() {}

    public static Logger getLogger() {
        return LOGGER;
    }
}

/*
 * Holds the four cache strategies and a config that pairs a strategy with a duration, time unit
 * and stale flag; the one constructor sets only the strategy.
 */
package app.cache;

import java.util.concurrent.TimeUnit;

public final class CacheStrategies {

    public enum CacheStrategy {CACHE_ONLY, NETWORK_ONLY, CACHE_FIRST, NETWORK_FIRST}

    /**
     * The default config uses NETWORK_ONLY, so its duration stays 0, timeUnit null and useStale
     * false.
     */
    public static final CacheConfig DEFAULT_CONFIG = new CacheConfig(CacheStrategy.NETWORK_ONLY);

    public static class CacheConfig {
        public final CacheStrategy strategy;
        public final long duration;
        public final TimeUnit timeUnit;
        public final boolean useStale;

        public CacheConfig(CacheStrategy strategy) {
            this.strategy = strategy;
            this.duration = 0;
            this.timeUnit = null;
            this.useStale = false;
        }
    }

}

// Stand-in for RxCache's EvictDynamicKey: true drops the cached answer for the call's DynamicKey and fetches anew.
package io.rx_cache;

public class EvictDynamicKey {
    private final boolean evict;

    public EvictDynamicKey(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}

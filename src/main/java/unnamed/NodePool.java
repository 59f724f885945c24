/*
 * Holds a size and first and last nodes. obtain reuses an instance from the shared pool, or
 * creates a fresh one when the pool yields null.
 */
package unnamed;

public final class NodePool {
    public int size;
    public PoolNode first;
    public PoolNode last;
    public static final ObjectPool POOL = new ObjectPool(20);

    public static NodePool obtain() {
        NodePool pooled = (NodePool) POOL.acquire();
        return pooled != null ? pooled : new NodePool();
    }

}

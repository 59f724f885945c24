/*
 * Holds a byte array together with an int size and a boolean flag, all set once by the
 * constructor.
 */
package unnamed;

public final class BinaryPayload {
    public final byte[] data;
    public final boolean flag;
    public final int size;

    public BinaryPayload(int size, byte[] data, boolean flag) {
        this.size = size;
        this.data = data;
        this.flag = flag;
    }
}

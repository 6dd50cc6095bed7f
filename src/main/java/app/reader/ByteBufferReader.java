/*
 * DataReader that keeps a reference to the given ByteBuffer and adds no reading methods.
 */
package app.reader;

import java.nio.ByteBuffer;

/**
 * Reader over a ByteBuffer.
 */
public class ByteBufferReader implements DataReader {
    private final ByteBuffer buffer;

    public ByteBufferReader(ByteBuffer buffer) {
        this.buffer = buffer;
    }
}

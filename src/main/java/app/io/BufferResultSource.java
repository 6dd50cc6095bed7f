/*
 * Base class for result sources backed by a ByteBuffer. asReader wraps whatever getBuffer returns
 * in a new ByteBufferReader on every call.
 */
package app.io;

import app.reader.ByteBufferReader;
import app.reader.DataReader;

import java.nio.ByteBuffer;

public abstract class BufferResultSource implements ResultProvider {

    @Override
    public DataReader asReader() {
        return new ByteBufferReader(getBuffer());
    }

    public abstract ByteBuffer getBuffer();
}

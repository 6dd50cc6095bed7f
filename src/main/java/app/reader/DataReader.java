package app.reader;

/**
 * A reader over one result's data.
 */
public interface DataReader {
}

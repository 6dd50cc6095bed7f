package deviceid;

/**
 * A device-id source that hands itself to the converters it creates.
 */
public interface ProviderHost {
    String getName();
}

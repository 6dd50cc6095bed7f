package app.convert.common;

/**
 * The ad click an install is attributed to: its id, where the id was found, its kind and the
 * install channel.
 */
public final class ClickIdInfo {
    public final String clickId;
    public final String nature;
    public final String channel;
    private final String source;

    public ClickIdInfo(String clickId, String source, String nature, String channel) {
        this.clickId = clickId;
        this.source = source;
        this.nature = nature;
        this.channel = channel;
    }

    public String getSource() {
        return source;
    }
}

package listener;

/**
 * 监听标记接口
 */
public interface Marker{}

package app.io;

import app.reader.DataReader;

/**
 * <p>结果来源接口。
 */
public interface ResultProvider {

    /**
     * 获取读取当前数据来源的读取器。
     *
     * @return 读取器。
     */
    DataReader asReader();
}

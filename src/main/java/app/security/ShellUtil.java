package app.security;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;

/**
 * @Description: shell 命令执行
 */
class ShellUtil {
    private ShellUtil() {
    }

    /**
     * The holder class creates the instance on the first getInstance call, with class
     * initialisation making that thread-safe.
     */
    public static final ShellUtil getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final ShellUtil instance = new ShellUtil();
    }

    /**
     * 读取Stream中的数据，读到流结束为止
     *
     * @param inStream 输入流
     * @return 读取到的内容
     */
    private static String readStream(BufferedInputStream inStream) {
        if (inStream == null) {
            return "";
        }

        int bufferSize = 512;
        byte[] buffer = new byte[bufferSize];
        StringBuilder out = new StringBuilder();
        try {
            int size;
            // Reading stops at the end of the stream, when the process has closed its output.
            do {
                size = inStream.read(buffer);
                if (size > 0) {
                    out.append(new String(buffer, 0, size));
                }
            } while (size != -1);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return out.toString();
    }

    /**
     * 执行Linux Shell
     *
     * @param cmd 要执行的shell
     * @return 命令输出，执行失败时返回 null
     */
    public String execShell(String cmd) {
        OutputStream out = null;
        BufferedInputStream in = null;
        Process process = null;
        String successMsg = null;
        try {
            // One sh process gets the command on stdin. Closing stdin lets the shell exit; its output
            // is read to the end before waitFor, so a full pipe never blocks it.
            process = Runtime.getRuntime().exec("sh");
            out = new BufferedOutputStream(process.getOutputStream());
            in = new BufferedInputStream(process.getInputStream());

            out.write(cmd.getBytes());
            out.write('\n');
            out.flush();
            out.close();

            successMsg = readStream(in);

            process.waitFor();

        } catch (Exception e) {
            // 执行失败时返回 null
            successMsg = null;
        } finally {
            // Streams are closed and the process destroyed on every path, including failures.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return successMsg;
    }

    /**
     * 获取系统属性值
     *
     * @param property 属性名
     * @return 属性值
     */
    public String getSystemProperty(String property) {
        String systemProperty = null;
        try {
            // SystemProperties.get is reached through reflection. Any failure, including a missing
            // class or method, yields null.
            Class<?> spClz = Class.forName("android.os.SystemProperties");
            Method method = spClz.getMethod("get", String.class);
            Object result = method.invoke(null, property);
            if (result != null) {
                systemProperty = (String) result;
            }
        } catch (Throwable e) {
        }
        return systemProperty;
    }
}

/*
 * Runs shell commands by piping them into a spawned process, and reads system properties through
 * reflection, returning null whenever either fails. Callers reach one shared instance through
 * getInstance.
 */
package device.risk;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import codec.StringDecoder;

public class ShellExecutor {
    public static class ShellExecutorHolder {
        public static final ShellExecutor INSTANCE = new ShellExecutor();

        public static ShellExecutor getInstance() {
            return INSTANCE;
        }
    }

    public static ShellExecutor getInstance() {
        return ShellExecutorHolder.getInstance();
    }

    private ShellExecutor() {
    }

    /**
     * The started program is named by a decoded string, and the command goes to its standard input
     * rather than its arguments. Any exception before the output is read leaves result null.
     */
    public String runShellWithInput(String cmd) {
        BufferedInputStream inputStream = null;
        OutputStream os = null;
        Process process = null;
        String result = null;
        try {
            process = Runtime.getRuntime().exec(StringDecoder.getCipher(new byte[]{},new byte[]{}));
            os = new BufferedOutputStream(process.getOutputStream());
            inputStream = new BufferedInputStream(process.getInputStream());
            os.write(cmd.getBytes());
            // The trailing newline (byte 10) ends the command line, and closing the stream gives
            // the process end of input so it can exit and the read below can reach end of stream.
            os.write(10);
            os.flush();
            os.close();
            // The output is read before waitFor, so the process never blocks on a full output pipe
            // while this thread waits.
            result = readStream(inputStream);
            process.waitFor();

        } catch (Exception e) {
        } finally {
            // On every path, including failures, the streams are closed and the process destroyed.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return result;
    }

    /**
     * Loads a class and its public one-String-argument method by decoded names and invokes it with
     * a null receiver, so the method must be static. Any failure, including a non-String result,
     * returns null.
     */
    public String getSystemProperty(String name) {
        String property = null;
        try {
            Class<?> spClz = Class.forName(StringDecoder.getCipher(new byte[]{},new byte[]{}));
            Method method = spClz.getMethod(StringDecoder.getCipher(new byte[]{},new byte[]{}), String.class);
            Object value = method.invoke(null, name);
            if(value != null) {
                property = (String) value;
            }

        } catch (Exception e) {
        }
        return property;
    }

    /**
     * Reads 512-byte chunks until read returns -1, and a zero-length read just loops again. Each
     * chunk is decoded separately with the platform default charset. A null stream gives an empty
     * string.
     */
    public static String readStream(BufferedInputStream inputStream) {
        if (inputStream == null) {
            return "";
        }
        byte[] buf = new byte[1024 / 2];
        StringBuilder sb = new StringBuilder();
        try {
            while (true) {
                int len = inputStream.read(buf);
                if (len > 0) {
                    sb.append(new String(buf, 0, len));
                }
                if (len < 0) {
                    break;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}

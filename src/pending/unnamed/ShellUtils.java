package unnamed;

import android.text.TextUtils;

import com.tornerel.ads.core.api.utils.LogUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Locale;

public class ShellUtils {
    public static final String TAG = "";

    public static String readStream(BufferedInputStream in) {
        if (in == null) {
            return "";
        }

        byte[] bs = new byte[512];
        int size;
        StringBuilder strBuf = new StringBuilder();

        try {
            do {
                size = in.read(bs);
                if (size > 0) {
                    strBuf.append(new String(bs, 0, size));
                }
            } while (size > 0);
        } catch (Exception e) {
            LogUtil.e(TAG, StringDecoder2.decode(""));
        }
        return strBuf.toString();
    }

    public static String execCommand(String command) {
        String rtnStr = null;

        Process process = null;
        BufferedOutputStream bOut = null;
        BufferedInputStream bIn = null;

        try {
            process = Runtime.getRuntime().exec(StringDecoder2.decode(""));
            bOut = new BufferedOutputStream(process.getOutputStream());
            bIn = new BufferedInputStream(process.getInputStream());

            // 插入命令
            bOut.write(command.getBytes());
            bOut.write('\n');
            bOut.flush();
            bOut.close();

            // 获取结果信息
            rtnStr = readStream(bIn);
            process.waitFor();
        } catch (Exception e) {
            LogUtil.e(TAG, StringDecoder2.decode(""));
        } finally {
            if (bOut != null) {
                try {
                    bOut.close();
                } catch (IOException e) {
                    LogUtil.e(TAG, StringDecoder2.decode(""));
                }
            }

            if (bIn != null) {
                try {
                    bIn.close();
                } catch (IOException e) {
                    LogUtil.e(TAG, StringDecoder2.decode(""));
                }
            }

            if (process != null) {
                process.destroy();
            }
        }

        return rtnStr;
    }

    /**
     * 统计命令输出中包含指定值、且其末尾字段对应的文件存在的行数，超过一行时返回 true
     */
    public static boolean hasMultipleMatches() {
        String value = getFormattedValue();
        if (TextUtils.isEmpty(value)) {
            return false;
        }

        String command = StringDecoder2.decode("");
        String output = execCommand(command);
        if (output == null || output.isEmpty()) {
            return false;
        }

        String lastToken;
        String[] lines = output.split("\n");
        if (lines == null || lines.length <= 0) {
            return false;
        }

        int matchCount = 0;
        String pathFormat = StringDecoder2.decode("");
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].contains(value)) {
                lastToken = lines[i].substring(
                        lines[i].lastIndexOf(" ") > 0
                                ? lines[i].lastIndexOf(" ") + 1 : 0,
                        lines[i].length());

                File file = new File(String.format(pathFormat, lastToken, Locale.getDefault()));
                if (file.exists()) {
                    matchCount++;
                }
            }
        }

        return matchCount > 1;
    }

    /**
     * 从命令输出中解析出数字，减去 10000 后按格式返回
     */
    public static String getFormattedValue() {
        String command = StringDecoder2.decode("");
        String output = execCommand(command);

        if (output == null || output.length() == 0) {
            return null;
        }

        String startMarker = StringDecoder2.decode("");
        String endMarker = StringDecoder2.decode("");
        int start = output.lastIndexOf(startMarker);
        int end = output.lastIndexOf(endMarker);
        if (start < 0) {
            return null;
        }

        if (end <= 0) {
            end = output.length();
        }
        String numberText = output.substring(start + 4, end);

        try {
            numberText = numberText.replaceAll("\n", "");
            if (ShellUtils.isNumeric(numberText)) {
                int number = Integer.valueOf(numberText);

                return String.format(StringDecoder2.decode(""), (number - 10000));
            }
        } catch (Exception e) {
            LogUtil.e(TAG, StringDecoder2.decode(""));
        }

        return null;
    }

    public static boolean isNumeric(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }

        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }

        return true;
    }
}

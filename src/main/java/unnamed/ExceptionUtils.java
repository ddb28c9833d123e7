/*
 * Builds one string holding the stack traces of a throwable and its cause chain, printed from the
 * deepest cause outward. getFullStackTrace collects the chain and turns each trace into frame
 * lines with getStackTraceLines. It trims the frames each throwable shares with its wrapper
 * through removeCommonFrames, then joins every line with the platform line separator.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class ExceptionUtils {
    public static final String lineSeparator = System.getProperty("line.separator");

    public static String getFullStackTrace(Throwable throwable) {
        // Collect the cause chain, stopping at the first repeated throwable.
        List<Throwable> throwableList = new ArrayList<>();
        Throwable origin = throwable;
        while (origin != null && !throwableList.contains(origin)) {
            throwableList.add(origin);
            origin = origin.getCause();
        }
        int len = throwableList.size();
        List<String> reverseList = new ArrayList<>();

        // A null throwable leaves the list empty, so get(len - 1) throws
        // IndexOutOfBoundsException.
        List<String> frames = getStackTraceLines(throwableList.get(len - 1));
        int loopIndex = len;

        List<String> previousFrames;
        // Walks from the root cause outward; for A caused by B the output is B, the frames of B
        // not shared with A, then " Caused by: A" and all of A's frames.
        while (--loopIndex >= 0) {
            previousFrames = frames;
            if (loopIndex != 0) {
                frames = getStackTraceLines(throwableList.get(loopIndex - 1));
                removeCommonFrames(previousFrames, frames);
            } else {
                frames = previousFrames;
            }
            if (loopIndex == len - 1) {
                reverseList.add(throwableList.get(loopIndex).toString());
            } else {
                reverseList.add(" Caused by: " + throwableList.get(loopIndex).toString());
            }
            reverseList.addAll(previousFrames);
        }
        StringBuilder trace = new StringBuilder();
        for (String next : reverseList) {
            trace.append(next).append(lineSeparator);
        }
        return trace.toString();
    }

    public static List<String> getStackTraceLines(Throwable throwable) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw, true);
        throwable.printStackTrace(pw);
        String stackTrace = sw.toString();
        StringTokenizer st = new StringTokenizer(stackTrace, lineSeparator);
        List<String> list = new ArrayList<>();
        boolean traceStarted = false;
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            // Throwable Stack-Trace contains the String " at"
            int at = token.indexOf("at");
            // Frame lines have only blank text before the first "at"; the first other line after
            // the frames begin ends the scan, so later sections of the printed trace are left out.
            if (at != -1 && token.substring(0, at).trim().isEmpty()) {
                traceStarted = true;
                list.add(token);
            } else if (traceStarted) {
                break;
            }
        }
        return list;
    }

    public static void removeCommonFrames(List<String> causeFrames, List<String> wrapperFrames) {
        int causeFrameIndex = causeFrames.size() - 1;
        int wrapperFrameIndex = wrapperFrames.size() - 1;
        // Frames are compared pairwise from the end, and a match is removed even after an earlier
        // mismatch; removing at a falling index leaves the positions still to visit unchanged.
        while (causeFrameIndex >= 0 && wrapperFrameIndex >= 0) {
            // Remove the trailing common frames.
            String causeFrame = causeFrames.get(causeFrameIndex);
            String wrapperFrame = wrapperFrames.get(wrapperFrameIndex);
            if (causeFrame.equals(wrapperFrame)) {
                causeFrames.remove(causeFrameIndex);
            }
            causeFrameIndex--;
            wrapperFrameIndex--;
        }
    }
}

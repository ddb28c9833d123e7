/*
 * Builds a message that names a file, then an optional second file, then an optional reason;
 * formatMessage only hands its arguments to buildMessage.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class FileMessagesKt {
    public static final String formatMessage(java.io.File file, java.io.File file2, java.lang.String str) {
        return buildMessage(file, file2, str);
    }

    public static final String buildMessage(java.io.File file, java.io.File file2, String str) {
        // The first file must not be null: files a and b with reason r give "a -> b: r", and each
        // null argument drops its own part.
        StringBuilder sb = new StringBuilder(file.toString());
        if (file2 != null) {
            sb.append(" -> " + file2);
        }
        if (str != null) {
            sb.append(": " + str);
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "sb.toString()");
        return sb2;
    }
}

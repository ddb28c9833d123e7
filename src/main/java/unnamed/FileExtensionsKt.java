/*
 * Deletes a file or directory tree bottom-up, so each directory's contents go before the directory
 * itself.
 */
package unnamed;

import kotlin.io.FilesKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Iterator;

public class FileExtensionsKt {
    public static final boolean deleteRecursively(File $this$deleteRecursively) {
        Intrinsics.checkNotNullParameter($this$deleteRecursively, "$this$deleteRecursively");
        Iterator iterator = FilesKt.walkBottomUp($this$deleteRecursively).iterator();

        boolean result;
        for (result = true; iterator.hasNext(); ) {
            File it = (File) iterator.next();
            boolean nextResult;
            // A failed delete counts only if the file still exists; once the result is false it
            // stays false, while deletion of the remaining files continues.
            if (!it.delete() && it.exists()) {
                nextResult = false;
            } else {
                nextResult = result;
            }

            result = nextResult;
        }

        return result;
    }
}

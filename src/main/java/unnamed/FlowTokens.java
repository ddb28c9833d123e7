/*
 * Holds one shared marker symbol named RESUME_TOKEN.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

public final class FlowTokens {
    public static final Symbol resumeToken = new Symbol("RESUME_TOKEN");
}

/*
 * Wraps a Matcher that has just found a match, and reads range and groups from it live. next()
 * searches a fresh matcher on the same pattern and input, starting where this match ended.
 */
package unnamed

import java.util.regex.MatchResult
import java.util.regex.Matcher

class RegexMatchResult(
    private val matcher: Matcher,
    private val input: CharSequence
) : TextMatch {
    private val matchResult: MatchResult
        get() = matcher

    override val range: IndexRange
        get() = RegexUtils.range(matchResult)

    /**
     * The size includes group 0, the whole match. Groups that did not take part in the match have
     * a negative start and give null.
     */
    private val groups = object : BaseCollection<BuilderSet?>() {
        override val size: Int get() = matchResult.groupCount() + 1

        override fun isEmpty(): Boolean = false

        override fun iterator(): Iterator<BuilderSet?> = (0 until size)
            .asSequence()
            .map { index -> get(index) }
            .iterator()

        fun get(index: Int): BuilderSet? {
            val indexRange = RegexUtils.groupRange(matchResult, index)
            return if (indexRange.start >= 0)
                BuilderSet(matchResult.group(index), indexRange)
            else null
        }
    }

    override fun next(): TextMatch? {
        // After an empty match the search moves on one character, so the same spot is not matched
        // forever: a match at 3..3 resumes at 4.
        val nextIndex = matchResult.end() + if (matchResult.end() == matchResult.start()) 1 else 0
        // Past the end of the input there is nothing left to search, so there is no next match.
        if (nextIndex > input.length) return null

        return RegexUtils.findNext(matcher.pattern().matcher(input), nextIndex, input)
    }
}
